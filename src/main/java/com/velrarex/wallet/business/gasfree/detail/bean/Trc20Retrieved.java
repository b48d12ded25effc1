/*
 * Marks a row whose API type is Trc20Retrieved; adds no fields.
 */
package com.velrarex.wallet.business.gasfree.detail.bean;

public class Trc20Retrieved extends Trc20Transfer {
}
