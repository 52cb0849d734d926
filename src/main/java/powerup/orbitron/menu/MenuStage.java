/*
 * Builds the menu overlay on the shared game viewport. The constructor loads the UI atlas,
 * restores the sound setting from preferences, lays out a full-screen background, six buttons and
 * a title group, and adds them in draw order. Each button gets a listener that keeps a reference
 * back to this stage and reaches the game through it. Every actor starts fully transparent, so the
 * overlay stays invisible until its alpha is raised; CloseListener fades it all back to zero. The
 * dispose method releases the atlas and the three textures after the stage itself.
 */
package powerup.orbitron.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import powerup.orbitron.AudioSettings;
import powerup.orbitron.GameApp;

public final class MenuStage extends Stage {

  /**
   * Package-private so the listeners can reach game.platform and ResumeInputTask can reach
   * game.gameStage.
   */
  final GameApp game;
  protected TextureAtlas atlas;
  private final Skin skin;
  /**
   * This must be assigned before the saveSound call below, because saveSound writes through it.
   */
  private Preferences prefs;
  /**
   * Kept only so dispose can release them, because an Image does not dispose the texture it draws.
   */
  private Texture backgroundTexture, titleTexture, logoTexture;

  public final Image background;
  public final Button closeButton;
  public final Button soundButton;
  public final Button facebookButton, rateButton, leaderboardButton, achievementsButton;
  public final Group titleGroup;

