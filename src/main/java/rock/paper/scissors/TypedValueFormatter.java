package rock.paper.scissors;

import android.util.TypedValue;

import java.util.Locale;

/**
 * A fraction, dimension, decimal, hex or boolean value. The constructor's second parameter type
 * tells which; only its type counts, never its value. android.util.TypedValue renders each kind.
 */
public final class TypedValueFormatter extends ResourceValue {
	public final int type;

	public TypedValueFormatter(int data, EmptyMarker fraction) {
		this(data, TypedValue.TYPE_FRACTION);
	}

	public TypedValueFormatter(int data, DimensionUtils dimension) {
		this(data, TypedValue.TYPE_DIMENSION);
	}

	public TypedValueFormatter(int data, Object decimal) {
		this(data, TypedValue.TYPE_INT_DEC);
	}

	public TypedValueFormatter(int data, AbstractMarker hex) {
		this(data, TypedValue.TYPE_INT_HEX);
	}

	public TypedValueFormatter(int data) {
		this(data, TypedValue.TYPE_INT_BOOLEAN);
	}

	private TypedValueFormatter(int data, int type) {
		super(data);
		this.type = type;
	}

	@Override
	public String format(ResourceTable table, Locale locale) {
		return TypedValue.coerceToString(this.type, this.data);
	}
}
