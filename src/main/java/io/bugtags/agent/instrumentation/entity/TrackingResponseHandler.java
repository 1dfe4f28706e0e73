/*
 * Wraps a ResponseHandler so the HTTP response is recorded on a TransactionState before the
 * original handler processes it, returning that handler's result unchanged.
 */
package io.bugtags.agent.instrumentation.entity;

import io.bugtags.agent.instrumentation.TransactionHelper;
import io.bugtags.agent.instrumentation.TransactionState;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

public final class TrackingResponseHandler<T> implements ResponseHandler<T> {

	private final ResponseHandler<T> handler;
	private final TransactionState transaction;

	private TrackingResponseHandler(ResponseHandler<T> handler,
			TransactionState transaction) {
		this.handler = handler;
		this.transaction = transaction;
	}

	@Override
	public T handleResponse(HttpResponse response)
			throws ClientProtocolException, IOException {

		// Recording comes first, so the response is captured even if the delegated handler throws.
		TransactionHelper.recordResponse(transaction, response);
		return handler.handleResponse(response);
	}

	public static <T> ResponseHandler<? extends T> wrap(
			ResponseHandler<? extends T> handler, TransactionState transactionState) {
		// The unchecked cast lets a handler for a subtype of T be stored as ResponseHandler<T>;
		// only its return value flows out through handleResponse.
		return new TrackingResponseHandler<T>((ResponseHandler<T>) handler,
				transactionState);
	}

}
