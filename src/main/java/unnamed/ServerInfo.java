// The service's site as the transcript links to it (account pages): its base URL.
package unnamed;

public final class ServerInfo {

    public final String baseUrl;

    /** The language the dialog screen shows (the configuration's first locale); null when not given. */
    public final String language;

    public ServerInfo(String baseUrl) {
        this(baseUrl, (String) null);
    }

    private ServerInfo(String baseUrl, String language) {
        this.baseUrl = baseUrl;
        this.language = language;
    }

    /** The dialog screen's: the service's site (where the client's environment runs) and the shown language. */
    public ServerInfo(AppEnvironment environment, String language) {
        this(HostSettings.resolve("https://service.example"), language);
    }
}
