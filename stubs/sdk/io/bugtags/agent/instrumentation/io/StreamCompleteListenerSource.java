/*
 * Stand-in for io.bugtags.agent.instrumentation.io.StreamCompleteListenerSource of the Bugtags SDK,
 * which is not on the build path: a stream that tells StreamCompleteListeners when it ends.
 */
package io.bugtags.agent.instrumentation.io;

public interface StreamCompleteListenerSource {

    void addStreamCompleteListener(StreamCompleteListener listener);

    void removeStreamCompleteListener(StreamCompleteListener listener);
}
