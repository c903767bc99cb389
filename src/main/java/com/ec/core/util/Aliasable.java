/*
 * Exposes an array of alternative names for an object.
 */
package com.ec.core.util;

public interface Aliasable {

	public String[] getAliases();

}
