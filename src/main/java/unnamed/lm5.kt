// A kn0 store state that has not been read yet (R8 name lm5).
package unnamed

interface lm5 : wy4
