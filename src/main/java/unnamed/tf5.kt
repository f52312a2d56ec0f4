// Another name of ToolOutcome (a finished tool call's exit code and output, by call id in a message).
package unnamed

typealias tf5 = ToolOutcome
