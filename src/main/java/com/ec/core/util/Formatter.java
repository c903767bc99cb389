/*
 * Contract for turning any object into a formatted string.
 */
package com.ec.core.util;

public interface Formatter{

    String format(Object target);
}
