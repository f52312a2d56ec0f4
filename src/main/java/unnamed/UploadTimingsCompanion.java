/*
 * Returns the shared UploadTimingsSerializer instance for UploadTimings values.
 */
package unnamed;

public final class UploadTimingsCompanion {
   public final MessageSerializer serializer() {
      return UploadTimingsSerializer.INSTANCE;
   }
}
