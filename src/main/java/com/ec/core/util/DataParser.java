package com.ec.core.util;

/**
 * convert data from string or to String <br>
 * 
 * 
 * convert a string to Object <code>
 * String src = "15";
 * DataParser intParser = DataParserManager.getDefaultParser(int.class);
 * Object ta = intParser.convertToObject(src);
 * System.out.println(ta);
 * </code>
 * 
 * 
 * @see FormatUtil
 * @see DataParserManager
 */
public interface DataParser extends Formatter, Converter {

}
