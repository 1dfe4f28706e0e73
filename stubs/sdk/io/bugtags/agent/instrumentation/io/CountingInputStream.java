/*
 * Stand-in for io.bugtags.agent.instrumentation.io.CountingInputStream of the Bugtags SDK, which is
 * not on the build path. Passes reads through, counts the bytes and (unless made with buffering
 * false) keeps a copy of them in getBuffer(). Its listeners are told once: complete at the end of
 * the stream or on close, error when a read or close fails.
 */
package io.bugtags.agent.instrumentation.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream implements StreamCompleteListenerSource {

    private final InputStream in;
    private final boolean buffering;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final StreamCompleteNotifier notifier = new StreamCompleteNotifier();
    private long count;

    public CountingInputStream(InputStream in) {
        this(in, true);
    }

    public CountingInputStream(InputStream in, boolean buffering) {
        this.in = in;
        this.buffering = buffering;
    }

    @Override
    public void addStreamCompleteListener(StreamCompleteListener listener) {
        notifier.add(listener);
    }

    @Override
    public void removeStreamCompleteListener(StreamCompleteListener listener) {
        notifier.remove(listener);
    }

    public ByteArrayOutputStream getBuffer() {
        return buffer;
    }

    @Override
    public int read() throws IOException {
        int b;
        try {
            b = in.read();
        } catch (IOException e) {
            notifier.error(this, count, e);
            throw e;
        }
        if (b < 0) {
            notifier.complete(this, count);
        } else {
            count++;
            if (buffering) {
                buffer.write(b);
            }
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n;
        try {
            n = in.read(b, off, len);
        } catch (IOException e) {
            notifier.error(this, count, e);
            throw e;
        }
        if (n < 0) {
            notifier.complete(this, count);
        } else {
            count += n;
            if (buffering) {
                buffer.write(b, off, n);
            }
        }
        return n;
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } catch (IOException e) {
            notifier.error(this, count, e);
            throw e;
        }
        notifier.complete(this, count);
    }
}
