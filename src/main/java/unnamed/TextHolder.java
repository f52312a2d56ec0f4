// A compiled pattern as the files hold one (kotlin.text.Regex, which is final): h is its java.util.regex.Pattern.
package unnamed;

import java.util.regex.Pattern;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class TextHolder {

    public final Regex regex;
    public final Pattern h;

    public TextHolder(String pattern) {
        this.regex = new Regex(pattern);
        this.h = regex.toPattern();
    }

    /** Regex.find(input): the first match, or null. */
    public static MatchResult find(TextHolder pattern, CharSequence input) {
        return pattern.regex.find(input, 0);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
