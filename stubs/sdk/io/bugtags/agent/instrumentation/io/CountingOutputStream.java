/*
 * Stand-in for io.bugtags.agent.instrumentation.io.CountingOutputStream of the Bugtags SDK, which is
 * not on the build path. Passes writes through, counts the bytes (getCount) and keeps a copy of them
 * in getBuffer(). Its listeners are told once: complete on close, error when a write or close fails.
 */
package io.bugtags.agent.instrumentation.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends OutputStream implements StreamCompleteListenerSource {

    private final OutputStream out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final StreamCompleteNotifier notifier = new StreamCompleteNotifier();
    private long count;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void addStreamCompleteListener(StreamCompleteListener listener) {
        notifier.add(listener);
    }

    @Override
    public void removeStreamCompleteListener(StreamCompleteListener listener) {
        notifier.remove(listener);
    }

    public long getCount() {
        return count;
    }

    public ByteArrayOutputStream getBuffer() {
        return buffer;
    }

    @Override
    public void write(int b) throws IOException {
        try {
            out.write(b);
        } catch (IOException e) {
            notifier.error(this, count, e);
            throw e;
        }
        count++;
        buffer.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            out.write(b, off, len);
        } catch (IOException e) {
            notifier.error(this, count, e);
            throw e;
        }
        count += len;
        buffer.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            out.close();
        } catch (IOException e) {
            notifier.error(this, count, e);
            throw e;
        }
        notifier.complete(this, count);
    }
}
