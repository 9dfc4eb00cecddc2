/*
 * Spring JDBC row mapper that builds one LoanSchemeCode per result row, reading columns by name.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class LoanSchemeCodeMapper implements RowMapper<LoanSchemeCode> {

	/**
	 * The Id column lands in schemeCodeId, while id and tenor_Less_Than_or_Equal are never set.
	 */
	@Override
	public LoanSchemeCode mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		LoanSchemeCode cat = new LoanSchemeCode();
		cat.setSchemeCodeId(rs.getInt("Id"));
		cat.setDescription(rs.getString("Description"));
		cat.setAffiliateId(rs.getInt("AffiliateId"));
		cat.setGlsh(rs.getString("Glsh"));
		cat.setLoanTypeId(rs.getInt("LoanTypeId"));
		cat.setSchemeCode(rs.getString("Scheme"));
		cat.setTenor_LIM(rs.getString("Tenor_LIM"));
		return cat;
	}

}
