package rock.paper.scissors;

/**
 * The node a Chunk belongs to. It declares no members.
 */
public final class ParentNode {
}
