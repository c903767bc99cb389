/*
 * Converts one string to another; defaultFormater returns its input unchanged.
 */
package com.ec.core.util;

public interface TextFormater {
	
	public final TextFormater defaultFormater=new TextFormater(){

		public String format(String string) {
			
			return string;
		}
		
	};
	
	String format(String string);

}
