package unnamed;

/**
 * The one setting that points the app's fixed hosts (service.example, updates.example and the
 * identity provider) elsewhere: the system property zalsano.stubs, a base address such as
 * http://127.0.0.1:8080. Unset, which is the default, every address stays as the code names it;
 * set, https://HOST/PATH becomes BASE/HOST/PATH, where the stand-ins in stubs/ answer.
 */
public final class HostSettings {

    public static final String PROPERTY = "zalsano.stubs";

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || !url.startsWith("https://")) {
            return url;
        }
        return base + "/" + url.substring("https://".length());
    }
}
