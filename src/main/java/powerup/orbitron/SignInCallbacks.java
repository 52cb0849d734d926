/*
 * Marker implementation that only keeps a reference to its launcher.
 */
package powerup.orbitron;

final class SignInCallbacks implements Marker {
    final AndroidLauncher launcher;

    SignInCallbacks(AndroidLauncher launcher) {
        this.launcher = launcher;
    }
}
