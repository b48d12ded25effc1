package com.velrarex.wallet.common.utils;

import android.content.Context;

import org.tron.protos.Protocol;

import java.util.function.BiConsumer;

public class AccountPermissionUtils {
  /** Multi-sign: a permission with more than one key; activation: a create time. */
  public static void isAccountPermissionMultiSign(Context context, Protocol.Account account, BiConsumer<Boolean, Boolean> callback) {
    callback.accept(account.getOwnerPermission().getKeysCount() > 1
        || account.getActivePermissionList().stream().anyMatch(permission -> permission.getKeysCount() > 1), account.getCreateTime() > 0);
  }
}
