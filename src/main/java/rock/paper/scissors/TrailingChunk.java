/*
 * ChunkHeader subtype with no fields of its own; its constructor only passes the three header
 * values to the superclass.
 */
package rock.paper.scissors;

public final class TrailingChunk extends ChunkHeader {
	public TrailingChunk(int type, int headerSize, long size) {
		super(type, headerSize, size);
	}
}
