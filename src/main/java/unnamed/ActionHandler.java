/*
 * Stores the arguments of one of two calls and replays them when invoked. The first constructor
 * sets tag 1 and keeps two strings, a text style, a click handler and a flag, which invoke passes
 * to TextRowViews.textRow. The second sets tag 0 and keeps card model, style, actions and
 * callbacks, which go to LazyUtils.content. Both calls receive the composer handle given as
 * invoke's first argument.
 */
package unnamed;

public final class ActionHandler implements PairCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;
    public final boolean flag;
    public final byte tag;

    public ActionHandler(String str, String str2, TextStyleSpec textStyle, ClickHandler clickHandler, boolean z, int i) {
        tag = (byte) 1;
        first = str;
        second = str2;
        third = textStyle;
        fourth = clickHandler;
        flag = z;
        changedFlags = i;
    }

    public ActionHandler(CardModel cardModel, boolean z, CardStyle cardStyle, CardActions cardActions, CardCallbacks cardCallbacks, int i) {
        tag = (byte) 0;
        first = cardModel;
        flag = z;
        second = cardStyle;
        third = cardActions;
        fourth = cardCallbacks;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = tag;
        // Bit 1 is ORed into the stored flags before LoadPredicates.updateChangedFlags runs. The
        // result is passed to both branches, and the second invoke argument is not read.
        int updatedFlags = LoadPredicates.updateChangedFlags(changedFlags | 1);
        switch (b) {
            case 0:
                LazyUtils.content((CardModel) first, flag, (CardStyle) second, (CardActions) third, (CardCallbacks) fourth, (ComposerHandle) obj, updatedFlags);
                return UnitValue.INSTANCE;
            // Any tag other than 0 lands here, and the only other tag the constructors set is 1.
            default:
                TextRowViews.textRow((String) first, (String) second, (TextStyleSpec) third, (ClickHandler) fourth, flag, (ComposerHandle) obj, updatedFlags);
                return UnitValue.INSTANCE;
        }
    }
}
