/*
 * Abstract base that adds string-valued settings with defaults, such as rowsMax, rowsPerPage,
 * currentPage and extended, to BobjStandard. It only stores these values and does no parsing or
 * arithmetic on them. Both constructors leave sid equal to internalCode.
 */
package com.torvinix.aa.data;

public abstract class SobjStandard extends BobjStandard {

	private static final long serialVersionUID = 1L;

	/**
	 * These defaults are plain strings. Callers that need numbers must parse them, for example
	 * "10" for rowsPerPage.
	 */
	String rowsMax = "5000000";
	
	String rowsPerPage = "10";
	
	String currentPage = "1";
	
	String rowsTotal;
	
	String resultSetId;
	
	String use_ResultSet;

	String extended = "0";

	String sortCode;
	
	/**
	 * Re-sets sid to internalCode, so checkInternalCode is true after
	 * construction.
	 */
	public SobjStandard() {
		super();
		this.sid = internalCode;
	}
	
	/**
	 * This works like the no-argument constructor, and also records the user.
	 */
	public SobjStandard(String user) {
		super();
		this.sid = internalCode;
		this.user = user;
	}
	
	public String getRowsMax() {
		return rowsMax;
	}
	public void setRowsMax(String rowsMax) {
		this.rowsMax = rowsMax;
	}
	public String getRowsPerPage() {
		return rowsPerPage;
	}
	public void setRowsPerPage(String rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}
	public String getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
	public String getRowsTotal() {
		return rowsTotal;
	}
	public void setRowsTotal(String rowsTotal) {
		this.rowsTotal = rowsTotal;
	}
	public String getResultSetId() {
		return resultSetId;
	}
	public void setResultSetId(String resultSetId) {
		this.resultSetId = resultSetId;
	}
	public String getUse_ResultSet() {
		return use_ResultSet;
	}
	public void setUse_ResultSet(String useResultSet) {
		use_ResultSet = useResultSet;
	}

	public String getExtended() {
		return extended;
	}

	public void setExtended(String extended) {
		this.extended = extended;
	}

	public String getSortCode() {
		return sortCode;
	}

	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}
	
	
}
