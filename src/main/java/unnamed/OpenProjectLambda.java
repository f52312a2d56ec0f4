// Merged lambda class: selector 3 opens the project it was made with through the onOpen callback (the project list's entry).
package unnamed;

import kotlin.Unit;

public final class OpenProjectLambda implements un1 {

    private final fo1 onOpen;
    private final ProjectDto project;
    private final byte selector;

    public OpenProjectLambda(fo1 onOpen, ProjectDto project, byte selector) {
        this.onOpen = onOpen;
        this.project = project;
        this.selector = selector;
    }

    @Override
    public Object b() {
        onOpen.k(project);
        return Unit.INSTANCE;
    }
}
