/*
 * Screen helpers: dp-to-pixel conversion and opening the gas-free help link in a viewer.
 */
package com.velrarex.wallet.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.velrarex.wallet.R;

public class UIUtils {
  public static int dip2px(int dp) {
    // Uses system density and rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static void toGasFreeHelpDetail(Context context) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.gas_free_help_url))));
  }
}
