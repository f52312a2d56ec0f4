// The stdlib's Base64.PaddingOption (PRESENT, ABSENT, PRESENT_OPTIONAL, ABSENT_OPTIONAL) under another name.
@file:OptIn(ExperimentalEncodingApi::class)

package unnamed

import kotlin.io.encoding.ExperimentalEncodingApi

typealias PaddingMode = kotlin.io.encoding.Base64.PaddingOption
