package com.ec.core.util;

import java.io.Serializable;

/**
 * po标识接口,凡是继承该接口的po说明可以持久化到数据库.
 * 
 * example:Map[xxx]= null;
 *         xxx为key值,用户的操作针对xxx
 *         
 */
public interface PersistObject {
	
	/**
	 * 匿名键值.
	 * @return 标识对象的一个键,用户操作针对这个键进行.
	 */
    Serializable poIdentity();
}
