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
    public final void setOrbitAngle(final int n) {
        this.orbitPosition = new Vector2((float) n, 0.0f);
        final float n2 = GameApp.viewport.getWorldWidth() / 2.0f;
        final float n3 = GameApp.viewport.getWorldHeight() / 2.0f;
        final float degrees = (float) Math.toRadians(this.orbitPosition.x);
        this.setX((float) (n2 + Math.cos(degrees) * (this.orbitPosition.y + 100.0f)));
        this.setY((float) (n3 + Math.sin(degrees) * (this.orbitPosition.y + 100.0f)));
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

    public void act(final float n) {
        super.act(n);
        this.stateTime += n;
    }

    public void draw(final Batch batch, final float n) {
        this.sprite.setRegion((TextureRegion) this.animation.getKeyFrame(this.stateTime));
        this.sprite.draw(batch, n);
    }

    /**
     * moveTo actions set position through this overload, so the sprite follows them; the
     * two-argument setPosition does not move the sprite.
     */
    public void setPosition(final float n, final float n2, final int n3) {
        super.setPosition(n, n2, n3);
        this.sprite.setCenter(n, n2);
    }

    /**
     * Keeps the sprite in step with scaleTo actions.
     */
    public void setScale(final float n, final float n2) {
        super.setScale(n, n2);
        this.sprite.setScale(n, n2);
    }
}
