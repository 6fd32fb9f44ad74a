/*
 * Checks ArrayUtil, ListUtil and UrlUtil on null, duplicate and empty input.
 */
package com.torvinix.aa.lib.util;

import static org.junit.Assert.*;

import com.torvinix.aa.lib.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilTest {

	@Test
	public void arraysBecomeListsAndMaps() {
		// Null stays null, and the list returned for an array accepts add.
		assertNull(ArrayUtil.toList(null));
		List<String> list = ArrayUtil.toList(new String[] { "a", "b" });
		list.add("c");
		assertEquals(Arrays.asList("a", "b", "c"), list);

		assertTrue(ArrayUtil.toMap(null).isEmpty());
		// toMap gives an empty map for null, and for a repeated key the later entry wins, so k
		// maps to 2.
		Map<String, String> map = ArrayUtil.toMap(new Entry[] { new Entry("k", "1"), new Entry("k", "2"), new Entry("j", "3") });
		assertEquals("2", map.get("k"));
		assertEquals(2, map.size());
	}

	@Test
	public void mergedArraysHoldEachElementOnce() {
		String[] a = { "a", "b" };
		// Order is kept and duplicates are dropped, including repeats within the second array;
		// when nothing new is added, or one side is null, the other array itself comes back.
		assertArrayEquals(new String[] { "a", "b", "c" }, ArrayUtil.getUniqueMerged(a, new String[] { "b", "c", "c" }));
		assertSame(a, ArrayUtil.getUniqueMerged(a, new String[] { "a" }));
		assertSame(a, ArrayUtil.getUniqueMerged(null, a));
		assertSame(a, ArrayUtil.getUniqueMerged(a, null));
	}

	@Test
	public void addAllUniqueAddsOnlyWhatIsMissing() {
		List<String> target = new ArrayList<String>(Arrays.asList("a"));
		// Items already in the target are skipped, and a null array adds nothing.
		ListUtil.addAllUnique(target, Arrays.asList("a", "b"));
		ListUtil.addAllUnique(target, new String[] { "b", "c" });
		ListUtil.addAllUnique(target, (String[]) null);
		assertEquals(Arrays.asList("a", "b", "c"), target);
	}

	@Test
	public void parametersAreAppendedToUrls() {
		// The first parameter is joined with ?, later ones with &, and an empty value leaves the
		// URL unchanged.
		assertEquals("http://h/p?id=1", UrlUtil.getExtendedByParameter("http://h/p", "id", "1"));
		assertEquals("http://h/p?id=1&x=2", UrlUtil.getExtendedByParameter("http://h/p?id=1", "x", "2"));
		assertEquals("http://h/p", UrlUtil.getExtendedByParameter("http://h/p", "id", ""));
	}
}
