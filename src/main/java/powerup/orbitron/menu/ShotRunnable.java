/*
 * Resolves a shot once it reaches its target: shakes the planet, plays a sound and gathers enemies
 * within 24 units of the shot. A shot landing while idle does nothing more; a miss ends the game.
 * Each hit enemy explodes, leaves its slot and adds one point, saving a new best score to
 * preferences; achievements are then queued by hits per shot and score thresholds.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.utils.Array;

import powerup.orbitron.AudioSettings;
import powerup.orbitron.GameApp;
import powerup.orbitron.actors.Enemy;
import powerup.orbitron.actors.ExplosionEffect;
import powerup.orbitron.actors.PlanetGroup;
import powerup.orbitron.actors.ScoreCounter;

//射击闭包实现
/**
 * 射击敌人时的闭包实现
 */
final class ShotRunnable implements Runnable {

  private final GameScreen stage;
  private final ExplosionEffect effect;

  ShotRunnable(GameScreen stage, ExplosionEffect effect) {
    this.stage = stage;
    this.effect = effect;
  }

  @Override public void run() {
    stage.planet.shakeTimer = 0.1f;

    if (AudioSettings.soundEnabled) {
      stage.explosionSound.play(1);
    }


    // 查找接近射击位置的敌人
    Array<Enemy> enemies = stage.planet.getEnemies();
    Array<Enemy> nearEnemies = new Array<Enemy>();
    for (Enemy enemy: enemies) {
      float deltaX = effect.getX() - enemy.getX();  //getX是继承自Actor的坐标
      float deltaY = effect.getY() - enemy.getY();
      float dst = deltaX * deltaX + deltaY * deltaY;
      // Squared distances avoid a root; dx 12, dy 18 gives 468, within 576, so it hits, while dx
      // 20, dy 15 gives 625 and misses.
      if (dst <= 24 * 24) {
        nearEnemies.add(enemy);
      }
    }

    // Checked after gathering, so a shot still in flight at game over cannot end the game twice or
    // score.
    if (GameApp.isIdle()) {
      return;
    }

    if (nearEnemies.size == 0) {
      stage.gameOver();
    } else {
      int seriesCnt = 0;
      for (Enemy enemy: nearEnemies) {
        float posX = enemy.getX();
        float posY = enemy.getY();
        float rotation = enemy.getRotation();

        ExplosionEffect effect = stage.explosionEffect.spawn(posX, posY, rotation);
        effect.particles.start();
        stage.addActor(effect);  //添加到场景图中

        // 从槽位表中移除该敌人
        PlanetGroup planet = stage.planet;
        Integer slot = null;
        // Slots 0 to 35 are scanned for this exact enemy object; an enemy found in no slot is
        // still removed from the scene.
        for (int i = 0; i < 36; i++) {
          if (planet.enemiesBySlot.get(i) == enemy) {
            slot = i;
            break;
          }
        }
        if (slot != null) {
          planet.enemiesBySlot.remove(slot);
        }
        enemy.remove();

        // 加分，并保存最高分
        ScoreCounter scoreboard = stage.scoreboard;
        scoreboard.setScore(scoreboard.score + 1);
        // The best score is updated, relabelled and flushed to preferences under highscore as soon
        // as it is passed.
        if (scoreboard.bestScore < scoreboard.getScore()) {
          int best = scoreboard.bestScore = scoreboard.getScore();
          scoreboard.updateBestLabel();
          scoreboard.prefs.putInteger("highscore", best);
          scoreboard.prefs.flush();
        }

        ++seriesCnt;
      }

      // Three or more enemies hit by one shot queue achievement 1; addIfAbsent keeps each ID once.
      if (seriesCnt >= 3) {
        stage.achievements.addIfAbsent(1);
      }

      if (stage.scoreboard.getScore() >= 25) {
        stage.achievements.addIfAbsent(2);
      }

      if (stage.scoreboard.getScore() >= 50) {
        stage.achievements.addIfAbsent(3);
      }

      if (stage.scoreboard.getScore() >= 100) {
        stage.achievements.addIfAbsent(4);
      }

      if (stage.scoreboard.getScore() >= 200) {
        stage.achievements.addIfAbsent(5);
      }

      if (stage.scoreboard.getScore() >= 300) {
        stage.achievements.addIfAbsent(6);
      }
    }
  }
}
