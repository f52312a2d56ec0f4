package unnamed

/** okio.Buffer under another name. */
typealias DataBuffer = okio.Buffer
