package rock.paper.scissors;

/**
 * A chunk's type, header size and total size, as read from the chunk's start.
 */
public abstract class ChunkHeader {
	public final int type;
	public final int headerSize;
	public final long size;

	public ChunkHeader(int type, int headerSize, long size) {
		this.type = type;
		this.headerSize = headerSize;
		this.size = size;
	}
}
