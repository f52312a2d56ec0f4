/*
 * Base for outgoing Ktor write-channel content that subclasses give a handle step.
 */
package unnamed;

import io.ktor.http.content.OutgoingContent.WriteChannelContent;

public abstract class AbstractHandler extends WriteChannelContent {
    public abstract Object handle(HandlerInput input, kj0 continuation);
}
