// The rating button of the dialog screen's top bar for Java callers: ComposeHelpers' showRatingDialog (a companion
// member), its click action as un1 and the composer as the app's ip1.
package unnamed;

public final class RatingButton {

    private RatingButton() {
    }

    /** The dialog's stars (or the rate button for rating null); a tap runs onClick. */
    public static void showRatingDialog(Integer rating, ComposeAction onClick, Composer composer, int changed) {
        un1 action = onClick instanceof un1 ? (un1) onClick : onClick::invoke;
        ComposeHelpers.Companion.showRatingDialog(rating, action, Composer.of(composer), changed);
    }
}
