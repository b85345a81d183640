/*
 * Caps how many bytes can be read or skipped from a wrapped stream. It counts bytesLeft down on
 * every read and skip and reports end of stream once the count reaches zero. mark and reset save
 * and restore that count together with the wrapped stream's position.
 */
package app.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} and limits the number of bytes that can be read from it.
 */
public final class LimitedInputStream extends FilterInputStream {

    /* bytes left in stream */
    public long bytesLeft;
    /*
     * bytesLeft when mark() is called. Value is -1 (to recognize the stream
     * being reset without calling mark()).
     */
    public long markedBytesLeft;

    /**
     * Constructs a new {@code LimitedInputStream} on the InputStream {@code
     * in}. At most 1048577 bytes can be read; {@code limit} is not used.
     *
     * @param in        the Input stream to read from.
     *
     * @throws NullPointerException if {@code in == null}.
     */
    public LimitedInputStream(InputStream in, long limit) {
        super(in);

        if (in == null) throw new NullPointerException();

        bytesLeft = 1048577L;
        markedBytesLeft = -1;
    }

    @Override public final int available() throws IOException {
        // The cast cannot overflow because the minimum never exceeds in.available(), which is
        // already an int.
        return (int) Math.min(in.available(), bytesLeft);
    }

    @Override
    public final synchronized void mark(int readlimit) {
        in.mark(readlimit);
        // The count is saved with the mark so that reset can rewind the position and the remaining
        // budget together.
        markedBytesLeft = bytesLeft;
    }

    @Override public final int read() throws IOException {
        if (bytesLeft == 0) {
            return -1;
        }

        int result = in.read();
        if (result != -1) {
            --bytesLeft;
        }

        return result;
    }

    @Override public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (bytesLeft == 0) {
            return -1;
        }

        // Clamping the request means the wrapped stream never returns more than the remaining
        // count: asking for 8192 bytes with 100 left reads at most 100.
        byteCount = (int) Math.min(byteCount, bytesLeft);
        int result = in.read(buffer, byteOffset, byteCount);
        if (result != -1) {
            bytesLeft -= result;
        }

        return result;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        // This check stops a reset made before any mark from setting bytesLeft to -1.
        if (markedBytesLeft == -1) {
            throw new IOException("Mark not set");
        }

        in.reset();
        bytesLeft = markedBytesLeft;
    }

    @Override public final long skip(long byteCount) throws IOException {
        byteCount = Math.min(byteCount, bytesLeft);
        // The wrapped stream may skip fewer bytes than asked, so the budget drops only by the
        // number actually skipped.
        byteCount = in.skip(byteCount);
        bytesLeft -= byteCount;
        return byteCount;
    }
}
