/*
 * Base for background animations: subclasses build the animation, place themselves in randomize,
 * and draw the frame for a given state time.
 */
package powerup.orbitron.sprites;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * 动画精灵
 */
public abstract class AnimatedSprite {
  public Animation animation;
  protected float posX;
  protected float posY;

  public abstract void render(Batch batch, float stateTime);
  public abstract void randomize();
  /**
   * True once state time passes the animation's full length.
   */
  public boolean isFinished(float stateTime) {
    return animation.isAnimationFinished(stateTime);
  }
}
