/*
 * Turns one result row into an Account by reading columns by name, covering both individual and
 * corporate fields. Each column read must exist in the row, or the ResultSet call throws
 * SQLException. The class implements the raw RowMapper type, so callers cast whatever results they
 * receive.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AccountMapper implements RowMapper {

	@Override
	public Account mapRow(ResultSet rs, int rowNum) throws SQLException {
		Account account = new Account();
	
		account.setBANK_ID(rs.getString("BANK_ID"));
		account.setCUST_LAST_NAME(rs.getString("CUST_LAST_NAME"));
		account.setCUST_FIRST_NAME(rs.getString("CUST_FIRST_NAME"));
		account.setSCHM_TYPE(rs.getString("SCHM_TYPE"));
		account.setCUST_DOB(rs.getDate("CUST_DOB"));
		account.setACCT_CLS_FLG(rs.getString("ACCT_CLS_FLG"));
		account.setFREZ_CODE(rs.getString("FREZ_CODE"));
		account.setRELATIONSHIPOPENINGDATE(rs.getDate("RELATIONSHIPOPENINGDATE"));
		account.setNAT_ID_CARD_NUM(rs.getString("NAT_ID_CARD_NUM"));
		account.setRELATIONSHIP_TYPE(rs.getString("RELATIONSHIP_TYPE"));
		account.setIBAN_NUMBER(rs.getString("IBAN_NUMBER"));
		account.setSOL_ID(rs.getString("SOL_ID"));
		account.setFORACID(rs.getString("FORACID"));
		account.setGENRIB(rs.getString("GENRIB"));
		account.setGL_SUB_HEAD_CODE(rs.getString("GL_SUB_HEAD_CODE"));
		
		// The ORGKEY column goes into CORP_KEY, and the ORGKEY field itself stays null.
		account.setCORP_KEY(rs.getString("ORGKEY"));
		account.setDATE_OF_INCORPORATION(rs.getDate("DATE_OF_INCORPORATION"));
		account.setCORPORATE_NAME(rs.getString("CORPORATE_NAME"));
		account.setCUST_CONST_CODE(rs.getString("CUST_CONST_CODE"));
		account.setPRINCIPLE_PLACEOPERATION(rs.getString("PRINCIPLE_PLACEOPERATION"));
		account.setSUBSECTOR(rs.getString("SUBSECTOR"));
		account.setREGISTRATION_NUMBER(rs.getString("REGISTRATION_NUMBER"));
		account.setFREE_TEXT_3(rs.getString("FREE_TEXT_3"));
		account.setFREE_TEXT_5(rs.getString("FREE_TEXT_5"));
		account.setFREE_TEXT_7(rs.getString("FREE_TEXT_7"));
		// BANK_ID is read a second time so that both bank_id and BANK_ID hold the same value.
		account.setBank_id(rs.getString("BANK_ID"));
		// The IBU column fills the lowercase ibu, and the uppercase IBU stays null.
		account.setIbu(rs.getString("IBU"));
		
		
		return account;
	}

}
