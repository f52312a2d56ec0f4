// Kotlin's Ref.LongRef (a mutable long captured by lambdas) under another name.
package unnamed

typealias LongBox = kotlin.jvm.internal.Ref.LongRef
