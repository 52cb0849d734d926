/*
 * Implements the games leaderboard-style interface: one method returns an Intent for an id, the
 * other submits a score for that id straight to the service without waiting for any result.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.c_2;
import com.google.android.gms.games.internal.b_2;

public final class j
  implements com.google.android.gms.games.c.a
{
  @Override
  public final Intent a(com.google.android.gms.common.api.m client, String id)
  {
    return c_2.a(client).a(id);
  }
  
  @Override
  public final void a(com.google.android.gms.common.api.m client, String id, long score)
  {
    b_2 gamesClient = c_2.a(client, false);
    // A null client makes the submit a silent no-op, with nothing logged and nothing returned to
    // the caller.
    if (gamesClient != null) {
      try
      {
        ((com.google.android.gms.games.internal.l)gamesClient.k()).a(null, id, score, null);
        return;
      }
      catch (RemoteException ex) {
        // A remote failure is only logged under this tag; the score is dropped, not retried or
        // reported.
        com.google.android.gms.games.internal.e.a("LeaderboardsImpl", "service died");
      }
    }
  }
}
