/*
 * Base fragment that mirrors BaseActivity: onAttach builds the presenter from the subclass's type
 * arguments with the host context, onCreateView delegates to setLayoutView, and processData runs
 * once the view exists. onPause stops the presenter's refresh timer, so a paused tab stops
 * polling.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
  protected P mPresenter;
  protected int type;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mPresenter = BasePresenter.create(this, context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return setLayoutView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    processData();
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.stopTimer();
  }

  protected abstract View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  protected abstract void processData();

  protected void setType(int type) {
    this.type = type;
  }

  /**
   * Null while the fragment is not attached to an activity.
   */
  public Context getIContext() {
    return getActivity();
  }
}
