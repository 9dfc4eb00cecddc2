/*
 * Maps each viewLoanType row to a MyListItem for Spring, reading the Id and Name columns.
 */
package com.rentafen.apps.utility;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class LoanTypeMapper implements RowMapper<MyListItem> {

	@Override
	public MyListItem mapRow(ResultSet rs, int rowNum) throws SQLException {
		MyListItem item = new MyListItem();
		item.setId(rs.getInt("Id"));
		item.setName(rs.getString("Name"));

		return item;
	}

}
