/*
 * Appends elements from a list or array to a target list, skipping those the target already holds
 * by equals; a null target or source changes nothing.
 */
package com.torvinix.aa.lib.util;

import java.util.List;

public class ListUtil {
	
	public static <T>void addAllUnique(List<T> target, List<T> source) {
		if (target == null || source == null) return;
		for (T entry : source) {
			// Repeats inside source are added once, since each is checked against the growing
			// target.
			if (!target.contains(entry)) target.add(entry); 
		}
	}
	
	public static <T>void addAllUnique(List<T> target, T[] source) {
		if (target == null || source == null) return;
		for (T entry : source) {
			if (!target.contains(entry)) target.add(entry);
		}
	}
	
}
