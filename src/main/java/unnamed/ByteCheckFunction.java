package unnamed;

/**
 * Function that passes its stored byte argument to the check of the given object.
 */
public final class ByteCheckFunction implements UnaryFunction {

    /** Selects which of the merged function bodies runs. */
    public final byte mode;

    /** The argument forwarded to {@link ByteCheckable#check}. */
    public final byte arg;

    public ByteCheckFunction(int arg, byte mode) {
        this.mode  = mode;
        this.arg   = (byte) arg;
    }


    /**
     * Every mode calls check(arg) identically, so mode does not change the result. A
     * non-ByteCheckable argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        ByteCheckable c = (ByteCheckable) object;
        boolean result;
        switch (mode) {
            case 0:
                result = c.check(arg);
                break;
            case 1:
                result = c.check(arg);
                break;
            case 2:
                result = c.check(arg);
                break;
            default:
                result = c.check(arg);
        }
        return result;
    }
}
