/*
 * Logs a throwable's full stack trace as an error under one fixed tag.
 */
package com.velrarex.tron_base.frame.utils;

import android.util.Log;

public class LogUtils {
  public static void e(Throwable throwable) {
    Log.e("TronWallet", Log.getStackTraceString(throwable));
  }
}
