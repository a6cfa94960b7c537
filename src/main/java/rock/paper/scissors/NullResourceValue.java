package rock.paper.scissors;

import java.util.Locale;

/**
 * The value of type 0, which holds no data and is written as @null.
 */
public final class NullResourceValue extends ResourceValue {
	public static final NullResourceValue INSTANCE = new NullResourceValue();

	private NullResourceValue() {
		super(0);
	}

	@Override
	public String format(ResourceTable table, Locale locale) {
		return "@null";
	}
}
