/*
 * Handles a press on the achievements button. A signed-in player gets the selection logged and the
 * achievements screen shown; anyone else is only asked to sign in.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class AchievementsListener extends ChangeListener {

  final MenuStage menu;

  AchievementsListener(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void changed(ChangeEvent event, Actor actor) {
    if (menu.game.platform.isSignedIn()) {
      menu.game.platform.trackEvent("Menu", "Selected", "Achievements");
      menu.game.platform.showAchievements();
    } else {
      // This branch tracks no event and opens no screen.
      menu.game.platform.signIn();
    }
  }
}
