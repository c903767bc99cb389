/*
 * Hands out DataParser objects, chosen by Java type, that format values to strings and parse
 * strings back. getDefaultParser(String) turns a type name into a Class through an upper-cased
 * alias table or Class.forName. getDefaultParser(Class) then checks a static cache and otherwise
 * builds a parser in getBaseDataParser, caching only non-null results. BaseCF formats with
 * String.valueOf, IntegerCF and its subclasses parse numbers, CustomDateParser wraps
 * FastDateFormat, and getTimeParser wraps an IDateFormatter without caching.
 */
package com.ec.core.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * manager of data parser
 * 
 * @see DataParser
 */
public class DataParserManager {

	/**
	 * Date parsers format through the shared FastDateFormat. When parsing, they pass the epoch
	 * milliseconds of the parsed date to convert, which each anonymous subclass uses to build its
	 * own date type.
	 */
	private static abstract class CustomDateParser implements DataParser {

		final FastDateFormat fastDateFormat;

		CustomDateParser(final FastDateFormat fastDateFormat) {
			this.fastDateFormat = fastDateFormat;
		}

		public String format(final Object object) {
			return fastDateFormat.format(object);
		}

		public Object convertToObject(final String s) throws ParseException {
			return convert(fastDateFormat.parse(s).getTime());
		}

		abstract Object convert(long time);
	}

	private static final class ClassCF extends BaseCF {

		public Object convertToObject(final String src) throws ParseException {
			try {
				// A class name that cannot be loaded becomes a ParseException at offset 0 naming
				// the source string.
				return Class.forName(src);
			} catch (final ClassNotFoundException e) {
				throw new ParseException("Class Not Found Exception :" + src, 0);
			}
		}

		public String format(final Object object) {
			// The argument is cast to Class, so any other object fails with ClassCastException.
			return ((Class) object).getName();
		}
	}

	private static class BaseCF implements DataParser {

		public BaseCF() {
			super();
		}

		/**
		 * Null formats as the text "null". convertToObject must be overridden, because the base
		 * version always throws UnsupportedOperationException.
		 */
		public String format(final Object object) {
			return String.valueOf(object);
		}

		public Object convertToObject(final String src) throws ParseException {
			throw new UnsupportedOperationException("could don't convert To Object");
		}
	}

	private static class BooleanCF extends BaseCF {

		private BooleanCF() {
			super();
		}

		public Object convertToObject(final String s) throws ParseException {
			return BooleanUtil.toBoolean(s);
		}

	}

	private static class CharCF extends BaseCF implements Patternization {

		private CharCF() {
			super();
		}

		public Object convertToObject(final String src) throws ParseException {
			// An empty string throws ParseException, a string of two or more chars returns null,
			// and "x" returns the Character 'x'. The Patternization methods describe this fixed
			// length of one with no pattern.
			if (src.length() == 0) {
				throw new ParseException("Invaild Char for []", 0);
			}
			return src.length() > 1 ? null : new Character(src.charAt(0));
		}

		public String getPattern() {
			return null;
		}

		public int maxLength() {
			return 1;
		}

		public boolean isFixLength() {
			return true;
		}

		public int minLength() {
			return 1;
		}
	}

	private static class IntegerCF extends BaseCF {

		private IntegerCF() {
			super();
		}

		/**
		 * Template for every numeric parser: subclasses override only makeNumber. Any
		 * NumberFormatException it throws, such as for "abc", or for "70000" in ShortCF, becomes a
		 * ParseException that quotes the source.
		 */
		public Object convertToObject(final String src) throws ParseException {
			try {
				return makeNumber(src);
			} catch (final NumberFormatException e) {
				throw new ParseException("Invaild Number for [" + src + "]", 0);
			}
		}

		Number makeNumber(final String src) throws NumberFormatException {
			// Integer.parseInt rejects values outside the int range, so "2147483648" ends as a
			// ParseException rather than wrapping around.
			return NumberUtils.valueOf(Integer.parseInt(src));
		}
	}

	private static class ShortCF extends IntegerCF {

