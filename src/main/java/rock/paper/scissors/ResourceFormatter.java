package rock.paper.scissors;

import java.util.Locale;

/**
 * kind is fixed at construction. Subclasses render a table for a locale.
 */
public abstract class ResourceFormatter {
    public final int kind;

    public ResourceFormatter(int kind) {
        this.kind = kind;
    }

    public abstract String format(ResourceTable table, Locale locale);
}
