package com.google.android.gms.plus;

import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for Google Play services (not served by any registry here): the Plus Api and its
 * login scope.
 */
public final class d {
  public static final com.google.android.gms.common.api.a c = new com.google.android.gms.common.api.a(new e());
  public static final Scope d = new Scope("https://www.googleapis.com/auth/plus.login");
}
