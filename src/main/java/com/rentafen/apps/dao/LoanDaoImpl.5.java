/*
 * Stores and reads loan-application workflow data through Spring's JdbcTemplate. A status change
 * updates one loanApplication row, and a separate insert writes a snapshot row to
 * loanApplicationStatusTracking. The UPDATE statements are built step by step: each SQL fragment
 * is appended together with its bound values, in the same order, into one positional list. The
 * lookup methods against tblUsers, View_Menu_Access, Customer and the tracking table first count
 * matching rows and run the TOP (1) query only when the count allows it, returning 0 otherwise.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanApprovalReminder;
import com.rentafen.apps.security.ApprovingOfficer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Every query uses the inherited getJdbcTemplate(), so a DataSource or JdbcTemplate must be set on
 * this bean before any method is called.
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

	/**
	 * Builds a single UPDATE. The four base columns are always set, then extra columns depending
	 * on the status, then the WHERE clause. A status with no branch only updates the base columns.
	 * Example: status 2, approverField "X", approverId 15 gives "...timeOfChangeOfStatus=? ,[X]=?
	 * WHERE applicationId=?" with the values [2, remark, reason, now, 15, applicationId].
	 */
	@Override
	public void changeStatus(LoanApplication loanApl, String approverField,
			long approverId) {
		// approverField is a column name pasted into the SQL text rather than bound, so it is
		// bracket-quoted first. A null name stays null, and String.concat(null) then throws
		// NullPointerException in every branch that uses it. Statuses 7 and 1014 do not use it.
		approverField = quoteColumn(approverField);
		int statusId = loanApl.getStatus();
		
		String remarque = loanApl.getRemark();
		String justif = loanApl.getReasonForReject();
		
		// Status 1007 replaces whatever remark the caller set with a fixed text and clears the
		// rejection reason.
		if(statusId==1007)
		{
			remarque = "This approval was done via email";
			justif = "";
		}
		
		// Statuses 1009 and 4 store empty remark and reason, which discards any values on the
		// application.
		if((statusId==1009)||(statusId==4))
		{
			remarque = "";
			justif = "";
		}
		
		// timeOfChangeOfStatus is stored as epoch milliseconds, not as a date.
		long tm  = System.currentTimeMillis();
		List<Object> itemList = new ArrayList<Object>();
		
		// Each fragment appended below begins with a comma. The order of the '?' markers must
		// match the order of the itemList.add calls exactly, or values land in the wrong columns.
		String sql = "UPDATE loanApplication SET statusId = ?,remark=?,remark2=?,timeOfChangeOfStatus=?  ";
		
		itemList.add(statusId);
		itemList.add(remarque);
		itemList.add(justif);
		itemList.add(tm);
		
		if (statusId == 1) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		} else if (statusId == 2) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		} else if (statusId == 3) {
			// vat is 0.1925 times getApprovedAmt(), and stays 0.0 when getAmountApproved() is 0.0.
			// For example, an approved amount of 100000 gives a vat of 19250.
			double vat = 0.0;
			
			if(loanApl.getAmountApproved()!=0.0)
			{vat = 0.1925*loanApl.getApprovedAmt();}
			
			// This fragment has 27 placeholders, matched one-for-one by the 27 adds that follow.
			// Adding a column means adding both the marker and the value at the same position.
			sql = sql.concat(",rates=?, tenor=?,palAccount=?,amountApproved=?,"
					+ "lastInstallmentDate=?,firstInstallmentDate=?,"
					+ "").concat(approverField).concat("=?,vat=?,refinancing=?, promissoryNotes=?,currentApprovingOfficerId=?,fileStudyFees=?,refinancingPAL=?,facilityPAL=?,insurancePAL=?, bookingMemoRemark=?,"
							+ "approvingOfficer11=?,creditAnalystId=?,amountToRefinance=?,feeCategoryId=?,insuranceFees=?,scheme=?,glsh=?,schemeCodeId=?,insuranceVatApplicable=?, faisDeDossier=?,savingFees=? ");
			itemList.add(loanApl.getRates());
			itemList.add(loanApl.getTenor());
			itemList.add(loanApl.getPalAccount());
			itemList.add(loanApl.getAmountApproved());

			// Installment dates are bound as the strings returned by the getters, so their format
			// is whatever those getters produce.
			itemList.add(loanApl.getLastInstallmentDateStr());
			itemList.add(loanApl.getFirstInstallmentDateStr());
			
			itemList.add(approverId);
			itemList.add(vat);
			itemList.add(loanApl.isRefinancing());
			itemList.add(loanApl.getPromissoryNotes());
			itemList.add(loanApl.getCurrentApprovingOfficerId());
			itemList.add(loanApl.getFileFees());
			itemList.add(loanApl.getRefinancingPAL());
			itemList.add(loanApl.getFacilityPAL());
			itemList.add(loanApl.getInsurancePAL());
			itemList.add(loanApl.getBookingMemoRemark());
			itemList.add(loanApl.getApprovingOfficer11());
			itemList.add(loanApl.getCreditAnalystId());
			itemList.add(loanApl.getRefinacedAmount());
			itemList.add(loanApl.getFeeCagegoryId());
			itemList.add(loanApl.getInsuranceFees()); 
			itemList.add(loanApl.getScheme()); 
			itemList.add(loanApl.getGlsh()); 
			itemList.add(loanApl.getSchemeId()); 
			itemList.add(loanApl.isInsuranceVatApplicable());	
			itemList.add(loanApl.getFraisDeDossier());
			itemList.add(loanApl.getSavingFee());
		} else if (statusId == 4) {
			// Status 4 also records preparedBy, the same as status 1009.
			sql = sql.concat(",").concat(approverField).concat("=?,preparedBy=? ");
			itemList.add(approverId);

			itemList.add(loanApl.getPreparedBy());
		} else if (statusId == 5) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		} else if (statusId == 6) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		}else if (statusId == 7)
		{
			// A rejection (status 7) writes no approver column. It records the rejecting role and
			// the status to return to.
			sql = sql.concat(",rejecterRoleId=?,previousStatusId=?");
			itemList.add(loanApl.getRejecterRoleId());
			itemList.add(loanApl.getPreviousStatusId());
			
		}
			
		else if (statusId == 10) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		} else if (statusId == 1003) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		} else if (statusId == 1005) {
			// Status 1005 writes the approver together with the fee amounts, installment dates and
			// saving-fee account.
			sql = sql.concat(",").concat(approverField).concat("=?, insuranceFees=?,"
					+ "lastInstallmentDate=?,firstInstallmentDate=?,"
					+ " faisDeDossier=?,savingFees=?,savingFeeAccount=?");
			itemList.add(approverId);
			itemList.add(loanApl.getInsuranceFees());
			itemList.add(loanApl.getLastInstallmentDateStr());
			itemList.add(loanApl.getFirstInstallmentDateStr());
			itemList.add(loanApl.getFraisDeDossier());
			itemList.add(loanApl.getSavingFee());
			itemList.add(loanApl.getSavingFeeAccount());
		}
		
		else if (statusId == 1006) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		} else if (statusId == 1007) {
			// Because of the override above, status 1007 always stores the fixed email-approval
			// remark next to the MD approval file.
			sql = sql.concat(",").concat(approverField).
					concat("=?,MDApprovalFile=?");
			itemList.add(approverId);
			itemList.add(loanApl.getMdApprovalFile());
		}
		else if (statusId == 1009) {
			sql = sql.concat(",").concat(approverField).concat("=?,preparedBy=? ");
			itemList.add(approverId);

			itemList.add(loanApl.getPreparedBy());
		}
		else if (statusId == 1012) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		}
		else if (statusId == 1014) {
			// Status 1014 sets the checklist flags and the current approving officer.
			// approverField is ignored here.
			sql = sql.concat(",").concat(" appraisalScore=?,dsrLevel=?,zeroSanction=?,staffConfirmed=?,supervisorApproval=?,"
					+ "scoring=?,comfortLetter=?,prevoiousLoanReImbursement=?,currentApprovingOfficerId=? ");
			itemList.add(loanApl.isAppraisalScore());
			itemList.add(loanApl.isDsrLevel());
			itemList.add(loanApl.isZeroSanction());
			itemList.add(loanApl.isStaffConfirmed());
			itemList.add(loanApl.isSupervisorApproval());
			itemList.add(loanApl.isScoring());
			itemList.add(loanApl.isComfortLetter());
			itemList.add(loanApl.isPrevoiousLoanReImbursement());
			itemList.add(loanApl.getCurrentApprovingOfficerId());
		}
		else if (statusId == 1025) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		}
		
		else if (statusId == 1026) {
			sql = sql.concat(",").concat(approverField).concat("=?");
			itemList.add(approverId);
		}
		else if (statusId == 1027) {
			sql = sql.concat(",").concat(approverField).concat("=?,previousStatusId=?");
			itemList.add(approverId);
			itemList.add(loanApl.getPreviousStatusId());
		}
		else if (statusId == 1028) {
			sql = sql.concat(",").concat(approverField).concat("=?,previousStatusId=? ");
			itemList.add(approverId);
			itemList.add(loanApl.getPreviousStatusId());
		}
		
		// WHERE is appended last, so applicationId is always the final bound value.
		sql = sql.concat("   WHERE applicationId=? ");
		itemList.add(loanApl.getApplicationId());

		Object[] queryInput = new Object[itemList.size()];
		queryInput = itemList.toArray(queryInput);

		// The affected-row count is discarded. An unknown applicationId updates nothing and raises
		// no error.
		this.getJdbcTemplate().update(sql, queryInput);
	}
	
	/**
	 * Applies the same remark and reason rules as changeStatus but updates only the four base
	 * columns. userId_ChangeStatus and currentUserid_File are not used, and the remark and status
	 * are printed to standard output.
	 */
	@Override
	public void changeStatus_(LoanApplication loanApl, String userId_ChangeStatus,
			long currentUserid_File) {
		
		int statusId = loanApl.getStatus();
		
		String remarque = loanApl.getRemark();
		String justif = loanApl.getReasonForReject();
		
		if(statusId==1007)
		{
			remarque = "This approval was done via email";
			justif = "";
		}
		
		if((statusId==1009)||(statusId==4))
		{
			remarque = "";
			justif = "";
		}
		
		System.out.println("remark  "+remarque);
		System.out.println("status  "+statusId);
		
		long tm  = System.currentTimeMillis();
		List<Object> itemList = new ArrayList<Object>();
		
		String sql = "UPDATE loanApplication SET statusId = ?,remark=?,remark2=?,timeOfChangeOfStatus=?  ";
		itemList.add(statusId);
		itemList.add(remarque);
		itemList.add(justif);
		itemList.add(tm);
		
			
		sql = sql.concat("   WHERE applicationId=? ");
		itemList.add(loanApl.getApplicationId());

		Object[] queryInput = new Object[itemList.size()];
		queryInput = itemList.toArray(queryInput);

		this.getJdbcTemplate().update(sql, queryInput);
	}

	

	@Override
	public void reassignApprover(int applicationId, String roledField,
			long userId) {
		// The column name is quoted and concatenated into the SQL; userId and applicationId are
		// bound in that order.
		String sql = "UPDATE loanApplication SET " + quoteColumn(roledField) + "=?"
				+ " where applicationId=?";
		this.getJdbcTemplate().update(sql, new Object[] { userId, applicationId });
	}

	/**
	 * Wraps a name in brackets and doubles any closing bracket inside it, so the name stays a
	 * single identifier. For example, "a]b" becomes "[a]]b]".
	 */
	private static String quoteColumn(String name) {
		if (name == null) {
			return null;
		}
		return "[" + name.replace("]", "]]") + "]";
	}

	/**
	 * queryForObject expects exactly one row: no match throws EmptyResultDataAccessException, and
	 * several matches throw IncorrectResultSizeDataAccessException.
	 */
	private long getLastLoan(String ORGKEY, long tm) {
		String sql = "SELECT applicationId FROM [loanApplication]  where ORGKEY=? and currentTimeMillis=?";
		Long loanTypeId = (Long) this.getJdbcTemplate().queryForObject(sql,
				new Object[] { ORGKEY, tm }, Long.class);
		return loanTypeId;
	}

	/**
	 * The count runs first because queryForObject throws on an empty result. With no entries for
	 * the user, 0 is returned.
	 */
	@Override
	public int getUserProcessStatus(long UserId) {
		int status = 0;

		String sql_ = "SELECT  count(ProcessStatusId) as numberOfEntries FROM View_Menu_Access where UserId=?";
		int taglang = this.getJdbcTemplate().queryForObject(sql_,
				new Object[] { UserId }, Integer.class);

		String sql = "SELECT  TOP (1) ProcessStatusId FROM View_Menu_Access where UserId=?";

		if (taglang >= 1) {
			Integer statusId = this.getJdbcTemplate().queryForObject(sql,
					new Object[] { UserId }, Integer.class);

			status = statusId;
		}

		return status;
	}

	/**
	 * Returns the OfficeId of one user. An unknown Id makes queryForObject throw instead of
	 * returning 0.
	 */
	protected int getBOId(long officerId) {
		String sql = "SELECT DISTINCT OfficeId FROM tblUsers WHERE  Id = ?";
		Integer boId = this.getJdbcTemplate().queryForObject(sql,
				new Object[] { officerId }, Integer.class);
		return boId;
	}

	/**
	 * Returns a user Id only when exactly one enabled user has that functional title in that
	 * affiliate. No match, or two or more matches, both give 0.
	 */
	@Override
	public int getApproverId(String roleLabel, int boId) {
		boolean activeValue = true;
		int quantity = 0;

		String countsql = "SELECT count(Id) FROM tblUsers where FunctionalTitle=? and AffiliateId=? and Enabled=?"; // boId is the affiliateId

		Integer status_ = this.getJdbcTemplate().queryForObject(countsql,
				new Object[] { roleLabel, boId, activeValue }, Integer.class);

		if (status_ == 1) {
			String sql = "SELECT TOP (1) Id FROM tblUsers where FunctionalTitle=? and AffiliateId=? and Enabled=?";

			Integer statusId = this.getJdbcTemplate().queryForObject(sql,
					new Object[] { roleLabel, boId, activeValue },
					Integer.class);

			quantity = statusId;
		}

		return quantity;
	}

	/**
	 * customerId is compared with the orgkey column. The result is true when at least one matching
	 * customer row has civilServant set.
	 */
	@Override
	public boolean isCustomerCivilServant(String customerId) {
		boolean customerQualified = false;

		String sql = "SELECT count(*) as NumOfCustomers FROM Customer WHERE orgkey=? AND civilServant=?";
		int rowcount_ = this.getJdbcTemplate().queryForObject(sql,new Object[] { customerId,true }, Integer.class);
		
		if (rowcount_ >= 1) {
			customerQualified = true;
		}

		return customerQualified;
	}

	/**
	 * Looks up currentUser in the tracking rows for one application and status, returning 0 when
	 * no such row exists.
	 */
	@Override
	public int getCurrentApproverId(int applicationId, int status) {

		int quantity = 0;

		String countsql = "SELECT count(currentUser) FROM     loanApplicationStatusTracking "
				+ "WHERE  applicationId=? and statusId = ?";

		Integer status_ = this.getJdbcTemplate().queryForObject(countsql,
				new Object[] { applicationId, status }, Integer.class);

		if (status_ > 0) {
			String sql = "SELECT TOP (1) currentUser FROM     loanApplicationStatusTracking "
					+ "WHERE  applicationId=? and statusId = ?";

			Integer statusId = this.getJdbcTemplate().queryForObject(sql,
					new Object[] { applicationId, status }, Integer.class);

			quantity = statusId;
		}

		return quantity;
	}

	/**
	 * queryForObject throws when the user Id has no row; unboxing a null DepartmentId would throw
	 * NullPointerException.
	 */
	private int getUserDepartment(long UserId) {
		String sql = "SELECT  DepartmentId FROM tblUsers where Id=?";

		Integer DepartmentId = this.getJdbcTemplate().queryForObject(sql,
				new Object[] { UserId }, Integer.class);

		return DepartmentId;
	}

	/**
	 * Returns a newly constructed LoanApprovalReminder without querying anything; both arguments
	 * are ignored.
	 */
	@Override
	public LoanApprovalReminder getPendingRequests(ApprovingOfficer approver,
			int timeInDay) {
		LoanApprovalReminder list = new LoanApprovalReminder();

		return list;
	}

	/**
	 * Inserts one history row: 25 columns and 25 placeholders, bound positionally in the array
	 * below. currentUser receives currentUserid_File, and userId_ChangeStatus is not used.
	 */
	@Override
	public void track_Status_Chage(LoanApplication loanApl,
			String userId_ChangeStatus, long currentUserid_File) {

		String currentUserFieldSet = "currentUser";
		String sql = "";

		java.util.Date today = new java.util.Date(System.currentTimeMillis());
		// The formatters use the JVM default time zone, so the day, month, year, hour and minute
		// stored follow the server clock.
		DateFormat df_y = new SimpleDateFormat("yyyy");
		DateFormat df_m = new SimpleDateFormat("MM");
		DateFormat df_d = new SimpleDateFormat("dd/MM/yyyy");

		String yr = df_y.format(today);
		String mt = df_m.format(today);
		// The first two characters of the dd/MM/yyyy output are the day, so "05" parses to 5.
		String num_dd = df_d.format(today).substring(0, 2);

		int intx = Integer.parseInt(num_dd);
		int intx_m, int_dd, int_hh, int_mm;
		intx_m = Integer.parseInt(mt);
		// Despite its name, int_dd holds the year, bound to the year column.
		int_dd = Integer.parseInt(yr);
		int_hh = today.getHours();
		int_mm = today.getMinutes();

		long LoanID = loanApl.getApplicationId();

		int statusid = loanApl.getStatus();
		double rate = loanApl.getInterest();
		int tenor = loanApl.getTenor();

		int salaryCollectorpercent = loanApl
				.getObligatorSalaryPercentage();
		double salaryPrevCollector = loanApl.getObligatorSalary();
		double salaryCollectorNew = loanApl.getAmountApproved();
		double LoanAmount = loanApl.getAmountRequested();
		double amtBalance = loanApl.getCurrentBalance();
		int BoUserID = loanApl.getBusinessOfficeId();
		String sollid = loanApl.getSollId();
		String employerName = loanApl.getEmployerName();
		String customId_CUst = loanApl.getORGKEY();
		String Account = loanApl.getAccountNumber();
		int branchId = loanApl.getAffiliateId();

		int loanTypeId = loanApl.getLoanTypeId();
		int LoanOfficerBoId = loanApl.getBusinessOfficeId();

		sql = "INSERT INTO loanApplicationStatusTracking "
				+ "(ORGKEY,accountNumber,dateOfApplication,sollId,currentBalance,amountRequested,obligatorSalary,"
				+ "obligatorSalaryPercentage,tenor,interest,statusId,affiliateId,"
				+ "LoanTypeId,createdBy,updatedBy, applicationId,"
				+ "currentTimeMillis,day,month,year,hour,minute,"+currentUserFieldSet+",[computerIPAddress]"+",[computerName])" + "  VALUES "
				+ "     (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// createdBy and updatedBy are always stored as empty strings. dateOfApplication receives
		// the current timestamp, not the application's own date.
		this.getJdbcTemplate().update(
				sql,
				new Object[] { customId_CUst, Account, today, sollid,
						amtBalance, LoanAmount, salaryPrevCollector,
						salaryCollectorpercent, tenor, rate, statusid,
						branchId, loanTypeId, "", "", LoanID,
						System.currentTimeMillis(), intx, intx_m, int_dd, int_hh,
						int_mm,currentUserid_File,loanApl.getUserIPAddress(),loanApl.getUserMachineName() });

	}

	/**
	 * Writes the initial tracking row for a new application. preparedBy fills both preparedBy and
	 * currentUser, and approvingOfficer1 is copied from the application. dateOfApplication and
	 * lastUpdated are bound as java.sql.Date values built from the current time.
	 */
	@Override
	public long saveLoanRequest_Tracking(LoanApplication Newloan) {

		String sql = "";
		Date dd = new Date();
		java.util.Date today = new java.util.Date(System.currentTimeMillis());
		DateFormat df_y = new SimpleDateFormat("yyyy");
		DateFormat df_m = new SimpleDateFormat("MM");
		DateFormat df_d = new SimpleDateFormat("dd/MM/yyyy");

		String yr = df_y.format(today);
		String mt = df_m.format(today);
		String num_dd = df_d.format(today).substring(0, 2);

		int intx = Integer.parseInt(num_dd);
		int intx_m, int_dd, int_hh, int_mm;
		intx_m = Integer.parseInt(mt);
		int_dd = Integer.parseInt(yr);

		int_hh = dd.getHours();
		int_mm = dd.getMinutes();

		long LoanID = Newloan.getApplicationId();

		int statusid = Newloan.getStatus();
		double rate = Newloan.getInterest();
		int tenor = Newloan.getTenor();

		int salaryCollectorpercent = Newloan
				.getObligatorSalaryPercentage();
		double salaryPrevCollector = Newloan
				.getObligatorSalary();
		double salaryCollectorNew = Newloan.getAmountApproved();
		double LoanAmount = Newloan.getAmountRequested();
		double amtBalance = Newloan.getCurrentBalance();
		int BoUserID = Newloan.getBusinessOfficeId();
		String sollid = Newloan.getSollId();
		String employerName = Newloan.getEmployerName();
		String customId_CUst = Newloan.getORGKEY();
		String Account = Newloan.getAccountNumber();
		int branchId = Newloan.getAffiliateId();

		int loanTypeId = Newloan.getLoanTypeId();
		int LoanOfficerBoId = Newloan.getBusinessOfficeId();
		int preparedBy = Newloan.getPreparedBy();
		int IdApproverDept1 = Newloan.getApprovingOfficer1();

		sql = "INSERT INTO loanApplicationStatusTracking "
				+ "(ORGKEY,accountNumber,dateOfApplication,lastUpdated,sollId,currentBalance,amountRequested,obligatorSalary,"
				+ "obligatorSalaryPercentage,tenor,interest,statusId,affiliateId,"
				+ "LoanTypeId,createdBy,preparedBy, applicationId,approvingOfficer1,"
				+ "currentTimeMillis,day,month,year,hour,minute,currentUser) "
				+ "VALUES      (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// The value order must follow the 25-column list above.
		this.getJdbcTemplate().update(
				sql,
				new Object[] { customId_CUst, Account, new java.sql.Date(System.currentTimeMillis()), new java.sql.Date(System.currentTimeMillis()), sollid,
						amtBalance, LoanAmount, salaryPrevCollector,
						salaryCollectorpercent, tenor, rate, statusid,
						branchId, loanTypeId, "",preparedBy, LoanID,
						IdApproverDept1, System.currentTimeMillis(), intx,
						intx_m, int_dd, int_hh, int_mm,preparedBy});

		// Always returns 0, whatever the insert did, so callers cannot get a row id from this
		// method.
		long appId_ = 0;
		return appId_;

	}
	
}
