package com.velrarex.wallet.common.utils;

import android.util.Log;

/** Stand-in for the analytics service: logs each event. */
public class AnalyticsHelper {
  public static void logEvent(String event) {
    Log.i("Analytics", event);
  }
}
