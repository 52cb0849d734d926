package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (not served by any registry here): the app's analytics instance.
 */
public final class i {
  private static i instance;

  private i() {
  }

  public static synchronized i a(Context context) {
    if (instance == null) {
      instance = new i();
    }
    return instance;
  }

  /** A new tracker. */
  public final r b() {
    return new r();
  }
}
