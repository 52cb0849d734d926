package com.google.android.gms.games.internal;

import android.util.Log;

/**
 * Stand-in for Google Play services (not served by any registry here): the games log.
 */
public final class e {
  public static void a(String tag, String message) {
    Log.e(tag, message);
  }
}
