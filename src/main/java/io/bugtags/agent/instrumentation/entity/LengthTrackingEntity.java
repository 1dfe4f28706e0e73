/*
 * Wraps a response entity to measure how many bytes are received and to finish the transaction
 * once the body has been delivered. The body is measured either by writeTo, which counts what the
 * wrapped entity writes, or by the CountingInputStream handed out by getContent, whose completion
 * event arrives in onStreamComplete. Both paths store declaredLength when it is zero or more and
 * the counted bytes otherwise, then end and submit the transaction, attaching the body
 * Base64-encoded when the content type matches the configured capture pattern. Errors from
 * consumeContent, getContent and writeTo also end it; a stream error only records the error and
 * the bytes.
 */
package io.bugtags.agent.instrumentation.entity;

import android.util.Base64;

import com.bugtags.library.obfuscated.j;

import io.bugtags.agent.AgentSettings;
import io.bugtags.agent.instrumentation.TransactionData;
import io.bugtags.agent.instrumentation.TransactionHelper;
import io.bugtags.agent.instrumentation.TransactionState;
import io.bugtags.agent.instrumentation.io.CountingInputStream;
import io.bugtags.agent.instrumentation.io.CountingOutputStream;
import io.bugtags.agent.instrumentation.io.StreamCompleteEvent;
import io.bugtags.agent.instrumentation.io.StreamCompleteListener;
import io.bugtags.agent.instrumentation.io.StreamCompleteListenerSource;
import io.bugtags.agent.logging.AgentLog;
import io.bugtags.agent.logging.AgentLogManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.message.AbstractHttpMessage;

