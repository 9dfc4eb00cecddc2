/*
 * Spring row mapper that builds one Department per viewDepartments row.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class DepartmentMapper implements RowMapper {
	/**
	 * Builds a new Department for each row, and rowNum is unused; the raw RowMapper type means a
	 * caller must cast the returned Object to Department.
	 */
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Department department = new Department();
		// getInt turns an SQL NULL id into 0.
		department.setId(rs.getInt("DepartmentId"));
		department.setName(rs.getString("Name"));
		department.setAffiliateId(rs.getInt("AffiliateId"));
		department.setDepartment_Head_Id(rs.getInt("Department_Head_Id"));
		return department;
	}
}
