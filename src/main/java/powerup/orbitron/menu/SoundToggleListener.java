/*
 * Persists the sound toggle and reports it to the platform. The button's checked state is taken as
 * the new sound-enabled value.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class SoundToggleListener extends ChangeListener {

  final MenuStage menu;

  SoundToggleListener(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void changed(ChangeEvent event, Actor actor) {
    // The checked state has already flipped when changed runs, so true means the player just
    // switched sound on.
    boolean checked = ((Button) actor).isChecked();
    menu.saveSound(checked);
    menu.game.platform.trackSettingsChange(checked);
  }
}
