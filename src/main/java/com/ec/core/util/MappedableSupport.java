/*
 * Static helpers for arrays of map entries: extracting their value codes, growing an array by one
 * item at either end, and creating immutable entries. The add methods never change the given
 * array; they return a new one of length plus one.
 */
package com.ec.core.util;

import java.util.Map;

public class MappedableSupport {
    private MappedableSupport(){}
    
    /**
     * 将MapEntry 对象数组抽取出Code代码.
     * @param mapEntries
     * @return
     */
    public static final String[] convertMappedable(MapEntry[] mapEntries){
        // A null array yields the shared empty array from ArrayUtil, while a null element inside
        // the array fails with NullPointerException on getValue.
        if(mapEntries==null){
            return ArrayUtil.EMPTY_STRING_ARRAY;
        }
        String[] codes = new String[mapEntries.length];
        for (int i = 0; i < mapEntries.length; i++) {
            codes[i] = mapEntries[i].getValue();
        }
        return codes;
    }
    
    public static final Mappedable[] addMappedableAtEnd(Mappedable[] mappedables,Mappedable additem){
        // For [a, b] plus c this returns [a, b, c]; a null input array throws
        // NullPointerException.
        Mappedable[] result = new Mappedable[mappedables.length+1];
        System.arraycopy(mappedables, 0, result, 0, mappedables.length);
        result[mappedables.length]= additem;
        return result;
    }
    
    public static final Mappedable[] addMappedableAtFirst(Mappedable[] mappedables,Mappedable additem){
        Mappedable[] result = new Mappedable[mappedables.length+1];
        // Copying to offset 1 leaves slot 0 free, so [a, b] plus c becomes [c, a, b].
        System.arraycopy(mappedables, 0, result, 1, mappedables.length);
        result[0]= additem;
        return result;
    }
    
    /**
     * Immutable holder whose fields are fixed at construction; the properties map is kept by
     * reference and may be null.
     */
    private static final class innerMappedableImp implements Mappedable{

        private final Map properties;
        private final String displayText;
        private final String value;
        /**
         * Takes the display text first and the value second, the reverse of the public factory's
         * argument order.
         */
        private innerMappedableImp(String ADisplayText,
                String aValue, Map properties) {
            displayText = ADisplayText;
            value = aValue;
            this.properties = properties;
        }
        public String getValue() {
            return value;
        }
        public String getDisplayText() {
            return displayText;
        }
        public Map getProperties() {
            return properties;
        }
    }
    
    public static final Mappedable getReadOnlyMappledable(String aValue,String aDisplayText,Map properties){
        // The factory swaps its arguments here to match the constructor's display-text-first
        // order.
        return new innerMappedableImp(aDisplayText,aValue,properties);
    }
    
    public static final Mappedable getReadOnlyMappledable(String aValue,String aDisplayText){
        return getReadOnlyMappledable(aValue, aDisplayText, null);
    }
}
