/*
 * Neutral-button handler for the rate dialog that erases the stored install date and launch count,
 * so the next recordLaunch starts both over.
 */
package powerup.orbitron;

import android.content.DialogInterface;

final class ClearRateDataListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// clear preferences
		RateHelper.prefs.remove("rta_install_date");
		RateHelper.prefs.remove("rta_launch_times");
		RateHelper.prefs.flush();
	}

}
