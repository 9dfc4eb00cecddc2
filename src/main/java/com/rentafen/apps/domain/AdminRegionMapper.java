/*
 * Builds an AdminRegion from the Name, Id and RCEO_Id columns of one row. getInt returns 0 for a
 * NULL value.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AdminRegionMapper implements RowMapper<AdminRegion> {

	@Override
	public AdminRegion mapRow(ResultSet rs, int rowNum) throws SQLException {
        AdminRegion adminRegion = new AdminRegion();
		
		adminRegion.setName(rs.getString("Name"));
		adminRegion.setId(rs.getInt("Id"));
		adminRegion.setRceo_Id(rs.getInt("RCEO_Id"));
       
        return adminRegion; 
	}
}
