/*
 * Spring row mapper that builds one Region per row from the Name, Id and AffiliateId columns; a
 * SQL NULL id reads as 0.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class RegionMapper implements RowMapper<Region> {
	public Region mapRow(ResultSet rs, int rowNum) throws SQLException {
		Region region= new Region();
		
		region.setRegion(rs.getString("Name"));
		region.setId(rs.getInt("Id"));
		region.setAffiliateId(rs.getInt("AffiliateId"));
		return region;
	}

}
