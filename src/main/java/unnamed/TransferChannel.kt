package unnamed

/** okio.BufferedSource (the response body a transfer reads until it closes) under another name. */
typealias TransferChannel = okio.BufferedSource
