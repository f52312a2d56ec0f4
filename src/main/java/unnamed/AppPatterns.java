package unnamed;

import kotlin.text.Regex;

/** The app's patterns. */
public final class AppPatterns {

    /** The path of a dialog's link on the site, /dialogs/{id}; group 1 is the dialog id. */
    public static final Regex DIALOG_ID_PATTERN = new Regex("/dialogs/([A-Za-z0-9_-]+)/?");
}
