/*
 * Layers five background images, with the effect spawner placed between the third and fourth so
 * ambient effects pass behind the front two. Each act moves a point clockwise around a circle at
 * 50 degrees per second. draw offsets layers 1 to 4 by that point's world coordinates divided by a
 * different factor for each layer, and layer 0 stays fixed. setTint colours the five images but
 * not the spawner.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import powerup.orbitron.OrbitMath;

public final class ParallaxBackground extends Group {
    private Image layer0;
    private Image layer1;
    private Image layer2;
    private Image layer3;
    private Image layer4;

    private Vector2 screenOffset;
    private Vector2 orbitAngle;

    public ParallaxBackground(final EffectSpawner effectSpawner) {
        this.screenOffset = new Vector2(0.0f, 0.0f);
        // Angle 0 with height 100 puts the moving point 200 units from the world centre.
        this.orbitAngle = new Vector2(0.0f, 100.0f);
        this.layer0 = new Image(new Texture(Gdx.files.internal("bg0.png")));
        this.layer1 = new Image(new Texture(Gdx.files.internal("bg1.png")));
        this.layer2 = new Image(new Texture(Gdx.files.internal("bg2.png")));
        this.layer3 = new Image(new Texture(Gdx.files.internal("bg3.png")));
        this.layer4 = new Image(new Texture(Gdx.files.internal("bg4.png")));
        this.addActor(this.layer0);
        this.addActor(this.layer1);
        this.addActor(this.layer2);
        this.addActor(effectSpawner);
        this.addActor(this.layer3);
        this.addActor(this.layer4);
    }

    public final void setTint(final Color color) {
        this.layer0.setColor(color);
        this.layer1.setColor(color);
        this.layer2.setColor(color);
        this.layer3.setColor(color);
        this.layer4.setColor(color);
    }

    public final void act(final float delta) {
        super.act(delta);
        // Decreasing the angle moves clockwise. Example: at angle 0 in a 480x640 world the offset
        // is (440, 320).
        this.screenOffset = OrbitMath.getOrbitPosition(this.orbitAngle = new Vector2(this.orbitAngle.x - 50.0f * delta, this.orbitAngle.y)).cpy();
    }

    public final void draw(final Batch batch, final float parentAlpha) {
        // Uses the point's absolute coordinates, not its distance from the centre. Example: with
        // (440, 320), layer 1 sits at about (-4.9, 3.6) and layer 3 at (-22, -2.5).
        this.layer1.setX(this.screenOffset.x / -90.0f);
        this.layer1.setY(this.screenOffset.y / 90.0f);
        this.layer2.setX(this.screenOffset.x / 60.0f);
        this.layer2.setY(this.screenOffset.y / 50.0f);
        this.layer3.setX(this.screenOffset.x / -20.0f);
        this.layer3.setY(this.screenOffset.y / -130.0f);
        // Layer 4 also has a fixed 170-unit shift left. With an x of 440 it sits at -174.
        this.layer4.setX(this.screenOffset.x / -110.0f - 170.0f);
        this.layer4.setY(this.screenOffset.y / -200.0f);
        // Positions are set before the children draw, so they use this frame's offset.
        super.draw(batch, parentAlpha);
    }
}
