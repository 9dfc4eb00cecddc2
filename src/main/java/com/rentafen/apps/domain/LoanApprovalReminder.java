/*
 * Holds the reminder state for one loan approval: three reminder counters, three sent flags, three
 * free-text update strings, the date of the last reminder and a user id, each behind a plain
 * getter and setter. No method reads or changes any field but its own, so keeping the counters,
 * flags and update strings consistent with each other is up to whoever calls the setters.
 */
package com.rentafen.apps.domain;

import java.sql.Date;

public class LoanApprovalReminder {
	
	private int noOfFirstReminder;
	/**
	 * The getter and setter repeat this exact spelling, so bean-style binding sees the property as
	 * noOfSecondtReminder; renaming the field alone leaves that property name as it is.
	 */
	private int noOfSecondtReminder;
	private int noOfThirdReminder;
	
	/**
	 * This is java.sql.Date, unlike the java.util.Date used by the other classes here, and it
	 * stays null until setDateOfLastReminder is called.
	 */
	private Date dateOfLastReminder;
	private int userId;
	
	/**
	 * All three flags start false, so a new instance reports that no reminder has been sent.
	 */
	private boolean firstReminderSent;
	private boolean secondReminderSent;
	private boolean thirdReminderSent ;
	
	private String firstReminderUpdate;
	private String secondReminderUpdate;
	private String thirdReminderUpdate;
	public String getFirstReminderUpdate() {
		return firstReminderUpdate;
	}
	public void setFirstReminderUpdate(String firstReminderUpdate) {
		this.firstReminderUpdate = firstReminderUpdate;
	}
	public String getSecondReminderUpdate() {
		return secondReminderUpdate;
	}
	public void setSecondReminderUpdate(String secondReminderUpdate) {
		this.secondReminderUpdate = secondReminderUpdate;
	}
	public String getThirdReminderUpdate() {
		return thirdReminderUpdate;
	}
	public void setThirdReminderUpdate(String thirdReminderUpdate) {
		this.thirdReminderUpdate = thirdReminderUpdate;
	}
	public boolean isFirstReminderSent() {
		return firstReminderSent;
	}
	public void setFirstReminderSent(boolean firstReminderSent) {
		this.firstReminderSent = firstReminderSent;
	}
	public boolean isSecondReminderSent() {
		return secondReminderSent;
	}
	public void setSecondReminderSent(boolean secondReminderSent) {
		this.secondReminderSent = secondReminderSent;
	}
	public boolean isThirdReminderSent() {
		return thirdReminderSent;
	}
	public void setThirdReminderSent(boolean thirdReminderSent) {
		this.thirdReminderSent = thirdReminderSent;
	}
	public int getNoOfFirstReminder() {
		return noOfFirstReminder;
	}
	public void setNoOfFirstReminder(int noOfFirstReminder) {
		this.noOfFirstReminder = noOfFirstReminder;
	}
	public int getNoOfSecondtReminder() {
		return noOfSecondtReminder;
	}
	public void setNoOfSecondtReminder(int noOfSecondtReminder) {
		this.noOfSecondtReminder = noOfSecondtReminder;
	}
	public int getNoOfThirdReminder() {
		return noOfThirdReminder;
	}
	public void setNoOfThirdReminder(int noOfThirdReminder) {
		this.noOfThirdReminder = noOfThirdReminder;
	}
	public Date getDateOfLastReminder() {
		return dateOfLastReminder;
	}
	public void setDateOfLastReminder(Date dateOfLastReminder) {
		this.dateOfLastReminder = dateOfLastReminder;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	

}
