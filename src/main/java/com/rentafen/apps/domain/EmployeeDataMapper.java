/*
 * Builds an Employee from a row, reading only full name, account name and account number, and
 * fixing the rest.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class EmployeeDataMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Employee employee =new Employee();
		employee.setMatricule("");
		employee.setFullName(rs.getString("FullName"));
		employee.setAcctName(rs.getString("AcctName"));
		employee.setAcctNumber(rs.getString("AcctNumber"));
		// Affiliate id is always 1 and the text fields are empty strings; Id stays 0.
		employee.setAffiliateId(1);
		
		employee.setEmployer("");
		employee.setOtherDetails1("");
		employee.setOtherDetails2("");
		employee.setOtherDetails3("");
		return employee;
}
}
