// A kn0 store state after the store was closed (R8 name e63).
package unnamed

interface e63 : wy4
