/*
 * Huge explosion pool, loaded from huge_explosion.p, keeping up to 36 freed effects.
 */
package powerup.orbitron.effects;

import com.badlogic.gdx.Gdx;

/**
 * Huge explosion effect.
 *
 *
 * 巨大的爆炸效果。
 */
public final class HugeExplosion extends EffectPool {

  public HugeExplosion() {
    super(Gdx.files.internal("particles/huge_explosion.p"), Gdx.files.internal("particles"), 36);
  }
}
