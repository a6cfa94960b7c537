package com.single.mod.loader.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.single.mod.core.PluginCoreBridge;
import com.single.mod.loader.R;

import rock.paper.scissors.GdprConsentClickListener;
import rock.paper.scissors.PrivacyPolicyDialog;

/**
 * The launcher: the game is entered only once the privacy policy is agreed to, and the agreement
 * is remembered as show_gdpr.
 */
public final class MainActivity extends Activity {
	public PrivacyPolicyDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginCoreBridge.setGameId(getString(R.string.game_id));
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		if (preferences.getBoolean("show_gdpr", false)) {
			continueAfterConsent(true);
			return;
		}
		dialog = new PrivacyPolicyDialog(this);
		// Refusing keeps the player out of the game and saves nothing.
		dialog.firstListener = v -> {
			dialog.dismiss();
			finish();
		};
		dialog.secondListener = new GdprConsentClickListener(this, preferences, true);
		dialog.show();
	}

	/**
	 * Enters the game when proceedAfter is set. The game is not part of this project: a plain view
	 * naming its id stands in for it.
	 */
	public void continueAfterConsent(boolean proceedAfter) {
		if (proceedAfter) {
			TextView game = new TextView(this);
			game.setText(PluginCoreBridge.getGameId());
			setContentView(game);
		}
	}
}
