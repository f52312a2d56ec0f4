// A handler of received items (R8 name s).
package unnamed

interface s : jo1
