/*
 * Token data passed between screens. It parcels by writing itself as one Serializable value and
 * reading that back, so every field must stay serializable and the whole object round-trips.
 * Lombok's @Data supplies accessors and value equality, which lets a parcelled copy compare equal
 * to the original.
 */
package com.velrarex.wallet.common.bean.token;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

/** Parcelled through its Serializable form. */
@Data
public class TokenBean implements Parcelable, Serializable {
  private int type;
  private String id;
  private String contractAddress;
  private String name;
  private String shortName;
  private int precision;
  private String balanceStr;
  private String available;
  private String activateFee;
  private String transferFee;
  private boolean supported;
  private int isOfficial;
  private double trxCount;
  private String usdPrice;
  private String cnyPrice;
  private String logoUrl;
  private String national;
  private int defiType;
  private String address;

  public static final Creator<TokenBean> CREATOR = new Creator<TokenBean>() {
    @Override
    public TokenBean createFromParcel(Parcel in) {
      return (TokenBean) in.readSerializable();
    }

    @Override
    public TokenBean[] newArray(int size) {
      return new TokenBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this);
  }
}
