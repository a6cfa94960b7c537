/*
 * Empty abstract class; a null cast to it selects a TypedValueFormatter constructor.
 */
package rock.paper.scissors;

public abstract class AbstractMarker {
}
