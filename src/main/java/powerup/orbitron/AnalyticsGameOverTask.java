/*
 * Runnable that sends one game-over hit (category game_stats, action game_over) carrying the run's
 * level, enemy count, best combo and time.
 */
package powerup.orbitron;

final class AnalyticsGameOverTask implements Runnable {
    final AndroidLauncher launcher;
    final int level;
    final int enemies;
    final int combo;
    final long time;

    AnalyticsGameOverTask(AndroidLauncher launcher, int level, int enemies, int combo,
                                 long time) {
        this.launcher = launcher;
        this.level = level;
        this.enemies = enemies;
        this.combo = combo;
        this.time = time;
    }

    @Override
    public final void run() {
        // Level and enemies go in as strings at indices 1 and 3; combo and time go in through the
        // numeric overloads at indices 1 and 2.
        launcher.tracker.a(new com.google.android.gms.analytics.m()
                .a("game_stats")
                .b("game_over")
                .a(1, Integer.toString(level))
                .a(3, Integer.toString(enemies))
                .a(1, combo)
                .a(2, time)
                .a());
    }
}
