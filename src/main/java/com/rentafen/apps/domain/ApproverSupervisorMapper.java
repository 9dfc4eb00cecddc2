/*
 * Turns one result row into an ApproverSupervisor holding the first and second supervisor email
 * columns; Spring JDBC calls mapRow once for each row.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ApproverSupervisorMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		ApproverSupervisor approverSupervisor = new ApproverSupervisor();
		approverSupervisor.setFirstSupervisorEmail(rs.getString("FirstApproverSuperVisorEmail"));
		approverSupervisor.setSecondtSupervisorEmail(rs.getString("SecondApproverSuperVisorEmail"));
		return approverSupervisor;
	}
}
