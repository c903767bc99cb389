/*
 * Scans an expression string byte by byte and separates operator characters from the rest. A
 * static map keys the characters '(', '/', '*', '+' and '-' to integer ranks, with '/' and '*'
 * sharing one rank and '+' and '-' another.
 */
package com.ec.core.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class Maths {
	Stack flags = new Stack();
	Stack values = new Stack();
	private static Map tokenMap = new LinkedHashMap();
	private static final byte SPACE=' ';
	static{
		tokenMap.put(Character.valueOf('('), Integer.valueOf(1));
		tokenMap.put(Character.valueOf('/'), Integer.valueOf(2));
		tokenMap.put(Character.valueOf('*'), Integer.valueOf(2));
		tokenMap.put(Character.valueOf('+'), Integer.valueOf(3));
		tokenMap.put(Character.valueOf('-'), Integer.valueOf(3));
		
	}
	public void process(String s){
		// Bytes come from the platform default charset.
		byte[] bs = s.getBytes();
		int i = 0;
		StringBuffer sb = new StringBuffer(25);
		while(i<bs.length){
			byte b= bs[i];
			if(!hasToken(b)){
				// append(byte) widens to int, so the digit '7' is appended as the number 55, not
				// as a character.
				sb.append(b);
			}
			i++;
		}
	}
	public boolean hasToken(byte b){
		// keys are Characters, so the byte is looked up as a char
		return tokenMap.containsKey(Character.valueOf((char)b));
	}
}
