/*
 * Builds a typed Account from one joined row that carries both account and company columns.
 * Individual customer fields, account identifiers and company details are all copied onto the same
 * object.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CompanyAccountMapper implements RowMapper {

	@Override
	public Account mapRow(ResultSet rs, int rowNum) throws SQLException {

		Account account = new Account();

		// BANK_ID is read twice, here and for setBank_id below, so both account properties hold
		// the same value.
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

		// The company key comes from the ORGKEY column, not a column named CORP_KEY.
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

		account.setBank_id(rs.getString("BANK_ID"));

		// setIbu takes the CompanyIBU column here, unlike CompanyMapper, which keeps IBU and
		// CompanyIBU apart.
		account.setIbu( rs.getString("CompanyIBU"));

		return account;
	}

}
