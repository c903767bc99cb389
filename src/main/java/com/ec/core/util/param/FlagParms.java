/*
 * Callback that gives FlagAnalyze a value for a flag type and its enclosed name.
 */
package com.ec.core.util.param;

public interface FlagParms {
	
	Object getParams(String type,String name);
	
}
