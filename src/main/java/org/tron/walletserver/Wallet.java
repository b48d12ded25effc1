/*
 * Wallet name and address with Lombok accessors, equality and constructor.
 */
package org.tron.walletserver;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Wallet {
  private String name;
  private String address;
}
