/*
 * Runs work through a helper that wraps it in a transaction from a factory, and records each call
 * in a shared log. On success the log must read begin, run, commit. On failure it must read begin,
 * rollback, and the same exception must be rethrown.
 */
package com.ec.core.util.xa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TransactionHelpperTest {

	/**
	 * JUnit makes a new test instance for each method, so each test starts with an empty log.
	 */
	private final StringBuffer log = new StringBuffer();

	private final TransactionFactory factory = new TransactionFactory() {
		public Transaction createNewTransaction() {
			return new Transaction() {
				public void begin() {
					log.append("begin ");
				}

				public void commit() {
					log.append("commit");
				}

				public void rollback() {
					log.append("rollback");
				}
			};
		}
	};

	@Test
	public void runsInsideTransaction() {
		TransactionHelpper.executeAtTransaction(factory, new Runnable() {
			public void run() {
				log.append("run ");
			}
		});
		assertEquals("begin run commit", log.toString());
	}

	@Test
	public void rollsBackAndRethrows() {
		// Keeping the exact instance lets the test check that it is rethrown, not wrapped.
		final IllegalStateException failure = new IllegalStateException();
		try {
			TransactionHelpper.getTransactionRunner(factory, new Runnable() {
				public void run() {
					throw failure;
				}
			}).run();
			fail();
		} catch (IllegalStateException e) {
			assertSame(failure, e);
		}
		// No commit is logged once the work has thrown.
		assertEquals("begin rollback", log.toString());
	}
}
