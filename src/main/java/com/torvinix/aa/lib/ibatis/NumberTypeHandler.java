/*
 * iBATIS type handler that moves number strings between a dot-decimal database form and a
 * comma-decimal application form. Reads replace every '.' with ','. Writes do the reverse and send
 * an empty or null value as SQL null. No numeric parsing takes place.
 */
package com.torvinix.aa.lib.ibatis;

import com.ibatis.sqlmap.engine.type.TypeHandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NumberTypeHandler implements TypeHandler {
  
	private Log log = LogFactory.getLog(getClass());

  /**
   * Returns true for the same reference, including two nulls, or when o1.equals(o2).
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
   * Turns a value such as "1234.5" into "1234,5". The escaped pattern matches a literal dot, and a
   * null column stays null.
   */
  public Object getResult(ResultSet rs, String columnName) throws SQLException {
  	String num = rs.getString(columnName);
  	if (num != null) num = num.replaceAll("\\.",",");
  	return num;
  }

  public Object getResult(ResultSet rs, int i) throws SQLException {
  	String num = rs.getString(i);
  	if (num != null) num = num.replaceAll("\\.",",");
  	return num;
  }

  public Object getResult(CallableStatement callableStmt, int i) throws SQLException {
  	String num = callableStmt.getString(i);
  	if (num != null) num = num.replaceAll("\\.",",");
  	return num;
  }

  /**
   * Reverses getResult: "1,5" becomes "1.5". Every comma is replaced, not only the last one.
   */
  public void setParameter(PreparedStatement ps, int i, Object parameter, String jdbcType) throws SQLException {
      String num = (String) parameter;
      if (num == null) num = "";
      // In the replacement string the backslash escapes the dot, so a plain "." is inserted.
      num = num.replaceAll(",","\\.");
      log.debug("setting value: "+num);
      System.out.println("setting value: "+num);
      // After the null-to-empty step above, both null and "" reach this line as length 0 and are
      // bound as SQL null.
      ps.setString(i,num.length()==0?null:num);
  }

  /**
   * Logs the input at debug level and returns it unchanged.
   */
  public Object valueOf(String s) {
  	log.debug("DateTypeHandler valueOf "+s+"-");
  	return s;
  }
}
