/*
 * Gas-free home screen showing an empty frame under the standard title bar; start opens it from a
 * given Context.
 */
package com.velrarex.wallet.business.gasfree.home;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;

/** Its content is not part of this code. */
public class GasFreeHomeActivity extends BaseActivity<BasePresenter, BaseModel> {
  public static void start(Context context) {
    context.startActivity(new Intent(context, GasFreeHomeActivity.class));
  }

  @Override
  protected void setLayout() {
    // Type 1 puts the back button and title bar above the frame.
    setView(new FrameLayout(this), 1);
  }

  @Override
  protected void processData() {
  }
}
