package com.google.android.gms.games.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Google Play services (not served by any registry here): the games client of the
 * signed-in player, with its server and its screens.
 */
public final class b_2 implements com.google.android.gms.common.api.g {
  public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
  public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
  public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
  /** Where the games popups are shown. */
  public final Popups i = new Popups();
  private final l server = new l();
  private final String accountName;

  public b_2(String accountName) {
    this.accountName = accountName;
  }

  public final Object k() {
    return server;
  }

  public final Intent m() {
    return new Intent(ACTION_ACHIEVEMENTS).putExtra("account", accountName);
  }

  public final Intent a(String leaderboardId) {
    return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId).putExtra("account", accountName);
  }

  public static final class Popups {
    private final IBinder token = new Binder();

    public final IBinder c() {
      return token;
    }

    public final Bundle b() {
      return new Bundle();
    }
  }
}
