/*
 * Converts an orbit coordinate, with x as the angle in degrees and y as the height, into a world
 * point around the world centre.
 */
package powerup.orbitron;

import com.badlogic.gdx.math.Vector2;

public final class OrbitMath {
    public static Vector2 getOrbitPosition(final Vector2 orbitPosition) {
        final float centerX = GameApp.viewport.getWorldWidth() / 2.0f;
        final float centerY = GameApp.viewport.getWorldHeight() / 2.0f;
        final float radians = (float) Math.toRadians(orbitPosition.x);
        // The radius is the height plus 100. Example: angle 90 with height 10 gives (centerX,
        // centerY + 110).
        return new Vector2((float) (centerX + Math.cos(radians) * (orbitPosition.y + 100.0f)), (float) (centerY + Math.sin(radians) * (orbitPosition.y + 100.0f)));
    }
}
