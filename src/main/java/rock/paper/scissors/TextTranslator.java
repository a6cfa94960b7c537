/*
 * Static helpers: one moves a ByteBuffer to a long position cast to int, the other reads a colour
 * through Context.getColor.
 */
package rock.paper.scissors;

import android.content.Context;

import java.nio.ByteBuffer;

public abstract class TextTranslator {
	public static void seekTo(ByteBuffer buffer, long position) {
		buffer.position((int) position);
	}

	public static int getColorCompat(Context context, int colorId) {
		return context.getColor(colorId);
	}
}
