// A question's outcome as its wire name reads (QuestionAnsweredOutcomeSerializer); an unknown name reads as UNRECOGNIZED.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum QuestionAnsweredOutcome implements QuestionOutcome {
    ANSWERED("answered"),
    SKIPPED("skipped"),
    UNRECOGNIZED("");

    public static final List<QuestionAnsweredOutcome> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String wireName;

    QuestionAnsweredOutcome(String wireName) {
        this.wireName = wireName;
    }
}
