/*
 * Stand-in for io.bugtags.agent.instrumentation.TransactionState of the Bugtags SDK, which is not on
 * the build path: one HTTP transaction being recorded. end() completes it once (the completion
 * listeners are called then) and gives its data; after that it counts as sent and complete.
 */
package io.bugtags.agent.instrumentation;

import java.util.ArrayList;
import java.util.List;

public class TransactionState {

    public interface CompleteListener {
        void onComplete(TransactionState instance);
    }

    private final List<CompleteListener> completeListeners = new ArrayList<CompleteListener>();
    private boolean complete;
    private long bytesSent;
    private long bytesReceived;
    private String requestBody;
    private String responseBody;
    private String contentType;

    public boolean isSent() {
        return complete;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    /** The response's Content-Type, once TransactionHelper.recordResponse has seen it; else null. */
    public String getContentType() {
        return contentType;
    }

    void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void addCompleteListener(CompleteListener listener) {
        completeListeners.add(listener);
    }

    /**
     * Completes the transaction; null if it was already complete.
     */
    public TransactionData end() {
        if (complete) {
            return null;
        }
        complete = true;
        for (CompleteListener listener : new ArrayList<CompleteListener>(completeListeners)) {
            listener.onComplete(this);
        }
        return new TransactionData(bytesSent, bytesReceived);
    }
}
