/*
 * Fields every row shares; Serializable so a row can travel as an intent extra.
 */
package com.velrarex.wallet.business.gasfree.detail.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Transfer implements Serializable {
  private String id;
  private String from;
  private String to;
  private long timestamp;
}
