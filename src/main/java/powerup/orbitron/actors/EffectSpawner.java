/*
 * Runs at most one ambient effect at a time. act starts a Comet or a Bird after more than a second
 * with no effect running, and resets elapsed when it does. draw renders the effect with the time
 * since it started and drops it once it reports finished.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

import powerup.orbitron.sprites.AnimatedSprite;
import powerup.orbitron.sprites.Bird;
import powerup.orbitron.sprites.Comet;

public final class EffectSpawner extends Actor {
    private final TextureAtlas atlas;
    private float elapsed;
    private AnimatedSprite effect;
    private Random random;

    public EffectSpawner(final TextureAtlas atlas) {
        this.random = new Random();
        this.atlas = atlas;
    }

    public final void act(final float delta) {
        super.act(delta);
        this.elapsed += delta;
        if (this.elapsed > 1.0f && this.effect == null) {
            this.elapsed = 0.0f;
            // nextInt(100) returns 0 to 99, so only 91 to 99 pick a Comet, about a 9% chance.
            this.effect = ((this.random.nextInt(100) > 90) ? new Comet(this.atlas) : new Bird(this.atlas));
            this.effect.randomize();
        }
    }

    public final void draw(final Batch batch, final float parentAlpha) {
        if (this.effect != null) {
            // elapsed is not reset when the effect ends, so if the effect ran over a second, the
            // next one starts on the very next act.
            if (this.effect.isFinished(this.elapsed)) {
                this.effect = null;
                return;
            }
            this.effect.render(batch, this.elapsed);
        }
    }
}
