/*
 * Loads the enemy sprite atlas on first use and cuts it into four animations: a three-frame
 * explosion and three looping four-frame stage animations, all at 0.25 s per frame. getInstance
 * creates the single shared instance on its first call and returns that same instance afterwards.
 */
package powerup.orbitron;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class EnemyAssets {
    public static EnemyAssets instance = null;
    public final Animation stage2Animation;
    public final TextureAtlas atlas;
    public final Animation explodeAnimation;
    public final Animation stage1Animation;
    public final Animation stage3Animation;

    private EnemyAssets() {
        this.atlas = new TextureAtlas(Gdx.files.internal("spritesheets/enemy.atlas"));
        final Array<TextureRegion> array = new Array<TextureRegion>(3);
        // Explode uses three frames, "04" to "06", at 0.25 s each, in the default non-looping mode.
        for (int i = 4; i < 7; ++i) {
            // findRegion returns null for a name not in the atlas, so a misnamed frame becomes a
            // null frame rather than an error here.
            array.add(this.atlas.findRegion("0" + i));
        }
        this.explodeAnimation = new Animation(0.25f, array);
        // The capacity of 3 is only an initial size; the Array grows to hold the four frames.
        final Array<TextureRegion> array2 = new Array<TextureRegion>(3);
        // Stages 1 to 3 each use four frames, e.g. "0101" to "0104"; each loops with a 1 s
        // cycle (4 × 0.25 s).
        for (int j = 1; j < 5; ++j) {
            // Frame names come from string concatenation, so j = 2 gives "0102".
            array2.add(this.atlas.findRegion("010" + j));
        }
        this.stage1Animation = new Animation(0.25f, array2);
        this.stage1Animation.setPlayMode(Animation.PlayMode.LOOP);
        final Array<TextureRegion> array3 = new Array<TextureRegion>(3);
        for (int k = 1; k < 5; ++k) {
            array3.add(this.atlas.findRegion("020" + k));
        }
        this.stage2Animation = new Animation(0.25f, array3);
        this.stage2Animation.setPlayMode(Animation.PlayMode.LOOP);
        final Array<TextureRegion> array4 = new Array<TextureRegion>(3);
        for (int l = 1; l < 5; ++l) {
            array4.add(this.atlas.findRegion("030" + l));
        }
        this.stage3Animation = new Animation(0.25f, array4);
        this.stage3Animation.setPlayMode(Animation.PlayMode.LOOP);
    }

    public static EnemyAssets getInstance() {
        // The first call loads textures, so it must run where libGDX has a GL context, after the
        // app has started.
        if (EnemyAssets.instance == null) {
            EnemyAssets.instance = new EnemyAssets();
        }
        return EnemyAssets.instance;
    }
}
