/*
 * Holds one start-tag attribute as three final strings (namespace, name and value), each set once
 * by the constructor.
 */
package rock.paper.scissors;

/**
 * One attribute of a start tag.
 */
public final class AttributeEntry {
	public final String namespace;
	public final String name;
	public final String value;

	public AttributeEntry(String namespace, String name, String value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}
}
