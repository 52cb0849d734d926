package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.internal.u;

/**
 * Stand-in for Google Play services (not served by any registry here): the Plus client.
 */
public final class g implements com.google.android.gms.common.api.g {
  public final PlusSession session;

  public g(Context context, Looper looper, u settings, PlusSession session, p callbacks, q failedListener) {
    this.session = session;
    Log.d("PlusClient", "Plus client for " + session.accountName);
  }
}
