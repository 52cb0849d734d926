package com.google.android.gms.plus.internal;

/**
 * Stand-in for Google Play services (not served by any registry here): who a Plus client acts
 * for, with what scopes.
 */
public final class PlusSession {
  public final String accountName;
  public final String[] scopes;
  public final String packageName;

  public PlusSession(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures,
      String packageName, String callingPackageName, PlusCommonExtras extras) {
    this.accountName = accountName;
    this.scopes = scopes;
    this.packageName = packageName;
  }
}
