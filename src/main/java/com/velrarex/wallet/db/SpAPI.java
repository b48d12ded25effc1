/*
 * Single-instance access to the app's private preferences file, opened through App's context on
 * each call. It stores the chosen language and, per wallet address, whether the gas-free
 * multi-sign tip was shown.
 */
package com.velrarex.wallet.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarex.wallet.App;

import java.util.Locale;

public enum SpAPI {
  THIS;

  private static final String KEY_GAS_FREE_MUL_CHECK = "key_gas_free_mul_check_";

  private SharedPreferences getSp() {
    return App.getContext().getSharedPreferences("tron_wallet", Context.MODE_PRIVATE);
  }

  /** "2" Chinese, "1" English; by default the system's. */
  public String useLanguage() {
    return getSp().getString("key_language", "zh".equals(Locale.getDefault().getLanguage()) ? "2" : "1");
  }

  public boolean isGasMulCheckShowed(String address) {
    // The key ends in the address, so each address has its own flag, false until set.
    return getSp().getBoolean(KEY_GAS_FREE_MUL_CHECK + address, false);
  }

  public void setGasFreeMulCheckShowed(String address, boolean showed) {
    getSp().edit().putBoolean(KEY_GAS_FREE_MUL_CHECK + address, showed).apply();
  }
}
