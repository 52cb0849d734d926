/*
 * Base actor that draws an Animation through one Sprite kept in step with the actor. act advances
 * stateTime, and draw picks the key frame for that time. The position and scale overrides copy
 * their values into the sprite. setOrbitAngle places the actor on the orbit circle through
 * OrbitMath, facing away from the centre.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import powerup.orbitron.OrbitMath;

public abstract class AnimatedOrbitActor extends Actor {
    private Animation animation;
    protected Sprite sprite;
    /**
     * Null until setOrbitAngle runs; x is the angle in degrees and y the height above the base
     * radius.
     */
    Vector2 orbitPosition;

    protected float stateTime;

    public AnimatedOrbitActor(final Animation animation) {
        this.animation = animation;
        // The first key frame only sizes the sprite so that setOriginCenter can make rotation and
        // scale pivot about its middle.
        this.sprite = new Sprite((TextureRegion) animation.getKeyFrame(this.stateTime));
        this.sprite.setOriginCenter();
    }

    /**
     * Places the actor at height 0, radius 100 from the world centre.
     */
    public final void setOrbitAngle(final int angle) {
        this.orbitPosition = new Vector2(angle, 0.0f);
        final Vector2 position = OrbitMath.getOrbitPosition(this.orbitPosition);
        this.setX(position.x);
        this.setY(position.y);
        // Subtracting 90 turns the sprite's up direction outward. Example: angle 0, on the right
        // of the centre, gives rotation -90.
        this.setRotation(this.orbitPosition.x - 90.0f);
        this.sprite.setRotation(this.getRotation());
        // setX and setY do not update the sprite, so it is centred here by hand; the actor's x and
        // y mark the sprite centre.
        this.sprite.setCenter(this.getX(), this.getY());
    }

    public final void setAnimation(final Animation animation) {
        this.animation = animation;
        // Restarts at the first frame of the new animation.
        this.stateTime = 0.0f;
    }

    public void act(final float delta) {
        super.act(delta);
        this.stateTime += delta;
    }

    public void draw(final Batch batch, final float parentAlpha) {
        this.sprite.setRegion((TextureRegion) this.animation.getKeyFrame(this.stateTime));
        this.sprite.draw(batch, parentAlpha);
    }

    /**
     * MoveTo actions go through this three-argument overload, so moving actors keep the sprite
     * centred on the new point.
     */
    public void setPosition(final float x, final float y, final int alignment) {
        super.setPosition(x, y, alignment);
        this.sprite.setCenter(x, y);
    }

    public void setScale(final float scaleX, final float scaleY) {
        super.setScale(scaleX, scaleY);
        // Keeps the sprite's scale equal to the actor's, so scaleTo actions show on screen.
        this.sprite.setScale(scaleX, scaleY);
    }
}
