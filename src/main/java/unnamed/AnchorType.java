/*
 * Four anchor kinds, Start, End, Inner and NotByUser, with no extra state.
 */
package unnamed;

public enum AnchorType {
    Start,
    End,
    Inner,
    NotByUser;

    AnchorType() {

    }
}
