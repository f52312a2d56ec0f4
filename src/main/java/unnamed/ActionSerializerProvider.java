/*
 * Hands out the shared ActionSerializer instance each time serializer() is called.
 */
package unnamed;

public final class ActionSerializerProvider {
   public final MessageSerializer serializer() {
      return ActionSerializer.INSTANCE;
   }
}
