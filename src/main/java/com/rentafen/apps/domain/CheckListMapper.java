/*
 * Builds an HCMLoanCheckList from one row: the row and application ids plus eight boolean
 * checklist flags, each read by column name.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CheckListMapper implements RowMapper{

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		HCMLoanCheckList hcmChecklist = new HCMLoanCheckList();
		hcmChecklist.setId(rs.getInt("Id"));
		// The application id comes from the column "applicationId", not "Id"; getBoolean yields
		// false for a SQL NULL, so an unset flag reads as false.
		hcmChecklist.setLoanApplicationId(rs.getInt("applicationId"));
		hcmChecklist.setAppraisalScore(rs.getBoolean("appraisalScore"));
		hcmChecklist.setDsrLevel(rs.getBoolean("dsrLevel"));
		hcmChecklist.setZeroSanction(rs.getBoolean("zeroSanction"));
		hcmChecklist.setStaffConfirmed(rs.getBoolean("staffConfirmed"));
		hcmChecklist.setSupervisorApproval(rs.getBoolean("supervisorApproval"));
		hcmChecklist.setScoring(rs.getBoolean("scoring"));
		hcmChecklist.setComfortLetter(rs.getBoolean("comfortLetter"));
		hcmChecklist.setPrevoiousLoanReImbursement(rs.getBoolean("prevoiousLoanReImbursement"));
		
		return hcmChecklist;
	}

}
