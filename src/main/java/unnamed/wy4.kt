// A kn0 store's state (R8 name wy4); lm0, t14, lm5, ei1 and e63 are its kinds.
package unnamed

interface wy4
