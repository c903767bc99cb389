/*
 * Checked exception, carrying only a message, that signals a data validation failure.
 */
package com.ec.core.util;

/**
 * 指示数据验证无效
 *
 */
public class ValidatorException extends Exception {

	private static final long serialVersionUID = 380347947714762067L;
	public ValidatorException(String message){
		super(message);
	}

}
