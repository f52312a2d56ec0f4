// A named marker of the thread-context machinery (NO_THREAD_ELEMENTS: nothing was installed).
package unnamed;

public final class ThreadContextMarker {

    public final String name;

    public ThreadContextMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
