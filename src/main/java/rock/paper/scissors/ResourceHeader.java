package rock.paper.scissors;

/**
 * The header of a resource type, naming the package it belongs to.
 */
public final class ResourceHeader {
	public final String packageName;

	public ResourceHeader(String packageName) {
		this.packageName = packageName;
	}
}
