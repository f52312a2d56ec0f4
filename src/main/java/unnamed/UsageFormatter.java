/*
 * Formats usage amounts scaled to millions for a given language tag, and turns timing entries into
 * sorted, labelled line items.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class UsageFormatter {
    public static final String formatMillions(int maxFractionDigits, long value, String languageTag) {
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.forLanguageTag(languageTag));
        // At least 2 fraction digits and at most maxFractionDigits, rounded half up; with a
        // maximum of 3, 1234567 becomes 1.234567 and prints as 1.235 in English.
        numberInstance.setMinimumFractionDigits(2);
        numberInstance.setMaximumFractionDigits(maxFractionDigits);
        numberInstance.setRoundingMode(RoundingMode.HALF_UP);
        return numberInstance.format(value / 1000000.0d);
    }

    public static final String formatRange(long from, long to, String languageTag) {
        int maxFractionDigits = 2;
        // Values under one million get a third fraction digit, and both ends use the digits chosen
        // from from: 500000 to 2000000 prints 0.50–2.00 in English, and equal ends print a single
        // value.
        if (from < 1000000) {
            maxFractionDigits = 3;
        }
        String formatMillions = formatMillions(maxFractionDigits, from, languageTag);
        if (from == to) {
            return formatMillions;
        }
        return Strings.concat(formatMillions, "\u2013", formatMillions(maxFractionDigits, to, languageTag));
    }

    public static final String formatCount(long value, String languageTag) {
        double millions = value / 1000000.0d;
        // For 1 to 9999 the digit argument grows as the value shrinks: 250 gives 0.00025,
        // floor(log10) is -4, so 5 is passed. Zero and negative values skip this branch, which
        // keeps log10 away from zero and below.
        if (1 <= value && value < 10000) {
            return aq2.Q(millions, 0, 1 - (int) Math.floor(Math.log10(millions)), languageTag);
        }
        return aq2.Q(millions, 2, 2, languageTag);
    }

    public static final ArrayList buildLineItems(ToolTiming timing) {
        List entries = timing.entries;
        lm1 sortKey = new lm1((byte) 27);
        Iterable sorted = b80.a1(entries, new yw0(sortKey, (byte) 10));
        ArrayList arrayList = new ArrayList(c80.w0(sorted, 10));
        for (UsageEntry entry : (Iterable<UsageEntry>) sorted) {
            String str = entry.name;
            if (str == null) {
                str = "";
            }
            // Every type except MODEL gets a multiplication sign and the count appended when the
            // count is above 1, such as "name × 3"; a null name first becomes an empty label.
            if (entry.type != UsageType.MODEL) {
                long count = entry.count;
                if (count > 1) {
                    str = str + " \u00d7 " + count;
                }
            }
            arrayList.add(new UsageLineItem(entry, str));
        }
        return arrayList;
    }

    public static final LinkedHashMap typeCodes;

    static {
        // Maps each usage type to its position in this list.
        List types = i30.f0(new UsageType[]{UsageType.MODEL, UsageType.TOOL, UsageType.GENERATION, UsageType.COMPUTER});
        m12 indexed = new m12(new h80(types, (byte) 0), (byte) 0);
        int capacity = aq2.b0(c80.w0(indexed, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator iterator = indexed.iterator();
        while (true) {
            r71 indexingIterator = (r71) iterator;
            if (!indexingIterator.i.hasNext()) {
                break;
            }
            l12 indexedValue = (l12) indexingIterator.next();
            int index = indexedValue.a;
            linkedHashMap.put((UsageType) indexedValue.b, index);
        }
        typeCodes = linkedHashMap;
    }
}
