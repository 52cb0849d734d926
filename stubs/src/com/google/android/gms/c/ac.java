package com.google.android.gms.c;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;

/**
 * Stand-in for Google Play services (not served by any registry here): scope helpers.
 */
public final class ac {
  public static String[] a(Collection scopes) {
    String[] uris = new String[scopes.size()];
    int i = 0;
    for (Object scope : scopes) {
      uris[i++] = ((Scope) scope).uri;
    }
    return uris;
  }
}
