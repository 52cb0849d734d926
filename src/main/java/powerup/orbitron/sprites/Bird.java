/*
 * Flapping bird sprite drawn centred on a random screen point, with frames a1f1 to a1f4 and back,
 * eight frames at 0.2 s, so one cycle takes 1.6 s.
 */
package powerup.orbitron.sprites;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class Bird extends AnimatedSprite {

  public Bird(TextureAtlas atlas) {
    Array<TextureRegion> regions = new Array<>(8);
    for (int i = 1; i <= 4; ++i) {
      regions.add(atlas.findRegion("a1f" + i));
    }
    for (int i = 4; i > 0; --i) {
      regions.add(atlas.findRegion("a1f" + i));
    }
    animation = new Animation(0.2f, regions);
  }

  public void randomize() {
    // Y is offset by 5, so it is at least 5.
    posX = (int) (Math.random() * Gdx.graphics.getWidth());
    posY = (int) (Math.random() * Gdx.graphics.getHeight()) + 5;
  }

  @Override
  public void render(Batch batch, float stateTime) {
    TextureRegion frame = (TextureRegion) animation.getKeyFrame(stateTime);
    // Half sizes use integer division, so centring rounds down to whole pixels.
    batch.draw(frame, posX - frame.getRegionWidth() / 2, posY - frame.getRegionHeight() / 2);
  }
}
