package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services (not served by any registry here): argument checks.
 */
public final class bh {
  public static Object a(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }
}
