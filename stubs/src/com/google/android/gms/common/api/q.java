package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services (not served by any registry here): told when a connect fails.
 */
public interface q {
  void a(ConnectionResult result);
}
