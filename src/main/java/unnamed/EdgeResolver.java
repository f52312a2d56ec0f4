/*
 * Turns a ResolveScope into a ResolvedEdge, with the strategy fixed by the kind byte given at
 * construction. Kinds 0 and 1 pair the start layout's anchor point with the end layout's edge
 * point, and kind 1 also normalizes the result. Kinds 2 and 3 defer to OffsetUtils.findEdge with
 * GLOBAL or LINE. Any other kind updates the scope's last edge incrementally.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;

public final class EdgeResolver {
    public final byte kind;

    public EdgeResolver(byte kind) {
        this.kind = kind;
    }

    public final ResolvedEdge resolve(ResolveScope scope) {
        byte k = kind;
        switch (k) {
            case 0: {
                ResolveScope s = scope;
                EdgePoint start = s.startLayout().pointAt(s.startLayout().anchor);
                EdgePoint end = s.endLayout().pointAt(s.endLayout().edge);
                // The crossed flag here comes only from the scope's direction, not from comparing
                // the two positions.
                return new ResolvedEdge(start, end, s.direction() == CrossStatus.CROSSED);
            }
            case 1: {
                ResolveScope s = scope;
                EdgePoint start = s.startLayout().pointAt(s.startLayout().anchor);
                EdgePoint end = s.endLayout().pointAt(s.endLayout().edge);
                ResolvedEdge edge = new ResolvedEdge(start, end, s.direction() == CrossStatus.CROSSED);
                return OffsetUtils.normalize(edge, s);
            }
            case 2: {
                return OffsetUtils.findEdge(scope, StateSet.GLOBAL);
            }
            case 3: {
                return OffsetUtils.findEdge(scope, EdgeKind.LINE);
            }
            default: {
                ResolveScope s = scope;
                ResolvedEdge lastEdge = s.lastEdge();
                ResolvedEdge chosen;
                // With no previous edge there is nothing to adjust, so it falls back to the same
                // global search as kind 2.
                if (lastEdge == null) {
                    chosen = OffsetUtils.findEdge(s, StateSet.GLOBAL);
                } else {
                    EdgePoint start = lastEdge.start;
                    EdgePoint end = lastEdge.end;
                    // only the handle on the moving side is resolved again
                    EdgePoint previous;
                    EdgePoint updated;
                    if (s.isForward()) {
                        updated = OffsetUtils.resolveHandle(s, s.startLayout(), start);
                        previous = start;
                        start = updated;
                    } else {
                        updated = OffsetUtils.resolveHandle(s, s.endLayout(), end);
                        previous = end;
                        end = updated;
                    }

                    // If the moved handle resolves to an equal point, the previous edge object
                    // itself is returned and no new edge or normalization is produced.
                    if (FlowUtils.equal(updated, previous)) {
                        chosen = lastEdge;
                    } else {
                        boolean inDrag;
                        if (s.direction() == CrossStatus.CROSSED) {
                            inDrag = true;
                        } else if (s.direction() == CrossStatus.COLLAPSED) {
                            inDrag = start.position > end.position;
                        } else {
                            // Any direction other than CROSSED or COLLAPSED counts as not crossed.
                            inDrag = false;
                        }
                        ResolvedEdge candidate = new ResolvedEdge(start, end, inDrag);
                        // Only a freshly built edge is normalized; a reused last edge skips this
                        // step.
                        ResolvedEdge norm = OffsetUtils.normalize(candidate, s);
                        chosen = norm;
                    }
                }
                return chosen;
            }
        }
    }
}
