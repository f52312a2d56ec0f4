package unnamed;

import com.posthog.PostHogEvent;

/**
 * It adds no members; its only content is the PostHogEvent type argument it fixes.
 */
public final class PostHogEventSerializer extends TypeHolder<PostHogEvent> {}
