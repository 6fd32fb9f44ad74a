package com.torvinix.aa.lib.ibatis;

import static org.junit.Assert.*;

import com.ibatis.sqlmap.engine.type.TypeHandler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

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
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		connection.createStatement().execute("create table wert (datum timestamp, betrag numeric(10,1))");
	}

	@After
	public void close() throws Exception {
		connection.close();
	}

	/** Stores value through the handler into column, and reads it back through the handler. */
	Object roundTrip(TypeHandler handler, String column, String value) throws Exception {
		connection.createStatement().execute("delete from wert");
		PreparedStatement insert = connection.prepareStatement("insert into wert (" + column + ") values (?)");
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
		assertEquals("2024-12-24 13:45:10.25", roundTrip(handler, "datum", "2024-12-24 13:45:10.250"));
		assertNull(roundTrip(handler, "datum", ""));
		assertNull(roundTrip(handler, "datum", null));
	}

	@Test
	public void numbersWithACommaAreBoundWithADot() throws Exception {
		NumberTypeHandler handler = new NumberTypeHandler();
		assertEquals("1234,5", roundTrip(handler, "betrag", "1234,5"));
		ResultSet rs = connection.createStatement().executeQuery("select betrag from wert");
		rs.next();
		assertEquals(1234.5, rs.getDouble(1), 0);
		assertNull(roundTrip(handler, "betrag", ""));
	}
}
