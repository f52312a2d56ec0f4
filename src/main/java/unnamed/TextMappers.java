/*
 * Converts server chat data into chat parts and history and builds outgoing run requests.
 * convertParts turns server parts into chat parts, using upsertEntry and addRunningEntry to keep
 * one ToolPart per tool id. applyStates then overlays per-call ToolState onto the history built by
 * toMessage. buildRequest checks form inputs against the request config and uses findKeyByValue to
 * pick the answer's action id. The remaining helpers clean text, format durations, summarize
 * queued parts and collect user message ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class TextMappers {
    /**
     * Its h pattern is reused by cleanText as the pattern whose matches are removed.
     */
    public static final TextHolder EMPTY = new TextHolder("");

    public static final String cleanText(String raw) {
        // Matching "\r\n?" turns both CRLF and a lone CR into LF, so "a\r\nb\rc" becomes "a\nb\nc"
        // without doubling line breaks.
        String text = Pattern.compile("\r\n?").matcher(raw).replaceAll("\n");
        String text2 = StringUtils2.n0(text, "\t", "  ");
        String text3 = EMPTY.h.matcher(text2).replaceAll("");
        return StringUtils.a1(text3).toString();
    }

    public static final AnswerRequest buildRequest(String runId, ChatRequest req, Map<String, String> inputs, Map<String, ? extends RunPolicy> policies, boolean persist) {
        RequestConfig flow = req.config;
        // With no config the caller gets null rather than a partial request.
        if (flow == null) {
            return null;
        }
        LinkedHashMap secrets = new LinkedHashMap();
        LinkedHashMap policyMap = new LinkedHashMap();
        for (ConfigEntry field : (List<ConfigEntry>) flow.f) {
            String id = field.b;
            // An input with no entry is treated the same as an empty string.
            String rawValue = inputs.get(id);
            if (rawValue == null) {
                rawValue = "";
            }
            // A value for which D0 holds counts as not given; then only a field whose c is true
            // may be skipped, otherwise the whole request is null.
            if (!StringUtils.D0(rawValue)) {
                RunPolicy policy = policies.get(id);
                if (policy == null) {
                    // A field with no policy is recorded as ONCE.
                    policy = RunPolicy.ONCE;
                }
                // A single value over 4000 characters, or a PROJECT policy when the config's d is
                // false, rejects the whole request. A 4000-character value passes, and a
                // 4001-character one returns null.
                if (rawValue.length() <= 4000 && (policy != RunPolicy.PROJECT || flow.d)) {
                    secrets.put(id, rawValue);
                    policyMap.put(id, policy);
                } else {
                    return null;
                }
            } else if (!field.c) {
                return null;
            }
        }
        // The action id is the config key mapped to "run", or "run" itself when no key maps to it.
        String actionId = findKeyByValue(req, "run");
        List answers = ListFactory.e0(
                new AnswerItemRequest(null, req.key, ListFactory.e0(actionId), 1)
        );
        return new AnswerRequest(
                answers,
                runId,
                !policyMap.isEmpty() ? policyMap : null,
                persist ? Boolean.TRUE : null,
                !secrets.isEmpty() ? secrets : null,
                32
        );
    }

    /**
     * Scans the config map in its iteration order and returns the first key whose value q62.t
     * accepts against target. A missing config, missing map, no such entry or a null key all yield
     * target unchanged.
     */
    public static final String findKeyByValue(ChatRequest req, String target) {
        Map entries;
        RequestConfig flow = req.config;
        if (flow == null || (entries = flow.a) == null) {
            return target;
        }
        for (Object obj : entries.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            if (q62.t(entry.getValue(), target)) {
                String key = (String) entry.getKey();
                return key != null ? key : target;
            }
        }
        return target;
    }

    /**
     * Replaces the first ToolPart whose id q62.t accepts, keeping its first three fields and
     * setting the new state and summary. With no such entry, it appends a new one whose third
     * field is null, so name is only used when appending.
     */
    public static final void upsertEntry(ArrayList list, String id, String name, String summary, boolean failed) {
        PartState nextState = failed ? PartState.ERROR : PartState.DONE;
        int index = 0;
        // index counts every element, not only ToolParts, so it is a position in the whole list.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            ChatPart part = (ChatPart) it.next();
            if (part instanceof ToolPart toolPart && q62.t(toolPart.a, id)) {
                break;
            }
            index++;
        }
        if (index == -1) {
            list.add(new ToolPart(id, name, null, nextState, summary));
            return;
        }
        ToolPart prev = (ToolPart) list.get(index);
        list.set(index, new ToolPart(prev.a, prev.b, prev.c, nextState, summary));
    }

    public static final String formatDuration(long ms) {
        // Negative durations clamp to zero, and minutes never wrap into hours: 3725000 ms gives 62
        // minutes and 5 seconds, with the seconds string passed to I0 with 2.
        long safeMs = Math.max(0L, ms);
        long secs = safeMs / 1000;
        return (secs / 60) + ":" + StringUtils.I0(String.valueOf(secs % 60), 2);
    }

    public static final HistoryMessage toMessage(ServerMessage msg) {
        // Parts go through convertParts, so repeated tool updates for one id collapse into a
        // single ToolPart.
        return new HistoryMessage(String.valueOf(msg.b), msg.d, convertParts(msg.c), msg.e, msg.a, 4064);
    }

    public static final ArrayList applyStates(ArrayList messages, Map toolState, String activeCallId) {
        // Maps each call id to the index of its last message, because later puts overwrite earlier
        // ones.
        Map callIndex = new HashMap();
        int i = 0;
        for (Object obj : messages) {
            int index = i + 1;
            if (i >= 0) {
                String msgCallId = ((HistoryMessage) obj).d;
                if (msgCallId != null) {
                    callIndex.put(msgCallId, i);
                }
                i = index;
            } else {
                ListFactory.s0();
                throw null;
            }
        }
        ArrayList result = new ArrayList(c80.w0(messages, 10));
        int i2 = 0;
        for (Object obj2 : messages) {
            int index2 = i2 + 1;
            if (i2 < 0) {
                ListFactory.s0();
                throw null;
            }
            HistoryMessage message = (HistoryMessage) obj2;
            String callId = message.d;
            ToolState state = callId != null ? (ToolState) toolState.get(callId) : null;
            if (callId != null && state != null) {
                List streamBlocks = state.e;
                ToolStatus status = state.h;
                // Running calls and the currently active call are passed through untouched.
                if (status != ToolStatus.RUNNING && !callId.equals(activeCallId)) {
                    // Every message of a finished call gets state.a when that list is non-empty;
                    // with call id x at indexes 0 and 2, both messages get it.
                    if (!state.a.isEmpty()) {
                        message = HistoryMessage.a(message, null, null, null, null, state.a, null, null, false, null, 3967);
                    }
                    Integer callIdx = (Integer) callIndex.get(callId);
                    // Failure and timing go only on the last message of the call, index 2 in the
                    // example above.
                    if (callIdx != null && callIdx.intValue() == i2) {
                        // The third and fourth ToolStatus constants map to FAILED and CANCELLED;
                        // any other status adds no failure.
                        int ordinal = status.ordinal();
                        ErrorKind errorKind;
                        if (ordinal == 2) {
                            errorKind = ErrorKind.FAILED;
                        } else if (ordinal == 3) {
                            errorKind = ErrorKind.CANCELLED;
                        } else {
                            errorKind = null;
                        }
                        if (errorKind != null) {
                            message = HistoryMessage.a(message, null, null, new TurnFailure(errorKind, state.c), null, null, null, null, false, null, 4063);
                        }
                        ToolTiming serverOverlayState = state.g;
                        // Timing is attached only when total is positive. Empty stream blocks keep
                        // the message's existing i, and a null f keeps its existing j.
                        if (serverOverlayState != null && serverOverlayState.total > 0) {
                            message = HistoryMessage.a(message, null, null, null, serverOverlayState, null, streamBlocks.isEmpty() ? message.i : streamBlocks, state.f != null ? state.f : message.j, false, null, 3263);
                        }
                    }
                }
            }
            result.add(message);
            i2 = index2;
        }
        return result;
    }

    /**
     * Returns the first PendingBlock whose state is still null; it returns null for a null
     * message, null parts, or no such block.
     */
    public static final PendingBlock findPendingBlock(HistoryMessage msg) {
        Object part;
        Iterable parts = msg != null ? msg.c : null;
        if (parts == null) {
            return null;
        }
        Iterator it = parts.iterator();
        do {
            if (!it.hasNext()) {
                return null;
            }
            part = it.next();
        } while (!(part instanceof PendingBlock pendingBlock && pendingBlock.state == null));
        return (PendingBlock) part;
    }

    /**
     * Text parts are joined with no separator, while FileInfo and FilePart are only counted. For
     * example, [text a, FileInfo, text b] gives "ab" with 1 image and 0 files, and any other part
     * is ignored.
     */
    public static final QueuedSummary collectText(List queue) {
        StringBuilder sb = new StringBuilder();
        Iterator it = queue.iterator();
        int images = 0;
        int files = 0;
        while (it.hasNext()) {
            Object part = it.next();
            if (part instanceof TextPart) {
                sb.append(((TextPart) part).a);
            } else if (part instanceof FileInfo) {
                images++;
            } else if (part instanceof FilePart) {
                files++;
            }
        }
        return new QueuedSummary(sb.toString(), images, files);
    }

    /**
     * Maps each server part to a chat part by type and drops types not listed. A ToolUpdatePart
     * after a ToolRefPart with the same id replaces that entry in place, keeping the name and args
     * the reference gave it.
     */
    public static final ArrayList convertParts(List parts) {
        ArrayList result = new ArrayList();
        for (Object part : parts) {
            if (part instanceof TextPart textPart) {
                String text = textPart.a;
                result.add(new TextChatPart(null, text));
            } else if (part instanceof ToolRefPart toolRefPart) {
                addRunningEntry(result, toolRefPart.b, toolRefPart.c, toolRefPart.a);
            } else if (part instanceof ToolUpdatePart toolUpdatePart) {
                upsertEntry(result, toolUpdatePart.a, toolUpdatePart.d, toolUpdatePart.b, toolUpdatePart.c);
            } else if (part instanceof FileInfo fileInfo) {
                String mediaType = fileInfo.mediaType;
                String name = fileInfo.name;
                String fileId = fileInfo.fileId;
                long fileSize = fileInfo.size;
                String source = fileInfo.path;
                result.add(new ImageChatPart(mediaType, name, fileId, fileSize, source));
            } else if (part instanceof FilePart filePart) {
                String name2 = filePart.c;
                String fileId2 = filePart.a;
                Long fileSize2 = filePart.b;
                result.add(new FileChatPart(fileSize2, name2, fileId2));
            } else if (part instanceof BlockPart blockPart) {
                String kind = blockPart.b;
                List style = blockPart.d;
                BlockState header = blockPart.c;
                Map footer = blockPart.a;
                result.add(new PendingBlock(kind, style, header, footer));
            } else if (part instanceof DividerPart) {
                result.add(NoPart.INSTANCE);
            }
        }
        return result;
    }

    /**
     * Collects the a ids of user messages in first-seen order. The previous message compared
     * against may have any role, and a repeated id collapses in the set.
     */
    public static final LinkedHashSet collectUserIds(List messages) {
        ArrayList userRuns = new ArrayList();
        int idx = 0;
        for (Object obj : messages) {
            int index = idx + 1;
            if (idx < 0) {
                ListFactory.s0();
                throw null;
            }
            HistoryMessage message = (HistoryMessage) obj;
            if (message.b == MessageRole.USER) {
                // Only the first of consecutive user messages with the same call id is kept
                if (idx == 0 || !q62.t(((HistoryMessage) messages.get(idx - 1)).d, message.d)) {
                    userRuns.add(obj);
                }
            }
            idx = index;
        }
        LinkedHashSet ids = new LinkedHashSet();
        for (HistoryMessage message : (ArrayList<HistoryMessage>) userRuns) {
            ids.add(message.a);
        }
        return ids;
    }

    /**
     * Does nothing when a ToolPart with this id already exists, so a repeated reference never
     * resets a finished entry back to RUNNING.
     */
    public static final void addRunningEntry(ArrayList list, String id, String name, Map args) {
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ChatPart entry = (ChatPart) it.next();
                if ((entry instanceof ToolPart toolPart) && q62.t(toolPart.a, id)) {
                    return;
                }
            }
        }
        list.add(new ToolPart(id, name, args, PartState.RUNNING, null));
    }
}
