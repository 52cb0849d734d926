package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Google Play services (not served by any registry here): a failed connect, with the
 * screen that resolves it.
 */
public final class ConnectionResult {
  public static final int SIGN_IN_REQUIRED = 4;
  /** The error code. */
  public final int c;
  private final com.google.android.gms.common.api.m client;
  private final Intent resolution;

  public ConnectionResult(com.google.android.gms.common.api.m client, int errorCode, Intent resolution) {
    this.client = client;
    this.c = errorCode;
    this.resolution = resolution;
  }

  public final boolean a() {
    return resolution != null;
  }

  /** Starts the resolution screen for a result. */
  public final void a(Activity activity, int requestCode) {
    client.signInShown = true;
    activity.startActivityForResult(resolution, requestCode);
  }
}
