// An anchored drag's velocity threshold (a function giving it in px/s).
package unnamed

typealias ThresholdSpec = () -> Float
