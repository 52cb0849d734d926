package powerup.orbitron;

import android.app.AlertDialog;
import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Date;

import powerup.orbitron.android.R;

public final class RateHelper {
	private static final String tag = RateHelper.class.getSimpleName();

	/**
	 * The date the app was installed.
	 */
	private static Date installDate = new Date();

	/**
	 * The number of launches.
	 */
	private static int launchCount = 0;

	/**
	 * The user has requested no further reminders.
	 */
	static boolean optedOut = false;

	/**
	 * Rate this app customization settings.
	 */
	private static RateConfig config = new RateConfig();

	/**
	 * Local reference to used preferences (static)
	 */
	static Preferences prefs;

	static {
		// This runs when the class is first used, so Gdx.app must exist by then.
		prefs = Gdx.app.getPreferences("powerup.orbitron");
	}

	/**
	 * Increment launch counter, store the install date on first launch and
	 * load the stored rating state.
	 */
	public static void recordLaunch() {
		// get info for this install
		final long installTime = prefs.getLong("rta_install_date", 0);
		Date d2 = new Date();
		// Zero means no install date is stored. This also holds after the dialog's clear listeners
		// remove it, so counting then restarts.
		if (installTime == 0) {
			d2 = new Date();
			prefs.putLong("rta_install_date", d2.getTime());
		}

		// increment launch counter
		int launchCount = prefs.getInteger("rta_launch_times", 0) + 1;
		prefs.putInteger("rta_launch_times", launchCount);
		prefs.flush();
		// The fields are reloaded from what was just flushed. showRateDialog reads only these
		// fields, so this must run first.
		installDate = new Date(prefs.getLong("rta_install_date", 0));
		RateHelper.launchCount = prefs.getInteger("rta_launch_times", 0);
		RateHelper.optedOut = prefs.getBoolean("rta_opt_out", false);
	}

	/**
	 * Set the rate app config.
	 *
	 * @param config
	 *            the new rate app config
	 */
	public static void setConfig(final RateConfig config) {
		RateHelper.config = config;
	}

	/**
	 * Show the rate dialog if the criteria is satisfied
	 *
	 * @param context
	 *            the context
	 * @return true if the dialog is shown, false otherwise
	 */
	public static boolean showRateDialog(final Context context) {
		boolean shown = false;
		boolean showRateDialogBool = false;
		if (!optedOut) {
			// Either condition is enough; with the defaults, that is the tenth launch or seven
			// days after install.
			if (launchCount >= config.launchesBeforePrompt) {
				showRateDialogBool = true;
			}
			else {
				// Days to milliseconds: 7 days gives 604,800,000.
				long diff = config.daysBeforePrompt * 24 * 60 *60 * 1000L;
				if (new Date().getTime() - installDate.getTime() >= (diff)) {
					showRateDialogBool = true;
				}
			}

		}
		if (showRateDialogBool == true) {

			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// A resource id of 0 means unset and falls back to the bundled strings.
			final int dialogTitleRes = config.dialogTitleRes != 0 ? config.dialogTitleRes : R.string.rta_dialog_title;
			final int dialogMessageRes = config.dialogMessageRes != 0 ? config.dialogMessageRes : R.string.rta_dialog_message;

			builder.setTitle(dialogTitleRes);
			builder.setMessage(dialogMessageRes);
			builder.setPositiveButton(R.string.rta_dialog_ok, new RateAppListener(context));
			builder.setNeutralButton(R.string.rta_dialog_cancel, new ClearRateDataListener());
			builder.setNegativeButton(R.string.rta_dialog_no, new OptOutListener());
			builder.setOnCancelListener(new ClearRateDataOnCancelListener());
			builder.create().show();
			shown = true;
		}
		return shown;
	}
}
