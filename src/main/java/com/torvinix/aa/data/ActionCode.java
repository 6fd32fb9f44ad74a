/*
 * Fixed string action codes; ArcBusinessObject.getActionCode derives insert, update or delete from
 * them.
 */
package com.torvinix.aa.data;

public class ActionCode {

	public final static String prepare = "5";
	public final static String insert = "10";
	public final static String update = "20";
	public final static String delete = "90";
	public final static String commit = "25";

}
