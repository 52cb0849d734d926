package com.google.android.gms.drive;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.internal.u;

/**
 * Stand-in for Google Play services (not served by any registry here): the Drive Api and its
 * app folder scope. The game does not request it.
 */
public final class a {
  public static final com.google.android.gms.common.api.a c = new com.google.android.gms.common.api.a(
      new com.google.android.gms.common.api.f() {
        @Override
        public int a() {
          return 8;
        }

        @Override
        public com.google.android.gms.common.api.g a(Context context, Looper looper, u settings, Object options, p callbacks, q failedListener) {
          return new com.google.android.gms.common.api.g() { };
        }
      });
  public static final Scope f = new Scope("https://www.googleapis.com/auth/drive.appfolder");
}
