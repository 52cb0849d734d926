/*
 * Runnable that, when run, hands the client from launcher.gameHelper, the leaderboard_high_scores
 * string and the stored score to c_2.j.a.
 */
package powerup.orbitron;

import powerup.orbitron.android.R;

final class SubmitScoreTask implements Runnable {
    final AndroidLauncher launcher;
    /**
     * The score is copied in at construction, so later score changes don't reach this task.
     */
    final int score;

    SubmitScoreTask(AndroidLauncher launcher, int score) {
        this.launcher = launcher;
        this.score = score;
    }

    @Override
    public final void run() {
        // Sends this.score with the high-scores leaderboard id read from resources.
        com.google.android.gms.games.c_2.j.a(launcher.gameHelper.a(), launcher.getString(R.string.leaderboard_high_scores), this.score);
    }
}
