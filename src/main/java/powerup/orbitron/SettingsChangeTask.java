/*
 * Runnable that sends one hit with category settings and action change_settings, carrying the new
 * state as "on" or "off" at string index 2.
 */
package powerup.orbitron;

final class SettingsChangeTask implements Runnable {
    final AndroidLauncher launcher;
    final boolean enabled;

    SettingsChangeTask(AndroidLauncher launcher, boolean enabled) {
        this.launcher = launcher;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        launcher.tracker.a(new com.google.android.gms.analytics.m()
                .a("settings")
                .b("change_settings")
                .a(2, enabled ? "on" : "off")
                .a());
    }
}
