package unnamed

/** The way a queued item moves in its list (DialogApi.move): one place up or one place down. */
enum class MoveDirection { UP, DOWN }

/** ListMoveTask's options for a move: none. */
enum class MoveOptions { NONE }
