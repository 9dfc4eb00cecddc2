/*
 * Carries one company record as a serializable bean: string identifiers and free-text codes plus
 * two java.sql.Date fields, each with a plain getter and setter. CompanyMapper fills it from a
 * query row, including separate ibu and companyIbu values read from different columns. Fields
 * start null and setters store whatever they receive.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.sql.Date;

public class Company implements Serializable{
	
	/**
	 * Fixed serialization version; serialized instances only deserialize against a class with the
	 * same value.
	 */
	private static final long serialVersionUID = 1L;
	private String CORP_KEY;
	/**
	 * java.sql.Date, matching what ResultSet.getDate returns in CompanyMapper.
	 */
	private Date DATE_OF_INCORPORATION;
	private String CORPORATE_NAME;
	private String CUST_CONST_CODE;
	private String PRINCIPLE_PLACEOPERATION;
	private Date RELATIONSHIP_STARTDATE;
	private String SUBSECTOR;
	private String REGISTRATION_NUMBER;
	private String FREE_TEXT_3;
	private String FREE_TEXT_5;
	private String bank_id;
	/**
	 * ibu and companyIbu are separate; CompanyMapper sets ibu from the IBU column and companyIbu
	 * from CompanyIBU.
	 */
	private String ibu;
	private String companyIbu;
	
	public String getCompanyIbu() {
		return companyIbu;
	}
	public void setCompanyIbu(String companyIbu) {
		this.companyIbu = companyIbu;
	}
	public String getIbu() {
		return ibu;
	}
	public void setIbu(String ibu) {
		this.ibu = ibu;
	}
	public String getBank_id() {
		return bank_id;
	}
	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}
	public String getCORP_KEY() {
		return CORP_KEY;
	}
	/**
	 * Setters for upper-case fields assign without this., which works because each parameter
	 * starts lower-case and so names a different variable.
	 */
	public void setCORP_KEY(String cORP_KEY) {
		CORP_KEY = cORP_KEY;
	}
	public Date getDATE_OF_INCORPORATION() {
		return DATE_OF_INCORPORATION;
	}
	public void setDATE_OF_INCORPORATION(Date dATE_OF_INCORPORATION) {
		DATE_OF_INCORPORATION = dATE_OF_INCORPORATION;
	}
	public String getCORPORATE_NAME() {
		return CORPORATE_NAME;
	}
	public void setCORPORATE_NAME(String cORPORATE_NAME) {
		CORPORATE_NAME = cORPORATE_NAME;
	}
	public String getCUST_CONST_CODE() {
		return CUST_CONST_CODE;
	}
	public void setCUST_CONST_CODE(String cUST_CONST_CODE) {
		CUST_CONST_CODE = cUST_CONST_CODE;
	}
	public String getPRINCIPLE_PLACEOPERATION() {
		return PRINCIPLE_PLACEOPERATION;
	}
	public void setPRINCIPLE_PLACEOPERATION(String pRINCIPLE_PLACEOPERATION) {
		PRINCIPLE_PLACEOPERATION = pRINCIPLE_PLACEOPERATION;
	}
	public Date getRELATIONSHIP_STARTDATE() {
		return RELATIONSHIP_STARTDATE;
	}
	public void setRELATIONSHIP_STARTDATE(Date rELATIONSHIP_STARTDATE) {
		RELATIONSHIP_STARTDATE = rELATIONSHIP_STARTDATE;
	}
	public String getSUBSECTOR() {
		return SUBSECTOR;
	}
	public void setSUBSECTOR(String sUBSECTOR) {
		SUBSECTOR = sUBSECTOR;
	}
	public String getREGISTRATION_NUMBER() {
		return REGISTRATION_NUMBER;
	}
	public void setREGISTRATION_NUMBER(String rEGISTRATION_NUMBER) {
		REGISTRATION_NUMBER = rEGISTRATION_NUMBER;
	}
	public String getFREE_TEXT_3() {
		return FREE_TEXT_3;
	}
	public void setFREE_TEXT_3(String fREE_TEXT_3) {
		FREE_TEXT_3 = fREE_TEXT_3;
	}
	public String getFREE_TEXT_5() {
		return FREE_TEXT_5;
	}
	public void setFREE_TEXT_5(String fREE_TEXT_5) {
		FREE_TEXT_5 = fREE_TEXT_5;
	}
	public String getFREE_TEXT_7() {
		return FREE_TEXT_7;
	}
	public void setFREE_TEXT_7(String fREE_TEXT_7) {
		FREE_TEXT_7 = fREE_TEXT_7;
	}

	/**
	 * Declared after its accessors; methods may use a field declared later, so its position has no
	 * effect.
	 */
	private String FREE_TEXT_7;
}
