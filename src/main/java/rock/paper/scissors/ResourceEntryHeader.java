package rock.paper.scissors;

/**
 * A string pool chunk's header: entryId is the string count, offset2 the flags, size where the
 * strings start from the chunk's start, headerOffset the chunk's header size and chunkSize the
 * chunk's whole size.
 */
public final class ResourceEntryHeader {
	public final int entryId;
	public final int offset2;
	public final long size;
	public final int headerOffset;
	public final long chunkSize;

	public ResourceEntryHeader(int entryId, int offset2, long size, int headerOffset, long chunkSize) {
		this.entryId = entryId;
		this.offset2 = offset2;
		this.size = size;
		this.headerOffset = headerOffset;
		this.chunkSize = chunkSize;
	}

	/**
	 * The bytes that follow the header, so that a reader started after the header ends at the
	 * chunk's end.
	 */
	public long headerSize() {
		return this.chunkSize - this.headerOffset;
	}
}
