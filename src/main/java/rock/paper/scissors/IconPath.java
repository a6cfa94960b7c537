/*
 * Immutable pairing of a path string with an integer density; toString renders both for logging or
 * debugging.
 */
package rock.paper.scissors;

public final class IconPath {
    public final String path;
    public final int density;

    public IconPath(int density, String path) {
        this.path = path;
        this.density = density;
    }

    @Override
    public String toString() {
        // The path is wrapped in single quotes; a null path prints as 'null' inside them.
        return "IconPath{" +
                "path='" + path + '\'' +
                ", density=" + density +
                '}';
    }
}
