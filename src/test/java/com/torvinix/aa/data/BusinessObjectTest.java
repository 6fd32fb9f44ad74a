/*
 * Checks BobjStandard's derived state: isNew from the id, the action code from the flags, the
 * internal code check, and SobjStandard's paging defaults.
 */
package com.torvinix.aa.data;

import static org.junit.Assert.*;

import org.junit.Test;

public class BusinessObjectTest {

	@Test
	public void anObjectIsNewUntilItHasAnId() {
		BobjStandard bobj = new BobjStandard("anna", "s");
		// Both null and empty ids count as new; only a non-empty id such as "7" makes the object
		// stored.
		assertTrue(bobj.isNew());
		bobj.setId("");
		assertTrue(bobj.isNew());
		bobj.setId(null);
		assertTrue(bobj.isNew());
		bobj.setId("7");
		assertFalse(bobj.isNew());
	}

	@Test
	public void theActionCodeFollowsTheFlagsUnlessAnotherCodeIsSet() {
		BobjStandard bobj = new BobjStandard();
		assertEquals(ActionCode.insert, bobj.getActionCode());
		bobj.setIsDeleted("1");
		assertEquals(ActionCode.delete, bobj.getActionCode());
		bobj.setIsDeleted("0");
		bobj.setId("7");
		assertEquals(ActionCode.update, bobj.getActionCode());

		// A set delete code is not taken while the object has an id and is not deleted, whereas
		// prepare replaces the derived code.
		bobj.setActionCode(ActionCode.delete);
		assertEquals(ActionCode.update, bobj.getActionCode());
		bobj.setActionCode(ActionCode.prepare);
		assertEquals(ActionCode.prepare, bobj.getActionCode());
	}

	@Test
	public void onlyTheInternalCodePassesTheCheck() {
		BobjStandard bobj = new BobjStandard();
		assertTrue(bobj.checkInternalCode());
		// A fresh object's default sid passes; any other value, and null, fail.
		assertTrue(new BobjMessage("anna").checkInternalCode());
		bobj.setSid("anders");
		assertFalse(bobj.checkInternalCode());
		bobj.setSid(null);
		assertFalse(bobj.checkInternalCode());
	}

	@Test
	public void searchObjectsPageTenRowsFromPageOne() {
		// An anonymous subclass is enough to get the defaults, all held as strings: page 1, 10
		// rows, at most 5000000, and no total yet.
		SobjStandard sobj = new SobjStandard("anna") {
			private static final long serialVersionUID = 1L;
		};
		assertEquals("1", sobj.getCurrentPage());
		assertEquals("10", sobj.getRowsPerPage());
		assertEquals("5000000", sobj.getRowsMax());
		assertNull(sobj.getRowsTotal());
		assertTrue(sobj.checkInternalCode());
	}
}
