/*
 * Runnable that, when run, passes the client from launcher.gameHelper and one achievement's id
 * string to c_2.g.a.
 */
package powerup.orbitron;

final class UnlockAchievementTask implements Runnable {
    final AndroidLauncher launcher;
    /**
     * An Android string resource number, looked up with getString only when run.
     */
    final int achievementRes;

    UnlockAchievementTask(AndroidLauncher launcher, int achievementRes) {
        this.launcher = launcher;
        this.achievementRes = achievementRes;
    }

    @Override
    public final void run() {
        // Passes the resolved id string, not the resource number.
        com.google.android.gms.games.c_2.g.a(launcher.gameHelper.a(), launcher.getString(this.achievementRes));
    }
}
