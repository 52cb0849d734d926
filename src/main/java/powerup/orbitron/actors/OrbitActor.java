/*
 * Base actor with one static sprite loaded from a texture path. setOrbitPosition wraps the angle,
 * converts the orbit coordinate to a world point through OrbitMath, rotates the sprite to the
 * angle, and centres the sprite on the actor.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import powerup.orbitron.OrbitMath;

public abstract class OrbitActor extends Actor {
    public Vector2 orbitPosition;
    private Sprite sprite;

    public OrbitActor(final String texturePath) {
        this.sprite = new Sprite(new Texture(Gdx.files.internal(texturePath)));
        this.sprite.setOriginCenter();
    }

    public final void setOrbitPosition(final Vector2 vector2) {
        float x;
        // Wraps only once: 370 becomes 10 and -20 becomes 340, but 800 becomes 440.
        if (vector2.x > 360.0f) {
            x = vector2.x - 360.0f;
        } else if (vector2.x < 0.0f) {
            x = vector2.x + 360.0f;
        } else {
            x = vector2.x;
        }
        this.orbitPosition = new Vector2(x, vector2.y);
        final Vector2 orbitPosition = OrbitMath.getOrbitPosition(this.orbitPosition);
        this.setPosition(orbitPosition.x, orbitPosition.y);
        // The rotation is the angle itself, with no -90 offset as in AnimatedOrbitActor, so the
        // sprite faces along the angle's direction.
        this.setRotation(this.orbitPosition.x);
        this.sprite.setRotation(this.getRotation());
        // The sprite is centred on the actor's x and y, so the actor's position marks the sprite
        // centre.
        this.sprite.setCenter(this.getX(), this.getY());
    }

    public void draw(final Batch batch, final float parentAlpha) {
        this.sprite.draw(batch, parentAlpha);
    }
}
