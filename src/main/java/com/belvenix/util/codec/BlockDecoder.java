/*
 * Generic skeleton for text-to-binary decoders. decode wraps the input, calls decodePrefix, then
 * repeatedly asks getLineLength for a line and calls decodeAtom across it in atom-sized steps,
 * with decodeLineEnd after each line. Subclasses decide when to stop by throwing
 * EndOfDataException from decodeAtom, which is the only normal exit and leads to decodeSuffix.
 * decodeToBytes runs decode over in-memory streams.
 */
package com.belvenix.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Reads the input through a PushbackInputStream and processes it atom by
 * atom, line by line, until decodeAtom signals the end of data.
 */
public
abstract class BlockDecoder {

    /**
     * 每个块输出字节数
     */
    protected abstract int getBytesPerAtom();

    /**
     * 每行输出字节数
     */
    protected abstract int getBytesPerLine();

    /**
     * Called once before the first atom is processed.
     */
    protected void decodePrefix(PushbackInputStream pushbackinputstream, OutputStream outputstream)
        throws IOException {}

    /**
     * Called once after the last atom is processed.
     */
    protected void decodeSuffix(PushbackInputStream pushbackinputstream, OutputStream outputstream)
        throws IOException {}

    /**
     * Returns the number of bytes to process on a single line.
     * Subclasses can override it; by default it is getBytesPerLine().
     */
    protected int getLineLength(PushbackInputStream pushbackinputstream, OutputStream outputstream)
        throws IOException {
        // Called once per line, so a subclass may read a length from the stream here.
        return(getBytesPerLine());
    }

    /**
     * Called once at the end of each line.
     */
    protected void decodeLineEnd(PushbackInputStream pushbackinputstream, OutputStream outputstream)
        throws IOException {}

    /**
     * Processes one atom. The default implementation signals the end of data.
     */
    protected void decodeAtom(PushbackInputStream pushbackinputstream, OutputStream outputstream, int i)
        throws IOException {
        // A subclass that does not override this ends decoding at the first atom, right after
        // decodePrefix.
        throw new EndOfDataException();
    }

    /**
     * Reads exactly len bytes into b[offset ...], or fewer if the stream ends.
     * Returns -1 if the stream ended before any byte was read.
     */
    protected int readFully(InputStream inputstream, byte b[], int offset, int len)
        throws IOException {
        // Example: len 4 with two bytes left returns 2; with none left returns -1; it returns 0
        // only when len is 0.
        for (int count = 0; count < len; ) {
            int nextByte = inputstream.read();
            if (nextByte == -1) {
                if (count == 0)
                    return(-1);
                else
                    return(count);
            }
            b[offset + count++] = (byte)nextByte;
        }
        return(len);
    }

    /**
     * 编码，输出到out
     */
    public void decode(InputStream inputstream, OutputStream outputstream)
        throws IOException {
        PushbackInputStream ps;

        // The pushback stream lets subclasses read a byte ahead and unread it.
        ps = new PushbackInputStream(inputstream);
        decodePrefix(ps, outputstream);
        try {
            int totalBytes = 0;
            while (true) {
                int currentLineEncodeLength = getLineLength(ps, outputstream);
                int bytesWritten;
                for (bytesWritten = 0; bytesWritten + getBytesPerAtom() <
                    currentLineEncodeLength; bytesWritten += getBytesPerAtom()) {

                    decodeAtom(ps, outputstream, getBytesPerAtom());
                    totalBytes += getBytesPerAtom();
                }
                /*
                 * Between 0 and getBytesPerAtom() bytes are left on this line.
                 */
                if (bytesWritten + getBytesPerAtom() == currentLineEncodeLength) {
                    // Runs when the remainder is exactly one atom.
                    decodeAtom(ps, outputstream, getBytesPerAtom());
                    totalBytes += getBytesPerAtom();
                } else {
                    // Otherwise a short atom of the remaining length, e.g. 2 for a line of 70
                    // after 68.
                    decodeAtom(ps, outputstream, currentLineEncodeLength - bytesWritten);
                    totalBytes += currentLineEncodeLength - bytesWritten;
                }
                // The loop has no other exit; it runs until an exception leaves it.
                decodeLineEnd(ps, outputstream);
            }
        } catch (EndOfDataException e) {
            // Only the end-of-data signal reaches decodeSuffix; a DecodingException or other
            // IOException propagates and the suffix is skipped.
            decodeSuffix(ps, outputstream);
        }
    }

    /**
     * Processes the characters of a string (low byte of each) and returns the result.
     */
    public byte[] decodeToBytes(String in)
        throws IOException {

        byte buffer[] = new byte[in.length()];
        // Characters above 255 lose their high byte, so text outside Latin-1 is not preserved.
        in.getBytes(0, in.length(), buffer, 0);
        ByteArrayInputStream bin = new ByteArrayInputStream(buffer);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();

        // Both streams are in memory, so nothing needs closing.
        decode(bin, bout);
        return(bout.toByteArray());
    }
}
