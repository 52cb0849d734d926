package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.m;

/**
 * Stand-in for Google Play services (not served by any registry here): the achievements calls.
 */
public interface b {
  Intent a(m client);

  void a(m client, String id);
}
