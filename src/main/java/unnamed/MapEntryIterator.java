/*
 * Walks a map container in one of three modes chosen by kind: 0 yields entry views, 1 yields keys,
 * and any other value yields values. When no entry remains, each mode calls throwNoSuchElement.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends MapIteratorBase implements Iterator, Enumerable {
   public final byte kind;

   public MapEntryIterator(MapContainer container, Iterator iterator, byte kind) {
      super(container, iterator);
      this.kind = kind;
   }

   @Override
   public final Object next() {
      Object result;
      switch (this.kind) {
         case 0:
            // Kind 0 advances first and then tests nextEntry, whereas keys and values test
            // currentEntry before advancing.
            this.advance();
            if ((Map.Entry)this.nextEntry != null) {
               result = new EntryView(this);
            } else {
               MapIterators.throwNoSuchElement();
               result = null;
            }
            break;
         case 1:
            Map.Entry keyEntry = (Map.Entry)this.currentEntry;
            if (keyEntry != null) {
               this.advance();
               result = keyEntry.getKey();
            } else {
               MapIterators.throwNoSuchElement();
               result = null;
            }
            break;
         default:
            Map.Entry valueEntry = (Map.Entry)this.currentEntry;
            if (valueEntry != null) {
               this.advance();
               result = valueEntry.getValue();
            } else {
               MapIterators.throwNoSuchElement();
               result = null;
            }
      }

      return result;
   }
}
