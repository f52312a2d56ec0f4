/*
 * Writes a QuestionAnsweredOutcome as its wire name string and reads it back by matching against
 * the entries, returning UNRECOGNIZED for text no entry matches. One shared INSTANCE carries a
 * descriptor built at class load.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class QuestionAnsweredOutcomeSerializer implements MessageSerializer {
   public static final QuestionAnsweredOutcomeSerializer INSTANCE;
   public static final MessageDescriptor descriptor;

   static {
      QuestionAnsweredOutcomeSerializer instance = new QuestionAnsweredOutcomeSerializer();
      INSTANCE = instance;
      descriptor = LoadPredicates.createDescriptor("com.zalsano.shared.agent.models.QuestionAnsweredOutcome", Syntax.PROTO3);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      String value = decoder.decodeString();
      Object none = null;
      StreamDecoder stream;
      if (decoder instanceof StreamDecoder) {
         stream = (StreamDecoder)decoder;
      } else {
         stream = null;
      }

      // Only a StreamDecoder gets releaseBuffer called after the string is read; other decoders
      // are used as they are.
      if (stream != null) {
         stream.releaseBuffer();
      }

      Iterator iterator = QuestionAnsweredOutcome.entries.iterator();

      Object candidate;
      // candidate is reset to null before each test, so running out of entries leaves null; the
      // first entry whose wireName matches through equalsIgnoreCase wins.
      do {
         candidate = none;
         if (!iterator.hasNext()) {
            break;
         }

         candidate = iterator.next();
      } while (!StringUtils2.equalsIgnoreCase(((QuestionAnsweredOutcome)candidate).wireName, value, false));

      QuestionAnsweredOutcome outcome = (QuestionAnsweredOutcome)candidate;
      if (outcome == null) {
         return QuestionAnsweredOutcome.UNRECOGNIZED;
      }

      return outcome;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      QuestionAnsweredOutcome outcome = (QuestionAnsweredOutcome)value;
      // A null value fails here with NullPointerException before anything is written.
      outcome.getClass();
      encoder.encodeString(outcome.wireName);
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }
}
