/*
 * Supplies LineEncoder with the Base64 atom: up to three input bytes become four characters.
 */
package com.belvenix.util.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 编码：每 3 字节编成 4 个字符，不足用 '=' 补齐；每行 57 字节（76 个字符）。
 */
public class Base64Encoder extends LineEncoder {

    private static final char[] CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int getBytesPerAtom() {
        return 3;
    }

    @Override
    protected int getBytesPerLine() {
        return 57;
    }

    @Override
    protected void encodeAtom(OutputStream outputstream, byte[] bytes, int i, int j)
        throws IOException {
        // Masking with 0xff turns signed bytes into 0..255; absent bytes count as 0.
        int b0 = bytes[i] & 0xff;
        int b1 = j > 1 ? bytes[i + 1] & 0xff : 0;
        int b2 = j > 2 ? bytes[i + 2] & 0xff : 0;
        outputstream.write(CHARS[b0 >>> 2]);
        outputstream.write(CHARS[((b0 & 0x3) << 4) | (b1 >>> 4)]);
        // j is the count of real bytes: with j = 1 and byte 77, the output is the characters for
        // 19 and 16 followed by two '='.
        outputstream.write(j > 1 ? CHARS[((b1 & 0xf) << 2) | (b2 >>> 6)] : '=');
        outputstream.write(j > 2 ? CHARS[b2 & 0x3f] : '=');
    }
}
