/*
 * Builds a Customer from one customer row, copying names, identity document details, birth data
 * and contact fields. Email and phone are normalised so a NULL column becomes an empty string,
 * while other string fields keep null.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CustomerMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Customer customer = new Customer();
		// Several columns carry a trailing underscore (CUST_FIRST_NAME_, CUST_LAST_NAME_,
		// SUSPENDED_ and others), so the query must return those exact labels.
		customer.setFirstName(rs.getString("CUST_FIRST_NAME_"));
		customer.setDocDesc(rs.getString("DOCDESCR"));
		customer.setBankId(rs.getString("BANK_ID"));
		customer.setOrgkey(rs.getString("ORGKEY"));
		customer.setCity(rs.getString("CITY"));
		customer.setSalutation(rs.getString("SALUTATION"));
		
		customer.setLastName(rs.getString("CUST_LAST_NAME_"));
		customer.setGender(rs.getString("GENDER"));
		customer.setDob(rs.getDate("CUST_DOB"));
		customer.setFather_husband(rs.getString("FATHER_HUSBAND_NAME_"));
		customer.setMotherName(rs.getString("MOTHER_NAME_"));
		customer.setPlaceOfBirth(rs.getString("PLACEOFBIRTH"));
		customer.setCountryOfBirth(rs.getString("COUNTRYOFBIRTH"));
		customer.setSuspended(rs.getString("SUSPENDED_"));
		customer.setRelOpeningDate(rs.getDate("RELATIONSHIPOPENINGDATE"));
		customer.setiDInfo(rs.getString("UniqueID"));
		customer.setCountry(rs.getString("COUNTRY"));
		// DOCISSUEDATE is read twice: as raw text for dateOfIssueStr and as a java.sql.Date for
		// dateOfIssue.
		customer.setDateOfIssueStr(rs.getString("DOCISSUEDATE"));
		customer.setDateOfIssue(rs.getDate("DOCISSUEDATE"));
		customer.setPlaceOfIssue(rs.getString("PLACEOFISSUE_"));
		customer.setExpiryDate(rs.getDate("DOCEXPIRYDATE"));
		// COUNTRYOFISSUE also feeds countryOfIssue below.
		customer.setFreeText2(rs.getString("COUNTRYOFISSUE"));
		customer.setNRE_NATIONALITY(rs.getString("NRE_NATIONALITY"));
		customer.setFreeText5(rs.getString("FREE_TEXT_5"));
		customer.setFreecode6(rs.getString("FREECODE6"));
		customer.setCountryOfIssue(rs.getString("COUNTRYOFISSUE"));
		
		customer.setIbu(rs.getString("IBU"));
		
		// The column is read again inside the branch; a NULL PREFERREDEMAIL yields email "" rather
		// than null.
		if( rs.getString("PREFERREDEMAIL") != null ) {
			customer.setEmail( rs.getString("PREFERREDEMAIL"));
		} else {
			customer.setEmail( "" );
		}
		
		if( rs.getString("PREFERREDPHONE") != null ) {
			customer.setMobilPhone( rs.getString("PREFERREDPHONE"));
		} else {
			customer.setMobilPhone( "" );
		}
		
		return customer;
	}

}
