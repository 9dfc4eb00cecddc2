/*
 * Reads and updates loan-application data for service-level tracking through plain SQL on a Spring
 * JdbcTemplate. The largest method turns a process-status id into a status-specific query over the
 * last thirty days of applications. Others read single columns such as turnaround times, reminder
 * counts, statuses and timestamps, or write the reminder count back. Elapsed business hours come
 * from BusinessHourCalculator, fed either with caller timestamps or with a time read from the
 * status-tracking table. getApproverSupervisor chains a department lookup into a
 * department-specific email query, and getPendingStatus builds a colored, labelled display status
 * from numbers alone without touching the database.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.domain.LoanTrackingMapper;
import com.rentafen.apps.security.ApproverMapper;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.ApprovingOfficerMapper;
import com.rentafen.apps.service.BusinessHourCalculator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Every query runs on the JdbcTemplate inherited from JdbcDaoSupport, so a DataSource or template
 * has to be set on this object before any method is called; no other fields are kept.
 */
public class ServiceLevelAgreementDAOImpl extends JdbcDaoSupport implements IServiceLevelAgreementDAO {

	/**
	 * Chooses one SQL text per processStatusId and fills itemList in the exact order of that
	 * text's placeholders, so adding or moving a condition means moving its bound value too. Most
	 * branches keep applications whose statusId matches a set or pattern, whose dateOfApplication
	 * lies in the last 30 days and whose reminderNumber is 0, 1 or 2; some also require the caller
	 * as an assigned officer or preparer.
	 */
	@Override
	public List<LoanApplication> getUserPendingRequests(int userId, int processStatusId, int affil) {
		getDateFormat(new Date(System.currentTimeMillis()-2592000000L)); 
		getDateFormat(new Date(System.currentTimeMillis()));
		List<Object> itemList = new ArrayList<Object>();
		// Fallback for any processStatusId without a case: top(0) returns no rows, and itemList
		// stays empty to match its zero placeholders, so the method returns an empty list.
		String sql ="SELECT top(0) * from viewLoanApplication";
		switch(processStatusId)
		{
		case 3:
		
			sql = "SELECT * from viewLoanApplication where (statusId = ?  or statusId= ?) and (dateOfApplication > ?) AND (dateOfApplication <= ? ) and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(3);
			itemList.add(1024); 
			// 2592000000 ms is 30 × 86,400,000 ms, so the window runs from thirty days before now
			// (exclusive) to now (inclusive); each case computes both ends again at bind time.
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));//one month ago
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break; 
		case 5:
			
			sql = "SELECT * from viewLoanApplication where (statusId = ? or statusId = ? ) and (dateOfApplication > ? ) AND (dateOfApplication <= ? ) and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1006);
			itemList.add(1016);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		case 1:
			
			// The caller must be approvingOfficer2; statusId 1 matches directly, and 1013 matches
			// only when the previous status was 1.
			sql = "SELECT * from viewLoanApplication where (statusId = ?  or (statusId = ? and previousStatusId= ? )) and approvingOfficer2 = ? and (dateOfApplication > ?) AND (dateOfApplication <= ? )  and (AffiliateId=?)   and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1);
			itemList.add(1013);
			itemList.add(1);
			itemList.add(userId);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		case 1002:
			
			// Here AffiliateId and preparedBy come before the date range in the SQL, so affil and
			// userId are added before the dates, unlike the other branches.
			sql = "SELECT * from viewLoanApplication where (statusId=? or statusId = ?) and AffiliateId=? and preparedBy = ? and ((dateOfApplication > ? ) AND (dateOfApplication <= ?)) and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(7);
			itemList.add(8);
			itemList.add(affil);
			itemList.add(userId);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		case 1003:
			
