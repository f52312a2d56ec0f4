// Told when the system bars' colours change (MultiActionTask case 19).
package unnamed;

public interface ColorChangeCallback {
    void onColorsChanged();
}
