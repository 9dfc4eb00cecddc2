/*
 * Maps one row to a Country, taking the name from the Country column and the id from CountryId.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CountryMapper  implements RowMapper {

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Country country= new Country();
		country.setName(rs.getString("Country"));
		country.setId(rs.getInt("CountryId"));
		return country;
	}
}
