package org.tron.protos;

import java.util.List;

/** Stand-in for the TRON protocol classes: what the multi-sign rule reads, under the real getters' names. */
public final class Protocol {
  public record Account(long getCreateTime, Permission getOwnerPermission, List<Permission> getActivePermissionList) {
  }

  public record Permission(List<Key> keysList) {
    public int getKeysCount() {
      return keysList.size();
    }
  }

  public record Key() {
  }
}
