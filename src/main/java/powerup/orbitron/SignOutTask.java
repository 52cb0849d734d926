package powerup.orbitron;

final class SignOutTask implements Runnable {
    final AndroidLauncher launcher;

    SignOutTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        // Only shows the rate dialog for the launcher activity.
        RateHelper.showRateDialog(launcher);
    }
}
