package com.google.android.gms.plus;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Play services (not served by any registry here): the Plus options.
 */
public final class f {
  /** Visible activity types. */
  public final Set<String> b = new HashSet<String>();

  f(byte unused) {
  }
}
