/*
 * Drives most of its composable functions through one protocol. After ip.d0, each folds one ip.f,
 * ip.g or ip.h result per argument into a dirty word, using 4 for true and 2 for false in
 * three-bit fields that start at bit 1. It runs the body only when ip.T returns true, and calls
 * ip.W otherwise. It then stores a restart lambda over its original arguments in the scope from
 * ip.u. Remembered values are read with ip.O, rebuilt when an input flag demands it or the slot is
 * identical to wc0.a, and written back with ip.l0.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import unnamed.LayoutDebugProperty as AndroidComposeView
import com.zalsano.app.plus.R
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Shared helpers: colour conversions, Kotlin cast checks, stream and close utilities,
 * the animated visibility composables, the agent dialog screen and activity result parsing.
 */
class ComposeHelpers(val variant: Byte) {

    // Parses an activity result; the variant selects which result contract is handled.
    fun parseResult(intent: Intent?, resultCode: Int): Any? {
        // s91.h is returned only by the multi-URI variants 3 and 4: when the result is not OK,
        // when the intent is null, or when the intent has neither data nor clip data.
        val emptyResult: Any? = s91.h
        return when (variant.toInt()) {
            // Variant 0, and every variant not listed below, reduces to whether resultCode equals
            // Activity.RESULT_OK; the intent is ignored.
            0 -> resultCode == Activity.RESULT_OK
            // Variants 1 and 2 give the intent's data Uri, or null when the result is not OK, the
            // intent is null or it carries no data.
            1, 2 -> (if (resultCode != Activity.RESULT_OK) null else intent)?.data
            3, 4 -> {
                val result = if (resultCode != Activity.RESULT_OK) null else intent
                if (result == null) emptyResult else {
                    // LinkedHashSet drops a Uri that appears both as data and in the clip data,
                    // and keeps first-seen order: data first, then clip items by index. For
                    // example, data u1 with clip items u1 and u2 yields [u1, u2].
                    val uris = LinkedHashSet<Uri>()
                    result.data?.let(uris::add)
                    val clipData = result.clipData
                    if (clipData == null) {
                        // Only without clip data does an empty set fall back to s91.h. If clip
                        // data exists but none of its items has a Uri and data is null, an empty
                        // ArrayList is returned instead.
                        if (uris.isEmpty()) return emptyResult
                    } else {
                        for (index in 0 until clipData.itemCount) {
                            clipData.getItemAt(index).uri?.let(uris::add)
                        }
                    }
                    ArrayList(uris)
                }
            }
            // Variant 5 needs a non-null intent, RESULT_OK and at least one grant result equal to
            // 0, the value of PackageManager.PERMISSION_GRANTED. A missing extra or an empty array
            // gives false.
            5 -> intent != null && resultCode == Activity.RESULT_OK &&
                    intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")?.any { it == 0 } == true
            6 -> s3(intent, resultCode)
            else -> resultCode == Activity.RESULT_OK
        }
    }

