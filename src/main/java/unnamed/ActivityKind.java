package unnamed;

/** What the agent is doing, in the order of its status labels. */
public enum ActivityKind {
    WAKING,
    THINKING,
    COMMAND,
    TOOL,
    WRITING,
    WAITING
}
