/*
 * Holds the selected wallet statically; null until set.
 */
package com.velrarex.wallet.db.wallet;

import org.tron.walletserver.Wallet;

public class WalletUtils {
  private static Wallet selectedWallet;

  public static Wallet getSelectedWallet() {
    return selectedWallet;
  }

  public static void setSelectedWallet(Wallet wallet) {
    selectedWallet = wallet;
  }
}
