/*
 * Maps each JDBC row to a MyListItem for Spring, reading the Id and Name columns.
 */
package com.rentafen.apps.utility;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class DropdownMapper implements RowMapper {
																	
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		MyListItem menu = new MyListItem();	
		
		// The query must return columns labelled Id and Name, or SQLException is thrown.
		menu.setId(rs.getInt("Id"));
		menu.setName(rs.getString("Name"));
		

		return menu;
	}

}
