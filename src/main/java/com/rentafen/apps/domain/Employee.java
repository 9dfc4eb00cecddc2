/*
 * Serializable holder for one employee record: an int id, an affiliate id, name and account text,
 * three free detail strings and a date of birth, each with a getter and setter that store values
 * as given.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.util.Date;

public class Employee implements Serializable{

	/**
	 * Fixed serialization version; changing it stops previously serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * int fields default to 0, so an unset Id or affiliateId reads as 0 rather than null.
	 */
	private int Id;
	private String Matricule;
	private String FullName;
	private String AcctName;
	private String AcctNumber;
	private int affiliateId;
	private String Employer;
	private String OtherDetails1;
	private String OtherDetails2;
	private String OtherDetails3;
	/**
	 * java.util.Date, unlike the java.sql.Date fields in Company; EmployeeDataMapper never sets
	 * it, so mapped employees keep DOB null.
	 */
	private Date DOB;
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		// Capitalised fields are assigned without this. since each parameter starts lower-case and
		// does not shadow the field.
		Id = id;
	}
	public String getMatricule() {
		return Matricule;
	}
	public void setMatricule(String matricule) {
		Matricule = matricule;
	}
	public String getFullName() {
		return FullName;
	}
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	public String getAcctName() {
		return AcctName;
	}
	public void setAcctName(String acctName) {
		AcctName = acctName;
	}
	public String getAcctNumber() {
		return AcctNumber;
	}
	public void setAcctNumber(String acctNumber) {
		AcctNumber = acctNumber;
	}
	public int getAffiliateId() {
		return affiliateId;
	}
	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
	public String getEmployer() {
		return Employer;
	}
	public void setEmployer(String employer) {
		Employer = employer;
	}
	public String getOtherDetails1() {
		return OtherDetails1;
	}
	public void setOtherDetails1(String otherDetails1) {
		OtherDetails1 = otherDetails1;
	}
	public String getOtherDetails2() {
		return OtherDetails2;
	}
	public void setOtherDetails2(String otherDetails2) {
		OtherDetails2 = otherDetails2;
	}
	public String getOtherDetails3() {
		return OtherDetails3;
	}
	public void setOtherDetails3(String otherDetails3) {
		OtherDetails3 = otherDetails3;
	}
	public Date getDOB() {
		return DOB;
	}
	public void setDOB(Date dOB) {
		DOB = dOB;
	}

}
