/*
 * Unchecked exception reporting a failed setter call; getInstance composes the message from the
 * bean's runtime class name, the setter name and the cause text.
 */
package com.ec.core.util;

public class SetterInvokeFail extends RuntimeException {

	private static final long serialVersionUID = -545111464020133758L;

	public SetterInvokeFail(String message, Throwable cause) {
		super(message, cause);

	}

	public SetterInvokeFail(String message) {
		super(message);

	}

	public SetterInvokeFail(Throwable cause) {
		super(cause);

	}
	
	/**
	 * Requires a non-null bean, whose getClass is read.
	 */
	public static SetterInvokeFail getInstance(Object bean,String setName,String message){
		message = "Invoke Object "+bean.getClass().getName()
		+" with Method "+setName+" Fail,Cause :"+message;
		return new SetterInvokeFail(message);
		
	}

}
