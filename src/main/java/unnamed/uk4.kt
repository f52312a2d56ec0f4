// Another name of Restricted (the account is restricted, 429): a is its RestrictionInfo, kept as the dialog's pending notice.
package unnamed

typealias uk4 = Restricted

val Restricted.a: RestrictionInfo get() = info
