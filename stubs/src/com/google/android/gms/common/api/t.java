package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served by any registry here): the result of a call.
 */
public interface t {
  Status a();
}
