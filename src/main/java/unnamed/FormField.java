// A field of a form (a secret's or a setting's key): its name is the key of the form's value maps.
package unnamed;

public class FormField {
    public final String name;

    public FormField(String name) {
        this.name = name;
    }
}
