package rock.paper.scissors;

/**
 * Kind 1 is a string pool, whose values hold count strings. Any other kind holds count attribute
 * entries, a start tag's attributes.
 */
public final class AttributeSet {
	public final String[] values;
	public final AttributeEntry[] entries;

	public AttributeSet(int count, int kind) {
		this.values = kind == 1 ? new String[count] : null;
		this.entries = kind == 1 ? null : new AttributeEntry[count];
	}
}
