/*
 * Maps one JDBC row to an IBUtbl by copying the IBU and ORGKEY columns; if either column is
 * missing, getString throws SQLException.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class IBUMapper implements RowMapper {

	@Override
	public IBUtbl mapRow(ResultSet rs, int rowNum) throws SQLException {
		IBUtbl ibu = new IBUtbl();
		ibu.setIbu(rs.getString("IBU"));
		ibu.setOrgKey(rs.getString("ORGKEY"));
		
		return ibu;
	}

}
