/*
 * Runs the game as a libGDX application with a game stage and a menu stage, plus a lightmap pass.
 * Each frame, render advances both stages. It then draws a light sprite into an offscreen frame
 * buffer for every actor in the game stage's shot layer. Next it draws the game stage through a
 * custom shader that samples that buffer on texture unit 1. The menu stage is drawn last, on top.
 * The static viewport and mode are shared with OrbitMath and the actors, and resize rebuilds the
 * buffer only after create has made the viewport.
 */
package powerup.orbitron;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import powerup.orbitron.actors.ExplosionEffect;
import powerup.orbitron.menu.GameScreen;
import powerup.orbitron.menu.MenuStage;

public final class GameApp extends ApplicationAdapter {
    /**
     * Null until create runs; OrbitMath and the actors read it for world size, so nothing may
     * place actors before create.
     */
    public static ExtendViewport viewport;
    private static Skin skin;
    /**
     * Compared against GameMode constants by isIdle and isRunning; Enemy and PlanetGroup read it
     * to decide whether timers advance.
     */
    private static int mode = GameMode.INITIAL;
    public final PlatformCallbacks platform;
    public GameScreen gameStage;
    public MenuStage menuStage;
    /**
     * Only stops the game stage from acting; the menu stage still acts, and both stages are still
     * drawn.
     */
    public boolean paused;
    private FrameBuffer frameBuffer;
    private SpriteBatch spriteBatch;
    private ShaderProgram shader;
    private Texture lightTexture;

    public GameApp(PlatformCallbacks platformCallbacks) {
        this.paused = false;
        this.platform = platformCallbacks;
    }

    public static Skin getSkin() {
        return skin;
    }

    public static void setMode(int mode) {
        GameApp.mode = mode;
    }

    /**
     * Disposes the old buffer and batch before making new ones, so calling this on every resize
     * does not pile up GPU objects.
     */
    private void createFrameBuffer(Vector2 vector2) {
        if (this.frameBuffer != null) {
            this.frameBuffer.dispose();
        }
        // Colour-only buffer with no alpha channel and no depth attachment; nearest filtering
        // keeps the light pixels unsmoothed when sampled.
        this.frameBuffer = new FrameBuffer(Format.RGB888, (int) vector2.x, (int) vector2.y, false);
        this.frameBuffer.getColorBufferTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        if (this.spriteBatch != null) {
            this.spriteBatch.dispose();
        }
        this.spriteBatch = new SpriteBatch();
    }

    public static boolean isIdle() {
        return mode == GameMode.IDLE;
    }

    public static boolean isRunning() {
        return mode == GameMode.RUNNING;
    }

    /**
     * Starts at one world size and always adds at least one more, so the buffer is at least twice
     * the world size and keeps the world's aspect ratio. Example: world 480x640 on a 1080-pixel
     * screen gives 960 (< 1080), then 1440x1920.
     */
    private static Vector2 computeFrameBufferSize() {
        int width = (int) viewport.getWorldWidth();
        int height = (int) viewport.getWorldHeight();
        int bufferWidth = width;
        int bufferHeight = height;
        // grow in whole world-size steps until the buffer is wider than the screen
        do {
            bufferWidth += width;
            bufferHeight += height;
        } while (bufferWidth < Gdx.graphics.getWidth());
        return new Vector2(bufferWidth, bufferHeight);
    }

