/*
 * Stores and reads loan applications in a relational database through Spring's JdbcTemplate, which
 * JdbcDaoSupport supplies once a DataSource is set. A new application is inserted with a
 * millisecond timestamp. That same timestamp and the org key are then passed to getLastLoan to
 * find the generated id, getLoanRefId builds a reference from the id, and assignReference writes
 * it back. Other methods update columns of an existing row by applicationId, append remark and
 * rejection history rows, write amortisation schedule rows and look up display names for offices
 * and process statuses. Each statement runs on its own through the template, with no explicit
 * transaction here.
 */
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.teg.Amortization;
import com.rentafen.apps.domain.teg.Tamor;
import java.util.Calendar;
import java.util.Date;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

	/**
	 * Returns the Id of one Customer row whose stored currentTimeMillis and orgkey both match; TOP
	 * (1) keeps it to one row when several match. Spring's queryForObject throws
	 * EmptyResultDataAccessException when nothing matches, so the timestamp passed must be one
	 * that was actually stored.
	 */
	private long getLastCustomer(long time, String orgkey) {
		String sql = "SELECT  TOP (1)  Id from Customer WHERE currentTimeMillis = ? and orgkey = ?";
		Long CIFID = getJdbcTemplate().queryForObject(sql, new Object[] { Long.valueOf(time), orgkey }, Long.class);
		// A NULL Id column would make this unboxing to long throw NullPointerException.
		return CIFID;
	}

	@Override
	public String getAgencyName(String Sol_Id) {
		// DISTINCT lets several office rows share a Sol_Id as long as they have the same Name; two
		// different names make queryForObject throw IncorrectResultSizeDataAccessException, and no
		// row throws EmptyResultDataAccessException.
		String sql = "SELECT distinct Name FROM BusinessOffice WHERE Sol_Id = ? ";
		// The concatenation turns a null Sol_Id into the text "null" instead of binding SQL NULL.
		String AgencyName = getJdbcTemplate().queryForObject(sql, new Object[] { "" + Sol_Id + "" }, String.class);
		return AgencyName;
	}

	@Override
	public String getStatusName(int Id) {
		// Returns the plain Name column; the method below returns the i18nLabel column under the
		// same alias, and both throw when Id has no row.
		String sql = "SELECT Name FROM ProcessStatus WHERE Id = ?";
		String Name = getJdbcTemplate().queryForObject(sql, new Object[] { Integer.valueOf(Id) }, String.class);
		return Name;
	}

	@Override
	public String getStatusI18nLizedName(int Id) {
		String sql = "SELECT i18nLabel as Name FROM ProcessStatus WHERE Id = ?";
		String Name = getJdbcTemplate().queryForObject(sql, new Object[] { Integer.valueOf(Id) }, String.class);
		return Name;
	}

	/**
	 * Inserts a new loan application (and assigns its reference) or, when the
	 * application already has an id, updates the existing row.
	 */
	@Override
	public long saveLoanRequest(LoanApplication loan) {
		// The clock is truncated to a java.sql.Date, so dateOfApplication and lastUpdated hold
		// only today's date; on the update path dateOfApplication is also reset to today.
		java.util.Date today = Calendar.getInstance().getTime();
		java.sql.Date dateN = new java.sql.Date(today.getTime());
		// Stays 0 on the update path, so callers get 0 after an update and the new applicationId
		// only after an insert.
		long value = 0;
		boolean FacilityWithin50PSalary = loan.isFacilityWithin50PSalary();
		boolean OverDraft1pt5 = loan.isMaxOverDraft1pt5();
		boolean approvedEmployer = loan.isEmployerInUBAApprovedList();
		boolean tUBA = loan.isAccounInUBAInLast1Month();
		boolean accountInUBA = loan.isAccounInUBA();
		int statusId = loan.getStatus();
		double interest = loan.getInterest();
		int tenor = loan.getTenor();
		int obligatorSalaryPercentage = loan.getObligatorSalaryPercentage();
		double obligatorSalary = loan.getObligatorSalary();
		double approvedAmt = loan.getApprovedAmt().doubleValue();
		double amountRequested = loan.getRequestedAmt().doubleValue();
		double currentBalance = loan.getCurrentBalance();
		int businessOfficeId = loan.getBusinessOfficeId();
		String sollId = loan.getSollId();
		String employerName = loan.getEmployerName();

		Date dateOfApplication = dateN;
		Date lastUpdated = dateN;
		String ORGKEY = loan.getORGKEY();
		String accountNumber = loan.getAccountNumber();
		int affiliateId = loan.getAffiliateId();
		int LoanTypeId = loan.getLoanTypeId();
		int businessOfficeId1 = loan.getBusinessOfficeId();
		long createdBy = loan.getUpdatedBy();
		long updatedBy = loan.getUpdatedBy();
		long preparedBy = loan.getPreparedBy();
		int approvingOfficer1 = loan.getApprovingOfficer1();
		// This single reading is stored in the new row and then reused as the lookup key for
		// getLastLoan; reading the clock again would not find the row.
		long currentTimeMillis = System.currentTimeMillis();
		double rates = loan.getRates();
		String palAccount = loan.getPalAccount();
		boolean deleted = false;

		String insertTableSQL = "INSERT INTO loanApplication (ORGKEY,accountNumber,dateOfApplication,lastUpdated,businessOfficeId,sollId,currentBalance,amountRequested,obligatorSalary,obligatorSalaryPercentage,tenor,interest,statusId,affiliateId,LoanTypeId,createdBy,preparedBy,updatedBy,approvingOfficer1,currentTimeMillis,isInternalCustomer,deleted) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// getApplicationId must be non-null because it is unboxed; 0 marks an application that has
		// not been stored yet.
		if (loan.getApplicationId().longValue() != 0) {
			insertTableSQL = "update loanApplication set ORGKEY=?,accountNumber=?,dateOfApplication=?,lastUpdated=?,sollId=?,currentBalance=?,amountRequested=?,obligatorSalary=?,obligatorSalaryPercentage=?,tenor=?,interest=?,statusId=?,affiliateId=?,LoanTypeId=?,updatedBy=?,approvingOfficer1=?,currentTimeMillis=?, rates=?,palAccount=?,isInternalCustomer=?,bookingMemoRemark=? Where applicationId=?";
			// The update leaves businessOfficeId, createdBy, preparedBy and deleted as they are,
			// and also writes rates, palAccount and bookingMemoRemark, which the insert does not
			// set.
			getJdbcTemplate().update(insertTableSQL,
					new Object[] { ORGKEY, accountNumber, dateOfApplication, lastUpdated, sollId, currentBalance,
							amountRequested, obligatorSalary, obligatorSalaryPercentage, tenor, interest, statusId,
							affiliateId, LoanTypeId, updatedBy, approvingOfficer1, currentTimeMillis, rates,
							palAccount, loan.isInternalCustomer(),loan.getBookingMemoRemark(), loan.getApplicationId() });

		} else {
			// createdBy and updatedBy both come from getUpdatedBy, and deleted starts false.
			getJdbcTemplate().update(insertTableSQL, new Object[] { ORGKEY, accountNumber, dateOfApplication,
					lastUpdated, businessOfficeId1, sollId, currentBalance, amountRequested, obligatorSalary,
					obligatorSalaryPercentage, tenor, interest, statusId, affiliateId, LoanTypeId, createdBy,
					preparedBy, updatedBy, approvingOfficer1, currentTimeMillis, loan.isInternalCustomer(), deleted });

			// The id is narrowed to int for getLoanRefId; the result is trimmed and its inner
			// spaces removed, so " LN 0042 " becomes "LN0042" before it is stored on the row.
			value = getLastLoan(ORGKEY, currentTimeMillis);
			String ref = getLoanRefId((int) value).trim().replace(" ", "");
			assignReference(ref, value);
		}

		return value;
	}

	@Override
	public LoanApplication saveExtLoanRequest(LoanApplication loan) {
		java.util.Date today = Calendar.getInstance().getTime();
		java.sql.Date dateN = new java.sql.Date(today.getTime());
		long value = 0;
		int statusId = loan.getStatus();
		int tenor = loan.getTenor();
		double amountRequested = loan.getAmountRequested();
		String sollId = loan.getSollId();
		Date dateOfApplication = dateN;
		String ORGKEY = loan.getORGKEY();
		String accountNumber = loan.getAccountNumber();
		int affiliateId = loan.getAffiliateId();
		int bOfficeId = loan.getBusinessOfficeId();
		int LoanTypeId = loan.getLoanTypeId();

		long currentTimeMillis = System.currentTimeMillis();
		// Inserts only the self-service fields, with deleted 0 and selfService 1, then fills the
		// passed object with reference, id and localised status label; the caller's own instance
		// is changed and returned.
		String insertTableSQL = "INSERT INTO loanApplication (ORGKEY,accountNumber,dateOfApplication,sollId,amountRequested,tenor,statusId,affiliateId,LoanTypeId,currentTimeMillis,isInternalCustomer,businessOfficeId,deleted,selfService) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// The customer's CIF id is stored as ORGKEY for self-service requests
		getJdbcTemplate().update(insertTableSQL,
				new Object[] { loan.getCif_Id(), accountNumber, dateOfApplication, sollId, amountRequested, tenor,
						statusId, affiliateId, LoanTypeId, currentTimeMillis, loan.isInternalCustomer(), bOfficeId, 0,
						1 });

		// The lookup uses the CIF id because that is the value stored in ORGKEY for this row.
		value = getLastLoan(loan.getCif_Id(), currentTimeMillis);
		String ref = getLoanRefId((int) value).trim().replace(" ", "");
		assignReference(ref, value);
		loan.setReferenceId(ref);
		loan.setApplicationId(value);
		// Throws if statusId has no ProcessStatus row, though the row and its reference are
		// already written by then.
		loan.setStatusStr(getStatusI18nLizedName(statusId));
		return loan;
	}

	@Override
	public boolean editExtLoanRequest(LoanApplication loan) {
		int statusId = loan.getStatus();
		int tenor = loan.getTenor();
		long applicationId = loan.getApplicationId();
		double amountRequested = loan.getRequestedAmt().doubleValue();
		String ORGKEY = loan.getORGKEY();
		int LoanTypeId = loan.getLoanTypeId();
		long currentTimeMillis = System.currentTimeMillis();
		// Stamps the currentTimeMillis column, whereas editExtLoanRequest_ below stamps
		// timeOfChangeOfStatus instead.
		String updateTableSQL = "Update loanApplication set amountRequested=?,tenor=?,statusId=?,LoanTypeId=? ,currentTimeMillis=?  where applicationId=? ";

		getJdbcTemplate().update(updateTableSQL, new Object[] { amountRequested, tenor, statusId, LoanTypeId,
				currentTimeMillis, applicationId });
		// Returns true whatever number of rows matched, including none.
		return true;
	}

	@Override
	public void editExtLoanRequest_(double amountRequested, int tenor, int statusId, int LoanTypeId,
			int applicationId) {
		long currentTimeMillis = System.currentTimeMillis();
		String updateTableSQL = "Update loanApplication set amountRequested=?,tenor=?,statusId=?,LoanTypeId=? ,timeOfChangeOfStatus=?  where applicationId=? ";

		getJdbcTemplate().update(updateTableSQL, new Object[] { amountRequested, tenor, statusId, LoanTypeId,
				currentTimeMillis, applicationId });

	}

	@Override
	public long updateLoanRequest(LoanApplication loan) {
		java.util.Date today = Calendar.getInstance().getTime();
		java.sql.Date dateN = new java.sql.Date(today.getTime());
		boolean FacilityWithin50PSalary = loan.isFacilityWithin50PSalary();
		boolean OverDraft1pt5 = loan.isMaxOverDraft1pt5();
		boolean approvedEmployer = loan.isEmployerInUBAApprovedList();
		boolean tUBA = loan.isAccounInUBAInLast1Month();
		boolean accountInUBA = loan.isAccounInUBA();
		int statusId = loan.getStatus();
		double interest = loan.getInterest();
		int tenor = loan.getTenor();
		int obligatorSalaryPercentage = loan.getObligatorSalaryPercentage();
		double obligatorSalary = loan.getObligatorSalary();
		double approvedAmt = loan.getApprovedAmt().doubleValue();
		double amountRequested = loan.getRequestedAmt().doubleValue();
		double currentBalance = loan.getCurrentBalance();
		int businessOfficeId = loan.getBusinessOfficeId();
		String sollId = loan.getSollId();
		String employerName = loan.getEmployerName();

		Date dateOfApplication = dateN;
		Date lastUpdated = dateN;
		String ORGKEY = loan.getORGKEY();
		String accountNumber = loan.getAccountNumber();
		int affiliateId = loan.getAffiliateId();
		int LoanTypeId = loan.getLoanTypeId();
		int businessOfficeId1 = loan.getBusinessOfficeId();
		long createdBy = loan.getUpdatedBy();
		long updatedBy = loan.getUpdatedBy();
		long preparedBy = loan.getPreparedBy();
		int approvingOfficer1 = loan.getApprovingOfficer1();
		long currentTimeMillis = System.currentTimeMillis();
		double rates = loan.getRates();
		String palAccount = loan.getPalAccount();
		// Bound as the text "True" or "False" here, while the other writes in this class bind a
		// boolean.
		String isInternalCustomer = "False";
		String updateStmt = "update loanApplication set ORGKEY=?,accountNumber=?,dateOfApplication=?, lastUpdated=? ,sollId=?,currentBalance=?,amountRequested=?,obligatorSalary=?,obligatorSalaryPercentage=?,tenor=?,interest=?,updatedBy=?,approvingOfficer1=?,currentTimeMillis=?, rates=?,palAccount=?,isInternalCustomer=? Where applicationId=?";
		if (loan.isInternalCustomer())
			isInternalCustomer = "True";
		// Returns the int row count widened to long: 1 when applicationId matches, 0 otherwise;
		// statusId, LoanTypeId and affiliateId are left unchanged.
		return getJdbcTemplate().update(updateStmt,
				new Object[] { ORGKEY, accountNumber, dateOfApplication, lastUpdated, sollId, currentBalance,
						amountRequested, obligatorSalary, obligatorSalaryPercentage, tenor, interest, updatedBy,
						approvingOfficer1, currentTimeMillis, rates, palAccount, isInternalCustomer,
						loan.getApplicationId() });

	}

	@Override
	public void changeStatus(int statusId, long preparedBy, long applicationId) {
		long currentTimeMillis = System.currentTimeMillis();
		// Records epoch milliseconds in timeOfChangeOfStatus, not in currentTimeMillis.
		String sql = "UPDATE loanApplication SET statusId = ?,timeOfChangeOfStatus=? where applicationId=? ";
		getJdbcTemplate().update(sql, new Object[] { statusId, currentTimeMillis, applicationId });
	}

	@Override
	public void changeStatusForEmailApprovals(String ref) {
		String sql = "UPDATE EmailApproval SET Status = ? where Ref=? ";
		getJdbcTemplate().update(sql, new Object[] { ref });
	}

	@Override
	public void insertLoanRemarkTracking(String remark, long applicationId, long preparedBy) {		
		long currentTimeMillis = System.currentTimeMillis();
		// Appends one history row per call and overwrites nothing, so repeated remarks for an
		// application build up ordered by their timestamps.
		String insert = "INSERT INTO loanRemarkTracking (applicationId,currentTimeMillis,remark,preparedBy) VALUES (?,?,?,?)";
		getJdbcTemplate().update(insert,
				new Object[] { applicationId, currentTimeMillis, remark, preparedBy });
		
	}

	@Override
	public void insertTamor(Tamor tamor) {
		// Prints to standard output on every insert.
		System.out.println("tax+mmm: " + tamor.getmENSUALITE_HT_tt() + "  tax: " + tamor.getTax());
		// One row per instalment: Sol_id goes to code_agence, Compte_gestion_pret to
		// compte_gestion_credit and mENSUALITE_HT_tt to MENSUALITE_TTC.
		String insert = "INSERT INTO [tblTamor_new]  ([AccountNumber]               ,[AMORTISSEMENT]               ,[INTEREST]               ,[MENSUALITE_HT]               ,[Installment_date_], [code_agence],[compte_gestion_credit],MENSUALITE_TTC,TAXES)        VALUES (?,?,?,?,?,?,?,?,?)";
		getJdbcTemplate().update(insert,
				new Object[] { tamor.getAccountNumber(), tamor.getAmortization(), tamor.getInterests(),
						tamor.getmENSUALITE_HT(), tamor.getInstallment_date_(), tamor.getSol_id(),
						tamor.getCompte_gestion_pret(), tamor.getmENSUALITE_HT_tt(), tamor.getTax() });
	}

	/**
	 * True when at least one tblTamor_ row has this account number; count(*) always returns a row,
	 * so the unboxing below cannot see null.
	 */
	public boolean tamorExists(String accountNumber) {
		String sql = "SELECT count(*) FROM tblTamor_ WHERE AccountNumber = ?";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(sql, new Object[] { accountNumber }, Integer.class);
		if (count > 0)
			result = true;
		return result;
	}

	@Override
	public void insertAmortizationTable(Amortization amor) {
	}

	@Override
	public void insertLoanRejectionTracking(String remark, long applicationId, long preparedBy) {
		long currentTimeMillis = System.currentTimeMillis();
		// The remark text is stored in the message column of the rejection history.
		String insert = "INSERT INTO loanRejectsTracking (applicationId,currentTimeMillis,message,preparedBy) VALUES (?,?,?,?)";
		getJdbcTemplate().update(insert,
				new Object[] { applicationId, currentTimeMillis, remark, preparedBy });		
	}

	@Override
	public void updateReminderStatus(String updateReminder) {
		// Runs the caller's complete SQL text as given, with no bound parameters, so the caller
		// builds the whole statement.
		getJdbcTemplate().update(updateReminder);		
	}

	@Override
	public void assignReference(String referenceId, long applicationId) {
		// Called by both insert paths once the id is known; an id that matches no row updates
		// nothing and raises no error.
		String sql="UPDATE loanApplication  SET referenceId =? where applicationId=?";
		getJdbcTemplate().update(sql,new Object[] { referenceId,applicationId });		
	}

	@Override
	public void bulkApproval(String update) {
		// As with updateReminderStatus, the caller supplies the full statement text, executed once
		// with no parameters.
		getJdbcTemplate().update(update);		
	}

	@Override
	public void saveLoan(LoanApplication application, String user) {
		// The user string goes to updatedBy; this statement sets pricing, schedule dates, fee and
		// insurance columns but never statusId.
		String sql = "UPDATE loanApplication SET  interest=?,rates=?,tenor=?,palAccount=?,amountApproved=?, lastInstallmentDate=?,firstInstallmentDate=?,refinancing=?,vat=?,updatedBy=?,remark=?,  promissoryNotes=?, fileStudyFees=?, refinancingPAL=?,facilityPAL=?,insurancePAL=?, bookingMemoRemark=?,approvingOfficer11=?,amountToRefinance=?,feeCategoryId=?,insuranceFees=?,scheme=?,glsh=?,schemeCodeId=?,insuranceVatApplicable=?, faisDeDossier=?,savingFees=?,savingFeeAccount=? where applicationId=?";
		double vat = 0;
		// vat stays 0 when getAmountApproved is 0; otherwise it is 0.1925 times getApprovedAmt, so
		// 1,000,000 gives 192,500.
		if(application.getAmountApproved() != 0 )
			vat = (0.1925) * (application.getApprovedAmt().doubleValue());
		getJdbcTemplate().update(sql, new Object[] { 
				application.getRates(),application.getRates(), application.getTenor(),application.getPalAccount(),
				application.getAmountApproved(),application.getLastInstallmentDateStr(), application.getFirstInstallmentDateStr(),
				application.isRefinancing(),vat, user, application.getRemark() ,
				application.getPromissoryNotes(), application.getFileFees(),application.getRefinancingPAL(),
				application.getFacilityPAL(), application.getInsurancePAL(),application.getBookingMemoRemark(),
				application.getApprovingOfficer11(),application.getRefinacedAmount(), application.getFeeCagegoryId(),
				application.getInsuranceFees(), application.getScheme(),application.getGlsh(),
				application.getSchemeId(), application.isInsuranceVatApplicable(), application.getFraisDeDossier(),
				application.getSavingFee(),application.getSavingFeeAccount(),
				application.getApplicationId() });
		
	}

}
