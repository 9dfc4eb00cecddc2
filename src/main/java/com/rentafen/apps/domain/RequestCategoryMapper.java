/*
 * Spring row mapper that turns each result row into a RequestCategory, reading the Name, Id,
 * amount, FacilityFees and Description columns by label.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class RequestCategoryMapper implements RowMapper {
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		RequestCategory requestCategory= new RequestCategory();
		
		requestCategory.setName(rs.getString("Name"));
		requestCategory.setId(rs.getInt("Id"));
		// getFloat returns 0 for a SQL NULL, so a missing amount or fee cannot be told apart from
		// a real 0.
		requestCategory.setAmount(rs.getFloat("amount"));
		requestCategory.setFacilityFee(rs.getFloat("FacilityFees"));
		requestCategory.setDescription(rs.getString("Description"));
		return requestCategory;
	}

}
