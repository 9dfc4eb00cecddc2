package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Customer;
import com.rentafen.apps.domain.LoanApplication;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {
	


	public void saveExt_CustomerAndToken(Customer customer) {
		long currentTimeMillis=System.currentTimeMillis();
		System.out.println("saveExt_Customer(Customer customer) Called !!!!");
		
		String sql = "INSERT INTO "
				+ "[dbo].[Customer] ("
				+ "Sol_id,"
				+ "accountNumber,"
				+ "firstName, "
				+ "lastName,"
				+ "dob, "
				+ "mobilPhone, "
				+ "officePhone, "
				+ "email, "
				+ "orgkey,"
				+ "employerName, "
				+ "officeId, "
				+ "DateCreated,"
				+ "CreatedBy,"
				+ "bankId,"
				 + "enlistedEmployer,"
				+ "accessReferenceID ,"
				+ "currentTimeMillis,"
				+ "AffiliateId,"
				+ "monthlySalary,"
				+ "iDInfo,"
				+ "pexpiryDate,"
				+ "accessToken,"
				+ "isInternalCustomer)"
				+ 
				" VALUES (? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?, ?,?,?,?,?,?,?,?)";

		getJdbcTemplate().update(sql, new Object[]{
			customer.getSolId(),
			customer.getAccountNumber(),
			customer.getFirstName(),
			customer.getLastName(),
			customer.getDobDateStr(),
			customer.getMobilPhone(),
			customer.getTelephone(),
			customer.getEmail(),
			customer.getOrgkey(),
			customer.getEmployerName(),
			customer.getOfficeId(),
			new Date(currentTimeMillis),
			(customer.getFirstName()+""+customer.getLastName()),
			customer.getBankId(),
			customer.isEnlistedEmployer(),
			customer.getAccessReferenceID(),
			currentTimeMillis,
			customer.getAffiliateId(),
			customer.getMonthlySalary(),
			customer.getiDInfo(),
			customer.getExpiryDateStr(),
			customer.getAccessToken(),
			customer.isInternalCustomer_()
			} );
		System.out.println("saveExt_Customer(Customer customer) executed!!!!");
	}

	
public int saveCustomer_(Customer customer){
		
		java.sql.Date curDate = new java.sql.Date(Calendar.getInstance().getTime().getTime());
		String Name = "";
		int CityId=1 ;
		int AffiliateId = customer.getAffiliateId();
		int OfficeId = customer.getOfficeId();
		String Sol_Id = customer.getSol_id();
		String Quarter = "";
		String OfficePhone = customer.getOfficePhone();
		java.sql.Date DateCreated = curDate;
		String CreatedBy ="";
		String LastUpdatedBy = "";
		String bankId = customer.getBankId();
		String accountNumber ="";
		String orgkey = customer.getOrgkey();
		String typeOfCustomer = "";
		String city = customer.getCity();
		String country = customer.getCountry();
		String countryOfIssue = customer.getCountryOfIssue();
		String lastName = customer.getLastName();
		String firstName = customer.getFirstName();
		String middleName = customer.getMiddleName();
		String gender = customer.getGender();
		String functionalTitle = "";
		String employerIndustry = customer.getEmployerIndustry();
		String employerAddress = customer.getEmployerAddress();
		int yearsToRetirement = customer.getYearsToRetirement();
		double valueOfInvestments = customer.getValueOfInvestments();
		String employmentStatus = "";
		String spouse = customer.getSpouse();
		String email = customer.getEmail();
		int numberOfCars = customer.getNumberOfCars();
		String driversLicense = customer.getDriversLicense();
		String spousePaceOfEmployment = customer.getSpousePaceOfEmployment();
		double spouseAnnualIncome = customer.getSpouseAnnualIncome();
		int spouseLenthOfEmployment = customer.getSpouseLenthOfEmployment();
		int educationLevelId = customer.getEducationLevelId();
		String address_ = customer.getAddress();
		int yearsIncurrentResidence = customer.getYearsIncurrentResidence();
		int yearsInPreviousResidence = customer.getYearsInPreviousResidence();
		double monthlyPaymentToCreditors = customer.getMonthlyPaymentToCreditors();
		double averageMonthlyExpense = customer.getAverageMonthlyExpense();
		int dependents = customer.getDependents();
		boolean residenceRented = customer.isResidenceRented();
		boolean residenceOwned = customer.isResidenceOwned();
		String mobilPhone = customer.getMobilPhone();
		int maritalStatusId = customer.getMaritalStatusId();
		int lenghtOfSpouseEmployment = customer.getLenghtOfSpouseEmployment();
		double monthlySalary = customer.getMonthlySalary();
		double anualIncome = customer.getAnualIncome();
		String employmentClassifucationId = customer.getEmploymentClassifucationId();
		 String employerName = customer.getEmployerName();
		String postalAddress = customer.getPostalAddress();
		String natureOBusinesss = customer.getNatureOBusinesss();
		String nationality = "";
		 java.sql.Date dob =  customer.getDob();
		String father_husband = customer.getFather_husband();
		String motherName = customer.getMotherName();
		 java.sql.Date dateODeath = customer.getDateODeath();
		String occupation = customer.getOccupation();
		String suspended = customer.getSuspended();
		 java.sql.Date relOpeningDate  = customer.getRelOpeningDate();
		String countryOfBirth = customer.getCountryOfBirth();
		String iDInfo = customer.getiDInfo();
		String placeOfBirth = customer.getPlaceOfBirth();
		String placeOfIssue = customer.getPlaceOfIssue();
		double balance = customer.getBalance();
		java.sql.Date dateOfIssue = customer.getDateOfIssue();
		String docDesc = customer.getDocDesc();
		java.sql.Date expiryDate = customer.getExpiryDate();
		String NRE_NATIONALITY = customer.getNRE_NATIONALITY();
		String freeText2 = customer.getFreeText2();
		String freeText5 = customer.getFreeText5();
		String freecode6 = customer.getFreecode6();
		boolean property =customer.isProperty();
		boolean shares =customer.isShares();
		boolean cashDeposits =customer.isCashDeposits();
		java.sql.Date employmentDate =  customer.getEmploymentDate();
		

		
		final String Name_= Name;
		
		final int CityId_= CityId;
		final int AffiliateId_ = AffiliateId ;
		final int OfficeId_= OfficeId;
		final String Sol_Id_= Sol_Id;
		final String Quarter_= Quarter;
		final String OfficePhone_= OfficePhone;
		final java.sql.Date DateCreated_ = DateCreated;
		final String CreatedBy_ = CreatedBy;
		final String LastUpdatedBy_ = LastUpdatedBy;
		final String bankId_= bankId;
		final String accountNumber_= accountNumber;
		final String orgkey_= orgkey;
		final String typeOfCustomer_= typeOfCustomer;
		final String city_= city;
		final String country_= country;
		final String countryOfIssue_=countryOfIssue;
		final String lastName_= lastName;
		final String firstName_= firstName;
		final String middleName_= middleName;
		final String gender_= gender;
		final String functionalTitle_= functionalTitle;
		final String employerIndustry_= employerIndustry;
		final String employerAddress_=employerAddress;
		final int yearsToRetirement_ = yearsToRetirement;
		final double valueOfInvestments_= valueOfInvestments;
		final String employmentStatus_= employmentStatus;
		final String spouse_= spouse;
		final  String email_= email;
		final int numberOfCars_=numberOfCars;
		final String driversLicense_= driversLicense;
		final String spousePaceOfEmployment_= spousePaceOfEmployment;
		final double spouseAnnualIncome_= spouseAnnualIncome;
		final int spouseLenthOfEmployment_= spouseLenthOfEmployment;
		final int educationLevelId_= educationLevelId;
		final String address__=address_;
		final int yearsIncurrentResidence_ = yearsIncurrentResidence;
		final int yearsInPreviousResidence_= yearsInPreviousResidence;
		final double monthlyPaymentToCreditors_= monthlyPaymentToCreditors;
		final  double averageMonthlyExpense_= averageMonthlyExpense;
		final int dependents_=dependents;
		final boolean residenceRented_= residenceRented;
		final boolean residenceOwned_= residenceOwned;
		final String mobilPhone_= mobilPhone;
		final int maritalStatusId_ =maritalStatusId;
		final int lenghtOfSpouseEmployment_=lenghtOfSpouseEmployment;
		final double monthlySalary_= monthlySalary;
		final double anualIncome_= anualIncome;
		final String employmentClassifucationId_= employmentClassifucationId;
		final String employerName_= employerName;
		final String postalAddress_= postalAddress;
		final String natureOBusinesss_= natureOBusinesss;
		final String nationality_=nationality;
		final  java.sql.Date dob_= dob;
		final String father_husband_= father_husband;
		final String motherName_= motherName;
		final  java.sql.Date dateODeath_= dateODeath;
		final String occupation_= occupation;
		final String suspended_= suspended;
		final  java.sql.Date relOpeningDate_= relOpeningDate;
		final String countryOfBirth_= countryOfBirth;
		final String iDInfo_= iDInfo;
		final String placeOfBirth_= placeOfBirth;
		final String placeOfIssue_= placeOfIssue;
		final double balance_= balance;
		final   java.sql.Date dateOfIssue_= dateOfIssue;
		final String docDesc_= docDesc;
		final  java.sql.Date expiryDate_= expiryDate;
		final String NRE_NATIONALITY_= NRE_NATIONALITY;
		final String freeText2_= freeText2;
		final String freeText5_= freeText5;
		final String freecode6_= freecode6;
		final boolean property_ =property;
		final boolean shares_ =shares;
		final boolean cashDeposits_ =cashDeposits;
		final  java.sql.Date employmentDate_=employmentDate;
		final String residenceOwnedOrRented_ = customer.getResidenceOwnedOrRented();
        // Positional insert into every Customer column; the generated key is returned.
        PreparedStatementCreator psc = new PreparedStatementCreator() {
            public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException {
                final PreparedStatement ps = connection.prepareStatement(
                		"INSERT INTO [dbo].[Customer] VALUES (? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?,?,?)",
                    			Statement.RETURN_GENERATED_KEYS);
                ps.setString(1, Name_);
                ps.setInt(2, CityId_);
                ps.setInt(3, AffiliateId_);
                ps.setInt(4, OfficeId_);
                ps.setString(5, Sol_Id_);
                ps.setString(6, Quarter_);
                ps.setDate(7, DateCreated_ );
                ps.setDate(8, curDate);
                ps.setString(9, CreatedBy_);
                ps.setString(10, LastUpdatedBy_);
                ps.setString(11, bankId_);
                ps.setString(12, accountNumber_);
                ps.setString(13, orgkey_);
                ps.setString(14, typeOfCustomer_);
                ps.setString(15, city_);
                ps.setString(16, country_);
                ps.setString(17, countryOfIssue_);
                ps.setString(18, lastName_);
                ps.setString(19, firstName_);
                ps.setString(20, middleName_);
                ps.setString(21, gender_);
                ps.setString(22, functionalTitle_);
                ps.setString(23, employerIndustry_);
                ps.setString(24, employerAddress_);
                ps.setInt(25, yearsToRetirement_);
                ps.setDouble(26, valueOfInvestments_);
                ps.setString(27, employmentStatus_);
                ps.setString(28, spouse_);
                ps.setString(29, email_);
                ps.setInt(30, numberOfCars_);
                ps.setString(31, driversLicense_);
                ps.setString(32, spousePaceOfEmployment_);
                ps.setDouble(33, spouseAnnualIncome_);
                ps.setInt(34, spouseLenthOfEmployment_);
                ps.setInt(35, educationLevelId_ );
                ps.setString(36, address__);
                ps.setInt(37, yearsIncurrentResidence_);
                ps.setInt(38, yearsInPreviousResidence_);
                ps.setDouble(39,monthlyPaymentToCreditors_);
                ps.setDouble(40,  averageMonthlyExpense_);
                ps.setInt(41, dependents_);
                ps.setBoolean(42, residenceRented_);
                ps.setBoolean(43, residenceOwned_);
                ps.setString(44, mobilPhone_);
                ps.setInt(45, maritalStatusId_);
                ps.setInt(46, lenghtOfSpouseEmployment_);
                ps.setDouble(47, monthlySalary_);
                ps.setDouble(48, anualIncome_);
                ps.setString(49, employmentClassifucationId_);
                ps.setString(50, employerName_);
                ps.setString(51, postalAddress_);
                ps.setString(52, natureOBusinesss_);
                ps.setString(53, nationality_);
                ps.setDate(54, dob_);
                ps.setString(55, father_husband_);
                ps.setString(56, motherName_);
                ps.setDate(57, dateODeath_);
                ps.setString(58, occupation_);
                ps.setString(59, suspended_);
                ps.setDate(60, relOpeningDate_);
                ps.setString(61, countryOfBirth_);
                ps.setString(62, iDInfo_);
                ps.setString(63, placeOfBirth_);
                ps.setString(64, placeOfIssue_);
                ps.setDouble(65, balance_);
                ps.setString(66, "");
                ps.setDate(67, dateOfIssue_);
                ps.setString(68, docDesc_);
                ps.setDate(69, expiryDate_);
                ps.setString(70, NRE_NATIONALITY_);
                ps.setString(71, freeText2_);
                ps.setString(72, freeText5_);
                ps.setString(73, freecode6_);
                ps.setBoolean(74, property_);
                ps.setBoolean(75, shares_);
                ps.setBoolean(76, cashDeposits_);
                ps.setDate(77, employmentDate_);
                ps.setString(78, residenceOwnedOrRented_);
                return ps;
            }
        };
        
        KeyHolder holder = new GeneratedKeyHolder();
        getJdbcTemplate().update(psc, holder);
       int  newNameId = holder.getKey().intValue(); 
        return newNameId;
	}


   
	public boolean customerExists(String accountNumber) {
		String sql = "SELECT count(*) FROM Customer "
				+ "WHERE accountNumber = ?";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, new Object[] { accountNumber }, Integer.class);
		if(count>0){
			result=true;
		}
		return result;
	}
	
	public boolean getSingleEntry(String sql) {
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, Integer.class);
		if(count==0){
			result=true;
		}
		return result;
	}
	
	public boolean validateToken(String accountNumber, String token) {
		String sql = "SELECT count(*) FROM Customer "
				+ "WHERE accountNumber = ? and accessToken=?";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, new Object[] { accountNumber, token }, Integer.class);
		if(count>0){
			result=true;
		}
		return result;
	}

	public boolean hasPassword(String accountNumber) {
		String sql = "SELECT count(*) FROM Customer "
				+ "WHERE accountNumber = ? and pass is not null";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, new Object[] { accountNumber }, Integer.class);
		if(count>0){
			result=true;
		}
		return result;
	}
	
	public boolean login(String accountNumber, String password) {
		String sql = "SELECT count(*) FROM Customer "
				+ "WHERE accountNumber = ? and pass = ?";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, new Object[] { accountNumber,password }, Integer.class);
		if(count>0){
			result=true;
		}
		return result;
	}
	
	public String getPass(String accountNumber) {
		String sql = "SELECT distinct pass FROM Customer "
				+ "WHERE accountNumber = ? and pass is not null";
		String pass = getJdbcTemplate().queryForObject(
				sql, new Object[] { accountNumber },String.class);
		return pass;
	}

	public String getOrgKey(int applicationId) {
		String sql = "SELECT   ORGKEY FROM   loanApplication WHERE  applicationId = ?";
		String ORGKEY = getJdbcTemplate().queryForObject(
				sql, new Object[] { applicationId }, String.class);
		return ORGKEY;
		
	}
	
	public boolean isValidationDone(int applicationId, int statusId) {
		String sql = "SELECT count(*) FROM loanApplicationStatusTracking "
				+ "WHERE applicationId = ? and statusId=?";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, new Object[] { applicationId, statusId }, Integer.class);
		if(count>0){
			result=true;
		}
		return result;
	}
	
	public boolean isPublicHoliday(int day, int month, int year) {
		String sql = "SELECT  COUNT(*) FROM     PublicHoliday "
				+ "WHERE day = ? and month = ? and year = ?";
		boolean result = false;
		int count = getJdbcTemplate().queryForObject(
				sql, new Object[] { day, month, year }, Integer.class);
		if(count>0){
			result=true;
		}
		return result;
	}

	
	public boolean prepareByThisUser(int userId, int applicationId) {
		boolean result = false;
		String sql = "SELECT  COUNT(*)  FROM loanApplication " 
								+ " WHERE preparedBy = ? and applicationId =?";
		int count = getJdbcTemplate().queryForObject(sql,
				new Object[] { userId, applicationId}, Integer.class);
		if(count>0){
			result=true;
		}

		return result;
	}
	

