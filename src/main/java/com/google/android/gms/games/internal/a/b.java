/*
 * Queued task that, when run against the API client, casts it to b_2 and passes the stored id,
 * with two values read from its field i, to the service call b.
 */
package com.google.android.gms.games.internal.a;

import android.os.RemoteException;

import com.google.android.gms.games.internal.b_2;

final class b
  extends c
{
  final a d;
  final String c;

  b(a achievements, String id, com.google.android.gms.common.api.m client, String achievementId)
  {
    super(id, client);
    this.d = achievements;
    this.c = achievementId;
  }
  
  @Override
  public final void b(com.google.android.gms.common.api.g apiClient)
    throws RemoteException
  {
    // This reads b's own field c, which holds the fourth constructor argument, not the copy kept
    // privately in the base class.
    String id = this.c;
    b_2 gamesClient = (b_2)apiClient;
    ((com.google.android.gms.games.internal.l)gamesClient.k()).b(null, id, gamesClient.i.c(), gamesClient.i.b());
  }
}
