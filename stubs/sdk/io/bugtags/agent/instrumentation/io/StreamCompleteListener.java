/*
 * Stand-in for io.bugtags.agent.instrumentation.io.StreamCompleteListener of the Bugtags SDK, which
 * is not on the build path: told when a counting stream ends or fails.
 */
package io.bugtags.agent.instrumentation.io;

public interface StreamCompleteListener {

    void onStreamComplete(StreamCompleteEvent event);

    void onStreamError(StreamCompleteEvent event);
}
