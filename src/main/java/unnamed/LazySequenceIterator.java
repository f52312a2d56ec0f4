/*
 * Iterates values in one of three ways chosen by the constructor. Kind 0 generates them lazily:
 * compute supplies the first value, step derives each next one from the previous, and a null
 * result ends the sequence. Kinds 1 and 2 forward hasNext and next to an iterator started by
 * CoroutineStarter.start around a producer that is given this iterator. For those kinds, remove
 * deletes the item at the index held in state from the source's items.
 */
package unnamed;

import java.util.Iterator;

public final class LazySequenceIterator implements Iterator, EnumerationNameTable {
   public final byte kind;
   public final Object source;
   public Object current;
   // Kind 0: -2 before the first value, -1 while the next value is pending, 0 at the end, 1 when a value is ready.
   // Other kinds: the index removed by remove(), or -1.
   public int state;

   public LazySequenceIterator(SequenceSource source) {
      this.kind = 2;
      this.source = source;
      this.state = -1;
      this.current = CoroutineStarter.start(new SequenceProducer(source, this, null));
   }

   /**
    * Takes the first value from compute while state is -2 and otherwise applies step to the
    * previous value, then sets state to 1, or to 0 on null.
    */
   public final void advance() {
      int state = this.state;
      IndexedSource source = (IndexedSource)this.source;
      Object value;
      if (state == -2) {
         value = ((ComposeAction)source.compute).invoke();
      } else {
         UnaryFunction step = (UnaryFunction)source.step;
         Object current = this.current;
         current.getClass();
         value = step.invoke(current);
      }

      this.current = value;
      // Example: if compute returns 1 and step returns x + 1 while x < 3 and null after that, the
      // values are 1, 2 and 3, and then state becomes 0.
      if (value == null) {
         this.state = 0;
      } else {
         this.state = 1;
      }

   }

   public final boolean hasNext() {
      byte kind = this.kind;
      if (kind != 0) {
         return kind != 1 ? ((Iterator)this.current).hasNext() : ((Iterator)this.current).hasNext();
      } else {
         // Only a pending state triggers advance, so repeated hasNext calls do not skip values.
         if (this.state < 0) {
            this.advance();
         }

         return this.state == 1;
      }
   }

   public final Object next() {
      byte kind = this.kind;
      if (kind != 0) {
         return kind != 1 ? ((Iterator)this.current).next() : ((Iterator)this.current).next();
      } else {
         if (this.state < 0) {
            this.advance();
         }

         Object value;
         if (this.state == 0) {
            Errors.throwNoSuchElement();
            value = null;
         } else {
            value = this.current;
            value.getClass();
            // Marks the next value as pending; it is computed on the following hasNext or next.
            this.state = -1;
         }

         return value;
      }
   }

   public final void remove() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            int listIndex = this.state;
            // state goes back to -1 afterwards, so a repeated remove without a new index removes
            // nothing.
            if (listIndex != -1) {
               ((ListSource)source).items.removeAt(listIndex);
               this.state = -1;
            }

            return;
         default:
            int sequenceIndex = this.state;
            if (sequenceIndex != -1) {
               ((SequenceSource)source).items.removeAt(sequenceIndex);
               this.state = -1;
            }

      }
   }

   public LazySequenceIterator(IndexedSource source) {
      this.kind = 0;
      this.source = source;
      this.state = -2;
   }

   public LazySequenceIterator(ListSource source) {
      this.kind = 1;
      this.source = source;
      this.state = -1;
      this.current = CoroutineStarter.start(new ListProducer(source, this, null));
   }
}
