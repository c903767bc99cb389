/*
 * Converts a key into message text; noConvert returns the key unchanged.
 */
package com.ec.core.util;

public interface MessageResource {

	public String convert(String key);

	public static final MessageResource noConvert = new MessageResource(){

		public String convert(String string) {
			return string;
		}};
}
