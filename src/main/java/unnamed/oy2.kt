// An event that a sy2 controller handles (R8 name oy2).
package unnamed

interface oy2