public final class LengthTrackingEntity implements StreamCompleteListener,
		HttpEntity {

	private static final AgentLog LOG = AgentLogManager.getAgentLog();
	private static final String TRANSFER_ENCODING_HEADER = "Transfer-Encoding";
	private static final String CHUNKED_VALUE = "chunked";

	private final HttpEntity wrapped;
	private final TransactionState transaction;
	/**
	 * A negative value means the length is unknown and the counted bytes are used instead; a value
	 * of 512 is stored as is even if 300 bytes were counted.
	 */
	private final long declaredLength;

	private CountingInputStream captureStream;

	public LengthTrackingEntity(HttpEntity wrapped,
			TransactionState transaction, long declaredLength) {

		this.wrapped = wrapped;
		this.transaction = transaction;
		this.declaredLength = declaredLength;
	}

	@Override
	public void consumeContent() throws IOException {
		try {
			wrapped.consumeContent();
		} catch (IOException e) {
			this.reportError(e);
			throw e;
		}
	}

	@Override
	@SuppressWarnings({ "deprecation" })
	public InputStream getContent() throws IOException, IllegalStateException {
		
		InputStream captureStream = null;
		
		// The stream is created once and cached, so repeated calls return the same counting stream
		// with a single listener registration.
		if (this.captureStream != null) {
			captureStream = this.captureStream;
		} else {

			try {
				
				// Traced values: no Transfer-Encoding header gives true, a header value of
				// "Chunked" gives false, an HttpEntityWrapper whose isChunked() is true gives
				// false, and any other entity keeps true; the result is passed as the second
				// CountingInputStream argument.
				boolean isChunked = true;
				if (wrapped instanceof AbstractHttpMessage) {

					Header header = ((AbstractHttpMessage) wrapped)
							.getLastHeader(TRANSFER_ENCODING_HEADER);
					isChunked =  header == null || !CHUNKED_VALUE.equalsIgnoreCase(header.getValue());
				} else if (wrapped instanceof HttpEntityWrapper && ((HttpEntityWrapper)wrapped).isChunked()) {
					isChunked = false;
				}

		
				this.captureStream = new CountingInputStream(
						wrapped.getContent(), isChunked);
				this.captureStream.addStreamCompleteListener(this);
				captureStream = this.captureStream;

				
			} catch (IOException e) {
				reportError(e);
				throw e;
			}
		}

		return captureStream;
	}

	@Override
	public Header getContentEncoding() {
		return wrapped.getContentEncoding();
	}

	@Override
	public long getContentLength() {
		return wrapped.getContentLength();
	}

	@Override
	public Header getContentType() {
		return wrapped.getContentType();
	}

	@Override
	public boolean isChunked() {
		return wrapped.isChunked();
	}

	@Override
	public boolean isRepeatable() {
		return wrapped.isRepeatable();
	}

	@Override
	public boolean isStreaming() {
		return wrapped.isStreaming();
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {

		// Once the transaction is complete, the body is written straight through without counting,
		// so a second write does not end it again.
		if (!this.transaction.isComplete()) {
			
			CountingOutputStream countingStream = new CountingOutputStream(
					out);
			
			try {
				wrapped.writeTo(countingStream);
			} catch (IOException e) {
				// The bytes counted before the failure are reported as received, and the
				// transaction is ended if still open, before the exception is rethrown.
				reportErrorAt(e, countingStream.getCount());
				e.printStackTrace();
				throw e;
			}

			// Checked again after the write; if the transaction was completed meanwhile, no bytes
			// are set and it is not ended here.
			if (!this.transaction.isComplete()) {
				if (declaredLength >= 0) {
					this.transaction.setBytesReceived(declaredLength);
				} else {
					this.transaction.setBytesReceived(countingStream.getCount());
				}
				this.finishTransaction(this.transaction);
			}
		} else {
			wrapped.writeTo(out);
		}
	}

	@Override
	public void onStreamComplete(StreamCompleteEvent streamCompleteEvent) {
		((StreamCompleteListenerSource) streamCompleteEvent.getSource()).removeStreamCompleteListener(this);
		if (!this.transaction.isComplete()) {
			if (declaredLength >= 0) {
				this.transaction.setBytesReceived(declaredLength);
			} else {
				this.transaction.setBytesReceived(streamCompleteEvent.getBytes());
			}
			this.finishTransaction(transaction);
		}
	}

	@Override
	public void onStreamError(StreamCompleteEvent streamCompleteEvent) {
		((StreamCompleteListenerSource) streamCompleteEvent.getSource()).removeStreamCompleteListener(this);

		Exception exception = streamCompleteEvent.getException();
		// Unlike reportErrorAt, this records the error and the bytes read but does not end or
		// submit the transaction.
		TransactionHelper.recordError(this.transaction, exception);

		if (!this.transaction.isComplete()) {
			this.transaction.setBytesReceived(streamCompleteEvent.getBytes());
		}
	}

	private void finishTransaction(TransactionState transactionState) {
		// A body is attached only if getContent on this wrapper created captureStream; writeTo
		// alone leaves it null.
		this.attachCapturedBody();
		TransactionData errorInfo = transactionState.end();
		if (errorInfo != null) {
			TransactionHelper.submit(errorInfo);
			LOG.debug(errorInfo.toString());
		}
	}

	private void attachCapturedBody() {
		// No body is attached without a content type or when no counting stream was handed out.
		if (this.captureStream != null && this.transaction.getContentType() != null) {

			String regex = AgentSettings.getCapturePattern();
			// The pattern is compiled on every call, and find() matches anywhere in the type, so a
			// pattern json would match application/json; charset=utf-8.
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(this.transaction.getContentType());
			ByteArrayOutputStream responseBody = this.captureStream.getBuffer();

			if (matcher.find()) {
				try {
					String stringToAdd = Base64.encodeToString(
							responseBody.toByteArray(), 0);
					this.transaction.setResponseBody(stringToAdd);
				} catch (Exception ignored) {
				} finally {
					j.closeQuietly(responseBody);
				}
			}
		}
	}

	private void reportError(Exception exception) {
		reportErrorAt(exception, null);
	}

	/**
	 * recordError runs even on a completed transaction; only an open one is given the byte count,
	 * ended and submitted.
	 */
	private void reportErrorAt(Exception exception, Long bytesReceived) {
		TransactionHelper.recordError(transaction, exception);
		if (!this.transaction.isComplete()) {
			if (bytesReceived != null) {
				this.transaction.setBytesReceived(bytesReceived);
			}

			TransactionData errorInfo = this.transaction.end();
			if (errorInfo != null) {
				TransactionHelper.submit(errorInfo);
				LOG.debug(errorInfo.toString());
			}
		}
	}
}
