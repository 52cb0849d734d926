package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.games.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play services (not served by any registry here): the API client. It keeps
 * the signed-in account in memory. A connect with no account fails with a sign-in-required result;
 * once its sign-in screen was started, the next connect signs the device's account in and a
 * disconnect (the screen was cancelled) leaves it signed out.
 */
public final class m {
  private static final String ACTION_SIGN_IN = "com.google.android.gms.signin.SIGN_IN";
  private static final String TAG = "GoogleApiClient";
  private final Context context;
  private final Map options;
  private final Set scopes;
  private final p callbacks;
  private final q failedListener;
  private final Map clients = new HashMap();
  private Account account;
  private boolean connected;
  /** Set while the sign-in screen of a failed connect is open. */
  public boolean signInShown;

  m(Context context, Map options, Set scopes, p callbacks, q failedListener) {
    this.context = context;
    this.options = options;
    this.scopes = new HashSet(scopes);
    this.callbacks = callbacks;
    this.failedListener = failedListener;
  }

  /** Runs the call on the connected games client, else gives its failed result. */
  public final t a(com.google.android.gms.games.f call) {
    g games = a(c_2.c);
    if (games == null) {
      return call.c(new Status(4));
    }
    try {
      call.b(games);
      return call.c(new Status(0));
    } catch (RemoteException e) {
      return call.c(new Status(8));
    }
  }

  /** The client of the Api, or null while not connected. */
  public final g a(a api) {
    return connected ? (g) clients.get(api) : null;
  }

  public final boolean d() {
    return connected;
  }

  public final void b() {
    if (connected) {
      return;
    }
    if (account == null && !signInShown) {
      Log.d(TAG, "connect: no signed-in account");
      failedListener.a(new ConnectionResult(this, ConnectionResult.SIGN_IN_REQUIRED, new Intent(ACTION_SIGN_IN)));
      return;
    }
    if (account == null) {
      signInShown = false;
      account = new Account("player@example.com", "com.google");
    }
    u settings = new u(account, scopes);
    for (Object item : options.entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      a api = (a) entry.getKey();
      clients.put(api, api.a().a(context, context.getMainLooper(), settings, entry.getValue(), callbacks, failedListener));
    }
    connected = true;
    Log.d(TAG, "connected as " + account.name);
    callbacks.a(null);
  }

  public final void c() {
    signInShown = false;
    connected = false;
    clients.clear();
    Log.d(TAG, "disconnected");
  }
}
