/*
 * Loads the detail tab's transfer pages off the main thread and reports back through mHandler, so
 * view callbacks run on the main looper. getTxList asks once as a normal load; addTimer repeats
 * the same request as a part refresh every five seconds until stopTimer, which
 * BaseFragment.onPause calls. Failures are logged and reported with the same page number and mode.
 */
package com.velrarex.wallet.business.gasfree.detail.mvp;

import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.business.gasfree.detail.GasFreeTokenDetailActivity;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeDetailDataBean;

public class GasFreeTokenDetailFragmentPresenter extends BasePresenter<GasFreeTokenDetailFragmentModel, GasFreeTokenDetailFragmentContract.View> {
  static final long REFRESH_PERIOD_MS = 5000;

  public void getTxList(int pageNum, String accountAddress, int pageSize, String tokenAddress, int index) {
    request(false, pageNum, accountAddress, pageSize, tokenAddress, index);
  }

  private void request(boolean isPartRefresh, int pageNum, String accountAddress, int pageSize, String tokenAddress, int index) {
    new Thread(() -> {
      try {
        GasFreeDetailDataBean bean = mModel.getTxList(pageNum, accountAddress, pageSize, tokenAddress, index);
        mHandler.post(() -> mView.updateGasDetail(isPartRefresh, pageNum, bean));
      } catch (Exception e) {
        LogUtils.e(e);
        mHandler.post(() -> mView.updateGasDetailFailed(isPartRefresh, pageNum));
      }
    }).start();
  }

  /** Part-refreshes the page every REFRESH_PERIOD_MS until stopTimer; one timer at a time. */
  public void addTimer(int pageNum, String accountAddress, int pageSize, String tokenAddress, int index) {
    stopTimer();
    mTimer = new Runnable() {
      @Override
      public void run() {
        request(true, pageNum, accountAddress, pageSize, tokenAddress, index);
        // Reposted after each run, so the period counts from when the last request started, not
        // when it answered.
        mHandler.postDelayed(this, REFRESH_PERIOD_MS);
      }
    };
    mHandler.postDelayed(mTimer, REFRESH_PERIOD_MS);
  }

  /**
   * mContext is the context given to create, the host activity for a fragment presenter, so this
   * holds only while the host is GasFreeTokenDetailActivity.
   */
  public void hideRefresh() {
    ((GasFreeTokenDetailActivity) mContext).hideRefresh();
  }
}
