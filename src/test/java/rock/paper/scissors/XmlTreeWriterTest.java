/*
 * Drives XmlTreeWriter through the same four callbacks ItemListener declares, in document order,
 * and compares the whole text appended to output. Covered: namespace declarations printed on the
 * next start tag, prefix lookup by uri, attribute escaping, one tab of indent per depth, and
 * self-closing empty elements.
 */
package rock.paper.scissors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XmlTreeWriterTest {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	/**
	 * Each test gets a fresh namespace stack and output buffer, assigned straight to the writer's
	 * fields.
	 */
	private static XmlTreeWriter writer() {
		XmlTreeWriter writer = new XmlTreeWriter();
		writer.namespaceStack = new XmlNodeData();
		writer.output = new StringBuilder();
		return writer;
	}

	/**
	 * Kind 0 makes an attribute set, and a null prefix leaves the element without a namespace.
	 */
	private static XmlStartTag tag(String name, AttributeEntry... entries) {
		AttributeSet attributes = new AttributeSet(entries.length, 0);
		System.arraycopy(entries, 0, attributes.entries, 0, entries.length);
		return new XmlStartTag(null, name, attributes);
	}

	@Test
	public void writesAManifest() {
		XmlTreeWriter writer = writer();
		writer.addNamespace(new XmlToken("android", ANDROID));
		writer.startTag(tag("manifest", new AttributeEntry(null, "package", "com.example")));
		writer.startTag(tag("uses-sdk", new AttributeEntry(ANDROID, "minSdkVersion", "23")));
		writer.endTag(new XmlToken(null, "uses-sdk"));
		// &, " and < are escaped, while the surrogate pair passes through whole.
		writer.startTag(tag("application", new AttributeEntry(ANDROID, "label", "Tom & \"Jerry\" <3 \uD83D\uDE00")));
		// An empty namespace, like null, prints the attribute with no prefix.
		writer.startTag(tag("activity", new AttributeEntry("", "name", ".Main")));
		writer.endTag(new XmlToken(null, "activity"));
		writer.endTag(new XmlToken(null, "application"));
		writer.endTag(new XmlToken(null, "manifest"));
		writer.removeNamespace(new XmlToken("android", ANDROID));
		// An element ended with no children closes as " />".
		assertEquals("<manifest xmlns:android=\"" + ANDROID + "\" package=\"com.example\">\n"
				+ "\t<uses-sdk android:minSdkVersion=\"23\" />\n"
				+ "\t<application android:label=\"Tom &amp; &quot;Jerry&quot; &lt;3 \uD83D\uDE00\">\n"
				+ "\t\t<activity name=\".Main\" />\n"
				+ "\t</application>\n"
				+ "</manifest>\n", writer.output.toString());
	}

	@Test
	public void namespacesResolveToTheLatestPrefixAndCanBeRemoved() {
		XmlTreeWriter writer = writer();
		writer.addNamespace(new XmlToken("a", ANDROID));
		writer.addNamespace(new XmlToken("b", ANDROID));
		// Removing a's declaration leaves b, so the root is written as b:root and carries b's
		// declaration. Once b is removed as well, an unknown uri is written as the prefix itself.
		writer.removeNamespace(new XmlToken("a", ANDROID));
		writer.startTag(new XmlStartTag(ANDROID, "root", new AttributeSet(0, 0)));
		writer.endTag(new XmlToken(ANDROID, "root"));
		writer.removeNamespace(new XmlToken("b", ANDROID));
		writer.startTag(new XmlStartTag("urn:unknown", "next", new AttributeSet(0, 0)));
		assertEquals("<b:root xmlns:b=\"" + ANDROID + "\" />\n<urn:unknown:next", writer.output.toString());
	}
}
