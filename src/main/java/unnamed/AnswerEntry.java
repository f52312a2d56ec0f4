/*
 * Immutable chat item that pairs a message block with its key, its message id and a flag for
 * whether it starts a message, with value equality over all four fields.
 */
package unnamed;

public final class AnswerEntry implements ChatItem {

    public final MessageBlock block;
    public final boolean startsMessage;
    public final String key;
    public final String messageId;

    public AnswerEntry(String key, String messageId, MessageBlock block, boolean startsMessage) {
        this.key = key;
        this.messageId = messageId;
        this.block = block;
        this.startsMessage = startsMessage;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean isStartsMessage() {
        return this.startsMessage;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once and any other type is unequal. key is dereferenced
        // directly, so a null key fails here, while messageId and block are compared through
        // q62.t.
        if (this != other) {
            if (other instanceof AnswerEntry) {
                AnswerEntry answerEntry = (AnswerEntry) other;
                if (this.key.equals(answerEntry.key) && q62.t(this.messageId, answerEntry.messageId) && q62.t(this.block, answerEntry.block) && this.startsMessage == answerEntry.startsMessage) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines key, messageId, block and startsMessage in that order with a factor of 31, so
        // equal entries hash equally; block is dereferenced directly.
        return Boolean.hashCode(this.startsMessage) + ((this.block.hashCode() + Strings.accumulateHash(this.messageId, this.key.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Answer(key=");
        sb.append(this.key);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", block=");
        sb.append(this.block);
        sb.append(", startsMessage=");
        sb.append(this.startsMessage);
        sb.append(")");
        return sb.toString();
    }
}
