package powerup.orbitron;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page and records the opt-out, so a user who rated is not asked again.
 */
final class RateAppListener implements DialogInterface.OnClickListener {
	private final Context context;

	RateAppListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		new OptOutListener().onClick(dialog, which);
	}
}
