// Merged lambda class (Function0): selector 21 builds SkillIcons' tool label registry (ICON_REGISTRY's value).
package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class au4 implements Function0<Object> {

    private final byte selector;

    public au4(byte selector) {
        this.selector = selector;
    }

    /**
     * Selector 21: the registry of tool labels. Its entries are not part of this source, so it holds the
     * generic tool icon (the one LayoutDefaults.toolIcon shows) and no keys or entries: every tool then
     * gets its name as title and the generic icon.
     */
    @Override
    public Object invoke() {
        switch (selector) {
            case 21:
                return new bf5("i-lucide-wrench", Collections.emptyList(), Collections.emptyMap());
            default:
                throw new IllegalStateException("au4 selector " + selector);
        }
    }
}
