/*
 * Unit of work: begin starts it; commit or rollback ends it.
 */
package com.ec.core.util.xa;

public interface Transaction {
	
	/**
	 * 启动一个事务
	 * 
	 */
	void begin();
	/**
	 * 提交事务
	 */
	void commit();
	/**
	 * 撤销事务
	 */
	void rollback();

}
