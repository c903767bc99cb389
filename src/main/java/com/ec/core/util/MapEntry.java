/*
 * Pair of a stored value code and the text shown for it.
 */
package com.ec.core.util;

public interface MapEntry {

    public String getValue();
    public String getDisplayText();
}
