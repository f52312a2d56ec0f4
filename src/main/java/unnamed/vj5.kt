// Another name of MessageRating (a message's rating as the footer shows it).
package unnamed

typealias vj5 = MessageRating
