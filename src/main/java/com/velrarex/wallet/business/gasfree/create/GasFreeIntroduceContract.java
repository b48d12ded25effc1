/*
 * Pairs the intro screen's view, which shows or hides a create button, with an abstract presenter
 * bound to the intro model.
 */
package com.velrarex.wallet.business.gasfree.create;

import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;

public interface GasFreeIntroduceContract {

  interface View extends BaseView {
    void showCreateBtn(boolean isShowCreateBtn);
  }

  abstract class Presenter extends BasePresenter<GasFreeIntroduceModel, View> {
    public abstract void isShowCreateBtn(boolean isCreate);
  }
}