public boolean lastRejectedByThisUser(int userId, int applicationId) {
	boolean value = false;
	int rowcount = getJdbcTemplate().queryForObject(
						"SELECT        COUNT(*) AS Expr1"
						+ "  FROM            loanApplicationStatusTracking"
						+ "  WHERE        (currentUser = ?) AND (application_trackingId = "
						+ "                            (SELECT        MAX(application_trackingId) AS Expr1"
						+ "                               FROM            loanApplicationStatusTracking AS loanApplicationStatusTracking_1"
						+ "                               WHERE        (applicationId = ?)))"
						
						,new Object[] { userId, applicationId}, Integer.class);
	if(rowcount>=1){
		value = true;
	}
	return value;
	
}
public void deleteLoanRequest(int preparedBy, long applicationId) {
	java.sql.Date curDate = new java.sql.Date(Calendar.getInstance().getTime().getTime());
	String sql = "UPDATE loanApplication SET deleted = ?, deletedBy=?, deletedOn=? where applicationId=?";
	getJdbcTemplate().update(sql, new Object[] { true, preparedBy, curDate, applicationId});
}
public void updateToken(String token, String accountNumber) {
	String sql = "UPDATE Customer SET accessToken = ? where accountNumber=?";
	getJdbcTemplate().update(sql, new Object[] { token, accountNumber });
}
public void createPassword(String pass, String accountNumber) {
	String sql = "UPDATE Customer SET pass = ? where accountNumber=?";
	getJdbcTemplate().update(sql, new Object[] { pass, accountNumber });
}
	public int updateHCMLoanCheckList(LoanApplication application) {
			int returnval = 0;
			String sql = "update loanApplication set  appraisalScore=?,dsrLevel=?,zeroSanction=?,staffConfirmed=?,supervisorApproval=?,scoring=?,comfortLetter=?,prevoiousLoanReImbursement=? where applicationId=?";
			getJdbcTemplate().update(
					sql,
					new Object[] { application.isAppraisalScore(),
							application.isDsrLevel(), application.isZeroSanction(),
							application.isStaffConfirmed(),
							application.isSupervisorApproval(), application.isScoring(),
							application.isComfortLetter(), application.isPrevoiousLoanReImbursement(),
							application.getApplicationId() });
			return returnval;
	 }
	
}
