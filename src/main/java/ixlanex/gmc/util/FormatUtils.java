/*
 * Static helpers that turn raw values into display text. They cover dd/MM/yyyy dates, relative
 * "ago" strings from /Date(ms)/ JSON dates, distances, compact counts with k, m, b or t suffixes,
 * accent-stripped Vietnamese text, truncated previews and CDN URLs. Parse failures mostly return a
 * fallback such as 0, "" or null instead of throwing. timeAgo and buildPreview read strings
 * through AplicationDDAU's application context.
 */
package ixlanex.gmc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

public final class FormatUtils {

    /**
     * In each group the first character is the base letter and the rest are replaced by it in
     * removeAccents. The groups are lowercase only, so uppercase accented letters pass through
     * unchanged.
     */
    public static String[] accentGroups = new String[]{
            "aáàạảãâấầậẩẫăắằặẳẵ",
            "eéèẹẻẽêếềệểễ",
            "oóòọỏõôốồộổỗơớờợởỡ",
            "uúùụủũưứừựửữ",
            "iíìịỉĩ",
            "dđ",
            "yýỳỵỷỹ"};


    /**
     * The German locale groups thousands with '.' and uses ',' for decimals, so 1234567.5 formats
     * as "1.234.567,5".
     */
    private static NumberFormat numberFormat = NumberFormat
            .getNumberInstance(Locale.GERMAN);
    /**
     * The cast relies on getNumberInstance returning a DecimalFormat.
     */
    private static DecimalFormat decimalFormat = (DecimalFormat) FormatUtils.numberFormat;

    private static char[] suffixes = new char[]{'k', 'm', 'b', 't'};


