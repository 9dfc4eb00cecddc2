/*
 * Plain holder for one person record, with fields named after source columns: names, gender, birth
 * and death data, identity-document details, nationality and free-text codes.
 * FinPhysicalPersonMapper fills most fields from columns of the same name. Every accessor only
 * reads or writes its field, and the class is not Serializable, so instances cannot go into a
 * session store that expects that.
 */
package com.rentafen.apps.domain;

import java.util.Date;

public class FinPhysicalPerson {

	private String BANK_ID;
	private String ORGKEY;
	private String CITY;
	private String CUST_LAST_NAME;
	private String CUST_FIRST_NAME;
	private String GENDER;
	/**
	 * Date of birth as a Date reference. It is null when the column is NULL, and the getter
	 * returns the same object, so changes made through it show up here.
	 */
	private Date CUST_DOB;
	private String FATHER_HUSBAND_NAME;
	private String MOTHER_NAME;
	private String PLACEOFBIRTH;
	private String COUNTRYOFBIRTH;
	/**
	 * Null whenever the source column is NULL, so callers must check before formatting or
	 * comparing it.
	 */
	private Date DATEOFDEATH;
	private String OCCUPATION;
	/**
	 * Kept as text rather than a boolean; whatever flag value the column holds is stored
	 * unchanged.
	 */
	private String SUSPENDED;
	private Date RELATIONSHIPOPENINGDATE;
	/**
	 * This field and UniqueID further down are two separate fields with their own accessors. The
	 * mapper writes only UniqueID, so this one holds only what a caller sets.
	 */
	private String UNIQUEID;
	private String COUNTRY;
	/**
	 * Issue and expiry dates of the identity document are independent fields, and nothing here
	 * checks that one comes before the other.
	 */
	private Date DOCISSUEDATE;
	private String PLACEOFISSUE;
	private String DOCDESCR;
	private Date DOCEXPIRYDATE;
	private String COUNTRYOFISSUE;
	private String NRE_NATIONALITY;
	/**
	 * Free-text columns are stored verbatim, with no trimming or length check.
	 */
	private String FREE_TEXT_2;
	private String FREE_TEXT_5;
	private String FREECODE6;
	/**
	 * The field the mapper fills from the UniqueID column; reading getUNIQUEID instead returns the
	 * other, separate field.
	 */
	private String UniqueID;

	public String getBANK_ID() {
		return BANK_ID;
	}

	public void setBANK_ID(String bANK_ID) {
		BANK_ID = bANK_ID;
	}

	public String getORGKEY() {
		return ORGKEY;
	}

	public void setORGKEY(String oRGKEY) {
		ORGKEY = oRGKEY;
	}

	public String getCITY() {
		return CITY;
	}

	public void setCITY(String cITY) {
		CITY = cITY;
	}

	public String getCUST_LAST_NAME() {
		return CUST_LAST_NAME;
	}

	public void setCUST_LAST_NAME(String cUST_LAST_NAME) {
		CUST_LAST_NAME = cUST_LAST_NAME;
	}

	public String getCUST_FIRST_NAME() {
		return CUST_FIRST_NAME;
	}

	public void setCUST_FIRST_NAME(String cUST_FIRST_NAME) {
		CUST_FIRST_NAME = cUST_FIRST_NAME;
	}

	public String getGENDER() {
		return GENDER;
	}

	public void setGENDER(String gENDER) {
		GENDER = gENDER;
	}

	public Date getCUST_DOB() {
		return CUST_DOB;
	}

	public void setCUST_DOB(Date cUST_DOB) {
		CUST_DOB = cUST_DOB;
	}

	public String getFATHER_HUSBAND_NAME() {
		return FATHER_HUSBAND_NAME;
	}

	public void setFATHER_HUSBAND_NAME(String fATHER_HUSBAND_NAME) {
		FATHER_HUSBAND_NAME = fATHER_HUSBAND_NAME;
	}

	public String getMOTHER_NAME() {
		return MOTHER_NAME;
	}

	public void setMOTHER_NAME(String mOTHER_NAME) {
		MOTHER_NAME = mOTHER_NAME;
	}

