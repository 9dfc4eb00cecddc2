/*
 * Describes one event in a loan application's status history: the application and status, activity
 * text with its date and hour as strings, the event time, who acted and from which IP, timing
 * figures such as tat and two delays, display colours and a self-service flag. Every field is a
 * plain getter and setter pair; the only behaviour is eventTime, which formats whatever Date it is
 * given and reads no field, so a caller wanting this event's own time passes getTimeOfEvent in.
 */
package com.rentafen.apps.domain;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoanStatusTracking {

	private long applicationId;
	private String status;
	private String statusLine;
	/**
	 * These strings are independent of timeOfEvent; nothing here derives them from it, so they
	 * agree only if the caller fills both.
	 */
	private String activityDate;
	private String activityHour;
	private String activity;
	private Date timeOfEvent;
	private int statusId;
	private String userIPAddress;
	private int timeToProcessRequest;
	private String userFullNames;
	private String rowColor;
	private int tat;
	private int delayFromInitiation;
	private String fontColor;
	private boolean selfService;
	
	
	
	public boolean isSelfService() {
		return selfService;
	}
	public void setSelfService(boolean selfService) {
		this.selfService = selfService;
	}
	public String getFontColor() {
		return fontColor;
	}
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	public int getDelayFromInitiation() {
		return delayFromInitiation;
	}
	public void setDelayFromInitiation(int delayFromInitiation) {
		this.delayFromInitiation = delayFromInitiation;
	}
	public int getTat() {
		return tat;
	}
	public void setTat(int tat) {
		this.tat = tat;
	}
	/**
	 * Declared among the methods rather than with the other fields, but it behaves like them and
	 * defaults to 0.
	 */
	private int delayFromLastValidation;
	public int getDelayFromLastValidation() {
		return delayFromLastValidation;
	}
	public void setDelayFromLastValidation(int delayFromLastValidation) {
		this.delayFromLastValidation = delayFromLastValidation;
	}
	public int getTimeToProcessRequest() {
		return timeToProcessRequest;
	}
	public void setTimeToProcessRequest(int timeToProcessRequest) {
		this.timeToProcessRequest = timeToProcessRequest;
	}
	public String getRowColor() {
		return rowColor;
	}
	public void setRowColor(String rowColor) {
		this.rowColor = rowColor;
	}
	public String getUserIPAddress() {
		return userIPAddress;
	}
	public void setUserIPAddress(String userIPAddress) {
		this.userIPAddress = userIPAddress;
	}
	public String getUserFullNames() {
		return userFullNames;
	}
	public void setUserFullNames(String userFullNames) {
		this.userFullNames = userFullNames;
	}
	public String getActivityHour() {
		return activityHour;
	}
	public void setActivityHour(String activityHour) {
		this.activityHour = activityHour;
	}
	public String getActivityDate() {
		return activityDate;
	}
	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}
	public String getActivity() {
		return activity;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public String getStatusLine() {
		return statusLine;
	}
	public void setStatusLine(String statusLine) {
		this.statusLine = statusLine;
	}
	public int getStatusId() {
		return statusId;
	}
	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public long getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(long applicationId) {
		this.applicationId = applicationId;
	}
	public Date getTimeOfEvent() {
		return timeOfEvent;
	}
	public void setTimeOfEvent(Date timeOfEvent) {
		this.timeOfEvent = timeOfEvent;
	}
	public String eventTime(Date time){
		
		// HH is the 24-hour field, so 13:05:09 and 01:05:09 print apart; a new formatter per call
		// avoids sharing a SimpleDateFormat, which is not thread-safe, and it uses the JVM's
		// default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		return sdf.format(time);
	}
	
	
}
