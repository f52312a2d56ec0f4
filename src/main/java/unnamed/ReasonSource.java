// The model price list as its dialogs read it: each model's price row (sources, keyed by the model's id), the rows
// that tariffs apply to, and the rest price per second (null when there is none).
package unnamed;

import java.util.List;

public final class ReasonSource {
    public final List sources;
    public final List tariffs;
    public final Number restPrice;

    public ReasonSource(List sources, List tariffs, Number restPrice) {
        sources.getClass();
        this.sources = sources;
        this.tariffs = tariffs;
        this.restPrice = restPrice;
    }
}
