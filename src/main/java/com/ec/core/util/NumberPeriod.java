/*
 * Wraps a Range whose both ends are inclusive, delegating membership checks and toString to it.
 * Setters reassign the field to the Range returned by changeRightLimit or changeLeftLimit, again
 * inclusive, and getters return null for a side without a limit.
 */
package com.ec.core.util;

public class NumberPeriod {
	private Range range;
	
	public NumberPeriod(Number low,Number high) {
		super();
		range=Range.createNumberRange(low,high,true,true);
	}
	
	public Number getHigh() {
		return range.hasHighLimit() ? (Number) range.getHigh() : null;
	}
	
	public Number getLow() {
		return range.hasLowLimit() ? (Number)range.getLow() :null;
	}
	
	/**
	 * @param high The high to set.
	 */
	public void setHigh(Number high) {
		range=range.changeRightLimit(high,true);
	}
	
	/**
	 * @param low The low to set.
	 */
	public void setLow(Number low) {
		range=range.changeLeftLimit(low,true);
	}

	public boolean inPeriod(int inPeriodValue) {
		// The int is boxed through NumberUtils.valueOf, so the same Range.inRange check as
		// inRange(Number) decides.
		return range.inRange(NumberUtils.valueOf(inPeriodValue));
	}
	
	public boolean inRange(Number checkvalue){
		return range.inRange(checkvalue);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return range.toString();
	}
}
