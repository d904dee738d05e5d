package com.belvenix.util.codec;

import java.io.IOException;

public
class EncodingException extends IOException {
/**
 * Create an exception with the specified detail message.
 * @param s the detail message.
 */
public EncodingException(String s) {
	super(s);
}
}
