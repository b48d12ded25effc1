/*
 * Reload button for failed loads: it labels itself, forwards clicks, and updateLoadingState
 * enables it when passed true, disables it otherwise.
 */
package com.velrarex.wallet.common.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.velrarex.wallet.R;

public class NoNetView extends AppCompatButton {
  public NoNetView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText(R.string.reload);
  }

  public void setOnReloadClickListener(OnClickListener listener) {
    setOnClickListener(listener);
  }

  public void updateLoadingState(boolean loaded) {
    setEnabled(loaded);
  }
}
