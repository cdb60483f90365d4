package app.shared.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the portal API's publication timestamps (ISO 8601 in UTC, e.g. "2026-12-16T08:30:00Z")
 * into the date and time lines the news screens show, in Indonesian and the device's time zone.
 * A timestamp that cannot be parsed is shown as it came; a missing one as an empty line.
 */
public final class DateFormatter {
    private static final Locale INDONESIAN = new Locale("id", "ID");
    private static String today = today();

    private DateFormatter() {
    }

    /** "2026-12-16T08:30:00Z" gives "16 Desember 2026". */
    public static String formatDate(String timestamp) {
        return format(timestamp, "d MMMM yyyy");
    }

    /** "2026-12-16T08:30:00Z" gives "08:30" where the device's time zone is UTC. */
    public static String formatTime(String timestamp) {
        return format(timestamp, "HH:mm");
    }

    /** Today's date as "yyyy-MM-dd", as of the last update(). */
    public static String getToday() {
        return today;
    }

    public static void update() {
        today = today();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String format(String timestamp, String pattern) {
        if (timestamp == null) {
            return "";
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat(pattern, INDONESIAN).format(parser.parse(timestamp));
        } catch (ParseException e) {
            return timestamp;
        }
    }
}
