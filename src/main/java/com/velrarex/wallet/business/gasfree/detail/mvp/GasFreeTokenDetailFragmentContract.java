/*
 * Callbacks the detail presenter posts on the main thread: a page or part-refresh result with its
 * page number, or its failure.
 */
package com.velrarex.wallet.business.gasfree.detail.mvp;

import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeDetailDataBean;

public interface GasFreeTokenDetailFragmentContract {
  interface View extends BaseView {
    void updateGasDetail(boolean isPartRefresh, int num, GasFreeDetailDataBean gasFreeDetailDataBean);

    void updateGasDetailFailed(boolean isPartRefresh, int num);
  }
}
