// A kn0 store state in which an update runs at once (R8 name lm0).
package unnamed

interface lm0 : wy4
