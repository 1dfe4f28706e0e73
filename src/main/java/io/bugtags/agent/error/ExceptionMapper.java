/*
 * Translates a caught exception into a negative numeric error code by testing its type against a
 * fixed chain of instanceof checks, returning -1 when none match.
 */
package io.bugtags.agent.error;

import io.bugtags.agent.logging.AgentLog;
import io.bugtags.agent.logging.AgentLogManager;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class ExceptionMapper {

	private static final AgentLog LOG = AgentLogManager.getAgentLog();

	// Maps the exception type to a negative error code; -1 when the type is not known.
	public static int toErrorCode(Exception ex) {
		// -1 is the fallback, so a plain IOException or any unlisted type leaves it unchanged.
		int errorCode = -1;

		// ex must be non-null, since getClass() is called on it before any type test.
		LOG.debug("ExceptionHelper: exception "
				+ ex.getClass().getName() + " to error code.");

		// The first match wins, so the order decides the code for a type that is a subclass of
		// more than one listed class; for example a SocketTimeoutException yields -1001.
		if (ex instanceof ClientProtocolException) {
			errorCode = -1011;
		} else if (ex instanceof UnknownHostException) {
			errorCode = -1006;
		} else if (ex instanceof SocketTimeoutException
				|| ex instanceof ConnectTimeoutException) {
			errorCode = -1001;
		} else if (ex instanceof ConnectException) {
			errorCode = -1004;
		}else if(ex instanceof MalformedURLException){
			errorCode = -1000;
		}else if(ex instanceof SSLException){
			errorCode = -1200;
		}else if(ex instanceof FileNotFoundException){
			errorCode = -1100;
		}

		return errorCode;
	}

}
