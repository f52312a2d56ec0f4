// The service's site as the transcript links to it (account pages): its base URL.
package unnamed;

public final class ServerInfo {

    public final String baseUrl;

    public ServerInfo(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
