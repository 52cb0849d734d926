package powerup.orbitron.menu;

import com.badlogic.gdx.Gdx;

import powerup.orbitron.GameApp;

/**
 * Runs when the menu's background fade finishes.
 */
final class ResumeInputTask implements Runnable {

  final MenuStage menu;

  ResumeInputTask(final MenuStage menu) {
    this.menu = menu;
  }

  @Override
  public final void run() {
    GameApp game = menu.game;
    // Unpauses the game, sends input to the game stage and shows its menu button again.
    game.paused = false;
    Gdx.input.setInputProcessor(game.gameStage);
    game.gameStage.menuButton.setVisible(true);
  }
}
