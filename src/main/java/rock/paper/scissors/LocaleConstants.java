/*
 * Holds one shared Locale constant built from empty language and country strings.
 */
package rock.paper.scissors;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final Locale EMPTY_LOCALE = new Locale("", "");
}
