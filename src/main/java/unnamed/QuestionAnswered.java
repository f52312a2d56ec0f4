// A question the agent asked and how it ended (com.zalsano.shared.agent.models.QuestionAnswered): its call, outcome and answers.
package unnamed;

import java.util.Map;

public final class QuestionAnswered {
    /** Slot 2 builds the answers' serializer (a map of JSON values by question) when first read. */
    public static final LazyValue[] childSerializers = {null, null, SignatureWriter.lazyOf(LazyMode.PUBLICATION, new SerializerFactory((byte) 12))};

    public final String callId;
    public final QuestionOutcome outcome;
    public final Map answers;

    /** Deserialization constructor: all three fields are required (mask 7). */
    public QuestionAnswered(int mask, String callId, QuestionOutcome outcome, Map answers) {
        if ((mask & 7) != 7) {
            OffsetUtils.throwMissingFields(mask, 7, QuestionAnsweredSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.callId = callId;
        this.outcome = outcome;
        this.answers = answers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionAnswered)) {
            return false;
        }
        QuestionAnswered that = (QuestionAnswered) other;
        return callId.equals(that.callId) && outcome.equals(that.outcome) && answers.equals(that.answers);
    }

    @Override
    public int hashCode() {
        return (callId.hashCode() * 31 + outcome.hashCode()) * 31 + answers.hashCode();
    }

    @Override
    public String toString() {
        return "QuestionAnswered(callId=" + callId + ", outcome=" + outcome + ", answers=" + answers + ")";
    }
}
