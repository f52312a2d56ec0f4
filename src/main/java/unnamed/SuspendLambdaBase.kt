// SuspendBlock (kotlin.coroutines.jvm.internal.SuspendLambda) under another name.
package unnamed

typealias SuspendLambdaBase = SuspendBlock
