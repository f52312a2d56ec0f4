// Another name of RestrictionInfo (until when the account is restricted), the dialog screen's pending notice.
package unnamed

typealias y74 = RestrictionInfo
