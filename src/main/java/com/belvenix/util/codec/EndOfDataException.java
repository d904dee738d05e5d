package com.belvenix.util.codec;

import java.io.IOException;

/**
 * 表示输入数据已读完
 */
public class EndOfDataException extends IOException {}
