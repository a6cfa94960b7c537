package rock.paper.scissors;

/**
 * One value of a resource: the type header it belongs to, its config and its entry.
 */
public final class ResourceChunkSet {
	public final ResourceHeader header;
	public final ResourceConfig config;
	public final ResourceEntry entry;

	public ResourceChunkSet(ResourceHeader header, ResourceConfig config, ResourceEntry entry) {
		this.header = header;
		this.config = config;
		this.entry = entry;
	}
}
