package rock.paper.scissors;

/**
 * Receives the events of a binary XML tree in document order.
 */
public interface ItemListener {
	void startTag(XmlStartTag element);

	void addNamespace(XmlToken namespaceToken);

	void removeNamespace(XmlToken namespaceToken);

	void endTag(XmlToken element);
}
