package rock.paper.scissors;

/**
 * The superclass of ReflectedMethod. It declares no members.
 */
public abstract class OverrideFlag {
}
