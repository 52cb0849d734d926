/*
 * Runs one game session as a stage: the constructor loads atlases, effect pools, labels, sounds
 * and actors once, and reset rebuilds the actor tree, reseeds randomness and retints the planet
 * for each round. act tracks idle and running time, and on a tap or space it opens the menu,
 * restarts after game over through a white flash and ResetRunnable, or starts a run and fires a
 * shot that flies from the ship and hands off to ShotRunnable. gameOver, called from ShotRunnable
 * when a shot hits nothing, sets IDLE mode, submits the score, unlocks queued achievements and
 * reports stats. dispose releases what the constructor loaded.
 */
package powerup.orbitron.menu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.show;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import java.util.Map;

import powerup.orbitron.AudioSettings;
import powerup.orbitron.EnemyAssets;
import powerup.orbitron.GameApp;
import powerup.orbitron.GameMode;
import powerup.orbitron.IdSet;
import powerup.orbitron.OrbitMath;
import powerup.orbitron.actors.EffectSpawner;
import powerup.orbitron.actors.Enemy;
import powerup.orbitron.actors.ExplosionEffect;
import powerup.orbitron.actors.ParallaxBackground;
import powerup.orbitron.actors.PlanetGroup;
import powerup.orbitron.actors.ScoreCounter;
import powerup.orbitron.actors.Ship;
import powerup.orbitron.effects.Explosion;
import powerup.orbitron.effects.HugeExplosion;
import powerup.orbitron.effects.ShootEffect;

/**
 * 游戏调用，代表了整个游戏
 * Game stage of an application. Represents a game iteself. Inherits from LibGDX stage class.
 *
 *
 * 游戏的舞台，代表游戏本身。从LibGDX舞台类继承。
 */
public final class GameScreen extends Stage {

  /**
   * Source of platform services, the menu stage and the paused flag.
   */
  final GameApp game;
  // Clients
  IdSet achievements;
  /**
   * Also backs the Skin that supplies the menu button drawable.
   */
  protected TextureAtlas uiAtlas;
  private TextureAtlas ambientAtlas;
  /**
   * Package-private so ShotRunnable can spawn hit explosions from it.
   */
  Explosion explosionEffect;
  public HugeExplosion hugeExplosionEffect;
  private ShootEffect shootEffect;
  // Actors
  public Group gameLayer;
  /**
   * Holds shots in flight; reset adds it after gameLayer, so shots draw above the game actors.
   */
  public Group shotLayer;
  private EffectSpawner ambientEffects;
  private ParallaxBackground backdrop;
  PlanetGroup planet;
  public Ship ship;
  private Label scoreLabel;
  private Label highScoreLabel;

  /**
   * Owns the current and best score; ShotRunnable raises it and writes the best score to
   * preferences.
   */
  protected ScoreCounter scoreboard;

  private Group titleGroup;
  private Label hintLabel;

  private Label gameOverLabel;

  public Button menuButton;
  // Audio
  Sound explosionSound;
  private Sound gameOverSound;
  public Sound spawnSound;
  public Sound enemyExplosionSound;
  /**
   * Full-screen white image whose fades mark a reset.
   */
  private Image flash;
  private Texture titleTexture;
  private Texture logoTexture;
  private Texture flashTexture;
  /**
   * Seconds spent idle since the last reset; a restart tap needs more than 1.
   */
  private float elapsed;
  /**
   * Seconds of RUNNING mode in the current run, reported as whole seconds at game over.
   */
  private float runTime = 0;
  private int gamesPlayed = 0;
  /**
   * Reseeded in every reset and shared with the planet, so each round gets a new enemy sequence
   * and ship start.
   */
  private RandomXS128 random = new RandomXS128();   //随机数

