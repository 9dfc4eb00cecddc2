/*
 * Reads loan applications through Spring's JdbcTemplate. One query counts recent matching requests
 * for an account, and two near-identical queries load a single loanApplication row, either by
 * applicationId or by referenceId. Each loader creates an empty LoanApplication first and lets an
 * anonymous ResultSetExtractor copy the first row's columns into it, so a missing row still
 * returns an object rather than null. The SQL wraps nullable columns in isnull so that absent file
 * ids come back as -1 and absent strings as empty text. Both loaders also derive day, month and
 * year parts and formatted installment-date strings from the row's dates.
 */
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.utility.DateFormatImpl;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

// Checks whether a loan request already exists and loads a loan application by its id
// or by its reference id, mapping database rows onto a LoanApplication.
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {
	
	/**
	 * Returns true when viewLoanApplication_v2 holds at least one row for the account with
	 * statusId 7 whose dateOfApplication lies in the last 90 days. The window start is exclusive
	 * and the end (now) is inclusive.
	 */
	@Override
	public boolean doesRequestExist(String accountNumber) {
		boolean value = false;
		String sql = "SELECT count(*) as count_ from viewLoanApplication_v2 where ((dateOfApplication > ?) AND "
				+ "(dateOfApplication <= ?)) and accountNumber=? and statusId=?";
		List<Object> itemList = new ArrayList<Object>();
		// The L suffixes make the product a long: 90*24*3600*1000 is 7,776,000,000 ms, which is
		// above Integer.MAX_VALUE (2,147,483,647), so int-only arithmetic would overflow. Both
		// bounds come from the JVM clock, not the database clock.
		itemList.add(new Date(System.currentTimeMillis() - 90 * 24 * 3600L * 1000L)); // 90 days ago
		itemList.add(new Date(System.currentTimeMillis()));
		itemList.add(accountNumber);
		// Parameters are added in the order of the four ? placeholders: window start, window end,
		// account number, then the statusId value 7.
		itemList.add(7);
		Object[] queryParams = new Object[itemList.size()];
		// toArray fills the presized array and returns it, which gives the Object[] form that
		// queryForObject takes.
		queryParams = itemList.toArray(queryParams);
		// count(*) always yields exactly one row, so queryForObject has a single value to return;
		// a count of 0 leaves value false.
		int rowcount = getJdbcTemplate().queryForObject(sql, queryParams, Integer.class);
		if (rowcount >= 1) {
			value = true;
		}
		return value;
	}
	
	/**
	 * Loads the loanApplication row whose applicationId equals id. With no match, the fresh
	 * LoanApplication comes back holding only its default field values, so callers cannot detect
	 * absence by a null check.
	 */
	@Override
	public LoanApplication getLoanApplication(long id)	{
		// Declared final so the anonymous extractor can fill it; the same instance is returned
		// whether or not a row was found.
		final LoanApplication loan = new LoanApplication();		
		// isnull substitutes -1 for missing attachment file ids and 0 or empty text for the other
		// listed nullable columns. The extractor reads the aliases (req, amort, cni, opt1 to opt4,
		// mdApproval and the names ending in _), because otherwise getInt would report SQL NULL as
		// 0 and getString would return null.
		String sql = " SELECT loanApplication.*,isnull(customerApplicationFileId,-1) as req, " 
				+ "isnull(amortaizationTebleFileId,-1) as amort, isnull(idCardFileId,-1) as cni," 
				+ "isnull(otherAttachementFileId1,-1) as opt1 ," 
				+ "isnull(otherAttachementFileId2,-1) as opt2 " 
				+ ",isnull(otherAttachementFileId3,-1) as opt3 " 
				+ ",isnull(otherAttachementFileId4,-1) as opt4 " 
				+ ",isnull(mdApprovalFile,-1) as mdApproval, isnull (bookingMemoRemark,'') as bookingMemoRemark_ "
				+ ",isnull(insuranceAgreement,-1) as insur,isnull(refinancingPAL,'') as refinancingPAL_,isnull(facilityPAL,'') as facilityPAL_,isnull(insurancePAL,'') as insurancePAL_, "
                + "isnull(palAccount,'') as palAccount_, isnull(promissoryNotes, 0) as promissoryNotes_, isnull(previousStatusId, 0) as previousStatusId_,isnull(approvingOfficer11, 0) as approvingOfficer11_,isnull(selfService,0) as selfService_  "
				+ " FROM  loanApplication where applicationId=? ";				
		
		
		// A ResultSetExtractor receives the whole ResultSet in a single extractData call; the
		// extractor is declared with the raw type, which is why the result needs a cast.
		return (LoanApplication)getJdbcTemplate().query(sql,
                                                new Object[] {id},	                        						                     
				                       			new ResultSetExtractor() {				                        		
				          public LoanApplication extractData(ResultSet rs) throws SQLException,DataAccessException	{
				          // Only the first row is mapped; any further rows are ignored.
				          if(rs.next())	{
					           loan.setApplicationId(rs.getLong("applicationId"));
					           loan.setRates(rs.getDouble("rates"));
					           loan.setInsuranceFees(rs.getDouble("insuranceFees"));
					           loan.setFeeCagegoryId(rs.getInt("feeCategoryId"));
					           loan.setPalAccount(rs.getString("palAccount_"));
					           loan.setInsuranceVatApplicable(rs.getBoolean("insuranceVatApplicable"));
					           loan.setGlsh(rs.getString("glsh"));
					           loan.setScheme(rs.getString("scheme"));
					           loan.setRefinacedAmount(rs.getDouble("amountToRefinance"));
					           loan.setFacilityPAL(rs.getString("facilityPAL_"));
					           loan.setBookingMemoRemark(rs.getString("bookingMemoRemark_"));
					           loan.setRefinancingPAL(rs.getString("refinancingPAL_"));
					           loan.setInsurancePAL(rs.getString("insurancePAL_"));
					           loan.setReferenceId(rs.getString("referenceId"));
					           loan.setSelfService(rs.getBoolean("selfService_"));
					           loan.setPromissoryNotes(rs.getInt("promissoryNotes_"));
					           
					           // A promissoryNotes value of 0, including a NULL turned into 0 by
					           // isnull, falls back to the tenor. For example, promissoryNotes
					           // NULL with tenor 24 gives 24.
					           if(rs.getInt("promissoryNotes_") == 0) {
					        	   loan.setPromissoryNotes(rs.getInt("tenor"));
					           }
					          
					           loan.setORGKEY(rs.getString("ORGKEY"));
					           loan.setAccountNumber(rs.getString("accountNumber"));
					           loan.setRemark(rs.getString("remark"));
					           // This loader always leaves reasonForReject blank; no rejection
					           // text column is read.
					           loan.setReasonForReject("");
					           loan.setDateOfApplication(rs.getDate("dateOfApplication"));
					           // dateOfApplication must be non-null here, or d is null and the
					           // getDay call throws NullPointerException. The Date getters return
					           // the day of week (0 for Sunday), a zero-based month and the year
					           // minus 1900, so a Friday in the third month gives day 5 and month
					           // 2.
					           Date d= loan.getDateOfApplication();
					           int day = d.getDay();
					           int month= d.getMonth();
					           int year= d.getYear();
					            loan.setEmployerName(rs.getString("employerName"));
				                loan.setRo(rs.getString("roName"));
				                loan.setSollId(rs.getString("sollId"));
				              
				                loan.setBusinessOfficeId(rs.getInt("businessOffice"));
				                loan.setAmountRequested(rs.getDouble("amountRequested"));
					            loan.setAmountApproved(rs.getDouble("amountApproved"));
					            
					            // BigDecimal copies are built from the double values, so they
					            // carry the double's exact binary expansion. For example, 1500.0
					            // stays exact, but 0.1 becomes
					            // 0.1000000000000000055511151231257827...
					            loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")));
						        loan.setApprovedAmt(new BigDecimal(rs.getDouble("amountApproved")));
						            
					            loan.setObligatorSalary(rs.getDouble("obligatorSalary"));
					            loan.setObligatorSalaryPercentage(rs.getInt("obligatorSalaryPercentage"));
					          
					            loan.setTenor(rs.getInt("tenor"));				             
					            loan.setInterest(rs.getDouble("interest"));
					             
					            loan.setStatus(rs.getInt("statusId"));
					            loan.setAffiliateId(rs.getInt("affiliateId"));
					            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
					            loan.setLoanType(getLoanType(rs.getInt("LoanTypeId")));
					            // businessOfficeId was already set from businessOffice above; this
					            // second call from the businessOfficeId column is the value that
					            // is kept.
					            loan.setBusinessOfficeId(rs.getInt("businessOfficeId"));
					            loan.setUpdatedBy_(rs.getString("updatedBy"));
					            
					            // These file-id fields read the isnull aliases, so each holds -1
					            // when its attachment column is NULL.
					            loan.setRequestForm(rs.getInt("req"));
					            loan.setAmortizationTable(rs.getInt("amort"));
					            loan.setOptional1(rs.getInt("opt1"));
					            loan.setOptional2(rs.getInt("opt2"));
					            loan.setOptional3(rs.getInt("opt3"));					            
					            loan.setOptional4(rs.getInt("opt4"));
					            loan.setFileFees(rs.getDouble("fileStudyFees"));
					            loan.setInsuranceDocId(rs.getInt("insuranceAgreement"));
					            loan.setCni(rs.getInt("cni"));
					            loan.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
					            loan.setConcurredByHCM(rs.getBoolean("isConcurredByHCM"));
					            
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
					            // approvingOfficer11 is read through its alias, so NULL gives 0,
					            // the same as getInt already reports for the other officer
					            // columns.
					            loan.setApprovingOfficer11(rs.getInt("approvingOfficer11_"));
					            loan.setSchemeId(rs.getInt("schemeCodeId"));
					            loan.setAppraisalScore(rs.getBoolean("appraisalScore"));
					            loan.setDsrLevel(rs.getBoolean("dsrLevel"));
					            loan.setZeroSanction(rs.getBoolean("zeroSanction"));
					            loan.setStaffConfirmed(rs.getBoolean("staffConfirmed"));
					            loan.setSupervisorApproval(rs.getBoolean("supervisorApproval"));
					            loan.setScoring(rs.getBoolean("scoring"));
					            loan.setComfortLetter(rs.getBoolean("comfortLetter"));
					            loan.setPrevoiousLoanReImbursement(rs.getBoolean("prevoiousLoanReImbursement"));
					            loan.setPreparedBy(rs.getInt("preparedBy"));
					            loan.setPreviousStatusId(rs.getInt("previousStatusId_"));
					            loan.setFirstInstallmentDate(rs.getDate("firstInstallmentDate"));
					            loan.setLastInstallmentDate(rs.getDate("lastInstallmentDate"));
					            // The current time is the fallback only for the first installment
					            // string; a missing last installment date becomes an empty string
					            // instead. Both non-null dates are formatted through
					            // DateFormatImpl.
					            Date d1 = new Date(System.currentTimeMillis());
					            if(loan.getFirstInstallmentDate() == null ) {
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateMMddyyyy_(d1));
					            }
					            else {
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateMMddyyyy_(rs.getDate("firstInstallmentDate")));
					            }
					            if(loan.getLastInstallmentDate() == null) {
					            	loan.setLastInstallmentDateStr("");
					            }
					            else {
					            	loan.setLastInstallmentDateStr(DateFormatImpl.getCurrentDateMMddyyyy_(rs.getDate("lastInstallmentDate")));
					            }
					            
					            // The mdApproval alias makes a missing mdApprovalFile read as -1.
					            loan.setMdApprovalFile(rs.getInt("mdApproval"));
					           
					            // These store the date parts computed from dateOfApplication near
					            // the start of the row mapping.
					            loan.setDay(day);
					            loan.setMonth(month);
					            loan.setYear(year);
					            // statusId feeds both the numeric status and the localized status
					            // name.
					            loan.setStatusI18Lized(getStatusI18nLizedName(rs.getInt("statusId")));
					
				           }	
					
				          // Returned even when rs.next() was false, so an unknown id yields a
				          // blank LoanApplication.
				          return loan;
				      }
		});
	}

	/**
	 * Loads the row whose referenceId equals the argument, using the same column list and isnull
	 * aliases as getLoanApplication.
	 */
	@Override
	public LoanApplication getLoanApplicationByRef(String referenceId) {
		final LoanApplication loan = new LoanApplication();
		// referenceId starts as "0" and is overwritten only when a row is found, so a result still
		// holding "0" means no row matched, unless the stored referenceId is itself "0".
		loan.setReferenceId("0");
		String sql = " SELECT loanApplication.*,isnull(customerApplicationFileId,-1) as req, " 
				+ "isnull(amortaizationTebleFileId,-1) as amort, isnull(idCardFileId,-1) as cni," 
				+ "isnull(otherAttachementFileId1,-1) as opt1 ," 
				+ "isnull(otherAttachementFileId2,-1) as opt2 " 
				+ ",isnull(otherAttachementFileId3,-1) as opt3 " 
				+ ",isnull(otherAttachementFileId4,-1) as opt4 " 
				+ ",isnull(mdApprovalFile,-1) as mdApproval, isnull (bookingMemoRemark,'') as bookingMemoRemark_ "
				+ ",isnull(insuranceAgreement,-1) as insur,isnull(refinancingPAL,'') as refinancingPAL_,isnull(facilityPAL,'') as facilityPAL_,isnull(insurancePAL,'') as insurancePAL_, "
                + "isnull(palAccount,'') as palAccount_, isnull(promissoryNotes, 0) as promissoryNotes_, isnull(previousStatusId, 0) as previousStatusId_,isnull(approvingOfficer11, 0) as approvingOfficer11_,isnull(selfService,0) as selfService_  "
				+ " FROM  loanApplication where referenceId=? ";
		
		return (LoanApplication)getJdbcTemplate().query(sql,
                				new Object[] {referenceId},	                        						                     
				                       			new ResultSetExtractor() {				                        		
				          public LoanApplication extractData(ResultSet rs) throws SQLException,DataAccessException	{
				          if(rs.next())	{
					           loan.setApplicationId(rs.getLong("applicationId"));
					           loan.setRates(rs.getDouble("rates"));
					           loan.setInsuranceFees(rs.getDouble("insuranceFees"));
					           loan.setFeeCagegoryId(rs.getInt("feeCategoryId"));
					           loan.setPalAccount(rs.getString("palAccount_"));
					           loan.setInsuranceVatApplicable(rs.getBoolean("insuranceVatApplicable"));
					           loan.setGlsh(rs.getString("glsh"));
					           loan.setScheme(rs.getString("scheme"));
					           loan.setRefinacedAmount(rs.getDouble("amountToRefinance"));
					           loan.setFacilityPAL(rs.getString("facilityPAL_"));
					           loan.setBookingMemoRemark(rs.getString("bookingMemoRemark_"));
					           loan.setRefinancingPAL(rs.getString("refinancingPAL_"));
					           loan.setInsurancePAL(rs.getString("insurancePAL_"));
					           loan.setReferenceId(rs.getString("referenceId"));
					           loan.setPromissoryNotes(rs.getInt("promissoryNotes_"));
					           loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")));
					           // Same fallback as in getLoanApplication: a zero or NULL
					           // promissoryNotes value takes the tenor.
					           if(rs.getInt("promissoryNotes_") == 0) {
					        	   loan.setPromissoryNotes(rs.getInt("tenor"));
					           }
					           
					           loan.setORGKEY(rs.getString("ORGKEY"));
					           loan.setAccountNumber(rs.getString("accountNumber"));
					           // Unlike getLoanApplication, a NULL remark becomes an empty string
					           // here.
					           if((rs.getString("remark")) != null){
					                loan.setRemark(rs.getString("remark"));}
					           else {
					        	   loan.setRemark("");
					           }
					           if((rs.getString("remark")) != null){
						                loan.setReasonForReject(rs.getString("remark2"));}
					           else {
					        	   loan.setReasonForReject("");
					           }
					           loan.setReasonForReject("");
					           loan.setDateOfApplication(rs.getDate("dateOfApplication"));
					           // This second call replaces dateOfApplication with lastUpdated, so
					           // the stored date and the day, month and year parts derived below
					           // all come from lastUpdated.
					           loan.setDateOfApplication(rs.getDate("lastUpdated"));
					            loan.setEmployerName(rs.getString("employerName"));
				                loan.setRo(rs.getString("roName"));
				                loan.setSollId(rs.getString("sollId"));
				              
				                loan.setBusinessOfficeId(rs.getInt("businessOffice"));
				                loan.setAmountRequested(rs.getDouble("amountRequested"));
					            loan.setAmountApproved(rs.getDouble("amountApproved"));
					            
					            loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")));
						        loan.setApprovedAmt(new BigDecimal(rs.getDouble("amountApproved")));
					            loan.setObligatorSalary(rs.getDouble("obligatorSalary"));
					            loan.setObligatorSalaryPercentage(rs.getInt("obligatorSalaryPercentage"));
					          				             
					            loan.setTenor(rs.getInt("tenor"));				             
					            loan.setInterest(rs.getDouble("interest"));
					             
					            loan.setStatus(rs.getInt("statusId"));
					            loan.setAffiliateId(rs.getInt("affiliateId"));
					            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
					            loan.setLoanType(getLoanType(rs.getInt("LoanTypeId")));
					            loan.setBusinessOfficeId(rs.getInt("businessOfficeId"));
					            loan.setUpdatedBy_(rs.getString("updatedBy"));
					            
					            loan.setRequestForm(rs.getInt("req"));
					            loan.setAmortizationTable(rs.getInt("amort"));
					            loan.setOptional1(rs.getInt("opt1"));
					            loan.setOptional2(rs.getInt("opt2"));
					            loan.setOptional3(rs.getInt("opt3"));					            
					            loan.setOptional4(rs.getInt("opt4"));
					            loan.setFileFees(rs.getDouble("fileStudyFees"));
					            loan.setInsuranceDocId(rs.getInt("insuranceAgreement"));
					            loan.setCni(rs.getInt("cni"));
					            loan.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
					            loan.setConcurredByHCM(rs.getBoolean("isConcurredByHCM"));
					            // lastUpdated must be non-null here, or d is null and getDay
					            // throws. The parts are a day of week, a zero-based month and a
					            // year offset by 1900, as in getLoanApplication.
					            Date d= loan.getDateOfApplication();
					            int day = d.getDay();
						        int month= d.getMonth();
						        int year= d.getYear();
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
					            loan.setApprovingOfficer11(rs.getInt("approvingOfficer11_"));
					            loan.setSchemeId(rs.getInt("schemeCodeId"));
					            loan.setAppraisalScore(rs.getBoolean("appraisalScore"));
					            loan.setDsrLevel(rs.getBoolean("dsrLevel"));
					            loan.setZeroSanction(rs.getBoolean("zeroSanction"));
					            loan.setStaffConfirmed(rs.getBoolean("staffConfirmed"));
					            loan.setSupervisorApproval(rs.getBoolean("supervisorApproval"));
					            loan.setScoring(rs.getBoolean("scoring"));
					            loan.setComfortLetter(rs.getBoolean("comfortLetter"));
					            loan.setPrevoiousLoanReImbursement(rs.getBoolean("prevoiousLoanReImbursement"));
					            loan.setPreparedBy(rs.getInt("preparedBy"));
					            loan.setPreviousStatusId(rs.getInt("previousStatusId_"));
					            loan.setFirstInstallmentDate(rs.getDate("firstInstallmentDate"));
					            loan.setLastInstallmentDate(rs.getDate("lastInstallmentDate"));
					            Date d1 = new Date(System.currentTimeMillis());
					            // Same defaults as in getLoanApplication: the current date when
					            // the first installment date is missing, and empty text when the
					            // last one is.
					            if(loan.getFirstInstallmentDate() == null ) {
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateMMddyyyy_(d1));
					            }
					            else {
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateMMddyyyy_(rs.getDate("firstInstallmentDate")));
					            }
					            if(loan.getLastInstallmentDate() == null) {
					            	loan.setLastInstallmentDateStr("");
					            }
					            else {
					            	loan.setLastInstallmentDateStr(DateFormatImpl.getCurrentDateMMddyyyy_(rs.getDate("lastInstallmentDate")));
					            }
					            // A missing mdApprovalFile reads as -1 through the mdApproval
					            // alias.
					            loan.setMdApprovalFile(rs.getInt("mdApproval"));
					            
					            // These store the parts computed earlier from lastUpdated.
					            loan.setDay(day);
					            loan.setMonth(month);
					            loan.setYear(year);
					            loan.setStatusI18Lized(getStatusI18nLizedName(rs.getInt("statusId")));
					           } 
				          // With no matching row, the returned object has referenceId "0" and
				          // otherwise default fields.
				          return loan;
				      }
		});
	}
		
}
