package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served by any registry here): an Api, known by the
 * builder that makes its client.
 */
public final class a {
  private final f builder;

  public a(f builder) {
    this.builder = builder;
  }

  public final f a() {
    return builder;
  }
}