  public MenuStage(final GameApp game) {
    super(GameApp.viewport);
    this.game = game;
    this.atlas = new TextureAtlas(Gdx.files.internal("spritesheets/ui.atlas"));
    this.skin = new Skin(atlas);
    prefs = Gdx.app.getPreferences("powerup.orbitron");
    // Reads the stored flag, which defaults to true on first run, and writes it straight back.
    // This makes AudioSettings.soundEnabled match the stored value before the sound button reads
    // it.
    saveSound(prefs.getBoolean("sound", true));
    // A one-pixel texture stretched over the whole world. Its colour 0,0,0,0 is black at zero
    // alpha, so only alpha changes when it fades.
    background = new Image(backgroundTexture = new Texture(Gdx.files.internal("pixel.png")));
    background.setWidth(GameApp.viewport.getWorldWidth());
    background.setHeight(GameApp.viewport.getWorldHeight());
    background.setColor(0.0f, 0.0f, 0.0f, 0.0f);
    Skin closeSkin = new Skin(atlas);
    Drawable closeUp = closeSkin.getDrawable("menu_close");
    Drawable closeDown = closeSkin.getDrawable("menu_close_down");
    closeButton = new ImageButton(closeUp, closeDown);
    // The position uses the unscaled size, and the size is doubled afterwards from the bottom-left
    // corner. Example: with a 480 by 800 world and a 32 by 32 drawable, x is 480 - 48 - 12 = 420
    // and y is 800 - 48 - 8 = 744.
    closeButton.setPosition(GameApp.viewport.getWorldWidth() - closeButton.getWidth() * 1.5f - 12, GameApp.viewport.getWorldHeight() - closeButton.getHeight() * 1.5f - 8);
    closeButton.setWidth(closeButton.getWidth() * 2);
    closeButton.setHeight(closeButton.getHeight() * 2);
    closeButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    closeButton.addListener(new CloseListener(this));
    ButtonStyle soundStyle = new ButtonStyle();
    soundStyle.up = skin.getDrawable("sound_off");
    // The checked state means sound is on, so the up drawable is the sound-off icon.
    soundStyle.checked = skin.getDrawable("sound_on");
    soundStyle.down = skin.getDrawable("sound_down");
    soundButton = new Button(soundStyle);
    soundButton.setPosition(GameApp.viewport.getWorldWidth() / 2 - soundButton.getWidth() / 2, GameApp.viewport.getWorldHeight() * .66f - soundButton.getWidth() / 2);
    // This is set before the listener is attached below. Any ChangeEvent that setChecked fires
    // therefore reaches no SoundToggleListener, so nothing is saved or tracked here.
    soundButton.setChecked(AudioSettings.soundEnabled);
    soundButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    soundButton.addListener(new SoundToggleListener(this));
    ButtonStyle facebookStyle = new ButtonStyle();
    facebookStyle.up = skin.getDrawable("facebook");
    facebookStyle.down = skin.getDrawable("facebook_down");
    facebookButton = new Button(facebookStyle);
    // The four platform buttons form a grid. Facebook and achievements sit at a quarter of the
    // width, rate and leaderboard at three quarters. Leaderboard and achievements sit at half the
    // height, Facebook and rate at a third. Example: in a 480-wide world the centres fall at x 120
    // and 360.
    facebookButton.setPosition(GameApp.viewport.getWorldWidth() / 4 - facebookButton.getWidth() / 2, GameApp.viewport.getWorldHeight() / 3 - facebookButton.getHeight() / 2);
    facebookButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    facebookButton.addListener(new FacebookListener(this));
    ButtonStyle rateStyle = new ButtonStyle();
    rateStyle.up = skin.getDrawable("rate");
    rateStyle.down = skin.getDrawable("rate_down");
    rateButton = new Button(rateStyle);
    rateButton.setPosition(GameApp.viewport.getWorldWidth() * .75f - rateButton.getWidth() / 2, GameApp.viewport.getWorldHeight() / 3 - rateButton.getHeight() / 2);
    rateButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    rateButton.addListener(new RateListener(this));
    ButtonStyle leaderboardStyle = new ButtonStyle();
    leaderboardStyle.up = skin.getDrawable("leaderboard");
    leaderboardStyle.down = skin.getDrawable("leaderboard_down");
    leaderboardButton = new Button(leaderboardStyle);
    leaderboardButton.setPosition(GameApp.viewport.getWorldWidth() * .75f - leaderboardButton.getWidth() / 2, GameApp.viewport.getWorldHeight() / 2 - leaderboardButton.getHeight() / 2);
    leaderboardButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    leaderboardButton.addListener(new LeaderboardListener(this));
    ButtonStyle achievementsStyle = new ButtonStyle();
    achievementsStyle.up = skin.getDrawable("achievements");
    achievementsStyle.down = skin.getDrawable("achievements_down");
    achievementsButton = new Button(achievementsStyle);
    achievementsButton.setPosition(GameApp.viewport.getWorldWidth() / 4 - achievementsButton.getWidth() / 2, GameApp.viewport.getWorldHeight() / 2 - achievementsButton.getHeight() / 2);
    achievementsButton.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    achievementsButton.addListener(new AchievementsListener(this));
    titleGroup = new Group();
    // A group's alpha multiplies into its children, so fading this group fades the title and logo
    // together.
    titleGroup.setColor(1.0f, 1.0f, 1.0f, 0.0f);
    Image title = new Image(titleTexture = new Texture(Gdx.files.internal("title.png")));
    title.setAlign(Align.center);
    title.setX(GameApp.viewport.getWorldWidth() / 2 - title.getWidth() / 2);
    // The title sits 150 units below the top edge, and the logo below sits 8 units above the
    // bottom.
    title.setY(GameApp.viewport.getWorldHeight() - 150);
    titleGroup.addActor(title);
    Image logo = new Image(logoTexture = new Texture(Gdx.files.internal("powerup.png")));
    logo.setAlign(Align.center);
    logo.setX(GameApp.viewport.getWorldWidth() / 2 - logo.getWidth() / 2);
    logo.setY(8);
    titleGroup.addActor(logo);
    // Actors draw in the order they are added, so the background is behind everything and the
    // title group is on top.
    addActor(background);
    addActor(closeButton);
    addActor(soundButton);
    addActor(facebookButton);
    addActor(rateButton);
    addActor(leaderboardButton);
    addActor(achievementsButton);
    addActor(titleGroup);
  }

  /**
   * Sets the global flag and flushes it to storage on every call. It is called once per
   * construction and again on each sound toggle.
   */
  final void saveSound(boolean enabled) {
    AudioSettings.soundEnabled = enabled;
    prefs.putBoolean("sound", enabled);
    prefs.flush();
  }

  /**
   * The atlas holds the regions for every skin drawable. It and the three image textures are
   * released only after the stage and its actors are disposed.
   */
  @Override
  public final void dispose() {
    super.dispose();
    atlas.dispose();
    backgroundTexture.dispose();
    titleTexture.dispose();
    logoTexture.dispose();
  }
}
