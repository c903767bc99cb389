/*
 * Extends DataListResolver with a query that takes a condition string and an order string.
 */
package com.ec.core.util;

import java.util.List;

/**
 * 一个扩展了的数据列表处理接口
 */
public interface QueryableDataListResolver extends DataListResolver {
	List query(String conditionPtr,String order);
}
