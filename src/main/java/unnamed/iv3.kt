// Another name of ServerInfo (the dialog screen's localizer: the service's site and the language it shows).
package unnamed

typealias iv3 = ServerInfo
