/*
 * Holds one token's balance, fee, price and display data for a gas-free account, with Lombok
 * generating the accessors, equals/hashCode, toString and the no-argument constructor. toTokenBean
 * copies a subset of these fields into the wallet's general TokenBean and attaches a wallet
 * address to it.
 */
package com.velrarex.wallet.business.gasfree.bean;

import com.velrarex.wallet.common.bean.token.TokenBean;
import com.velrarex.wallet.common.utils.StringTronUtil;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GasFreeTokenBean {
  private int type;
  private String id;
  private String contractAddress;
  private String name;
  private String shortName;
  private int precision;
  private String balanceStr;
  private String frozen;
  private String available;
  private String activateFee;
  private String transferFee;
  private boolean supported;
  private int isOfficial;
  private String trxCount;
  private String usdCount;
  private String cnyCount;
  private double price;
  private String usdPrice;
  private String cnyPrice;
  private String logoUrl;
  private String national;
  private int defiType;
  /**
   * The full constructor does not take this flag, so it stays false unless it is set through its
   * setter.
   */
  private boolean allowSubmit;

  public GasFreeTokenBean(int type, String id, String contractAddress, String name, String shortName, int precision,
      String balanceStr, String frozen, String available, String activateFee, String transferFee,
      boolean supported, int isOfficial, String trxCount, String usdCount, String cnyCount, double price,
      String usdPrice, String cnyPrice, String logoUrl, String national, int defiType) {
    this.type = type;
    this.id = id;
    this.contractAddress = contractAddress;
    this.name = name;
    this.shortName = shortName;
    this.precision = precision;
    this.balanceStr = balanceStr;
    this.frozen = frozen;
    this.available = available;
    this.activateFee = activateFee;
    this.transferFee = transferFee;
    this.supported = supported;
    this.isOfficial = isOfficial;
    this.trxCount = trxCount;
    this.usdCount = usdCount;
    this.cnyCount = cnyCount;
    this.price = price;
    this.usdPrice = usdPrice;
    this.cnyPrice = cnyPrice;
    this.logoUrl = logoUrl;
    this.national = national;
    this.defiType = defiType;
  }

  /**
   * Fields frozen, usdCount, cnyCount, price and allowSubmit are not carried over, so the returned
   * TokenBean keeps whatever defaults it has for them.
   */
  public TokenBean toTokenBean(String address){
    TokenBean tokenBean = new TokenBean();
    tokenBean.setType(type);
    // The id is set only when it is non-empty, so a null or empty id leaves the fresh TokenBean's
    // id untouched.
    if (!StringTronUtil.isEmpty(id)){
      tokenBean.setId(id);
    }
    tokenBean.setContractAddress(contractAddress);
    tokenBean.setShortName(shortName);
    tokenBean.setPrecision(precision);
    tokenBean.setBalanceStr(balanceStr);
    tokenBean.setIsOfficial(isOfficial);
    // trxCount is parsed through BigDecimal, so "12.5" becomes 12.5. A null string throws
    // NullPointerException and a non-numeric string throws NumberFormatException, and either
    // aborts the whole conversion.
    tokenBean.setTrxCount(new BigDecimal(trxCount).doubleValue());
    tokenBean.setUsdPrice(usdPrice);
    tokenBean.setCnyPrice(cnyPrice);
    tokenBean.setLogoUrl(logoUrl);
    tokenBean.setNational(national);
    tokenBean.setDefiType(defiType);
    tokenBean.setAddress(address);
    tokenBean.setActivateFee(activateFee);
    tokenBean.setTransferFee(transferFee);
    tokenBean.setName(name);
    tokenBean.setAvailable(available);
    tokenBean.setSupported(supported);
    return tokenBean;
  }
}