			// Status 1003 or 4 matches directly, or 1013 coming from 1003 or 4; the caller must be
			// approvingOfficer1. The five status values are added in the order the placeholders
			// read.
			sql = "SELECT * from viewLoanApplication where ((statusId = ? or statusId= ?)  or (statusId = ? and (previousStatusId= ?  or previousStatusId= ? ))) and approvingOfficer1=? and (dateOfApplication > ? ) AND (dateOfApplication <= ? ) and (AffiliateId=?)   and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1003);
			itemList.add(4);
			itemList.add(1013);
			itemList.add(1003);
			itemList.add(4);
			itemList.add(userId);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		
		case 1005:
			
			sql = "SELECT * from viewLoanApplication where (((statusId = ? )) or ((statusId = ? or statusId = ?) and (LoanTypeId=? or LoanTypeId=?))) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?) and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1019);
			itemList.add(6);
			itemList.add(1007);
			itemList.add(3);
			itemList.add(1);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		case 1009:
			
			// The extra isInternalCustomer condition is bound to true, placed between the date
			// range and the affiliate exactly as in the SQL.
			sql = "SELECT * from viewLoanApplication  where (statusId = ? or (statusId = ? and (previousStatusId= ? or previousStatusId=? ))) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (isInternalCustomer = ?) and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1009);
			itemList.add(1013);
			itemList.add(1009);
			itemList.add(7);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(true);
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
			
		case 1010:
			
			sql = "SELECT * from viewLoanApplication where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?) and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1009);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		
		case 1012:
			
