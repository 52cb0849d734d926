package com.google.android.gms.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.t;

/**
 * Stand-in for Google Play services (not served by any registry here): a call on the games
 * client.
 */
public abstract class f {
  protected final m client;

  public f(m client) {
    this.client = client;
  }

  public abstract void b(g gamesClient) throws RemoteException;

  /** The result of this call when it failed with the status. */
  public abstract t c(Status status);
}
