package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Analytics (not served by any registry here): a tracker that logs each hit
 * it sends under the tag "Analytics".
 */
public final class r {
  /** Exception reporting. */
  public boolean a;

  public final void a(Map hit) {
    Log.i("Analytics", "hit " + new TreeMap(hit));
  }
}
