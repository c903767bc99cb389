/*
 * Static helpers for JNDI lookups: each call builds a fresh InitialContext and looks up the path
 * directly or, given a domain, first resolves that domain to a sub-context and looks up the path
 * inside it.
 */
package com.ec.core.util;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class JNDIHelper {
	
	private JNDIHelper(){}
	
	public static final Object  findObject(String jndiPathName) throws NamingException{
		Context context = getDefalutContext();
		return context.lookup(jndiPathName);
	}

	public static final Context getDefalutContext() throws NamingException {
		return new InitialContext();
	}
	
	public static final Object  findObject(String jndiPathName,String domainName) throws NamingException{
		Context context = getContext(domainName);
		return context.lookup(jndiPathName);
	}

	/**
	 * The object bound at domainName must itself be a Context, or the cast throws
	 * ClassCastException.
	 */
	public static final Context getContext(String domainName) throws NamingException {
		return (Context) getDefalutContext().lookup(domainName);
	}
}
