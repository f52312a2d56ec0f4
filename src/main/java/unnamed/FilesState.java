// WorkspaceState's copy with the defaults mask, as the decompiled MultiActionTask case 13 calls it (the state itself is WorkspaceState).
package unnamed;

public final class FilesState {
    private FilesState() {
    }

    /** WorkspaceState.copy: bit i of mask keeps field i of state instead of the argument given. */
    public static WorkspaceState copy(WorkspaceState state, String path, FolderListing listing, boolean isLoading, boolean isWaking, ResultKind error, boolean isUploading, int mask) {
        return state.copy(
                (mask & 1) != 0 ? state.path : path,
                (mask & 2) != 0 ? state.listing : listing,
                (mask & 4) != 0 ? state.isLoading : isLoading,
                (mask & 8) != 0 ? state.isWaking : isWaking,
                (mask & 16) != 0 ? state.error : error,
                (mask & 32) != 0 ? state.isUploading : isUploading);
    }
}
