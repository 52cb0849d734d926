/*
 * Implements the games achievement interface: one method returns an Intent from the games client,
 * the other queues a b task that carries the id.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.games.c_2;

public final class a implements com.google.android.gms.games.achievement.b {
  @Override
  public final Intent a(com.google.android.gms.common.api.m client) {
    return c_2.a(client).m();
  }
  
  @Override
  public final void a(com.google.android.gms.common.api.m client, String id) {
    // The id goes to b twice: once for the base class c and once as the id the task sends.
    client.a(new b(this, id, client, id));
  }
}
