package com.ec.core.util;

/**
 * can't parser date in date format
 */
public class DateParserException extends RuntimeException {

	private static final long serialVersionUID = 8394582666659030709L;
	private String sourceString;

	/**
	 * create a DataParserException
	 * 
	 * @param sourceString
	 *            date String
	 * @param dateFormatter
	 *            formatter
	 */
	public DateParserException(final String sourceString, final IDateFormatter dateFormatter) {
		// The message uses the formatter's toString. The raw input stays available through
		// getSourceString.
		super("Can't parse value [" + sourceString + "] to date by " + dateFormatter);
		this.sourceString = sourceString;
	}

	public String getSourceString() {
		return sourceString;
	}
}
