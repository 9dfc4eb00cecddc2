/*
 * Builds a FinAccount from the current ResultSet row by column label, copying fifteen columns into
 * fields of matching name; rowNum is ignored.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class FinAccountMapper implements RowMapper {

	@Override
	public FinAccount mapRow(ResultSet rs, int rowNum) throws SQLException {

		FinAccount finAccount = new FinAccount();
        finAccount.setBANK_ID(rs.getString("BANK_ID"));
        finAccount.setSCHM_TYPE(rs.getString("SCHM_TYPE"));
        finAccount.setCOUNTRY(rs.getString("COUNTRY"));
        finAccount.setACCT_CLS_FLG(rs.getString("ACCT_CLS_FLG"));
        finAccount.setFREZ_CODE(rs.getString("FREZ_CODE"));
        // getDate yields a java.sql.Date, or null for SQL NULL, which is kept in the
        // java.util.Date field.
        finAccount.setRELATIONSHIPOPENINGDATE(rs.getDate("RELATIONSHIPOPENINGDATE"));
        finAccount.setRELATIONSHIP_TYPE(rs.getString("RELATIONSHIP_TYPE"));
        finAccount.setIBAN_NUMBER(rs.getString("IBAN_NUMBER"));
        finAccount.setSOL_ID(rs.getString("SOL_ID"));
        finAccount.setFORACID(rs.getString("FORACID"));
        finAccount.setACID(rs.getString("ACID"));
        finAccount.setGENRIB(rs.getString("GENRIB"));
        finAccount.setCORP_ID(rs.getInt("CORP_ID"));
        finAccount.setOrgKEY(rs.getString("ORGKEY"));
        finAccount.setGL_SUB_HEAD_CODE(rs.getString("GL_SUB_HEAD_CODE"));
        return finAccount;

	}

}
