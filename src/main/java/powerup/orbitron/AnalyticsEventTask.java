/*
 * Runnable that sends one event hit through the launcher's tracker, built from the category,
 * action and label given at creation.
 */
package powerup.orbitron;

final class AnalyticsEventTask implements Runnable {
    final AndroidLauncher launcher;
    final String category;
    final String action;
    final String label;

    AnalyticsEventTask(AndroidLauncher launcher, String category, String action,
                              String label) {
        this.launcher = launcher;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public final void run() {
        // The tracker is read when the task runs, so it must already have been set in
        // AndroidLauncher.onCreate.
        com.google.android.gms.analytics.r tracker = launcher.tracker;

        com.google.android.gms.analytics.m builder = new com.google.android.gms.analytics.m()
                .a(category)
                .b(action);
        // The label is set under the raw hit parameter key "&el" rather than through a dedicated
        // builder call.
        builder.a("&el", label);
        tracker.a(builder.a());
    }
}
