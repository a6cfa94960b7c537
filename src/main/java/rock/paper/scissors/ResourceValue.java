package rock.paper.scissors;

import java.util.Locale;

/**
 * data is fixed at construction. Subclasses render a table for a locale.
 */
public abstract class ResourceValue {
    public final int data;

    public ResourceValue(int data) {
        this.data = data;
    }

    public abstract String format(ResourceTable table, Locale locale);
}