  /**
   * Create game stage for the platform provided
   * 游戏stage，平台提供的创建
   * @param game the application
   */
  public GameScreen(GameApp game) {
    // Shares the application viewport, so unproject in act yields this stage's world coordinates.
    super(GameApp.viewport);
    this.game = game;

    // Achievement IDs queued during a run and unlocked only at game over.
    achievements = new IdSet(game.platform);

    // Load atlas
    uiAtlas = new TextureAtlas(Gdx.files.internal("spritesheets/ui.atlas"));

    ambientAtlas = new TextureAtlas(Gdx.files.internal("spritesheets/ambient.atlas"));

    // Effects pool
    explosionEffect = new Explosion();
    hugeExplosionEffect = new HugeExplosion();
    shootEffect = new ShootEffect();

    gameLayer = new Group();
    shotLayer = new Group();

    // The backdrop draws ambient effects from the ambient atlas; the planet gets this stage and
    // the shared random source.
    ambientEffects = new EffectSpawner(ambientAtlas);
    backdrop = new ParallaxBackground(ambientEffects);
    planet = new PlanetGroup(this, random);

    ship = new Ship();

    scoreLabel = new Label(null, GameApp.getSkin(), "score");
    // Score sits 5 units above the world's vertical centre; the high score sits 20 units below the
    // top.
    scoreLabel.setX(GameApp.viewport.getWorldWidth() / 2 - scoreLabel.getWidth());
    scoreLabel.setY(GameApp.viewport.getWorldHeight() / 2 + 5);
    scoreLabel.setAlignment(Align.center);
    highScoreLabel = new Label(null, GameApp.getSkin(), "highscore");
    highScoreLabel.setX(GameApp.viewport.getWorldWidth() / 2 - highScoreLabel.getWidth());
    highScoreLabel.setY(GameApp.viewport.getWorldHeight() - 20);
    highScoreLabel.setAlignment(Align.center);
    scoreboard = new ScoreCounter(scoreLabel, highScoreLabel);//初始化成绩板

    titleGroup = new Group();
    // Textures are kept in fields so dispose can release them.
    Image title = new Image(titleTexture = new Texture(Gdx.files.internal("title.png")));
    title.setAlign(Align.center);
    title.setX(GameApp.viewport.getWorldWidth() / 2 - title.getWidth() / 2);
    title.setY(GameApp.viewport.getWorldHeight() - 150);
    titleGroup.addActor(title);
    Image powerupLogoTitle = new Image(logoTexture = new Texture(Gdx.files.internal("powerup.png")));
    powerupLogoTitle.setAlign(Align.center);
    powerupLogoTitle.setX(GameApp.viewport.getWorldWidth() / 2 - powerupLogoTitle.getWidth() / 2);
    powerupLogoTitle.setY(8);
    titleGroup.addActor(powerupLogoTitle);

    hintLabel = new Label("Tap to fire", GameApp.getSkin(), "hint");
    hintLabel.setX(GameApp.viewport.getWorldWidth() / 2 - hintLabel.getWidth() / 2);
    hintLabel.setY(110);
    hintLabel.setAlignment(Align.center);

    gameOverLabel = new Label("Game Over", GameApp.getSkin(), "gameover");
    gameOverLabel.setX(GameApp.viewport.getWorldWidth() / 2 - gameOverLabel.getWidth() / 2);
    gameOverLabel.setY(GameApp.viewport.getWorldHeight() - 200);
    gameOverLabel.setAlignment(Align.center);

    // The atlas must contain a region named menu for the button's up state.
    Skin skin = new Skin(uiAtlas);
    Button.ButtonStyle btnMenuStyle = new Button.ButtonStyle();
    btnMenuStyle.up = skin.getDrawable("menu");
    menuButton = new Button(btnMenuStyle);
    // Top-right corner with a 10-unit margin on both sides.
    menuButton.setPosition(GameApp.viewport.getWorldWidth() - menuButton.getWidth() - 10,
        GameApp.viewport.getWorldHeight() - menuButton.getHeight() - 10);

    explosionSound = Gdx.audio.newSound(Gdx.files.internal("explosion.wav"));
    gameOverSound = Gdx.audio.newSound(Gdx.files.internal("gameover.wav"));
    spawnSound = Gdx.audio.newSound(Gdx.files.internal("enemy_spawn.wav"));
    enemyExplosionSound = Gdx.audio.newSound(Gdx.files.internal("enemy_explosion.wav"));

    // A single pixel stretched to the whole world size.
    flash = new Image(flashTexture = new Texture(Gdx.files.internal("pixel.png")));
    flash.setWidth(GameApp.viewport.getWorldWidth());
    flash.setHeight(GameApp.viewport.getWorldHeight());
    flash.setZIndex(2);

    // The planet is a child of the backdrop, so adding the backdrop in reset also brings the
    // planet back.
    backdrop.addActor(planet);

    // First round stays white; later restarts pass false for a random tint.
    reset(true);
  }

