/*
 * Stand-in for io.bugtags.agent.instrumentation.TransactionHelper of the Bugtags SDK, which is not on
 * the build path. Nothing is reported: recordResponse only notes the response's content type on the
 * transaction; recordError and submit do nothing.
 */
package io.bugtags.agent.instrumentation;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class TransactionHelper {

    private TransactionHelper() {
    }

    public static void recordResponse(TransactionState transaction, HttpResponse response) {
        Header contentType = response.getFirstHeader("Content-Type");
        if (contentType != null) {
            transaction.setContentType(contentType.getValue());
        }
    }

    public static void recordError(TransactionState transaction, Exception exception) {
    }

    public static void submit(TransactionData data) {
    }
}
