/*
 * Closes the menu overlay when the close button changes. Each menu actor fades to transparent over
 * 0.25 seconds on the fade curve. Only the background's fade is followed by a ResumeInputTask,
 * which unpauses the game, sends input to the game stage and shows its menu button.
 */
package powerup.orbitron.menu;

import static com.badlogic.gdx.math.Interpolation.fade;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class CloseListener extends ChangeListener {

  final MenuStage menu;

  CloseListener(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void changed(ChangeEvent event, Actor actor) {
    // The follow-up runs once, here and nowhere else. All fades start in the same frame with the
    // same length, so input returns as the last actors go transparent; the actors stay on the
    // stage at alpha 0.
    menu.background.addAction(sequence(fadeOut(0.25f, fade), run(new ResumeInputTask(menu))));
    menu.titleGroup.addAction(fadeOut(0.25f, fade));
    menu.closeButton.addAction(fadeOut(0.25f, fade));
    menu.facebookButton.addAction(fadeOut(0.25f, fade));
    menu.soundButton.addAction(fadeOut(0.25f, fade));
    menu.leaderboardButton.addAction(fadeOut(0.25f, fade));
    menu.achievementsButton.addAction(fadeOut(0.25f, fade));
    menu.rateButton.addAction(fadeOut(0.25f, fade));
  }
}
