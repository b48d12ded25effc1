/*
 * Transfer with amount, fee and state kept as the API's strings.
 */
package com.velrarex.wallet.business.gasfree.detail.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GasFreeTransfer extends Transfer {
  private String amount;
  private String fee;
  private String state;
}