  public void gameOver() {
    if (AudioSettings.soundEnabled) {
      gameOverSound.play(1);
    }

    // IDLE stops the ship's orbit in Ship.act and makes the next tap count as a restart.
    setModeGameOver();

    gameOverLabel.addAction(sequence(alpha(0), show(), fadeIn(0.1f, Interpolation.fade)));
    // 游戏结束时提交分数
    game.platform.submitScore(scoreboard.getScore());

    // Queued IDs are unlocked and then cleared, so each is sent once per game over.
    for (Integer id : achievements.ids) {
      achievements.platform.unlockAchievement(id);
    }
    achievements.ids.clear();

    // gamesPlayed goes up only here, once per game over; runTime holds running time, truncated to
    // whole seconds.
    game.platform.trackGameOver(
        scoreboard.bestScore, scoreboard.getScore(), (long) runTime, ++gamesPlayed);
  }

  private void setModeGameOver() {
    GameApp.setMode(GameMode.IDLE);
  }

  /**
   * 重置
   * @param white 为 true 时使用白色
   */
  protected void reset(boolean white) {
    // Seed is a random long in the range zero to Long.MAX_VALUE.
    long rand = (long) (Math.random() * Long.MAX_VALUE);

    // Generate seed
    random.setSeed(rand);

    elapsed = 0;
    scoreboard.setScore(0);

    planet.setPlanetColor(Color.WHITE);
    planet.spawnTimer = 0;
    // Plus a bit more to the first spawn timer
    planet.spawnInterval = 1.5f;
    planet.firstEnemy = true;
    // Each enemy actor is detached from the scene before the slot map is emptied, so no enemy from
    // the old round remains drawn or hit-tested.
    for (Map.Entry<Integer, Enemy> entry: planet.enemiesBySlot.entrySet()) {
      entry.getValue().remove();
    }
    planet.enemiesBySlot.clear();

    // 放置船到随机位置
    ship.speed = 150f;
    // Start angle is random in 0 to 360; the second orbit coordinate is fixed at 100.
    ship.setOrbitPosition(new Vector2(random.nextFloat() * 360f, 100));

    backdrop.setTint(Color.WHITE);
    titleGroup.setColor(Color.WHITE);
    hintLabel.setColor(Color.WHITE);

    // Stage and gameLayer are emptied first, so re-adding the same actors below never leaves
    // duplicates.
    clear();   //必须清除，因为下面要添加

    gameLayer.clear();
    addActor(backdrop);
    addActor(gameLayer);
    gameLayer.addActor(ship);
    gameLayer.addActor(scoreLabel);
    gameLayer.addActor(scoreboard);
    gameLayer.addActor(highScoreLabel);

    // Hidden until a run starts, when act fades it in.
    highScoreLabel.setVisible(false);
    gameLayer.addActor(gameOverLabel);
    gameOverLabel.setVisible(false);

    addActor(shotLayer);

      // One enemy is placed right away so a round never opens empty.
      planet.spawnEnemy();


    gameLayer.addActor(titleGroup);
    gameLayer.addActor(hintLabel);
    addActor(menuButton);
    // Added last so it draws over every other actor.
    addActor(flash);

    GameApp.setMode(GameMode.INITIAL);

    // 增加闪光.

    flash.setColor(Color.WHITE);
    // Opaque white fading over 0.2 s reveals the new round.
    flash.addAction(fadeOut(0.2f));

    // 绝大部分时候变为另外的颜色
   Color newColor =
        white ? Color.WHITE : new Color(0.4f + (float) Math.random() * 0.6f,
            0.6f + (float) Math.random() * 0.4f,
            0.6f + (float) Math.random() * 0.4f,
            1.0f);

    // Colour is white when asked for, otherwise r from 0.4 to 1 and g, b from 0.6 to 1, replacing
    // the white set earlier.
    planet.setPlanetColor(newColor);
    // With random values of 0.5 each, the tint is r 0.7, g 0.8, b 0.8.
    backdrop.setTint(newColor);
  }