		Number makeNumber(final String src) throws NumberFormatException {
			return new Short(src);
		}
	}

	private static class LongCF extends IntegerCF {

		Number makeNumber(final String src) throws NumberFormatException {
			return new Long(src);
		}
	}

	private static class ByteCF extends IntegerCF {

		Number makeNumber(final String src) throws NumberFormatException {
			return new Byte(src);
		}
	}

	private static class DoubleCF extends IntegerCF {

		/**
		 * Double and Float parse through their String constructors, which also accept forms such
		 * as "1e3".
		 */
		Number makeNumber(final String src) throws NumberFormatException {
			return new Double(src);
		}
	}

	private static class FloatCF extends IntegerCF {

		Number makeNumber(final String src) throws NumberFormatException {
			return new Float(src);
		}
	}

	private static class BigDecimalCF extends IntegerCF {

		Number makeNumber(final String src) throws NumberFormatException {
			return new BigDecimal(src);
		}
	}

	private static class BigIntCF extends IntegerCF {

		Number makeNumber(final String src) throws NumberFormatException {
			return new BigInteger(src);
		}
	}

	/**
	 * Keyed by Class. Types with no parser are never stored, so an unknown type is resolved again
	 * on every call.
	 */
	private static Map cache = new HashMap();

	/**
	 * get a default instance of dataParser by type
	 * 
	 * @param typeClass
	 *            java type
	 * @return a instance of data parser <br>
	 *         if can't find it will return null
	 * @see DataParser
	 */
	public static DataParser getDefaultParser(final Class typeClass) {

		DataParser result = (DataParser) cache.get(typeClass);
		if (result != null) {
			return result;
		}
		result = getBaseDataParser(typeClass);
		if (result != null) {
			cache.put(typeClass, result);
		}
		return result;
	}

	/**
	 * Primitives and their wrappers are matched by identity and get the same parser kind, so
	 * int.class and Integer.class both get an IntegerCF, each cached under its own key. The
	 * java.sql date types are tested before java.util.Date because they extend it; moving that
	 * test first would hand them CN_DATETIME.
	 */
	private static DataParser getBaseDataParser(final Class typeClass) {
		DataParser result = null;
		if (typeClass == String.class) {
			// Strings parse to themselves unchanged.
			result = new BaseCF() {
				public Object convertToObject(final String src) throws ParseException {
					return src;
				}
			};
		} else if ((typeClass == int.class) || (typeClass == Integer.class)) {
			result = new IntegerCF();
		} else if ((typeClass == short.class) || (typeClass == Short.class)) {
			result = new ShortCF();
		} else if ((typeClass == long.class) || (typeClass == Long.class)) {
			result = new LongCF();
		} else if ((typeClass == boolean.class) || (typeClass == Boolean.class)) {
			result = new BooleanCF();
		} else if ((typeClass == double.class) || (typeClass == Double.class)) {
			result = new DoubleCF();
		} else if ((typeClass == float.class) || (typeClass == Float.class)) {
			result = new FloatCF();
		} else if ((typeClass == byte.class) || (typeClass == Byte.class)) {
			result = new ByteCF();
		} else if ((typeClass == char.class) || (typeClass == Character.class)) {
			result = new CharCF();
		} else if (BigDecimal.class.isAssignableFrom(typeClass)) {
			result = new BigDecimalCF();
		} else if (BigInteger.class.isAssignableFrom(typeClass)) {
			result = new BigIntCF();
		} else if (java.sql.Date.class.isAssignableFrom(typeClass)) {
			result = new CustomDateParser(FormatUtil.ISO_DATE_FORMAT) {
				Object convert(final long time) {
					return new java.sql.Date(time);
				}
			};
		} else if (java.sql.Time.class.isAssignableFrom(typeClass)) {
			result = new CustomDateParser(FormatUtil.ISO_TIME_NO_T_FORMAT) {
				Object convert(final long time) {
					return new java.sql.Time(time);
				}
			};
		} else if (java.sql.Timestamp.class.isAssignableFrom(typeClass)) {
			result = new CustomDateParser(FormatUtil.ISO_DATETIME_FORMAT) {
				Object convert(final long time) {
					return new java.sql.Timestamp(time);
				}
			};
		} else if (java.util.Date.class.isAssignableFrom(typeClass)) {
			// Any java.util.Date subtype not matched above receives the shared
			// FormatUtil.CN_DATETIME parser.
			result = FormatUtil.CN_DATETIME;
		} else if (typeClass == Class.class) {
			result = new ClassCF();
		} else if (typeClass == Range.class) {
			result = Range.parser;
		} else if (typeClass == byte[].class) {
			result = ByteCodeUtil.binatyDataPaser;
		}
		// Types not listed above yield null.
		return result;
	}

