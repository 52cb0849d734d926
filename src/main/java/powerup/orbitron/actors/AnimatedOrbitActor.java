package powerup.orbitron.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import powerup.orbitron.GameApp;

public abstract class AnimatedOrbitActor extends Actor {
    private Animation animation;
    protected Sprite sprite;
    Vector2 orbitPosition;

    protected float stateTime;

    public AnimatedOrbitActor(final Animation animation) {
        this.animation = animation;
        this.sprite = new Sprite((TextureRegion) animation.getKeyFrame(this.stateTime));
        this.sprite.setOriginCenter();
    }

    /**
     * Places the actor at height 0, radius 100 from the world centre, the same result as
     * OrbitMath.getOrbitPosition with y 0.
     */
    public final void setOrbitAngle(final int angle) {
        this.orbitPosition = new Vector2(angle, 0.0f);
        final float centerX = GameApp.viewport.getWorldWidth() / 2.0f;
        final float centerY = GameApp.viewport.getWorldHeight() / 2.0f;
        final float radians = (float) Math.toRadians(this.orbitPosition.x);
        this.setX((float) (centerX + Math.cos(radians) * (this.orbitPosition.y + 100.0f)));
        this.setY((float) (centerY + Math.sin(radians) * (this.orbitPosition.y + 100.0f)));
        this.setRotation(this.orbitPosition.x - 90.0f);
        this.sprite.setRotation(this.getRotation());
        this.sprite.setCenter(this.getX(), this.getY());
    }

    /**
     * Resetting stateTime starts the new animation from its first frame.
     */
    public final void setAnimation(final Animation animation) {
        this.animation = animation;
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
     * moveTo actions set position through this overload, so the sprite follows them; the
     * two-argument setPosition does not move the sprite.
     */
    public void setPosition(final float x, final float y, final int alignment) {
        super.setPosition(x, y, alignment);
        this.sprite.setCenter(x, y);
    }

    /**
     * Keeps the sprite in step with scaleTo actions.
     */
    public void setScale(final float scaleX, final float scaleY) {
        super.setScale(scaleX, scaleY);
        this.sprite.setScale(scaleX, scaleY);
    }
}
