/*
 * Spring row mapper that reads signatory columns into a Customer: first and last name, a key id,
 * date of birth and IBU.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SignatoryMapper implements RowMapper {
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Customer  customer= new Customer();
		customer.setIbu("");
		customer.setFirstName( rs.getString("CUST_FIRST_NAME"));
		customer.setOrgkey(rs.getString("NMA_KEY_ID"));
		customer.setLastName(rs.getString("CUST_LAST_NAME_"));
		// getDate yields a java.sql.Date, or null when the column is SQL NULL.
		customer.setDob(rs.getDate("CUST_DOB"));
		customer.setIbu(rs.getString("IBU"));
		
		return customer;
	}

}