  @Override
  public void act(float delta) {
    // Actor actions such as fades and shot moves advance before this frame's input is read.
    super.act(delta);

    //等待点击，用户输入
    if (GameApp.isIdle()) {
      elapsed += delta;
    } else if (GameApp.isRunning()) {
      // runTime counts running time only; it is cleared when a run starts.
      runTime += delta; //累计游戏进行中的时间
    }

    // For the space key, the last known pointer position is used as the tap point.
    if (Gdx.input.justTouched() || Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) {
      // Screen pixels are mapped to world units so they can be compared with actor positions.
      Vector2 inputPoint = GameApp.viewport.unproject(new Vector2(Gdx.input.getX(), Gdx.input.getY()));
      Vector3 resultPoint = new Vector3(inputPoint.x, inputPoint.y, 0);

      //menu的按钮包络图
      BoundingBox menuBounds = new BoundingBox(
          new Vector3(menuButton.getX() - menuButton.getWidth(),
          menuButton.getY() + menuButton.getHeight() * 2, 0),
          new Vector3(menuButton.getX() + menuButton.getWidth() * 2,
          menuButton.getY() - menuButton.getHeight(), 0));

      //判断是否点击了menu界面  关键在于resultPoint的包含判断


      if (menuBounds.contains(resultPoint)) {
        // The menu stage takes over input and fades in its background to 0.75 alpha and its
        // buttons over 0.25 s.
        game.paused = true;

        // 由菜单处理输入
        Gdx.input.setInputProcessor(game.menuStage);

        MenuStage menu = game.menuStage;
        menu.background.addAction(alpha(0.75f, 0.25f, Interpolation.fade));
        menu.titleGroup.addAction(fadeIn(0.25f, Interpolation.fade));
        menu.closeButton.addAction(fadeIn(0.25f, Interpolation.fade));
        menu.facebookButton.addAction(fadeIn(0.25f, Interpolation.fade));
        menu.soundButton.addAction(fadeIn(0.25f, Interpolation.fade));
        menu.leaderboardButton.addAction(fadeIn(0.25f, Interpolation.fade));
        menu.achievementsButton.addAction(fadeIn(0.25f, Interpolation.fade));
        menu.rateButton.addAction(fadeIn(0.25f, Interpolation.fade));

        //菜单栏出现，游戏栏menu消失
        game.gameStage.menuButton.setVisible(false);
      } else if (GameApp.isIdle()) {
        // A tap within the first second after game over does nothing, which avoids an instant
        // reset.
        if (elapsed > 1) {
          // 闪光后重置游戏
          flash.addAction(
              sequence(fadeIn(0.2f), run(new ResetRunnable(this))));
        }
      } else {
        // First tap of a round: running time restarts, title and hint fade out, the high score
        // fades in, and mode becomes RUNNING before the shot below is fired.
        if (!GameApp.isRunning()) {
          runTime = 0;

          titleGroup.addAction(fadeOut(0.25f, Interpolation.fade));
          hintLabel.addAction(fadeOut(0.25f, Interpolation.fade));

          highScoreLabel.addAction(sequence(alpha(0), show(),
              fadeIn(0.25f, Interpolation.fade)));

          GameApp.setMode(GameMode.RUNNING);
        }

        // The shot starts at the ship's position and rotation.
        ExplosionEffect effect = shootEffect.spawn(ship.getX(), ship.getY(), ship.getRotation());

        // Target keeps the ship's angle with the second orbit coordinate at 0; the shot moves
        // there in 0.25 s and then ShotRunnable resolves hits.
        Vector2 target = OrbitMath.getOrbitPosition(new Vector2(ship.orbitPosition.x, 0));

        effect.addAction(
            sequence(
                moveTo(target.x, target.y, 0.25f),
                run(new ShotRunnable(this, effect))));


        effect.setName("shoot");
        // Particles only emit after start is called.
        effect.particles.start();

        shotLayer.addActor(effect);  //在射击点设置效果，接下来是碰撞检测
      }
    }
  }

  @Override
  public void dispose() {
    super.dispose();

    uiAtlas.dispose();
    ambientAtlas.dispose();
    titleTexture.dispose();
    logoTexture.dispose();
    flashTexture.dispose();
    // The shared enemy atlas is released and its singleton cleared.
    EnemyAssets.getInstance().atlas.dispose();
    EnemyAssets.instance = null;

    // Effect pools release the textures their templates loaded.
    shootEffect.dispose();
    explosionEffect.dispose();
    hugeExplosionEffect.dispose();

    explosionSound.dispose();
    gameOverSound.dispose();
    spawnSound.dispose();
    enemyExplosionSound.dispose();
  }
}
