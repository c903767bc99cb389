/*
 * Builds display text from a resource key: the MessageResource turns the key into a pattern, and
 * java.text.MessageFormat fills in its placeholders.
 */
package com.ec.core.util;

import java.text.MessageFormat;

public class MessageFormatter {

	private MessageResource resource;

	public MessageFormatter(MessageResource resource){
		this.resource = resource;
	}

	public String format(String resourceKey){
		// Returns the converted text as is, without MessageFormat, so quotes and braces stay
		// literal.
		return resource.convert(resourceKey);
	}

	public String format(String resourceKey,Object[] objs){
		// For a pattern "{0} of {1}" with arguments 3 and 5 the result is "3 of 5".
		return MessageFormat.format(resource.convert(resourceKey), objs);
	}

	public String format(String resourceKey,Object obj){
		// The fixed-arity overloads wrap their arguments into an array in order, so obj1 fills
		// {0}, obj2 fills {1}, and so on.
		return format(resourceKey, new Object[]{obj});
	}

	public String format(String resourceKey,Object obj1,Object obj2){
		return format(resourceKey, new Object[]{obj1,obj2});
	}

	public String format(String resourceKey,Object obj1,Object obj2,Object obj3){
		return format(resourceKey, new Object[]{obj1,obj2,obj3});
	}

	public String format(String resourceKey,Object obj1,Object obj2,Object obj3,Object obj4){
		return format(resourceKey, new Object[]{obj1,obj2,obj3,obj4});
	}

	public String format(String resourceKey,Object obj1,Object obj2,Object obj3,Object obj4,Object obj5){
		return format(resourceKey, new Object[]{obj1,obj2,obj3,obj4,obj5});
	}
}
