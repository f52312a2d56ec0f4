// The memory notes' name pattern: a note's file name is its title's letters, digits, spaces, dots, dashes and underscores, then ".md".
package unnamed;

public final class NotePatterns {
    public static final TextHolder NAME_PATTERN = new TextHolder("[\\p{L}\\p{N} ._-]+\\.md");

    private NotePatterns() {
    }
}
