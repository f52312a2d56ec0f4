// A time unit of a number of months: the value MonthsSerializer reads and writes.
package unnamed;

public final class MonthCount {

    public final int months;

    public MonthCount(int months) {
        this.months = months;
    }
}
