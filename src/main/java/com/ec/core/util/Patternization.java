package com.ec.core.util;

/**
 * 正则表达式接口,定义两个最常用方法获取pattern本身,已经它的最大,小长度限制
 */
public interface Patternization {
	
	/**
	 * @return 正则表达式
	 */
	String getPattern();
	
	/**
	 * @return 最大长度
	 */
	int maxLength();
	
	/**
	 * @return isFixLength
	 */
	boolean isFixLength();
	
	/**
	 * @return 最小长度.
	 */
	int minLength();
}