    /**
     * Text of up to 250 characters is returned unchanged. A 300-character text becomes its first
     * 250 characters, then "... ", then the read-more label.
     */
    public static SpannableStringBuilder buildPreview(String from,Context context) {

        SpannableStringBuilder value = null;

        int maxStr = 250;

        if (maxStr >= from.length()) {
            value = new SpannableStringBuilder(from);
        } else {

            value = new SpannableStringBuilder(from.subSequence(0, maxStr) + "... ");
            String str = AplicationDDAU.getAppContext().getResources().getString(R.string.str_read_more);
            value.append(str);
            // The span runs from the end minus the label length to the end, so only the appended
            // label is coloured.
            value.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                    R.color.text_read_more)), value.length() - str.length(),
                    value.length(), 0);
        }
        return value;
    }

    public static String formatDistance(double from) {
        String value;
        if (from > 0) {
            // Floors to two decimals: 3.14159 becomes 3.14, giving "3.14km". Zero and negative
            // distances show "...".
            value = Math.floor(from * 100) / 100 + "km";
        } else {
            value = "...";
        }
        return value;
    }

    public static String formatNumber(Double d) {
        return decimalFormat.format(d);
    }



    public static String fixEncoding(String text) {
        String result = null;
        try {
            // Maps each char to one ISO-8859-1 byte, then decodes those bytes as UTF-8, which
            // undoes UTF-8 text that was read as Latin-1. Characters outside Latin-1 turn into
            // '?'. Null is returned only if an encoding is unsupported.
            result = new String(text.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    public static long parseJsonDate(String jsonDate) {
        long result = 0;
        try {
            // "/Date(1500000000000)/" yields 1500000000000. Anything else left between the markers
            // makes parsing fail and yields 0.
            result = Long.parseLong(jsonDate
                    .replace("/Date(", "")
                    .replace(")/", ""));

        } catch (Exception e) {
        }
        return result;
    }

    private static String formatCount(double value, int suffix) {
        // Scale down by a thousand, truncated to one decimal
        value = (long) value / 100 / 10.0;
        boolean isRound = (value * 10 % 10 == 0);
        if (value < 1000) {
            return "" + (value > 99.9 || isRound || (!isRound && (value > 9.99)) ? (long) (value * 10) / 10
                    : value + "") + suffixes[suffix];
        }
        // A scaled value of 1000 or more moves to the next suffix, so 1500000 scales to 1500.0,
        // then to 1.5, giving "1.5m".
        return formatCount(value, suffix + 1);
    }

    public static String pluralize(int number, String word) {
        // Only counts above 1 get an "s", so 0 and 1 stay singular.
        return number > 1 ? word + "s" : word;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long tiem) {
        Date date = new Date(tiem);
        // Formats in the device's default time zone.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        return f.format(date);

    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(long timestamp, String format,
                                         Boolean seconds, TimeZone timeZone) {
        // With seconds true, 90 becomes 90000 milliseconds.
        long timeStamp = seconds ? timestamp * 1000 : timestamp;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(timeZone);
        Date resultdate = new Date(timeStamp);

        return sdf.format(resultdate).toString();
    }

    public static String formatCompact(double number) {

        // Below 1000 the fraction is truncated, so 999.9 gives "999".
        return number < 1000 ? (int) number + "" : formatCount(number, 0);
    }


    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long time) {
        Date date = new Date(time);
        // "HH" is the 24-hour clock, so no AM/PM marker is needed.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return f.format(date);

    }

    public static boolean isJsonDate(String date) {
        // Any string containing "Date" counts, whatever its format.
        return date.contains("Date");
    }



    public static String removeAccents(String text) {
        String result = text;
        for (int i = 0; i < accentGroups.length; i++) {
            String group = accentGroups[i];
            for (int j = 1; j < group.length(); j++) {
                // Example: "đường" becomes "duong", since đ maps to d, ư to u and ờ to o.
                result = result.replace(group.charAt(j),
                        group.charAt(0));
            }
        }
        return result;
    }

    public static String timeAgo(String date) {
        String time_result = "";

        try {
            long MILLIS_TO_SECOND = 1000;
            long SECOND_TO_MINUTE = 60;
            long MINUTE_TO_HOUR = 60;
            long HOUR_TO_DAY = 24;

            Context c = AplicationDDAU.getAppContext();

            // Takes the digits between the first '(' and the first ')', as in the /Date(ms)/ form.
            String time_str = date.substring(date.indexOf("(") + 1,
                    date.indexOf(")"));

            long time = Long.parseLong(time_str);
            long now = System.currentTimeMillis();

            // Integer division cascades through the units: 90 minutes elapsed gives minutes_ago 90
            // and hours_ago 1, so the result is "1" plus the hours label. A time in the future
            // gives negative values and falls through to "just now".
            long realtime_ago = (now - time) / MILLIS_TO_SECOND;
            long minutes_ago = (realtime_ago) / SECOND_TO_MINUTE;
            long hours_ago = (minutes_ago) / MINUTE_TO_HOUR;
            long day_ago = (hours_ago) / HOUR_TO_DAY;

            // Seven or more whole days show an absolute dd/MM/yyyy date instead of a relative one.
            if ((int) day_ago > 6) {
                time_result = FormatUtils.formatTimestamp(Long.parseLong(time_str), "dd/MM/yyyy", false, TimeZone.getDefault());
            } else if ((int) day_ago > 0) {
                time_result = (int) day_ago
                        + " "
                        + c.getResources()
                        .getString(R.string.str_days_ago);
            } else if (hours_ago > 0) {
                time_result = hours_ago
                        + " "
                        + c.getResources()
                        .getString(R.string.str_hours_ago);

            } else if (minutes_ago > 0) {
                time_result = minutes_ago
                        + " "
                        + c.getResources().getString(
                        R.string.str_minutes_ago);
            } else if (realtime_ago > 0) {
                time_result = realtime_ago
                        + " "
                        + c.getResources().getString(
                        R.string.str_seconds_ago);
            } else {
                time_result = c.getResources().getString(
                        R.string.str_just_now);
            }
        } catch (Exception exception) {
        }

        return time_result;
    }

    public static String toCdnPath(String subPath) {
        String result = "";
        if (subPath == null) {
            return result;
        }
        String CDN_DOMAIN = "http://cdn01.sample-host.example/";
        // Paths without "http" get the CDN domain prepended. Strings starting with "http" are kept
        // whole.
        int indexHttp = subPath.lastIndexOf("http");
        result = indexHttp < 0 ? CDN_DOMAIN + subPath : subPath;
        // When "http" first appears after position 0, as many leading characters as the CDN domain
        // has are cut off; this assumes the string begins with that domain.
        result = indexHttp > 0 ? result.substring(CDN_DOMAIN.length()) : result;
        return result;
    }

    public static String replaceDomain(String url) {
        String newUrl = "http://203.0.113.10:8990/";
        // Only the exact scheme and host prefix is swapped; other URLs come back unchanged.
        newUrl = url.replace("http://sample-host.example", newUrl);
        return newUrl;
    }

    public static boolean isShortPhone(String pho) {
        // Numbers of 11 or fewer characters, separators included, count as short.
        if (pho.length() <= 11) {
            return true;
        }
        return false;
    }

    public static String[] splitAddress(String add) {
        // Splits on each '-' or ','; spaces around the pieces are kept.
        return add.split("-|,");
    }

    @SuppressLint("SimpleDateFormat")
    public static long parseDate(String strDate) {
        Date date = null;
        // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month
        // instead of failing.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        try {
            date = f.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input yields 0.
        return date == null ? 0 : date.getTime();
    }

}
