/*
 * Handles a click on a consent button. It dismisses the activity's dialog, stores show_gdpr as
 * true, and then lets the activity continue with the proceedAfter flag given at construction.
 */
package rock.paper.scissors;

import android.content.SharedPreferences;
import android.view.View;

import com.single.mod.loader.ui.MainActivity;

public final class GdprConsentClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final SharedPreferences preferences;
	public final boolean proceedAfter;

	public GdprConsentClickListener(
			final MainActivity activity,
			final SharedPreferences preferences,
			final boolean proceedAfter) {
		this.activity = activity;
		this.preferences = preferences;
		this.proceedAfter = proceedAfter;
	}

	@Override
	public void onClick(View v) {
		this.activity.dialog.dismiss();
		this.preferences.edit().putBoolean("show_gdpr", true).apply();
		this.activity.continueAfterConsent(this.proceedAfter);
	}
}
