/*
 * Global sound switch that the explosion listener and planet group check before playing a sound.
 */
package powerup.orbitron;

public final class AudioSettings {
    public static boolean soundEnabled = true;
}
