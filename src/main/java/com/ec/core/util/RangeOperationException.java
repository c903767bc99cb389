/*
 * Unchecked exception Range throws for invalid bounds, mismatched or disjoint ranges and bad text.
 */
package com.ec.core.util;

/**
 * 范围运算异常
 */
public class RangeOperationException extends RuntimeException {

	private static final long serialVersionUID = -6845683188957261477L;

    public RangeOperationException(String message){
        super(message);
    }
}
