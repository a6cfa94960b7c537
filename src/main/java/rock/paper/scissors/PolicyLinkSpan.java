/*
 * Clickable span for the privacy dialog's text. Kind 0 opens the privacy policy page for the
 * current game id, and any other kind opens the child privacy policy page. Both kinds draw
 * underlined in the same colour.
 */
package rock.paper.scissors;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.single.mod.core.PluginCoreBridge;

public final class PolicyLinkSpan extends ClickableSpan {
	public final int kind;
	public final PrivacyPolicyDialog policyDialog;

	public PolicyLinkSpan(PrivacyPolicyDialog privacyPolicyDialog, int kind) {
		this.kind = kind;
		this.policyDialog = privacyPolicyDialog;
	}

	@Override
	public void onClick(View widget) {
		Dialog dialog = this.policyDialog;
		switch (this.kind) {
			case 0: {
				// The game id from PluginCoreBridge goes in the game query parameter.
				Uri uri = Uri.parse("https://portal.example/agreement/privacy/privacy_policies?game=" + PluginCoreBridge.getGameId());
				// ACTION_VIEW on a web URI lets the system choose a viewer; startActivity throws
				// ActivityNotFoundException if none is installed.
				dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
				break;
			}
			default: {
				Uri uri1 = Uri.parse("https://portal.example/agreement/privacy/child_privacy_policies?game=" + PluginCoreBridge.getGameId());
				dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri1));
			}
		}
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		// Both branches apply the same style, so kind changes only the link target.
		switch (this.kind) {
			case 0: {
				paint.setUnderlineText(true);
				paint.setColor(Color.parseColor("#1383EB"));
				break;
			}
			default: {
				paint.setUnderlineText(true);
				paint.setColor(Color.parseColor("#1383EB"));
			}
		}
	}
}
