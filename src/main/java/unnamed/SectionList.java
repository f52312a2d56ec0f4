// Static holder of the spend screen's day section (SectionList.renderItems): one line per report line, a day's spend, a
// category's spend or a budget's limit, with amounts formatted for the screen's language.
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

public final class SectionList {

    private SectionList() {
    }

    /** [languageTag] formats the amounts; [onClick] is the section's action (the lines are not clickable). */
    public static void renderItems(List items, String languageTag, fo1 onClick, Composer composer, int changed) {
        AppTheme theme = (AppTheme) composer.consume(AppTheme.LocalAppTheme);
        for (Object item : items) {
            ya5.b(lineText(item, languageTag), null, theme.colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    theme.typography.body, composer, 0, 0, 131066);
        }
    }

    static String lineText(Object item, String languageTag) {
        if (item instanceof SpendLine.Day) {
            SpendDay day = ((SpendLine.Day) item).getDay();
            return day.date + "  " + UsageFormatter.formatCount(day.amountMicros, languageTag);
        }
        if (item instanceof SpendLine.Category) {
            SpendCategory category = ((SpendLine.Category) item).getCategory();
            return category.name + "  " + UsageFormatter.formatCount(category.amountMicros, languageTag);
        }
        SpendBudget budget = ((SpendLine.Budget) item).getBudget();
        return budget.limit == null ? budget.kind : budget.kind + "  " + UsageFormatter.formatCount(budget.limit, languageTag);
    }
}
