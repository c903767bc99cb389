/*
 * Reinterprets a string's characters under a second charset: format encodes the text with
 * fromCharset and decodes the resulting bytes with toCharset. The two shared instances convert
 * between GBK and ISO8859-1 in either direction, so text decoded with one of these charsets can be
 * rebuilt as the other. Very short byte sequences are padded before decoding, guided by the
 * maxSaveChar value set in the constructor.
 */
package com.ec.core.util;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * convert string encode from one to other
 */
public final class CharsetConvertFormat implements Formatter, TextFormater, Serializable {
    private static final long serialVersionUID = 4764686984740251691L;

    private static final String GBK = "GBK";
    private static final String ISO8859_1 = "ISO8859-1";

    /**
     * iso-8859 to chinese gbk instance
     */
    public final static CharsetConvertFormat ANSI2GBK = new CharsetConvertFormat(ISO8859_1, GBK);
    /**
     * gbk to iso-8859 instance
     */
    public final static CharsetConvertFormat GBK2ANSI = new CharsetConvertFormat(GBK, ISO8859_1);

    private Charset toCharset;
    private Charset fromCharset;
    private int maxSaveChar;

    /**
     * create a converter; maxSaveChar becomes the smallest byte count that
     * the target charset decodes into at least one char
     */
    public CharsetConvertFormat(String fromCharsetName, String toCharsetName) {
        toCharset = Charset.forName(toCharsetName);
        fromCharset = Charset.forName(fromCharsetName);
        CharsetDecoder decoder = toCharset.newDecoder();
        // With a decoder reporting 0.5 chars per byte, i=1 gives (int)0.5=0 and i=2 gives 1, so
        // maxSaveChar is 2; at 1.0 it is 1. If no i below 10 yields a char, maxSaveChar stays 0
        // and padding never happens.
        for (int i = 1; i < 10; i++) {
            int n = (int) (i * decoder.averageCharsPerByte());
            if (n > 0) {
                this.maxSaveChar = i;
                break;
            }
        }

    }

    /*
     * @see Formatter#format(java.lang.Object)
     */
    public String format(Object object) {
        return object == null ? null : format(object.toString());
    }

    /*
     * @see TextFormater#format(java.lang.String)
     */
    public String format(String string) {
        if (string == null || string.length() == 0) {
            return string;
        }
        ByteBuffer ebb = fromCharset.encode(string);

        // Example with a threshold of 2: "1" encodes to one byte, a zero byte is appended,
        // decoding yields "1" plus the char for the zero byte, and shrinking the limit by one
        // returns "1".
        if (ebb.remaining() < maxSaveChar) {
            int bytes = ebb.remaining();
            // pad with one extra byte, then drop the last decoded char
            byte[] tmp = new byte[bytes + 1];
            ebb.get(tmp, 0, bytes);
            ByteBuffer nebb = ByteBuffer.wrap(tmp);
            CharBuffer tcb = toCharset.decode(nebb);
            tcb.limit(tcb.limit() - 1);
            return tcb.toString();
        }
        CharBuffer cbb = toCharset.decode(ebb);
        return cbb.toString();
    }

    /**
     * A null object appends the text "null", because format returns null and StringBuffer.append
     * writes that word.
     */
    public void format(Object object, StringBuffer out) {
        out.append(format(object));
    }

    public static void main(String[] args) {
        convertAndPrint("13333是233");
        convertAndPrint("1");
    }

    private static void convertAndPrint(String string) {
        String result = GBK2ANSI.format(string);
        System.out.println(result + "////");
        System.out.println(ANSI2GBK.format(result) + "////");
    }
}
