/*
 * Reacts to an enemy's explosion event. If the game is running, it ends the game. It then spawns
 * and starts a large explosion at the enemy, plays the explosion sound when sound is on, and makes
 * the planet shake for half a second.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

import powerup.orbitron.AudioSettings;
import powerup.orbitron.GameApp;
import powerup.orbitron.menu.GameScreen;

final class EnemyExplosionListener implements EventListener {

    final PlanetGroup planet;


    EnemyExplosionListener(final PlanetGroup planet) {
        this.planet = planet;
    }

    public final boolean handle(final Event event) {

        final GameScreen gameStage = planet.game;
        final Actor actor = event.getTarget();
        if (GameApp.isRunning()) {
            gameStage.gameOver();
        }
        // Adding 90 undoes the enemy's rotation offset and gives back its orbit angle, so the
        // burst points outward. Example: an enemy at 30 degrees has rotation -60, which gives 30.
        final ExplosionEffect explosionEffect = gameStage.hugeExplosionEffect.spawn(actor.getX(), actor.getY(), actor.getRotation() + 90.0f);
        explosionEffect.particles.start();
        gameStage.addActor(explosionEffect);
        if (AudioSettings.soundEnabled) {
            gameStage.enemyExplosionSound.play(1.0f);
        }
        // PlanetGroup.act counts this down, jittering the group until it reaches zero.
        planet.shakeTimer = 0.5f;
        // Returning false leaves the event unhandled.
        return false;
    }
}
