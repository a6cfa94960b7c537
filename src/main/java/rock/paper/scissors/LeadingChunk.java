/*
 * ChunkHeader subtype with no extra state; its constructor only forwards type, header size and
 * size.
 */
package rock.paper.scissors;

public final class LeadingChunk extends ChunkHeader {
	public LeadingChunk(int type, int headerSize, long size) {
		super(type, headerSize, size);
	}
}
