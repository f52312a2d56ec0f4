// The MeasurePolicy types the Java files hold a Column's (z80), a Row's (ba4) and a Box's (ws2) policy under; each
// Held hands every call on to the policy the real library made.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

interface z80 : ColumnPolicy {
    class Held(real: MeasurePolicy) : z80, MeasurePolicy by real
}

interface ba4 : RowPolicy {
    class Held(real: MeasurePolicy) : ba4, MeasurePolicy by real
}

interface ws2 : MeasurePolicy {
    class Held(real: MeasurePolicy) : ws2, MeasurePolicy by real
}
