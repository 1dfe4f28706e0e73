/*
 * Stand-in for io.bugtags.agent.instrumentation.TransactionData of the Bugtags SDK, which is not on
 * the build path: what an ended TransactionState reports.
 */
package io.bugtags.agent.instrumentation;

public class TransactionData {

    private final long bytesSent;
    private final long bytesReceived;

    TransactionData(long bytesSent, long bytesReceived) {
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
    }

    @Override
    public String toString() {
        return "TransactionData{bytesSent=" + bytesSent + ", bytesReceived=" + bytesReceived + "}";
    }
}
