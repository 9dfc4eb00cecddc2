/*
 * Copies one business office row into a new BusinessOffice; Spring JDBC calls mapRow once per row
 * and collects the returned objects.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class BusinessOfficeMapper implements RowMapper<BusinessOffice> {

	@Override
	public BusinessOffice mapRow(ResultSet rs, int rowNum) throws SQLException {
		BusinessOffice businessOffice = new BusinessOffice();
		// getInt returns 0 for a SQL NULL, so a missing affiliate, region, manager or city id
		// reads as 0, not null.
		businessOffice.setAffiliateId(rs.getInt("AffiliateId"));
		businessOffice.setRegionId(rs.getInt("RegionId"));
		businessOffice.setName(rs.getString("Name"));
		businessOffice.setSolId(rs.getString("Sol_Id"));
		businessOffice.setId(rs.getInt("Id"));
		businessOffice.setBm_User_Id(rs.getInt("BM_User_Id"));
		businessOffice.setCityId(rs.getInt("CityId"));
		return businessOffice;
	}

}
