/*
 * Negative-button handler that saves the opt-out flag and sets it in memory, so showRateDialog
 * stops prompting during this run too.
 */
package powerup.orbitron;

import android.content.DialogInterface;

final class OptOutListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(final DialogInterface dialog, int which) {
		RateHelper.prefs.putBoolean("rta_opt_out", true);
		RateHelper.prefs.flush();
		RateHelper.optedOut = true;
	}
}
