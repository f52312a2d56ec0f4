// Outcome of an update check: no update could be fetched or downloaded.
package unnamed;

public final class UpdateUnavailable {

    public static final UpdateUnavailable INSTANCE = new UpdateUnavailable();

    private UpdateUnavailable() {
    }

    @Override
    public String toString() {
        return "UpdateUnavailable";
    }
}
