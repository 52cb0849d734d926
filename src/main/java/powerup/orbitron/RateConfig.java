package powerup.orbitron;

/**
 * Configuration for the rate dialog.
 */
public final class RateConfig {

	/**
	 * The Dialog title resource id.
	 */
	int dialogTitleRes = 0;

	/**
	 * The Dialog message resource id.
	 */
	int dialogMessageRes = 0;

	/**
	 * The Days before rate prompt should be shown.
	 */
	int daysBeforePrompt = 7;

	/**
	 * The Launches before rate prompt should be show.
	 */
	int launchesBeforePrompt = 10;
}
