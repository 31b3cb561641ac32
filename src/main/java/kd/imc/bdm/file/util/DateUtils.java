/*
 * Formats a date by a pattern, passing null through.
 */
package kd.imc.bdm.file.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * A null date gives null.
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        // A new formatter on each call, as SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern).format(date);
    }
}
