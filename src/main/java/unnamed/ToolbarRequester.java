/*
 * Starts a toolbar request coroutine on its host, one at a time, and an Uninitialized state only
 * triggers a warning. A launch needs a set host, host.u true, no active requestJob and an owner
 * found on the host.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class ToolbarRequester {
    public ToolbarHost host;
    public ToolbarState state = ToolbarState.Uninitialized;

    public final void request() {
        if (state == ToolbarState.Uninitialized) {
            Logger.warn("ToolbarRequester is not initialized.");
        }
        ToolbarHost toolbarHost = this.host;
        if (toolbarHost != null && toolbarHost.u) {
            Awaitable awaitable = toolbarHost.requestJob;
            if (awaitable == null || !awaitable.isActive()) {
                ToolbarOwner toolbarOwner = (ToolbarOwner) TypeHelper.getElement(toolbarHost, ToolbarLocals.owner);
                if (toolbarOwner != null) {
                    // UNDISPATCHED runs the coroutine in the calling thread up to its first
                    // suspension. Storing the job is what blocks overlapping requests.
                    toolbarHost.requestJob = FlowUtils.launch(toolbarHost.W0(), null, CoroutineStart.UNDISPATCHED, new MultiStateCoroutine(toolbarHost, toolbarOwner, null, (byte) 16), 1);
                }
            }
        }
    }
}
