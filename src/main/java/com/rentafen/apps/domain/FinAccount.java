/*
 * Plain holder for one account row, with fields named after source columns. FinAccountMapper fills
 * each of the fifteen fields from the column of the same name. Unlike Engagement, this class is
 * not Serializable, and every accessor only reads or writes its field.
 */
package com.rentafen.apps.domain;

import java.util.Date;

public class FinAccount {

	private String BANK_ID;
	private String COUNTRY;
	private String SCHM_TYPE;
	private String ACCT_CLS_FLG;
	private String FREZ_CODE;
	/**
	 * Primitive int, so it reads 0 both when unset and when the mapper reads a NULL column, while
	 * the String and Date fields stay null.
	 */
	private int CORP_ID;
	/**
	 * Stored as given; the getter hands back the same Date object, so mutating it through a caller
	 * alters this account.
	 */
	private Date RELATIONSHIPOPENINGDATE;
	private String RELATIONSHIP_TYPE;
	private String IBAN_NUMBER;
	private String SOL_ID;
	private String FORACID;
	private String GL_SUB_HEAD_CODE;
	private String GENRIB;
	/**
	 * Mixed-case name, but the mapper fills it from the ORGKEY column through setOrgKEY.
	 */
	private String OrgKEY;
	private String ACID;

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

	public int getCORP_ID() {
		return CORP_ID;
	}

	public Date getRELATIONSHIPOPENINGDATE() {
		return RELATIONSHIPOPENINGDATE;
	}

	public void setRELATIONSHIPOPENINGDATE(Date rELATIONSHIPOPENINGDATE) {
		RELATIONSHIPOPENINGDATE = rELATIONSHIPOPENINGDATE;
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

	public String getGENRIB() {
		return GENRIB;
	}

	public void setGENRIB(String gENRIB) {
		GENRIB = gENRIB;
	}

	public String getOrgKEY() {
		return OrgKEY;
	}

	public void setOrgKEY(String orgKEY) {
		OrgKEY = orgKEY;
	}

	public String getACID() {
		return ACID;
	}

	public void setACID(String aCID) {
		ACID = aCID;
	}

	/**
	 * Declared after the getters, yet it works like every other setter here and only stores the
	 * value.
	 */
	public void setCORP_ID(int corpId) {
		CORP_ID = corpId;
		
	}

}
