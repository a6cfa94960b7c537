package rock.paper.scissors;

import java.util.Locale;

/**
 * A string value: data is the string's index in its pool.
 */
public final class IndexedStringValue extends ResourceValue {
	public final AttributeSet pool;

	public IndexedStringValue(int index, AttributeSet pool) {
		super(index);
		this.pool = pool;
	}

	@Override
	public String format(ResourceTable table, Locale locale) {
		return this.pool.values[this.data];
	}
}
