/*
 * Map entry that also exposes a raw map of extra properties.
 */
package com.ec.core.util;

import java.util.Map;

public interface Mappedable extends MapEntry{
    
    public Map getProperties();
}
