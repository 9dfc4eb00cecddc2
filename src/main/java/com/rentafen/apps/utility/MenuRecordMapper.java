/*
 * Maps each JDBC result row to a MenuRecord, copying only its Id and Name columns.
 */
package com.rentafen.apps.utility;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class MenuRecordMapper implements RowMapper {

	@Override
	public MenuRecord mapRow(ResultSet rs, int rowNum) throws SQLException {
		MenuRecord menu=new MenuRecord();
		menu.setId(rs.getInt("Id"));
		menu.setName(rs.getString("Name"));
		
		return menu;
	}

}
