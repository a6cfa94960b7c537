/*
 * Reads the classpath resource of key=value lines once, during class initialization, into a static
 * map from the integer value to the key text.
 */
package rock.paper.scissors;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

public abstract class RValueTable {
    public static final HashMap VALUES = new HashMap();

    static {
        // A missing resource makes the reader constructor throw; that and every other failure is
        // swallowed, leaving VALUES with whatever was read before it.
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(TextTranslator.class.getResourceAsStream("/r_values.ini")))) {
            while (true) {
                final String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // Lines without exactly one '=' are skipped: "a=b=1" splits into three fields and
                // "a" into one.
                final String[] fields = line.trim().split("=");
                if (fields.length != 2) {
                    continue;
                }

                final String key = fields[0].trim();
                // A non-numeric value throws and ends the whole loop through the catch, so all
                // later lines are lost, not just this one.
                int value = Integer.parseInt(fields[1].trim());

                // The number is the boxed Integer key, so a later line with the same number
                // replaces the earlier name.
                VALUES.put(value, key);
            }
        } catch (Throwable t) {
            // Ignored
        }
    }
}
