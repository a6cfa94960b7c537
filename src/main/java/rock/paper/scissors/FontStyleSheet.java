/*
 * Plain mutable holder for a short count, two untyped HashMaps and two AttributeSet slots.
 */
package rock.paper.scissors;

import java.util.HashMap;

public final class FontStyleSheet {
    public short count;

    public HashMap byId;
    public HashMap byName;

    public AttributeSet primary;
    public AttributeSet fallback;
}
