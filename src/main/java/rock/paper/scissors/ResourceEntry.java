/*
 * Pairs a resource name with its value. format hands the rendering wholly to the value and passes
 * the table and locale through unchanged.
 */
package rock.paper.scissors;

import java.util.Locale;

/**
 * A named resource entry and its value.
 */
public final class ResourceEntry {
	public final String name;
	public final ResourceValue value;

	public ResourceEntry(String name, ResourceValue value) {
		this.name = name;
		this.value = value;
	}

	public String format(ResourceTable table, Locale locale) {
		return this.value.format(table, locale);
	}
}
