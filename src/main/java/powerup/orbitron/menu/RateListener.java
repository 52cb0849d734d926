/*
 * Logs a menu selection for rating, then asks the platform to open the store page. No sign-in is
 * checked before either step.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class RateListener extends ChangeListener {

  final MenuStage menu;

  RateListener(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void changed(ChangeEvent event, Actor actor) {
    menu.game.platform.trackEvent("Menu", "Selected", "Rate");
    menu.game.platform.openStorePage();
  }
}
