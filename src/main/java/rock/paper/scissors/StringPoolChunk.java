/*
 * Chunk header subclass that adds a public, mutable string count.
 */
package rock.paper.scissors;

public final class StringPoolChunk extends ChunkHeader {
	public int stringCount;

	public StringPoolChunk(int headerSize, int chunkType, long size) {
		super(headerSize, chunkType, size);
	}
}