			// Same filter as case 10 except for the reminder values; the caller must be
			// approvingOfficer11.
			sql = "SELECT * from viewLoanApplication where (statusId = ? or statusId=? or (statusId = ? and (previousStatusId= ? or previousStatusId=?))) and approvingOfficer11= ? and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1023);
			itemList.add(9);
			itemList.add(1013);
			itemList.add(1023);
			itemList.add(9);
			itemList.add(userId);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);

			break;
		case 1014:
			
			sql = "SELECT * from viewLoanApplication  where (statusId = ? or (statusId=? and previousStatusId= ?)) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1014);
			itemList.add(1013);
			itemList.add(1014);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
			
		case 1017:
			
			// This text has no AffiliateId condition, so affil is not bound and rows from every
			// affiliate are returned.
			sql = "SELECT * from viewLoanApplication where (statusId = ? or statusId = ? ) and (dateOfApplication > ? ) AND (dateOfApplication <= ? )  and (reminderNumber=? or reminderNumber=? or reminderNumber=?)  order by dateOfApplication";
			itemList.add(5);
			itemList.add(1016);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		case 1024:
			
			// processStatusId 1024 selects applications whose statusId is 1005; case 1010 likewise
			// selects statusId 1009, so the switch key and the bound status differ.
			sql = "SELECT * from viewLoanApplication where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?) and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1005);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			break;
		case 1006:
			
			sql = "SELECT * from viewLoanApplication where (statusId = ? or statusId=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1006);
			itemList.add(1015);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(0);
			itemList.add(1);
			itemList.add(2);
			
			break;
		case 10:
			
			// Only applications whose reminderNumber is 5 are kept; all three reminder
			// placeholders are bound to 5, unlike the 0, 1, 2 used by the other branches.
			sql = "SELECT * from viewLoanApplication where (statusId = ? or statusId=? or (statusId = ? and (previousStatusId= ? or previousStatusId=?))) and approvingOfficer11= ? and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  and (reminderNumber=? or reminderNumber=? or reminderNumber=?) order by dateOfApplication";
			itemList.add(1023);
			itemList.add(9);
			itemList.add(1013);
			itemList.add(1023);
			itemList.add(9);
			itemList.add(userId);
			itemList.add(new Date(System.currentTimeMillis()-2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			itemList.add(5);
			itemList.add(5);
			itemList.add(5);
			break;
		default:
			break;
		
		}
		// JdbcTemplate takes positional arguments as an Object array; toArray fills the presized
		// array in list order.
		Object[] toReturn = new Object[itemList.size()];
		toReturn = itemList.toArray(toReturn);
	
		// Each row becomes a LoanApplication through LoanTrackingMapper; the list keeps the order
		// by dateOfApplication from the SQL.
		List<LoanApplication> loanApplications = this.getJdbcTemplate().query(sql, toReturn, new LoanTrackingMapper());
		
		return loanApplications;
	}

	/**
	 * The result depends only on the two timestamps: both epoch-millisecond values are wrapped in
	 * Dates and BusinessHourCalculator counts the hours between start and end.
	 */
	@Override
	public int getHoursDelayedFromPreviousStatus(int applicationId, long slaStartTime, long slaEndTime) {
		
	
		Date endTime = new Date(slaEndTime);
		Date startTime = new Date(slaStartTime);
		
		BusinessHourCalculator calculator = new BusinessHourCalculator(startTime, endTime, this);
		
		int hours = calculator.getHours();
		
		return hours;
	}
 
	/**
	 * Returns business hours from when the application reached BM or HCM until now, or 0 when the
	 * tracking table has no qualifying row.
	 */
	@Override
	public int getHoursDelayedFromInitiation(int applicationId) {
		
		//Get time when when the application was sent to BM
		//and time when application was sent to HCM
		
		int sentToHCM = 1009;
		int sentToBM = 4;
		int sentOnline = 1030;
		int hours = 0;
		
		//first check if application was sent to HCM or BM
		//online loans (statusId = 1030) are counted as well
		String countsql = "SELECT count(currentTimeMillis) FROM loanApplicationStatusTracking where (statusId=? or statusId=? or statusId=?) and applicationId=?";
		// The count runs first because queryForObject throws when a query returns no row; a zero
		// count skips the time lookup and leaves hours at 0. Rows with status 1030 also count
		// here.
		int count = this.getJdbcTemplate().queryForObject(countsql, Integer.class, sentToHCM, sentToBM, sentOnline, applicationId);
		if(count > 0) {
			
			String sql = "SELECT top (1) currentTimeMillis FROM loanApplicationStatusTracking where (statusId=? or statusId=? or statusId=?) and applicationId=?";
			// top (1) picks one row of status 1009, 4 or 1030 for the application; its currentTimeMillis
			// value becomes the start of the measured span.
			Long initiationDate = this.getJdbcTemplate().queryForObject(sql, Long.class, sentToHCM, sentToBM, sentOnline, applicationId);
		
			Date endTime = new Date(System.currentTimeMillis());
			Date startTime = new Date(initiationDate);
			
			BusinessHourCalculator calculator = new BusinessHourCalculator(startTime, endTime, this);
			
			hours = calculator.getHours();
		}
		return hours;
	}
 
	/**
	 * Reads the application's currentTimeMillis column as epoch milliseconds and wraps it in a
	 * Date; queryForObject throws if the applicationId has no row.
	 */
	@Override
	public Date getInitiationDate(int applicationId) {
		
		String sql = "SELECT currentTimeMillis FROM loanApplication where applicationId=?";
		Long initiationDate = this.getJdbcTemplate().queryForObject(sql, Long.class, applicationId);
		Date startTime = new Date(initiationDate);
		
		return startTime;
		
	}

	@Override
	public Date getDisbursementDate(int applicationId) {
		
		
		String sql = "SELECT currentTimeMillis FROM loanApplication where applicationId=? and statusId=?";
		Long disbursementDate = this.getJdbcTemplate().queryForObject(sql, Long.class, applicationId, ILoanDao.loanDisbursed);
		Date startTime = new Date(disbursementDate);
	
		return startTime;
		
	}
	
	/**
	 * Lists the officers granted menu access for a process status within one affiliate, mapping
	 * each View_Menu_Access row with ApproverMapper.
	 */
	@Override
	public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId) {
		
		

		String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=? and AffiliateId=?";
		List<ApprovingOfficer> approvingOfficers = this.getJdbcTemplate().query(sql,  new Object[] { processStatusId, affiliateId }, new ApproverMapper());
		
		return approvingOfficers;
		
	}
	
	/**
	 * Returns the stored reminderNumber for the application; isnull turns a NULL column into 0, so
	 * the unboxed result is never null. Only applicationId reaches the query.
	 */
	@Override
	public int getNumberOfReminders(int applicationId, long slaStartTime, long slaEndTime, int userID) {
		
			String sql = "SELECT isnull(reminderNumber, 0) as reminderNumber FROM  loanApplication where applicationId=?";
			Integer reminderNumber = this.getJdbcTemplate().queryForObject(sql, Integer.class, new Object[]{applicationId});
		
		return reminderNumber;
	}
	
	/**
	 * Overwrites reminderNumber with the value given rather than adding to it, so a caller that
	 * wants to count up must pass the previous value plus one.
	 */
	@Override
	public void updateReminderStatus(int applicationId,int user, int processStatus,int currentNumberOfReminders) {
		
		System.out.println("currentNumberOfReminders: " + currentNumberOfReminders);
		System.out.println("appId: " + applicationId);
		String updateRemiterNumber  = "UPDATE loanApplication SET reminderNumber = ? WHERE applicationId=?";
		this.getJdbcTemplate().update(updateRemiterNumber, new Object[] { currentNumberOfReminders, applicationId });
	}
	
	/**
	 * True when at least one PublicHoliday row matches the day, month and year exactly; duplicate
	 * rows still give true, and no row gives false.
	 */
	@Override
	public boolean isPublicHoliday(int day, int month, int year) {
		
		String sql = "SELECT  count(*) FROM     PublicHoliday WHERE day = ? and month = ? and year = ?";
		boolean result = false; 
		int count = this.getJdbcTemplate().queryForObject(sql, Integer.class, day, month, year);
		if(count > 0) {
			result = true;
		}
		return result;
	}
	/**
	 * Returns the TAT column of the loan type; queryForObject throws when the id is unknown, and
	 * the Integer is unboxed to int on return, so the column is expected to hold a value.
	 */
	@Override
	public int getLoanTAT(int loanTypeId) {
		
		String sql = "SELECT TAT FROM LoanType where Id=?";
		
		Integer tat = this.getJdbcTemplate().queryForObject(sql, Integer.class, loanTypeId);
		
		return tat;
	}
	
	/**
	 * Same single-value lookup as getLoanTAT, here reading timeToProcess from ProcessStatus by Id.
	 */
	@Override
	public int getTimeToProcessRequest(int processStatusId) {
		
		String sql = "SELECT timeToProcess FROM     ProcessStatus WHERE Id=?";
		
		Integer tat = this.getJdbcTemplate().queryForObject(sql, Integer.class, processStatusId);
		
		return tat;
	}
	
	/**
	 * Returns timeOfChangeOfStatus, or 0 when that column is NULL; the query runs once for the
	 * null test and again to read the value.
	 */
	@Override
	public long getLastValidationHour(int applicationId)
	{							
		long lasthour = 0;
		String sql = "SELECT timeOfChangeOfStatus FROM loanApplication where applicationId=?";
		
		if(this.getJdbcTemplate().queryForObject(sql, Long.class, applicationId)!=null)
				lasthour = this.getJdbcTemplate().queryForObject(sql, Long.class, applicationId);
		
		return lasthour;
	}
	
	/**
	 * Formats with the pattern month/day/year separated by slashes, then removes any hyphen from
	 * the text. A new SimpleDateFormat per call avoids sharing that class, which is not
	 * thread-safe, between threads.
	 */
	protected String getDateFormat(Date datVal) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String currentData = sdf.format(datVal);
		String dateValue = currentData.replace("-", "");
		return dateValue;
	}

	/**
	 * Returns every row of viewApprovingOfficers, mapped by ApprovingOfficerMapper, with no
	 * filter.
	 */
	@Override
	public List<ApprovingOfficer> getApprovingOfficers() {
		String sql = "select * FROM  viewApprovingOfficers";
		List<ApprovingOfficer> approvingOfficers = this.getJdbcTemplate().query(sql, new ApprovingOfficerMapper());
		
		return approvingOfficers;
	}

	/**
	 * Supplies the department that getApproverSupervisor uses to pick its supervisor view; throws
	 * if the user has no tblUsers row.
	 */
	private int getUserDepartment(long UserId) {
		String sql = "SELECT  DepartmentId FROM tblUsers where Id=?";
		
		Integer departmentId = this.getJdbcTemplate().queryForObject(sql, Integer.class, UserId);
		
		return departmentId;
		
	}
	@Override
	public int getCurrentStatus(int applicationId) {
		String sql = "SELECT  statusId  FROM loanApplication where applicationId=?";
		
		Integer statusId = this.getJdbcTemplate().queryForObject(sql, Integer.class, applicationId);
		
		return statusId;
		
	}
	
	/**
	 * Looks up the user's department, picks the supervisor-email view for it, and fills one
	 * ApproverSupervisor from the first matching row.
	 */
	@Override
	public ApproverSupervisor getApproverSupervisor(final int ApproverUserId)
	{
		final ApproverSupervisor supervisor = new ApproverSupervisor();
		String query ="";
		
		int department = this.getUserDepartment(ApproverUserId);
		System.out.println("" + ApproverUserId);
		// Department 1 reads viewSupervisorEmails_1; departments 3, 13 and 15 read
		// viewSupervisorEmails2. Any other department gets a condition requiring userId to equal
		// the bound id and also be null, which no row satisfies, so the supervisor comes back with
		// only the preset empty emails.
		switch(department) 
		{
			case 1:
				query = " SELECT * FROM   viewSupervisorEmails_1 where userId=?";
			
				break;
			case 3:
				query = " SELECT * FROM   viewSupervisorEmails2 where userId=?";
				
				break;
				
			case 13:
				query = " SELECT * FROM   viewSupervisorEmails2 where userId=?";
				
				break;
			case 15:
				query = " SELECT * FROM   viewSupervisorEmails2 where userId=?";
				
				break;
			default:
				query = " SELECT * FROM   viewSupervisorEmails2 where userId=? and userId is null";
		
		}
		
		// These defaults are what the caller sees when no row matches, since the extractor returns
		// the same object whether or not it found one.
		supervisor.setFirstSupervisorEmail("");
		supervisor.setSecondtSupervisorEmail("");
		
		return (ApproverSupervisor) this.getJdbcTemplate().query(query, new Object[] { ApproverUserId }, new ResultSetExtractor() {
			
			@Override
			public ApproverSupervisor extractData(ResultSet rs)
					throws SQLException, DataAccessException {

				// Only the first row is read; further rows for the same user are ignored. The
				// supervisor is final so the anonymous extractor can fill it.
				if (rs.next()){

					supervisor.setFirstSupervisorEmail(rs.getString("FirstApproverSuperVisorEmail"));
					supervisor.setSecondtSupervisorEmail(rs.getString("SecondApproverSuperVisorEmail"));
					supervisor.setMdEmail(rs.getString("MDEmail"));
					supervisor.setDmdEmail(rs.getString("DMDEmail"));
					
				}	
				return supervisor;
				
			}
			
        });
        
		
	}
	
	/**
	 * Builds a display status from numbers alone: a font color from how currentDelay compares with
	 * timeToProcess, and an activity label for currentStatus ending with the elapsed-time text.
	 * Date, hour and names are set to empty strings, and a status with no case gets no activity
	 * set.
	 */
	@Override
	public LoanStatusTracking getPendingStatus(int applicationId, int currentStatus, int previousStatus, int currentDelay, int timeToProcess) {
		
		LoanStatusTracking status = new LoanStatusTracking();
		status.setFontColor("#0A8A0A");
		status.setActivityDate("");
		status.setActivityHour("");
		status.setUserFullNames("");
		// Green is the default. With timeToProcess 4, a delay of 6 turns orange (above 4 and
		// below 12) and a delay of 12 turns red (at least 12).
		if(currentDelay > timeToProcess && currentDelay < 3*timeToProcess)
			status.setFontColor("#FFA500");
		
		if(currentDelay >= 3*timeToProcess)
			status.setFontColor("#FF0000");
		
		String timeElapsed = "hr (s)";
		// Because currentDelay is an int, these three tests cover every value: below 1 gives less
		// than 1 hr, exactly 1 gives 1 hr, and 2 or more gives the count, so 5 yields " 5 hrs
		// ago.".
		if(currentDelay < 1)
			timeElapsed = " less than 1 hr ago.";
		
		if(currentDelay>= 1 && currentDelay < 2)
			timeElapsed = " 1 hr ago."; 
		
		if(currentDelay >= 2)
			timeElapsed = " " + currentDelay + " hrs ago.";
		
		// Status 1012 is grey whatever the delay, overriding any orange or red set above, and its
		// case below clears the activity text.
		if(currentStatus == 1012)
			status.setFontColor("#A9A9A9");
			
		// Several statuses share a label, such as 5, 1006 and 1016 for MD/CEO approval, and 6,
		// 1007 and 1019 for booking-memo approval.
		switch(currentStatus) {
		
		case 1003:
			
			status.setActivity("<b>Pending BM Credit Review, since " + timeElapsed + "</b>");
			break;
		case 1009:
			
			status.setActivity("<b>Pending HCM Review, since " + timeElapsed + "");
			
			break;
		case 1010:
			
			status.setActivity("<b>Pending HCM Head Concurrence, since " + timeElapsed + "");
			break;
		case 1012:
			
			status.setActivity("");
			break;
		case 1:
			
			status.setActivity("<b>Pending RD Concurrence, since " + timeElapsed + "");
			break;
		case 3:
			status.setActivity("<b>Pending CCO Concurrence, since " + timeElapsed + "");
			
			break;
		case 4:
			
			status.setActivity("<b>Pending BM concurrence, since " + timeElapsed + "");
			break;
		case 5:
			
			status.setActivity("<b>Pending MD/CEO Approval, since " + timeElapsed + "");
			
			break;
		case 6:
			
			status.setActivity("<b>Pending Booking Memo Approval, since " + timeElapsed + "");
			break;
		case 8:
			
			status.setActivity("<b>Pending Offer Letter Upload, since " + timeElapsed + "");
			break;
		case 7:
			
			status.setActivity("<b>Pending RO Adjustment, since " + timeElapsed + "");
			break;
		
		case 10:
			
			status.setActivity("<b>Pending Disbursement, since " + timeElapsed + "");
			break;
		case 1006:
			
			status.setActivity("<b>Pending MD/CEO Approval, since " + timeElapsed + "");
			break;
		case 1007:
			
			status.setActivity("<b>Pending Booking Memo Approval, since " + timeElapsed + "");
			break;
		case 1014:
			
			status.setActivity("<b>Pending HCM Head Concurrence, since " + timeElapsed + "");
			break;
		case 1019:
			
			status.setActivity("<b>Pending Booking Memo Approval, since " + timeElapsed + "");
			break;
		case 1023:
			
			status.setActivity("Pending GSSC Review and Disbursement, since " + timeElapsed + "");
			break;
		case 1015:
			
			status.setActivity("<b>Pending DMD Concurrence, since " + timeElapsed + "");
			break;
		case 1016:
			
			status.setActivity("<b>Pending MD/CEO Approval, since " + timeElapsed + "");
			break;
		case 1013:
			
			status.setActivity("<b>Pending Rejecter Review and Concurrence, since " + timeElapsed + "");
			break;
		case 1024:
			
			status.setActivity("<b>Pending CREDIT Booking Memo Approval, since " + timeElapsed + "");
			break;
		case 1030:
			
			status.setActivity("<b>Pending Credit Review, since " + timeElapsed + "");
			break;
		case 1032:
			
			status.setActivity("<b>Pending HCM Review, since " + timeElapsed + "");
			break;
		case 1033:
			
			status.setActivity("<b>Pending Credit Review, since " + timeElapsed + "");
			break;	
		case 1025:
			
			status.setActivity("Pending RCO Review, since " + timeElapsed + "");
			break;
				
		
		}
		
		return status;
	}

	
}
