/*
 * Holds a text with counts of files and quotes. equals compares all three fields, the text with
 * equals and the counts by value. hashCode starts from the text's hash times 31, folds in files
 * through Strings.combineHash and then adds the hash of quotes. The text must be non-null, because
 * equals and hashCode call its methods.
 */
package unnamed;

public final class QueuedSummary {

    public final String text;
    public final int files;
    public final int quotes;

    public QueuedSummary(String text, int files, int quotes) {
        this.text = text;
        this.files = files;
        this.quotes = quotes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueuedSummary)) {
            return false;
        }
        QueuedSummary that = (QueuedSummary) other;
        if (!this.text.equals(that.text)) {
            return false;
        }
        if (this.files != that.files) {
            return false;
        }
        if (this.quotes != that.quotes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31;
        result = Strings.combineHash(this.files, result, 31);
        return Integer.hashCode(this.quotes) + result;
    }

    @Override
    public final String toString() {
        return "QueuedSummary(text=" + this.text
                + ", files=" + this.files
                + ", quotes=" + this.quotes + ")";
    }
}
