/*
 * Supplies the Base64 atom decoding that BlockDecoder drives, mapping each character to its 6-bit
 * value.
 */
package com.belvenix.util.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 解码：每 4 个字符还原 1~3 字节，跳过换行；数据读完时抛出 EndOfDataException。
 */
public class Base64Decoder extends BlockDecoder {

    @Override
    protected int getBytesPerAtom() {
        return 4;
    }

    @Override
    protected int getBytesPerLine() {
        // BlockDecoder calls decodeAtom 18 times per line of 72, but line breaks are skipped
        // inside an atom, so the input's real line length does not matter.
        return 72;
    }

    @Override
    protected void decodeAtom(PushbackInputStream pushbackinputstream, OutputStream outputstream, int i)
        throws IOException {
        // The size argument i is ignored; each call reads up to four significant characters.
        int[] v = new int[4];
        int n = 0;
        while (n < 4) {
            int c = pushbackinputstream.read();
            // Padding or end of input stops the atom early; the next call then sees n == 0 and
            // ends decoding.
            if (c == -1 || c == '=')
                break;
            if (c == '\r' || c == '\n')
                continue;
            v[n++] = decode(c);
        }
        if (n == 0)
            throw new EndOfDataException();
        // n characters give n-1 bytes, so a lone character writes nothing. Example: values 19, 22,
        // 5, 46 give bytes 77, 97, 110.
        if (n > 1)
            outputstream.write((v[0] << 2) | (v[1] >>> 4));
        if (n > 2)
            outputstream.write(((v[1] & 0xf) << 4) | (v[2] >>> 2));
        if (n > 3)
            outputstream.write(((v[2] & 0x3) << 6) | v[3]);
    }

    private static int decode(int c) throws IOException {
        if (c >= 'A' && c <= 'Z')
            return c - 'A';
        if (c >= 'a' && c <= 'z')
            return c - 'a' + 26;
        if (c >= '0' && c <= '9')
            return c - '0' + 52;
        if (c == '+')
            return 62;
        if (c == '/')
            return 63;
        throw new DecodingException("Bad Base64 character: " + (char) c);
    }
}
