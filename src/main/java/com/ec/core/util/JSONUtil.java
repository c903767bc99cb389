package com.ec.core.util;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class JSONUtil {
	
	public static String makeJsonNode(String key,String value){
		return new StringBuilder("\"").append(key).append("\":").append(value==null?"null":"\""+value+"\"").toString();
	}
	public static String makeJsonNode(String key, int value){
		return new StringBuilder("\"").append(key).append("\":").append("\"").append(value).append("\"").toString();
	}
	public static String makeJsonNode(String key, boolean value){
		return new StringBuilder("\"").append(key).append("\":").append("\"").append(value).append("\"").toString();
	}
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
		return new StringBuilder("{").append(sb.toString()).append("}").toString();
	}

}
