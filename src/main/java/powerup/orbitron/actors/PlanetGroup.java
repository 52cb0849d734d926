/*
 * Holds the planet image and the enemies. While the game runs, it spawns enemies into 36
 * ten-degree slots on the side of the orbit away from the ship, and the spawn interval shrinks
 * over time. While shakeTimer counts down, the group jitters its own position. The setPosition
 * override keeps the planet image at the world centre inside the group, so the shake offset moves
 * it around that point.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

import powerup.orbitron.AudioSettings;
import powerup.orbitron.GameApp;
import powerup.orbitron.OrbitMath;
import powerup.orbitron.menu.GameScreen;

public final class PlanetGroup extends Group {
    public float shakeTimer;
    /**
     * Keys are slot indexes 0 to 35; spawnEnemy picks only slots that are absent from this map.
     */
    public HashMap<Integer, Enemy> enemiesBySlot;
    /**
     * Starts at 1.5 seconds and falls by 0.02 per running second until it is no longer above 0.6,
     * which takes about 45 seconds.
     */
    public float spawnInterval;
    public float spawnTimer;
    /**
     * Suppresses the spawn sound for the first enemy only.
     */
    public boolean firstEnemy;
    GameScreen game;
    Image planetImage;
    private RandomXS128 random;

    public PlanetGroup(final GameScreen game, final RandomXS128 random) {
        this.enemiesBySlot = new HashMap<>(36);
        this.spawnInterval = 1.5f;
        this.spawnTimer = 0.0f;
        this.firstEnemy = true;
        this.random = random;
        this.game = game;
        this.planetImage = new Image(new Texture(Gdx.files.internal("planet.png")));
        this.planetImage.setOrigin(Align.center);
        this.planetImage.setName("planet");
        this.addActor(this.planetImage);
        this.setPosition(0.0f, 0.0f);
    }

    public final Array<Enemy> getEnemies() {
        final Array<Enemy> array = new Array<Enemy>();
        for (final Actor actor : this.getChildren()) {
            // Children are filtered by name; the planet image is named "planet", so only enemies
            // match.
            if (actor.getName().equals("enemy")) {
                array.add((Enemy) actor);
            }
        }
        return array;
    }

    public final void setPlanetColor(final Color color) {
        this.planetImage.setColor(color);
    }

    public final void act(final float delta) {
        super.act(delta);
        if (this.shakeTimer > 0.0f) {
            this.shakeTimer -= delta;
            if (this.shakeTimer > 0.0f) {
                // Offsets the whole group by a random amount from -3 to 3 on each axis every
                // frame.
                this.setPosition((float) Math.random() * 6.0f - 3.0f, (float) Math.random() * 6.0f - 3.0f);
            } else {
                // Snaps back to the origin in the frame the timer runs out.
                this.setPosition(0.0f, 0.0f);
            }
        }
        if (GameApp.isRunning()) {
            this.spawnTimer += delta;
            if (this.spawnInterval > 0.6f) {
                this.spawnInterval -= 0.02f * delta;
            }
            // An empty planet gets an enemy at once, even before the interval has passed.
            if (this.spawnTimer >= this.spawnInterval || this.getEnemies().size == 0) {
                this.spawnEnemy();
                this.spawnTimer = 0.0f;
            }
        }
    }

    public final void spawnEnemy() {
        final Enemy enemy = new Enemy( new EnemyExplosionListener(this));
        final int shipAngle = (int) this.game.ship.orbitPosition.x;
        int i;
        // pick a free slot on the half of the orbit opposite the ship
        do {
            // shipAngle / 10 is the ship's slot, and adding 9 moves a quarter turn; the random 0
            // to 17 then covers half the orbit. Example: a ship at 95 degrees gives slots 18 to
            // 35, which is 180 to 350 degrees. The loop repeats until it finds a slot not in the
            // map.
            i = (this.random.nextInt(18) + (shipAngle / 10 + 9)) % 36;
        } while (this.enemiesBySlot.containsKey(i));
        // Integer arithmetic gives i * 10 degrees, so slot 18 is 180 degrees.
        enemy.setOrbitAngle(i * 360 / 36);
        this.enemiesBySlot.put(i, enemy);
        enemy.setScale(0.0f, 0.0f);
        // A point 10 units farther out than the slot, used for the pop-out move.
        final Vector2 orbitPosition = OrbitMath.getOrbitPosition(enemy.orbitPosition.cpy().add(0.0f, 10.0f));
        enemy.addAction(Actions.scaleTo(1.0f, 1.0f, 0.25f, Interpolation.linear));
        // Pops out to that point in 0.1 s, then returns in 0.1 s to the slot position that
        // setOrbitAngle stored in x and y. The scale-up from 0 runs over 0.25 s at the same time.
        enemy.addAction(Actions.sequence(Actions.moveTo(orbitPosition.x, orbitPosition.y, 0.1f, Interpolation.linear), Actions.moveTo(enemy.getX(), enemy.getY(), 0.1f, Interpolation.circleIn)));
        if (!this.firstEnemy) {
            if (AudioSettings.soundEnabled) {
                this.game.spawnSound.play(1.0f);
            }
        }
        this.firstEnemy = false;
        this.addActor(enemy);
    }

    public final void setPosition(final float x, final float y) {
        super.setPosition(x, y);
        // Ignores x and y for the image and recentres it in the world. The constructor may call
        // this only after planetImage exists, and only once the viewport exists.
        this.planetImage.setPosition(GameApp.viewport.getWorldWidth() / 2.0f - this.planetImage.getOriginX(), GameApp.viewport.getWorldHeight() / 2.0f - this.planetImage.getOriginY());
    }
}
