/*
 * Android entry point that starts the libGDX game and serves its platform callbacks. Sign-in and
 * the Play Games screens go through the game helper a, analytics hits are sent on new threads
 * through the shared tracker, and the store, rate and Facebook links open as intents. onCreate
 * builds the tracker, the game and the helper's API client once. onStart and onStop connect and
 * disconnect that client with the activity's visible lifetime, and onActivityResult feeds sign-in
 * resolution results back into the helper's fields.
 */
package powerup.orbitron;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.a.a.a.a;
import com.google.a.a.a.b;
import com.google.a.a.a.d;
import com.google.android.gms.common.internal.bh;

import java.util.List;

import powerup.orbitron.android.R;

public class AndroidLauncher extends AndroidApplication implements PlatformCallbacks {

    Marker listener = new SignInCallbacks(this);
    /**
     * Created in onCreate; every method that reads it assumes onCreate has already run.
     */
    a gameHelper;
    /**
     * Set in onCreate and read later by the analytics tasks on their own threads.
     */
    com.google.android.gms.analytics.r tracker;
    private final String tag = this.getClass().getSimpleName();

    /**
     * Picks the app deep link when the package lookup succeeds and the web page otherwise; any
     * exception from getPackageInfo, not only a missing package, leads to the web page.
     */
    private Intent createFacebookIntent() {
        Intent intent;
        try {
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345"));
        } catch (Exception e) {
            // no Facebook app on device
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegame/"));
        }
        return intent;
    }

    /**
     * Lazily creates the tracker on first call; synchronized so two threads cannot both see null
     * and build two trackers.
     */
    private synchronized com.google.android.gms.analytics.r getTracker() {
        if(tracker == null) tracker = com.google.android.gms.analytics.i.a(this).b();
        return tracker;
    }

    @Override
    public final void signIn() {
        // Only posting the task is covered by this catch; errors inside BeginSignInTask occur
        // later on the UI thread.
        try {
            runOnUiThread(new BeginSignInTask(this));
        } catch (final Exception ex) {
            Gdx.app.log(tag, "Log in failed: " + ex.getMessage() + ".");
        }
    }

    @Override
    public final void unlockAchievement(final int id) {
        // Calls made while signed out are dropped, not queued; game ids 1 to 6 map to string
        // resources, so id 4 selects achievement_sniper.
        if (isSignedIn()) {
            int achievement = 0;
            switch (id) {
                case 1:
                    achievement = R.string.achievement_3_hit_combo;
                    break;
                case 2:
                    achievement = R.string.achievement_rookie;
                    break;
                case 3:
                    achievement = R.string.achievement_sharpshooter;
                    break;
                case 4:
                    achievement = R.string.achievement_sniper;
                    break;
                case 5:
                    achievement = R.string.achievement_elite;
                    break;
                case 6:
                    achievement = R.string.achievement_bullseye;
                    break;
            }
            // Generated resource ids are positive, so 0 marks an id outside 1 to 6 and nothing is
            // sent.
            if (achievement > 0) {
                new Thread(new UnlockAchievementTask(this, achievement)).start();
            }
        }
    }

    @Override
    public final void trackGameOver(final int max_level, final int highest_combo, final long seconds, final int total_planes) {
        // The arguments are reordered for the task: total_planes fills the enemies slot ahead of
        // highest_combo.
        new Thread(new AnalyticsGameOverTask(this, max_level, total_planes, highest_combo, seconds)).start();
    }

    @Override
    public final void trackEvent(final String category, final String action, final String label) {
        // Each event gets a fresh thread, so the order in which hits are sent is not fixed.
        new Thread(new AnalyticsEventTask(this, category, action, label)).start();
    }

    @Override
    public final void trackSettingsChange(final boolean enabled) {
        new Thread(new SettingsChangeTask(this, enabled)).start();
    }

    @Override
    public final void openStorePage() {
        // The market: scheme opens this app's own store listing; startActivity throws
        // ActivityNotFoundException if no app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
        this.startActivity(intent);
    }

