/*
 * Maps one company row into a Company, reading most fields by column name and fixing one to a
 * constant.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CompanyMapper implements RowMapper{

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Company company = new Company();
		company.setCORP_KEY(rs.getString("ORGKEY"));
		company.setDATE_OF_INCORPORATION(rs.getDate("DATE_OF_INCORPORATION"));
		company.setCORPORATE_NAME(rs.getString("CORPORATE_NAME"));
		// Reads column CUST_CONST_CODE_ with a trailing underscore; the query must return that
		// label or getString throws SQLException.
		company.setCUST_CONST_CODE(rs.getString("CUST_CONST_CODE_"));
		company.setPRINCIPLE_PLACEOPERATION(rs.getString("PRINCIPLE_PLACEOPERATION"));
		company.setRELATIONSHIP_STARTDATE(rs.getDate("RELATIONSHIP_STARTDATE"));
		// SUBSECTOR is set to the literal "01" for every row rather than read from the result set.
		company.setSUBSECTOR("01");
		company.setREGISTRATION_NUMBER(rs.getString("REGISTRATION_NUMBER"));
		company.setFREE_TEXT_3(rs.getString("FREE_TEXT_3"));
		company.setFREE_TEXT_5(rs.getString("FREE_TEXT_5"));
		company.setFREE_TEXT_7(rs.getString("FREE_TEXT_7"));

		company.setBank_id(rs.getString("BANK_ID"));

		company.setIbu(rs.getString("IBU"));
		company.setCompanyIbu(rs.getString("CompanyIBU"));

		return company;
	}

}
