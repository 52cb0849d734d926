/*
 * Handles a press on the leaderboard button. A signed-in player gets the selection logged and the
 * leaderboard shown; otherwise the platform is only asked to sign in.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class LeaderboardListener extends ChangeListener {

  final MenuStage menu;

  LeaderboardListener(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void changed(ChangeEvent event, Actor actor) {
    if (menu.game.platform.isSignedIn()) {
      menu.game.platform.trackEvent("Menu", "Selected", "Leaderboard");
      menu.game.platform.showLeaderboard();
    } else {
      // No event is tracked on this path, and the leaderboard is not opened.
      menu.game.platform.signIn();
    }
  }
}
