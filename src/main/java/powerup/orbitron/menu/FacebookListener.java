/*
 * Logs a menu selection for Facebook, then asks the platform to open the Facebook page. Unlike the
 * leaderboard and achievements buttons, it runs no sign-in check first.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class FacebookListener extends ChangeListener {

  final MenuStage menu;

  FacebookListener(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void changed(ChangeEvent event, Actor actor) {
    menu.game.platform.trackEvent("Menu", "Selected", "Facebook");
    menu.game.platform.openFacebookPage();
  }
}