	public String getPLACEOFBIRTH() {
		return PLACEOFBIRTH;
	}

	public void setPLACEOFBIRTH(String pLACEOFBIRTH) {
		PLACEOFBIRTH = pLACEOFBIRTH;
	}

	public String getCOUNTRYOFBIRTH() {
		return COUNTRYOFBIRTH;
	}

	public void setCOUNTRYOFBIRTH(String cOUNTRYOFBIRTH) {
		COUNTRYOFBIRTH = cOUNTRYOFBIRTH;
	}

	public Date getDATEOFDEATH() {
		return DATEOFDEATH;
	}

	public void setDATEOFDEATH(Date dATEOFDEATH) {
		DATEOFDEATH = dATEOFDEATH;
	}

	public String getOCCUPATION() {
		return OCCUPATION;
	}

	public void setOCCUPATION(String oCCUPATION) {
		OCCUPATION = oCCUPATION;
	}

	public String getSUSPENDED() {
		return SUSPENDED;
	}

	public void setSUSPENDED(String sUSPENDED) {
		SUSPENDED = sUSPENDED;
	}

	public Date getRELATIONSHIPOPENINGDATE() {
		return RELATIONSHIPOPENINGDATE;
	}

	public void setRELATIONSHIPOPENINGDATE(Date rELATIONSHIPOPENINGDATE) {
		RELATIONSHIPOPENINGDATE = rELATIONSHIPOPENINGDATE;
	}

	public String getUNIQUEID() {
		return UNIQUEID;
	}

	public void setUNIQUEID(String uNIQUEID) {
		UNIQUEID = uNIQUEID;
	}

	public String getCOUNTRY() {
		return COUNTRY;
	}

	public void setCOUNTRY(String cOUNTRY) {
		COUNTRY = cOUNTRY;
	}

	public Date getDOCISSUEDATE() {
		return DOCISSUEDATE;
	}

	public void setDOCISSUEDATE(Date dOCISSUEDATE) {
		DOCISSUEDATE = dOCISSUEDATE;
	}

	public String getPLACEOFISSUE() {
		return PLACEOFISSUE;
	}

	public void setPLACEOFISSUE(String pLACEOFISSUE) {
		PLACEOFISSUE = pLACEOFISSUE;
	}

	public String getDOCDESCR() {
		return DOCDESCR;
	}

	public void setDOCDESCR(String dOCDESCR) {
		DOCDESCR = dOCDESCR;
	}

	public Date getDOCEXPIRYDATE() {
		return DOCEXPIRYDATE;
	}

	public void setDOCEXPIRYDATE(Date dOCEXPIRYDATE) {
		DOCEXPIRYDATE = dOCEXPIRYDATE;
	}

	public String getCOUNTRYOFISSUE() {
		return COUNTRYOFISSUE;
	}

	public void setCOUNTRYOFISSUE(String cOUNTRYOFISSUE) {
		COUNTRYOFISSUE = cOUNTRYOFISSUE;
	}

	public String getNRE_NATIONALITY() {
		return NRE_NATIONALITY;
	}

	public void setNRE_NATIONALITY(String nRE_NATIONALITY) {
		NRE_NATIONALITY = nRE_NATIONALITY;
	}

	public String getFREE_TEXT_2() {
		return FREE_TEXT_2;
	}

	public void setFREE_TEXT_2(String fREE_TEXT_2) {
		FREE_TEXT_2 = fREE_TEXT_2;
	}

	public String getFREE_TEXT_5() {
		return FREE_TEXT_5;
	}

	public void setFREE_TEXT_5(String fREE_TEXT_5) {
		FREE_TEXT_5 = fREE_TEXT_5;
	}

	public String getFREECODE6() {
		return FREECODE6;
	}

	public void setFREECODE6(String fREECODE6) {
		FREECODE6 = fREECODE6;
	}

	/**
	 * Returns the value the mapper reads from the UniqueID label, unlike getUNIQUEID.
	 */
	public String getUniqueID() {
		return UniqueID;
	}

	public void setUniqueID(String uniqueID) {
		UniqueID = uniqueID;
	}
}
