package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.t;

/**
 * Stand-in for Google Play services (not served by any registry here): the result of an
 * achievement call.
 */
final class d implements t {
  private final Status status;

  d(c call, Status status) {
    this.status = status;
  }

  @Override
  public final Status a() {
    return status;
  }
}
