// The navigation state that LayoutStateBundle carries third (SuspendLambdaTask casts it as CountHolder).
package unnamed

/** A navigation state handed along with the lifecycle call and the compose flag; callers read no members. */
interface c54

/** SuspendLambdaTask's name for the same state. */
typealias CountHolder = c54
