/*
 * Builds a LoanApplication from the current row of a JDBC result set by copying each column, by
 * label, into the matching setter, then splits the application date into day, month and year
 * fields. Because it implements the raw RowMapper type and returns Object, callers get an untyped
 * result and must cast it to LoanApplication. Every label read here must be in the query's select
 * list, or the ResultSet getter throws SQLException.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

public class LoanApplicationMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		LoanApplication loan = new LoanApplication();
		// JDBC getters turn SQL NULL into defaults: getInt and getLong give 0, getDouble gives 0.0
		// and getBoolean gives false, while getString and getDate give null.
		loan.setApplicationId(rs.getLong("applicationId"));
		loan.setRates(rs.getDouble("rates"));
		loan.setPalAccount(rs.getString("palAccount"));
		loan.setORGKEY(rs.getString("ORGKEY"));
		loan.setAccountNumber(rs.getString("accountNumber"));
		loan.setRemark(rs.getString("remark"));
		// Several labels differ from the property they fill: remark2 goes to the reject reason,
		// roName to ro, statusId to status and req to the request form.
		loan.setReasonForReject(rs.getString("remark2"));
		loan.setDateOfApplication(rs.getDate("dateOfApplication"));
		loan.setLastUpdatedOn(rs.getDate("lastUpdated"));
		loan.setEmployerName(rs.getString("employerName"));
		loan.setRo(rs.getString("roName"));
		loan.setSollId(rs.getString("sollId"));
		loan.setBusinessOfficeId(rs.getInt("businessOffice"));
		loan.setAmountRequested(rs.getDouble("amountRequested"));
		loan.setAmountApproved(rs.getDouble("amountApproved"));
		loan.setObligatorSalary(rs.getDouble("obligatorSalary"));
		loan.setObligatorSalaryPercentage(rs.getInt("obligatorSalaryPercentage"));
		loan.setTenor(rs.getInt("tenor"));
		loan.setInterest(rs.getDouble("interest"));
		loan.setStatus(rs.getInt("statusId"));
		loan.setAffiliateId(rs.getInt("affiliateId"));
		loan.setLoanTypeId(rs.getInt("LoanTypeId"));
		loan.setBusinessOfficeId(rs.getInt("businessOfficeId"));
		loan.setCreatedBy(rs.getInt("createdBy"));
		loan.setUpdatedBy(rs.getInt("updatedBy"));
		loan.setRequestForm(rs.getInt("req"));
		loan.setSelfService(rs.getBoolean("selfService"));
		loan.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
		loan.setConcurredByHCM(rs.getBoolean("isConcurredByHCM"));
		
		// d is used without a null check, so the date column read into the application above must
		// not be SQL NULL for this row.
		Date d = loan.getDateOfApplication();
		
		int day = d.getDate();
		// These are the deprecated java.util.Date accessors: getDate gives the day of the month,
		// getMonth counts from zero so March gives 2, and getYear returns the calendar year minus
		// 1900.
		int month = d.getMonth();
		int year = d.getYear();
		
		loan.setApprovingOfficer1(rs.getInt("approvingOfficer1"));
		loan.setApprovingOfficer2(rs.getInt("approvingOfficer2"));
		loan.setApprovingOfficer3(rs.getInt("approvingOfficer3"));
		loan.setApprovingOfficer4(rs.getInt("approvingOfficer4"));
		loan.setApprovingOfficer5(rs.getInt("approvingOfficer5"));
		loan.setApprovingOfficer6(rs.getInt("approvingOfficer6"));
		loan.setApprovingOfficer7(rs.getInt("approvingOfficer7"));
		loan.setApprovingOfficer8(rs.getInt("approvingOfficer8"));
		loan.setApprovingOfficer9(rs.getInt("approvingOfficer9"));
		loan.setApprovingOfficer10(rs.getInt("approvingOfficer10"));
		loan.setApprovingOfficer11(rs.getInt("approvingOfficer11"));
		loan.setPreparedBy(rs.getInt("preparedBy"));
		
		loan.setFirstInstallmentDate(rs.getDate("firstInstallmentDate"));
		loan.setLastInstallmentDate(rs.getDate("lastInstallmentDate"));
		
		loan.setMdApprovalFile(rs.getInt("mdApproval"));
		
		loan.setDay(day);
		loan.setMonth(month);
		loan.setYear(year);
		
		return loan;
	}

}
