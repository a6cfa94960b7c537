/*
 * Turns a stream of XML parse events into indented text in output, one element per line, indented
 * by one tab per nesting level. startTag writes an opening tag but leaves it unclosed (tagOpen),
 * so a following child can finish it with '>', or endTag can close it as an empty element with "
 * />". Namespaces added through addNamespace are queued in namespaceStack and written as xmlns
 * attributes on the next start tag. namespaceStack and output must be set before the first event,
 * and events must arrive in document order.
 */
package rock.paper.scissors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public final class XmlTreeWriter implements ItemListener {
    public XmlNodeData namespaceStack;
    public int depth;
    public StringBuilder output;
    public boolean tagOpen;

    @Override
    public void startTag(XmlStartTag element) {
        // A start tag still left open belongs to this element's parent, so it gets its '>' now.
        if (tagOpen) {
            output.append('>').append('\n');
        }

        // The indent uses the depth before the increment, so the root element gets no tab.
        int localDepth = depth++;
        for (int i = 0; i < localDepth; i++) {
            output.append('\t');
        }
        output.append('<');
        if (element.prefix != null) {
            String actual = namespaceStack.resolvePrefix(element.prefix);
            output.append(actual == null ? element.prefix : actual).append(':');
        }
        output.append(element.name);

        List<StringPair> ns;
        // Pending declarations are copied and then cleared, so each one is written only on the
        // first tag that follows its addNamespace call.
        if (!namespaceStack.pendingNamespaces.isEmpty()) {
            ns = new ArrayList<>();
            ns.addAll(namespaceStack.pendingNamespaces);
            namespaceStack.pendingNamespaces.clear();
        } else {
            ns = Collections.emptyList();
        }
        if (!ns.isEmpty()) {
            for (StringPair pair : ns) {
                output.append(" xmlns:").append(pair.first).append("=\"").append(pair.second).append("\"");
            }
        }

        tagOpen = true;
        for (AttributeEntry entry : element.attributes.entries) {
            output.append(' ');
            // If resolvePrefix yields null the raw namespace is used instead; when both are null
            // or empty, no prefix is written.
            String ns2 = namespaceStack.resolvePrefix(entry.namespace);
            if (ns2 == null) {
                ns2 = entry.namespace;
            }
            if (ns2 != null && !ns2.isEmpty()) {
                output.append(ns2).append(':');
            }

            // Escape the attribute value. A null value stays null.
            String value = StringEscapeUtils.ESCAPE_XML10.translate(entry.value);

            output.append(entry.name).append('=');
            output.append('"').append(value).append('"');
        }
    }

    @Override
    public void addNamespace(XmlToken namespaceToken) {
        StringPair pair = new StringPair(namespaceToken.prefix, namespaceToken.value);
        namespaceStack.namespaces.add(pair);
        // Each declaration goes both to the in-scope list and to the pending list that the next
        // startTag drains.
        namespaceStack.pendingNamespaces.add(pair);
    }

    @Override
    public void removeNamespace(XmlToken namespaceToken) {
        StringPair pair = new StringPair(namespaceToken.prefix, namespaceToken.value);
        namespaceStack.namespaces.remove(pair);
        namespaceStack.pendingNamespaces.remove(pair);
    }

    @Override
    public void endTag(XmlToken element) {
        // Example: events for a containing b yield "<a>", a newline, a tab and "<b />", then
        // "</a>", because b's endTag sees tagOpen and self-closes, while a's endTag sees it false
        // and writes a closing tag at depth 0.
        int localDepth = --depth;
        if (tagOpen) {
            output.append(' ').append('/').append('>').append('\n');
        } else {
            for (int i = 0; i < localDepth; i++) {
                output.append('\t');
            }
            output.append('<').append('/');
            if (element.prefix != null) {
                String actual = namespaceStack.resolvePrefix(element.prefix);
                output.append(actual == null ? element.prefix : actual).append(':');
            }
            output.append(element.value).append('>').append('\n');
        }

        tagOpen = false;
    }
}
