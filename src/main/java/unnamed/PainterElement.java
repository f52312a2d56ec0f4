/*
 * Modifier element describing how a painter is drawn: alignment, content scale, alpha and an
 * optional color filter. create builds a fresh PainterNode from these values. update copies them
 * onto an existing node; it asks for new measurement only when the painter's intrinsic size
 * changed, and asks for a redraw every time. Equality and hash cover the same five values.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

final class PainterElement extends NodeElement {
   public final ColorFilterSpec colorFilter;
   public final Alignment alignment;
   public final ContentScaleSpec contentScale;
   public final float alpha;
   public final PainterSource painter;

   public PainterElement(PainterSource painter, Alignment alignment, ContentScaleSpec contentScale, float alpha, ColorFilterSpec colorFilter) {
      this.painter = painter;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
   }

   @Override
   public final Modifier.Node create() {
      PainterNode node = new PainterNode();
      node.painter = this.painter;
      // Always true for nodes built here, and update keeps it true.
      node.sizeToIntrinsics = true;
      node.alignment = this.alignment;
      node.contentScale = this.contentScale;
      node.alpha = this.alpha;
      node.colorFilter = this.colorFilter;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PainterElement)) {
            return false;
         } else {
            PainterElement that = (PainterElement)other;
            if (!Equality.areEqual(this.painter, that.painter)) {
               return false;
            } else if (!Equality.areEqual(this.alignment, that.alignment)) {
               return false;
            } else if (!Equality.areEqual(this.contentScale, that.contentScale)) {
               return false;
            } else if (Float.compare(this.alpha, that.alpha) != 0) {
               // alpha is compared with Float.compare, so NaN equals NaN and 0.0 differs from
               // -0.0.
               return false;
            } else if (!Equality.areEqual(this.colorFilter, that.colorFilter)) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 1231 is the hash of the always-true sizeToIntrinsics flag.
      int result = (this.painter.hashCode() * 31 + 1231) * 31;
      int withAlignment = (this.alignment.hashCode() + result) * 31;
      int withScale = (this.contentScale.hashCode() + withAlignment) * 31;
      int withAlpha = DataClassSupport.combineFloatHash(this.alpha, withScale, 31);
      ColorFilterSpec filter = this.colorFilter;
      // A null color filter hashes as 0. The other four fields are dereferenced directly, so a
      // null among them throws NullPointerException.
      return withAlpha + (filter == null ? 0 : filter.hashCode());
   }

   @Override
   public final void update(Modifier.Node target) {
      PainterNode node = (PainterNode)target;
      // The old painter is read before the node's painter is overwritten below; otherwise the size
      // check would compare the new painter with itself.
      PainterSource previous = node.painter;
      PainterSource current = this.painter;
      boolean sizeChanged;
      // Example: if the old and new painters are both 24x24 and the node already sizes to
      // intrinsics, no re-measure happens. Swapping 24x24 for 48x48 re-measures, and so does a
      // node whose flag was off.
      if (node.sizeToIntrinsics && Sizes.same(previous.intrinsicSize(), current.intrinsicSize())) {
         sizeChanged = false;
      } else {
         sizeChanged = true;
      }

      node.painter = current;
      node.sizeToIntrinsics = true;
      node.alignment = this.alignment;
      node.contentScale = this.contentScale;
      node.alpha = this.alpha;
      node.colorFilter = this.colorFilter;
      if (sizeChanged) {
         ComposeSupport.invalidateMeasurement(node);
      }

      // Drawing is invalidated on every update, even when no value changed.
      ListUtils.invalidateDraw(node);
   }
}
