/*
 * Robolectric tests drive MainActivity through its consent flow. A first start shows the privacy
 * dialog, agreeing saves show_gdpr and shows the game id, refusing finishes without saving, and a
 * saved consent skips the dialog. Helpers start a fully set-up activity, read its private
 * preferences and search view trees by text, so each test can click the dialog's buttons as a user
 * would. Other tests check the dialog card's width for each orientation and the pages the link
 * spans open.
 */
package com.single.mod.loader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import rock.paper.scissors.PolicyLinkSpan;
import rock.paper.scissors.PrivacyPolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String LINKS = "点击查看《游戏隐私保护协议》、《儿童隐私保护协议》";

	/**
	 * setup() runs the activity through creation and resume, so onCreate has already shown the
	 * dialog or the game view before a test reads it.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * This is the same per-activity preferences file that MainActivity reads with getPreferences,
	 * so tests see exactly what the consent click saved.
	 */
	private static SharedPreferences preferences(MainActivity activity) {
		return activity.getPreferences(Activity.MODE_PRIVATE);
	}

	/**
	 * Depth-first search that returns the first TextView whose text equals the string exactly, or
	 * null when none does. Buttons are found as well, since they extend TextView.
	 */
	private static TextView find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Assumes continueAfterConsent has already run, so the content frame's first child is the
	 * TextView naming the game id.
	 */
	private static String gameText(MainActivity activity) {
		View content = activity.findViewById(android.R.id.content);
		return ((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString();
	}

	@Test
	public void firstStartShowsTheDialogAndLogsThePopup() {
		MainActivity activity = start();
		PrivacyPolicyDialog dialog = activity.dialog;
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
		// Expects exactly one line logged under SlsLogBridge's tag by the time the dialog is
		// showing.
		assertEquals(1, ShadowLog.getLogsForTag("SlsLogBridge").size());
		float density = activity.getResources().getDisplayMetrics().density;
		// The expected width is 300dp times the density, cast to int because layout params hold
		// whole pixels; a density of 1.5 gives 450.
		assertEquals((int) (300 * density), dialog.contentLayout.getLayoutParams().width);
	}

	@Test
	public void landscapeCardIs400dpWide() {
		// Adding +land before the activity is built gives the landscape config, so both the card
		// and its shadow view should be 400dp wide.
		RuntimeEnvironment.setQualifiers("+land");
		MainActivity activity = start();
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals((int) (400 * density), activity.dialog.contentLayout.getLayoutParams().width);
		assertEquals((int) (400 * density), activity.dialog.shadowView.getLayoutParams().width);
	}

	@Test
	public void agreeSavesConsentAndEntersTheGame() {
		MainActivity activity = start();
		// performClick runs whichever listener the dialog attached, so saving the consent and
		// entering the game must both follow from this one click.
		find(activity.dialog.getWindow().getDecorView(), "同意").performClick();
		assertFalse(activity.dialog.isShowing());
		assertTrue(preferences(activity).getBoolean("show_gdpr", false));
		assertEquals(activity.getString(com.single.mod.loader.R.string.game_id), gameText(activity));
	}

	@Test
	public void rejectClosesWithoutSaving() {
		MainActivity activity = start();
		find(activity.dialog.getWindow().getDecorView(), "拒绝").performClick();
		assertTrue(activity.isFinishing());
		assertFalse(activity.dialog.isShowing());
		// contains is checked rather than getBoolean, because a saved false would also read back
		// as false.
		assertFalse(preferences(activity).contains("show_gdpr"));
		assertNull(find(activity.getWindow().getDecorView(), activity.getString(com.single.mod.loader.R.string.game_id)));
	}

	@Test
	public void linksOpenThePrivacyPagesForTheGame() {
		MainActivity activity = start();
		TextView links = find(activity.dialog.getWindow().getDecorView(), LINKS);
		PolicyLinkSpan[] spans = ((Spanned) links.getText()).getSpans(0, LINKS.length(), PolicyLinkSpan.class);
		String gameId = activity.getString(com.single.mod.loader.R.string.game_id);
		// Spans are matched to pages by the order getSpans returns them, and only the end of each
		// URL is compared, so the host is not checked.
		String[] pages = {"/privacy_policies?game=" + gameId, "/child_privacy_policies?game=" + gameId};
		for (int i = 0; i < pages.length; i++) {
			spans[i].onClick(links);
			// getNextStartedActivity pops the intent that was just started, so each pass of the
			// loop checks the intent from its own click.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.getDataString(), intent.getDataString().endsWith(pages[i]));
		}
	}

	@Test
	public void laterStartSkipsTheDialog() {
		MainActivity first = start();
		// commit writes synchronously, so the second MainActivity, which shares the same
		// preferences file, reads show_gdpr as true in onCreate.
		preferences(first).edit().putBoolean("show_gdpr", true).commit();
		MainActivity activity = start();
		// dialog stays null because onCreate returns before it constructs one.
		assertNull(activity.dialog);
		assertEquals(activity.getString(com.single.mod.loader.R.string.game_id), gameText(activity));
	}
}
