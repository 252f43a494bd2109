/*
 * Wraps an InputStream as a window: the constructor skips offset bytes, then reads and skips draw
 * from a budget of count bytes in bytesLeft. Once the budget reaches 0, reads report end of stream
 * without touching the source. close closes the wrapped stream.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    public InputStream source;
    /**
     * Bytes still allowed through the window; each read and skip lowers it.
     */
    public int bytesLeft;

    public LimitedInputStream(InputStream is, int offset, int count) throws IOException {
        this.source = is;
        // Skips until exactly offset bytes have been consumed, because one skip call may skip
        // fewer than asked. When a skip returns 0, one byte is read instead, and the loop stops at
        // the end of the source.
        for (int skipped = 0; skipped < offset; ) {
            long n = is.skip(offset - skipped);
            if (n <= 0) {
                if (is.read() == -1) {
                    break;
                }
                n = 1;
            }
            skipped += (int) n;
        }
        this.bytesLeft = count;
    }

    @Override
    public int available() throws IOException {
        int parentAvailable = this.source.available();
        // Reports the smaller of the source's estimate and the remaining budget, so callers are
        // never told more is available than the window allows.
        return parentAvailable <= this.bytesLeft ? parentAvailable : this.bytesLeft;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public int read() throws IOException {
        if (this.bytesLeft == 0) {
            return -1;
        }
        this.bytesLeft--;
        return this.source.read();
    }

    @Override
    public long skip(long n) throws IOException {
        int numSkipped = (int) n;
        if (numSkipped <= 0) {
            return 0L;
        }
        // Example: with 10 bytes left, skip(25) is clamped to 10 and the budget drops to 0.
        if (numSkipped > this.bytesLeft) {
            numSkipped = this.bytesLeft;
        }
        this.bytesLeft -= numSkipped;
        long totalSkipped = 0;
        long remaining = numSkipped;
        while (remaining > 0) {
            long skipped = this.source.skip(remaining);
            // When the source skips nothing, one byte is read instead, so the loop keeps making
            // progress until the clamped amount is consumed or the source ends.
            if (skipped <= 0) {
                if (this.source.read() == -1) {
                    break;
                }
                skipped = 1;
            }
            totalSkipped += skipped;
            remaining -= skipped;
        }
        return totalSkipped;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.bytesLeft == 0) {
            return -1;
        }
        // Example: with 100 bytes left, a 4096-byte request asks the source for at most 100.
        int readLength = len > this.bytesLeft ? this.bytesLeft : len;
        int actualRead = this.source.read(b, off, readLength);
        if (actualRead == -1) {
            return -1;
        }
        // Subtracts the count actually read, since the source may return fewer bytes than
        // requested.
        this.bytesLeft -= actualRead;
        return actualRead;
    }
}
