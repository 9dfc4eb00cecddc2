/*
 * Describes one loan scheme code: its ids, the affiliate and loan type it belongs to, the scheme
 * code and glsh strings, two tenor limits and a description, each through a getter and setter.
 */
package com.rentafen.apps.domain;

public class LoanSchemeCode {

	/**
	 * The two int ids have independent setters, so one can be filled without the other, and an
	 * unset one stays 0.
	 */
	private int id;
	private int schemeCodeId;
	private int affiliateId;
	private String schemeCode;
	private String glsh;
	/**
	 * Both tenor limits are Strings, so comparing them with a numeric tenor needs parsing first,
	 * and a blank or non-numeric value would fail that parse.
	 */
	private String tenor_Less_Than_or_Equal;
	private int loanTypeId;
	private String tenor_LIM;
	private String description;
	public int getSchemeCodeId() {
		return schemeCodeId;
	}
	public void setSchemeCodeId(int schemeCodeId) {
		this.schemeCodeId = schemeCodeId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getAffiliateId() {
		return affiliateId;
	}
	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
	public String getSchemeCode() {
		return schemeCode;
	}
	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}
	public String getGlsh() {
		return glsh;
	}
	public void setGlsh(String glsh) {
		this.glsh = glsh;
	}
	public String getTenor_Less_Than_or_Equal() {
		return tenor_Less_Than_or_Equal;
	}
	public void setTenor_Less_Than_or_Equal(String tenor_Less_Than_or_Equal) {
		this.tenor_Less_Than_or_Equal = tenor_Less_Than_or_Equal;
	}
	public int getLoanTypeId() {
		return loanTypeId;
	}
	public void setLoanTypeId(int loanTypeId) {
		this.loanTypeId = loanTypeId;
	}
	public String getTenor_LIM() {
		return tenor_LIM;
	}
	public void setTenor_LIM(String tenor_LIM) {
		this.tenor_LIM = tenor_LIM;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	
}
