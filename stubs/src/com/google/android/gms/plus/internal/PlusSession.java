package com.google.android.gms.plus.internal;

/**
 * Stand-in for Google Play services (not served by any registry here): who a Plus client acts
 * for.
 */
public final class PlusSession {
  public final String accountName;

  public PlusSession(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures,
      String packageName, String callingPackageName, PlusCommonExtras extras) {
    this.accountName = accountName;
  }
}
