/*
 * Serializable request holding an optional custom answer, a required header and an optional
 * selected list, with equality, hashing and text form built from all three. One constructor fills
 * it from deserialized values under a presence mask. The other builds it in code with a mask of
 * defaulted parameters. Absent or defaulted optional fields become null.
 */
package unnamed;

import java.util.List;

@SerializableModel
public final class AnswerItemRequest {
   public static final AnswerItemRequestCompanion Companion = new AnswerItemRequestCompanion();
   /**
    * One lazily built serializer per field, in declaration order. Only selected, the list, gets
    * one; the two string slots stay null.
    */
   public static final LazyValue[] childSerializers;
   public final String customAnswer;
   public final String header;
   public final List selected;

   static {
      SerializerFactory factory = new SerializerFactory((byte)8);
      // The factory is wrapped in a PUBLICATION-mode lazy value, so it runs at first use rather
      // than at class load.
      childSerializers = new LazyValue[]{null, null, SignatureWriter.lazyOf(LazyMode.PUBLICATION, factory)};
   }

   // Deserialization constructor; the mask marks which fields are present.
   public AnswerItemRequest(int mask, String customAnswer, String header, List selected) {
      // Bit 2 is header and must be set; bit 1 is customAnswer and bit 4 is selected. With mask 2
      // the result has a header and null for the other two. Without bit 2 the missing-fields
      // helper is called before any field is assigned.
      if (2 != (mask & 2)) {
         OffsetUtils.throwMissingFields(mask, 2, AnswerItemRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((mask & 1) == 0) {
            this.customAnswer = null;
         } else {
            this.customAnswer = customAnswer;
         }

         // header is assigned as passed, since its bit has just been checked.
         this.header = header;
         if ((mask & 4) == 0) {
            this.selected = null;
         } else {
            this.selected = selected;
         }
      }
   }

   // The mask marks parameters that take their default value.
   public AnswerItemRequest(String customAnswer, String header, List selected, int mask) {
      // A null header fails here with NullPointerException before any field is set.
      header.getClass();
      String answer = customAnswer;
      // Bit 1 defaults customAnswer and bit 4 defaults selected, both to null even when a value
      // was passed. Mask 5 ignores both arguments.
      if ((mask & 1) != 0) {
         answer = null;
      }

      List items = selected;
      if ((mask & 4) != 0) {
         items = null;
      }

      this.customAnswer = answer;
      this.header = header;
      this.selected = items;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnswerItemRequest)) {
         return false;
      } else {
         AnswerItemRequest that = (AnswerItemRequest)other;
         if (!Equality.areEqual(this.customAnswer, that.customAnswer)) {
            return false;
         } else if (!Equality.areEqual(this.header, that.header)) {
            return false;
         } else {
            List ownSelected = this.selected;
            List otherSelected = that.selected;
            if (!Equality.areEqual(ownSelected, otherSelected)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      String answer = this.customAnswer;
      int zero = 0;
      int fieldHash;
      if (answer == null) {
         fieldHash = 0;
      } else {
         fieldHash = answer.hashCode();
      }

      // A null customAnswer hashes as 0. That value times 31 then has header folded in, and
      // selected's hash, 0 when null, is added last.
      int combined = Strings.combineHash(this.header, fieldHash * 31, 31);
      List items = this.selected;
      fieldHash = zero;
      if (items != null) {
         fieldHash = items.hashCode();
      }

      return combined + fieldHash;
   }

   @Override
   public final String toString() {
      return DataClassSupport.startToString("AnswerItemRequest(customAnswer=", this.customAnswer, ", header=", this.header, ", selected=")
            .append(this.selected).append(")").toString();
   }
}
