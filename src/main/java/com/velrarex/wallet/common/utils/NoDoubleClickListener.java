/*
 * Click listener that drops any click within one second of the last accepted one.
 */
package com.velrarex.wallet.common.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
  /**
   * Starts at -1001 so the first click passes even at elapsed time 0: 0 - (-1001) = 1001 > 1000.
   */
  private long lastClickTime = -1001;

  @Override
  public void onClick(View v) {
    long now = SystemClock.elapsedRealtime();
    if (now - lastClickTime > 1000) {
      lastClickTime = now;
      onNoDoubleClick(v);
    }
  }

  protected abstract void onNoDoubleClick(View v);
}
