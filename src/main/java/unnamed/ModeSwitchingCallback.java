/*
 * Back-handling callback that forwards events to the target inside nn, choosing by context.kind.
 * For kind 0 the target is a b2: j is called on start, l with each event wrapped in ln, m on
 * completion and k on stop. Any other kind reacts only to stop, passing the whole context to w8.k.
 * setEnabled keeps its own flag and passes it, combined with context.b, to i.
 */
package unnamed;

public final class ModeSwitchingCallback extends a33 {
    public final nn context;
    public boolean enabled;

    public ModeSwitchingCallback(nn context, ya3 onBackPressedDispatcher) {
        // The dispatcher and context.b go to the superclass; context.b also gates every later
        // setEnabled call.
        super(onBackPressedDispatcher, context.b, 0);
        this.context = context;
        this.enabled = true;
    }

    @Override
    public final void onStart() {
        nn context = this.context;
        switch (context.kind) {
            case 0:
                ((b2) context.target).j();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        nn context = this.context;
        switch (context.kind) {
            case 0:
                ((b2) context.target).k();
                break;
            default:
                ((w8) context.target).k(context);
                break;
        }
    }

    @Override
    public final void onMessage(x23 backEvent) {
        ln event = new ln(backEvent);
        nn context = this.context;
        switch (context.kind) {
            case 0:
                ((b2) context.target).l(event);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onComplete(x23 backEvent) {
        // Throws NullPointerException on a null event before any target method runs.
        backEvent.getClass();
        new ln(backEvent);
        nn context = this.context;
        switch (context.kind) {
            case 0:
                ((b2) context.target).m();
                break;
            default:
                break;
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The value passed on is true only when both the request and context.b are true; for
        // example, setEnabled(true) with b false passes false while enabled stays true.
        i(enabled && this.context.b);
    }
}
