package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

/**
 * Stand-in for Google Play services (not served by any registry here): the settings a client is
 * built with.
 */
public final class u {
  private final Account account;
  /** The scopes granted. */
  public final Set c;

  public u(Account account, Set scopes) {
    this.account = account;
    this.c = scopes;
  }

  public final Account a() {
    return account;
  }
}
