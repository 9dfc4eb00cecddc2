/*
 * Serializable bean that carries one customer or account record, with fields for both individual
 * customers and corporate ones. Values are stored exactly as given, with no checks, and each Date
 * field keeps the caller's reference. AccountMapper fills the record from a query row, so each
 * field is only as complete as the columns that the mapper reads.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.util.Date;

public class Account implements Serializable{

	/**
	 * A fixed version id keeps serialized Account objects readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Corporate-customer fields. AccountMapper sets every one of them except ORGKEY and IBU.
	 */
	private String ORGKEY;
	private String IBU;
	private String CORP_KEY;
	private Date DATE_OF_INCORPORATION;
	private String CORPORATE_NAME;
	private String CUST_CONST_CODE;
	private String PRINCIPLE_PLACEOPERATION;
	private Date RELATIONSHIP_STARTDATE;
	private String SUBSECTOR;
	private String REGISTRATION_NUMBER;
	private String FREE_TEXT_3;
	private String FREE_TEXT_5;
	private String FREE_TEXT_7;
	
	
	/**
	 * These fields are separate from BANK_ID and IBU, which differ only in letter case, and each
	 * has its own getter and setter.
	 */
	private String bank_id;
	private String ibu;
	
	
	/**
	 * Individual customer and account fields. AccountMapper sets all of them except COUNTRY,
	 * GENDER and CORP_ID.
	 */
	private String BANK_ID;
	private String COUNTRY;
    private String CUST_LAST_NAME;
    private String CUST_FIRST_NAME;
   private String GENDER;
   private String SCHM_TYPE;
   private String ACCT_CLS_FLG;
   private String FREZ_CODE;
   private String CORP_ID;
   private Date CUST_DOB;
   private Date RELATIONSHIPOPENINGDATE;
   private String NAT_ID_CARD_NUM;
   private String RELATIONSHIP_TYPE;
   private String IBAN_NUMBER;
   private String SOL_ID;
   private String FORACID;
   private String GL_SUB_HEAD_CODE;
   private String GENRIB;
   
/**
 * The free-text getters and setters hold whatever string the row supplied, null included.
 */
public String getFREE_TEXT_7() {
	return FREE_TEXT_7;
}
public void setFREE_TEXT_7(String fREE_TEXT_7) {
	FREE_TEXT_7 = fREE_TEXT_7;
}
  	public String getCORP_KEY() {
	return CORP_KEY;
}
public void setCORP_KEY(String cORP_KEY) {
	CORP_KEY = cORP_KEY;
}
	/**
	 * Returns the stored Date itself, so changing it through the caller changes this Account too.
	 */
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


	
	
	
	
	/**
	 * This pair backs the lowercase bank_id, while getBANK_ID and setBANK_ID back the uppercase
	 * field.
	 */
	public String getBank_id() {
	return bank_id;
}
public void setBank_id(String bank_id) {
	this.bank_id = bank_id;
}
/**
 * getIbu and getIBU read different fields, and AccountMapper fills only this lowercase one.
 */
public String getIbu() {
	return ibu;
}
public void setIbu(String ibu) {
	this.ibu = ibu;
}
	/**
	 * This field is separate from CORP_KEY, even though AccountMapper copies the ORGKEY column
	 * into CORP_KEY.
	 */
	public String getORGKEY() {
	return ORGKEY;
}
public void setORGKEY(String oRGKEY) {
	ORGKEY = oRGKEY;
}
	public String getIBU() {
	return IBU;
}
public void setIBU(String iBU) {
	IBU = iBU;
}
	public String getBANK_ID() {
	return BANK_ID;
}
public void setBANK_ID(String bANK_ID) {
	BANK_ID = bANK_ID;
}
	public String getCOUNTRY() {
	return COUNTRY;
}
public void setCOUNTRY(String cOUNTRY) {
	COUNTRY = cOUNTRY;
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
	public String getSCHM_TYPE() {
	return SCHM_TYPE;
}
public void setSCHM_TYPE(String sCHM_TYPE) {
	SCHM_TYPE = sCHM_TYPE;
}
	public String getACCT_CLS_FLG() {
	return ACCT_CLS_FLG;
}
public void setACCT_CLS_FLG(String aCCT_CLS_FLG) {
	ACCT_CLS_FLG = aCCT_CLS_FLG;
}
	public String getFREZ_CODE() {
	return FREZ_CODE;
}
public void setFREZ_CODE(String fREZ_CODE) {
	FREZ_CODE = fREZ_CODE;
}
	public String getCORP_ID() {
	return CORP_ID;
}
public void setCORP_ID(String cORP_ID) {
	CORP_ID = cORP_ID;
}
	/**
	 * Like the other Date accessors, this one returns and stores the reference without copying it.
	 */
	public Date getCUST_DOB() {
	return CUST_DOB;
}
public void setCUST_DOB(Date cUST_DOB) {
	CUST_DOB = cUST_DOB;
}
	public Date getRELATIONSHIPOPENINGDATE() {
	return RELATIONSHIPOPENINGDATE;
}
public void setRELATIONSHIPOPENINGDATE(Date rELATIONSHIPOPENINGDATE) {
	RELATIONSHIPOPENINGDATE = rELATIONSHIPOPENINGDATE;
}
	public String getNAT_ID_CARD_NUM() {
	return NAT_ID_CARD_NUM;
}
public void setNAT_ID_CARD_NUM(String nAT_ID_CARD_NUM) {
	NAT_ID_CARD_NUM = nAT_ID_CARD_NUM;
}
	public String getRELATIONSHIP_TYPE() {
	return RELATIONSHIP_TYPE;
}
public void setRELATIONSHIP_TYPE(String rELATIONSHIP_TYPE) {
	RELATIONSHIP_TYPE = rELATIONSHIP_TYPE;
}
	public String getIBAN_NUMBER() {
	return IBAN_NUMBER;
}
public void setIBAN_NUMBER(String iBAN_NUMBER) {
	IBAN_NUMBER = iBAN_NUMBER;
}
	public String getSOL_ID() {
	return SOL_ID;
}
public void setSOL_ID(String sOL_ID) {
	SOL_ID = sOL_ID;
}
	public String getFORACID() {
	return FORACID;
}
public void setFORACID(String fORACID) {
	FORACID = fORACID;
}
	public String getGL_SUB_HEAD_CODE() {
	return GL_SUB_HEAD_CODE;
}
public void setGL_SUB_HEAD_CODE(String gL_SUB_HEAD_CODE) {
	GL_SUB_HEAD_CODE = gL_SUB_HEAD_CODE;
}
	/**
	 * The last of the plain accessors, each of which reads or writes only its own field.
	 */
	public String getGENRIB() {
	return GENRIB;
}
public void setGENRIB(String gENRIB) {
	GENRIB = gENRIB;
}
 
  
}