    private static void clearScreen() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
    }

    public final void create() {
        skin = new Skin(Gdx.files.internal("uiskin.json"));
        // Minimum and maximum width are both 480, so the world width stays 480 and only the height
        // extends, from 640 up to 900, on taller screens.
        viewport = new ExtendViewport(480.0f, 640.0f, 480.0f, 900.0f);
        this.gameStage = new GameScreen(this);
        this.menuStage = new MenuStage(this);
        // Must come after the viewport is created, because computeFrameBufferSize reads its world
        // size.
        this.createFrameBuffer(computeFrameBufferSize());
        // With pedantic off, setting a uniform the shader does not declare does not throw.
        ShaderProgram.pedantic = false;
        String vertexShader = Gdx.files.internal("vertex_shader.glsl").readString();
        String fragmentShader = Gdx.files.internal("pixel_shader.glsl").readString();
        this.shader = new ShaderProgram(vertexShader, fragmentShader);
        this.shader.begin();
        // Unit 1 matches the frame buffer texture that render binds with texture.bind(1).
        this.shader.setUniformi("u_lightmap", 1);
        this.shader.setUniformf("ambientColor", 1.0f, 1.0f, 1.0f, 1.0f);
        this.shader.end();
        this.lightTexture = new Texture("light.png");
        // Input goes to the game stage only; the menu stage receives no events from this call.
        Gdx.input.setInputProcessor(this.gameStage);
    }

    public final void dispose() {
        this.gameStage.dispose();
        this.menuStage.dispose();
        skin.dispose();
        this.frameBuffer.dispose();
        this.spriteBatch.dispose();
        this.shader.dispose();
        this.lightTexture.dispose();
    }

    public final void render() {
        if (!this.paused) {
            this.gameStage.act(Gdx.graphics.getDeltaTime());
        }
        this.menuStage.act(Gdx.graphics.getDeltaTime());
        // Resets the GL viewport to the whole back buffer before clearing, because the frame
        // buffer pass changes it.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        GameApp.clearScreen();
        this.frameBuffer.begin();
        GameApp.clearScreen();
        // Light sprites are drawn with the default shader; the lighting shader is used only in the
        // second pass.
        this.spriteBatch.setShader(null);
        this.spriteBatch.begin();
        Array<Vector3> lights = new Array<>();
        // Each child of the shot layer is treated as an ExplosionEffect, and its fade sets how big
        // its light is.
        for (final Actor actor : this.gameStage.shotLayer.getChildren()) {
            // Projects the actor's world position to screen pixels, because the light batch draws
            // in pixel space.
            final Vector2 position = this.gameStage.getViewport().project(new Vector2(actor.getX(), actor.getY()));
            // z holds the light diameter in world units: a fade of 1 gives 128, and a fade of 0.5
            // gives 64.
            lights.add(new Vector3(position.x, position.y, ((ExplosionEffect) actor).fade * 128.0f));
        }
        for (final Vector3 light : lights) {
            // Scales the world diameter to pixels. Example: screen width 960 and world width 480
            // give a factor of 2, so z 64 becomes a 128-pixel square centred on the light.
            final float size = GameApp.viewport.getScreenWidth() / GameApp.viewport.getWorldWidth() * light.z;
            this.spriteBatch.draw(this.lightTexture, light.x - size * 0.5f, light.y - size * 0.5f, size, size);
        }
        this.spriteBatch.end();
        this.frameBuffer.end();
        final Texture texture = this.frameBuffer.getColorBufferTexture();
        final Camera camera = this.gameStage.getViewport().getCamera();
        // Updates the camera before reading combined, so the projection reflects any viewport
        // change this frame.
        camera.update();
        final Batch batch = this.gameStage.getBatch();
        if (batch != null) {
            batch.setProjectionMatrix(camera.combined);
            batch.setShader(this.shader);
            batch.begin();
            // Unit 0 is bound last, so the active unit is 0 again when the batch binds each sprite
            // texture.
            texture.bind(1);
            this.lightTexture.bind(0);
            // Draws the root directly inside this begin/end rather than calling stage.draw, so the
            // lighting shader and projection set above apply to every game actor.
            this.gameStage.getRoot().draw(batch, 1.0f);
            batch.end();
        }
        // Drawn after the lit pass with the menu stage's own batch, so the menu sits on top and is
        // not lit.
        this.menuStage.draw();
    }

    public final void resize(final int width, final int height) {
        super.resize(width, height);
        // Resize can arrive before create has built the viewport; in that case the buffer and
        // shader are not touched.
        if (GameApp.viewport != null) {
            this.createFrameBuffer(computeFrameBufferSize());
            this.shader.begin();
            // Gives the shader the new screen size in pixels.
            this.shader.setUniformf("resolution", width, height);
            this.shader.end();
        }
    }
}
