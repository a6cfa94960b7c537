/*
 * Empty final class; a null cast to it selects the TypedValueFormatter constructor used for
 * fractions.
 */
package rock.paper.scissors;

public final class EmptyMarker {
}
