package com.google.a.a.a;

/**
 * Stand-in for the games sign-in helper library (not served by any registry here): the sign-in
 * listener.
 */
public interface c {
  /** Sign-in failed. */
  void a();

  /** Sign-in succeeded. */
  void b();
}
