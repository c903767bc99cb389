/*
 * Filters a collection down to the strings that fully match a regular expression, keeping
 * iteration order.
 */
package com.ec.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class CollectionUtil {

	/**
	 * 在一个collection中，根据一定的正则表达式匹配方式获得符合的key
	 * 
	 * @param stringCollection
	 *            collection
	 * @param regMatch
	 *            正则表达式
	 * 
	 * @return List 返回符合的key集合
	 */
	public static List search(Collection stringCollection, String regMatch) {
		// Starts at 75% of the input size (100 keys gives capacity 75); the list grows if more
		// keys match.
		List keyNameList = new ArrayList((int) (stringCollection.size() * 0.75));
		Pattern pattern = Pattern.compile(regMatch);
		Iterator iter = stringCollection.iterator();
		while (iter.hasNext()) {
			// A non-String element fails this cast with ClassCastException.
			String key = (String) iter.next();
			// Null keys are skipped, and matches() needs the whole key to match, not just a
			// substring.
			if (key != null && pattern.matcher(key).matches()) {
				keyNameList.add(key);
			}
		}
		return keyNameList;
	}
}
