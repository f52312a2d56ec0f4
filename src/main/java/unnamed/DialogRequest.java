// The body that moves a dialog to a project (com.zalsano.shared.agent.models.MoveDialogRequest): the project id, or null.
package unnamed;

public final class DialogRequest {

    public final String projectId;

    /** The deserialization constructor: bit 1 of seen says projectId was read. */
    public DialogRequest(String projectId, int seen) {
        this.projectId = (seen & 1) == 0 ? null : projectId;
    }
}
