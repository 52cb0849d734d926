/*
 * Does the same reset as the neutral button, but runs when the rate dialog is cancelled instead of
 * answered.
 */
package powerup.orbitron;

import android.content.DialogInterface;

final class ClearRateDataOnCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public void onCancel(final DialogInterface dialog) {
		RateHelper.prefs.remove("rta_install_date");
		RateHelper.prefs.remove("rta_launch_times");
		RateHelper.prefs.flush();
	}
}
