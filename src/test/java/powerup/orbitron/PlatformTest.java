/*
 * Robolectric tests of the platform side of the app: Google sign-in, games screens, score and
 * achievement delivery, analytics hits, outside links and the rate dialog. Each test starts from a
 * fresh Device.launch, whose first start opens the sign-in screen. screen pops the next screen
 * started for a result, and answer returns a result code to it. Rating state lives in
 * RateHelper.prefs, which every launch updates, so launches clears it and rebuilds the count
 * before a rate test. Work that finishes off the test thread is checked through ShadowLog messages
 * polled by await.
 */
package powerup.orbitron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.games.c_2;
import com.google.android.gms.games.internal.b_2;
import com.google.android.gms.games.internal.l;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
  private Device device;
  private AndroidLauncher launcher;

  @Before
  public void launch() {
    device = Device.launch();
    launcher = device.launcher;
  }

  public static IntentForResult screen(AndroidLauncher launcher) {
    // Removes the screen from the shadow's queue, so each call gives the next one, and null once
    // none is pending.
    return shadowOf(launcher).getNextStartedActivityForResult();
  }

  public static void answer(AndroidLauncher launcher, IntentForResult screen, int resultCode) {
    // Delivers the result to the launcher as onActivityResult, with no data; -1 is
    // Activity.RESULT_OK and 0 is RESULT_CANCELED.
    shadowOf(launcher).receiveResult(screen.intent, resultCode, null);
  }

  public static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
  }

  public static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls up to 200 times, 10 ms apart, so background work has about two seconds; the final
    // assert makes a timeout fail the test.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  /** Answers the first start's sign-in screen OK, and gives the games server. */
  public static l signedInServer(AndroidLauncher launcher) {
    answer(launcher, screen(launcher), -1);
    // The cast to l exposes the unlocked and bestScores fields that the tests read.
    return (l) c_2.a(launcher.gameHelper.a()).k();
  }

  /** Rating state as after that many launches. */
  public static void launches(int launches) {
    // Clearing first drops the launch that @Before already recorded, so the count ends at exactly
    // the number asked for.
    RateHelper.prefs.clear();
    RateHelper.prefs.flush();
    for (int i = 0; i < launches; i++) {
      RateHelper.recordLaunch();
    }
  }

  @Test
  public void firstStartOpensSignInAndOkSignsInWithPlus() {
    IntentForResult signIn = screen(launcher);
    // 9001 is the request code of the sign-in resolution screen.
    assertEquals(9001, signIn.requestCode);
    answer(launcher, signIn, -1);
    assertTrue(launcher.isSignedIn());
    assertTrue(logs("PlusClient").contains("Plus client for player@example.com"));

    // a 10001 result from a games screen signs out
    launcher.onActivityResult(1, 10001, null);
    assertFalse(launcher.isSignedIn());
  }

  @Test
  public void cancelledSignInIsCountedAndOnlyAUserSignInOpensItAgain() {
    answer(launcher, screen(launcher), 0);
    assertFalse(launcher.isSignedIn());
    // A cancelled screen is stored as one cancellation in the helper's shared preferences, which
    // outlive the activity.
    assertEquals(1, launcher.gameHelper.c());

    AndroidLauncher next = Device.launch().launcher;
    // With a cancellation stored, the next start opens no sign-in screen on its own and tells the
    // listener that sign-in failed.
    assertNull(screen(next));
    assertTrue(logs("GameHelper").contains("GameHelper: Notifying LISTENER of sign-in FAILURE"));

    next.signIn();
    IntentForResult again = screen(next);
    assertEquals(9001, again.requestCode);
    // An explicit signIn marks the attempt as user-initiated and resets the stored cancellations
    // to 0.
    assertTrue(next.gameHelper.m);
    assertEquals(0, next.gameHelper.c());
    answer(next, again, -1);
    assertTrue(next.isSignedIn());
  }

  @Test
  public void stopDisconnects() {
    answer(launcher, screen(launcher), -1);
    // Stopping the activity after pausing it must drop the connection.
    device.controller.pause().stop();
    assertFalse(launcher.isSignedIn());
  }

  @Test
  public void leaderboardAndAchievementsSignInFirst() {
    answer(launcher, screen(launcher), 0);
    // While signed out, each games screen first asks for sign-in, and a cancel does not stop the
    // next request from asking again.
    launcher.showLeaderboard();
    IntentForResult first = screen(launcher);
    assertEquals(9001, first.requestCode);
    answer(launcher, first, 0);
    launcher.showAchievements();
    IntentForResult signIn = screen(launcher);
    assertEquals(9001, signIn.requestCode);

    answer(launcher, signIn, -1);
    launcher.showLeaderboard();
    IntentForResult board = screen(launcher);
    // Once signed in, the same calls open the games screens with request code 1, and the
    // leaderboard screen carries its id as an extra.
    assertEquals(1, board.requestCode);
    assertEquals(b_2.ACTION_LEADERBOARD, board.intent.getAction());
    assertEquals("leaderboard_high_scores", board.intent.getStringExtra(b_2.EXTRA_LEADERBOARD_ID));
    launcher.showAchievements();
    IntentForResult achievements = screen(launcher);
    assertEquals(1, achievements.requestCode);
    assertEquals(b_2.ACTION_ACHIEVEMENTS, achievements.intent.getAction());
  }

  @Test
  public void scoresAndAchievementsReachTheServerOnlyWhenSignedIn() throws Exception {
    l server = signedInServer(launcher);
    launcher.submitScore(42);
    // Eight ids, 0 to 7; the await expects six distinct achievement names and one best score.
    for (int id = 0; id <= 7; id++) {
      launcher.unlockAchievement(id);
    }
    await(() -> server.unlocked.size() == 6 && server.bestScores.size() == 1);
    assertEquals(Long.valueOf(42), server.bestScores.get("leaderboard_high_scores"));
    assertEquals(new HashSet<>(Arrays.asList("achievement_3_hit_combo", "achievement_rookie", "achievement_sharpshooter",
        "achievement_sniper", "achievement_elite", "achievement_bullseye")), server.unlocked);

    // Signs out through a 10001 result; the log size is the baseline, and 100 ms later no new
    // GamesServer entry may appear.
    launcher.onActivityResult(1, 10001, null);
    int sent = logs("GamesServer").size();
    launcher.submitScore(99);
    launcher.unlockAchievement(1);
    Thread.sleep(100);
    assertEquals(sent, logs("GamesServer").size());
  }

  @Test
  public void analyticsHitsCarryTheTasksFields() throws Exception {
    launcher.trackEvent("Menu", "Selected", "Rate");
    // Worked example: trackGameOver(5, 3, 60L, 9) shows up as &cd1=5, &cm1=3.0, &cm2=60.0 and
    // &cd3=9.
    launcher.trackGameOver(5, 3, 60L, 9);
    // false appears as &cd2=off.
    launcher.trackSettingsChange(false);
    await(() -> logs("Analytics").size() == 3);
    List<String> hits = logs("Analytics");
    assertTrue(hits.contains("hit {&ea=Selected, &ec=Menu, &el=Rate, &t=event}"));
    assertTrue(hits.contains("hit {&cd1=5, &cd3=9, &cm1=3.0, &cm2=60.0, &ea=game_over, &ec=game_stats, &t=event}"));
    assertTrue(hits.contains("hit {&cd2=off, &ea=change_settings, &ec=settings, &t=event}"));
  }

  @Test
  public void linksOpenFacebookWebPageAndStorePage() {
    launcher.openFacebookPage();
    assertEquals("https://www.facebook.com/examplegame/", shadowOf(launcher).getNextStartedActivity().getDataString());
    launcher.openStorePage();
    assertEquals("market://details?id=powerup.orbitron.android", shadowOf(launcher).getNextStartedActivity().getDataString());
  }

  private AlertDialog rateDialogAfterLaunches(int launches, long installedDaysAgo) {
    launches(launches);
    // A positive age backdates the install date by days times 86,400,000 ms (eight days is
    // 691,200,000 ms) and then records one more launch, leaving the count at launches plus one.
    if (installedDaysAgo > 0) {
      RateHelper.prefs.putLong("rta_install_date", System.currentTimeMillis() - installedDaysAgo * 86_400_000L);
      RateHelper.prefs.flush();
      RateHelper.recordLaunch();
    }
    // Reset so getLatestAlertDialog stays null unless this showRateDialog call opens a dialog.
    ShadowAlertDialog.reset();
    launcher.showRateDialog();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void eachStartCountsALaunch() {
    // Read after the launch in @Before, so a second launch must add exactly one.
    int launches = RateHelper.prefs.getInteger("rta_launch_times");
    Device.launch();
    assertEquals(launches + 1, RateHelper.prefs.getInteger("rta_launch_times"));
  }

  @Test
  public void rateDialogIsDueFromTheTenthLaunchOrAWeekAfterInstall() {
    // Nine launches and a six-day-old install are both too early; eight days or ten launches are
    // enough.
    assertNull(rateDialogAfterLaunches(9, 0));
    assertNull(rateDialogAfterLaunches(0, 6));
    assertTrue(rateDialogAfterLaunches(0, 8).isShowing());
    AlertDialog dialog = rateDialogAfterLaunches(10, 0);
    assertTrue(dialog.isShowing());
    assertEquals("Enjoying Orbitron?", shadowOf(dialog).getTitle().toString());

    // The positive button opens the store page and also opts out, as RateAppListener does.
    click(dialog, DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=powerup.orbitron.android", shadowOf(launcher).getNextStartedActivity().getDataString());
    assertNoDialogOnNextLaunch();
  }

  private void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // Idling the main looper runs the work the click posted before the test checks prefs.
    ShadowLooper.idleMainLooper();
  }

  private void assertNoDialogOnNextLaunch() {
    // One more launch keeps the count past ten, so only the opt-out can keep the dialog away.
    RateHelper.recordLaunch();
    ShadowAlertDialog.reset();
    launcher.showRateDialog();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void laterAndCancelClearTheCountersAndNoOptsOut() {
    // Later removes the launch count, a cancel removes the install date, and only the negative
    // button stores the opt-out.
    click(rateDialogAfterLaunches(10, 0), DialogInterface.BUTTON_NEUTRAL);
    assertFalse(RateHelper.prefs.contains("rta_launch_times"));
    rateDialogAfterLaunches(10, 0).cancel();
    ShadowLooper.idleMainLooper();
    assertFalse(RateHelper.prefs.contains("rta_install_date"));

    click(rateDialogAfterLaunches(10, 0), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(RateHelper.prefs.getBoolean("rta_opt_out"));
    assertNoDialogOnNextLaunch();
  }
}
