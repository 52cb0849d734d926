/*
 * Loads one particle effect template from a file and hands out pooled copies of it, each wrapped
 * in a new ExplosionEffect placed at a given point and rotation. Subclasses choose the particle
 * file, image folder and the most freed effects the pool keeps.
 */
package powerup.orbitron.effects;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;

import powerup.orbitron.actors.ExplosionEffect;

/**
 * Pool effects for a better performance
 *
 *
 * 针对高性能的池
 */
public abstract class EffectPool {

  private ParticleEffectPool pool;
  private ParticleEffect effect;

  protected EffectPool(FileHandle particleFile, FileHandle imageDir, int maxObjects) {
    effect = new ParticleEffect();
    effect.load(particleFile, imageDir);
    // Initial capacity 1; obtain builds a fresh copy of the template whenever the pool is empty.
    pool = new ParticleEffectPool(effect, 1, maxObjects);
  }

  public final ExplosionEffect spawn(float x, float y, float rotation) {
    PooledEffect effect = pool.obtain();

    ExplosionEffect explosionEffect = new ExplosionEffect(effect);
    explosionEffect.setPosition(x, y);
    explosionEffect.setRotation(rotation);
    return explosionEffect;
  }

  /**
   * Call once, after pooled effects are no longer drawn.
   */
  public final void dispose() {
    // The template loaded the textures, so it is the one that releases them.
    effect.dispose();
  }
}
