/*
 * Reads loan lookup data and customer records through the JdbcTemplate that JdbcDaoSupport
 * supplies, so a DataSource or template must be set on this bean before any method is called.
 * Single-value lookups use queryForObject and so expect exactly one row, while list lookups map
 * every row through the shared mapper classes. The customer readers fill one Customer from the
 * first matching row using an anonymous ResultSetExtractor; they differ in the key column and in
 * which fields they copy. Ages come from the dob column through the private calculateAge, which
 * keeps only whole years.
 */
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.Customer;
import com.rentafen.apps.domain.Engagement;
import com.rentafen.apps.domain.EngagementMapper;
import com.rentafen.apps.domain.customs.Age;
import com.rentafen.apps.security.ApproverMapper;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.utility.LoanTypeMapper;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MenuRecordMapper;
import com.rentafen.apps.utility.MyListItem;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao{

        @Override
	public List<MyListItem> getLoanTypeList

() {
		// Returns every loan type row except those whose Name contains the text between the
		// percent signs, mapped by LoanTypeMapper into id, name and i18n label items;
		// loadLoanDropDownList runs the same statement.
		List<MyListItem> loanTypeList = getJdbcTemplate().query(

				"SELECT [Id],[Name],[i18nLabel] FROM viewLoanType where Name not like '%Wahla%'", new LoanTypeMapper());

		return loanTypeList;
	}
        @Override
	public List<Engagement> getEngagementHistory(String orgkey) {

		// The CASE turns scheme codes into display labels, and EXLON is split by disbursed amount;
		// any code not listed has no ELSE branch and comes back as NULL. The outstanding balance
		// is a correlated subquery on GAM keyed by the row's op_acid.
		String sql = "select  (CASE WHEN (schm_code='EXLON' and dis_amt>10000000) THEN 'Executive Loan'  "
				+ "WHEN (schm_code='EXLON' AND dis_amt<10000000) THEN 'No Wahala' WHEN (schm_code='SCHFL') THEN 'Back to School' WHEN (schm_code='STVLS') THEN 'Car Loan' "
				+ "WHEN (schm_code='LNSTF') THEN 'Staff Loan' END)  schm_code,  " + "dis_amt as previous_limits, "
				+ "(SELECT clr_bal_amt FROM TBAADM.GAM WHERE ACID=op_acid) outstanding_as_at_date "
				+ " FROM TBAADM.GAM INNER JOIN TBAADM.LAM ON TBAADM.LAM.ACID = TBAADM.GAM.ACID " + " WHERE CIF_ID=?"  ;

		// The orgkey is bound as the single parameter, which filters GAM rows by CIF_ID; an
		// unknown key gives an empty list rather than an exception.
		List<Engagement> engagementHist = getJdbcTemplate().query(sql, new Object[] { orgkey }, new EngagementMapper());

		return engagementHist;
	}

        @Override
	public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId) {

		// The menu-access query is always run first, filtered by both process status and
		// affiliate.
		String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=? and AffiliateId=?";
		List<ApprovingOfficer> approvingOfficers = new ArrayList<>();

		approvingOfficers = getJdbcTemplate().query(sql,new Object[]{processStatusId,affiliateId}, new ApproverMapper());


		// For status 1003 the first result is thrown away and replaced by every row of
		// View_BM_List, with no affiliate filter.
		if (processStatusId==1003)
		{
			sql = "SELECT * FROM [dbo].[View_BM_List]";
			approvingOfficers = getJdbcTemplate().query(sql, new ApproverMapper());

		}
		// For status 1 the result is likewise replaced by every row of View_RD_List; the two
		// checks cannot both match, so at most one replacement happens.
		if (processStatusId==1)
		{
			sql = "SELECT * FROM [dbo].[View_RD_List]";
			approvingOfficers = getJdbcTemplate().query(sql,new ApproverMapper());
		}

		return approvingOfficers;
	}

        @Override
	public List<ApprovingOfficer> getRos(int processStatusId, int affiliateId, int officeId) {

		// Filters menu access by process status and office only; the affiliateId argument is not
		// bound into this query.
		String sql = "SELECT * FROM [dbo].[View_Menu_Access] WHERE  (ProcessStatusId = ?) AND (OfficeId = ?)";
		List<ApprovingOfficer> approvingOfficers = new ArrayList<>();

		approvingOfficers = getJdbcTemplate().query(sql,new Object[]{processStatusId,officeId}, new ApproverMapper());


		return approvingOfficers;
	}

        @Override
	public String getLoanType(int Id) {

		// queryForObject expects exactly one row, so an unknown Id throws
		// EmptyResultDataAccessException instead of returning null.
		String sql = "SELECT Name from viewLoanType WHERE Id = ?";
		String CIFID = getJdbcTemplate().queryForObject(sql, new Object[] {Id}, String.class);

		return CIFID;
	}

        @Override
	public String getCustomerEmail(String accountNumber) {

		// isnull turns a NULL email column into an empty string, but an account number with no row
		// still throws, and duplicate rows throw IncorrectResultSizeDataAccessException.
		String sql = "SELECT isnull(email,'') as email from Customer WHERE accountNumber = ?";
	
		String email = getJdbcTemplate().queryForObject(sql, new Object[] {accountNumber}, String.class);

		return email ;
	}

	public String getLoanTypeI18lized(int Id) {

		// Same lookup as getLoanType but reads the i18nLabel column instead of Name.
		String sql = "SELECT  i18nLabel from viewLoanType WHERE Id = ?";
		String CIFID = getJdbcTemplate().queryForObject(sql, new Object[] {Id}, String.class);
		return CIFID;
	}

        @Override
	public String getCity(String sol_id) {
		// Maps a Sol_Id to its city name; it needs exactly one matching row in viewBOs.
		String sql = "SELECT CityName FROM viewBOs where Sol_Id = ?";
		String city = getJdbcTemplate().queryForObject(sql, new Object[] { sol_id }, String.class);
		return city;
	}

        @Override
	public String getAcctNumber(String cif_id) {
		// DISTINCT lets several Customer rows that share an orgkey and account number collapse to
		// one value. Two different account numbers for the same orgkey still make queryForObject
		// throw.
		String sql = "SELECT distinct accountNumber FROM Customer where orgkey = ?";
		String acctNo = "";
		acctNo = getJdbcTemplate().queryForObject(sql, new Object[] { cif_id }, String.class);
		return acctNo;
	}

	protected String getLoanRefId(int applicationId) {
		// Reads the reference from viewLnRefIds, whereas getLoanRefrenceId reads the referenceId
		// column of loanApplication directly, so the two may differ.
		String sql = "SELECT Ref  FROM   viewLnRefIds where applicationId = ?";
		String Ref = getJdbcTemplate().queryForObject(sql, new Object[] { applicationId }, String.class);
		return Ref;
	}

        @Override
	public String getLoanRefrenceId(int applicationId) {
		String sql = "SELECT referenceId  FROM   loanApplication where applicationId = ?";
		String Ref = getJdbcTemplate().queryForObject(sql, new Object[] { applicationId }, String.class);
		return Ref;
	}

	// Map the Customer row onto the value object
        @Override
	public Customer getCustomerDetails(String accountNumber) {
		// The Customer is final so the anonymous extractor can fill it. Setting the account number
		// to "0" first lets callers tell "no row found" from a real record.
		final Customer customer = new Customer();
		customer.setAccountNumber("0");
		String sql = " SELECT * FROM  Customer where accountNumber=?";

		// The raw ResultSetExtractor returns Object, hence the cast; the extractor owns the
		// ResultSet, and the template closes it afterwards.
		return (Customer) getJdbcTemplate().query(sql, new Object[] { accountNumber }, new ResultSetExtractor() {
			public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
				// Only the first row is read, so if several Customer rows share the account
				// number, the rest are ignored.
				if (rs.next()) {
					customer.setSol_id(rs.getString("Sol_id"));
					customer.setSolId(rs.getString("Sol_id"));
					customer.setAccountNumber(rs.getString("accountNumber"));
					customer.setiDInfo(rs.getString("iDInfo"));
					customer.setEducationLevelId(rs.getInt("educationLevelId"));
					customer.setFirstName(rs.getString("firstName"));
					customer.setLastName(rs.getString("lastName"));
					customer.setExpiryDate(rs.getDate("pexpiryDate"));
					customer.setDob(rs.getDate("dob"));
					customer.setResidenceOwnedOrRented(rs.getString("residenceOwnedOrRented"));
					customer.setMobilPhone(rs.getString("mobilPhone"));
					customer.setPlaceOfBirth(rs.getString("placeOfBirth"));
					customer.setAddress(rs.getString("address_"));

					customer.setEmail(rs.getString("email"));
					customer.setResidenceOwned(rs.getBoolean("residenceOwned"));

					customer.setResidenceRented(rs.getBoolean("residenceRented"));

					customer.setMaritalStatusId(rs.getInt("maritalStatusId"));
					customer.setSpouseLenthOfEmployment(rs.getInt("spouseLenthOfEmployment"));

					customer.setDependents(rs.getInt("dependents"));
					customer.setSpouse(rs.getString("spouse"));
					customer.setAnualIncome(rs.getDouble("anualIncome"));
					customer.setPostalAddress(rs.getString("postalAddress"));
					customer.setMonthlyPaymentToCreditors(rs.getInt("monthlyPaymentToCreditors"));
					// Age is derived from dob at read time, not stored, so it changes with the
					// current date.
					customer.setAge(calculateAge(rs.getDate("dob")));
					customer.setCashDeposits(rs.getBoolean("cashDeposits"));
					customer.setShares(rs.getBoolean("shares"));
					customer.setProperty(rs.getBoolean("property"));
					customer.setNumberOfCars(rs.getInt("numberOfCars"));
					customer.setAffiliateId(rs.getInt("AffiliateId"));
					customer.setOfficeId(rs.getInt("officeId"));
					customer.setCreatedBy(rs.getString("createdBy"));
					customer.setBankId(rs.getString("bankId"));
					customer.setOrgkey(rs.getString("orgkey"));
					customer.setStaffCategoryId(rs.getInt("staffCategoryId"));
					customer.setEmploymentStatusId(rs.getInt("employmentStatusId"));
					customer.setOccupation(rs.getString("occupation"));
					customer.setEmployerIndustry(rs.getString("employerIndustry"));
					customer.setPersonToContact(rs.getString("personToContact"));
					customer.setPersonToContactPhone(rs.getString("personToContactPhone"));
					customer.setQuarter(rs.getString("quarter"));
					customer.setEmployerAddress(rs.getString("employerAddress"));
					customer.setNextOfKinPhone(rs.getString("nextOfKinPhone"));
					customer.setOfficePhone(rs.getString("officePhone"));
					customer.setMonthlySalary(rs.getDouble("monthlySalary"));
					customer.setAgeOfBusiness(rs.getInt("ageOfBusiness"));
					customer.setExpectedTerminalBenefits(rs.getDouble("expectedTerminalBenefits"));
					customer.setYearsInPreviousEmployment(rs.getInt("yearsInPreviousEmployment"));
					customer.setAfterTaxAnnualIncome(rs.getDouble("afterTaxAnnualIncome"));
					customer.setPreviousEmployerName(rs.getString("previousEmployerName"));
					customer.setFunctionalTitle(rs.getString("functionalTitle"));
					customer.setEmployerName(rs.getString("employerName"));
					customer.setEmploymentDate(rs.getDate("employmentDate"));
					customer.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
					customer.setCivilServant(rs.getBoolean("civilServant"));
					// The formatted date strings are built only when the column is non-null;
					// otherwise expiryDateStr and dobDateStr keep whatever the Customer defaults
					// to.
					if(rs.getDate("pexpiryDate") != null) {
						customer.setExpiryDateStr(getYYYY_MM_DDDateFormat(rs.getDate("pexpiryDate")));
					}
					if(rs.getDate("dob") != null) {
						customer.setDobDateStr(getYYYY_MM_DDDateFormat(rs.getDate("dob")));
					}
					customer.setEmployerId(rs.getInt("employerId"));
				}
				// When no row matched, this is the placeholder Customer with account number "0".
				return customer;
			}
		});
	}
        @Override
	public Customer getCustomerDetailByRefAndAccount(String ref) {
		// The status message is cleared both before the query and on a match, so callers always
		// see the value set here, whether a row matched or not.
		final Customer customer = new Customer();
		customer.setAccountNumber("0");
		customer.setStatusMessage("");
		// Looks the customer up by access reference rather than by account number; the reference
		// passed in is copied onto the result.
		String sql = " SELECT * FROM  Customer where accessReferenceID=?";

		return (Customer) getJdbcTemplate().query(sql, new Object[] { ref }, new ResultSetExtractor() {
			public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
				if (rs.next()) {
					customer.setSol_id(rs.getString("Sol_id"));
					customer.setSolId(rs.getString("Sol_id"));
					customer.setAccountNumber(rs.getString("accountNumber"));
					customer.setFirstName(rs.getString("firstName"));
					customer.setLastName(rs.getString("lastName"));
					customer.setEmail(rs.getString("email"));
					customer.setResidenceOwnedOrRented(rs.getString("residenceOwnedOrRented"));
					customer.setMobilPhone(rs.getString("mobilPhone"));
					// The officePhone column fills the telephone property here, while the other
					// readers put it in officePhone.
					customer.setTelephone(rs.getString("officePhone"));
					// getFloat is used here where the other readers use getDouble, so the salary
					// passes through float precision before being stored.
					customer.setMonthlySalary(rs.getFloat("monthlySalary"));
					customer.setAffiliateId(rs.getInt("AffiliateId"));
					customer.setOfficeId(rs.getInt("officeId"));
					customer.setCreatedBy(rs.getString("createdBy"));
					customer.setBankId(rs.getString("bankId"));
					customer.setOrgkey(rs.getString("orgkey"));
					customer.setEmployerName(rs.getString("employerName"));
					customer.setEnlistedEmployer(rs.getBoolean("enlistedEmployer"));
					customer.setAccessReferenceID(ref);
					customer.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
					customer.setStatusMessage("");
					customer.setAge(calculateAge(rs.getDate("dob")));
					customer.setPersonToContact(rs.getString("personToContact"));
					customer.setPersonToContactPhone(rs.getString("personToContactPhone"));
					customer.setQuarter(rs.getString("quarter"));
				}
				return customer;
			}
		});
	}
        @Override
	public Customer getRecordForOnlineApplications(String accountNumber) {
		final Customer customer = new Customer();
		customer.setAccountNumber("0");

		// Same key as getCustomerDetails but copies a smaller set of fields, with no date strings,
		// identity, income or asset fields.
		String sql = " SELECT * FROM  Customer where accountNumber=?";

		return (Customer) getJdbcTemplate().query(sql, new Object[] { accountNumber }, new ResultSetExtractor() {
			public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
				if (rs.next()) {
					customer.setSol_id(rs.getString("Sol_id"));
					customer.setSolId(rs.getString("Sol_id"));
					customer.setAccountNumber(rs.getString("accountNumber"));
					customer.setFirstName(rs.getString("firstName"));
					customer.setLastName(rs.getString("lastName"));
					customer.setAge(calculateAge(rs.getDate("dob")));
					customer.setResidenceOwnedOrRented(rs.getString("residenceOwnedOrRented"));
					customer.setMobilPhone(rs.getString("mobilPhone"));
					customer.setOfficePhone(rs.getString("officePhone"));
					customer.setAffiliateId(rs.getInt("AffiliateId"));
					customer.setOfficeId(rs.getInt("officeId"));
					customer.setCreatedBy(rs.getString("createdBy"));
					customer.setBankId(rs.getString("bankId"));
					customer.setOrgkey(rs.getString("orgkey"));
					customer.setEmployerName(rs.getString("employerName"));
					customer.setEmail(rs.getString("email"));
					customer.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
					customer.setPersonToContact(rs.getString("personToContact"));
					customer.setPersonToContactPhone(rs.getString("personToContactPhone"));
					customer.setQuarter(rs.getString("quarter"));
				}
				return customer;
			}
		});
	}

	/**
	 * Computes the years, months and days between birthDate and now in the default time zone, then
	 * returns only the years. For example, with a birthday on day 20 of month 8 and today day 10
	 * of month 3, years drops by one, months becomes 12 - 8 + 3 = 7 and then 6 because day 10 is
	 * before day 20.
	 */
	private int calculateAge(Date birthDate) {
		int years = 0;
		int months = 0;
		int days = 0;
		// create calendar object for birth day
		Calendar birthDay = Calendar.getInstance();
		// The java.sql.Date from the ResultSet is a java.util.Date, so getTime gives the instant
		// used for the calendar fields.
		birthDay.setTimeInMillis(birthDate.getTime());
		// create calendar object for current day
		long currentTime = System.currentTimeMillis();
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(currentTime);
		// Get difference between years
		years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
		// Calendar months start at 0, so both sides add one; the difference would be the same
		// without it, but the 12-based formula below needs 1 to 12 values.
		int currMonth = now.get(Calendar.MONTH) + 1;
		int birthMonth = birthDay.get(Calendar.MONTH) + 1;
		// Get difference between months
		months = currMonth - birthMonth;
		// if month difference is in negative then reduce years by one
		// and calculate the number of months.
		if (months < 0) {
			years--;
			// The birthday month has not come yet this year, so months counts from the birth month
			// through year end and on to the current month.
			months = 12 - birthMonth + currMonth;
			if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
				months--;
		} else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
			years--;
			months = 11;
		}
		// Calculate the days
		if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE))
			days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);

		else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
			// Borrowed days come from the previous month's length: today's day of month is saved
			// before now is moved back one month, and the birth day is then taken from that
			// month's maximum.
			int today = now.get(Calendar.DAY_OF_MONTH);
			now.add(Calendar.MONTH, -1);
			days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
		} else {
			days = 0;
			if (months == 12) {
				years++;
				months = 0;
			}
		}
		// Only the years field of Age is used; the day and month figures go no further than the
		// Age object.
		Age age = new Age(days, months, years);
		return age.getYears();
	}

        @Override
	public Customer getCustomerDetailsBycif_Id(String orgkey) {
		final Customer customer = new Customer();
		customer.setAccountNumber("0");
		// Reads the full Customer by orgkey; as with the account-number reader, only the first
		// matching row is used and "0" marks no match.
		String sql = " SELECT * FROM  Customer where orgkey=?";

		return (Customer) getJdbcTemplate().query(sql, new Object[] { orgkey }, new ResultSetExtractor() {
			public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
				if (rs.next()) {
					customer.setSol_id(rs.getString("Sol_id"));
					customer.setSolId(rs.getString("Sol_id"));
					customer.setAccountNumber(rs.getString("accountNumber"));
					customer.setiDInfo(rs.getString("iDInfo"));
					customer.setEducationLevelId(rs.getInt("educationLevelId"));
					customer.setFirstName(rs.getString("firstName"));
					customer.setLastName(rs.getString("lastName"));
					customer.setExpiryDate(rs.getDate("pexpiryDate"));
					customer.setDob(rs.getDate("dob"));
					// Unlike getCustomerDetails, dob here goes straight into the age and the date
					// string with no null check before them.
					customer.setAge(calculateAge(rs.getDate("dob")));
					customer.setMobilPhone(rs.getString("mobilPhone"));
					customer.setPlaceOfBirth(rs.getString("placeOfBirth"));
					customer.setAddress(rs.getString("address_"));

					customer.setEmail(rs.getString("email"));
					customer.setResidenceOwned(rs.getBoolean("residenceOwned"));
					customer.setResidenceRented(rs.getBoolean("residenceRented"));
					customer.setMaritalStatusId(rs.getInt("maritalStatusId"));
					customer.setSpouseLenthOfEmployment(rs.getInt("spouseLenthOfEmployment"));
					customer.setDependents(rs.getInt("dependents"));
					customer.setSpouse(rs.getString("spouse"));
					customer.setAnualIncome(rs.getDouble("anualIncome"));
					customer.setPostalAddress(rs.getString("postalAddress"));
					customer.setMonthlyPaymentToCreditors(rs.getInt("monthlyPaymentToCreditors"));
					customer.setCashDeposits(rs.getBoolean("cashDeposits"));
					customer.setShares(rs.getBoolean("shares"));
					customer.setProperty(rs.getBoolean("property"));
					customer.setNumberOfCars(rs.getInt("numberOfCars"));
					customer.setAffiliateId(rs.getInt("AffiliateId"));
					customer.setOfficeId(rs.getInt("officeId"));
					customer.setCreatedBy(rs.getString("createdBy"));
					customer.setBankId(rs.getString("bankId"));
					customer.setOrgkey(rs.getString("orgkey"));
					customer.setStaffCategoryId(rs.getInt("staffCategoryId"));
					customer.setEmploymentStatusId(rs.getInt("employmentStatusId"));
					customer.setOccupation(rs.getString("occupation"));
					customer.setEmployerIndustry(rs.getString("employerIndustry"));
					customer.setEmployerAddress(rs.getString("employerAddress"));
					customer.setNextOfKinPhone(rs.getString("nextOfKinPhone"));
					customer.setCivilServant(rs.getBoolean("civilServant"));
					customer.setOfficePhone(rs.getString("officePhone"));
					customer.setMonthlySalary(rs.getDouble("monthlySalary"));
					customer.setAgeOfBusiness(rs.getInt("ageOfBusiness"));
					customer.setExpectedTerminalBenefits(rs.getDouble("expectedTerminalBenefits"));
					customer.setYearsInPreviousEmployment(rs.getInt("yearsInPreviousEmployment"));
					customer.setAfterTaxAnnualIncome(rs.getDouble("afterTaxAnnualIncome"));
					customer.setPreviousEmployerName(rs.getString("previousEmployerName"));
					customer.setFunctionalTitle(rs.getString("functionalTitle"));
					customer.setEmployerName(rs.getString("employerName"));
					customer.setEmploymentDate(rs.getDate("employmentDate"));
					customer.setInternalCustomer_(rs.getBoolean("isInternalCustomer"));
					customer.setCivilServant(rs.getBoolean("civilServant"));
					customer.setDobDateStr(getYYYY_MM_DDDateFormat(rs.getDate("dob")));
					customer.setEmployerId(rs.getInt("employerId"));
					customer.setPersonToContact(rs.getString("personToContact"));
					customer.setPersonToContactPhone(rs.getString("personToContactPhone"));
					customer.setQuarter(rs.getString("quarter"));
				}
				return customer;
			}
		});
	}

        @Override
	public List<MenuRecord> getEducationList() {
		// Each EducationLevel row becomes a MenuRecord of id and name via MenuRecordMapper, in
		// whatever order the database returns them.
		List<MenuRecord> educationList = getJdbcTemplate().query("SELECT [Id],[Name] FROM [dbo].[EducationLevel]",
				new MenuRecordMapper());
		return educationList;
	}
        @Override
	public List<MyListItem> loadLoanDropDownList() {
		// Identical statement and mapper to getLoanTypeList, so the two lists always hold the same
		// items.
		List<MyListItem> dowpdownList = getJdbcTemplate().query(
				"SELECT [Id],[Name],[i18nLabel] FROM viewLoanType where Name not like '%Wahla%'", new LoanTypeMapper());
		return dowpdownList;
	}

}
