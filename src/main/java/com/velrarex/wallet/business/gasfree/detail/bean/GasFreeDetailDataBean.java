/*
 * Wraps one page of transfers; Lombok generates its accessors.
 */
package com.velrarex.wallet.business.gasfree.detail.bean;

import java.util.List;

import lombok.Data;

@Data
public class GasFreeDetailDataBean {
  private List<Transfer> transfers;
}
