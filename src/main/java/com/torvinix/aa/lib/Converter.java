/*
 * Copies values by bean property name from any object into a new instance of a target class, using
 * java.beans introspection on both classes.
 */
package com.torvinix.aa.lib;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

public class Converter {

	/**
	 * A new instance of targetClass holding those bean properties of object that targetClass can
	 * be given; so a subclass is cut down to exactly the target class.
	 */
	public static <T> T castWidthDeficit(Object object, Class<T> targetClass) throws Exception {
		if (object == null) return null;
		Map<String, PropertyDescriptor> source = new HashMap<String, PropertyDescriptor>();
		// Only readable source properties are kept, keyed by their name.
		for (PropertyDescriptor property : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors())
			if (property.getReadMethod() != null) source.put(property.getName(), property);

		// targetClass needs an accessible no-argument constructor.
		T result = targetClass.newInstance();
		for (PropertyDescriptor property : Introspector.getBeanInfo(targetClass).getPropertyDescriptors()) {
			PropertyDescriptor from = source.get(property.getName());
			// A property is copied only if the target can write it and the source has a getter of
			// the same name. So the read-only class property, and properties the target lacks such
			// as a subclass's extra field, are skipped. A type mismatch makes invoke throw.
			if (property.getWriteMethod() != null && from != null)
				property.getWriteMethod().invoke(result, from.getReadMethod().invoke(object));
		}
		return result;
	}
}
