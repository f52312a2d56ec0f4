// foundation's IndicationNodeFactory (builds the node that draws an indication for an interaction source).
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;

public interface NodeFactory extends IndicationNodeFactory {
}
