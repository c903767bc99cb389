/*
 * Exposes the commons-lang3 ISO date formats and a DataParser that formats and parses
 * java.util.Date values as yyyy-MM-dd HH:mm:ss.
 */
package com.ec.core.util;

import java.text.ParseException;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.FastDateFormat;

/**
 * 常用的日期格式
 */
public final class FormatUtil {

	public static final FastDateFormat ISO_DATE_FORMAT = DateFormatUtils.ISO_DATE_FORMAT;

	public static final FastDateFormat ISO_TIME_NO_T_FORMAT = DateFormatUtils.ISO_TIME_NO_T_FORMAT;

	public static final FastDateFormat ISO_DATETIME_FORMAT = DateFormatUtils.ISO_DATETIME_FORMAT;

	/**
	 * java.util.Date的parser,格式yyyy-MM-dd HH:mm:ss
	 */
	public static final DataParser CN_DATETIME = new DataParser() {
		// FastDateFormat is thread-safe, so one instance serves all callers; it uses the default
		// time zone and locale.
		final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

		public String format(Object object) {
			return fastDateFormat.format(object);
		}

		public Object convertToObject(String s) throws ParseException {
			// Throws ParseException when the text does not match the pattern.
			return fastDateFormat.parse(s);
		}
	};

	private FormatUtil() {
	}
}
