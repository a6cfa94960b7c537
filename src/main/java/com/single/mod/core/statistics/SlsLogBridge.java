/*
 * Stand-in for the SLS statistics service, which is not part of this project: each event is
 * written to the Android log instead of being sent.
 */
package com.single.mod.core.statistics;

import android.util.Log;

public final class SlsLogBridge {
	public static final String TAG = "SlsLogBridge";

	public static void logPrivacyDisplayPolicyPopup() {
		Log.i(TAG, "privacy_display_policy_popup");
	}
}