	/**
	 * get a default instance of dataParser by java type
	 * 
	 * @param typeName
	 *            the java type name<br>
	 *            <code>
	 * int<br>
	 * String<br>
	 * long<br>
	 * DateTime<br>
	 * ...*</code>
	 * @see DataParserManager#getDefaultParser(Class)
	 * @see DataParser
	 * @return data parser,if can't find it will return null
	 */
	public static DataParser getDefaultParser(final String typeName) {
		// Aliases match case-insensitively, so "int" and "Int" both give int.class. Other names
		// are loaded as written, for example "java.math.BigDecimal", and a class that cannot be
		// found gives null. A null typeName throws NullPointerException at toUpperCase.
		Class typeClass = (Class) nameAliasNameMapping.get(typeName.toUpperCase());
		if (typeClass == null) {
			try {
				typeClass = Class.forName(typeName);
			} catch (final ClassNotFoundException e) {
				return null;
			}

		}
		return getDefaultParser(typeClass);
	}

	/**
	 * Keys must be upper case because lookups upper-case the name first. BOOL and BOOLEAN both
	 * mean boolean, SMALLINT means short, DATE means java.sql.Date and DATETIME means
	 * java.util.Date.
	 */
	private static Map nameAliasNameMapping = new HashMap();
	static {
		nameAliasNameMapping.put("INT", int.class);
		nameAliasNameMapping.put("INTEGER", Integer.class);
		nameAliasNameMapping.put("STRING", String.class);
		nameAliasNameMapping.put("BYTE", byte.class);
		nameAliasNameMapping.put("BOOL", boolean.class);
		nameAliasNameMapping.put("BOOLEAN", boolean.class);
		nameAliasNameMapping.put("SHORT", short.class);
		nameAliasNameMapping.put("LONG", long.class);
		nameAliasNameMapping.put("SMALLINT", short.class);
		nameAliasNameMapping.put("DOUBLE", double.class);
		nameAliasNameMapping.put("FLOAT", float.class);
		nameAliasNameMapping.put("BIG_DECIMAL", BigDecimal.class);
		nameAliasNameMapping.put("BIG_INTEGER", BigInteger.class);
		nameAliasNameMapping.put("BIG_INT", BigInteger.class);
		nameAliasNameMapping.put("DATE", java.sql.Date.class);
		nameAliasNameMapping.put("CHAR", char.class);
		nameAliasNameMapping.put("DATETIME", java.util.Date.class);
		nameAliasNameMapping.put("TIME", java.sql.Time.class);
		nameAliasNameMapping.put("TIMESTAMP", java.sql.Timestamp.class);
	}

	/**
	 * get a date parser backed by the given date formatter
	 * 
	 * @param format
	 *            the date formatter
	 */
	public static DataParser getTimeParser(final IDateFormatter format) {
		// Each call returns a new, uncached parser. Formatting returns null for a null date and
		// casts anything else to java.util.Date. Any exception from parsing is replaced by a
		// ParseException at offset 0 that names the source but not the cause.
		return new DataParser() {

			public String format(final Object object) {
				final java.util.Date date = (java.util.Date) object;
				if (date == null) {
					return null;
				}
				return format.format(date);
			}

			public Object convertToObject(final String src) throws ParseException {
				try {
					return format.parse(src);
				} catch (final Exception e) {
					throw new ParseException("Date Format Parse Error: " + src, 0);
				}
			}
		};
	}

}
