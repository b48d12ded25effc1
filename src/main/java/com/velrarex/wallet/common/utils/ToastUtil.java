/*
 * One shared stateless instance; show raises a short toast for a string resource id.
 */
package com.velrarex.wallet.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
  private static final ToastUtil INSTANCE = new ToastUtil();

  public static ToastUtil getInstance() {
    return INSTANCE;
  }

  public void show(Context context, int resId) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
  }
}
