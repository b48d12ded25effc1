/*
 * Process-wide online flag, refreshed by BaseActivity on each resume.
 */
package com.velrarex.wallet.common.config;

public class TronConfig {
  public static boolean hasNet;
}
