/*
 * Part of the stand-ins for the Bugtags SDK's counting streams (not an SDK class): the listeners of
 * one stream, told once when it ends or fails.
 */
package io.bugtags.agent.instrumentation.io;

import java.util.ArrayList;
import java.util.List;

class StreamCompleteNotifier {

    private final List<StreamCompleteListener> listeners = new ArrayList<StreamCompleteListener>();
    private boolean notified;

    void add(StreamCompleteListener listener) {
        listeners.add(listener);
    }

    void remove(StreamCompleteListener listener) {
        listeners.remove(listener);
    }

    void complete(Object source, long bytes) {
        if (notified) {
            return;
        }
        notified = true;
        StreamCompleteEvent event = new StreamCompleteEvent(source, bytes);
        // Listeners remove themselves while being told, so a copy is walked.
        for (StreamCompleteListener listener : new ArrayList<StreamCompleteListener>(listeners)) {
            listener.onStreamComplete(event);
        }
    }

    void error(Object source, long bytes, Exception exception) {
        if (notified) {
            return;
        }
        notified = true;
        StreamCompleteEvent event = new StreamCompleteEvent(source, bytes, exception);
        for (StreamCompleteListener listener : new ArrayList<StreamCompleteListener>(listeners)) {
            listener.onStreamError(event);
        }
    }
}
