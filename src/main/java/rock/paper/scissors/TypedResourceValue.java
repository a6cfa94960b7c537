/*
 * Value of an unhandled type code, formatted as {type:data} with the data read as unsigned.
 */
package rock.paper.scissors;

import java.util.Locale;

public final class TypedResourceValue extends ResourceValue {
	public final short type;

	public TypedResourceValue(int data, short type) {
		super(data);
		this.type = type;
	}

	@Override
	public String format(ResourceTable table, Locale locale) {
		// For example, type 17 with data -1 prints {17:4294967295}.
		return "{" + this.type + ":" + (this.data & 0xffffffffL) + "}";
	}
}
