/*
 * Aggregates one account's totals in USD, CNY and TRX together with its gas-free address,
 * activation state, nonce and per-token list. The constructor fills everything except tokenList,
 * which must be set separately and stays null until then.
 */
package com.velrarex.wallet.business.gasfree.bean;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GasFreeTotalBalanceBean {
  private String name;
  private String totalUsd;
  private String totalCny;
  private String totalTrx;
  private String accountAddress;
  private String gasFreeAddress;
  private boolean active;
  private int nonce;
  /**
   * The Lombok getter is suppressed here so that getAllowSubmit below is the only getter for this
   * field, rather than isAllowSubmit.
   */
  @Getter(AccessLevel.NONE)
  private boolean allowSubmit;
  private List<GasFreeTokenBean> tokenList;

  public GasFreeTotalBalanceBean(String name, String totalUsd, String totalCny, String totalTrx,
      String accountAddress, String gasFreeAddress, boolean active, int nonce, boolean allowSubmit) {
    this.name = name;
    this.totalUsd = totalUsd;
    this.totalCny = totalCny;
    this.totalTrx = totalTrx;
    this.accountAddress = accountAddress;
    this.gasFreeAddress = gasFreeAddress;
    this.active = active;
    this.nonce = nonce;
    this.allowSubmit = allowSubmit;
  }

  public boolean getActive() {
    return active;
  }

  public boolean getAllowSubmit() {
    return allowSubmit;
  }
}
