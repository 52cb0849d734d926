package powerup.orbitron;

final class ShowAchievementTask implements Runnable {
    final AndroidLauncher launcher;
    final int achievementRes;

    ShowAchievementTask(AndroidLauncher launcher, int i) {
        this.launcher = launcher;
        this.achievementRes = i;
    }

    @Override
    public final void run() {
        // Passes the resolved id string, not the resource number.
        com.google.android.gms.games.c_2.g.a(launcher.gameHelper.a(), launcher.getString(this.achievementRes));
    }
}
