/*
 * Wraps a ParticleEffect as an actor. act keeps the effect at the actor's centre in stage
 * coordinates, advances it, and lowers fade once the "bomb" emitter has run for 250 ms. When the
 * effect completes, act disposes it and queues removal. setRotation re-aims every emitter's angle
 * range around the given rotation, and GameApp reads fade to size this effect's light.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.ScaledNumericValue;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

public final class ExplosionEffect extends Actor {
    Vector2 center;
    /**
     * Starts at 1 and drops by delta each second after the 250 ms mark, so it reaches 0 about a
     * second later, possibly ending slightly below zero.
     */
    public float fade;
    public ParticleEffect particles;

    public ExplosionEffect(final ParticleEffect particles) {
        this.center = new Vector2();
        this.fade = 1.0f;
        this.particles = particles;
    }

    public final void act(final float delta) {
        super.act(delta);
        this.center.set(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        // The particles are drawn in stage space, so the local centre is converted before
        // positioning them.
        this.localToStageCoordinates(this.center);
        this.particles.setPosition(this.center.x, this.center.y);
        this.particles.update(delta);
        final ParticleEmitter emitter = this.particles.findEmitter("bomb");
        if (emitter != null && emitter.durationTimer >= 250.0f && this.fade > 0.0f) {
            this.fade -= delta;
        }
        if (this.particles.isComplete()) {
            this.particles.dispose();
            // Removal goes through the action queue, so it takes effect on a later act rather than
            // right away.
            this.addAction(Actions.removeActor());
        }
    }

    public final void draw(final Batch batch, final float parentAlpha) {
        // Ignores parentAlpha and the actor transform; the position set in act alone places the
        // particles.
        this.particles.draw(batch);
    }

    public final void setRotation(final float rotation) {
        super.setRotation(rotation);
        final Array<ParticleEmitter> emitters = this.particles.getEmitters();
        for (int i = 0; i < emitters.size; ++i) {
            final ScaledNumericValue angle = emitters.get(i).getAngle();
            final float highHalf = (angle.getHighMax() - angle.getHighMin()) / 2.0f;
            // Keeps each range's width but centres it on the rotation. Example: high min -30 and
            // max 30 with rotation 90 give 120 and 60, a 60-degree spread about 90. Later calls
            // recompute the half from the new min and max and keep the same spread.
            angle.setHigh(rotation + highHalf, rotation - highHalf);
            final float lowHalf = (angle.getLowMax() - angle.getLowMin()) / 2.0f;
            angle.setLow(rotation + lowHalf, rotation - lowHalf);
        }
    }
}
