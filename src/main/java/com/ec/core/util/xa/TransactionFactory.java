/*
 * Supplies a fresh Transaction; TransactionHelpper calls it once per execution.
 */
package com.ec.core.util.xa;

public interface TransactionFactory {
	
	Transaction createNewTransaction();

}
