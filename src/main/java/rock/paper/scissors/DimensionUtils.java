package rock.paper.scissors;

import android.app.Dialog;
import android.util.TypedValue;

public final class DimensionUtils {
	/**
	 * The value, in the given TypedValue unit, as pixels for the dialog's display metrics.
	 */
	public static float toPixels(Dialog dialog, int unit, float value) {
		return TypedValue.applyDimension(unit, value, dialog.getContext().getResources().getDisplayMetrics());
	}
}
