/*
 * Formats a resource reference. Ids in one framework style range map through RValueTable to an
 * android style name. Otherwise, given a table, it scans every configuration of the id and keeps
 * an entry by locale score and then qualifier. It returns a package/name reference when no locale
 * is given, or the entry's own formatted text when one is. Without a table or a match it returns
 * the hex id.
 */
package rock.paper.scissors;

import java.util.List;
import java.util.Locale;

public final class ReferenceResourceValue extends ResourceValue {
	public ReferenceResourceValue(int data) {
		super(data);
	}

	@Override
	public String format(ResourceTable table, Locale locale) {
		// The mask keeps ids with the top bit set positive, so 0x80000000 compares as 2147483648.
		long id = this.data & 0xffffffffL;
		// ids in the framework style range resolve to a known style name
		if (id > 0x1030000L && id < 0x1031000L) {
			return "@android:style/" + RValueTable.VALUES.get((int) id);
		}
		String result = "resourceId:0x" + Long.toHexString(id);
		if (table == null) {
			return result;
		}
		int bestValueLocaleScore = -1;
		int bestValueQualifier = -2;
		ResourceEntry bestValue = null;
		ResourceHeader type = null;
		List<ResourceChunkSet> values = table.getChunkSets(id);
		for (ResourceChunkSet configValuePair : values) {
			// Locale scores are: 3 for the same language and country, 2 for the same language with
			// a country-free value, 1 for another language whose value lacks a language or
			// country, and 0 otherwise. Every value scores -1 when no locale is asked for.
			int curLocaleScore = 0;
			int curQualifier = 0;
			ResourceConfig config = configValuePair.config;
			Locale valueLocale = config.locale;
			if (locale == null) {
				curLocaleScore = -1;
			} else if (locale.getLanguage().equals(valueLocale.getLanguage())) {
				if (locale.getCountry().equals(valueLocale.getCountry())) {
					curLocaleScore = 3;
				} else if (valueLocale.getCountry().isEmpty()) {
					curLocaleScore = 2;
				}
			} else if (valueLocale.getCountry().isEmpty() || valueLocale.getLanguage().isEmpty()) {
				curLocaleScore = 1;
			}
			// 0xFFFE and 0xFFFF rank below the default 0, and other nonzero qualifiers rank by
			// value.
			if (config.qualifier == 0xFFFE || config.qualifier == 0xFFFF) {
				curQualifier = -1;
			} else if (config.qualifier != 0) {
				curQualifier = config.qualifier;
			}
			ResourceEntry entry = configValuePair.entry;
			// A higher locale score replaces the best entry outright. Otherwise a higher qualifier
			// replaces the entry but keeps the recorded locale score.
			if (curLocaleScore > bestValueLocaleScore) {
				bestValue = entry;
				bestValueLocaleScore = curLocaleScore;
				bestValueQualifier = curQualifier;
			} else if (curQualifier > bestValueQualifier) {
				bestValue = entry;
				bestValueQualifier = curQualifier;
			}
			// type ends as the header of the last pair scanned; its package name is used below.
			type = configValuePair.header;
		}
		if (bestValue != null) {
			// With no locale the result is a name such as @pkg/name; with a locale, the chosen
			// entry formats its own value.
			if (locale == null) {
				result = "@" + type.packageName + "/" + bestValue.name;
			} else {
				result = bestValue.format(table, locale);
			}
		}
		return result;
	}
}
