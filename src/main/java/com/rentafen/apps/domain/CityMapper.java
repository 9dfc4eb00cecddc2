/*
 * Spring row mapper that builds one City per DutyStationLookups row.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CityMapper implements RowMapper {
	/**
	 * Called once per row, and rowNum is not used; the raw RowMapper returns Object, so a caller
	 * must cast the result to City.
	 */
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		City city = new City();
		// getInt gives 0 for an SQL NULL id, while getString leaves a NULL name or prefix as null.
		city.setId(rs.getInt("DutyStationLookupId"));
		city.setName(rs.getString("DutyStationLookupName"));
		city.setCountryId(rs.getInt("CountryLookupId"));
		city.setExtensionPrefix(rs.getString("ExtensionPrefix"));
		return city;
	}
}
