package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;

/**
 * Stand-in for the games sign-in helper library (not served by any registry here). It keeps the
 * sign-in state that the launcher reads and writes, and answers the client's callbacks.
 */
public final class a implements p, q {
  private static final String TAG = "GameHelper";
  /** Setup done. */
  public boolean a;
  /** Connecting. */
  public boolean b;
  /** Expecting a resolution result. */
  public boolean c;
  /** Sign-in cancelled. */
  public boolean d;
  public Activity e_3;
  public Context f;
  public n g;
  public com.google.android.gms.games.h h = new com.google.android.gms.games.h();
  public m j;
  /** Requested clients: 1 games, 2 plus, 8 drive. */
  public int k = 1 | 2;
  /** Connect on start. */
  public boolean l = true;
  /** User-initiated sign-in. */
  public boolean m;
  /** The pending result of a failed connect. */
  public ConnectionResult n;
  /** Why sign-in failed. */
  public d o;
  /** Show error dialogs. */
  public boolean q = true;
  public Handler r = new Handler();
  public c v;
  /** Maximum automatic sign-in attempts. */
  public int w = 3;

  public a(Activity activity) {
    e_3 = activity;
    f = activity.getApplicationContext();
  }

  public final void b(String message) {
    Log.d(TAG, "GameHelper: " + message);
  }

  public final void a(String caller) {
    if (!a) {
      String error = "GameHelper error: Operation attempted without setup: " + caller;
      d(error);
      throw new IllegalStateException(error);
    }
  }

  public static void c(String message) {
    Log.w(TAG, "!!! GameHelper WARNING: " + message);
  }

  public static void d(String message) {
    Log.e(TAG, "*** GameHelper ERROR: " + message);
  }

  /** Tells the listener. */
  public final void a(boolean success) {
    b("Notifying LISTENER of sign-in " + (success ? "SUCCESS" : "FAILURE"));
    if (v != null) {
      if (success) {
        v.b();
      } else {
        v.a();
      }
    }
  }

  public final void b() {
    b("Connecting client.");
    j.b();
  }

  /** Sign-in cancellations stored. */
  public final int c() {
    return f.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
  }

  /** Starts the pending result's sign-in screen, or gives up when it has none. */
  public final void d() {
    if (n.a()) {
      b("Resolving connection result.");
      c = true;
      n.a(e_3, 9001);
    } else {
      a(new d(n.c, 0));
    }
  }

  /** Signs out. */
  public final void e() {
    b("Signing out.");
    l = false;
    b = false;
    j.c();
    a(false);
  }

  /** Gives up with that reason. */
  public final void a(d reason) {
    o = reason;
    b = false;
    if (q) {
      d("sign-in failed: " + reason);
    }
    a(false);
  }

  public final m a() {
    return j;
  }

  @Override
  public final void a(Bundle connectionHint) {
    b("onConnected: connected!");
    n = null;
    o = null;
    l = true;
    m = false;
    b = false;
    a(true);
  }

  @Override
  public final void a(ConnectionResult result) {
    b("onConnectionFailed");
    n = result;
    if (m || c() < w) {
      b("onConnectionFailed: resolving problem.");
      d();
    } else {
      b("onConnectionFailed: not resolving, " + c() + " cancellations of " + w + ".");
      b = false;
      a(false);
    }
  }
}