    @Override
    public final void submitScore(final int score) {
        // Scores reported while signed out are discarded.
        if (isSignedIn()) {
            new Thread(new SubmitScoreTask(this, score)).start();
        }
    }

    @Override
    public final void showRateDialog() {
        // The dialog is shown on the UI thread.
        runOnUiThread(new ShowRateDialogTask(this));
    }

    @Override
    public final void showAchievements() {
        if (this.isSignedIn()) {
            // Request code 1 is the code onActivityResult checks for a sign-out response from
            // these screens; when signed out, sign-in starts and the screen is not opened
            // afterwards.
            this.startActivityForResult(com.google.android.gms.games.c_2.g.a(gameHelper.a()), 1);
        } else {
            signIn();
        }
    }

    @Override
    public final void showLeaderboard() {
        if (this.isSignedIn()) {
            // The leaderboard id comes from a string resource.
            this.startActivityForResult(com.google.android.gms.games.c_2.j.a(gameHelper.a(), getString(R.string.leaderboard_high_scores)), 1);
        } else {
            signIn();
        }
    }

    @Override
    public final boolean isSignedIn() {
        a helper = gameHelper;
        // Returns false while the helper's client j is still null.
        return helper.j != null && helper.j.d();
    }

    @Override
    public final void openFacebookPage() {
        startActivity(createFacebookIntent());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        a helper = gameHelper;
        // 9001 is the sign-in resolution request code
        helper.b("onActivityResult: req=" + (requestCode == 9001 ? "RC_RESOLVE" : String.valueOf(requestCode))
                + ", resp=" + com.google.a.a.a.e.a(responseCode));
        // Results are routed three ways: request 1 with response 10001 signs out through e(), any
        // code other than 9001 is ignored, and 9001 is handled as a sign-in resolution below.
        if (requestCode == 1 && responseCode == 10001) {
            helper.b("onActivityResult: user signed out.");
            helper.e();
        } else if (requestCode != 9001) {
            helper.b("onActivityResult: request code not meant for us. Ignoring.");
        } else {
            // c is cleared before branching, so every 9001 result resets it whatever the response.
            helper.c = false;
            // Results that arrive while b is false are logged and dropped.
            if (!helper.b) {
                helper.b("onActivityResult: ignoring because we are not connecting.");
            } else if (responseCode == RESULT_OK) {
                helper.b("onAR: Resolution was RESULT_OK, so connecting current client again.");
                helper.b();
            } else if (responseCode == 10001) {
                helper.b("onAR: Resolution was RECONNECT_REQUIRED, so reconnecting.");
                // RECONNECT_REQUIRED is handled the same way as RESULT_OK: the helper calls b()
                // again.
                helper.b();
            } else if (responseCode == RESULT_CANCELED) {
                helper.b("onAR: Got a cancellation result, so disconnecting.");
                // On cancel the flow's fields are reset, the client is disconnected and the stored
                // cancellation count is raised by one.
                helper.d = true;
                helper.l = false;
                helper.m = false;
                helper.o = null;
                helper.b = false;
                helper.j.c();
                int oldCancellations = helper.c();
                // Both reads happen before the write, so they hold the same value: a stored 2 logs
                // "2 --> 3" and saves 3.
                int cancellations = helper.c();
                SharedPreferences.Editor editor = helper.f.getSharedPreferences("GAMEHELPER_SHARED_PREFS", MODE_PRIVATE).edit();
                editor.putInt("KEY_SIGN_IN_CANCELLATIONS", cancellations + 1);
                // commit writes the preference synchronously before the log line and the a(false)
                // call.
                editor.commit();
                helper.b("onAR: # of cancellations " + oldCancellations + " --> " + (cancellations + 1) + ", max " + helper.w);
                helper.a(false);
            } else {
                helper.b("onAR: responseCode=" + com.google.a.a.a.e.a(responseCode) + ", so giving up.");
                // Any other response is passed, with n.c, as a d to a(...).
                helper.a(new d(helper.n.c, responseCode));
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is created before initialize, so game callbacks that start analytics tasks
        // find it set.
        tracker = getTracker();
        tracker.a = true;

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useImmersiveMode = true;

        initialize(new GameApp(this), configuration);

        gameHelper = new a(this);
        gameHelper.q = false;
        // w is the value logged as the cancellation maximum in onActivityResult.
        gameHelper.w = 1;
        SignInListener signInListener = new SignInListener(this);
        a helper = gameHelper;
        // Setup may run once; a second run throws before anything is changed.
        if (helper.a) {
            a.d("GameHelper: you cannot call GameHelper.setup() more than once!");
            throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
        }
        helper.v = signInListener;
        helper.b("Setup: requested clients: " + helper.k);
        if (helper.g == null) {
            if (helper.a) {
                a.d("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
                throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
            }
            // build the API client for the requested client flags
            com.google.android.gms.common.api.n builder = new com.google.android.gms.common.api.n(helper.e_3, helper, helper);
            // Bits in k select the APIs: 1 adds games with its options and entries, 2 adds two
            // Plus entries, 8 adds two Drive entries; for example, k = 3 adds games and Plus.
            if ((helper.k & 1) != 0) {
                com.google.android.gms.common.api.a gamesApi = com.google.android.gms.games.c_2.c;
                com.google.android.gms.games.h gamesOptions = helper.h;
                bh.a(gamesApi, "Api must not be null");
                bh.a(gamesOptions, "Null options are not permitted for this Api");
                builder.c.put(gamesApi, gamesOptions);
                List entries = gamesApi.a().b();
                // The games entries are added to both builder lists, b and a.
                builder.b.addAll(entries);
                builder.a.addAll(entries);
                builder.a(com.google.android.gms.games.c_2.b);
            }
            if ((helper.k & 2) != 0) {
                builder.a(com.google.android.gms.plus.d.c);
                builder.a(com.google.android.gms.plus.d.d);
            }
            if ((helper.k & 8) != 0) {
                builder.a(com.google.android.gms.drive.a.c);
                builder.a(com.google.android.gms.drive.a.f);
            }
            helper.g = builder;
        }
        // The client is built, then the builder is cleared and a is set, so a later setup throws
        // at the guard above.
        helper.j = helper.g.b();
        helper.g = null;
        helper.a = true;

        // The rate dialog's text resources are registered before RateHelper can show the dialog.
        RateConfig config = new RateConfig();
        config.dialogMessageRes = R.string.rate_message;
        config.dialogTitleRes = R.string.rate_title;
        RateHelper.setConfig(config);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RateHelper.recordLaunch();
        a helper = gameHelper;
        // The activity and the application context are bound again on each start because onStop
        // clears e_3.
        helper.e_3 = this;
        helper.f = getApplicationContext();
        helper.b("onStart");
        helper.a("onStart");
        // When l is set, the client connects unless it is already connected; otherwise a b task is
        // posted to run after 1000 ms instead of connecting.
        if (helper.l) {
            if (helper.j.d()) {
                Log.w("GameHelper", "GameHelper: client was already connected on onStart()");
            } else {
                helper.b("Connecting client.");
                helper.b = true;
                helper.j.b();
            }
        } else {
            helper.b("Not attempting to connect becase mConnectOnStart=false");
            helper.b("Instead, reporting a sign-in failure.");
            helper.r.postDelayed(new b(helper), 1000L);
        }
    }

    @Override
    protected void onStop() {
        // Disconnects if connected, then clears b, c and the activity reference e_3, so the helper
        // holds no activity while stopped.
        super.onStop();
        a helper = gameHelper;
        helper.b("onStop");
        helper.a("onStop");
        if (helper.j.d()) {
            helper.b("Disconnecting client due to onStop");
            helper.j.c();
        } else {
            helper.b("Client already disconnected when we got onStop.");
        }
        helper.b = false;
        helper.c = false;
        helper.e_3 = null;
    }
}
