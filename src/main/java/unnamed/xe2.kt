// A layout node as R8 names it: LayoutModifier (ui's LayoutModifierNode with the packed-constraints measure).
package unnamed

interface xe2 : LayoutModifier
