/*
 * Computes a PointPair for the HitBoundsState held in source's primary slot each time invoke()
 * runs. Both mode branches build a rectangle from two packed float pairs scaled by the RectBounds
 * that the frame's matrix returns from o. When the rectangle spills past the frame size it is
 * passed through j, and the packed value i is then applied with o. Mode 0 takes the pairs from the
 * state's ViewBounds; any other mode derives them from the frame's own c and d fields. Without a
 * frame, the state's k() result goes to BoundsFinder.a instead, and with no bounds at all both
 * points carry the unspecified packed value.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class HitBoundsSupplier extends BaseBounds implements ComposeAction {
    /**
     * Any value other than 0 selects the second branch in invoke(); nothing here limits it to 0 or
     * 1.
     */
    public final byte mode;
    /**
     * Its primary field must hold a HitBoundsState, because invoke() casts it without checking.
     */
    public final MultiTypeHolder source;

    public HitBoundsSupplier(MultiTypeHolder multiTypeHolder, byte mode) {
        super(0);
        this.mode = mode;
        source = multiTypeHolder;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ResolvedTextDirection defaultColor = ColorsHolder.a;
        MultiTypeHolder holder = source;

        if (mode == 0) {
            HitBoundsState state = (HitBoundsState) holder.primary;
            ViewBounds info = state.h();
            ViewFrame metrics = state.i();

            RectBounds bounds = null;

            // A null frame skips the rectangle entirely and leaves bounds null for the fallback
            // below.
            if (metrics != null) {
                RectBounds matrix = metrics.e;

                // Dereferences info, so a null ViewBounds fails here with NullPointerException
                // before any arithmetic.
                info.getClass();

                long translate = OffsetUtils.i(0f, 0f);
                float dx = AngleUtils.b(translate) * Float.intBitsToFloat((int) (matrix.h() >> 32));
                float dy = AngleUtils.c(translate) * Float.intBitsToFloat((int) (matrix.h() & 4294967295L));
                // Packs dx into the high 32 bits and dy into the low 32 bits; the mask stops a
                // negative dy's sign extension from overwriting dx.
                long i = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 4294967295L;

                RectBounds inverse = matrix.o((-9223372034707292160L) ^ i);
                long min = info.b;
                long max = info.d;

                // Each edge is one coordinate of min times a field of inverse plus the matching
                // coordinate of max: the high halves give left and right, the low halves give top
                // and bottom.
                float left = Float.intBitsToFloat((int) (min >> 32)) * inverse.a + Float.intBitsToFloat((int) (max >> 32));
                float right = Float.intBitsToFloat((int) (min >> 32)) * inverse.c + Float.intBitsToFloat((int) (max >> 32));
                float top = Float.intBitsToFloat((int) (min & 4294967295L)) * inverse.b + Float.intBitsToFloat((int) (max & 4294967295L));
                float bottom = Float.intBitsToFloat((int) (min & 4294967295L)) * inverse.d + Float.intBitsToFloat((int) (max & 4294967295L));

                RectBounds local = new RectBounds(left, top, right, bottom);
                long actual = metrics.a;
                // Adding 0.0f turns a negative-zero width or height into positive zero before the
                // comparisons.
                float screenWidth = Float.intBitsToFloat((int) (actual >> 32)) + 0.0f;
                float screenHeight = Float.intBitsToFloat((int) (actual & 4294967295L)) + 0.0f;

                // Any edge outside 0..width or 0..height sends the rectangle through j with 0 and
                // the frame size. In a 100 by 50 frame, left -5 goes through j, while 0, 0, 100,
                // 50 is kept as is.
                bounds = (left < 0f || top < 0f || right > screenWidth || bottom > screenHeight)
                        ? local.j(0f, screenWidth, screenHeight)
                        : local;

                // o with i runs after the range check, so the check sees the rectangle before this
                // step.
                bounds = bounds.o(i);
            }

            // The fallback state from k() may itself be null, in which case bounds stays null and
            // both points become unspecified.
            if (bounds == null) {
                HitBoundsState state2 = state.k();
                if (state2 != null) bounds = BoundsFinder.a(state2);
            }

            // 9205357640488583168L packs two NaN floats (unspecified offset)
            return bounds != null
                    ? new PointPair(bounds)
                    : new PointPair(
                            new PointOffset(9205357640488583168L, defaultColor),
                            new PointOffset(9205357640488583168L, defaultColor));
        } else {
            // Same pipeline as mode 0; only the source of min and max differs.
            HitBoundsState state = (HitBoundsState) holder.primary;
            ViewBounds info = state.h();
            ViewFrame metrics = state.i();

            RectBounds bounds = null;

            if (metrics != null) {
                RectBounds matrix = metrics.e;

                info.getClass();

                long translate = OffsetUtils.i(0f, 0f);
                float dx = AngleUtils.b(translate) * Float.intBitsToFloat((int) (matrix.h() >> 32));
                float dy = AngleUtils.c(translate) * Float.intBitsToFloat((int) (matrix.h() & 4294967295L));
                long i = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 4294967295L;

                RectBounds inverse = matrix.o((-9223372034707292160L) ^ i);

                long range = metrics.d;
                long min = metrics.c;
                // Unlike mode 0, the first pair is the frame's c, and the second is derived from
                // the frame's d and c through ComposeInternal.U rather than read from ViewBounds.
                long max = ComposeInternal.U(range, min) ^ (-9223372034707292160L);

                float left = Float.intBitsToFloat((int) (min >> 32)) * inverse.a + Float.intBitsToFloat((int) (max >> 32));
                float right = Float.intBitsToFloat((int) (min >> 32)) * inverse.c + Float.intBitsToFloat((int) (max >> 32));
                float top = Float.intBitsToFloat((int) (min & 4294967295L)) * inverse.b + Float.intBitsToFloat((int) (max & 4294967295L));
                float bottom = Float.intBitsToFloat((int) (min & 4294967295L)) * inverse.d + Float.intBitsToFloat((int) (max & 4294967295L));

                RectBounds local = new RectBounds(left, top, right, bottom);
                long actual = metrics.a;
                float screenWidth = Float.intBitsToFloat((int) (actual >> 32)) + 0.0f;
                float screenHeight = Float.intBitsToFloat((int) (actual & 4294967295L)) + 0.0f;

                bounds = (left < 0f || top < 0f || right > screenWidth || bottom > screenHeight)
                        ? local.j(0f, screenWidth, screenHeight)
                        : local;

                bounds = bounds.o(i);
            }

            if (bounds == null) {
                HitBoundsState state2 = state.k();
                if (state2 != null) bounds = BoundsFinder.a(state2);
            }

            return bounds != null
                    ? new PointPair(bounds)
                    : new PointPair(
                            new PointOffset(9205357640488583168L, defaultColor),
                            new PointOffset(9205357640488583168L, defaultColor));
        }
    }
}
