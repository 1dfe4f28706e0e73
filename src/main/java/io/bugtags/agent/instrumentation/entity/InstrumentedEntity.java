/*
 * Wraps a request entity so that the bytes it writes or hands out are counted and reported to a
 * TransactionState. writeTo counts through a CountingOutputStream and getContent through a
 * CountingInputStream, but only while the transaction is not yet sent; otherwise both pass
 * straight to the wrapped entity. A listener registered in the constructor copies the written
 * bytes, Base64-encoded, into the request body when the transaction completes. Any IOException or
 * IllegalStateException from the wrapped entity is recorded on the transaction, which ends it if
 * it is still open, and is then rethrown.
 */
package io.bugtags.agent.instrumentation.entity;

import android.util.Base64;

import com.bugtags.library.obfuscated.j;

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

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/*
 * Wrapper for an HttpEntity that counts the bytes of its content and captures
 * the written content for the transaction.
 */
public final class InstrumentedEntity implements StreamCompleteListener,
		HttpEntity {

	private static final AgentLog LOG = AgentLogManager.getAgentLog();

	private final HttpEntity wrapped;
	/**
	 * Set only by writeTo on an unsent transaction and null otherwise, in which case
	 * attachCapturedBody does nothing; a repeated writeTo replaces it, so the buffer from the last
	 * write is the one attached.
	 */
	private CountingOutputStream captureStream;
	private final TransactionState transaction;

	public InstrumentedEntity(HttpEntity wrapped,
			TransactionState transaction) {
		this.wrapped = wrapped;
		this.transaction = transaction;

		// attach the captured body once the transaction completes
		transaction.addCompleteListener(new TransactionState.CompleteListener() {

			@Override
			public void onComplete(TransactionState instance) {
				attachCapturedBody();
			}
		});
	}

	@Override
	public void consumeContent() throws IOException {
		try {
			this.wrapped.consumeContent();
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public InputStream getContent() throws IOException, IllegalStateException {

		InputStream content = null;

		try {
			// Once the transaction is marked sent, content is returned unwrapped, so later reads
			// do not change the byte count.
			if (!transaction.isSent()) {
				CountingInputStream instream = new CountingInputStream(wrapped.getContent());
				// This entity receives the stream's completion or error event and records the byte
				// total from it as bytes sent.
				instream.addStreamCompleteListener(this);
				content = instream;
			} else {
				content = wrapped.getContent();
			}
		} catch (IOException e) {
			reportError(e);
			throw e;
		} catch (IllegalStateException e) {
			reportError(e);
			throw e;
		}

		return content;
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
		try {

			if (!transaction.isSent()) {
				captureStream = new CountingOutputStream(out);
				wrapped.writeTo(captureStream);
				// Recorded only when wrapped.writeTo returns normally; on IOException the catch
				// below reports the error without a byte count.
				this.transaction.setBytesSent(captureStream.getCount());
			} else {
				wrapped.writeTo(out);
			}
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public void onStreamComplete(StreamCompleteEvent streamCompleteEvent) {
		((StreamCompleteListenerSource) streamCompleteEvent.getSource()).removeStreamCompleteListener(this);
		transaction.setBytesSent(streamCompleteEvent.getBytes());

	}

	@Override
	public void onStreamError(StreamCompleteEvent streamCompleteEvent) {
		((StreamCompleteListenerSource) streamCompleteEvent.getSource()).removeStreamCompleteListener(this);
		reportErrorAt(streamCompleteEvent.getException(),
				streamCompleteEvent.getBytes());
	}

	public void attachCapturedBody() {
		if (captureStream != null) {
			ByteArrayOutputStream responseBody = captureStream.getBuffer();
			// Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
			String stringToAdd = Base64.encodeToString(responseBody.toByteArray(), 0);
			this.transaction.setRequestBody(stringToAdd);
			j.closeQuietly(responseBody);
		}

	}

	private void reportError(Exception exception) {
		reportErrorAt(exception, null);
	}

	/**
	 * The error is recorded every time, but the transaction is ended and submitted only if it is
	 * still open, with a non-null bytesReceived first stored as bytes sent; end() can return null,
	 * and then nothing is submitted.
	 */
	private void reportErrorAt(Exception exception, Long bytesReceived) {
		TransactionHelper.recordError(this.transaction, exception);
		if (!this.transaction.isComplete()) {

			if (bytesReceived != null) {
				this.transaction.setBytesSent(bytesReceived);
			}

			TransactionData errorInfo = this.transaction.end();
			if (errorInfo != null) {
				TransactionHelper.submit(errorInfo);
				LOG.debug(errorInfo.toString());
			}
		}
	}

}
