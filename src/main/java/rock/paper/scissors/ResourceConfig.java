package rock.paper.scissors;

import java.util.Locale;

/**
 * A resource config: its locale, EMPTY_LOCALE when it names none, and its qualifier.
 */
public final class ResourceConfig {
	public Locale locale = LocaleConstants.EMPTY_LOCALE;
	public int qualifier;
}
