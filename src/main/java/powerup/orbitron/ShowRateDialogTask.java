/*
 * Runnable that opens the rate dialog for the launcher; AndroidLauncher posts it to the UI thread.
 */
package powerup.orbitron;

final class ShowRateDialogTask implements Runnable {
    final AndroidLauncher launcher;

    ShowRateDialogTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        RateHelper.showRateDialog(launcher);
    }
}
