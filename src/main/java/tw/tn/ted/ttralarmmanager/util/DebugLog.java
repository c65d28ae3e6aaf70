/*
 * Static helpers: regexMatch tests whether a pattern occurs anywhere in a string, and log is the
 * adapter's debug sink, which drops its messages.
 */
package tw.tn.ted.ttralarmmanager.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebugLog {

    public static boolean regexMatch(String str, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // find looks for a match anywhere, so "abc" with regex "b" returns true; the pattern is
        // compiled again on every call.
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    // Debug output is switched off; messages are discarded.
    public static void log(final String msg) {
    }
}
