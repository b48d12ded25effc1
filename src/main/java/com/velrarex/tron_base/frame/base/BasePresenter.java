/*
 * Holds the model, view, context and main-thread Handler that presenters share. create reads the
 * owner class's generic superclass, instantiates the first type argument as presenter and the
 * second as model through no-argument constructors, and wires in the owner as view. mTimer holds
 * at most one repeating runnable, which stopTimer removes. Reflection failures, such as an
 * abstract type, surface as IllegalStateException.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresenter<M, V> {
  protected M mModel;
  protected V mView;
  protected Context mContext;
  protected final Handler mHandler = new Handler(Looper.getMainLooper());
  protected Runnable mTimer;

  public void stopTimer() {
    mHandler.removeCallbacks(mTimer);
    mTimer = null;
  }

  /** The presenter and model named by the owner's type arguments <P, M>. */
  static <P extends BasePresenter> P create(Object owner, Context context) {
    Type[] types = ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments();
    try {
      BasePresenter presenter = (BasePresenter) ((Class<?>) types[0]).getDeclaredConstructor().newInstance();
      presenter.mModel = ((Class<?>) types[1]).getDeclaredConstructor().newInstance();
      presenter.mView = owner;
      presenter.mContext = context;
      return (P) presenter;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
