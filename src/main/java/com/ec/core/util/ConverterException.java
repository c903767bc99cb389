/*
 * Unchecked exception raised when a Converter cannot turn a string into an object. It keeps a
 * printable converter description and the source string, and builds a default message from them
 * when none was given.
 */
package com.ec.core.util;

/**
 * can't convert string to Object
 */
public class ConverterException extends RuntimeException {

	private static final long serialVersionUID = -4796939898363351719L;
	private final String converterName;
	private final String src;

	/**
	 * create a converterException
	 * 
	 * @param converter
	 * @param src
	 * @param message
	 * @param rootCause
	 *            throwable
	 */
	public ConverterException(final Converter converter, final String src, final String message,
			final Throwable rootCause) {
		super(message, rootCause);
		converterName = toStringBuild(converter);
		this.src = src;
	}

	private String toStringBuild(final Converter obj) {
		// Gives "[null]" for a missing converter, otherwise the class name in brackets followed by
		// the converter's toString.
		return obj == null ? "[null]" : "[" + obj.getClass().getName() + "]" + obj.toString();
	}

	public ConverterException(final Converter conver, final String src, final String message) {

		this(conver, src, message, null);
	}

	public String getMessage() {
		String message = super.getMessage();
		if (message == null) {
			message = errorMessage();
		}
		return message;
	}

	private String errorMessage() {
		// With no message, a null converter, source "x" and no cause, the result is: Converter
		// [null] exception  for String "x".
		return "Converter " + converterName + " exception  for String \"" + src + "\""
				+ (getCause() == null ? "" : " with cause [" + getCause().getMessage() + "]");
	}

	public String getConverterName() {
		return converterName;
	}

	public String getSrc() {
		return src;
	}

}
