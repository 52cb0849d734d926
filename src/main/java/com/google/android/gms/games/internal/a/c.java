/*
 * Abstract base for the id-carrying tasks: it keeps the id privately, and c(Status) wraps a status
 * in a d result bound to this task.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

abstract class c
  extends com.google.android.gms.games.f
{
  private final String c;
  
  public c(String id, com.google.android.gms.common.api.m client)
  {
    super(client);
    this.c = id;
  }
  
  @Override
  public final com.google.android.gms.common.api.t c(Status status)
  {
    return new d(this, status);
  }
}
