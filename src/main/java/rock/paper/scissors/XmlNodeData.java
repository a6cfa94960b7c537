package rock.paper.scissors;

import java.util.ArrayList;
import java.util.List;

/**
 * The namespaces in scope, as prefix and uri pairs, and those not yet declared on a start tag.
 */
public final class XmlNodeData {
	public final List<StringPair> namespaces = new ArrayList<>();
	public final List<StringPair> pendingNamespaces = new ArrayList<>();

	/**
	 * The prefix declared for the namespace, the latest declaration first, or null.
	 */
	public String resolvePrefix(String namespace) {
		for (int i = this.namespaces.size() - 1; i >= 0; --i) {
			StringPair pair = this.namespaces.get(i);
			if (pair.second.equals(namespace)) {
				return pair.first;
			}
		}
		return null;
	}
}
