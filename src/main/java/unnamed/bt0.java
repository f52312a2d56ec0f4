package unnamed;

/**
 * androidx.compose.ui.unit.Density under its R8 name and R8 member names, as DensityWrapper implements
 * it (it keeps its delegate in a property named density, so this cannot extend the real Density).
 * Known from the callers: B(dp) is Dp.toPx, f0(dp) Dp.roundToPx, S(sp) TextUnit.roundToPx, O0(px)
 * Int.toDp. The others come in pairs of one shape each: b/q (density, fontScale), R0 (Float.toDp),
 * V/u0 (TextUnit.toPx, TextUnit.toDp), C0/y (Float.toSp, Dp.toSp), q0/z (DpSize.toSize, Size.toDpSize).
 */
public interface bt0 {
    float B(float dp);

    long C0(float value);

    float O0(int px);

    float R0(float px);

    int S(long sp);

    float V(long sp);

    float b();

    int f0(float dp);

    float q();

    long q0(long size);

    float u0(long sp);

    long y(float value);

    long z(long size);
}
