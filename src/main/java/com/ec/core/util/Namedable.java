/*
 * Item with a name, which NameDictionary.put uses as its main key.
 */
package com.ec.core.util;

public interface Namedable {

	public String getName();

}
