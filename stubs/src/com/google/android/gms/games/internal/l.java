package com.google.android.gms.games.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the games server of Google Play services (not rebuilt): keeps each leaderboard's
 * best score and the unlocked achievements of the signed-in player, in memory.
 */
public final class l {
  public final Map<String, Long> bestScores = new HashMap<String, Long>();
  public final Set<String> unlocked = new HashSet<String>();

  /** Unlocks an achievement. */
  public synchronized void b(Object callbacks, String achievementId, IBinder windowToken, Bundle popup) throws RemoteException {
    unlocked.add(achievementId);
    Log.i("GamesServer", "unlock " + achievementId);
  }

  /** Submits a score, kept when it beats the leaderboard's best. */
  public synchronized void a(Object callbacks, String leaderboardId, long score, String scoreTag) throws RemoteException {
    Long best = bestScores.get(leaderboardId);
    if (best == null || score > best) {
      bestScores.put(leaderboardId, score);
    }
    Log.i("GamesServer", "submit " + leaderboardId + " " + score);
  }
}
