/*
 * Mutable bean for one entry of the user activity log: who acted (id, names, login name, matricule,
 * bank id, e-mail, affiliate and office ids), what the activity was, its date as text with the hour
 * and minute kept apart, and the client machine's address and name.
 */
package com.rentafen.apps.security;

/**
 * Bean with no checks: each setter stores its argument and each getter returns it, so the ints
 * read 0 and the Strings read null until set.
 */
public class UserLog {

	/**
	 * The id is a primitive long, so unlike User's Long id it is never null; unboxing a null Long
	 * into setId throws NullPointerException.
	 */
	private long id;
	private String username;
	private String firstName;
	private String lastName;
	private String matricule;
	private String email;
	private String bankId;
	private int affiliateId;
	private int officeId;
	/**
	 * activity is free text with no fixed set of values.
	 */
	private String activity;
	/**
	 * The bean does not keep dateOfActivity consistent with hourOfActivity and minuteOfActivity,
	 * and it does not check the date text against any format.
	 */
	private String dateOfActivity;
	/**
	 * Hour and minute are plain ints with no range check: for 14:05 the setters take 14 and 5, and
	 * a value such as 25 is stored as is.
	 */
	private int hourOfActivity;
	private int minuteOfActivity;
	/**
	 * userIPAddress and userMachineName are stored as the text given and stay null until set.
	 */
	private String userIPAddress;
	private String userMachineName;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getMatricule() {
		return matricule;
	}
	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public int getAffiliateId() {
		return affiliateId;
	}
	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
	public int getOfficeId() {
		return officeId;
	}
	public void setOfficeId(int officeId) {
		this.officeId = officeId;
	}
	public String getActivity() {
		return activity;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public String getDateOfActivity() {
		return dateOfActivity;
	}
	public void setDateOfActivity(String dateOfActivity) {
		this.dateOfActivity = dateOfActivity;
	}
	public int getHourOfActivity() {
		return hourOfActivity;
	}
	public void setHourOfActivity(int hourOfActivity) {
		this.hourOfActivity = hourOfActivity;
	}
	public int getMinuteOfActivity() {
		return minuteOfActivity;
	}
	public void setMinuteOfActivity(int minuteOfActivity) {
		this.minuteOfActivity = minuteOfActivity;
	}
	public String getUserIPAddress() {
		return userIPAddress;
	}
	public void setUserIPAddress(String userIPAddress) {
		this.userIPAddress = userIPAddress;
	}
	public String getUserMachineName() {
		return userMachineName;
	}
	public void setUserMachineName(String userMachineName) {
		this.userMachineName = userMachineName;
	}
}
