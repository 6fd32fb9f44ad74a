/*
 * Runtime-retained annotation that attaches a DataType plus length, value and occurrence bounds to
 * a declaration. Every numeric element defaults to -1.
 */
package com.torvinix.aa.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Type {
	DataType value() default DataType.TEXT;

	int length() default -1;
	int min() default -1;

	int minLength() default -1;
	int maxLength() default -1;

	float minValue() default -1;
	float maxValue() default -1;

	int minOccurs() default -1;
	int maxOccurs() default -1;
}
