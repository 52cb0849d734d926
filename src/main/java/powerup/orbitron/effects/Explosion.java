package powerup.orbitron.effects;

import com.badlogic.gdx.Gdx;

/**
 * Explosion effects when an enemy is shot.
 *
 *
 * 敌人被击中时，会有爆炸效果
 */
public final class Explosion extends EffectPool {

    public Explosion() {
      // Images load from the particles folder; up to 36 free effects are kept.
      super(Gdx.files.internal("particles/explosion.p"), Gdx.files.internal("particles"), 36);
    }

}
