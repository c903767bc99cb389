/*
 * Checked exception that carries a message together with the exception that caused it.
 */
package com.ec.core.util;

public class InstanceInitialException extends Exception {
	private static final long serialVersionUID = 2141218243016591497L;

	public InstanceInitialException(String string, Exception e) {
		super(string,e);
	}

}
