package com.ec.core.util;

import java.text.ParseException;

public interface Converter {

	/**
	 * convert String To Object
	 * 
	 * @param value
	 *            Source String
	 * @return Object After Convert
	 * @throws ParseException
	 *             format Error
	 */
	Object convertToObject(String value) throws ParseException;
}
