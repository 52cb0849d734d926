/*
 * Runs on the UI thread when the player asks to sign in. It zeroes the stored cancellation count,
 * clears d and sets l. It then reports success at once if the client is connected, or only warns
 * if a connection is already under way. Otherwise it sets m and b and either continues the pending
 * flow through d() when n is set or starts a new one through b().
 */
package powerup.orbitron;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.a.a.a.a;

final class BeginSignInTask implements Runnable {
    final AndroidLauncher launcher;

    BeginSignInTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        a helper = launcher.gameHelper;
        helper.b("beginUserInitiatedSignIn: resetting attempt count.");
        SharedPreferences.Editor editor = helper.f.getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE).edit();
        editor.putInt("KEY_SIGN_IN_CANCELLATIONS", 0);
        editor.commit();
        helper.d = false;
        helper.l = true;
        if (helper.j.d()) {
            a.c("beginUserInitiatedSignIn() called when already connected. Calling listener directly to notify of success.");
            helper.a(true);
        } else if (helper.b) {
            a.c("beginUserInitiatedSignIn() called when already connecting. Be patient! You can only call this method after you get an onSignInSucceeded() or onSignInFailed() callback. Suggestion: disable the sign-in button on startup and also when it's clicked, and re-enable when you get the callback.");
        } else {
            helper.b("Starting USER-INITIATED sign-in flow.");
            helper.m = true;
            if (helper.n != null) {
                helper.b("beginUserInitiatedSignIn: continuing pending sign-in flow.");
                helper.b = true;
                helper.d();
            } else {
                helper.b("beginUserInitiatedSignIn: starting new sign-in flow.");
                helper.b = true;
                helper.b();
            }
        }
    }
}
