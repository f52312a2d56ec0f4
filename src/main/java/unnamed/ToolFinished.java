/*
 * Serializable record of a finished tool call, with a required call id and name plus optional
 * content, error flag and step. The mask constructor fills it from deserialized values and turns
 * each absent optional field into null. equals, hashCode and toString cover all five fields in
 * declaration order.
 */
package unnamed;

@SerializableModel
public final class ToolFinished {
   public static final ToolFinishedCompanion Companion = new ToolFinishedCompanion();
   public final String callId;
   public final ToolContent content;
   public final Boolean error;
   public final String name;
   /**
    * Null whenever bit 16 was absent from the mask.
    */
   public final Integer step;

   // Deserialization constructor; the mask marks which fields are present.
   public ToolFinished(int mask, String callId, String name, ToolContent content, Boolean error, Integer step) {
      // Bits 1 and 2, for callId and name, must both be set; bits 4, 8 and 16 mark content, error
      // and step. Mask 19 sets callId, name and step and leaves content and error null. Mask 1 or
      // 2 alone reaches the missing-fields helper.
      if (3 != (mask & 3)) {
         OffsetUtils.throwMissingFields(mask, 3, ToolFinishedSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         // Taken as passed, because the mask check has confirmed both were present.
         this.callId = callId;
         this.name = name;
         if ((mask & 4) == 0) {
            this.content = null;
         } else {
            this.content = content;
         }

         if ((mask & 8) == 0) {
            this.error = null;
         } else {
            this.error = error;
         }

         if ((mask & 16) == 0) {
            this.step = null;
         } else {
            this.step = step;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToolFinished)) {
         return false;
      } else {
         ToolFinished that = (ToolFinished)other;
         if (!Equality.areEqual(this.callId, that.callId)) {
            return false;
         } else if (!Equality.areEqual(this.name, that.name)) {
            return false;
         } else if (!Equality.areEqual(this.content, that.content)) {
            return false;
         } else {
            Boolean ownError = this.error;
            Boolean otherError = that.error;
            if (!Equality.areEqual(ownError, otherError)) {
               return false;
            } else {
               Integer ownStep = this.step;
               Integer otherStep = that.step;
               if (!Equality.areEqual(ownStep, otherStep)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain: callId first, then name folded in, then content, error and step,
      // each adding 0 when null.
      int result = this.callId.hashCode() * 31;
      int combined = Strings.combineHash(this.name, result, 31);
      ToolContent content = this.content;
      int fieldHash;
      if (content == null) {
         fieldHash = 0;
      } else {
         fieldHash = content.hashCode();
      }

      result = (combined + fieldHash) * 31;
      Boolean error = this.error;
      if (error == null) {
         fieldHash = 0;
      } else {
         fieldHash = error.hashCode();
      }

      result = (result + fieldHash) * 31;
      Integer step = this.step;
      if (step == null) {
         fieldHash = 0;
      } else {
         fieldHash = step.hashCode();
      }

      return result + fieldHash;
   }

   @Override
   public final String toString() {
      // Absent optional fields print as null.
      return DataClassSupport.startToString("ToolFinished(callId=", this.callId, ", name=", this.name, ", content=")
            .append(this.content).append(", error=").append(this.error).append(", step=").append(this.step)
            .append(")").toString();
   }
}
