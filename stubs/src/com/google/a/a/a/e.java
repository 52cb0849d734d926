package com.google.a.a.a;

/**
 * Stand-in for the games sign-in helper library (not served by any registry here): names activity
 * result codes.
 */
public final class e {
  public static String a(int code) {
    switch (code) {
      case -1:
        return "RESULT_OK";
      case 0:
        return "RESULT_CANCELED";
      case 10001:
        return "RESULT_RECONNECT_REQUIRED";
      default:
        return String.valueOf(code);
    }
  }
}
