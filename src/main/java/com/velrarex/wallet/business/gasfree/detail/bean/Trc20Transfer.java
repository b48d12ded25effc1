/*
 * Transfer whose amount arrives in a value field.
 */
package com.velrarex.wallet.business.gasfree.detail.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Trc20Transfer extends Transfer {
  private String value;
}
