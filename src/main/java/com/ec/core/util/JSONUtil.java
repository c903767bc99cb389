/*
 * Builds JSON text by string concatenation: single "key":value pairs for strings, ints and
 * booleans, and a flat object from a bean's properties. Keys and values go between quotes
 * verbatim.
 */
package com.ec.core.util;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class JSONUtil {
	
	public static String makeJsonNode(String key,String value){
		return "\"" + key + "\":" + (value==null?"null":"\""+value+"\"");
	}
	/**
	 * The int is written quoted, so 5 becomes "n":"5", not a JSON number; the boolean overload
	 * does the same.
	 */
	public static String makeJsonNode(String key, int value){
		return "\"" + key + "\":\"" + value + "\"";
	}
	public static String makeJsonNode(String key, boolean value){
		return "\"" + key + "\":\"" + value + "\"";
	}
	/**
	 * Dispatches on the runtime type; null goes to the String overload and becomes bare null, and
	 * any other type throws RuntimeException.
	 */
	public static String makeJsonNode(String key, Object value){
		if(value instanceof Integer){
			return makeJsonNode(key,((Integer)value).intValue());
		}else if(value==null || value instanceof String){
			return makeJsonNode(key,(String)value);
		}else if(value instanceof Boolean){
			return makeJsonNode(key,((Boolean)value).booleanValue());
		}else{
			throw new RuntimeException("no supper "+value.getClass().getName());
		}
	}
	
	public static String makeJsonfromBean(String name,Object bean) throws Exception{
		// BeanUtils.describe maps each readable property to a String and adds a class entry, which
		// is skipped below; i counts pairs written so commas fall only between them.
		Map<String,Object> map = BeanUtils.describe(bean);
		StringBuffer sb = new StringBuffer();
		int i = 0;
	    for (String key : map.keySet()) {
		       if(key.equals("class")){
		    	   continue;
		       }
		       if(i>0){
		          sb.append(",");
		       }
		       i++;
		       sb.append(makeJsonNode(key,map.get(key)));
	    }
		return "{" + sb + "}";
	}

}
