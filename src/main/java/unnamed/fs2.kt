package unnamed

import java.util.regex.Matcher

/** kotlin.text's MatcherMatchResult of a matcher that matched input; a() is its groupValues. */
class fs2(private val matcher: Matcher, private val input: CharSequence) {
    fun a(): cs2 = cs2(matcher)
}

/** The groupValues of a match: group 0 is the whole match, a group that took part in nothing is "". */
class cs2(private val matcher: Matcher) : AbstractList<String>() {
    override val size: Int get() = matcher.groupCount() + 1
    override fun get(index: Int): String = matcher.group(index) ?: ""
}
