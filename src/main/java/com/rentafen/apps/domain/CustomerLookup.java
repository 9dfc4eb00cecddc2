/*
 * One customer lookup row (promo account form), read by CustomerLookupMapper.
 */
package com.rentafen.apps.domain;

import java.util.Date;

/**
 * Bean with no checks or conversions: each setter stores its argument and each getter returns it
 * as is, so every field but id stays null until set.
 */
public class CustomerLookup {

	private int id;
	private String acctName;
	/**
	 * The account number is kept as text, like the other account and contact values, so no number
	 * formatting or overflow applies to it.
	 */
	private String acctNumber;
	private String email;
	private String phone;
	private String firstName;
	private String lastName;
	private String pregenAcct;
	/**
	 * The same Date object is stored and handed back, not a copy, so changing it through either
	 * reference also changes this bean's send date.
	 */
	private Date sendDate;
	/**
	 * status is free text; the bean does not limit it to any set of values.
	 */
	private String status;
	private String sol_Id;
	/**
	 * Its bean property name is pcmNumer, as the getter and setter spell it.
	 */
	private String pcmNumer;
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getAcctNumber() {
		return acctNumber;
	}

	public void setAcctNumber(String acctNumber) {
		this.acctNumber = acctNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public String getPregenAcct() {
		return pregenAcct;
	}

	public void setPregenAcct(String pregenAcct) {
		this.pregenAcct = pregenAcct;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSol_Id() {
		return sol_Id;
	}

	public void setSol_Id(String sol_Id) {
		this.sol_Id = sol_Id;
	}

	public String getPcmNumer() {
		return pcmNumer;
	}

	public void setPcmNumer(String pcmNumer) {
		this.pcmNumer = pcmNumer;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
