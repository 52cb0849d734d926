package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.m;

/**
 * Stand-in for Google Play services (not served by any registry here): the leaderboards calls.
 */
public interface a {
  Intent a(m client, String leaderboardId);

  void a(m client, String leaderboardId, long score);
}
