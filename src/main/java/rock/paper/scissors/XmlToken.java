package rock.paper.scissors;

/**
 * A namespace (prefix and uri as value) or an end tag (namespace as prefix and name as value).
 */
public final class XmlToken {
	public final String prefix;
	public final String value;

	public XmlToken(String prefix, String value) {
		this.prefix = prefix;
		this.value = value;
	}
}
