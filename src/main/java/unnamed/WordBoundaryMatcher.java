/*
 * An xr2 matcher that always reports it can match, is not fixed width, and takes its minimum
 * length from pos.e(). matchAt returns wr2.e at once for any position whose b is not -1. Otherwise
 * it walks forward from pos through own, the context held in field a, and returns wr2.f if at
 * least one step continues. For a single position it checks the last match found for own, and
 * returns wr2.e only when condition rejects the position just past it.
 */
package unnamed;

public final class WordBoundaryMatcher extends xr2 {
    public final vr1 condition;

    public WordBoundaryMatcher(ba0 context, ka0 kind, vr1 condition) {
        super(context, kind);
        context.getClass();
        condition.getClass();
        this.condition = condition;
    }

    @Override // unnamed.xr2
    public final boolean canMatchAt(to2 pos) {
        return true;
    }

    @Override // unnamed.xr2
    public final boolean isFixedWidth() {
        return false;
    }

    @Override // unnamed.xr2
    public final int minLength(to2 pos) {
        return pos.e();
    }

    @Override // unnamed.xr2
    public final pq2 getType() {
        return v06.D;
    }

    @Override // unnamed.xr2
    public final wr2 matchAt(ba0 context, to2 pos) {
        context.getClass();
        int index = pos.b;
        // A position with b set ends here with wr2.e, so the code below only sees b == -1.
        if (index != -1) {
            return wr2.e;
        }
        if (index != -1) {
            throw new ir2("");
        }
        ba0 own = this.a;
        own.getClass();
        if (index != -1) {
            throw new ir2("");
        }
        // Count consecutive positions (at most 4) where the match reaches past the end of the text
        int count = 1;
        to2 current = pos;
        do {
            ba0 found = own.b(current);
            CharSequence text = current.d;
            int end = aq2.S(found, text);
            boolean continues;
            // A step continues only when aq2.B0 accepts found against own. In that case it also
            // needs the end to reach the text length, or the position just past end to be missing
            // or have a null a().
            if (aq2.B0(found, own)) {
                if (end < text.length()) {
                    end++;
                    to2 next = current.g(end);
                    if ((next != null ? next.a() : null) != null) {
                        continues = false;
                    } else {
                        continues = true;
                    }
                } else {
                    continues = true;
                }
            } else {
                continues = false;
            }
            if (!continues) {
                break;
            }
            current = current.f();
            // count starts at 1 for pos itself. Three continuing steps give 4, a fourth gives 5
            // and ends the loop, so at most four steps are taken.
            count++;
        } while (current != null && count <= 4);
        // Two or more means at least one step continued past pos.
        if (count >= 2) {
            return wr2.f;
        }
        ba0 last = aq2.r(own, pos, true);
        if (!aq2.B0(last, own)) {
            return wr2.f;
        }
        // after is the position one past the end of last in pos.d. A null after falls through to
        // wr2.f.
        to2 after = pos.g(aq2.S(last, pos.d) + 1);
        // condition.i receives after and last, and its result is cast to Boolean.
        if (after != null && !((Boolean) this.condition.i(after, last)).booleanValue()) {
            return wr2.e;
        }
        return wr2.f;
    }
}
