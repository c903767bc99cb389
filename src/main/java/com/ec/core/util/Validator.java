/*
 * Checks one data object, throwing ValidatorException when it is invalid.
 */
package com.ec.core.util;

public interface Validator {
	
	/**
	 * 数据有效性验证器
	 */
	void validatorData(Object data) throws ValidatorException;

}
