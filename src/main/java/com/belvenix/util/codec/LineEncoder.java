/*
 * Abstract line-based encoder. encode reads the input in chunks of getBytesPerLine bytes and hands
 * each chunk to encodeAtom in pieces of getBytesPerAtom bytes. Subclasses add a block header, line
 * ends and a suffix through the hook methods. setOutputStream must run before writeLineEnd because
 * printStream is created there, and encode does this itself.
 */
package com.belvenix.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Encodes the input line by line, splitting each line into atoms.
 */
public
abstract class LineEncoder {

    /**
     * 每个块输出字节数
     */
    protected abstract int getBytesPerAtom();

    /**
     * 每行输出字节数
     */
    protected abstract int getBytesPerLine();

    protected PrintStream printStream;

    protected void setOutputStream(OutputStream outputstream)
        throws IOException {
        printStream = new PrintStream(outputstream);
    }

    protected void writeSuffix(OutputStream outputstream)
        throws IOException {}

    protected void writeBlockHeader(OutputStream outputstream, int i)
        throws IOException {}

    /**
     * Encodes j bytes of bytes starting at offset i.
     */
    protected abstract void encodeAtom(OutputStream outputstream, byte[] bytes, int i, int j)
        throws IOException;

    protected void writeLineEnd(OutputStream outputstream)
        throws IOException {
        printStream.println();
    }

    /**
     * 读取一块数据
     */
    protected int readBlock(InputStream inputstream, byte buffer[])
        throws IOException {
        // Fills the buffer one byte at a time and returns a short count only when the stream ends,
        // so a short count marks the last line.
        for (int i = 0; i < buffer.length; i++) {
            int j = inputstream.read();
            if (j == -1)
                return i;
            buffer[i] = (byte)j;
        }

        return buffer.length;
    }

    /**
     * 编码，输出到out
     */
    public void encode(InputStream inputstream, OutputStream outputstream)
        throws IOException {
        byte tmpbuffer[] = new byte[getBytesPerLine()];
        setOutputStream(outputstream);

        do {
            int numBytes = readBlock(inputstream, tmpbuffer);
            if (numBytes == 0)
                break;
            writeBlockHeader(outputstream, numBytes);
            // With 3 bytes per atom and 10 bytes read, atoms start at 0, 3 and 6 with 3 bytes
            // each, and at 9 with the 1 remaining byte.
            for (int i = 0; i < numBytes; i += getBytesPerAtom()) {
                if (i + getBytesPerAtom() <= numBytes)
                    encodeAtom(outputstream, tmpbuffer, i, getBytesPerAtom());
                else
                    encodeAtom(outputstream, tmpbuffer, i, numBytes - i);
            }
            // A short line ends the loop without a line end. If the input length is an exact
            // multiple of the line size, a line end is written and the next read then returns 0.
            if (numBytes < getBytesPerLine())
                break;
            writeLineEnd(outputstream);
        } while (true);
        writeSuffix(outputstream);
    }

    public String encodeToString(byte data[]) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        try {
            encode(byteArrayInputStream, byteArrayOutputStream);
            // Bytes become chars as ISO-8859-1, one char per byte. Any exception, including an
            // IOException from encode, is rethrown as an Error.
            return(byteArrayOutputStream.toString("8859_1"));
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }
}
