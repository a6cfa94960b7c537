/*
 * Checks whether an argument array could be passed to a method or constructor with the given
 * parameter types.
 */
package rock.paper.scissors;

import java.util.HashSet;

public abstract class ArgumentMatcher {

	public static final HashSet registry = new HashSet<>();

	/**
	 * The lengths must match. A primitive parameter accepts only its exact wrapper type, so an
	 * Integer fails a long parameter and null fails every primitive. A reference parameter accepts
	 * null or any instance of its type.
	 */
	public static boolean matches(Class[] paramTypes, Object[] args) {
		if (paramTypes.length != args.length) {
			return false;
		}
		for (int i = 0; i < paramTypes.length; ++i) {
			if (paramTypes[i].isPrimitive()) {
				if (paramTypes[i] == Integer.TYPE && !(args[i] instanceof Integer)
						|| paramTypes[i] == Byte.TYPE && !(args[i] instanceof Byte)
						|| paramTypes[i] == Character.TYPE && !(args[i] instanceof Character)
						|| paramTypes[i] == Boolean.TYPE && !(args[i] instanceof Boolean)
						|| paramTypes[i] == Double.TYPE && !(args[i] instanceof Double)
						|| paramTypes[i] == Float.TYPE && !(args[i] instanceof Float)
						|| paramTypes[i] == Long.TYPE && !(args[i] instanceof Long)
						|| paramTypes[i] == Short.TYPE && !(args[i] instanceof Short)) {
					return false;
				}
				continue;
			}
			if (args[i] == null || paramTypes[i].isInstance(args[i])) {
				continue;
			}
			return false;
		}
		return true;
	}

}
