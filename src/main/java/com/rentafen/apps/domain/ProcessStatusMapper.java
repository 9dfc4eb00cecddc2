/*
 * Spring JDBC row mapper that builds one ProcessStatus per row, taking its value from the Id
 * column and its name from Name.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ProcessStatusMapper implements RowMapper {

	@Override
	public ProcessStatus mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		ProcessStatus cat = new ProcessStatus();
			cat.setValue(rs.getInt("Id"));
			cat.setStatusName(rs.getString("Name"));
		
		return cat;
	}

}
