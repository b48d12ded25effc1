/*
 * Shows the multi-sign tip in an AlertDialog: the positive button calls the listener's confirm,
 * and the negative button, with no listener, only dismisses.
 */
package com.velrarex.wallet.common.components;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.velrarex.wallet.R;

public class GasFreeTransferTipPopupView {
  public interface OnConfirmClickListener {
    void confirm();
  }

  public static void show(Context context, OnConfirmClickListener listener) {
    new AlertDialog.Builder(context).setMessage(R.string.gas_free_multi_sign_tip)
        .setPositiveButton(R.string.confirm, (dialog, which) -> listener.confirm())
        .setNegativeButton(R.string.close, null).show();
  }
}
