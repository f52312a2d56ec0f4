/*
 * Wraps a failure raised while executing an operation, keeping the two buffers, the operation and
 * its number. getMessage drains the lines produced by a MessageLineGenerator for this exception
 * and keeps only the last 50. It joins them with newlines under a header that names the op number,
 * then passes the text through trimMargin.
 */
package unnamed;

import androidx.compose.runtime.changelist.Operation;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class OpExecutionException extends RuntimeException {
    public final ObjectArrayBuffer source;
    public final ObjectArrayBuffer target;
    public final Operation operation;
    public final int opNumber;

    public OpExecutionException(ObjectArrayBuffer objectArrayBuffer, ObjectArrayBuffer objectArrayBuffer2, Operation operation, int opNumber, Exception exception) {
        // The wrapped exception becomes the cause, so getCause returns it.
        super(exception);
        this.source = objectArrayBuffer;
        this.target = objectArrayBuffer2;
        this.operation = operation;
        this.opNumber = opNumber;
    }

    @Override
    public final String getMessage() {
        Iterator lines = SharedUtils.buildIterator(new MessageLineGenerator(this, null));
        boolean hasNext = lines.hasNext();
        // With no lines the empty list is kept, so the trace part of the message is empty.
        List allLines = EmptyList.INSTANCE;
        if (hasNext) {
            Object first = lines.next();
            if (!lines.hasNext()) {
                // One line gets a single-element list. Several lines are collected into an
                // ArrayList in generation order.
                allLines = Lists.listOf(first);
            } else {
                ArrayList collected = new ArrayList<>();
                allLines = collected;
                collected.add(first);
                while (lines.hasNext()) {
                    collected.add(lines.next());
                }
            }
        }
        // keep only the last 50 lines
        int size = allLines.size();
        List tail;
        if (50 >= size) {
            tail = JoinHelper.toList(allLines);
        } else {
            ArrayList lastLines = new ArrayList<>(50);
            if (allLines instanceof RandomAccess) {
                // For 120 lines, indices 70 to 119 are copied. A list without random access gets a
                // list iterator starting at the same index instead.
                for (int index = size - 50; index < size; index++) {
                    lastLines.add(allLines.get(index));
                }
            } else {
                Iterator iterator = allLines.listIterator(size - 50);
                while (iterator.hasNext()) {
                    lastLines.add(iterator.next());
                }
            }
            tail = lastLines;
        }
        String trace = JoinHelper.joinToString(tail, "\n", null, null, null, 62);
        return ResultUtils.trimMargin("\n            |Failed to execute op number " + opNumber + ":\n            |" + trace + "\n            ");
    }
}
