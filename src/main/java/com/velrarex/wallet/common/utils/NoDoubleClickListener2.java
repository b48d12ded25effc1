/*
 * Same click guard under another name; adds nothing.
 */
package com.velrarex.wallet.common.utils;

public abstract class NoDoubleClickListener2 extends NoDoubleClickListener {
}
