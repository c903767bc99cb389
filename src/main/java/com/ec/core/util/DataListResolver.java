package com.ec.core.util;

import java.util.List;

/**
 * reslover for a Data List
 */
public interface DataListResolver {

	/**
	 * get all data from resource
	 * 
	 * @return data list<br>
	 *         the object in the List should be a pair like:<br>
	 *         <code> List[0] is a code ,List[1] is a text </code>
	 */
	List getAll();

	/**
	 * get data item(text) by code
	 * 
	 * @param key
	 *            code
	 * @return item
	 */
	Object getItem(Object key);
}
