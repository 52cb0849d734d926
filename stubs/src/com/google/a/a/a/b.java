package com.google.a.a.a;

/**
 * Stand-in for the games sign-in helper library (not served by any registry here): reports a
 * sign-in failure.
 */
public final class b implements Runnable {
  private final a helper;

  public b(a helper) {
    this.helper = helper;
  }

  @Override
  public final void run() {
    helper.a(false);
  }
}
