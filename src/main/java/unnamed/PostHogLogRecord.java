/*
 * Holds one log record: a message, a level, an attribute map, trace and span context, distinct and
 * session ids, a screen name, feature-flag keys, app state and two timestamps stored as strings.
 * equals compares all thirteen fields, and hashCode folds the same fields so equal records hash
 * alike. toString prints each field as name=value in declaration order. The static counter is one
 * AtomicLong shared by every record, starting at 0, so increments from several threads need no
 * lock.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class PostHogLogRecord {

    /**
     * Static, so it is shared across all records rather than held per instance.
     */
    public static final AtomicLong idCounter = new AtomicLong(0L);

    public final String body;
    public final LogLevel level;
    public final Map attributes;
    public final String traceId;
    public final String spanId;
    public final Integer traceFlags;
    public final String distinctId;
    public final String sessionId;
    public final String screenName;
    public final List featureFlagKeys;
    public final String appState;
    public final String timeUnixNano;
    public final String observedTimeUnixNano;

    public PostHogLogRecord(String body, LogLevel level, Map attributes, String traceId,
                            String spanId, Integer traceFlags, String distinctId, String sessionId,
                            String screenName, List featureFlagKeys, String appState,
                            String timeUnixNano, String observedTimeUnixNano) {
        this.body = body;
        this.level = level;
        this.attributes = attributes;
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceFlags = traceFlags;
        this.distinctId = distinctId;
        this.sessionId = sessionId;
        this.screenName = screenName;
        this.featureFlagKeys = featureFlagKeys;
        this.appState = appState;
        this.timeUnixNano = timeUnixNano;
        this.observedTimeUnixNano = observedTimeUnixNano;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PostHogLogRecord)) return false;
        PostHogLogRecord that = (PostHogLogRecord) other;
        // body, attributes and featureFlagKeys are called directly, so they must be non-null on
        // this record. The remaining fields other than level go through Equality.equal, matching
        // the null checks hashCode applies to them.
        if (!this.body.equals(that.body)) return false;
        // Compared by reference, so two levels count as equal only when they are the same
        // instance.
        if (this.level != that.level) return false;
        if (!this.attributes.equals(that.attributes)) return false;
        if (!Equality.equal(this.traceId, that.traceId)) return false;
        if (!Equality.equal(this.spanId, that.spanId)) return false;
        if (!Equality.equal(this.traceFlags, that.traceFlags)) return false;
        if (!Equality.equal(this.distinctId, that.distinctId)) return false;
        if (!Equality.equal(this.sessionId, that.sessionId)) return false;
        if (!Equality.equal(this.screenName, that.screenName)) return false;
        if (!this.featureFlagKeys.equals(that.featureFlagKeys)) return false;
        if (!Equality.equal(this.appState, that.appState)) return false;
        if (!Equality.equal(this.timeUnixNano, that.timeUnixNano)) return false;
        return Equality.equal(this.observedTimeUnixNano, that.observedTimeUnixNano);
    }

    @Override
    public final int hashCode() {
        // Each field hashed here is also compared in equals; when a field is added or removed,
        // change both methods together, or equal records could get different hashes.
        int r = this.body.hashCode();
        r = r * 31 + this.level.hashCode();
        r = r * 31 + this.attributes.hashCode();
        r = r * 31 + (this.traceId == null ? 0 : this.traceId.hashCode());
        r = r * 31 + (this.spanId == null ? 0 : this.spanId.hashCode());
        r = r * 31 + (this.traceFlags == null ? 0 : this.traceFlags.hashCode());
        r = r * 31 + (this.distinctId == null ? 0 : this.distinctId.hashCode());
        r = r * 31 + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        r = r * 31 + (this.screenName == null ? 0 : this.screenName.hashCode());
        // The list and timeUnixNano are folded in by helpers that take the running value already
        // multiplied by 31, with 31 as the factor.
        r = Strings.combineList(r * 31, 31, this.featureFlagKeys);
        r = r + (this.appState == null ? 0 : this.appState.hashCode());
        r = Strings.combineString(this.timeUnixNano, r * 31, 31);
        // observedTimeUnixNano adds 0 when it is null. body, level and attributes are dereferenced
        // without a null check above.
        return (this.observedTimeUnixNano == null ? 0 : this.observedTimeUnixNano.hashCode()) + r;
    }

    @Override
    public final String toString() {
        // A null field is written as the text null, since StringBuilder.append(Object) does that;
        // the last field and the closing parenthesis are added by the helper.
        StringBuilder sb = new StringBuilder("PostHogLogRecord(body=");
        sb.append(this.body);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append(", traceId=");
        sb.append(this.traceId);
        sb.append(", spanId=");
        sb.append(this.spanId);
        sb.append(", traceFlags=");
        sb.append(this.traceFlags);
        sb.append(", distinctId=");
        sb.append(this.distinctId);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", screenName=");
        sb.append(this.screenName);
        sb.append(", featureFlagKeys=");
        sb.append(this.featureFlagKeys);
        sb.append(", appState=");
        sb.append(this.appState);
        sb.append(", timeUnixNano=");
        sb.append(this.timeUnixNano);
        sb.append(", observedTimeUnixNano=");
        return ComposeUtils.finishWith(sb, this.observedTimeUnixNano, ')');
    }
}
