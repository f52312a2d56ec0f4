/*
 * Turns a goal name and its JSON arguments into a ToolView holding a display title, an icon name,
 * a description and whether the name is known. resolveSkill looks the name up in the lazily built
 * ICON_REGISTRY. A "skill" entry describes itself from its name and path arguments. Any other name
 * uses the first non-empty string argument found among the registry's ordered keys. Known names
 * take their "ru" or default title from the entry. Unknown names are reworded from the raw name.
 * findValue reads only JSON string primitives.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonPrimitive;

public abstract class SkillIcons {
    static {
        EnumBase.m(new c35((byte) 23));
    }

    /**
     * Accepts a lowercase letter followed by up to 63 lowercase letters, digits or underscores, so
     * names are 1 to 64 characters long.
     */
    public static final TextHolder SKILL_NAME_PATTERN = new TextHolder("^[a-z][a-z0-9_]{0,63}$");
    public static final kotlin.Lazy SKILL_CACHE = EnumBase.m(new c35((byte) 24));
    public static final q35 ICON_REGISTRY = new q35(new au4((byte) 21));

    public static final ToolView resolveSkill(String goal_name, String language, Map data) {
        String description;
        // getClass() only forces a NullPointerException for a null goal_name or language.
        goal_name.getClass();
        language.getClass();
        q35 registry = ICON_REGISTRY;
        se5 entry = (se5) ((bf5) registry.getValue()).c.get(goal_name);
        // An unknown name yields a null entry, which does not equal "skill", so it takes the
        // generic branch.
        if (Equality.t(entry != null ? entry.d : null, "skill")) {
            description = null;
            if (data != null) {
                String name = findValue("name", data);
                if (name != null) {
                    String path = findValue("path", data);
                    // A missing, empty or "SKILL.md" path leaves the bare name. Any other path is
                    // joined to the name by et2.n with "/".
                    if (path == null || path.length() == 0 || path.equals("SKILL.md")) {
                        description = name;
                    } else {
                        description = et2.n(name, "/", path);
                    }
                }
            }
        } else {
            // First non-empty value among the registry's keys
            Iterator it = ((bf5) registry.getValue()).b.iterator();
            while (true) {
                if (!it.hasNext()) {
                    description = null;
                    break;
                }
                String key = (String) it.next();
                // With data null every key is skipped, and the loop ends with description null.
                if (data != null) {
                    String value = findValue(key, data);
                    if (value == null || value.length() <= 0) {
                        value = null;
                    }
                    if (value != null) {
                        description = value;
                        break;
                    }
                }
            }
        }
        if (entry != null) {
            // Only the exact tag "ru" selects entry.b. Every other language, such as "en" or
            // "ru-RU", gets entry.a.
            if (language.equals("ru")) {
                goal_name = entry.b;
            } else {
                goal_name = entry.a;
            }
        } else {
            // Runs of underscores and hyphens become single spaces. For example, "read__file-x"
            // becomes "read file x" before StringUtils.a1 and upper-casing of the first character.
            Pattern pattern = Pattern.compile("[_-]+");
            pattern.getClass();
            String replaced = pattern.matcher(goal_name).replaceAll(" ");
            replaced.getClass();
            String trimmed = StringUtils.a1(replaced).toString();
            // If the reworded text is empty, goal_name keeps its raw value.
            if (trimmed.length() != 0) {
                if (trimmed.length() > 0) {
                    goal_name = Character.toUpperCase(trimmed.charAt(0)) + trimmed.substring(1);
                } else {
                    goal_name = trimmed;
                }
            }
        }
        String iconName;
        // Unknown names, and entries whose icon is null, fall back to the registry's field a.
        if (entry == null || (iconName = entry.c) == null) {
            iconName = ((bf5) registry.getValue()).a;
        }
        String icon = StringUtils.K0(iconName, "i-lucide-");
        if (description != null) {
            description = StringUtils.W0(description, '\n');
        } else {
            // A missing description becomes "", so ToolView never receives null here.
            description = "";
        }
        return new ToolView(goal_name, icon, description, entry != null);
    }

    public static final String findValue(String key, Map map) {
        JsonPrimitive value;
        Object obj = map.get(key);
        // Values that are not JsonPrimitive, and primitives whose isString is false, such as
        // numbers and booleans, yield null.
        if (obj instanceof JsonPrimitive) {
            value = (JsonPrimitive) obj;
        } else {
            value = null;
        }
        if (value != null) {
            if (!value.isString()) {
                value = null;
            }
            if (value != null) {
                return value.getContent();
            }
            return null;
        }
        return null;
    }
}
