package com.ec.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Properties的工具方法.
 */
public final class PropertiesUtil {

	private PropertiesUtil() {
	}

	/**
	 * 读取properties文件作为一个Properties对象.
	 * @param classLoader
	 * @param propertiesResourceFilename
	 * @return 资源不存在时返回null
	 * @throws RuntimeException
	 */
	public static final Properties getProperties(ClassLoader classLoader,
			String propertiesResourceFilename) {
		Properties result = new Properties();
		InputStream stream = classLoader.getResourceAsStream(propertiesResourceFilename);
		if (stream == null) {
			return null;
		}//如果资源为空,退出
		try {
			result.load(stream);
		} 
		catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
		return result;
	}//End of getProperties方法

	/**
	 * input start with prfstr key and value ,then remove prfstr to assign new properties
	 * @param preFix
	 * @param properties
	 * @return
	 */
	public static Properties getProperties(String preFix, Properties properties) {
		Properties result = new Properties();
		Enumeration enu = properties.propertyNames();
		while (enu.hasMoreElements()) {//遍历参数properties
			String key = (String) enu.nextElement();
			String p=preFix; //过滤器
			if (key.startsWith(p)) {//as db0.conn.where key start with 'db0.conn'
				//清除过滤器.过滤得到的数据作为新Properties的K,V值.
				result.setProperty(key.substring(p.length()), properties
						.getProperty(key)); 
			}//end of if
		}//end of while
		return result;
	}//end of getProperties

	/**
	 * 如果properties文件存在这个属性且其值为true,返回true,否则返回false
	 * @param property
	 * @param properties
	 * @return
	 *
	 */
	public static boolean getBoolean(String property, Properties properties) {
		String value = properties.getProperty(property);//比如ds.batching.interleave=true
		//属性不存在或者值不为true时返回false
		if (value == null || !BooleanUtil.stringToBoolean(value)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 读取property的true/false值,不存在时返回defaultValue
	 * @param property
	 * @param properties
	 * @param defaultValue
	 * @return
	 *
	 */
	public static boolean getBoolean(String property, Properties properties,
			boolean defaultValue) {
		String value = properties.getProperty(property);

		return value == null ? defaultValue : 
			BooleanUtil.stringToBoolean(value);
	}

	public static int getInt(String property, Properties properties, int defaultValue) {
		String propValue = properties.getProperty(property);
		return propValue == null ? defaultValue : Integer.parseInt(propValue);
	}

	public static long getlong(String property, Properties properties, long defaultValue) {
		String propValue = properties.getProperty(property);
		return (propValue == null) || ("".equals(propValue)) ?
				defaultValue : Long.parseLong(propValue);
	}
	
	
	public static String getString(String property, Properties properties, String defaultValue) {
		String propValue = properties.getProperty(property);
		return propValue == null ? defaultValue : propValue;
	}

	public static Integer getInteger(String property, Properties properties) {
		String propValue = properties.getProperty(property);
		return propValue == null ? null : Integer.valueOf(propValue);
	}

	/**
	 * 例如"c,d,e"
		delim　=　“，”
		下面返回的是String array 有三个值{"c","d","e"}
	 * @param propertyName
	 * @param delim
	 * @param properties
	 * @return
	 */
	public static final String[] getStringArray(String propertyName, 
			String delim, Properties properties) {
		return toStringArray( properties.getProperty(propertyName), delim);
	}

	private static final String[] toStringArray(String propValue, String delim) {
		if (propValue != null) {
			return ArrayUtil.split(propValue, delim);
		} else {
			return ArrayUtil.EMPTY_STRING_ARRAY;
		}
	}

	/**
	 * 获取properties的日期Value
	 * @param key
	 * @param properties
	 * @param formater IDateFormatter接口的一个实现对象
	 * @return 如果key value 是有效日期内容,那么返回java.util.Date
	 * @throws DateParserException
	 */
	public static Date getDate(String key, Properties properties, IDateFormatter formater) 
		throws DateParserException {
		String v=getString(key,properties,null);
		if(v!=null&&v.length()>0){
			return formater.parse(v);
		}
		return null;
	}
	/**
	 * 获取配置文件的BigDecimal
	 * @param key
	 * @param properties
	 * @param defaultValue 默认值
	 * @return BigDecimal
	 */
	public static final BigDecimal getBigDecimal(String key,Properties properties,BigDecimal defaultValue){
		String v=getString(key,properties,null);
		if(v!=null&&v.length()>0){
			return new BigDecimal(v);
		}
		return defaultValue;
	}

	static final void putString(String key, Properties properties, String value) {
		properties.setProperty(key, value);
	}

	public static final void setRange(String key,Properties properties,Range range){
		properties.setProperty(key,range.toString());
	}

	public static final Range getRange(String key,Properties properties){
		String r=properties.getProperty(key);
		return Range.createRange(r);
	}
	
}//End of PropertiseUtil类
