/*
 * Mutable bean for one approving officer: user id, names, login name, bank id, e-mail, functional
 * title, affiliate id and the process status the officer approves. ApprovingOfficerMapper and
 * ApproverMapper fill it from one query row.
 */
package com.rentafen.apps.security;

public class ApprovingOfficer {

	private long id;
	private String username;
	private String firstName;
	private String lastName;
	private String email;
	private String bankId;
	private String functionalTitle;
	private int affiliateId;
	private int processStatusId;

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
	public String getFunctionalTitle() {
		return functionalTitle;
	}
	public void setFunctionalTitle(String functionalTitle) {
		this.functionalTitle = functionalTitle;
	}
	public int getAffiliateId() {
		return affiliateId;
	}
	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
	public int getProcessStatusId() {
		return processStatusId;
	}
	public void setProcessStatusId(int processStatusId) {
		this.processStatusId = processStatusId;
	}
}
