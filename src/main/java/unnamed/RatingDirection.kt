// A message's rating (MessageRating.direction): thumbs up or down.
package unnamed

enum class RatingDirection { UP, DOWN }
