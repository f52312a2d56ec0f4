// The user's rating of a message: up or down.
package unnamed;

/**
 * Two ratings are equal when their directions are the same reference, so two null directions are
 * equal.
 */
public final class MessageRating {

    public final RatingDirection direction;

    public MessageRating(RatingDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageRating && direction == ((MessageRating) other).direction;
    }

    @Override
    public int hashCode() {
        // A null direction hashes to 0, which keeps hashCode consistent with equals.
        return direction != null ? direction.hashCode() : 0;
    }
}
