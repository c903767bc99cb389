/*
 * Unchecked exception with no state of its own, so methods can throw it without declaring it.
 */
package com.ec.core.util;

/**
 *      新建 CallUnfinishedFunctionException，当调用了未实现的方法时抛出此异常。
 */
public class CallUnfinishedFunctionException extends RuntimeException {

	private static final long serialVersionUID = 4183784000303959862L;

}
