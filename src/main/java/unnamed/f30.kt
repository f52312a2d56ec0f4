// A part of a message as the dialog screen reads it: text (d30), tool call (e30), file (a30), question block (b30), ...
package unnamed

typealias f30 = Any
