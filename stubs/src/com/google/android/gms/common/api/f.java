package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.u;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play services (not served by any registry here): builds an Api's client.
 */
public abstract class f {
  public abstract int a();

  public abstract g a(Context context, Looper looper, u settings, Object options, p callbacks, q failedListener);

  /** The scopes the Api asks for on its own. */
  public List b() {
    return Collections.emptyList();
  }
}
