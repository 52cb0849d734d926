/*
 * Enemy on the orbit that moves through stage animations after each 2 seconds of counted time. The
 * stages run 1, 2, 3, and then an explosion animation, and on that last switch it fires a single
 * Event targeted at itself. The listener given to the constructor receives that Event. Time is
 * counted only while the game is running or idle. During stage 3, draw jitters the sprite.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

import powerup.orbitron.EnemyAssets;
import powerup.orbitron.GameApp;

/**
 * Steps through stages on a timer and fires one event when stage 3 ends; EnemyExplosionListener
 * handles that event.
 */
public final class Enemy extends AnimatedOrbitActor {
    /**
     * Guards the case-3 branch so the explosion event fires once.
     */
    private boolean exploded;
    private int stage;
    private float stageTimer;

    public Enemy(final EventListener listener) {
        super(EnemyAssets.getInstance().stage1Animation);
        this.exploded = false;
        this.stage = 1;
        this.setName("enemy");
        this.addListener(listener);
    }

    private void advanceStage() {
        ++this.stage;
        // Each stage lasts just over 2 seconds of counted time, so the explosion comes about 6
        // seconds after the enemy spawns.
        this.stageTimer = 0.0f;
    }

    public final void act(final float delta) {
        super.act(delta);
        if (GameApp.isRunning() || GameApp.isIdle()) {
            this.stageTimer += delta;
        }
        // After the explosion the stage is 4, so the timer keeps growing but the default branch
        // does nothing.
        if (this.stageTimer > 2.0f) {
            switch (this.stage) {
                case 1: {
                    this.advanceStage();
                    this.setAnimation(EnemyAssets.getInstance().stage2Animation);
                    break;
                }
                case 2: {
                    this.advanceStage();
                    this.setAnimation(EnemyAssets.getInstance().stage3Animation);
                    break;
                }
                case 3: {
                    if (!this.exploded) {
                        this.advanceStage();
                        this.setAnimation(EnemyAssets.getInstance().explodeAnimation);
                        this.exploded = true;
                        final Event event = new Event();
                        event.setTarget(this);
                        // Delivered to the listener added in the constructor, which reads the
                        // target's position and rotation.
                        this.fire(event);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void draw(final Batch batch, final float parentAlpha) {
        if (this.stage == 3) {
            // Shifts only the sprite by 0 to 3 units right and up each frame; the actor's own
            // position is unchanged.
            this.sprite.setCenter((float) (this.getX() + Math.random() * 3.0), (float) (this.getY() + Math.random() * 3.0));
        }
        super.draw(batch, parentAlpha);
    }
}
