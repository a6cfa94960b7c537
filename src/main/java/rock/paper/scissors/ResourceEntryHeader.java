package rock.paper.scissors;

/**
 * A string pool chunk's header: the string count, the flags, where the strings start from the
 * chunk's start, the chunk's header size and its whole size.
 */
public final class ResourceEntryHeader {
	public final int stringCount;
	public final int flags;
	public final long stringsStart;
	public final int headerSize;
	public final long chunkSize;

	public ResourceEntryHeader(int stringCount, int flags, long stringsStart, int headerSize, long chunkSize) {
		this.stringCount = stringCount;
		this.flags = flags;
		this.stringsStart = stringsStart;
		this.headerSize = headerSize;
		this.chunkSize = chunkSize;
	}

	/**
	 * The bytes that follow the header, so that a reader started after the header ends at the
	 * chunk's end.
	 */
	public long bodySize() {
		return this.chunkSize - this.headerSize;
	}
}
