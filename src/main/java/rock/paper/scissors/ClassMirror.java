package rock.paper.scissors;

/**
 * The declaring class as ReflectedMethod holds it. It declares no members.
 */
public final class ClassMirror {
}
