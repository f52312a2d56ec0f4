// Static holder of the spend screen's day section (SectionList.renderItems): one line per report line, a day's spend, a
// category's spend or a budget's limit, labelled with the screen's strings and with amounts as the screen formats them.
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.zalsano.app.plus.R;
import java.util.List;

public final class SectionList {

    private SectionList() {
    }

    /** [languageTag] is the screen's language; [format] (the spend list's action) turns micros into the money text. */
    public static void renderItems(List items, String languageTag, fo1 format, Composer composer, int changed) {
        AppTheme theme = (AppTheme) composer.consume(AppTheme.LocalAppTheme);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        for (Object item : items) {
            ya5.b(lineText(item, format, context), null, theme.colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    theme.typography.body, composer, 0, 0, 131066);
        }
    }

    static String lineText(Object item, fo1 format, Context context) {
        if (item instanceof SpendLine.Day) {
            SpendDay day = ((SpendLine.Day) item).getDay();
            return day.date + "  " + format.k(day.amountMicros);
        }
        if (item instanceof SpendLine.Category) {
            SpendCategory category = ((SpendLine.Category) item).getCategory();
            return context.getString(SpendReportRowsKt.kindLabel(DeviceKind.of(category.name))) + "  " + format.k(category.amountMicros);
        }
        SpendBudget budget = ((SpendLine.Budget) item).getBudget();
        String label = context.getString(R.string.limit_field);
        return budget.limit == null ? label : label + "  " + format.k(budget.limit);
    }
}
