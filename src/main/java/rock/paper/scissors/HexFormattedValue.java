package rock.paper.scissors;

import java.util.Locale;

/**
 * A colour written as '#' and its last 8 or 6 hex digits.
 */
public final class HexFormattedValue extends ResourceValue {
	public final int digits;

	public HexFormattedValue(int data, int digits) {
		super(data);
		this.digits = digits;
	}

	@Override
	public String format(ResourceTable table, Locale locale) {
		long mask = (1L << (this.digits * 4)) - 1;
		return String.format("#%0" + this.digits + "x", this.data & mask);
	}
}
