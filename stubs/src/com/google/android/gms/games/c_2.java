package com.google.android.gms.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.games.internal.b_2;

/**
 * Stand-in for Google Play services (not served by any registry here): the games Api, its scope
 * and its achievements and leaderboards calls.
 */
public final class c_2 {
  public static final com.google.android.gms.common.api.a c = new com.google.android.gms.common.api.a(
      new com.google.android.gms.common.api.f() {
        @Override
        public int a() {
          return 1;
        }

        @Override
        public com.google.android.gms.common.api.g a(Context context, Looper looper, u settings, Object options, p callbacks, q failedListener) {
          return new b_2(settings.a().name);
        }
      });
  public static final Scope b = new Scope("https://www.googleapis.com/auth/games");
  public static final com.google.android.gms.games.achievement.b g = new com.google.android.gms.games.internal.a.a();
  public static final com.google.android.gms.games.c.a j = new com.google.android.gms.games.internal.a.j();

  /** The connected games client; throws when the client is not connected. */
  public static b_2 a(m client) {
    return a(client, true);
  }

  /** The connected games client, or null when not connected and required is false. */
  public static b_2 a(m client, boolean required) {
    b_2 games = (b_2) client.a(c);
    if (games == null && required) {
      throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
    return games;
  }
}
