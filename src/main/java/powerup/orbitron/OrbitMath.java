package powerup.orbitron;

import com.badlogic.gdx.math.Vector2;

public final class OrbitMath {
    /**
     * x is an angle in degrees and y a height above radius 100 around the world centre; angle 90,
     * height 0 gives (w/2, h/2 + 100).
     */
    public static Vector2 getOrbitPosition(final Vector2 vector2) {
        final float n = GameApp.viewport.getWorldWidth() / 2.0f;
        final float n2 = GameApp.viewport.getWorldHeight() / 2.0f;
        final float degrees = (float) Math.toRadians(vector2.x);
        return new Vector2((float) (n + Math.cos(degrees) * (vector2.y + 100.0f)), (float) (n2 + Math.sin(degrees) * (vector2.y + 100.0f)));
    }
}
