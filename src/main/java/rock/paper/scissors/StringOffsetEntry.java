package rock.paper.scissors;

/**
 * A string's index in its pool and the absolute offset it is read from.
 */
public final class StringOffsetEntry {
	public int index;
	public long offset;
}
