/*
 * Bean that holds a user id and four email addresses: a first supervisor, a second supervisor, an
 * md and a dmd. Strings are stored as given, with no checks.
 */
package com.rentafen.apps.domain;

public class ApproverSupervisor {
	private int UserId;
	private String firstSupervisorEmail;
	/**
	 * The getter and setter match this spelling, so the bean property is named
	 * secondtSupervisorEmail.
	 */
	private String secondtSupervisorEmail;
	private String mdEmail;
	private String dmdEmail;
	
	
	
	public String getMdEmail() {
		return mdEmail;
	}
	public void setMdEmail(String mdEmail) {
		this.mdEmail = mdEmail;
	}
	public String getDmdEmail() {
		return dmdEmail;
	}
	public void setDmdEmail(String dmdEmail) {
		this.dmdEmail = dmdEmail;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getFirstSupervisorEmail() {
		return firstSupervisorEmail;
	}
	public void setFirstSupervisorEmail(String firstSupervisorEmail) {
		this.firstSupervisorEmail = firstSupervisorEmail;
	}
	public String getSecondtSupervisorEmail() {
		return secondtSupervisorEmail;
	}
	public void setSecondtSupervisorEmail(String secondtSupervisorEmail) {
		this.secondtSupervisorEmail = secondtSupervisorEmail;
	}
	

}
