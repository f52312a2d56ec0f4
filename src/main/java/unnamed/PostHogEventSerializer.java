/*
 * Gson TypeToken fixed to PostHogEvent, so Gson receives that exact type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.posthog.PostHogEvent;

public final class PostHogEventSerializer extends TypeToken<PostHogEvent> {}
