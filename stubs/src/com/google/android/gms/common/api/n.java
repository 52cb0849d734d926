package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play services (not served by any registry here): collects the Apis and
 * scopes of a client, then builds it.
 */
public final class n {
  /** Scopes asked for. */
  public final Set a = new HashSet();
  /** Scopes the Apis need. */
  public final Set b = new HashSet();
  /** Each Api with its options. */
  public final Map c = new HashMap();
  private final Context context;
  private final p callbacks;
  private final q failedListener;

  public n(Context context, p callbacks, q failedListener) {
    this.context = context;
    this.callbacks = callbacks;
    this.failedListener = failedListener;
  }

  public final n a(a api) {
    c.put(api, null);
    a.addAll(api.a().b());
    return this;
  }

  public final n a(Scope scope) {
    a.add(scope);
    return this;
  }

  public final m b() {
    return new m(context, c, a, callbacks, failedListener);
  }
}
