// Another name of DialogFileOpener (the dialog screen's file actions).
package unnamed

typealias cw0 = DialogFileOpener
