/*
 * Spring JDBC row mapper that turns one tracking query row into a LoanApplication: status, loan
 * type, eleven approving officer ids, account, branch, date parts, tenor, rates, names, amounts,
 * flags and the current, disbursement and controlling officers, all read by column label. Every
 * label must be present in the query's result, since ResultSet getters throw SQLException for an
 * unknown label.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

public class LoanTrackingMapper implements RowMapper{

	@Override
	public LoanApplication mapRow(ResultSet rs, int rowNum) throws SQLException {
		
		LoanApplication cat = new LoanApplication();
			cat.setStatus(rs.getInt("statusId"));
			cat.setApprovingOfficer1(rs.getInt("approver1"));
			cat.setLoanType(rs.getString("LoanType"));
			cat.setApprovingOfficer2(rs.getInt("approver2"));
			cat.setORGKEY(rs.getString("ORGKEY"));
			cat.setSollId(rs.getString("Sol_Id"));
			cat.setApprovingOfficer3(rs.getInt("approver3"));
			cat.setReminderNumber(rs.getInt("reminderNumber"));
			cat.setApprovingOfficer4(rs.getInt("approver4"));
			cat.setApprovingOfficer5(rs.getInt("approver5"));
			cat.setAccountNumber(rs.getString("accountNumber"));
			cat.setLoanTypeId(rs.getInt("LoanTypeId"));
			cat.setApplicationId(rs.getLong("applicationId"));
			cat.setApprovingOfficer6(rs.getInt("approver6"));
			cat.setApprovingOfficer7(rs.getInt("approver7"));
			cat.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
			cat.setApprovingOfficer8(rs.getInt("approver8"));
			cat.setApprovingOfficer9(rs.getInt("approver9"));
			cat.setApprovingOfficer10(rs.getInt("approver10"));
			cat.setApprovingOfficer11(rs.getInt("approver11"));
			cat.setBusinessOffice(rs.getString("Agency"));
			cat.setDay(rs.getInt("day"));
			cat.setMonth(rs.getInt("month"));
			cat.setYear(rs.getInt("year"));
			cat.setHour(rs.getInt("hour"));
			cat.setMinute(rs.getInt("minute"));
			cat.setTenor(rs.getInt("tenor"));
			// rates is read with getInt, so it reaches setRates as an int.
			cat.setRates(rs.getInt("rates"));
			cat.setFirstName(rs.getString("firstName"));
			cat.setLastName(rs.getString("lastName"));
			// The long is narrowed by a cast, so a value above 2147483647 wraps, e.g. 2147483648
			// becomes -2147483648.
			cat.setPreparedBy((int)rs.getLong("preparedBy"));
			cat.setDateOfApplication(rs.getDate("dateOfApplication")); 
			cat.setReferenceId(rs.getString("referenceId")); 
			cat.setInternalCustomer(rs.getBoolean("isInternalCustomer")); 
			cat.setAmountApproved(rs.getDouble("amountApproved")); 
			cat.setAmountRequested(rs.getDouble("amountRequested")); 
			cat.setSelfService(rs.getBoolean("selfService")); 
			
			// dateOfApplication is read a second time to build dateStr as day/month/year, e.g. day
			// 7 of month 3 gives 07/03/ followed by the four-digit year; getDate returns
			// java.sql.Date, a java.util.Date subclass, so DateFormat accepts it.
			DateFormat  df =new SimpleDateFormat("dd/MM/yyyy");
			Date dt = rs.getDate("dateOfApplication");
			String dateStr = df.format(dt);
			cat.setDateStr(dateStr);
			cat.setStatusStr(rs.getString("statusStr"));
			cat.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
			cat.setControllingOfficer(rs.getInt("controllingOfficer"));
			cat.setCurrentUser(rs.getInt("currentUser"));
		
		return cat;
	}

}
