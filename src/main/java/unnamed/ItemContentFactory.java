// Makes the lazy list's item content (MultiActionTask case 14).
package unnamed;

public interface ItemContentFactory {
}
