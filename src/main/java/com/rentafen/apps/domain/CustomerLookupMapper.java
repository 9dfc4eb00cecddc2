/*
 * Copies one customer lookup row into a CustomerLookup, from contact details to send date, status
 * and branch fields.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CustomerLookupMapper  implements RowMapper {
	 

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		CustomerLookup customerLookup= new CustomerLookup();
		customerLookup.setAcctName(rs.getString("account_name"));
		customerLookup.setAcctNumber(rs.getString("account_number"));
		customerLookup.setEmail(rs.getString("email"));
		customerLookup.setPhone(rs.getString("telephone_number"));
		
		customerLookup.setFirstName(rs.getString("first_name"));
		customerLookup.setLastName(rs.getString("last_name"));
		customerLookup.setPregenAcct(rs.getString("pregenAcct"));
		// getDate returns a java.sql.Date, or null when sendDate is NULL.
		customerLookup.setSendDate(rs.getDate("sendDate"));
		customerLookup.setStatus(rs.getString("status"));
		customerLookup.setSol_Id(rs.getString("sol_Id"));
		customerLookup.setPcmNumer(rs.getString("PCM_Phone_No"));
		customerLookup.setUrl(rs.getString("URL"));

		// The object's id comes from formValidationId rather than an id column; a NULL there
		// becomes 0.
		customerLookup.setId(rs.getInt("formValidationId"));
		
		return customerLookup;
	}

}
