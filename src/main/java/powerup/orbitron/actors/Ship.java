package powerup.orbitron.actors;

import com.badlogic.gdx.math.Vector2;

import powerup.orbitron.GameApp;

/**
 * A ship which circles the planet. It moves faster as a player progresses in the game. Shoots
 * enemies when a player touches the screen.
 *
 *
 * 舰船，围绕着行星运动。随着玩家掌握后速度变得更快。当玩家触摸屏幕时射击敌人。
 */
public final class Ship extends OrbitActor {

  public float speed;

  public Ship() {
    super("ship.png");
  }

  @Override
  public void act(float delta) {
    super.act(delta);

    // Orbit angle drops by speed degrees per second and wraps with %, which keeps the sign, so x
    // can go negative.
    if (!GameApp.isIdle()) {
      // x方向移动
      float x = (orbitPosition.x - speed * delta) % 360;
      float y = orbitPosition.y;
      Vector2 newOrbitPosition = new Vector2(x, y);
      setOrbitPosition(newOrbitPosition);
    }

    if (GameApp.isRunning()) {
      // Speed grows by 0.05 per second while running; GameScreen.reset sets it back to 150.
      speed = (float) (speed + delta * 0.05);
    }
  }

}
