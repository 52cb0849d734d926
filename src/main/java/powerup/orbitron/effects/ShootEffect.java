package powerup.orbitron.effects;

import com.badlogic.gdx.Gdx;

/**
 * Simple particle effect for ship shoot.
 *
 *
 * 飞船射击的粒子效果。
 */
public final class ShootEffect extends EffectPool {

  public ShootEffect() {
    // Shots keep at most four free effects for reuse.
    super(Gdx.files.internal("particles/shoot.p"), Gdx.files.internal("particles"), 4);
  }
}
