/*
 * Lets an entity be marked with its operator's name or id, and report the name.
 */
package com.ec.core.util;

import java.io.Serializable;

public interface UserMarkable {
	
	
	
	/**
	 * 标记实体所属的操作用户
	 * @param operatorName
	 */
	public void markOperator(String operatorName);
	
	public void markOperatorId(Serializable operatorId);

	/**
	 * 返回标记了的用户
	 */
	public String getOperatorName();
}
