package powerup.orbitron;

/**
 * Modes of a game, kept by GameApp: INITIAL after a reset (ship circles, enemies wait, a tap
 * starts a run), RUNNING during a run, IDLE after game over (ship stops, a tap resets).
 */
public final class GameMode {
    public static final int INITIAL = 0;
    public static final int RUNNING = 1;
    public static final int IDLE = 2;
}
