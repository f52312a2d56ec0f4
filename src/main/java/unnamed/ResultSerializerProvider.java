/*
 * Hands out the shared ResultSerializer instance each time serializer() is called.
 */
package unnamed;

public final class ResultSerializerProvider {
   public final MessageSerializer serializer() {
      return ResultSerializer.INSTANCE;
   }
}
