package powerup.orbitron.menu;

//重置的闭包实现
/**
 * 当玩家输掉游戏时，重置游戏
 */
final class ResetRunnable implements Runnable {

  private final GameScreen stage;

  ResetRunnable(GameScreen stage) {
    this.stage = stage;
  }

  @Override public void run() {
    // Platform is told first; reset(false) then gives the new game a random colour.
    stage.game.platform.showRateDialog();
    // Reset the game and change its color
    stage.reset(false);
  }
}
