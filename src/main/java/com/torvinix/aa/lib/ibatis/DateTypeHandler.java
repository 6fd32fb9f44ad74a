/*
 * iBATIS type handler that passes values through as strings. On write it normalises a date to the
 * database timestamp pattern: short input is read as dd.MM.yyyy, and longer input is re-parsed and
 * re-formatted as yyyy-MM-dd HH:mm:ss.SSS. Reads return the raw column string unchanged. Empty or
 * null input is sent as SQL null.
 */
package com.torvinix.aa.lib.ibatis;

import com.ibatis.sqlmap.engine.type.TypeHandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateTypeHandler implements TypeHandler {
  
	private Log log = LogFactory.getLog(getClass());

	/**
	 * The two formatter instances are shared by every call on this handler, and setParameter is
	 * synchronized so that only one thread uses them at a time.
	 */
	SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy");
  
  /**
   * Returns true when both arguments are the same reference, which includes both being null, or
   * when o1.equals(o2).
   */
  public boolean equals(Object o1, String o2) {
  	if (o1 == o2)
  		return true;
  	else if (o1 != null && o1.equals(o2))
  		return true;
  	else
  		return false;
  }

  /**
   * All three getResult variants return the database string as is, with no reformatting to
   * dd.MM.yyyy.
   */
  public Object getResult(ResultSet rs, String columnName) throws SQLException {
  	return rs.getString(columnName);
  }

  public Object getResult(ResultSet rs, int i) throws SQLException {
  	return rs.getString(i);
  }

  public Object getResult(CallableStatement callableStmt, int i) throws SQLException {
  	return callableStmt.getString(i);
  }

  public synchronized void setParameter(PreparedStatement ps, int i, Object parameter, String jdbcType) throws SQLException {
      String date = (String) parameter;
      // A null parameter is treated like the empty string, so it skips parsing and ends up as SQL
      // null.
      if (date == null) date = "";
      // short values are taken as dd.MM.yyyy, longer ones as database timestamps
      if (date.length() > 0) 
          if (date.length() < 11) {
          	// A value of up to 10 characters, such as a ten-character dd.MM.yyyy date, becomes
          	// yyyy-MM-dd 00:00:00.000. On a ParseException the error is logged and the original
          	// text is kept and sent as it is.
          	try { date = dbFormat.format(myFormat.parse(date));}
          	catch (ParseException pe) { log.error(pe); }
          }
          else
           	try { date = dbFormat.format(dbFormat.parse(date));}
           	catch (ParseException pe) { log.error(pe); }
      System.out.println("setting value: "+date);
      // A string of length 0 is written as SQL null. Any other string, parsed or not, is bound
      // with setString.
      ps.setString(i,date.length()==0?null:date);
  }

  /**
   * Returns the input unchanged after printing it.
   */
  public Object valueOf(String s) {
  	System.out.println("DateTypeHandler valueOf "+s+"-");
  	return s;
  }
}
