package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served by any registry here): an OAuth scope.
 */
public final class Scope {
  public final String uri;

  public Scope(String uri) {
    this.uri = uri;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Scope && ((Scope) other).uri.equals(uri);
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }
}
