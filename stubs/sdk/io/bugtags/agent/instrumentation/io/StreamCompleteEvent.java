/*
 * Stand-in for io.bugtags.agent.instrumentation.io.StreamCompleteEvent of the Bugtags SDK, which is
 * not on the build path: the end of a counting stream (its source), the bytes it counted and, on
 * failure, the exception.
 */
package io.bugtags.agent.instrumentation.io;

import java.util.EventObject;

public class StreamCompleteEvent extends EventObject {

    private final long bytes;
    private final Exception exception;

    public StreamCompleteEvent(Object source, long bytes) {
        this(source, bytes, null);
    }

    public StreamCompleteEvent(Object source, long bytes, Exception exception) {
        super(source);
        this.bytes = bytes;
        this.exception = exception;
    }

    public long getBytes() {
        return bytes;
    }

    public Exception getException() {
        return exception;
    }
}
