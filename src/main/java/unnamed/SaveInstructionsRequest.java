// The body that saves a project's instructions: the content and the version it was edited from (optional).
package unnamed;

public final class SaveInstructionsRequest {

    /** The content. */
    public final String a;
    /** The version, or null. */
    public final String b;

    /** The deserialization constructor: bit 1 of seen is the content (required), bit 2 the version. */
    public SaveInstructionsRequest(String content, int seen, String version) {
        if ((seen & 1) != 1) {
            throw new tw2("content", "com.zalsano.shared.agent.models.SaveInstructionsRequest");
        }
        this.a = content;
        this.b = (seen & 2) == 0 ? null : version;
    }
}
