/*
 * Sign-in listener for the game helper whose two callbacks, a and b, both do nothing.
 */
package powerup.orbitron;

import com.google.a.a.a.c;

final class SignInListener implements c {
    final AndroidLauncher launcher;

    SignInListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
