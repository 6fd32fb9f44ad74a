/*
 * Stores values through DateTypeHandler and NumberTypeHandler into a one-row H2 table and reads
 * them back through the same handler, so each test covers both binding and reading. A fresh
 * in-memory database is opened before each test and closed after it. One test drives
 * DateTypeHandler from many threads against a recording PreparedStatement to show that concurrent
 * bindings do not mix.
 */
package com.torvinix.aa.lib.ibatis;

import static org.junit.Assert.*;

import com.ibatis.sqlmap.engine.type.TypeHandler;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The handlers bind and read values on an in-memory H2 database.
 */
public class TypeHandlerTest {

	Connection connection;

	@Before
	public void open() throws Exception {
		// An unnamed mem URL gives a private database that disappears on close, so the table is
		// created anew for each test.
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		connection.createStatement().execute("create table wert (datum timestamp, betrag numeric(10,1))");
	}

	@After
	public void close() throws Exception {
		connection.close();
	}

	/** Stores value through the handler into column, and reads it back through the handler. */
	Object roundTrip(TypeHandler handler, String column, String value) throws Exception {
		// Emptying the table first keeps exactly one row, so rs.next lands on the value just
		// inserted; the column name is spliced into the SQL and must be one of the table's two
		// columns.
		connection.createStatement().execute("delete from wert");
		PreparedStatement insert = connection.prepareStatement("insert into wert (" + column + ") values (?)");
		// The last argument, the JDBC type, is passed as null.
		handler.setParameter(insert, 1, value, null);
		insert.executeUpdate();
		ResultSet rs = connection.createStatement().executeQuery("select " + column + " from wert");
		rs.next();
		return handler.getResult(rs, column);
	}

	@Test
	public void datesAreBoundAsTimestampsAndReadAsText() throws Exception {
		DateTypeHandler handler = new DateTypeHandler();
		assertEquals("2024-12-24 00:00:00", roundTrip(handler, "datum", "24.12.2024"));
		// A day.month.year date becomes a midnight timestamp. Milliseconds are read back without
		// trailing zeros, so .250 returns as .25. Empty and null both store SQL null.
		assertEquals("2024-12-24 13:45:10.25", roundTrip(handler, "datum", "2024-12-24 13:45:10.250"));
		assertNull(roundTrip(handler, "datum", ""));
		assertNull(roundTrip(handler, "datum", null));
	}

	@Test
	public void threadsBindingAtOnceBindTheirOwnDates() throws Exception {
		DateTypeHandler handler = new DateTypeHandler();
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<Boolean>> same = new ArrayList<Future<Boolean>>();
		// 1000 tasks on 8 threads cover days 01 to 28 through 1 + i % 28; a formatter whose state
		// leaked between threads would bind another task's day and fail the comparison.
		for (int i = 0; i < 1000; i++) {
			final String day = String.format("%02d", 1 + i % 28);
			same.add(pool.submit(() -> {
				String[] bound = new String[1];
				PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PreparedStatement.class },
						(proxy, method, args) -> bound[0] = (String) args[1]);
				handler.setParameter(ps, 1, day + ".03.2021", null);
				return bound[0].equals("2021-03-" + day + " 00:00:00.000");
			}));
		}
		for (Future<Boolean> result : same) assertTrue(result.get());
		pool.shutdown();
	}

	@Test
	public void numbersWithACommaAreBoundWithADot() throws Exception {
		NumberTypeHandler handler = new NumberTypeHandler();
		// The comma becomes a dot for binding, so the numeric column holds 1234.5; reading through
		// the handler gives the comma back, and an empty string stores null.
		assertEquals("1234,5", roundTrip(handler, "betrag", "1234,5"));
		ResultSet rs = connection.createStatement().executeQuery("select betrag from wert");
		rs.next();
		assertEquals(1234.5, rs.getDouble(1), 0);
		assertNull(roundTrip(handler, "betrag", ""));
	}
}
