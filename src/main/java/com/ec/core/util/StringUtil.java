/*
 * Thin string helpers over commons-lang3, including ${name} placeholder substitution from a
 * Properties map.
 */
package com.ec.core.util;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.StrSubstitutor;

/**
 * 字符串工具方法,交给commons-lang3处理
 */
public final class StringUtil {

	private StringUtil() {
	}

	public static boolean isNotBlank(String s) {
		return StringUtils.isNotBlank(s);
	}

	/**
	 * 把value中的${name}替换成vars中name的值,vars中没有的name保持原样
	 */
	public static String replaceEnvVar(Properties vars, String value) {
		// A null value returns null.
		return StrSubstitutor.replace(value, vars);
	}

	/**
	 * 左边len个字符,len为负数时返回""
	 */
	public static String left(String s, int len) {
		return StringUtils.left(s, len);
	}

	/**
	 * Takes the rightmost len characters: null input gives null, a negative len gives "", and a
	 * len past the end returns the whole string.
	 */
	public static String right(String s, int len) {
		return StringUtils.right(s, len);
	}

	/**
	 * searchChars中任一字符在s中第一次出现的位置,没有返回-1
	 */
	public static int indexOfAny(String s, String searchChars) {
		// A null or empty s or searchChars returns -1.
		return StringUtils.indexOfAny(s, searchChars);
	}
}
