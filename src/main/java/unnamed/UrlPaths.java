// Joins a base URL and a path with exactly one slash between them.
package unnamed;

public final class UrlPaths {

    private UrlPaths() {
    }

    /** join("https://x/", "/a") and join("https://x", "a") both give "https://x/a". */
    public static String join(String base, String path) {
        String head = base;
        while (head.endsWith("/")) {
            head = head.substring(0, head.length() - 1);
        }
        String tail = path;
        while (tail.startsWith("/")) {
            tail = tail.substring(1);
        }
        return head + "/" + tail;
    }
}
