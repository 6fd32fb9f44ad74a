/*
 * Serializable base for the business objects. It holds an id, user and session data, string flags
 * and an optional explicit action code. isNew and getActionCode together decide whether an object
 * counts as an insert, update or delete. An explicit code set through setActionCode takes priority
 * over that derived result.
 */
package com.torvinix.aa.data;

import com.torvinix.aa.lib.Validator;
import com.torvinix.aa.object.error.ValidationError;

import java.io.Serializable;

public abstract class ArcBusinessObject implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The default "0" makes a freshly built object count as new in isNew.
	 */
	String id = "0";
	String user;	
	String sessionId;
	String orgUser;
	String orgXPts;
	/**
	 * The flags hold "0" or "1" as strings. Only isDeleted is read here, by getActionCode.
	 */
	String isDeleted = "0";
	String isModified = "0";
	String isDeletable = "0";
	String isModifiable = "0";

	/**
	 * This is an explicit override. While it is empty, getActionCode derives the code instead.
	 */
	String actionCode;
	
	/**
	 * The default is null, not an empty array, so callers must check for null before reading it.
	 */
	ValidationError validationErrors[] = null;

  /**
   * Returns true when Validator.empty reports id as empty or when id equals "0". Any other id,
   * such as "17", counts as existing.
   */
  public boolean isNew() {
  	if ( Validator.empty(id) || Validator.equals(id, "0") )
    	return true;
    else 
    	return false;
  }
  
	/**
	 * The checks run in a fixed order: a non-empty explicit code, then the deleted flag, then
	 * newness. For example, id "0" with isDeleted "0" and no explicit code gives "10". The same
	 * object with isDeleted "1" gives "90", because the deleted check comes before isNew.
	 */
	public String getActionCode() {
		if (!Validator.empty(actionCode))
			return actionCode;
		if (isDeleted != null && isDeleted.equals("1"))
			return ActionCode.delete;
		if (isNew())
			return ActionCode.insert;
		return ActionCode.update;
	}	
	
	/**
	 * Only codes other than insert, update and delete are stored, for example prepare "5" or
	 * commit "25". A call with one of those three leaves the field unchanged, so getActionCode
	 * still derives it.
	 */
	public void setActionCode(String actionCode) {
		if ( 
				!ActionCode.insert.equals(actionCode) &&					  		  
				!ActionCode.update.equals(actionCode) &&					  		  
				!ActionCode.delete.equals(actionCode)  
	  )
   this.actionCode = actionCode;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	
	public String getIsDeleted() {
  	return isDeleted;
  }
  public void setIsDeleted(String isDeleted) {
  	this.isDeleted = isDeleted;
  }
  public String getIsModified() {
  	return isModified;
  }
  public void setIsModified(String isModified) {
  	this.isModified = isModified;
  }
  public String getOrgUser() {
  	return orgUser;
  }
  public void setOrgUser(String orgUser) {
  	this.orgUser = orgUser;
  }
	public String getSessionId ()	{
		return sessionId;
	}
  public void setSessionId (String sessionId)	{
  	this.sessionId = sessionId;
  }
  public ValidationError[] getValidationErrors() {
  	return validationErrors;
  }
  public void setValidationErrors(ValidationError[] validationErrors) {
  	this.validationErrors = validationErrors;
  }
	public String getIsDeletable() {
		return isDeletable;
	}
	public void setIsDeletable(String isDeletable) {
		this.isDeletable = isDeletable;
	}
	public String getIsModifiable() {
		return isModifiable;
	}
	public void setIsModifiable(String isModifiable) {
		this.isModifiable = isModifiable;
	}

	public String getOrgXPts() {
		return orgXPts;
	}

	public void setOrgXPts(String orgXPts) {
		this.orgXPts = orgXPts;
	}
}
