/*
 * Turns one ResultSet row into an EnlistedCompany from the Name, Id and AffiliateId columns; a
 * NULL Id or AffiliateId becomes 0.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class EnlistedCompanyMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet rs, int rowNun) throws SQLException {
		EnlistedCompany enlisted = new EnlistedCompany();
		enlisted.setName(rs.getString("Name"));
		enlisted.setId(rs.getInt("Id"));
		enlisted.setAffiliateId(rs.getInt("AffiliateId"));
		return enlisted;
	}

}
