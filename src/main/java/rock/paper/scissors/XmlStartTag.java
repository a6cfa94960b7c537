package rock.paper.scissors;

/**
 * A start tag: prefix is the element's namespace, attributes its attribute entries.
 */
public final class XmlStartTag {
	public final String prefix;
	public final String name;
	public final AttributeSet attributes;

	public XmlStartTag(String prefix, String name, AttributeSet attributes) {
		this.prefix = prefix;
		this.name = name;
		this.attributes = attributes;
	}
}
