package com.google.a.a.a;

/**
 * Stand-in for the games sign-in helper library (not served by any registry here): why sign-in
 * failed.
 */
public final class d {
  public final int serviceError;
  public final int activityResult;

  public d(int serviceError, int activityResult) {
    this.serviceError = serviceError;
    this.activityResult = activityResult;
  }

  @Override
  public String toString() {
    return "SignInFailureReason(serviceErrorCode=" + serviceError + ", activityResultCode=" + e.a(activityResult) + ")";
  }
}
