/*
 * Empty check treating null and zero length alike.
 */
package com.velrarex.wallet.common.utils;

public class StringTronUtil {
  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }
}
