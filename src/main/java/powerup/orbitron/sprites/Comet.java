/*
 * Comet sprite that crosses the screen left to right at a random height, using one looping frame.
 */
package powerup.orbitron.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class Comet extends AnimatedSprite {

  public Comet(TextureAtlas atlas) {
    Array<TextureRegion> regions = new Array<>(3);
    regions.add(atlas.findRegion("a3f1"));
    animation = new Animation(0.25f, regions, Animation.PlayMode.LOOP);
  }

  public void randomize() {
    posY = (int) (Math.random() * Gdx.graphics.getHeight()) + 5;
  }

  @Override
  public void render(Batch batch, float stateTime) {
    TextureRegion frame = (TextureRegion) animation.getKeyFrame(stateTime);
    // X grows with state time; at 0.5 the comet is mid-screen, at 1 at the right edge.
    batch.draw(frame, stateTime * Gdx.graphics.getWidth(), posY);
  }

  @Override
  public boolean isFinished(float stateTime) {
    // Done once state time passes 1, when the comet has reached the screen width.
    return stateTime > 1;
  }
}
