/*
 * Drives AndroidLauncher under Robolectric as a phone would: launch builds the activity and
 * creates and sizes its surface, frames advances the main looper and draws each frame with a 1/60
 * s delta, and tap sends a down touch and an up touch, each followed by a frame. describe prints
 * the visible labels, the ship and enemy angles, the menu, the sound setting, any rate dialog and
 * the opened screens.
 */
package powerup.orbitron;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Device stand-in: Robolectric hosts AndroidLauncher, and this plays the GL render thread (the
 * surface created, sized 480 by 800 and drawn frame after frame, each 1/60 s of game and Android
 * time) and the touch screen. Run as the start command, it plays the steps given in -Dsteps.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
  public static final int WIDTH = 480;
  public static final int HEIGHT = 800;
  private static final long FRAME_NANOS = 1_000_000_000L / 60;
  /**
   * Answers every GL10 call with no GPU behind it: glGetString reports "OpenGL ES 2.0" for
   * GL_VERSION and an empty string for other names, and other methods give false, 0 or null, where
   * a real driver returns its own values.
   */
  private static final GL10 GL = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] {GL10.class},
      (proxy, method, args) -> {
        if (method.getName().equals("glGetString")) {
          return ((Integer) args[0]) == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
        }
        Class<?> type = method.getReturnType();
        return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
      });

  public ActivityController<AndroidLauncher> controller;
  public AndroidLauncher launcher;
  public AndroidGraphics graphics;
  private ShadowActivity.IntentForResult lastForResult;

  /** Starts the app as Android would, with its surface created, sized and drawn once. */
  public static Device launch() {
    Device device = new Device();
    device.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    device.launcher = device.controller.get();
    device.graphics = (AndroidGraphics) device.launcher.getGraphics();
    device.graphics.onSurfaceCreated(GL, null);
    device.graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
    device.frames(1);
    return device;
  }

  public GameApp game() {
    return (GameApp) launcher.getApplicationListener();
  }

  public void frames(int count) {
    try {
      Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
      lastFrameTime.setAccessible(true);
      for (int i = 0; i < count; i++) {
        ShadowLooper.idleMainLooper(FRAME_NANOS, java.util.concurrent.TimeUnit.NANOSECONDS);
        lastFrameTime.setLong(graphics, System.nanoTime() - FRAME_NANOS);
        graphics.onDrawFrame(GL);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public void waitSeconds(float seconds) {
    frames(Math.round(seconds * 60));
  }

  /** A finger down and up at a point of the screen, in pixels from the top left. */
  public void tap(float x, float y) {
    long now = SystemClock.uptimeMillis();
    touch(now, MotionEvent.ACTION_DOWN, x, y);
    frames(1);
    touch(now, MotionEvent.ACTION_UP, x, y);
    frames(1);
  }

  private void touch(long downTime, int action, float x, float y) {
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    graphics.getView().dispatchTouchEvent(event);
    event.recycle();
  }

  /** Answers the screen last started for a result, OK (-1) or cancel (0). */
  public void answer(int resultCode) {
    describeScreens(new StringBuilder());
    shadowOf(launcher).receiveResult(lastForResult.intent, resultCode, null);
  }

  /** What the screen shows. */
  public String describe() {
    StringBuilder out = new StringBuilder();
    labels(game().gameStage.getRoot(), out);
    out.append(String.format(Locale.ROOT, "ship %.0f°, enemies at", game().gameStage.ship.orbitPosition.x));
    enemies(game().gameStage.getRoot(), out);
    out.append(game().paused ? ", menu open" : ", menu closed");
    out.append(", sound ").append(game().menuStage.soundButton.isChecked() ? "on" : "off");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog != null && dialog.isShowing()) {
      out.append("\ndialog: ").append(shadowOf(dialog).getTitle()).append(" [Rate | Later | No, thanks]");
    }
    describeScreens(out);
    return out.toString();
  }

  private void describeScreens(StringBuilder out) {
    ShadowActivity activity = shadowOf(launcher);
    for (ShadowActivity.IntentForResult next; (next = activity.getNextStartedActivityForResult()) != null; ) {
      if (next.requestCode >= 0) {
        lastForResult = next;
      }
    }
    for (Intent next; (next = activity.getNextStartedActivity()) != null; ) {
      out.append("\nscreen opened: ").append(next.getAction()).append(next.getDataString() == null ? "" : " " + next.getDataString());
      if (lastForResult != null && lastForResult.intent == next) {
        out.append(" (for result ").append(lastForResult.requestCode).append(')');
      }
    }
  }

  private void labels(Actor actor, StringBuilder out) {
    if (!actor.isVisible() || actor.getColor().a <= 0) {
      return;
    }
    if (actor instanceof Label) {
      out.append('"').append(((Label) actor).getText()).append("\" ");
    } else if (actor instanceof Group) {
      if (actor.getParent() == game().gameStage.gameLayer) {
        out.append("[title] ");
      }
      for (Actor child : ((Group) actor).getChildren()) {
        labels(child, out);
      }
    }
  }

  private static void enemies(Actor actor, StringBuilder out) {
    if ("enemy".equals(actor.getName())) {
      out.append(String.format(Locale.ROOT, " %.0f°", (actor.getRotation() + 90) % 360));
    } else if (actor instanceof Group) {
      for (Actor child : ((Group) actor).getChildren()) {
        enemies(child, out);
      }
    }
  }

  /** The start command: plays the steps of -Dsteps, such as "tap 240 400, wait 2, ok, cancel". */
  @Test
  public void play() {
    Device device = launch();
    System.out.println("start\n" + device.describe());
    String steps = System.getProperty("steps", "");
    for (String step : steps.split(",")) {
      String[] words = step.trim().split("\\s+");
      switch (words[0]) {
        case "tap":
          device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
          break;
        case "wait":
          device.waitSeconds(Float.parseFloat(words[1]));
          break;
        case "ok":
          device.answer(-1);
          break;
        case "cancel":
          device.answer(0);
          break;
        default:
          continue;
      }
      System.out.println("\n> " + step.trim() + "\n" + device.describe());
    }
  }
}
