/*
 * Robolectric tests of play as a user sees it, driven through Device taps and 1/60 s frames.
 * Results are checked on GameScreen state, stored preferences and the describe text, and platform
 * calls through the PlatformTest helpers. Angles are compared in orbit degrees: angle turns an
 * enemy's rotation into its orbit angle, diff gives the shortest distance around the circle, and
 * aim predicts where the next frame's shot goes. fireAt steps frames until aim is within 3 degrees
 * of a target, and miss until aim is 40 degrees from every enemy; each then taps the screen centre
 * and waits 0.3 s for the shot.
 */
package powerup.orbitron.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static powerup.orbitron.PlatformTest.answer;
import static powerup.orbitron.PlatformTest.await;
import static powerup.orbitron.PlatformTest.launches;
import static powerup.orbitron.PlatformTest.logs;
import static powerup.orbitron.PlatformTest.screen;
import static powerup.orbitron.PlatformTest.signedInServer;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.games.internal.b_2;
import com.google.android.gms.games.internal.l;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import powerup.orbitron.AudioSettings;
import powerup.orbitron.Device;
import powerup.orbitron.GameApp;
import powerup.orbitron.actors.Enemy;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
  private Device device;

  @Before
  public void launch() {
    // Committed synchronously before launch, so the game starts with a stored best of 7.
    prefs().edit().putInt("highscore", 7).commit();
    device = Device.launch();
  }

  private static SharedPreferences prefs() {
    // The game's preferences file, opened in mode 0, which is private to the app.
    return RuntimeEnvironment.getApplication().getSharedPreferences("powerup.orbitron", 0);
  }

  private GameScreen stage() {
    return device.game().gameStage;
  }

  private Array<Enemy> enemies() {
    return stage().planet.getEnemies();
  }

  private static float angle(Enemy enemy) {
    // The +90 undoes the -90 of setOrbitAngle, and adding 360 before % 360 keeps the result
    // between 0 and 360 for rotations down to -450; a rotation of -120 gives 330.
    return (enemy.getRotation() + 90 + 360) % 360;
  }

  private static float diff(float a, float b) {
    // Shortest way round: for 350 and 10, 340 % 360 is 340, and min(340, 20) gives 20.
    float d = Math.abs(a - b) % 360;
    return Math.min(d, 360 - d);
  }

  /** Where the next frame's shot goes: the ship moves 2.5 degrees a frame. */
  private float aim() {
    return stage().ship.orbitPosition.x - 2.5f;
  }

  private void fireAt(float angle) {
    // At most 200 frames, about 3.3 s of play; after that it taps wherever the ship is.
    for (int i = 0; i < 200 && diff(aim(), angle) > 3; i++) {
      device.frames(1);
    }
    device.tap(240, 400);
    // Eighteen frames for the shot to travel and its hit to be counted.
    device.waitSeconds(0.3f);
  }

  private boolean clearOfEnemies(float angle) {
    for (Enemy enemy : enemies()) {
      if (diff(angle, angle(enemy)) < 40) {
        return false;
      }
    }
    return true;
  }

  private void miss() {
    for (int i = 0; i < 200 && !clearOfEnemies(aim()); i++) {
      device.frames(1);
    }
    device.tap(240, 400);
    device.waitSeconds(0.3f);
  }

  @Test
  public void startShowsScoreTitleHintAndOneEnemyOppositeTheCirclingShip() {
    assertTrue(device.describe().startsWith("\"0\" [title] \"Tap to fire\" ship"));
    assertEquals(7, stage().scoreboard.bestScore);
    assertEquals(1, enemies().size);
    // The first enemy starts at least 80 degrees from the ship.
    assertTrue(diff(stage().ship.orbitPosition.x, angle(enemies().first())) >= 80);
    float ship = stage().ship.orbitPosition.x;
    device.frames(10);
    // Ten frames at 2.5 degrees each move the ship 25 degrees, within half a degree.
    assertEquals(25, diff(ship, stage().ship.orbitPosition.x), 0.5f);
  }

  @Test
  public void aShotThatReachesAnEnemyScoresAndSavesTheBest() {
    // The best is reset to 0 and the app relaunched, so one hit makes a new best of 1.
    prefs().edit().putInt("highscore", 0).commit();
    device = Device.launch();
    Enemy enemy = enemies().first();
    fireAt(angle(enemy));
    assertTrue(GameApp.isRunning());
    assertEquals(1, stage().scoreboard.getScore());
    assertFalse(enemies().contains(enemy, true));
    assertEquals(1, prefs().getInt("highscore", 0));
    // Once running, the title and hint are gone and the best label shows.
    assertTrue(device.describe().startsWith("\"1\" \"BEST: 1\" ship"));
  }

  @Test
  public void enemiesSpawnOppositeTheShipFasterAndExplodeToEndTheRun() {
    fireAt(angle(enemies().first()));
    Array<Enemy> seen = new Array<>();
    for (int frame = 0; frame < 200; frame++) {
      device.frames(1);
      for (Enemy enemy : enemies()) {
        if (!seen.contains(enemy, true)) {
          seen.add(enemy);
          // Each enemy is checked on the first frame it appears, while it is still at its spawn
          // point.
          assertTrue(diff(stage().ship.orbitPosition.x, angle(enemy)) >= 80);
        }
      }
    }
    assertTrue(seen.size >= 3);
    // About 3.3 s of running have shortened the spawn interval below 1.5 s.
    assertTrue(stage().planet.spawnInterval < 1.5f);
    assertTrue(GameApp.isRunning());

    // With no more shots, an enemy explodes within 3.5 s and the run ends in the idle mode.
    device.waitSeconds(3.5f);
    assertTrue(GameApp.isIdle());
    assertTrue(device.describe().contains("\"Game Over\""));
  }

  @Test
  public void gameOverSubmitsTheScoreUnlocksWhatTheRunEarnedAndReportsIt() throws Exception {
    l server = signedInServer(device.launcher);
    // Two more enemies are spawned and all three are set to one angle, so a single shot hits all
    // three and moves the score from 22 to 25.
    stage().planet.spawnEnemy();
    stage().planet.spawnEnemy();
    device.waitSeconds(0.3f);
    int target = (int) angle(enemies().first());
    for (Enemy enemy : enemies()) {
      enemy.setOrbitAngle(target);
    }
    stage().scoreboard.setScore(22);
    fireAt(target);
    assertEquals(25, stage().scoreboard.getScore());

    // A shot clear of every enemy ends the run.
    miss();
    assertTrue(GameApp.isIdle());
    assertTrue(device.describe().contains("\"Game Over\""));
    await(() -> server.unlocked.size() == 2);
    assertEquals(new HashSet<>(Arrays.asList("achievement_3_hit_combo", "achievement_rookie")), server.unlocked);
    assertEquals(Long.valueOf(25), server.bestScores.get("leaderboard_high_scores"));
    // The game-over hit carries the final score as &cd1.
    await(() -> logs("Analytics").stream().anyMatch(hit -> hit.contains("&cd1=25") && hit.contains("&ea=game_over")));
  }

  @Test
  public void aTapMoreThanASecondAfterGameOverResetsAndPromptsForARating() {
    fireAt(angle(enemies().first()));
    miss();
    // Ten launches make the rate dialog due, and the reset keeps only dialogs opened after this
    // point.
    launches(10);
    ShadowAlertDialog.reset();

    // Less than a second after game over, a tap leaves the mode idle.
    device.tap(240, 400);
    device.waitSeconds(0.5f);
    assertTrue(GameApp.isIdle());

    device.waitSeconds(1);
    // More than a second after game over, a tap resets to the initial mode, with one enemy and the
    // rate dialog shown.
    device.tap(240, 400);
    device.waitSeconds(0.5f);
    assertFalse(GameApp.isIdle() || GameApp.isRunning());
    assertTrue(device.describe().startsWith("\"0\" [title] \"Tap to fire\" ship"));
    assertEquals(1, enemies().size);
    assertNotEquals(Color.WHITE, stage().planet.getChildren().first().getColor());
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  @Test
  public void menuPausesTheGameAndCloseResumesIt() {
    GameApp game = device.game();
    // The menu button near the top right pauses the game and hands input to the menu stage.
    device.tap(438, 42);
    assertTrue(game.paused);
    assertSame(game.menuStage, Gdx.input.getInputProcessor());
    assertFalse(stage().menuButton.isVisible());
    float ship = stage().ship.orbitPosition.x;
    device.waitSeconds(0.3f);
    // While paused, no frame moves the ship.
    assertEquals(ship, stage().ship.orbitPosition.x, 0);
    // The menu background fades to 0.75 alpha when open and back to 0 when closed.
    assertEquals(0.75f, game.menuStage.background.getColor().a, 0.01f);

    device.tap(436, 40);
    device.waitSeconds(0.3f);
    assertFalse(game.paused);
    assertSame(stage(), Gdx.input.getInputProcessor());
    assertTrue(stage().menuButton.isVisible());
    assertEquals(0, game.menuStage.background.getColor().a, 0.01f);
  }

  @Test
  public void soundButtonTurnsSoundOffAndOnSavedAcrossStarts() throws Exception {
    device.tap(438, 42);
    // The sound button at 240, 272 stores the setting under sound and reports &cd2=off.
    device.tap(240, 272);
    assertFalse(AudioSettings.soundEnabled);
    assertFalse(prefs().getBoolean("sound", true));
    await(() -> logs("Analytics").stream().anyMatch(hit -> hit.contains("&cd2=off")));

    // A new launch reads the stored setting, so the button starts unchecked and one tap turns
    // sound back on.
    device = Device.launch();
    assertFalse(device.game().menuStage.soundButton.isChecked());
    device.tap(438, 42);
    device.tap(240, 272);
    assertTrue(AudioSettings.soundEnabled);
    assertTrue(prefs().getBoolean("sound", false));
  }

  @Test
  public void menuButtonsReachThePlatformWithTheirHits() throws Exception {
    // Cancelling the first sign-in leaves the app signed out, so the leaderboard button must ask
    // again.
    answer(device.launcher, screen(device.launcher), 0);
    device.tap(438, 42);
    device.tap(360, 400);
    IntentForResult signIn = screen(device.launcher);
    assertEquals(9001, signIn.requestCode);
    answer(device.launcher, signIn, -1);

    // Menu buttons: leaderboard at 360, 400, achievements at 120, 400, Facebook at 120, 533 and
    // Rate at 360, 533.
    device.tap(360, 400);
    assertEquals(b_2.ACTION_LEADERBOARD, screen(device.launcher).intent.getAction());
    device.tap(120, 400);
    assertEquals(b_2.ACTION_ACHIEVEMENTS, screen(device.launcher).intent.getAction());
    // Cleared so getNextStartedActivity returns the link intents rather than the earlier screens.
    shadowOf(device.launcher).clearNextStartedActivities();
    device.tap(120, 533);
    assertEquals("https://www.facebook.com/examplegame/", shadowOf(device.launcher).getNextStartedActivity().getDataString());
    device.tap(360, 533);
    assertEquals("market://details?id=powerup.orbitron.android", shadowOf(device.launcher).getNextStartedActivity().getDataString());
    // Each button also sends an analytics hit labelled with its name.
    for (String label : new String[] {"Leaderboard", "Achievements", "Facebook", "Rate"}) {
      await(() -> logs("Analytics").stream().anyMatch(hit -> hit.contains("&el=" + label)));
    }
  }
}
