package rock.paper.scissors;

import android.view.View;

/**
 * A button of the privacy dialog. Index 0 hands the click to the dialog's firstListener and any
 * other index to its secondListener.
 */
public final class PrivacyButtonClickListener implements View.OnClickListener {
	public final int index;
	public final PrivacyPolicyDialog policyDialog;

	public PrivacyButtonClickListener(PrivacyPolicyDialog privacyPolicyDialog, int index) {
		this.index = index;
		this.policyDialog = privacyPolicyDialog;
	}

	@Override
	public void onClick(View v) {
		switch (this.index) {
			case 0: {
				this.policyDialog.firstListener.onClick(v);
				break;
			}
			default: {
				this.policyDialog.secondListener.onClick(v);
			}
		}
	}
}
