/*
 * Extends OverrideFlag with five private fields: access flags, a long, two ClassMirror references
 * and a parameters array.
 */
package rock.paper.scissors;

@SuppressWarnings("unused")
public final class ReflectedMethod extends OverrideFlag {
	private int accessFlags;
	private long artMethod;
	private ClassMirror declaringClass;
	private ClassMirror declaringClassOfOverriddenMethod;
	private Object[] parameters;
}
