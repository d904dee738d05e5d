/*
 * IOException raised by Base64Decoder for a character outside its alphabet.
 */
package com.belvenix.util.codec;

import java.io.IOException;

public
class DecodingException extends IOException {
/**
 * Create an exception with the specified detail message.
 * @param s the detail message.
 */
public DecodingException(String s) {
	super(s);
}
}