    companion object {

        val CAT16_FORWARD: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        val CAT16_INVERSE: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * lstarToArgb multiplies its relative X, Y and Z by entries 0, 1 and 2 in that order.
         * Entry 1 is 100, so the relative luminance comes out on a 0 to 100 scale.
         */
        val D65_WHITE_POINT: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        val SRGB_TO_XYZ: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Each field name repeats the first constructor argument, with N standing for a leading
         * minus sign; keep the two in step when adding or changing an entry. Every entry passes
         * false as the second argument.
         */
        val LAMBDA_N1571120048: eb0 = eb0(-1571120048, false, fb0())
        val LAMBDA_N1455401925: eb0 = eb0(-1455401925, false, nb0(4))
        val LAMBDA_1510049928: eb0 = eb0(1510049928, false, hb0(2))
        val LAMBDA_N738732043: eb0 = eb0(-738732043, false, hb0(3))
        val LAMBDA_N1414749416: eb0 = eb0(-1414749416, false, hb0(6))
        val LAMBDA_595768923: eb0 = eb0(595768923, false, hb0(7))
        val LAMBDA_883310956: eb0 = eb0(883310956, false, hb0(8))
        val LAMBDA_1835142795: eb0 = eb0(1835142795, false, hb0(9))
        val LAMBDA_636339531: eb0 = eb0(636339531, false, hb0(10))
        val LAMBDA_18369614: eb0 = eb0(18369614, false, hb0(11))
        val LAMBDA_1442967298: eb0 = eb0(1442967298, false, hb0(12))
        val LAMBDA_279363909: eb0 = eb0(279363909, false, hb0(13))
        val LAMBDA_N2076947361: eb0 = eb0(-2076947361, false, nb0(26))
        val LAMBDA_1243561871: eb0 = eb0(1243561871, false, nb0(27))
        val LAMBDA_N1740806517: eb0 = eb0(-1740806517, false, nb0(28))
        val LAMBDA_819545416: eb0 = eb0(819545416, false, nb0(29))
        val LAMBDA_1557890331: eb0 = eb0(1557890331, false, ib0(0))
        val LAMBDA_N1729958483: eb0 = eb0(-1729958483, false, hb0(14))
        val LAMBDA_N193010064: eb0 = eb0(-193010064, false, hb0(15))
        val LAMBDA_N2114611859: eb0 = eb0(-2114611859, false, hb0(16))
        val LAMBDA_N1326316024: eb0 = eb0(-1326316024, false, ib0(1))
        val LAMBDA_N1658959162: eb0 = eb0(-1658959162, false, nb0(25))
        val LAMBDA_778517025: eb0 = eb0(778517025, false, hb0(4))
        val LAMBDA_N772266521: eb0 = eb0(-772266521, false, hb0(5))
        val LAMBDA_401872858: eb0 = eb0(401872858, false, hb0(29))
        val LAMBDA_N1103335302: eb0 = eb0(-1103335302, false, mb0(0))
        val LAMBDA_N292406933: eb0 = eb0(-292406933, false, nb0(0))
        val LAMBDA_509071680: eb0 = eb0(509071680, false, lb0(22))
        val LAMBDA_1972575323: eb0 = eb0(1972575323, false, lb0(23))
        val LAMBDA_N778904757: eb0 = eb0(-778904757, false, mb0(26))
        val LAMBDA_1401546794: eb0 = eb0(1401546794, false, mb0(27))
        val LAMBDA_N1759434350: eb0 = eb0(-1759434350, false, StaticSlot(12))

        val WRAPPED_TRUE: ke1 = ke1(true)
        val VARIANT_FOUR: z7 = z7(4)
        val ARROW_ICON: fb = fb(1000)

        init {
            fb(1007)
        }

        val TEXT_ICON: fb = fb(1008)
        val HAND_ICON: fb = fb(1002)
        val EMPTY_INSTANCE: g94 = g94()

        // Marks a removed slot in the sparse storage read by findValue.
        val DELETED: Any = Any()
        val SHARED_INSTANCE: mi1 = mi1()

        /**
         * With a cause, the close goes through du3.v, and any Throwable raised there is handed to
         * t20.g together with the cause instead of being thrown from here. Without a cause, an
         * exception thrown by close() reaches the caller.
         */
        fun closeQuietly(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable == null) return
            if (cause != null) {
                try {
                    du3.v(closeable)
                } catch (closeFailure: Throwable) {
                    t20.g(cause, closeFailure)
                }
                return
            }
            when (closeable) {
                is AutoCloseable -> closeable.close()
                is ExecutorService -> {
                    if (closeable !== ForkJoinPool.commonPool()) {
                        var terminated = closeable.isTerminated
                        if (!terminated) {
                            closeable.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (_: InterruptedException) {
                                    if (!interrupted) {
                                        closeable.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
                is TypedArray -> closeable.recycle()
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * A negative index from ht.O(storage.h, storage.j, key) is treated as absent. A slot
         * holding DELETED also yields null, so null comes back for a missing key and for a removed
         * one alike, and a stored null cannot be told apart from either.
         */
        fun findValue(storage: kw4, key: Int): Any? {
            val index = ht.O(storage.h, storage.j, key)
            if (index >= 0) {
                val value = storage.i[index]
                if (value !== DELETED) {
                    return value
                }
            }
            return null
        }

        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream): Long {
            // One 8192-byte buffer is reused for every read, and the input is consumed until read
            // returns -1. A read of 0 bytes writes nothing and loops again. For 20000 input bytes
            // delivered in full chunks, the reads return 8192, 8192 and 3616, and the result is
            // 20000. Neither stream is flushed or closed here.
            val buffer = ByteArray(8192)
            var bytesRead = input.read(buffer)
            var totalBytesCopied = 0L
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                totalBytesCopied += bytesRead.toLong()
                bytesRead = input.read(buffer)
            }
            return totalBytesCopied
        }

        /**
         * Reads the system property debug.layout by reflection through
         * android.os.SystemProperties.getBoolean(String, boolean), with false as the default. The
         * Class and the Method are looked up on first use and kept in two static fields of
         * LayoutDebugProperty, imported here under the alias AndroidComposeView, so later calls
         * only invoke. Any exception, including a class or method missing on the device, yields
         * false.
         */
        fun isLayoutDebugEnabled(): Boolean
        {
            return try
            {
                if (AndroidComposeView.Q0 == null)
                {
                    AndroidComposeView.Q0 = Class.forName("android.os.SystemProperties")
                }
                var method: Method? = AndroidComposeView.R0
                if (method == null)
                {
                    method = AndroidComposeView.Q0?.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                    AndroidComposeView.R0 = method
                }
                // invoke gets null as its receiver because getBoolean is a static method. A result
                // that is not a Boolean counts as false.
                val result = method?.invoke(null, "debug.layout", false)
                (result as? Boolean) == true
            } catch (_: Exception)
            {
                false
            }
        }

        fun getNativePaint(paint: oa?): Paint {
            if (paint == null) {
                w22.a(
                    buildString {
                            append("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received ")
                            append(i54.a((paint as Any).javaClass).c())
                        }
                )
            }

            return paint!!.asFrameworkPaint()
        }

        fun ensureDisplayable(value: ic2<Any>): ic2<*> {
            return if (value.e().h()) value
            else z73(value)
        }

        /**
         * Rebuilds relative X, Y and Z from fy = (lstar + 16) / 116, scales them by
         * D65_WHITE_POINT and hands the three products to w80.a. Inputs under 1 and over 99 return
         * fixed values before any arithmetic.
         */
        fun lstarToArgb(lstar: Float): Int {
            // -16777216 is 0xFF000000 and -1 is 0xFFFFFFFF; read as ARGB these are opaque black
            // and opaque white. Both bounds are exclusive, so 1 and 99 themselves still go through
            // the formula.
            if (lstar < 1f) return -16777216
            if (lstar > 99f) return -1

            val fy = (lstar + 16f) / 116f
            // Y uses the cube of fy above 8 and a linear division by 903.2963 at or below 8. For
            // lstar 50: fy = 66 / 116 ≈ 0.56897, so Y ≈ 0.18419, which becomes 18.42 after scaling
            // by 100.
            val yRelative = if (lstar > 8f) {
                (fy * fy) * fy
            } else {
                lstar / 903.2963f
            }

            // X and Z share one relative value, chosen by testing the cube against 0.008856452
            // rather than testing lstar. For lstar 5: fy ≈ 0.18103 and the cube ≈ 0.00593, so the
            // linear branch gives (21 - 16) / 903.2963 ≈ 0.005535, the same as Y. After scaling
            // this gives X ≈ 0.526, Y ≈ 0.554 and Z ≈ 0.603.
            val cube = (fy * fy) * fy
            val xzRelative = if (cube > 0.008856452f) {
                cube
            } else {
                (fy * 116f - 16f) / 903.2963f
            }

            val whitePoint = D65_WHITE_POINT
            return w80.a(xzRelative * whitePoint[0], yRelative * whitePoint[1], xzRelative * whitePoint[2])
        }

        /**
         * FunctionBase is tested first, so an object that is both a FunctionBase and one of the
         * listed types reports the FunctionBase arity. An ro1 that is a jo1 but not a FunctionBase
         * passes for arity 2 only. Asking for arity -1 returns true for an ro1 of none of the
         * listed types.
         */
        fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
            // value must be an ro1. A FunctionBase reports its own arity, each other listed type
            // stands for a fixed count, and any other type gives -1.
            return value is ro1 && (when (value) {
                is kotlin.jvm.internal.FunctionBase<*> -> value.arity
                is un1 -> 0
                is fo1 -> 1
                is jo1 -> 2
                is ko1 -> 3
                is lo1 -> 4
                is Function5<*, *, *, *, *, *> -> 5
                is Function6<*, *, *, *, *, *, *> -> 6
                is Function7<*, *, *, *, *, *, *, *> -> 7
                is Function8<*, *, *, *, *, *, *, *, *> -> 8
                is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
                is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
                is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
                is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
                is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
                is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
                is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
                is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
                is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
                is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
                is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
                is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
                is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
                else -> -1
            }) == arity
        }

        /**
         * Any Map.Entry that is not an ac2 passes. One that is an ac2 passes only if it is also a
         * dc2. Values that are not entries, null included, give false.
         */
        fun isMapEntryLike(value: Any?): Boolean {
            return value is Map.Entry<*, *> && (value !is ac2 || value is dc2)
        }

        /**
         * Maps a 0 to 255 channel to a 0 to 100 linear value. Normalised values at or below
         * 0.04045 are divided by 12.92; the rest are offset by 0.055, divided by 1.055 and raised
         * to 2.4. Channel 10 gives 0.03922, then 0.003035, then 0.3035. Channel 128 gives
         * ((0.50196 + 0.055) / 1.055)^2.4 ≈ 0.2159, then 21.59. Channel 255 gives 100.
         */
        fun srgbChannelToLinear(channel: Int): Float {
            val normalized = channel / 255f
            val linear =
                    if (normalized <= 0.04045f)
                    {
                        normalized / 12.92f
                    } else
                    {
                        // The exponent literal is the Float 2.4 widened to Double, so the power is
                        // computed in double precision on that value and the result is narrowed
                        // back to Float.
                        Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
                    }
            return linear * 100f
        }

        fun withDrawBehind(modifier: ux2, block: fo1): ux2 {
            return modifier.R(kl1(block))
        }

        fun withLayer(modifier: ux2, block: fo1): ux2 {
            return modifier.R(lb3(block))
        }

        /**
         * Reverses the byte order: byte 3 moves to byte 0, byte 2 to byte 1, byte 1 to byte 2 and
         * byte 0 to byte 3. ushr on the top byte keeps a negative input from filling with sign
         * bits. Example: 0x11223344 becomes 0x44332211.
         */
        fun reverseColorBytes(i: Int): Int {
            return i and -0x1000000 ushr 24 or
                    (i and 16711680 ushr 8) or
                    (i and 65280 shl 8) or
                    (i and 255 shl 24)
        }

        /**
         * Searches upward from node for the first enclosing km1. Unless that km1 has the same m1()
         * as node, it runs block against node's own state: either once with fg2.z, or repeatedly
         * while an item interval grows one index at a time, until block returns non-null. It
         * returns null when the found km1 shares the state, when node.m1() is null, or for an
         * unsupported direction.
         */
        fun visitAncestorsBeyond(node: km1, direction: Int, block: fo1): Any? {
            if (!node.h.u) x22.b("visitAncestors called on an unattached node")
            // The walk starts at node.h.l rather than at node, so node never finds itself.
            var ancestor: Modifier.Node? = node.h.l
            var layoutNode: ef2? = z00.R(node)
            var found: Modifier.Node? = null
            search@ while (layoutNode != null) {
                // The flag 0x400 is tested at two levels. The aggregate k of the layout node's L.g
                // decides whether that node's chain is scanned at all, and each node's own j
                // decides whether it or its delegates are examined.
                if (((layoutNode.L.g as Modifier.Node).k and 0x400) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.j and 0x400) != 0) {
                            var candidate: Modifier.Node? = ancestor
                            // stack is allocated, with room for 16, only once a DelegatingNode has
                            // two or more delegates that carry the flag. A single matching
                            // delegate is followed directly without using it.
                            var stack: j13? = null
                            while (candidate != null) {
                                if (candidate is km1) {
                                    found = candidate
                                    break@search
                                }
                                if ((candidate.j and 0x400) != 0 && candidate is DelegatingNode) {
                                    var delegate: Modifier.Node? = candidate.w
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.j and 0x400) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                // The first matching delegate becomes the next
                                                // candidate in place. From the second match on, the
                                                // held candidate and every further match are pushed
                                                // onto stack, so all of them are taken up later
                                                // through z00.K.
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = j13(0, arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.m
                                    }
                                    // With exactly one match, candidate already points at that
                                    // delegate, so the loop restarts on it without taking anything
                                    // from stack.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // After no match, several matches, or a candidate that is not a
                                // delegating node, the next candidate comes from z00.K(stack),
                                // which receives null when nothing was ever pushed.
                                candidate = z00.K(stack)
                            }
                        }
                        ancestor = ancestor.l
                    }
                }
                // Once a layout node's chain is exhausted, the search moves to layoutNode.w() and
                // restarts from that node's L.f. The loop ends when w() gives null.
                layoutNode = layoutNode.w()
                ancestor = layoutNode?.L?.f as a45?
            }
            // When the nearest enclosing km1 has the same m1() value as node, the method returns
            // null without calling block.
            val nearest = found as km1?
            if (nearest == null || nearest.m1() != node.m1()) {
                val state = node.m1()
                if (state != null) {
                    // Directions 3 to 6 pass through unchanged and 1 and 2 are swapped. Any other
                    // value goes to wc1.p, and the method returns null before block runs.
                    val layoutDirection = when (direction) {
                        5 -> 5
                        6 -> 6
                        3 -> 3
                        4 -> 4
                        1 -> 2
                        2 -> 1
                        else -> {
                            wc1.p("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // The interval search runs only when the list reports a positive count, a
                    // non-empty visible list, and state.u is true. Otherwise block is called once
                    // with fg2.z and its result is returned.
                    if (state.v.a.j().q > 0 && !state.v.a.j().n.isEmpty() && state.u) {
                        val forward = state.j1(layoutDirection)
                        val info = state.v
                        // A forward search starts at the index taken from the item b80.N0 picks
                        // out of the visible list, capped at count - 1. A backward search starts
                        // at info.a.h(), floored at 0.
                        val start = if (forward) {
                            Math.min(info.a.j().q - 1, (b80.N0(info.a.j().n) as nh2).a)
                        } else {
                            Math.max(0, info.a.h())
                        }
                        val interval = e54()
                        val intervals = state.w
                        // The starting interval covers a single index and is registered with
                        // state.w.a.b before any growth, so each later step has a registered
                        // interval to swap out.
                        val initial = bg2(start, start)
                        intervals.a.b(initial)
                        interval.h = initial
                        val listState = state.v.a
                        val perPage: Int
                        if (listState.j().n.isEmpty()) {
                            perPage = 0
                        } else {
                            val layoutInfo = listState.j()
                            // i() holds two Ints in one Long. The Vertical orientation takes the
                            // low 32 bits as the viewport length; any other orientation takes the
                            // high 32 bits.
                            val viewport = (if (layoutInfo.s == ud3.Vertical) layoutInfo.i() and 0xffffffffL else layoutInfo.i() shr 32).toInt()
                            // perPage is the viewport divided by the average size from v20.t0, at
                            // least 1, or 1 when that average is 0. For a 1000 viewport and an
                            // average of 120, perPage is 8 and limit becomes 16.
                            val averageSize = v20.t0(listState.j())
                            if (averageSize != 0) {
                                var count = viewport / averageSize
                                if (count < 1) count = 1
                                perPage = count
                            } else {
                                perPage = 1
                            }
                        }
                        // The growth limit is twice perPage, but never more than the total item
                        // count; with only 10 items, the example above stops after 10 steps.
                        var limit = perPage shl 1
                        val total = state.v.a.j().q
                        if (limit > total) limit = total
                        var result: Any? = null
                        var steps = 0
                        // Each step widens the interval by one index on the side j1 chooses:
                        // last++ going forward, first-- going backward. The new interval is
                        // registered before the old one goes to state.w.a.j, and z00.R(state).k()
                        // runs before block sees the new eg2. Going forward from 7: (7,7), then
                        // (7,8), then (7,9), until block returns non-null, i1 returns false, or
                        // limit steps have run.
                        while (result == null && state.i1(interval.h as bg2, layoutDirection) && steps < limit) {
                            val current = interval.h as bg2
                            var first = current.a
                            var last = current.b
                            if (state.j1(layoutDirection)) {
                                last++
                            } else {
                                first--
                            }
                            val next = bg2(first, last)
                            state.w.a.b(next)
                            state.w.a.j(interval.h as bg2)
                            interval.h = next
                            steps++
                            z00.R(state).k()
                            result = block.k(eg2(state, interval, layoutDirection))
                        }
                        // However the loop ended, the last interval goes to state.w.a.j, so every
                        // b call on state.w.a has a matching j call. Then z00.R(state).k() runs
                        // once more.
                        state.w.a.j(interval.h as bg2)
                        z00.R(state).k()
                        return result
                    }
                    return block.k(fg2.z)
                }
            }
            return null
        }

        /**
         * Builds one of three clickable shapes and passes it to modifier.R. An
         * IndicationNodeFactory goes straight into qh4, and a null indication gives qh4 with none.
         * Any other indication is split out: with an interaction source, into n12.a followed by
         * qh4 without indication; without one, into f10.p wrapping an sh4 that gets the
         * indication. qh4's fourth argument is false on every path here.
         */
        fun createSlideTransition(modifier: ux2, selected: Boolean, interactionSource: d03?, indication: f94?, enabled: Boolean, role: h94?, onClick: un1): ux2 {

            val element: ux2 =
                if (indication is androidx.compose.foundation.IndicationNodeFactory)
                {
                    qh4(selected, interactionSource, indication, false, enabled, role, onClick)
                } else if (indication == null)
                {
                    qh4(selected, interactionSource, null, false, enabled, role, onClick)
                } else
                {
                    val base = sx2.h
                    if (interactionSource != null) n12.a(base, interactionSource, indication).R(qh4(selected, interactionSource, null, false, enabled, role, onClick))
                    else f10.p(base, sh4(indication, selected, enabled, role, onClick, 0))
                }

            return modifier.R(element)
        }

        /**
         * Uses the same qh4 element as createSlideTransition, but with no interaction source and
         * no indication, enabled fixed to true, and true as the fourth argument.
         */
        fun withAnimatedSize(modifier: ux2, selected: Boolean, role: h94?, onClick: un1): ux2 {
            return modifier.R(qh4(selected, null, null, true, true, role, onClick))
        }

        /**
         * Maps one transition value to an rb1 through the visible predicate. When transition.h()
         * is true: Visible if targetState passes, PreEnter if the current state fails too, and
         * PostExit otherwise. Otherwise, a remembered flag records whether the current state or
         * the seek value ever passed. The result is then Visible if targetState passes, PreEnter
         * if the seek value passes or nothing has passed yet, and PostExit otherwise.
         */
        fun resolveVisibilityState(transition: ph5, visible: fo1, targetState: Any?, ip: ip1): rb1 {

            // ip.a0 is matched by the final ip.q(false). Each branch also opens its own c0 group
            // and closes it with q(false), so the calls stay balanced on both paths.
            ip.a0(-422486566, transition)

            val seeking = transition.h()
            val currentState = transition.a
            var state = rb1.PostExit
            if (seeking)
            {
                ip.c0(-212166497)
                ip.q(false)
                if (visible.k(targetState) as Boolean) state = rb1.Visible

                else if (!(visible.k(currentState.m()) as Boolean)) state = rb1.PreEnter
            } else {
                ip.c0(-211886815)
                // The remembered flag exists only on the non-h() path. It is created once as
                // m93.J(false), and this code never sets it back to false; so a hidden target
                // gives PostExit once the content was visible, and PreEnter before that.
                var remembered = ip.O()
                if (remembered === wc0.a)
                {
                    remembered = m93.J(false)
                    ip.l0(remembered)
                }
                val hasBeenVisible = remembered as f13<Any?>
                val seekTarget = transition.d.value

                // The flag is updated before the result is chosen, so a current state that passes
                // on this very call already counts as having been visible.
                if ((visible.k(currentState.m()) as Boolean) || (seekTarget != null && visible.k(seekTarget) as Boolean)) hasBeenVisible.value = true

                if (visible.k(targetState) as Boolean) state = rb1.Visible

                else if ((seekTarget != null && visible.k(seekTarget) as Boolean) || !(hasBeenVisible.value as Boolean)) state = rb1.PreEnter

                ip.q(false)
            }

            ip.q(false)
            return state
        }

        fun withScaleAnimation(modifier: ux2, state: xf5, transform: fo1, spec: d95, listener: fo1): ux2 {
            return modifier.R(i65(state, transform, spec, listener))
        }

        /**
         * The message reads "<actual class name> cannot be cast to <type>", with "null" for a null
         * value. A String checked against kotlin.collections.MutableMap, for example, gives
         * "java.lang.String cannot be cast to kotlin.collections.MutableMap". The exception passes
         * through q62.R with this class's name before being thrown, and the function never returns
         * normally.
         */
        fun throwClassCast(type: String, value: Any?): Nothing {
            val actual = value?.javaClass?.name ?: "null"
            val e = ClassCastException("$actual cannot be cast to $type")
            q62.R(e, ComposeHelpers::class.java.name)
            throw e
        }

        /**
         * Builds eight characters from the top nibble down by looking each nibble up in ht.a,
         * skips leading entries equal to '0', and returns n15.d0 over what remains. Zero is
         * handled separately because skipping would leave nothing. For 4660 the nibble indices are
         * 0,0,0,0,1,2,3,4. For any negative input the top nibble index is at least 8, so all eight
         * characters are kept.
         */
        fun toHexString(value: Int): String {
            if (value == 0) return "0"

            val hexDigits = ht.a
            val digits = CharArray(8)
            digits[0] = hexDigits[value shr 28 and 15]
            digits[1] = hexDigits[value shr 24 and 15]
            digits[2] = hexDigits[value shr 20 and 15]
            digits[3] = hexDigits[value shr 16 and 15]
            digits[4] = hexDigits[value shr 12 and 15]
            digits[5] = hexDigits[value shr 8 and 15]
            digits[6] = hexDigits[value shr 4 and 15]
            digits[7] = hexDigits[value and 15]

            var start = 0
            while (start < 8 && digits[start] == '0') start++
            return n15.d0(digits, start, 8)
        }

        /**
         * Falls back to y44.e when v() is false on either source or target. Only rect.i() is
         * converted, through o00.U(source).c and then target.u; rect.h() is passed to c93.d
         * unchanged.
         */
        fun mapPosition(rect: y44, source: ne2, target: ne2): y44 {
            if (source.v() && target.v()) {
                val topLeft = rect.i()
                return c93.d(
                    target.u(o00.U(source).c(topLeft)),
                    rect.h()
                )
            }
            return y44.e
        }

        /**
         * 0.5689655172413793 equals 66 / 116, the fy that lstarToArgb computes for lstar 50. The
         * result, about 18.42, is the Y that lstarToArgb uses for that lightness.
         */
        fun lstarScale(): Float {
            return Math.pow(0.5689655172413793, 3.0).toFloat() * 100f
        }

        /**
         * Composes content in an animated layout only while some state passes visible or
         * alwaysCompose holds. It derives a child transition of rb1 values from the parent through
         * resolveVisibilityState and keeps the child in step with the parent's seek value. It
         * tracks interruption state in a remembered bc1 and picks the effective enter and exit
         * specs. It creates only the per-property animations those specs need, and then emits a
         * layout node.
         */
        fun animateVisibility(transition: ph5, visible: fo1, modifier: ux2, enter: cc1, exit: ce1, shouldDispose: jo1, sharedState: gy5?, alwaysCompose: Boolean, content: eb0, ip: ip1, changed: Int, defaults: Int) {
            var keepComposed = alwaysCompose

            ip.d0(978633943)

            // Field positions: transition 0xe, visible 0x70, modifier 0x380, enter 0x1c00, exit
            // 0xe000, shouldDispose 0x70000, sharedState 0x1c00000, alwaysCompose 0xe000000 and
            // content 0x70000000. A field already set in changed is kept; otherwise it gets 4 or 2
            // shifted into place.
            var dirty = if ((changed and 6) == 0) (if (ip.f(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (ip.h(visible)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (ip.f(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (ip.f(enter)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (ip.f(exit)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (ip.h(shouldDispose)) 131072 else 65536)
            // The 0x380000 field is filled with a fixed value and never compared.
            dirty = dirty or 0x180000
            if ((changed and 0xc00000) == 0) {
                // Bit 0x1000000 of changed picks the comparison used for sharedState: ip.f when
                // the bit is clear, ip.h when it is set. animatedVisibilityTransition always sets
                // it.
                val sharedChanged = if ((changed and 0x1000000) == 0) ip.f(sharedState) else ip.h(sharedState)
                dirty = dirty or (if (sharedChanged) 8388608 else 4194304)
            }
            // Bit 0x100 of defaults marks alwaysCompose as defaulted. Its field is then filled
            // without a comparison, and keepComposed is forced to false inside the body.
            // animatedVisibilityTransition passes 320, which includes this bit.
            val alwaysComposeDefault = defaults and 0x100
            if (alwaysComposeDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (ip.g(keepComposed)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (ip.h(content)) 536870912 else 268435456)

            // 306783378 is 0x12492492, the mask without bit 0. The second argument is therefore
            // false only when bit 0 is clear and every masked field has its low bit set, as the
            // value 2 does.
            if (ip.T(dirty and 1, (dirty and 0x12492493) != 306783378))
            {
                if (alwaysComposeDefault != 0) {
                    keepComposed = false
                }
                val seekTarget = transition.d
                val target = transition.c
                val current = transition.a
                val seekValue = seekTarget.value
                // Nothing is composed when alwaysCompose is false, the target, the current value
                // and any seek value all fail visible, and both transition.h() and transition.d()
                // are false. Only an empty c0 group is recorded.
                if (!keepComposed && !(visible.k(target.value) as Boolean) && !(visible.k(current.m()) as Boolean) &&
                    (seekValue == null || !(visible.k(seekValue) as Boolean)) && !transition.h() && !transition.d()) {
                    ip.c0(249450155)
                    ip.q(false)
                } else {
                    ip.c0(246688241)
                    // transitionChanged reads the transition field. 4 counts as changed and 2 or 6
                    // as unchanged, without asking ip.f. ip.f(transition) is consulted only when
                    // the field xor 6 exceeds 4, as it does for 0.
                    val transitionDirty = (dirty and 0xe) or 0x30
                    val transitionBits = transitionDirty and 0xe
                    val transitionChanged = ((transitionBits xor 6) > 4 && ip.f(transition)) || (transitionDirty and 6) == 4
                    var initialSlot = ip.O()
                    val empty = wc0.a
                    // The initial state value is captured once from current.m() and kept until the
                    // transition is reported changed, so later passes resolve the child's starting
                    // rb1 from that same value.
                    if (transitionChanged || initialSlot === empty) {
                        initialSlot = current.m()
                        ip.l0(initialSlot)
                    }
                    // While transition.h() is true, the live current value is used instead of the
                    // captured one.
                    val initialTarget = if (transition.h()) current.m() else initialSlot
                    ip.c0(-1260162954)
                    // The initial and target rb1 values are resolved separately, each inside its
                    // own c0(-1260162954) group, before the child transition is built from the
                    // initial one.
                    val initialState = resolveVisibilityState(transition, visible, initialTarget, ip)
                    ip.q(false)
                    val targetValue = target.value
                    ip.c0(-1260162954)
                    val targetState = resolveVisibilityState(transition, visible, targetValue, ip)
                    ip.q(false)
                    // childDirty repeats the transition test above with 0xc00 added, so
                    // childChanged and disposeChanged follow the same 4, 2 and xor rules on the
                    // transition field.
                    val childDirty = transitionBits or 0xc00
                    val childBits = (childDirty and 0xe) xor 6
                    val childChanged = (childBits > 4 && ip.f(transition)) || (childDirty and 6) == 4
                    var childSlot = ip.O()
                    if (childChanged || childSlot === empty) {
                        // The child qh5 starts from i13(initialState) and is recreated only when
                        // the transition changes, so later target changes are fed into the
                        // existing child below.
                        childSlot = qh5(i13(initialState), transition)
                        ip.l0(childSlot)
                    }
                    val child = childSlot as qh5
                    val disposeChanged = ((childBits > 4 && ip.f(transition)) || (childDirty and 6) == 4) or ip.f(child)
                    var disposeSlot = ip.O()
                    if (disposeChanged || disposeSlot === empty) {
                        // zd4(transition, child, 23) is rebuilt whenever the child is replaced,
                        // and is passed to cp0.f together with the child.
                        disposeSlot = zd4(transition, child, 23)
                        ip.l0(disposeSlot)
                    }
                    cp0.f(child, disposeSlot as fo1, ip)
                    // When transition.h() is true, both ends are pushed with child.l(initialState,
                    // targetState). Otherwise only the target goes through child.r, and
                    // child.k.value is reset to false.
                    if (transition.h()) {
                        child.l(initialState, targetState)
                    } else {
                        child.r(targetState)
                        child.k.value = false
                    }
                    // Outside the h() case, the parent's seek value is resolved to an rb1, or to
                    // null, and copied into child.d, so the child mirrors the parent's seek.
                    if (!transition.h()) {
                        ip.c0(782386797)
                        val seekValueNow = transition.d.value
                        val seekState: rb1?
                        if (seekValueNow == null) {
                            ip.c0(782437481)
                            ip.q(false)
                            seekState = null
                        } else {
                            ip.c0(782437482)
                            ip.c0(-1260162954)
                            seekState = resolveVisibilityState(transition, visible, seekValueNow, ip)
                            ip.q(false)
                            ip.q(false)
                        }
                        val childCurrent = child.a
                        val childTarget = child.c
                        val childSeek = child.d
                        val previousSeek = childSeek.value
                        // seekEnded holds when child.d had a value, the parent now has none, and
                        // the child's target equals its current state. In that case e gets
                        // nh5(previousSeek, target), current moves to previousSeek, child.p(true)
                        // runs if child.g() is false, and every entry of p62.q(child.i).c receives
                        // h(-2.0f).
                        val seekEnded = previousSeek != null && seekState == null && childTarget.value == childCurrent.m()
                        childSeek.value = seekState
                        if (seekEnded) {
                            child.e.value = nh5(previousSeek, childTarget.value)
                            childCurrent.A(previousSeek)
                            if (!child.g()) {
                                child.p(true)
                            }
                            val animations = p62.q(child.i).c
                            val count = animations.a()
                            for (index in 0 until count) {
                                (animations.get(index) as oh5).o.h(-2.0f)
                            }
                        }
                        ip.q(false)
                    } else {
                        ip.c0(782538635)
                        ip.q(false)
                    }
                    // The bc1 holder is kept per child and rebuilt only when the child instance
                    // changes. It carries the overlay, the last settled target, the sharing flags
                    // and the active enter and exit specs from one pass to the next.
                    val overlayChanged = ip.f(child)
                    var overlaySlot = ip.O()
                    if (overlayChanged || overlaySlot === empty) {
                        overlaySlot = bc1()
                        ip.l0(overlaySlot)
                    }
                    val animationState = overlaySlot as bc1
                    val seekingState = child.d.value as rb1?
                    val currentState = child.a.m() as rb1
                    val settledTarget = child.c.value as rb1
                    val isSeeking = child.h()
                    val overlay = animationState.a
                    val overlayPhase = overlay.a
                    overlay.b = sharedState
                    val overlayAnimation = overlay.c
                    // isShared needs both a child seek value and a sharedState. settled means the
                    // child's current state equals its target.
                    val isShared = seekingState != null && sharedState != null
                    val settled = currentState == settledTarget
                    val phase = overlay.a()
                    // Entering shared mode from Idle or Handoff calls overlayAnimation.g() and
                    // switches to Mutating when settled or to MutatingPendingCatchUp otherwise. It
                    // also clears overlay.y and overlay.z.
                    if (isShared) {
                        if (phase == o13.Idle || phase == o13.Handoff) {
                            overlayAnimation.g()
                            overlayPhase.value = if (settled) o13.Mutating else o13.MutatingPendingCatchUp
                            overlay.y = null
                            overlay.z = null
                        }
                    } else if (phase == o13.MutatingPendingCatchUp || phase == o13.MutatingCatchingUp || phase == o13.Mutating) {
                        // Leaving shared mode from any Mutating phase moves to Handoff and records
                        // a velocity in overlay.y and an offset in overlay.z. A missing tracker or
                        // a NaN reading becomes 0; the offset components are read from 0L and are
                        // also guarded against NaN.
                        overlayPhase.value = o13.Handoff
                        val tracker = overlay.x
                        val velocity = if (tracker != null) {
                            val speed = rt5.b(tracker.a(qb3.j(Float.MAX_VALUE, Float.MAX_VALUE)))
                            if (speed.isNaN()) 0f else speed
                        } else {
                            0f
                        }
                        overlay.y = af(velocity)
                        val offsetX = rt5.b(0L)
                        val startX = if (offsetX.isNaN()) 0f else offsetX
                        val offsetY = rt5.c(0L)
                        val startY = if (offsetY.isNaN()) 0f else offsetY
                        overlay.z = bf(startX, startY)
                    }
                    val previousTarget = animationState.c
                    // The overlay is reset when a previous target exists and either the child
                    // settled outside shared mode, or the target moved while neither this pass nor
                    // the last one was shared. The reset sets the phase to Idle, e to 0, f and g
                    // to 1, h to qb3.i(0.5f, 0.5f) and i to 0, and clears the trackers and
                    // references.
                    if (previousTarget != null && ((settled && !isShared) || (previousTarget != settledTarget && !isShared && !animationState.b))) {
                        overlayPhase.value = o13.Idle
                        overlayAnimation.g()
                        overlay.e = 0L
                        overlay.f = 1.0f
                        overlay.g = 1.0f
                        val tracker = overlay.x
                        if (tracker != null) {
                            val trackers = tracker.a
                            // Both trackers in tracker.a have their d buffers cleared through cj.O
                            // and their e counters zeroed, and the pair's a field returns to 0L.
                            val firstTracker = trackers.b as tt5
                            cj.O(firstTracker.d, null)
                            firstTracker.e = 0
                            val secondTracker = trackers.c as tt5
                            cj.O(secondTracker.d, null)
                            secondTracker.e = 0
                            trackers.a = 0L
                        }
                        overlay.h = qb3.i(0.5f, 0.5f)
                        overlay.i = 0L
                        overlay.y = null
                        overlay.z = null
                        overlay.b = null
                    }
                    // These three fields are written after the comparisons above, so on the next
                    // pass previousTarget and b describe this pass. d is true only while shared
                    // and not yet settled.
                    animationState.c = settledTarget
                    animationState.b = isShared
                    animationState.d = isShared && !settled
                    var activeEnter: cc1? = animationState.e
                    // The enter spec is seeded from enter on first use. When settled at Visible,
                    // it becomes enter while child.h() holds and cc1.b otherwise. For any target
                    // other than PostExit it becomes activeEnter.a(cc1.b.a(enter)). A PostExit
                    // target leaves it unchanged.
                    if (activeEnter == null) {
                        animationState.e = enter
                        activeEnter = enter
                    }
                    if (currentState == settledTarget && currentState == rb1.Visible) {
                        animationState.e = if (isSeeking) enter else cc1.b
                    } else if (settledTarget != rb1.PostExit) {
                        val none = cc1.b
                        animationState.e = activeEnter.a(none.a(enter))
                    }
                    var activeExit: ce1? = animationState.f
                    if (activeExit == null) {
                        animationState.f = exit
                        activeExit = exit
                    }
                    // The exit spec is seeded the same way. When settled at Visible it becomes
                    // exit while seeking and ce1.b otherwise. For any target other than Visible it
                    // becomes previousExit.a(ce1.b).a(exit).
                    if (currentState == settledTarget && currentState == rb1.Visible) {
                        activeExit = if (isSeeking) exit else ce1.b
                        animationState.f = activeExit
                    } else if (settledTarget != rb1.Visible) {
                        val interrupted = overlay.c()
                        var previousExit: ce1 = activeExit
                        // When overlay.c() is false, the previous exit is rebuilt part by part
                        // before combining. Fade and scale get a new pe1 and id4 with 1.0f first
                        // and the other fields copied, and slide keeps only its a. Resize gets
                        // wb1.b as its middle argument, the veil repeats veil.a twice, and f and g
                        // are copied. Parts that were null stay null.
                        if (!interrupted) {
                            val spec = previousExit.a
                            val fade = spec.a
                            val fadeSpec = if (fade != null) pe1(1.0f, fade.b) else null
                            val scale = spec.d
                            val scaleSpec = if (scale != null) id4(1.0f, scale.b, scale.c) else null
                            val slide = spec.b
                            val slideSpec = if (slide != null) ds4(slide.a) else null
                            val resize = spec.c
                            val resizeSpec = if (resize != null) r00(resize.a, wb1.b, resize.c) else null
                            val veil = spec.e
                            val veilSpec = if (veil != null) ot5(veil.a, veil.a, veil.c, veil.d) else null
                            previousExit = ce1(sb1(fadeSpec, slideSpec, resizeSpec, scaleSpec, veilSpec, spec.f, spec.g))
                        }
                        activeExit = previousExit.a(ce1.b).a(exit)
                        animationState.f = activeExit
                    }
                    // animationState.e cannot be null here, because it was seeded from enter
                    // above.
                    val enterSpec = animationState.e!!
                    val exitSpec: ce1 = activeExit
                    // While shared and not yet settled, a block built by dt(animationState, null,
                    // 6) is passed to cp0.h with animationState. The other branch only keeps the
                    // sequence of c0 groups aligned.
                    if (animationState.d) {
                        ip.c0(-379016915)
                        val stateChanged = ip.h(animationState)
                        var effectSlot = ip.O()
                        if (stateChanged || effectSlot === empty) {
                            effectSlot = dt(animationState, null, 6)
                            ip.l0(effectSlot)
                        }
                        cp0.h(effectSlot as jo1, ip, animationState)
                        ip.q(false)
                    } else {
                        ip.c0(-378914088)
                        ip.q(false)
                    }
                    // The disposal state is rebuilt when the child changes, or when the
                    // shouldDispose field equals 131072, which is 4 shifted left by 15.
                    val disposeCheckChanged = ip.f(child) or ((dirty and 0x70000) == 131072)
                    var disposeStateSlot = ip.O()
                    if (disposeCheckChanged || disposeStateSlot === empty) {
                        disposeStateSlot = yu4.a(a3(child, shouldDispose, 5))
                        ip.l0(disposeStateSlot)
                    }
                    val shouldDisposeState = disposeStateSlot as yy4<Any?>
                    // Content is skipped only when the child's current and target are both
                    // PostExit and the shouldDispose state reads true. Otherwise the layout below
                    // is emitted.
                    if (child.a.m() == rb1.PostExit && child.c.value == rb1.PostExit && shouldDisposeState.value as Boolean) {
                        ip.c0(249444203)
                        ip.q(false)
                    } else {
                        ip.c0(248120906)
                        val scopeChanged = ip.f(child)
                        var scopeSlot = ip.O()
                        if (scopeChanged || scopeSlot === empty) {
                            scopeSlot = se()
                            ip.l0(scopeSlot)
                        }
                        val visibilityScope = scopeSlot as se
                        val offsetConverter = p62.X
                        var lookaheadSlot = ip.O()
                        if (lookaheadSlot === empty) {
                            lookaheadSlot = ro0(11)
                            ip.l0(lookaheadSlot)
                        }
                        val lookaheadBlock = lookaheadSlot as un1
                        val exitSpecs = exitSpec.a
                        val exitVeil = exitSpecs.e
                        val enterSpecs = enterSpec.a
                        val enterVeil = enterSpecs.e
                        // Each flag enables an animation when the enter or exit spec declares that
                        // part, or when the overlay holds a non-default value: e for the veil and
                        // i for the slide. Resize depends on the specs alone.
                        val hasVeil = !(enterVeil == null && exitVeil == null && ll5.a(overlay.e, 0L))
                        val hasSlide = !(enterSpecs.b == null && exitSpecs.b == null && g52.a(overlay.i, 0L))
                        val hasResize = !(enterSpecs.c == null && exitSpecs.c == null)
                        val slideAnimation: lh5?
                        if (hasSlide) {
                            ip.c0(-194250641)
                            var labelSlot = ip.O()
                            if (labelSlot === empty) {
                                labelSlot = "Built-in slide"
                                ip.l0("Built-in slide")
                            }
                            slideAnimation = cp0.B(child, offsetConverter, labelSlot as String, ip, 384, 0)
                            ip.q(false)
                        } else {
                            ip.c0(-194144838)
                            ip.q(false)
                            slideAnimation = null
                        }
                        val resizeAnimation: lh5?
                        if (hasResize) {
                            ip.c0(-194053047)
                            val sizeConverter = p62.Y
                            var labelSlot = ip.O()
                            if (labelSlot === empty) {
                                labelSlot = "Built-in shrink/expand"
                                ip.l0("Built-in shrink/expand")
                            }
                            resizeAnimation = cp0.B(child, sizeConverter, labelSlot as String, ip, 384, 0)
                            ip.q(false)
                        } else {
                            ip.c0(-193942223)
                            ip.q(false)
                            resizeAnimation = null
                        }
                        // The interruption offset animation is tied to hasResize, not to hasSlide,
                        // so it exists exactly when the resize animation does.
                        val offsetAnimation: lh5?
                        if (hasResize) {
                            ip.c0(-193868597)
                            var labelSlot = ip.O()
                            if (labelSlot === empty) {
                                labelSlot = "Built-in InterruptionHandlingOffset"
                                ip.l0("Built-in InterruptionHandlingOffset")
                            }
                            offsetAnimation = cp0.B(child, offsetConverter, labelSlot as String, ip, 384, 0)
                            ip.q(false)
                        } else {
                            ip.c0(-193698191)
                            ip.q(false)
                            offsetAnimation = null
                        }
                        // unclipped is the negation of hasResize and goes into the qn block built
                        // further down.
                        val unclipped = !hasResize
                        // The veil colour comes from the enter veil's a, then its b. Without an
                        // enter veil it comes from the exit veil's a, then its b, then t80.e. With
                        // an enter veil whose two i80.e results are both null, the colour stays
                        // null.
                        var veilColor: q80?
                        if (enterVeil != null) {
                            veilColor = i80.e(enterVeil.a)
                            if (veilColor == null) {
                                veilColor = i80.e(enterVeil.b)
                            }
                        } else {
                            veilColor = if (exitVeil != null) i80.e(exitVeil.a) else null
                            if (veilColor == null) {
                                veilColor = if (exitVeil != null) i80.e(exitVeil.b) else null
                                if (veilColor == null) {
                                    veilColor = t80.e
                                }
                            }
                        }
                        val base = sx2.h
                        val veilModifier: ux2
                        if (hasVeil) {
                            ip.c0(-193159193)
                            val colorSpace = mb.v
                            val colorConverter = nb(veilColor, 2)
                            val veilConverter = lk5(colorSpace, colorConverter)
                            var labelSlot = ip.O()
                            if (labelSlot === empty) {
                                labelSlot = "Built-in veil"
                                ip.l0("Built-in veil")
                            }
                            val veilAnimation = cp0.B(child, veilConverter, labelSlot as String, ip, 384, 0)
                            veilModifier = pt5(child, veilAnimation, enterSpec, exitSpec, overlay)
                            ip.q(false)
                        } else {
                            ip.c0(-192861066)
                            ip.q(false)
                            veilModifier = base
                        }
                        // Veil placement comes from the enter veil's d, otherwise from the exit
                        // veil's d. With neither, the expression yields false whatever overlay.b
                        // holds.
                        val veilOnTop: Boolean = if (enterVeil != null) {
                            enterVeil.d
                        } else if (exitVeil != null) {
                            exitVeil.d
                        } else {
                            (if (overlay.b != null) false else null) ?: false
                        }
                        val floatConverter = p62.R
                        // Alpha and scale follow the same rule as the veil and slide flags:
                        // declared by a spec, or overlay.f or overlay.g differing from 1.0f. The
                        // transform-origin animation exists only when scale does.
                        val hasAlpha = !(enterSpecs.a == null && exitSpecs.a == null && overlay.f == 1.0f)
                        val hasScale = !(enterSpecs.d == null && exitSpecs.d == null && overlay.g == 1.0f)
                        val alphaAnimation: lh5?
                        if (hasAlpha) {
                            ip.c0(-1511858627)
                            var labelSlot = ip.O()
                            if (labelSlot === empty) {
                                labelSlot = "Built-in alpha"
                                ip.l0("Built-in alpha")
                            }
                            alphaAnimation = cp0.B(child, floatConverter, labelSlot as String, ip, 384, 0)
                            ip.q(false)
                        } else {
                            ip.c0(-1511689182)
                            ip.q(false)
                            alphaAnimation = null
                        }
                        val scaleAnimation: lh5?
                        if (hasScale) {
                            ip.c0(-1511621539)
                            var labelSlot = ip.O()
                            if (labelSlot === empty) {
                                labelSlot = "Built-in scale"
                                ip.l0("Built-in scale")
                            }
                            scaleAnimation = cp0.B(child, floatConverter, labelSlot as String, ip, 384, 0)
                            ip.q(false)
                        } else {
                            ip.c0(-1511452094)
                            ip.q(false)
                            scaleAnimation = null
                        }
                        val originAnimation: lh5?
                        if (hasScale) {
                            ip.c0(-1511374438)
                            originAnimation = cp0.B(child, wb1.c, "TransformOriginInterruptionHandling", ip, 384, 0)
                            ip.q(false)
                        } else {
                            ip.c0(-1511202110)
                            ip.q(false)
                            originAnimation = null
                        }
                        // vb1 captures every animation and spec that feeds the layer block, and is
                        // rebuilt when any of them, the overlay or the child changes.
                        val layerChanged = ip.h(alphaAnimation) or ip.f(enterSpec) or ip.f(exitSpec) or ip.h(overlay) or
                                ip.h(scaleAnimation) or ip.f(child) or ip.h(originAnimation)
                        var layerSlot = ip.O()
                        if (layerChanged || layerSlot === empty) {
                            layerSlot = vb1(alphaAnimation, overlay, scaleAnimation, child, enterSpec, exitSpec, originAnimation)
                            ip.l0(layerSlot)
                        }
                        val layerBlock = layerSlot as vb1
                        // The veil modifier takes the first position in the chain when veilOnTop
                        // is true and the last one otherwise. The other position gets base, so the
                        // veil is applied once. Without a veil, both positions are base.
                        val beforeContent = if (veilOnTop) veilModifier else base
                        val clipChanged = ip.g(unclipped) or ip.f(lookaheadBlock)
                        var clipSlot = ip.O()
                        if (clipChanged || clipSlot === empty) {
                            clipSlot = qn(1, lookaheadBlock, unclipped)
                            ip.l0(clipSlot)
                        }
                        // Chain order: the optional leading veil, the qn clip block through rp0.v,
                        // the tb1 element with the size, offset and slide animations plus the
                        // layer block, then the optional trailing veil.
                        val animatedModifier = beforeContent.R(rp0.v(base, clipSlot as fo1))
                            .R(tb1(child, resizeAnimation, offsetAnimation, slideAnimation, enterSpec, exitSpec, overlay, lookaheadBlock, layerBlock))
                            .R(if (!veilOnTop) veilModifier else base)
                        ip.c0(-130506145)
                        ip.q(false)
                        val combined = modifier.R(animatedModifier.R(base))
                        var policySlot = ip.O()
                        if (policySlot === empty) {
                            policySlot = me(visibilityScope)
                            ip.l0(policySlot)
                        }
                        val measurePolicy = policySlot as me
                        // The layout node is emitted in a fixed order, also used by
                        // LoadingIndicator and showLabeledAction. That order is ip.f0, then
                        // ip.k(ef2.W) when inserting or ip.o0 otherwise, then qb3.S for fx1.r,
                        // fx1.q and fx1.s, then qb3.O and qb3.S for fx1.p, then the children, and
                        // finally ip.q(true).
                        val compositeKey = ip.keyHash.hashCode()
                        val localMap = ip.l()
                        val materialized = f10.L(ip, combined)
                        ip.f0()
                        if (ip.inserting) {
                            ip.k(ef2.W)
                        } else {
                            ip.o0()
                        }
                        qb3.S(fx1.r, ip, measurePolicy)
                        qb3.S(fx1.q, ip, localMap)
                        qb3.S(fx1.s, ip, compositeKey)
                        qb3.O(ip)
                        qb3.S(fx1.p, ip, materialized)
                        // dirty shr 24 moves the content field from 0x30000000 down to 0x30, which
                        // the 0x70 mask keeps. The alwaysCompose bits land at 0x6 and are masked
                        // out.
                        content.g(visibilityScope, ip, (dirty shr 24) and 0x70)
                        ip.q(true)
                        ip.q(false)
                    }
                    ip.q(false)
                }
            } else
            {
                ip.W()
            }

            val restartScope = ip.u()
            if (restartScope != null)
            {
                // The restart lambda receives keepComposed after the default rule was applied,
                // together with the original changed and defaults.
                restartScope.d = qe(transition, visible, modifier, enter, exit, shouldDispose, sharedState, keepComposed, content, changed, defaults)
            }
        }

        /**
         * Wraps the Boolean in a transition through cp0.k0 labelled AnimatedVisibility, remembers
         * a p1(23) predicate, and delegates to animatedVisibilityTransition.
         */
        fun AnimatedVisibility(visible: Boolean, modifier: ux2, enter: cc1, exit: ce1, label: String, content: eb0, ip: ip1, changed: Int) {

            ip.d0(234057107)

            // visible's flag goes in the 0x70 field and enter's and exit's in 0x1c00 and 0xe000,
            // while the 0x380 and 0x70000 fields get fixed values. 599184 is 0x92490, the 0x92491
            // mask without bit 0; that mask leaves out the 0xe field.
            val dirty = changed or (if (ip.g(visible)) 32 else 16) or 0x180 or (if (ip.f(enter)) 2048 else 1024) or
                    (if (ip.f(exit)) 16384 else 8192) or 0x30000
            val restartModifier: ux2
            val restartLabel: String
            if (ip.T(dirty and 1, (0x92491 and dirty) != 599184))
            {
                // (dirty shr 3) and 0xe moves visible's field down into cp0.k0's first field, with
                // 0x30 fixed in its second.
                val transition = cp0.k0(visible, "AnimatedVisibility", ip, ((dirty shr 3) and 0xe) or 0x30, 0)
                var filterSlot = ip.O()
                if (filterSlot === wc0.a)
                {
                    filterSlot = p1(23)
                    ip.l0(filterSlot)
                }
                val isVisible = filterSlot as fo1
                val base = sx2.h
                // 0x1b0 fills the predicate and modifier fields of animatedVisibilityTransition
                // with fixed values, enter and exit keep their positions, and 0x180000 fills the
                // content field. The transition field is left 0, so the callee compares the
                // transition itself.
                animatedVisibilityTransition(transition, isVisible, base, enter, exit, content, ip,
                    0x1b0 or (dirty and 0x1c00) or (dirty and 0xe000) or 0x180000)
                restartModifier = base
                restartLabel = "AnimatedVisibility"
            } else {
                ip.W()
                restartModifier = modifier
                restartLabel = label
            }
            val restartScope = ip.u()
            if (restartScope != null)
            {
                restartScope.d = pe(visible, restartModifier, enter, exit, restartLabel, content, changed)
            }
        }

        /**
         * Uses sx2.h in place of modifier when bit 2 of defaults is set, then builds the same
         * transition and predicate as AnimatedVisibility.
         */
        fun AnimatedVisibilityWithModifier(visible: Boolean, modifier: ux2, enter: cc1, exit: ce1, label: String, content: eb0, ip: ip1, changed: Int, defaults: Int) {

            ip.d0(-1448730565)

            var dirty = if ((changed and 6) == 0) (if (ip.g(visible)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (ip.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) dirty = dirty or (if (ip.f(enter)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (ip.f(exit)) 2048 else 1024)
            dirty = dirty or 0x6000
            if ((changed and 0x30000) == 0) dirty = dirty or (if (ip.h(content)) 131072 else 65536)
            val restartModifier: ux2
            val restartLabel: String
            // 74898 is 0x12492, the 0x12493 mask without bit 0. The fields are visible 0xe,
            // modifier 0x70, enter 0x380, exit 0x1c00, a fixed 0xe000 and content 0x70000.
            if (ip.T(dirty and 1, (0x12493 and dirty) != 74898))
            {
                restartModifier = if (modifierDefault != 0) sx2.h else modifier
                // (dirty shr 9) and 0x70 moves the fixed 0x6000 field down into cp0.k0's second
                // field, as 0x30.
                val transition = cp0.k0(visible, "AnimatedVisibility", ip, (dirty and 0xe) or ((dirty shr 9) and 0x70), 0)
                var filterSlot = ip.O()
                if (filterSlot === wc0.a)
                {
                    filterSlot = p1(23)
                    ip.l0(filterSlot)
                }
                val isVisible = filterSlot as fo1
                // Shifting left by 3 moves each field up one position, lining modifier, enter,
                // exit and content up with animatedVisibilityTransition's 0x380, 0x1c00, 0xe000
                // and 0x380000 fields. 0x30 fills the predicate field, and the transition field is
                // left for the callee to compute.
                val shifted = dirty shl 3
                animatedVisibilityTransition(transition, isVisible, restartModifier, enter, exit, content, ip,
                    (shifted and 0x380) or 0x30 or (shifted and 0x1c00) or (0xe000 and shifted) or (shifted and 0x380000))
                restartLabel = "AnimatedVisibility"
            } else {
                ip.W()
                restartModifier = modifier
                restartLabel = label
            }
            val restartScope = ip.u()
            if (restartScope != null)
            {
                restartScope.d = oe(visible, restartModifier, enter, exit, restartLabel, content, changed, defaults)
            }
        }

        /**
         * Turns the predicate into a layout modifier through v06.x with an x4 block, then calls
         * animateVisibility with a fixed ae(1) shouldDispose block, no shared state and
         * alwaysCompose set to false.
         */
        fun animatedVisibilityTransition(transition: ph5, visible: fo1, modifier: ux2, enter: cc1, exit: ce1, content: eb0, ip: ip1, changed: Int) {
            ip.d0(-497872534)
            var dirty = if ((changed and 6) == 0) (if (ip.f(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (ip.h(visible)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (ip.f(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (ip.f(enter)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (ip.f(exit)) 16384 else 8192)
            dirty = dirty or 0x30000
            if ((changed and 0x180000) == 0) dirty = dirty or (if (ip.h(content)) 1048576 else 524288)
            if (ip.T(dirty and 1, (0x92493 and dirty) != 599186)) {
                val visibleDirty = dirty and 0x70
                val transitionDirty = dirty and 0xe
                // A visible field of 32 or a transition field of 4 forces a new x4 block;
                // otherwise the stored one is reused.
                val filterChanged = (visibleDirty == 32) or (transitionDirty == 4)
                var filterSlot = ip.O()
                val empty = wc0.a
                if (filterChanged || filterSlot === empty)
                {
                    filterSlot = x4(visible, transition, 1)
                    ip.l0(filterSlot)
                }
                val layoutModifier = v06.x(modifier, filterSlot as ko1)
                var disposeSlot = ip.O()
                if (disposeSlot === empty)
                {
                    disposeSlot = ae(1)
                    ip.l0(disposeSlot)
                }
                // Transition, visible, enter and exit keep their places. shouldDispose gets a
                // fixed 0x30000, and sharedState gets 0xc00000, the fixed 0x30000 shifted left by
                // 6. 0x1000000 makes the callee use ip.h for sharedState, and content moves from
                // 0x380000 to 0x70000000 by shl 9. Modifier's bits are not copied, so
                // layoutModifier is compared by the callee. defaults 320 includes 0x100.
                animateVisibility(transition, visible, layoutModifier, enter, exit, disposeSlot as jo1, null, false, content, ip,
                    transitionDirty or 0x30000 or visibleDirty or (dirty and 0x1c00) or (0xe000 and dirty) or 0x1000000 or
                            ((dirty shl 6) and 0x1c00000) or ((dirty shl 9) and 0x70000000), 320)
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null)
            {
                restartScope.d = wd(transition, visible, modifier, enter, exit, content, changed)
            }
        }

        /**
         * Passes lg0.i(modifier, content) to gd3.e. Modifier and content fill the first two
         * fields, and 18 against mask 0x13 is the pattern with both fields at 2 and bit 0 clear.
         */
        fun renderWithBackground(modifier: ux2, content: fo1, ip: ip1, changed: Int) {
            ip.d0(-932836462)
            val dirty = (if (ip.f(modifier)) 4 else 2) or changed or (if (ip.h(content)) 32 else 16)
            if (ip.T(dirty and 1, (dirty and 0x13) != 18)) {
                gd3.e(ip, lg0.i(modifier, content))
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null) {
                restartScope.d = h8(9, changed, modifier, content)
            }
        }

        /**
         * A null rating passes onDismiss and rp0.k to i30.k. Otherwise the R.string.dialog_rated
         * text is formatted with the rating and attached through e5 on a qj4.a modifier, and ht.N
         * gets that modifier with lz0(rating, 0). The semantics block is rebuilt only when the
         * description string changes.
         */
        fun showRatingDialog(rating: Int?, onDismiss: un1, ip: ip1, changed: Int) {

            ip.d0(756321526)

            // Only rating is compared. onDismiss's field comes from changed as given, and the 0x13
            // mask also reads its low bit.
            val dirty = (if (ip.f(rating)) 4 else 2) or changed
            if (ip.T(dirty and 1, (dirty and 0x13) != 18))
            {

                if (rating == null)
                {
                    ip.c0(176231533)
                    i30.k(onDismiss, null, false, null, null, rp0.k, ip, 1572870, 62)
                    ip.q(false)
                } else
                {
                    ip.c0(176375807)
                    val description = q73.R(R.string.dialog_rated, arrayOf<Any?>(rating), ip)
                    val descriptionChanged = ip.f(description)
                    var semanticsSlot = ip.O()
                    if (descriptionChanged || semanticsSlot === wc0.a)
                    {
                        semanticsSlot = e5(description, 11)
                        ip.l0(semanticsSlot)
                    }
                    val semantics = semanticsSlot as fo1
                    ht.N(onDismiss, qj4.a(sx2.h, false, semantics), false, null, null, null, aq2.q0(-1764444875, lz0(rating, 0), ip), ip, 805306374, 508)
                    ip.q(false)
                }

            } else
            {
                ip.W()
            }

            val restartScope = ip.u()
            if (restartScope != null)
            {
                restartScope.d = h8(19, changed, rating, onDismiss)
            }
        }

        /**
         * Resolves the dx0 view model, then remembers the helper objects and state holders the
         * screen needs. It hands lifecycle, loading, read-marking, failure, notice, scroll, ready
         * and paging blocks to cp0.g, cp0.h and cp0.i, and turns the session snapshot into a keyed
         * item list. It passes the top bar, bottom bar, snackbar host and body lambdas to na3.l,
         * then composes whichever of five optional sections has a value.
         */
        fun showAgentDialog(screen: gv3, dialogId: String, onBack: un1, onSecondaryAction: un1, onError: fo1, ip: ip1, changed: Int) {

            ip.d0(-929867527)

            // Field positions: screen 0xe, dialogId 0x70, onBack 0x380, onSecondaryAction 0x1c00
            // and onError 0xe000. 9362 is 0x2492, so only bit 0 and the low bits of those five
            // fields decide the ip.T argument.
            val dirty = changed or (if (ip.h(screen)) 4 else 2) or (if (ip.f(dialogId)) 32 else 16) or (if (ip.h(onBack)) 256 else 128) or
                    (if (ip.h(onSecondaryAction)) 2048 else 1024) or (if (ip.h(onError)) 16384 else 8192)
            if (ip.T(dirty and 1, (dirty and 0x2493) != 9362))
            {
                val context = ip.j(g8.b) as Context
                val resources = ip.j(g8.c) as Resources
                var scopeSlot = ip.O()
                val empty = wc0.a
                // scope and messageHost are created on the first pass only and never replaced. The
                // callbacks below still compare scope, but never messageHost or pendingNotice.
                if (scopeSlot === empty) {
                    scopeSlot = cp0.z(ip)
                    ip.l0(scopeSlot)
                }
                val scope = scopeSlot as wk0
                var hostSlot = ip.O()
                if (hostSlot === empty) {
                    hostSlot = us4()
                    ip.l0(hostSlot)
                }
                val messageHost = hostSlot as us4
                // Only the first locale's language is used. It keys the localizer and is passed to
                // the bars, the body and the usage list.
                val language = (ip.j(g8.a) as Configuration).locales.get(0).language
                val screenChanged = ip.h(screen)
                val idDirty = dirty and 0x70
                // The factory is rebuilt when screen, dialogId or context changes. It is paired
                // with dx0's class in a uu5 and handed to id3.S together with the owner.
                val factoryChanged = screenChanged or (idDirty == 32) or ip.h(context)
                var factorySlot = ip.O()
                if (factoryChanged || factorySlot === empty) {
                    factorySlot = zd(screen, dialogId, context, 12)
                    ip.l0(factorySlot)
                }
                val factory = factorySlot as fo1
                val viewModelStoreOwner = ip.j(km2.a) as wu5?

                if (viewModelStoreOwner == null)
                {
                    wc1.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }

                val viewModelClass = i54.a(dx0::class.java)
                val initializers = uu5(1)
                initializers.a(i54.a(dx0::class.java), factory)
                val viewModel = id3.S(viewModelClass, viewModelStoreOwner, null, initializers.b(), q73.B(viewModelStoreOwner), ip) as dx0
                // The view model's d, e and g are held as session, ratings and usage. f, h, i and
                // k are read further down as the paragraph cache, the app state, the command list
                // and the failure.
                val session = viewModel.d
                val ratings = viewModel.e
                val usage = viewModel.g
                val dialogs = screen.h
                var actionsSlot = ip.O()
                // actions depends on dialogId's flag alone; a new screen with the same dialogId
                // keeps the stored cw0.
                if (idDirty == 32 || actionsSlot === empty) {
                    actionsSlot = cw0(screen, dialogId)
                    ip.l0(actionsSlot)
                }
                val actions = actionsSlot as cw0
                val renderer = xf.b(ip)
                val appState = c93.p(viewModel.h, ip).value as rl2
                val commands = viewModel.i.value as List<*>
                val commandsChanged = ip.f(commands)
                var labelsSlot = ip.O()
                if (commandsChanged || labelsSlot === empty) {
                    // associateBy keeps the last entry for a repeated b key, so a later command
                    // overrides an earlier label.
                    val labels = (commands as List<j00>).associateBy({ it.b }, { it.c })
                    ip.l0(labels)
                    labelsSlot = labels
                }
                val commandLabels = labelsSlot as Map<*, *>
                // dialogInfo is null when the collected ax0's a map has no entry for dialogId;
                // markRead below is then false.
                val dialogInfo = (c93.p(dialogs.e as y14, ip).value as ax0).a.get(dialogId) as zv0?
                var readySlot = ip.O()
                // readyMarker starts as null and is replaced by a fresh null holder whenever
                // dialogId changes.
                if (idDirty == 32 || readySlot === empty) {
                    readySlot = m93.J(null)
                    ip.l0(readySlot)
                }
                val readyMarker = readySlot as f13<Any?>
                var noticeSlot = ip.O()
                if (noticeSlot === empty) {
                    noticeSlot = m93.J(null)
                    ip.l0(noticeSlot)
                }
                val pendingNotice = noticeSlot as f13<Any?>
                val languageChanged = ip.f(language)
                var localizerSlot = ip.O()
                // The localizer is rebuilt on a language change only. screen.a is read when it is
                // built, but a change to it does not cause a rebuild.
                if (languageChanged || localizerSlot === empty) {
                    localizerSlot = iv3(screen.a, language)
                    ip.l0(localizerSlot)
                }
                val localizer = localizerSlot as iv3
                val usageFrom = usage.e
                // hasUsageWindow is true when usage.e holds a Long. It goes to f8.I with the
                // remembered g4(usage, 19) block.
                val hasUsageWindow = (usageFrom.value as Long?) != null
                val usageChanged = ip.h(usage)
                var resetSlot = ip.O()
                if (usageChanged || resetSlot === empty) {
                    resetSlot = g4(usage, 19)
                    ip.l0(resetSlot)
                }
                f8.I(hasUsageWindow, resetSlot as un1, ip, 0)
                val lifecycle = (ip.j(dm2.a) as zi2).lifecycle
                // The m(lifecycle, session, 20) block is rebuilt when session or lifecycle
                // changes, and is handed to cp0.g together with both.
                val observerChanged = ip.f(session) or ip.h(lifecycle)
                var observerSlot = ip.O()
                if (observerChanged || observerSlot === empty) {
                    observerSlot = m(lifecycle, session, 20)
                    ip.l0(observerSlot)
                }
                cp0.g(lifecycle, session, observerSlot as fo1, ip)
                val loadChanged = ip.f(dialogs) or ip.f(session)
                var loadSlot = ip.O()
                if (loadChanged || loadSlot === empty) {
                    loadSlot = s(dialogs, session, null, 18)
                    ip.l0(loadSlot)
                }
                cp0.h(loadSlot as jo1, ip, session)
                val lifecycleState = c93.p(lifecycle.j.value as zy4, ip)
                // markRead needs a known dialog whose f is set. started compares the collected
                // state with STARTED, so any later si2 constant also counts. Both values go to
                // cp0.i with the uz0 block.
                val markRead = dialogInfo != null && dialogInfo.f
                val started = (lifecycleState.value as si2).compareTo(si2.STARTED) >= 0
                val readChanged = ip.g(markRead) or ip.f(lifecycleState) or ip.f(dialogs) or (idDirty == 32)
                var markReadSlot = ip.O()
                if (readChanged || markReadSlot === empty) {
                    markReadSlot = uz0(markRead, dialogs, dialogId, lifecycleState, null)
                    ip.l0(markReadSlot)
                }
                cp0.i(markRead, started, markReadSlot as jo1, ip)
                val failure = viewModel.k.value as Exception?
                if (failure == null) {
                    ip.c0(858177535)
                    ip.q(false)
                } else {
                    ip.c0(858177536)
                    // The failure block is rebuilt when the exception instance, the onError field
                    // (4 shifted to 16384), resources or localizer changes, and is passed to cp0.h
                    // with the exception.
                    val failureChanged = ip.h(failure) or ((dirty and 0xe000) == 16384) or ip.h(resources) or ip.h(localizer)
                    var failureSlot = ip.O()
                    if (failureChanged || failureSlot === empty) {
                        failureSlot = ek0(failure, onError, resources, localizer, null, 3)
                        ip.l0(failureSlot)
                    }
                    cp0.h(failureSlot as jo1, ip, failure)
                    ip.q(false)
                }
                val notice = pendingNotice.value as y74?
                var noticeEffectSlot = ip.O()
                if (noticeEffectSlot === empty) {
                    // The notice block is created once and passed to cp0.h with the current notice
                    // value from pendingNotice.
                    noticeEffectSlot = s(pendingNotice, null, 19)
                    ip.l0(noticeEffectSlot)
                }
                cp0.h(noticeEffectSlot as jo1, ip, notice)
                val sessionState = c93.p(session.m, ip)
                val ratingState = c93.p(ratings.f as y14, ip)
                val sessionValue = sessionState.value as s01
                val usageValue = usageFrom.value as Long?
                val itemsChanged = ip.f(sessionValue) or ip.f(usageValue)
                // The item list is rebuilt when the session snapshot or the usage start value
                // changes. Inside, both values are read again from their holders rather than taken
                // from the locals above.
                var itemsSlot = ip.O()
                if (itemsChanged || itemsSlot === empty) {
                    // cache.i feeds the paragraph lookups. parsedByText gathers the lists used in
                    // this pass and replaces cache.i at the end, so a text no longer present in
                    // the session also leaves the cache.
                    val cache = viewModel.f
                    val snapshot = sessionState.value as s01
                    val since = usageFrom.value as Long?
                    val parsedByText = HashMap<Any?, List<*>>()
                    val built = ArrayList<Any?>()
                    val active = snapshot.b
                    val messages = snapshot.a as List<y20>
                    val activeKey = active?.d
                    val replyIds = LinkedHashMap<String, String>()
                    for (message in messages) {
                        val key = message.d
                        val id = message.a
                        // Only assistant messages with a key, an id for which n15.r0 is non-null,
                        // and a key different from the active message's key are recorded. A later
                        // message with the same key overwrites the earlier id.
                        if (key != null && key != activeKey && message.b == tv2.ASSISTANT && n15.r0(id) != null) {
                            replyIds.put(key, id)
                        }
                    }
                    // Maps each reply id back to the key of the message it answers.
                    val keyById = replyIds.entries.associateBy({ it.value }, { it.key })
                    for (message in messages) {
                        // counted compares the n15.r0 value of the id with since, using -1 when
                        // that value is null. With since at 1000, an id giving 1200 counts and one
                        // giving null does not. Without a since value, nothing counts.
                        val counted = if (since != null) (n15.r0(message.a) ?: -1L) >= since else false
                        val sizeBefore = built.size
                        val role = message.b
                        val id = message.a
                        // A user message always becomes exactly one ny0 item.
                        if (role == tv2.USER) {
                            built.add(ny0(id, message, counted))
                        } else {
                            (message.c as List<*>).forEachIndexed { partIndex, element ->
                                val part = element as f30
                                // first is true only for the first item emitted for this message,
                                // so the flag lands on a single item even when earlier parts
                                // produced nothing.
                                val first = built.size == sizeBefore
                                val partKey = "$id/$partIndex"
                                if (part is d30) {
                                    val text = part.a
                                    // Paragraphs are looked up by exact text, first in this pass's
                                    // map and then in the previous cache, and are split afresh
                                    // only when both miss. Identical texts in different messages
                                    // share one list.
                                    var paragraphs: List<*>? = parsedByText.get(text)
                                    if (paragraphs == null) {
                                        paragraphs = (cache.i as HashMap<*, *>).get(text) as List<*>?
                                        if (paragraphs == null) {
                                            paragraphs = splitIntoParagraphs(text)
                                        }
                                    }
                                    parsedByText.put(text, paragraphs)
                                    // Each paragraph gets the key <id>/<part>/<block>. For message
                                    // 42, a text part 0 with two paragraphs yields 42/0/0 and
                                    // 42/0/1, and only 42/0/0 can be first.
                                    paragraphs.forEachIndexed { blockIndex, block ->
                                        built.add(ey0("$partKey/$blockIndex", id, block as sf, first && blockIndex == 0))
                                    }
                                } else if (part is e30) {
                                    val toolId = part.a
                                    // A tool part looks up its start time in message.h and its
                                    // state in message.l by tool id; either may be null.
                                    val startedAt = message.h.get(toolId) as Long?
                                    val toolState = message.l.get(toolId) as tf5?
                                    built.add(my0(partKey, part, startedAt, toolState, first))
                                } else if (part is a30) {
                                    built.add(iy0(partKey, part, first))
                                } else if (part is b30) {
                                    built.add(ly0(partKey, part, first))
                                } else if (part == z20.a) {
                                    built.add(fy0(partKey, first))
                                } else if (part !is c30) {
                                    wc1.l()
                                    return
                                }
                            }
                        }
                        // The progress item attaches to the message whose id equals the active
                        // message's id. The phase is WAKING when active.k is set, and WAITING when
                        // g30.h(active) is non-null. Otherwise, for the part b80.O0 picks from
                        // active.c, it is COMMAND or TOOL for a running e30 (COMMAND when its b is
                        // shell) and WRITING for a d30. In every other case it stays THINKING.
                        if (active != null && id == active.a) {
                            val progressKey = "$id/progress"
                            var phase = ri5.THINKING
                            if (active.k) {
                                phase = ri5.WAKING
                            } else if (g30.h(active) != null) {
                                phase = ri5.WAITING
                            } else {
                                val parts = active.c
                                val lastPart = if (parts != null) b80.O0(parts) as f30? else null
                                if (lastPart is e30 && lastPart.d == uf5.RUNNING) {
                                    phase = if (lastPart.b == "shell") ri5.COMMAND else ri5.TOOL
                                } else if (lastPart is d30) {
                                    phase = ri5.WRITING
                                }
                            }
                            val status = snapshot.f
                            val usageInfo = active.g
                            val tokens = usageInfo?.b
                            // tokens is the b of the active message's g, or null without usage
                            // info. The item is first only when nothing else was emitted for this
                            // message.
                            built.add(ky0(progressKey, phase, status, tokens, built.size == sizeBefore))
                        }
                        val ending = message.f
                        if (ending != null) {
                            built.add(hy0("$id/end", ending, built.size == sizeBefore))
                        }
                        // A footer is added only for ids that n15.r0 accepts and only after at
                        // least one item was emitted for the message. It carries the key recorded
                        // in keyById and the counted flag.
                        if (n15.r0(id) != null && built.size > sizeBefore) {
                            built.add(jy0("$id/footer", message, keyById.get(id), counted))
                        }
                    }
                    // A SUBMITTED session without an active message still gets a THINKING progress
                    // item, keyed submitted/progress and marked first.
                    if (active == null && snapshot.d == t01.SUBMITTED) {
                        built.add(ky0("submitted/progress", ri5.THINKING, null, null, true))
                    }
                    cache.i = parsedByText
                    ip.l0(built)
                    itemsSlot = built
                }
                val items = itemsSlot as List<*>
                val listState = wh2.a(ip)
                var scrolledSlot = ip.O()
                if (scrolledSlot === empty) {
                    scrolledSlot = yu4.a(dz0(listState, 0))
                    ip.l0(scrolledSlot)
                }
                val scrolled = scrolledSlot as yy4<Any?>
                // syncSelectedKey compares the last item's key with the one seen on the previous
                // pass, so the keys built above decide when it calls uh2.l.
                syncSelectedKey(listState, items, ip, 0)
                val scrollChanged = ip.f(session) or ip.f(listState)
                var scrollSlot = ip.O()
                if (scrollChanged || scrollSlot === empty) {
                    scrollSlot = s(session, listState, null, 20)
                    ip.l0(scrollSlot)
                }
                cp0.h(scrollSlot as jo1, ip, session)
                // ready is true when the snapshot's d is READY. The vz0 block is rebuilt when
                // ready or the marker holder changes, and is passed to cp0.h with ready.
                val ready = (sessionState.value as s01).d == t01.READY
                val readyChanged = ip.g(ready) or ip.f(readyMarker)
                var readyEffectSlot = ip.O()
                if (readyChanged || readyEffectSlot === empty) {
                    readyEffectSlot = vz0(ready, readyMarker, null)
                    ip.l0(readyEffectSlot)
                }
                cp0.h(readyEffectSlot as jo1, ip, ready)
                val pagingChanged = ip.f(listState) or ip.f(session)
                var pagingSlot = ip.O()
                if (pagingChanged || pagingSlot === empty) {
                    pagingSlot = u(listState, session, null, 23)
                    ip.l0(pagingSlot)
                }
                cp0.i(listState, session, pagingSlot as jo1, ip)
                // Five holders (usage details, rating prompt, rating dialog visibility, source
                // message and usage list visibility) are created once with null or false. They are
                // passed to the bar and body lambdas and read by the sections at the end.
                var usageDetailsSlot = ip.O()
                if (usageDetailsSlot === empty) {
                    usageDetailsSlot = m93.J(null)
                    ip.l0(usageDetailsSlot)
                }
                val usageDetails = usageDetailsSlot as f13<Any?>
                var ratingPromptSlot = ip.O()
                if (ratingPromptSlot === empty) {
                    ratingPromptSlot = m93.J(null)
                    ip.l0(ratingPromptSlot)
                }
                val ratingPrompt = ratingPromptSlot as f13<Any?>
                var ratingVisibleSlot = ip.O()
                if (ratingVisibleSlot === empty) {
                    ratingVisibleSlot = m93.J(false)
                    ip.l0(ratingVisibleSlot)
                }
                val ratingDialogVisible = ratingVisibleSlot as f13<Any?>
                val ratingFailed = q73.Q(R.string.rating_failed, ip)
                val ratingThanks = q73.Q(R.string.rating_thanks, ip)
                val ratingRemoved = q73.Q(R.string.dialog_rating_removed, ip)
                val copied = q73.Q(R.string.copied, ip)
                // Each send or agent callback is rebuilt when a captured input other than
                // messageHost and pendingNotice changes. sendWithUsage also depends on usage.
                val sendWithUsageChanged = ip.h(scope) or ip.h(resources) or ip.h(context) or ip.h(localizer) or ip.f(session) or ip.h(usage)
                var sendWithUsageSlot = ip.O()
                if (sendWithUsageChanged || sendWithUsageSlot === empty) {
                    sendWithUsageSlot = c01(session, usage, resources, localizer, pendingNotice, scope, messageHost, context, null)
                    ip.l0(sendWithUsageSlot)
                }
                val sendWithUsage = sendWithUsageSlot as lo1
                val sendChanged = ip.h(scope) or ip.h(resources) or ip.h(context) or ip.h(localizer) or ip.f(session)
                var sendSlot = ip.O()
                if (sendChanged || sendSlot === empty) {
                    sendSlot = a01(session, resources, localizer, pendingNotice, scope, messageHost, context, null)
                    ip.l0(sendSlot)
                }
                val sendMessage = sendSlot as lo1
                // sendChecked captures sendMessage and sessionState, so it is rebuilt whenever
                // sendMessage is.
                val sendCheckedChanged = ip.f(session) or ip.h(scope) or ip.h(resources) or ip.h(context) or ip.f(sessionState) or
                        ip.h(sendMessage) or ip.h(localizer)
                var sendCheckedSlot = ip.O()
                if (sendCheckedChanged || sendCheckedSlot === empty) {
                    sendCheckedSlot = d01(session, resources, sendMessage, scope, messageHost, context, sessionState, localizer, pendingNotice, null)
                    ip.l0(sendCheckedSlot)
                }
                val sendChecked = sendCheckedSlot as lo1
                val agentChanged = ip.h(scope) or ip.h(resources) or ip.h(context) or ip.h(localizer) or ip.f(session)
                var agentSlot = ip.O()
                if (agentChanged || agentSlot === empty) {
                    agentSlot = oz0(session, resources, localizer, pendingNotice, scope, messageHost, context, null)
                    ip.l0(agentSlot)
                }
                val agentAction = agentSlot as jo1
                // queuedAgentAction wraps agentAction and session through u(..., 24), and follows
                // agentAction's rebuilds.
                val queuedChanged = ip.f(session) or ip.h(agentAction)
                var queuedSlot = ip.O()
                if (queuedChanged || queuedSlot === empty) {
                    queuedSlot = u(session, agentAction, null, 24)
                    ip.l0(queuedSlot)
                }
                val queuedAgentAction = queuedSlot as jo1
                val errorStop = q73.Q(R.string.error_stop, ip)
                val queueFailed = q73.Q(R.string.queue_failed, ip)
                val commandsFailed = q73.Q(R.string.commands_failed, ip)
                val modelFailed = q73.Q(R.string.model_failed, ip)
                // The plural form is chosen for the quantity 10, and 10 is also the format
                // argument.
                val maxFilesText = q73.J(R.plurals.prompt_max_files, 10, arrayOf<Any?>(10), ip)
                var sourceSlot = ip.O()
                if (sourceSlot === empty) {
                    sourceSlot = m93.J(null)
                    ip.l0(sourceSlot)
                }
                val sourceMessage = sourceSlot as f13<Any?>
                var usageVisibleSlot = ip.O()
                if (usageVisibleSlot === empty) {
                    usageVisibleSlot = m93.J(false)
                    ip.l0(usageVisibleSlot)
                }
                val usageVisible = usageVisibleSlot as f13<Any?>
                // Each bar, host and body lambda is created through aq2.q0 with a fixed key and
                // the current captures. na3.l receives all four, the body wrapped in one more
                // aq2.q0.
                val topBar = aq2.q0(1009343413,
                    ez0(dialogInfo, sessionState, language, usageVisible, onBack, appState, dialogs, onSecondaryAction, scope, resources, context,
                        ratingState, ratingDialogVisible, messageHost), ip)
                val bottomBar = aq2.q0(1178487188,
                    fz0(appState, sessionState, language, session, scope, resources, context, commandsFailed, queueFailed, localizer, usage,
                        actions, screen, dialogInfo, readyMarker, commands, viewModel, dialogs, dialogId, modelFailed, sendWithUsage,
                        sendMessage, sendChecked, queuedAgentAction, errorStop, maxFilesText, messageHost, pendingNotice), ip)
                val snackbarHost = aq2.q0(1347630963, gz0(messageHost, 0), ip)
                val body = hz0(appState, viewModel, listState, items, language, renderer, actions, screen, localizer, sessionState, usage,
                    agentAction, ratingState, scope, ratingFailed, ratings, context, copied, sourceMessage, usageDetails, messageHost,
                    ratingPrompt, scrolled)
                na3.l(null, topBar, bottomBar, snackbarHost, null, 0, 0L, 0L, null, aq2.q0(-927860854, body, ip), ip, 805309872, 497)
                // A non-null source message passes rz2.B(sourceValue) as text, an sc(usage,
                // sourceValue, sourceMessage, 9) edit block and a once-created cz0(sourceMessage,
                // 4) dismiss block to c93.b.
                val sourceValue = sourceMessage.value as y20?
                if (sourceValue == null) {
                    ip.c0(872541881)
                    ip.q(false)
                } else {
                    ip.c0(872541882)
                    val sourceChanged = ip.f(sourceValue)
                    var textSlot = ip.O()
                    if (sourceChanged || textSlot === empty) {
                        textSlot = rz2.B(sourceValue)
                        ip.l0(textSlot)
                    }
                    val sourceText = textSlot as String
                    val editChanged = ip.h(usage) or ip.f(sourceValue)
                    var editSlot = ip.O()
                    if (editChanged || editSlot === empty) {
                        editSlot = sc(usage, sourceValue, sourceMessage, 9)
                        ip.l0(editSlot)
                    }
                    val onEdit = editSlot as jo1
                    var dismissSlot = ip.O()
                    if (dismissSlot === empty) {
                        dismissSlot = cz0(sourceMessage, 4)
                        ip.l0(dismissSlot)
                    }
                    c93.b(sourceText, onEdit, dismissSlot as un1, ip, 384)
                    ip.q(false)
                }
                val usageMessage = usageDetails.value as y20?
                if (usageMessage == null) {
                    ip.c0(872882416)
                    ip.q(false)
                } else {
                    ip.c0(872882417)
                    // The usage section needs the message's g. Without it, the inner group still
                    // opens and closes, but l01.a is not called.
                    val usageInfo = usageMessage.g
                    if (usageInfo == null) {
                        ip.c0(-1866443392)
                        ip.q(false)
                    } else {
                        ip.c0(-1866443391)
                        val steps = usageMessage.i
                        val totals = usageMessage.j
                        val labelsChanged = ip.h(commandLabels)
                        var lookupSlot = ip.O()
                        if (labelsChanged || lookupSlot === empty) {
                            lookupSlot = bz0(commandLabels, 0)
                            ip.l0(lookupSlot)
                        }
                        val labelLookup = lookupSlot as fo1
                        var closeSlot = ip.O()
                        if (closeSlot === empty) {
                            closeSlot = cz0(usageDetails, 0)
                            ip.l0(closeSlot)
                        }
                        l01.a(usageInfo, steps, totals, language, labelLookup, closeSlot as un1, ip, 196608)
                        ip.q(false)
                    }
                    ip.q(false)
                }
                // A non-null prompt string passes an is(...) submit block, rebuilt with its
                // captures, and a once-created cz0(ratingPrompt, 1) close block to l01.g.
                val promptValue = ratingPrompt.value as String?
                if (promptValue == null) {
                    ip.c0(873084505)
                    ip.q(false)
                } else {
                    ip.c0(873084506)
                    val promptChanged = ip.h(scope) or ip.f(ratingFailed) or ip.f(ratings) or ip.f(promptValue) or ip.f(ratingThanks)
                    var submitSlot = ip.O()
                    if (promptChanged || submitSlot === empty) {
                        submitSlot = `is`(ratingThanks, ratings, promptValue, ratingPrompt, scope, messageHost, ratingFailed, 1)
                        ip.l0(submitSlot)
                    }
                    val onSubmit = submitSlot as jo1
                    var closeSlot = ip.O()
                    if (closeSlot === empty) {
                        closeSlot = cz0(ratingPrompt, 1)
                        ip.l0(closeSlot)
                    }
                    l01.g(onSubmit, closeSlot as un1, ip, 48)
                    ip.q(false)
                }
                if (usageVisible.value as Boolean) {
                    ip.c0(873369148)
                    // The usage list receives the session's g as its since value, or 0 when
                    // absent. Its flags forward screen's and dialogId's fields from dirty, with
                    // 0x30000 added.
                    val sinceValue = (sessionState.value as s01).g
                    val since = sinceValue ?: 0L
                    val openChanged = ip.h(scope) or ip.h(resources) or ip.h(context)
                    var openSlot = ip.O()
                    if (openChanged || openSlot === empty) {
                        val opener = fh(scope, messageHost, context, resources, 1)
                        ip.l0(opener)
                        openSlot = opener
                    }
                    val onOpen = openSlot as fo1
                    var closeSlot = ip.O()
                    if (closeSlot === empty) {
                        closeSlot = cz0(usageVisible, 2)
                        ip.l0(closeSlot)
                    }
                    rz2.a(screen, dialogId, since, language, onOpen, closeSlot as un1, ip, (dirty and 0xe) or 0x30000 or idDirty)
                    ip.q(false)
                } else {
                    ip.c0(873504649)
                    ip.q(false)
                }
                if (ratingDialogVisible.value as Boolean) {
                    ip.c0(873538749)
                    // The rating section reads the current rating from k14.a and gets separate
                    // submit (lp0) and remove (b3) blocks, both capturing ratingDialogVisible.
                    val currentRating = (ratingState.value as k14).a
                    val submitChanged = ip.h(scope) or ip.f(ratingFailed) or ip.f(ratings) or ip.f(ratingThanks)
                    var submitSlot = ip.O()
                    if (submitChanged || submitSlot === empty) {
                        submitSlot = lp0(ratingThanks, ratings, ratingDialogVisible, scope, messageHost, ratingFailed)
                        ip.l0(submitSlot)
                    }
                    val onRate = submitSlot as ko1
                    val removeChanged = ip.h(scope) or ip.f(ratingFailed) or ip.f(ratings) or ip.f(ratingRemoved)
                    var removeSlot = ip.O()
                    if (removeChanged || removeSlot === empty) {
                        removeSlot = b3(ratingRemoved, ratings, ratingDialogVisible, scope, messageHost, ratingFailed)
                        ip.l0(removeSlot)
                    }
                    val onRemove = removeSlot as un1
                    var closeSlot = ip.O()
                    if (closeSlot === empty) {
                        closeSlot = cz0(ratingDialogVisible, 3)
                        ip.l0(closeSlot)
                    }
                    l01.b(currentRating, onRate, onRemove, closeSlot as un1, ip, 3072)
                    ip.q(false)
                } else {
                    ip.c0(873888553)
                    ip.q(false)
                }
            } else
            {
                ip.W()
            }

            val restartScope = ip.u()
            if (restartScope != null)
            {
                restartScope.d = rh(screen, dialogId, onBack, onSecondaryAction, onError, changed, 1)
            }
        }

        // Runs an agent request; returns false when it failed and the failure was reported.
        suspend fun runAgentCall(resources: Resources, localizer: iv3, pendingNotice: f13<Any?>, scope: wk0, messageHost: us4, context: Context, action: ik4, block: suspend () -> Any?): Boolean {

            // CancellationException is caught first and rethrown. It is also an Exception, so
            // without this clause it would be reported as an agent failure and turned into false.
            // Throwables that are not Exceptions are not caught.
            try
            {
                block()
            } catch (e: CancellationException)
            {
                throw e
            } catch (e: Exception)
            {
                // Any other exception is reported with the same arguments and action, and the call
                // yields false instead of throwing.
                reportAgentFailure(resources, localizer, pendingNotice, scope, messageHost, context, e, action)
                return false
            }
            return true
        }

        /**
         * Logs the exception, converts it with yx3.b, and calls op3.e when c93.V gives a response.
         * A uk4 failure stores its a in pendingNotice and stops there unless action is ANSWER.
         * Every other failure, and a uk4 during ANSWER, launches an fa message in scope with text
         * from qb3.v and an optional action from qb3.u.
         */
        fun reportAgentFailure(resources: Resources, localizer: iv3, pendingNotice: f13<Any?>, scope: wk0, messageHost: us4, context: Context, e: Exception, action: ik4) {
            Log.w("DialogScreen", "The agent refused the $action", e)
            val failure = yx3.b(e, action, c42.a.q())
            val errorResponse = c93.V(failure, action)
            if (errorResponse != null) {
                op3.e(bo3.b0, errorResponse.a, null, errorResponse.b, null, 250)
            }
            if (failure is uk4) {
                pendingNotice.value = failure.a
                if (action != ik4.ANSWER) return
            }
            val statusText = qb3.v(resources, failure)
            val statusAction = qb3.u(failure, localizer)
            q62.L(scope, null, null, fa(messageHost, statusText, statusAction, context, resources, null, 6), 3)
        }

        /**
         * Starts ny(request, onDone, successMessage, messageHost, message, null) in scope through
         * q62.L, with the same trailing 3 as every other launch in this file.
         */
        fun launchSendMessage(scope: wk0, messageHost: us4, message: String, request: fo1, successMessage: String?, onDone: un1) {
            q62.L(scope, null, null, ny(request, onDone, successMessage, messageHost, message, null), 3)
        }

        /**
         * Same as launchSendMessage, with no success message and ro0(7) as the completion block.
         */
        fun launchRequest(scope: wk0, messageHost: us4, message: String, request: fo1) {
            launchSendMessage(scope, messageHost, message, request, null, ro0(7))
        }

        /**
         * Posts message without an action through the same fa block that reportAgentFailure uses.
         */
        fun launchStatusMessage(scope: wk0, messageHost: us4, context: Context, resources: Resources, message: String) {
            q62.L(scope, null, null, fa(messageHost, message, null, context, resources, null, 6), 3)
        }

        /**
         * Remembers an e01 tracker created with a set to true, and passes the s(listState,
         * tracker, null, 21) block to cp0.h with listState. On each pass it compares the key of
         * the item b80.O0 picks from items with the key recorded last time.
         */
        fun syncSelectedKey(listState: uh2, items: List<*>, ip: ip1, changed: Int) {
            ip.d0(-1407703544)
            val dirty = (if (ip.f(listState)) 4 else 2) or changed or (if (ip.f(items)) 32 else 16)
            if (ip.T(dirty and 1, (dirty and 0x13) != 18)) {
                var trackerSlot = ip.O()
                val empty = wc0.a
                if (trackerSlot === empty) {
                    val created = e01()
                    trackerSlot = created
                    created.a = true
                    ip.l0(trackerSlot)
                }
                val tracker = trackerSlot as e01
                val trackerChanged = ((dirty and 0xe) == 4) or ip.h(tracker)
                var effectSlot = ip.O()
                if (trackerChanged || effectSlot === empty) {
                    effectSlot = s(listState, tracker, null, 21)
                    ip.l0(effectSlot)
                }
                cp0.h(effectSlot as jo1, ip, listState)
                val lastItem = b80.O0(items) as oy0?
                val lastKey = lastItem?.key
                // uh2.l runs only when the key changed, tracker.a is true and the previous key was
                // non-null. Keys x then y call it once; null then x never; x, null, y once, at the
                // switch to null.
                if (lastKey != tracker.b) {
                    if (tracker.a && tracker.b != null) {
                        uh2.l(listState)
                    }
                    tracker.b = lastKey
                }
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null) {
                restartScope.d = h8(18, changed, listState, items)
            }
        }

        /**
         * Emits one layout node with bp4.c as modifier and tt.c(q5.o, false) as measure policy,
         * holding fw3.a with its default arguments. The second ip.T argument is simply changed !=
         * 0.
         */
        fun LoadingIndicator(changed: Int, ip: ip1) {
            ip.d0(1593532984)
            if (ip.T(changed and 1, changed != 0)) {
                val fillModifier = bp4.c
                val measurePolicy = tt.c(q5.o, false)
                val compositeKey = ip.keyHash.hashCode()
                val localMap = ip.l()
                val materialized = f10.L(ip, fillModifier)
                ip.f0()
                if (ip.inserting) {
                    ip.k(ef2.W)
                } else {
                    ip.o0()
                }
                qb3.S(fx1.r, ip, measurePolicy)
                qb3.S(fx1.q, ip, localMap)
                qb3.S(fx1.s, ip, compositeKey)
                qb3.O(ip)
                qb3.S(fx1.p, ip, materialized)
                fw3.a(null, 0L, 0.0f, 0, 0.0f, ip, 0, 63)
                ip.q(true)
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null) {
                restartScope.d = dx1(changed)
            }
        }

        fun pairOf(first: ic2<Any?>, second: ic2<Any?>): as1 {
            return as1(first, second, 1)
        }

        /**
         * Lays out the label text, styled from js2.a's a.s, followed by an ht.N element with rp0.l
         * when an action exists. Bit 2 of defaults marks onClick as defaulted: its field is filled
         * with 0x30 and the action becomes null, so no ht.N is emitted.
         */
        fun showLabeledAction(changed: Int, defaults: Int, onClick: un1?, ip: ip1, label: String) {
            ip.d0(2112232874)
            val labelDirty = changed or (if (ip.f(label)) 4 else 2)
            val clickDefault = defaults and 2
            var action = onClick
            val dirty = if (clickDefault != 0) {
                labelDirty or 0x30
            } else {
                labelDirty or (if (ip.h(onClick)) 32 else 16)
            }
            if (ip.T(dirty and 1, (dirty and 0x13) != 18)) {
                if (clickDefault != 0) {
                    action = null
                }
                val fillModifier = bp4.c
                val alignment = q5.x
                val measurePolicy = x80.a(lg0.i, alignment, ip, 54)
                val compositeKey = ip.keyHash.hashCode()
                val localMap = ip.l()
                val materialized = f10.L(ip, fillModifier)
                ip.f0()
                if (ip.inserting) {
                    ip.k(ef2.W)
                } else {
                    ip.o0()
                }
                qb3.S(fx1.r, ip, measurePolicy)
                qb3.S(fx1.q, ip, localMap)
                qb3.S(fx1.s, ip, compositeKey)
                qb3.O(ip)
                qb3.S(fx1.p, ip, materialized)
                ya5.b(label, null, (ip.j(js2.a) as gs2).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ip, dirty and 0xe,
                    0, 262138)
                // Each branch opens one c0 group, and the single ip.q(false) after them closes
                // whichever was opened; ip.q(true) then closes the layout node.
                if (action != null) {
                    ip.c0(-101328968)
                    // (dirty shr 3) and 0xe moves onClick's field into ht.N's first field.
                    ht.N(action, null, false, null, null, null, rp0.l, ip, ((dirty shr 3) and 0xe) or 0x30000000, 510)
                } else {
                    ip.c0(1153834638)
                }
                ip.q(false)
                ip.q(true)
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null) {
                // The restart lambda receives action after the default rule, so a defaulted
                // onClick is passed on as null.
                restartScope.d = yy0(label, action, changed, defaults, 0)
            }
        }

        /**
         * The flags 7 combine Paint.ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG
         * (4).
         */
        fun createPaint(): oa {
            return oa(Paint(7))
        }

        /**
         * Feeds an fn2(source) loader through a zu4 block into a holder that starts as null, and
         * shows LoadingIndicator until that holder has a gv3. It then runs the n11 setup block
         * through id3.I and collects screen.c.f into a Boolean? holder. null keeps the indicator,
         * false composes qb3.g(screen), and true composes v06.g(screen, state).
         */
        fun renderToolStatus(source: zr0, state: bz4<*>, ip: ip1, changed: Int) {
            ip.d0(317142079)
            val dirty = (if (ip.f(source)) 4 else 2) or changed or (if (ip.f(state)) 32 else 16)
            if (ip.T(dirty and 1, (dirty and 0x13) != 18)) {
                val sourceChanged = (dirty and 0xe) == 4
                var loaderSlot = ip.O()
                val empty = wc0.a
                if (sourceChanged || loaderSlot === empty) {
                    loaderSlot = fn2(source, null, 1)
                    ip.l0(loaderSlot)
                }
                val loader = loaderSlot as jo1
                var resultSlot = ip.O()
                if (resultSlot === empty) {
                    resultSlot = m93.J(null)
                    ip.l0(resultSlot)
                }
                val loaded = resultSlot as f13<Any?>
                val loaderChanged = ip.h(loader)
                var loadSlot = ip.O()
                if (loaderChanged || loadSlot === empty) {
                    loadSlot = zu4(loader, loaded, null, 0)
                    ip.l0(loadSlot)
                }
                // The key given to cp0.h is the constant xm5.a, not the loader; a source change
                // only replaces the loader and the zu4 block.
                cp0.h(loadSlot as jo1, ip, xm5.a)
                val screen = loaded.value as gv3?
                if (screen == null) {
                    ip.c0(-169132920)
                    LoadingIndicator(0, ip)
                    ip.q(false)
                } else {
                    ip.c0(-948110473)
                    val screenChanged = ip.h(screen)
                    var setupSlot = ip.O()
                    if (screenChanged || setupSlot === empty) {
                        setupSlot = n11(screen, 28)
                        ip.l0(setupSlot)
                    }
                    id3.I(setupSlot as fo1, ip, 0)
                    val enabledFlow = screen.c.f as yj1
                    val policy = q5.b0
                    var enabledSlot = ip.O()
                    if (enabledSlot === empty) {
                        enabledSlot = ug3(null, policy)
                        ip.l0(enabledSlot)
                    }
                    val enabledState = enabledSlot as f13<Any?>
                    c93.q(enabledFlow, enabledState, ip)
                    when (enabledState.value as Boolean?) {
                        null -> {
                            ip.c0(-169118520)
                            LoadingIndicator(0, ip)
                            ip.q(false)
                        }
                        false -> {
                            ip.c0(-169117388)
                            qb3.g(screen, ip, 0)
                            ip.q(false)
                        }
                        true -> {
                            ip.c0(-169115910)
                            v06.g(screen, state, ip, dirty and 0x70)
                            ip.q(false)
                        }
                    }
                    ip.q(false)
                }
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null) {
                restartScope.d = mg2(4, changed, source, state)
            }
        }

        /**
         * Dispatches one chat item by runtime type. ny0, ey0, my0, iy0, ly0, fy0, ky0, hy0 and jy0
         * each have their own call, and any other type goes to wc1.l(). Footer items of type jy0
         * also derive the rating, copy, rate, retry and edit actions.
         */
        fun renderChatItem(item: oy0, dialogId: String, renderer: jq2, actions: cw0, screen: gv3, localizer: iv3, session: s01, busy: Boolean, onActiveRequest: jo1?, onRetry: fo1?, onEdit: fo1?, ratingFor: fo1?, onCopy: fo1?, onRate: jo1?, onShowUsage: fo1?, ip: ip1, changed: Int) {
            ip.d0(-333775025)
            val headDirty = changed or (if (ip.f(item)) 4 else 2) or (if (ip.f(dialogId)) 32 else 16) or (if (ip.h(renderer)) 256 else 128) or
                    (if (ip.h(actions)) 2048 else 1024)
            val dirty = headDirty or (if (ip.h(screen)) 16384 else 8192) or (if (ip.h(localizer)) 131072 else 65536) or
                    (if (ip.f(session)) 1048576 else 524288) or (if (ip.g(busy)) 8388608 else 4194304) or (if (ip.f(onActiveRequest)) 67108864 else 33554432)
            // A second flag word covers later arguments: onEdit 0xe, ratingFor 0x70, a fixed 0x380
            // field, onRate 0x1c00 and onShowUsage 0xe000. onRetry and onCopy are never compared.
            val dirty1 = 0x180 or (if (ip.h(onEdit)) 4 else 2) or (if (ip.h(ratingFor)) 32 else 16) or (if (ip.h(onRate)) 2048 else 1024) or
                    (if (ip.h(onShowUsage)) 16384 else 8192)
            // The ip.T argument is true if either word fails its pattern: 306783378 (0x12492492)
            // for the first word or 9362 (0x2492) for the second.
            if (ip.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                if (item is ny0) {
                    ip.c0(1364766437)
                    xy0.j(item, actions, ip, (dirty and 0xe) or 0x40 or ((dirty shr 6) and 0x70))
                    ip.q(false)
                } else if (item is ey0) {
                    ip.c0(1364768176)
                    xf.a(item.c, renderer, null, ip, 0x40 or ((dirty shr 3) and 0x70))
                    ip.q(false)
                } else {
                    val empty = wc0.a
                    if (item is my0) {
                        ip.c0(1364770215)
                        val screenChanged = ip.h(screen)
                        var reportSlot = ip.O()
                        if (screenChanged || reportSlot === empty) {
                            // nz0 wraps a reference to this screen's gv3.reportMissingToolLabel
                            // together with its JVM signature, and is rebuilt only when screen
                            // changes.
                            val reference = nz0(2, screen, gv3::class.java, "reportMissingToolLabel",
                                "reportMissingToolLabel(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, 2)
                            ip.l0(reference)
                            reportSlot = reference
                        }
                        xy0.i(item, dialogId, (reportSlot as uo1) as jo1, ip, dirty and 0x7e)
                        ip.q(false)
                    } else if (item is iy0) {
                        ip.c0(1364772936)
                        aq2.e(item.b, actions, ip, 0x40 or ((dirty shr 6) and 0x70))
                        ip.q(false)
                    } else if (item is ly0) {
                        ip.c0(1364777159)
                        val pending = session.h
                        // onActiveRequest reaches only the ly0 item whose b.a equals the a of
                        // session.h; every other ly0 gets null.
                        q73.g(item, dialogId, if (pending?.a == item.b.a) onActiveRequest else null, ip, dirty and 0x7e)
                        ip.q(false)
                    } else if (item is fy0) {
                        ip.c0(1364781058)
                        xy0.b(0, ip)
                        ip.q(false)
                    } else if (item is ky0) {
                        ip.c0(1364782761)
                        xy0.f(item, dialogId, ip, dirty and 0x7e)
                        ip.q(false)
                    } else if (item is hy0) {
                        ip.c0(1364784518)
                        xy0.d(item.b, localizer, ip, 0x40 or ((dirty shr 12) and 0x70))
                        ip.q(false)
                    } else {
                        if (item !is jy0) {
                            ip.c0(1364766084)
                            ip.q(false)
                            wc1.l()
                            return
                        }
                        ip.c0(1364786817)
                        val ratingKey = item.c
                        // ratingFor must be non-null whenever a footer carries a key; a null there
                        // throws from the !! operator.
                        val rating = if (ratingKey != null) ratingFor!!.k(ratingKey) as vj5? else null
                        val itemDirty = dirty and 0xe
                        val itemChanged = itemDirty == 4
                        var copySlot = ip.O()
                        if (itemChanged || copySlot === empty) {
                            copySlot = zy0(onCopy, item, 0)
                            ip.l0(copySlot)
                        }
                        val copyAction = copySlot as un1
                        // The rate block is rebuilt when the item field is 4 or onRate's field
                        // equals 2048, which is 4 shifted left by 9.
                        val rateChanged = (itemDirty == 4) or ((dirty1 and 0x1c00) == 2048)
                        var rateSlot = ip.O()
                        if (rateChanged || rateSlot === empty) {
                            rateSlot = m(item, onRate, 19)
                            ip.l0(rateSlot)
                        }
                        val rateAction = rateSlot as fo1
                        // While busy there is no retry action. Otherwise the zy0(onRetry, item, 1)
                        // block is kept until the item changes.
                        val retryAction: un1?
                        if (busy) {
                            ip.c0(-640985458)
                            ip.q(false)
                            retryAction = null
                        } else {
                            ip.c0(-640973925)
                            val retryChanged = itemDirty == 4
                            var retrySlot = ip.O()
                            if (retryChanged || retrySlot === empty) {
                                retrySlot = zy0(onRetry, item, 1)
                                ip.l0(retrySlot)
                            }
                            retryAction = retrySlot as un1
                            ip.q(false)
                        }
                        var message: y20? = item.b
                        // canEdit is null unless the item's message is a user message listed in
                        // g30.k(session.a). For such a message it is true only when n15.r0 accepts
                        // the id, session.d is READY and session.b is null.
                        if (message!!.b != tv2.USER || !g30.k(session.a).contains(message.a)) {
                            message = null
                        }
                        val canEdit: Boolean?
                        if (message != null) {
                            val pendingIds = g30.k(session.a)
                            val id = message.a
                            canEdit = message.b == tv2.USER && n15.r0(id) != null && session.d == t01.READY && session.b == null && pendingIds.contains(id)
                        } else {
                            canEdit = null
                        }
                        val editChanged = ((dirty1 and 0xe) == 4) or (itemDirty == 4)
                        var editSlot = ip.O()
                        if (editChanged || editSlot === empty) {
                            editSlot = zy0(onEdit, item, 2)
                            ip.l0(editSlot)
                        }
                        // (dirty1 shl 3) and 0x70000 moves onShowUsage's field to the position
                        // xy0.e reads, next to the item and dialogId fields from dirty.
                        xy0.e(item, dialogId, rating, copyAction, rateAction, onShowUsage, retryAction, canEdit, editSlot as un1, ip,
                            (dirty and 0x7e) or ((dirty1 shl 3) and 0x70000))
                        ip.q(false)
                    }
                }
            } else {
                ip.W()
            }
            val restartScope = ip.u()
            if (restartScope != null) {
                restartScope.d = az0(item, dialogId, renderer, actions, screen, localizer, session, busy, onActiveRequest, onRetry, onEdit, ratingFor, onCopy, onRate, onShowUsage, changed)
            }
        }

        // Splits text into paragraph blocks, keeping fenced code blocks together.
        fun splitIntoParagraphs(text: String): ArrayList<Any?> {
            val paragraphs = ArrayList<Any?>()
            val lines = g15.H0(text)
            val currentParagraph = ArrayList<Any?>()
            val iterator = lines.iterator()
            // lineIndex is incremented before the line is read, so during a pass it equals the
            // index of the following line, which is where the lookahead starts.
            var lineIndex = 0
            var topLevelFence = false
            var openFence: af1? = null
            while (iterator.hasNext()) {
                lineIndex++
                val line = iterator.next() as String
                val fence = openFence
                // Inside an open fence every line is kept verbatim, the closing fence line
                // included.
                if (fence != null) {
                    currentParagraph.add(line)
                    val trimmed = g15.f1(line, ' ')
                    // A closing line needs at most three characters of indent, measured as what
                    // g15.f1 removes. It also needs a run of the opening character at least as
                    // long as the opening run, and a remainder g15.D0 accepts. With an opening run
                    // of four backticks, a line of three does not close the fence.
                    if (line.length - trimmed.length <= 3) {
                        val marker = trimmed.takeWhile { it == fence.a }
                        if (marker.length >= fence.b && g15.D0(trimmed.substring(marker.length))) {
                            // Only a fence opened at indent 0 is flushed as its own block with
                            // isCode true; a closed indented fence stays part of the surrounding
                            // paragraph.
                            if (topLevelFence) {
                                flushParagraph(currentParagraph, paragraphs, true, false)
                            }
                            openFence = null
                        }
                    }
                    continue
                }
                val trimmed = g15.f1(line, ' ')
                val indent = line.length - trimmed.length
                var opening: af1? = null
                // An opening fence needs indent at most 3, a first character (from g15.w0) that is
                // a backtick or tilde, a run of at least three of it, and, for backticks, no
                // further backtick after the run. Three backticks followed by kotlin open a fence;
                // two backticks do not, nor do three backticks followed by a, a backtick and b.
                if (indent <= 3 && trimmed.length != 0) {
                    val fenceChar = g15.w0(trimmed)
                    if (fenceChar == '`' || fenceChar == '~') {
                        val marker = trimmed.takeWhile { it == fenceChar }
                        if (marker.length >= 3 && (fenceChar != '`' || !g15.t0(trimmed.substring(marker.length), '`'))) {
                            opening = af1(fenceChar, marker.length, indent)
                        }
                    }
                }
                if (opening != null) {
                    // A top-level fence first flushes the lines collected so far as a non-code
                    // block, so text before the fence becomes its own block.
                    topLevelFence = opening.c == 0
                    if (topLevelFence) {
                        flushParagraph(currentParagraph, paragraphs, false, false)
                    }
                    currentParagraph.add(line)
                    openFence = opening
                    continue
                }
                // On a line g15.D0 accepts, the next line it does not accept is searched from
                // lineIndex on. When there is none, or t20.w rejects that line's first character,
                // the paragraph is flushed and the accepted line is dropped.
                if (g15.D0(line)) {
                    var nextLine: String? = null
                    for (index in w93.W(lineIndex, lines.size)) {
                        val candidate = lines[index] as String
                        if (!g15.D0(candidate)) {
                            nextLine = candidate
                            break
                        }
                    }
                    // A blank line followed by an indented line stays in the same paragraph.
                    if (nextLine != null && t20.w(g15.w0(nextLine))) {
                        currentParagraph.add(line)
                        continue
                    }
                    flushParagraph(currentParagraph, paragraphs, false, false)
                    continue
                }
                currentParagraph.add(line)
            }
            // At the end, an unclosed fence still produces a block with isUnclosed true; isCode is
            // also true only when that fence was opened at indent 0.
            val unclosed = openFence != null
            flushParagraph(currentParagraph, paragraphs, unclosed && topLevelFence, unclosed)
            return paragraphs
        }

        /**
         * Drops leading and trailing lines that g15.D0 accepts, joins the rest with newlines
         * through b80.M0 into an sf carrying isCode and isUnclosed, and always clears source. An
         * empty buffer adds nothing, so a second flush in a row adds no block.
         */
        fun flushParagraph(source: ArrayList<Any?>, target: ArrayList<Any?>, isCode: Boolean, isUnclosed: Boolean) {
            while (source.isNotEmpty() && g15.D0(source.last() as CharSequence)) {
                source.removeAt(source.size - 1)
            }
            while (source.isNotEmpty() && g15.D0(source.first() as CharSequence)) {
                source.removeAt(0)
            }
            if (source.isNotEmpty()) {
                target.add(sf(b80.M0(source, "\n", null, null, null, 62), isCode, isUnclosed))
            }
            source.clear()
        }

        /**
         * Compares count bytes, starting at offset in bytes and at otherOffset in other; a count
         * of 0 or less returns true. There is no bounds check, so a range past either array's end
         * throws ArrayIndexOutOfBoundsException unless an earlier mismatch already returned false.
         */
        fun regionEquals(offset: Int, otherOffset: Int, count: Int, bytes: ByteArray, other: ByteArray): Boolean {
            for (index in 0 until count) {
                if (bytes[index + offset] != other[index + otherOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * An ac2 that is not also a bc2 is rejected through throwClassCast even if it implements
         * MutableCollection; anything else goes to the plain cast. A null argument fails that cast
         * with a NullPointerException, which the ClassCastException handler does not catch.
         */
        fun asMutableCollection(value: Any?): MutableCollection<*> {
            if (value is ac2 && value !is bc2) {
                throwClassCast("kotlin.collections.MutableCollection", value)
            }
            return try {
                value as MutableCollection<*>
            } catch (e: ClassCastException) {
                q62.R(e, ComposeHelpers::class.java.name)
                throw e
            }
        }

        /**
         * Applies the same rule as asMutableCollection, with ec2 as the type an ac2 must also be
         * and MutableMap as the cast target.
         */
        fun asMutableMap(value: Any?): MutableMap<*, *> {
            if (value is ac2 && value !is ec2) {
                throwClassCast("kotlin.collections.MutableMap", value)
            }
            return try {
                value as MutableMap<*, *>
            } catch (e: ClassCastException) {
                q62.R(e, ComposeHelpers::class.java.name)
                throw e
            }
        }

        /**
         * null always passes. Any other value must satisfy isFunctionOfArity; otherwise the
         * message names kotlin.jvm.functions.Function followed by the arity, such as Function2 for
         * arity 2.
         */
        fun checkFunctionArity(arity: Int, value: Any?) {
            if (value == null || isFunctionOfArity(arity, value)) {
                return
            }
            throwClassCast("kotlin.jvm.functions.Function$arity", value)
        }

        /**
         * offset or byteCount is negative exactly when either value is, so one test covers both
         * signs. After that, offset may not exceed size and byteCount must fit in size - offset,
         * which cannot overflow once both are non-negative. Size 10 with offset 4 and count 7
         * fails because 6 < 7; offset 10 with count 0 passes.
         */
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
            if (size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }
    }
}
