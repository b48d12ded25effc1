/*
 * Passes the create flag straight to the view to show or hide the button.
 */
package com.velrarex.wallet.business.gasfree.create;

public class GasFreeIntroducePresenter extends GasFreeIntroduceContract.Presenter {
  @Override
  public void isShowCreateBtn(boolean isCreate) {
    mView.showCreateBtn(isCreate);
  }
}
