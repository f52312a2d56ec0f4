package unnamed

/** kotlin.time.DurationUnit under another name. */
typealias TimeUnit2 = kotlin.time.DurationUnit
