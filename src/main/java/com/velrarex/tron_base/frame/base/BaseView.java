/*
 * Marker interface for contract views; it declares nothing.
 */
package com.velrarex.tron_base.frame.base;

public interface BaseView {
}
