package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served by any registry here): a call's status code, 0
 * for success.
 */
public final class Status {
  public final int code;

  public Status(int code) {
    this.code = code;
  }
}
