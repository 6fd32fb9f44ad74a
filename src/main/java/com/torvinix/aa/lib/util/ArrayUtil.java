/*
 * Turns arrays into lists or maps and merges two arrays, adding only those second-array elements
 * that List.contains, by equals, does not find already present.
 */
package com.torvinix.aa.lib.util;

import com.torvinix.aa.lib.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrayUtil {
	
	public static <T>List<T> toList(T[] array) {
		// A null array gives null here, whereas toMap returns an empty map.
		if (array == null) return null;
		List<T> result = new ArrayList<T>();
		for (T b : array) result.add(b);
		return result;
	}
	
	public static Map<String,String> toMap(Entry[] array) {
		Map<String,String> result = new HashMap<String,String>();
		if (array == null) return result;
		for (Entry entry : array) {
			// For a repeated key the later entry's value wins.
			result.put(entry.getKey(), entry.getValue());
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static <T>T[] getUniqueMerged(T[] classesA, T[] classesB) {
		// A null side returns the other array itself, duplicates included.
		if (classesA == null) return classesB;
		if (classesB == null) return classesA;
		List<T> result = ArrayUtil.toList(classesA);
		for (T b : classesB) {
			if (!result.contains(b)) result.add(b);
		}
		// toArray fills and returns classesA itself when nothing was added, otherwise a new array
		// of its runtime type.
		return result.toArray(classesA);
	}
}
