/*
 * ChunkHeader subtype that adds mutable flags, offset3, length and a parent node link to the
 * forwarded header values.
 */
package rock.paper.scissors;

public final class Chunk extends ChunkHeader {
	public byte flags;
	public int offset3;
	public int length;
	public ParentNode parent;

	public Chunk(int type, int headerSize, long size) {
		super(type, headerSize, size);
	}
}
