package com.ec.core.util;

import java.util.Date;

public interface IDateFormatter {

	public String getPattern();
	/**
	 * 对指定的日期型字符串进行解析按照当前日期格式
	 * @param s 会被解析的日期字符串
	 */
	public Date parse(String s) throws DateParserException;
	
	/**
	 * 对日期型数据转换成字符串
	 * @param date 会被转换为字符串的日期，如果date为null则返回null
	 * @return 转换后的日期字符串,如果date为null返回null
	 */
	public String format(Date date);
	
	/**
	 * 返回当前日期格式控制模板字符串
	 */
	public String toString();

}
