// A tool call's state in a chat message (ToolPart.state): running, done, or failed.
package unnamed

enum class PartState { RUNNING, DONE, ERROR }
