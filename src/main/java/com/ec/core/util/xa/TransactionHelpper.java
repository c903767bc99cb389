/*
 * Runs a task in a factory-made transaction, committing after normal return and rolling back on
 * any throwable before rethrowing.
 */
package com.ec.core.util.xa;

public class TransactionHelpper {
	
	/**
	 * Each run of the returned Runnable creates a new transaction.
	 */
	public static Runnable getTransactionRunner(final TransactionFactory tf,
			final Runnable innerRunnable) {

		return new Runnable() {

			public void run() {

				TransactionHelpper.executeAtTransaction(tf, innerRunnable);
			}
		};
	}

	public static final void executeAtTransaction(TransactionFactory tf,
			Runnable innerRunnable) {
		Transaction transaction = tf.createNewTransaction();
		try {
			transaction.begin();
			innerRunnable.run();
			transaction.commit();
		} catch (RuntimeException exception) {
			transaction.rollback();
			throw exception;
		} catch (Exception exception) {

			transaction.rollback();
			throw new RuntimeException(exception);
		} catch (Error error) {
			transaction.rollback();
			throw error;
		} catch (Throwable throwable) {
			transaction.rollback();
			throw new RuntimeException(throwable);
		}
	}

}
