/*
 * Reads loan applications and their uploaded-file records from a SQL Server database through
 * Spring's JdbcTemplate, and writes customer rows by inserting or updating. The three loan lookups
 * share one pattern: a LoanApplication is pre-filled with a default, a parameterized query runs,
 * and a ResultSetExtractor copies the first row, if any, onto that same object. Callers therefore
 * get a non-null object and must check the default field to tell "not found". The file methods
 * pair a soft-delete flag with a list query that filters on it. Two of the customer save methods
 * choose INSERT or UPDATE by first calling customerExists with the account number, and every write
 * binds values by position, so each Object[] must follow the column order of its SQL text.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.Customer;
import com.rentafen.apps.domain.Engagement;
import com.rentafen.apps.domain.EngagementMapper;
import com.rentafen.apps.domain.EnlistedCompany;
import com.rentafen.apps.domain.EnlistedCompanyMapper;
import com.rentafen.apps.domain.FileAttachmentMapper;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanApprovalReminder;
import com.rentafen.apps.domain.LoanDataMap;
import com.rentafen.apps.domain.LoanPreEvaluation;
import com.rentafen.apps.domain.LoanStatistics;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.domain.LoanTrackingMapper;
import com.rentafen.apps.domain.RequestCategory;
import com.rentafen.apps.domain.RequestCategoryMapper;
import com.rentafen.apps.domain.Scoring;
import com.rentafen.apps.domain.ScoringMapper;
import com.rentafen.apps.domain.customs.Age;
import com.rentafen.apps.domain.teg.Amortization;
import com.rentafen.apps.domain.teg.AmortizationMapper;
import com.rentafen.apps.domain.teg.LoanParam;
import com.rentafen.apps.domain.teg.LoanParamMapper;
import com.rentafen.apps.domain.teg.Tamor;
import com.rentafen.apps.security.ApproverMapper;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.ApprovingOfficerMapper;
import com.rentafen.apps.security.User;
import com.rentafen.apps.utility.DateFormatImpl;
import com.rentafen.apps.utility.FileAttachmentDetails;
import com.rentafen.apps.utility.LoanTypeMapper;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MenuRecordMapper;
import com.rentafen.apps.utility.MyListItem;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;



/**
 * Extends JdbcDaoSupport, so getJdbcTemplate() works only after a DataSource or JdbcTemplate has
 * been set on this bean; every method here goes through that template.
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

    @Override
    public LoanApplication getLoanDetails(int id) {

        // The object is created before the query and captured by the extractor, so it is the
        // return value whether or not a row matches. With no match, accountNumber stays "0" and
        // the numeric fields keep their defaults.
        final LoanApplication loan = new LoanApplication();
        loan.setAccountNumber("0");

        // isnull turns a NULL selfService into 0, so the selfService_ alias reads as false rather
        // than depending on how the driver maps NULL to a boolean.
        String sql = "SELECT *, isnull(selfService,0) as selfService_ from loanApplication where applicationId=?";

        return getJdbcTemplate().query(sql, new Object[]{id},
                new ResultSetExtractor<LoanApplication>() {
            @Override
            public LoanApplication extractData(ResultSet rs) throws SQLException, DataAccessException {
                // Only the first row is read. Any further rows for the same applicationId are
                // ignored.
                if (rs.next()) {

                    loan.setApplicationId(rs.getLong("applicationId"));
                    loan.setAccountNumber(rs.getString("accountNumber"));
                    loan.setApprovingOfficer1(rs.getInt("approvingOfficer1"));
                    // The borrower is always blanked here rather than read from the row.
                    loan.setBorrower("");
                    loan.setBusinessOfficeId(rs.getInt("businessOfficeId"));
                    loan.setCurrentBalance(rs.getDouble("currentBalance"));
                    loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                    loan.setAmountRequested(rs.getDouble("amountRequested"));
                    // This unscaled value is replaced a few lines below by the rounded one, so the
                    // final requestedAmt is always the scaled form.
                    loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")));
                    loan.setLoanTypeId(rs.getInt("loanTypeId"));
                    loan.setSelfService(rs.getBoolean("selfService_"));
                    loan.setEmployerName(rs.getString("employerName"));
                    loan.setTenor(rs.getInt("tenor"));
                    loan.setStatus(rs.getInt("statusId"));
                    // The localized status text is derived from the same statusId just stored,
                    // through a separate lookup made while the result set is still open.
                    loan.setStatusI18Lized(getStatusI18nLizedName(rs.getInt("statusId")));
                    // Rounds to two decimal places, half up. For example, an amountRequested of
                    // 1234.5678 becomes 1234.57, and 2500.5 becomes 2500.50.
                    loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")).setScale(2, BigDecimal.ROUND_HALF_UP));

                }
                return loan;
            }

        });
    }

    @Override
    public LoanApplication getLastLoanDetailsForCustomer(String cif_id) {

        // As in getLoanDetails, accountNumber "0" on the returned object signals that the customer
        // has no loan row.
        final LoanApplication loan = new LoanApplication();
        loan.setAccountNumber("0");

        // TOP (1) with ORDER BY applicationId DESC selects the row with the highest applicationId
        // for this ORGKEY. For rows with ids 7, 12 and 9, the row with id 12 is returned. Unlike
        // getLoanDetails, dateOfApplication is not copied from that row.
        String sql = "SELECT TOP (1) *,isnull(selfService,0) as selfService_  FROM     loanApplication WHERE  (ORGKEY =?) ORDER BY applicationId DESC";

        return getJdbcTemplate().query(sql, new Object[]{cif_id},
                new ResultSetExtractor<LoanApplication>() {
            @Override
            public LoanApplication extractData(ResultSet rs) throws SQLException, DataAccessException {
                // No matching ORGKEY leaves the defaulted object untouched. The same field mapping
                // as getLoanDetails follows, apart from the omitted application date.
                if (rs.next()) {

                    loan.setApplicationId(rs.getLong("applicationId"));
                    loan.setAccountNumber(rs.getString("accountNumber"));
                    loan.setApprovingOfficer1(rs.getInt("approvingOfficer1"));
                    loan.setBorrower("");
                    loan.setBusinessOfficeId(rs.getInt("businessOfficeId"));
                    loan.setCurrentBalance(rs.getDouble("currentBalance"));
                    loan.setAmountRequested(rs.getDouble("amountRequested"));
                    loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")));
                    loan.setLoanTypeId(rs.getInt("loanTypeId"));
                    loan.setEmployerName(rs.getString("employerName"));
                    loan.setTenor(rs.getInt("tenor"));
                    loan.setStatus(rs.getInt("statusId"));
                    loan.setSelfService(rs.getBoolean("selfService_"));
                    loan.setStatusI18Lized(getStatusI18nLizedName(rs.getInt("statusId")));
                    loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")).setScale(2, BigDecimal.ROUND_HALF_UP));

                }
                return loan;
            }

        });
    }

    @Override
    public LoanApplication getLoanDetailsByRef(String ref) {

        // The "not found" marker here is an empty referenceId rather than accountNumber "0",
        // because referenceId is the key being searched.
        final LoanApplication loan = new LoanApplication();
        loan.setReferenceId("");

        // Reads from a view rather than the loanApplication table, which is why office, affiliate,
        // business office name and localized loan type columns are available here. The office id
        // comes from the view's OfficeId column.
        String sql = "SELECT *,isnull(selfService,0) as selfService_  from viewLoanApplication_v2 where referenceId=?";

        return getJdbcTemplate().query(sql, new Object[]{ref},
                new ResultSetExtractor<LoanApplication>() {
            @Override
            public LoanApplication extractData(ResultSet rs) throws SQLException, DataAccessException {
                if (rs.next()) {

                    loan.setApplicationId(rs.getLong("applicationId"));
                    loan.setBorrower("");
                    loan.setBusinessOfficeId(rs.getInt("OfficeId"));
                    loan.setAccountNumber(rs.getString("accountNumber"));
                    loan.setAffiliateId(rs.getInt("AffiliateId"));
                    loan.setAmountRequested(rs.getDouble("amountRequested"));
                    loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")));
                    loan.setLoanTypeId(rs.getInt("loanTypeId"));
                    loan.setEmployerName(rs.getString("employerName"));
                    loan.setTenor(rs.getInt("tenor"));
                    loan.setStatus(rs.getInt("statusId"));
                    loan.setSelfService(rs.getBoolean("selfService_"));
                    loan.setStatusI18Lized(getStatusI18nLizedName(rs.getInt("statusId")));
                    // Overwrites the "" placeholder with the stored reference, so a caller can
                    // tell a hit from a miss by a non-empty referenceId.
                    loan.setReferenceId(rs.getString("referenceId"));
                    loan.setRequestedAmt(new BigDecimal(rs.getDouble("amountRequested")).setScale(2, BigDecimal.ROUND_HALF_UP));
                    loan.setBusinessOffice(rs.getString("BusinessOffice"));
                    loan.setLoanTypeI18lized(rs.getString("LoanTypeI18lized"));

                    // The upload count lookup takes an int, so the long id is narrowed with a cast
                    // before the call. That call runs once per matched reference, while the row is
                    // being read.
                    long applicationId = rs.getLong("applicationId");
                    loan.setNumberOfFilesUploaded(getNumberOfFilesUploaded((int) applicationId));

                }
                return loan;
            }

        });
    }

    @Override
    public void deleteFile(int fileId) {

        // Deletion is a flag update, not a row removal. Setting deleted to 1 is what makes
        // getAllLoanFiles skip the file, and the FileAttachments row is left in place.
        String deleteFile = "UPDATE loanFilesTracking SET deleted = ? WHERE fileId=?";
        this.getJdbcTemplate().update(deleteFile, new Object[]{1, fileId});
    }

    @Override
    public List<FileAttachmentDetails> getAllLoanFiles(int applicationId) {
        // The inner join keeps only tracking rows that have a matching attachment. A NULL
        // uploadLabel is reported as 'Suplimantary Upload'. Binding deleted=0 excludes files
        // removed through deleteFile, and rows come back with the highest tracking Id first. An
        // application with no live files yields an empty list.
        List<FileAttachmentDetails> uploadList = this.getJdbcTemplate().query(
                "SELECT loanFilesTracking.applicationId, ISNULL(loanFilesTracking.uploadLabel, 'Suplimantary Upload') AS uploadLabel, loanFilesTracking.fileId, FileAttachments.FileNameOnClient "
                + "FROM     loanFilesTracking INNER JOIN "
                + "                 FileAttachments ON FileAttachments.FileAttachmentId = loanFilesTracking.fileId "
                + "where applicationId=? and deleted=?  order by Id desc", new Object[]{applicationId, 0}, new FileAttachmentMapper());

        return uploadList;
    }

    @Override
    public long saveCustomer(Customer customer) {

        // A single timestamp is taken once and reused for the currentTimeMillis column,
        // DateCreated (on an update only when it is empty) and LastUpdated, and again for the
        // lookup at the end. This makes those values identical for the row just written.
        long currentTimeMillis = System.currentTimeMillis();

        String sql = "INSERT INTO [dbo].[Customer] (Sol_id,accountNumber,iDInfo,educationLevelId,firstName,lastName,pexpiryDate,dob,mobilPhone,placeOfBirth,address_,email,residenceOwned,residenceRented,maritalStatusId,lenghtOfSpouseEmployment,dependents,spouse,anualIncome,postalAddress,monthlyPaymentToCreditors,cashDeposits,shares,property,numberOfCars,currentTimeMillis,AffiliateId,officeId,DateCreated,LastUpdated,CreatedBy,LastUpdatedBy,bankId,orgkey,staffCategoryId,employmentStatusId,occupation,employerIndustry,employerAddress,nextOfKinPhone,monthlySalary,ageOfBusiness,numberOfYearsToRetirement,expectedTerminalBenefits,yearsInPreviousEmployment,afterTaxAnnualIncome,previousEmployerName,functionalTitle,employerName,isInternalCustomer,officePhone,civilServant,employmentDate,residenceOwnedOrRented,employerId)   VALUES (?,?,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?, ? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?,?,?,?,?,?,?,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?,?,?)";

        // The existence check is keyed on the account number. A hit switches the SQL to an UPDATE
        // whose WHERE clause matches on orgkey instead.
        if (customerExists(customer.getAccountNumber())) {

            // The SET list leaves out CreatedBy and orgkey, and orgkey is bound last for the WHERE
            // clause. DateCreated keeps its stored value and takes the current time only when empty.
            sql = " UPDATE Customer    SET Sol_id=?,accountNumber=?,iDInfo=?,educationLevelId=?,firstName=?,lastName=?,pexpiryDate=?,dob=?,mobilPhone=?,placeOfBirth=?,address_=?,email=?,residenceOwned=?,residenceRented=?,maritalStatusId=?,lenghtOfSpouseEmployment=?,dependents=?,spouse=?,anualIncome=?,postalAddress=?,monthlyPaymentToCreditors=?,cashDeposits=?,shares=?,property=?,numberOfCars=?,currentTimeMillis=?,AffiliateId=?,officeId=?,DateCreated=isnull(DateCreated,?),LastUpdated=?,LastUpdatedBy=?,bankId=?,staffCategoryId=?,employmentStatusId=?,occupation=?,employerIndustry=?,employerAddress=?,nextOfKinPhone=?,monthlySalary=?,ageOfBusiness=?,numberOfYearsToRetirement=?,expectedTerminalBenefits=?,yearsInPreviousEmployment=?,afterTaxAnnualIncome=?,previousEmployerName=?, functionalTitle=?,employerName=?, isInternalCustomer=?, officePhone=?, civilServant=?,employmentDate=?,residenceOwnedOrRented=?,employerId=? WHERE orgkey=?";

            // Positions must match the SET list. The three values after officeId bind to
            // DateCreated, LastUpdated and LastUpdatedBy, with getCreatedBy() supplying
            // LastUpdatedBy.
            this.getJdbcTemplate().update(sql, new Object[]{

                customer.getSol_id(),
                customer.getAccountNumber(),
                customer.getiDInfo(),
                customer.getEducationLevelId(),
                customer.getFirstName(),
                customer.getLastName(),
                customer.getExpiryDate(),
                customer.getDob(),
                customer.getMobilPhone(),
                customer.getPlaceOfBirth(),
                customer.getAddress(),
                customer.getEmail(),
                customer.isResidenceOwned(),
                customer.isResidenceRented(),
                customer.getMaritalStatusId(),
                customer.getSpouseLenthOfEmployment(),
                customer.getDependents(),
                customer.getSpouse(),
                customer.getAnualIncome(),
                customer.getPostalAddress(),
                customer.getMonthlyPaymentToCreditors(),
                customer.isCashDeposits(),
                customer.isShares(),
                customer.isProperty(),
                customer.getNumberOfCars(),
                currentTimeMillis,
                customer.getAffiliateId(),
                customer.getOfficeId(),
                new Date(currentTimeMillis),
                new Date(currentTimeMillis),
                customer.getCreatedBy(),
                customer.getBankId(),                
                customer.getStaffCategoryId(),
                customer.getEmploymentStatusId(),
                customer.getOccupation(),
                customer.getEmployerIndustry(),
                customer.getEmployerAddress(),
                customer.getNextOfKinPhone(),
                customer.getMonthlySalary(),
                customer.getAgeOfBusiness(),
                customer.getYearsToRetirement(),
                customer.getExpectedTerminalBenefits(),
                customer.getYearsInPreviousEmployment(),
                customer.getAfterTaxAnnualIncome(),
                customer.getPreviousEmployerName(),
                customer.getFunctionalTitle(),
                customer.getEmployerName(),
                customer.isInternalCustomer_(), customer.getOfficePhone(),
                customer.isCivilServant(),
                customer.getEmploymentDate(),
                customer.getResidenceOwnedOrRented(),
                customer.getEmployerId(),
                customer.getOrgkey()
            });

        } else {

            // The INSERT binds getCreatedBy() twice, once for CreatedBy and once for
            // LastUpdatedBy, and places orgkey directly after bankId to follow the column list.
            this.getJdbcTemplate().update(sql, new Object[]{

                customer.getSol_id(),
                customer.getAccountNumber(),
                customer.getiDInfo(),
                customer.getEducationLevelId(),
                customer.getFirstName(),
                customer.getLastName(),
                customer.getExpiryDate(),
                customer.getDob(),
                customer.getMobilPhone(),
                customer.getPlaceOfBirth(),
                customer.getAddress(),
                customer.getEmail(),
                customer.isResidenceOwned(),
                customer.isResidenceRented(),
                customer.getMaritalStatusId(),
                customer.getSpouseLenthOfEmployment(),
                customer.getDependents(),
                customer.getSpouse(),
                customer.getAnualIncome(),
                customer.getPostalAddress(),
                customer.getMonthlyPaymentToCreditors(),
                customer.isCashDeposits(),
                customer.isShares(),
                customer.isProperty(),
                customer.getNumberOfCars(),
                currentTimeMillis,
                customer.getAffiliateId(),
                customer.getOfficeId(),
                new Date(currentTimeMillis),
                new Date(currentTimeMillis),
                customer.getCreatedBy(),
                customer.getCreatedBy(),
                customer.getBankId(),
                customer.getOrgkey(),                
                customer.getStaffCategoryId(),
                customer.getEmploymentStatusId(),
                customer.getOccupation(),
                customer.getEmployerIndustry(),
                customer.getEmployerAddress(),
                customer.getNextOfKinPhone(),
                customer.getMonthlySalary(),
                customer.getAgeOfBusiness(),
                customer.getYearsToRetirement(),
                customer.getExpectedTerminalBenefits(),
                customer.getYearsInPreviousEmployment(),
                customer.getAfterTaxAnnualIncome(),
                customer.getPreviousEmployerName(),
                customer.getFunctionalTitle(),
                customer.getEmployerName(),
                customer.isInternalCustomer_(), customer.getOfficePhone(),
                customer.isCivilServant(), customer.getEmploymentDate(),
                customer.getResidenceOwnedOrRented(), customer.getEmployerId()

            });
        }
        // On both paths, the result comes from getLastCustomer, called with the shared timestamp
        // and the orgkey, rather than from the update count.
        long returnval = getLastCustomer(currentTimeMillis, customer.getOrgkey());
        return returnval;
    }

    @Override
    public void saveExistingCustomer(Customer customer) {

        long currentTimeMillis = System.currentTimeMillis();

        // The statement is an unconditional UPDATE keyed on orgkey, with no existence check, so an
        // orgkey with no row changes nothing and raises no error. orgkey is bound twice: once to
        // rewrite the column and once in the WHERE clause.
        String sql = ""
                + "  UPDATE Customer    SET Sol_id=?,accountNumber=?,firstName=?,lastName=?,mobilPhone=?,officePhone=?, "
                + "email=?,orgkey=?,employerName=?, officeId=?,bankId=?,enlistedEmployer=?,accessReferenceID=? ,currentTimeMillis=?,AffiliateId=?,monthlySalary=?,iDInfo=?,pexpiryDate=?, Quarter=?, personToContact=?, personToContactPhone=?  WHERE orgkey=? ";

        // officePhone takes getTelephone(), and pexpiryDate takes the string form
        // getExpiryDateStr(). DateCreated and LastUpdated are not touched by this method.
        this.getJdbcTemplate().update(sql, new Object[]{

            customer.getSolId(), customer.getAccountNumber(),
            customer.getFirstName(), customer.getLastName(), customer.getMobilPhone(), customer.getTelephone(), customer.getEmail(), customer.getOrgkey(), customer.getEmployerName(),
            customer.getOfficeId(), customer.getBankId(), customer.isEnlistedEmployer(), customer.getAccessReferenceID(), currentTimeMillis, customer.getAffiliateId(), customer.getMonthlySalary(), customer.getiDInfo(), customer.getExpiryDateStr(), customer.getQuarter(), customer.getPersonToContact(), customer.getPersonToContactPhone(), customer.getOrgkey()
        });
    }

    @Override
    public void saveExt_Customer(Customer customer) {

        long currentTimeMillis = System.currentTimeMillis();

        // This narrower column set is used when no row exists for the account number. dob and
        // pexpiryDate are bound from string getters, and DateCreated comes from the timestamp
        // taken above.
        String sql = "INSERT INTO [dbo].[Customer] (Sol_id,accountNumber,firstName,lastName,dob,mobilPhone,officePhone, email,orgkey,"
                + "employerName, officeId, DateCreated,CreatedBy,bankId,enlistedEmployer,accessReferenceID ,currentTimeMillis,"
                + "AffiliateId,monthlySalary,iDInfo,pexpiryDate, Quarter, personToContact, personToContactPhone)   VALUES ("
                + "? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?, ?,?,?,?,?,?,?,?,?)";

        // As in saveCustomer, existence is checked by account number while the UPDATE matches on
        // orgkey.
        if (customerExists(customer.getAccountNumber())) {

            // The update path sets neither dob nor pexpiryDate, so those keep whatever values the
            // existing row already has.
            sql = "  UPDATE Customer    SET Sol_id=?,accountNumber=?,firstName=?,lastName=?,"
                    + "mobilPhone=?,officePhone=?, email=?,orgkey=?,employerName=?, officeId=?,bankId=?,enlistedEmployer=?,accessReferenceID=? ,"
                    + "currentTimeMillis=?,AffiliateId=?,monthlySalary=?,iDInfo=?, Quarter=?, personToContact=?, personToContactPhone=?  WHERE orgkey=? ";

            this.getJdbcTemplate().update(sql, new Object[]{

                customer.getSol_id(),
                customer.getAccountNumber(),
                customer.getFirstName(),
                customer.getLastName(),
                customer.getMobilPhone(),
                customer.getTelephone(), customer.getEmail(),
                customer.getOrgkey(),
                customer.getEmployerName(),
                customer.getOfficeId(),
                customer.getBankId(),
                customer.isEnlistedEmployer(),
                customer.getAccessReferenceID(),
                currentTimeMillis,
                customer.getAffiliateId(),
                customer.getMonthlySalary(),
                customer.getiDInfo(),
                customer.getQuarter(),
                customer.getPersonToContact(),
                customer.getPersonToContactPhone(),
                customer.getOrgkey()
            });

        } else {
            // Positions follow the INSERT column list. The thirteenth value, CreatedBy, is the
            // first and last names joined with nothing between them, so a first name and a last
            // name run together as one word.
            this.getJdbcTemplate().update(sql, new Object[]{

                customer.getSol_id(),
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
                customer.getFirstName() + "" + customer.getLastName(),
                customer.getBankId(),
                customer.isEnlistedEmployer(),
                customer.getAccessReferenceID(),
                currentTimeMillis,
                customer.getAffiliateId(),
                customer.getMonthlySalary(),
                customer.getiDInfo(),
                customer.getExpiryDateStr(),
                customer.getQuarter(),
                customer.getPersonToContact(),
                customer.getPersonToContactPhone()
            });
        }
        // Prints to standard output after either path finishes, and only when the write did not
        // throw.
        System.out.println("saveExt_Customer(Customer customer) executed!!!!");

    }

	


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
        return holder.getKey().intValue();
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


	/*
	 * Reads loan lookup data and customer records through the JdbcTemplate that JdbcDaoSupport
	 * supplies, so a DataSource or template must be set on this bean before any method is called.
	 * Single-value lookups use queryForObject and so expect exactly one row, while list lookups map
	 * every row through the shared mapper classes. The customer readers fill one Customer from the
	 * first matching row using an anonymous ResultSetExtractor; they differ in the key column and in
	 * which fields they copy. Ages come from the dob column through the private calculateAge, which
	 * keeps only whole years.
	 */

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
		String loanType = getJdbcTemplate().queryForObject(sql, new Object[] {Id}, String.class);

		return loanType;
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
		String loanType = getJdbcTemplate().queryForObject(sql, new Object[] {Id}, String.class);
		return loanType;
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
		if (birthDate == null)
			return 0;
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
					// A null dob gives age 0 and, as in getCustomerDetails, no date string.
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
					if(rs.getDate("dob") != null) {
						customer.setDobDateStr(getYYYY_MM_DDDateFormat(rs.getDate("dob")));
					}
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

	/**
	 * Returns the Id of one Customer row whose stored currentTimeMillis and orgkey both match; TOP
	 * (1) keeps it to one row when several match. Spring's queryForObject throws
	 * EmptyResultDataAccessException when nothing matches, so the timestamp passed must be one
	 * that was actually stored.
	 */
	private long getLastCustomer(long time, String orgkey) {
		String sql = "SELECT  TOP (1)  Id from Customer WHERE currentTimeMillis = ? and orgkey = ?";
		Long customerId = getJdbcTemplate().queryForObject(sql, new Object[] { Long.valueOf(time), orgkey }, Long.class);
		// A NULL Id column would make this unboxing to long throw NullPointerException.
		return customerId;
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
			insertTableSQL = "update loanApplication set ORGKEY=?,accountNumber=?,dateOfApplication=isnull(dateOfApplication,?),lastUpdated=?,sollId=?,currentBalance=?,amountRequested=?,obligatorSalary=?,obligatorSalaryPercentage=?,tenor=?,interest=?,statusId=?,affiliateId=?,LoanTypeId=?,updatedBy=?,approvingOfficer1=?,currentTimeMillis=?, rates=?,palAccount=?,isInternalCustomer=?,bookingMemoRemark=? Where applicationId=?";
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
		getJdbcTemplate().update(sql, new Object[] { "Processed", ref });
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
		// One active row per instalment, read back by getAmortization.
		String insert = "INSERT INTO tblAmortization (applicationId, LoanRef, Principal, interests, totalPaid, balance, Installment_date, isActive) VALUES (?,?,?,?,?,?,?,1)";
		getJdbcTemplate().update(insert, new Object[] { amor.getApplicationId(), amor.getLoanRef(), amor.getPrincipal(),
				amor.getInterests(), amor.getTotalPaid(), amor.getBalance(), amor.getInstallment_date_() });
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
				application.getInterest(),application.getRates(), application.getTenor(),application.getPalAccount(),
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


	/*
	 * Stores and reads loan-application workflow data through Spring's JdbcTemplate. A status change
	 * updates one loanApplication row, and a separate insert writes a snapshot row to
	 * loanApplicationStatusTracking. The UPDATE statements are built step by step: each SQL fragment
	 * is appended together with its bound values, in the same order, into one positional list. The
	 * lookup methods against tblUsers, View_Menu_Access, Customer and the tracking table first count
	 * matching rows and run the TOP (1) query only when the count allows it, returning 0 otherwise.
	 */
	/**
	 * Every query uses the inherited getJdbcTemplate(), so a DataSource or JdbcTemplate must be set on
	 * this bean before any method is called.
	 */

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
		if(statusId==approvedByViaEmailCEO)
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
			// vat is 0.1925 times getAmountApproved(), and stays 0.0 when that amount is 0.0.
			// For example, an approved amount of 100000 gives a vat of 19250.
			double vat = 0.0;
			
			if(loanApl.getAmountApproved()!=0.0)
			{vat = 0.1925*loanApl.getAmountApproved();}
			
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
		}else if (statusId == rejected)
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
		} else if (statusId == approvedByViaEmailCEO) {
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
		
		if(statusId==approvedByViaEmailCEO)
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
		Long applicationId = this.getJdbcTemplate().queryForObject(sql,
				new Object[] { ORGKEY, tm }, Long.class);
		return applicationId;
	}

	/**
	 * The count runs first because queryForObject throws on an empty result. With no entries for
	 * the user, 0 is returned.
	 */
	@Override
	public int getUserProcessStatus(long UserId) {
		int status = 0;

		String sql_ = "SELECT  count(ProcessStatusId) as numberOfEntries FROM View_Menu_Access where UserId=?";
		int numberOfEntries = this.getJdbcTemplate().queryForObject(sql_,
				new Object[] { UserId }, Integer.class);

		String sql = "SELECT  TOP (1) ProcessStatusId FROM View_Menu_Access where UserId=?";

		if (numberOfEntries >= 1) {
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
		int approverId = 0;

		String countsql = "SELECT count(Id) FROM tblUsers where FunctionalTitle=? and AffiliateId=? and Enabled=?"; // boId is the affiliateId

		Integer count = this.getJdbcTemplate().queryForObject(countsql,
				new Object[] { roleLabel, boId, activeValue }, Integer.class);

		if (count == 1) {
			String sql = "SELECT TOP (1) Id FROM tblUsers where FunctionalTitle=? and AffiliateId=? and Enabled=?";

			Integer userId = this.getJdbcTemplate().queryForObject(sql,
					new Object[] { roleLabel, boId, activeValue },
					Integer.class);

			approverId = userId;
		}

		return approverId;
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

		int approverId = 0;

		String countsql = "SELECT count(currentUser) FROM     loanApplicationStatusTracking "
				+ "WHERE  applicationId=? and statusId = ?";

		Integer count = this.getJdbcTemplate().queryForObject(countsql,
				new Object[] { applicationId, status }, Integer.class);

		if (count > 0) {
			String sql = "SELECT TOP (1) currentUser FROM     loanApplicationStatusTracking "
					+ "WHERE  applicationId=? and statusId = ?";

			Integer currentUser = this.getJdbcTemplate().queryForObject(sql,
					new Object[] { applicationId, status }, Integer.class);

			approverId = currentUser;
		}

		return approverId;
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

		int day = Integer.parseInt(num_dd);
		int month, year, hour, minute;
		month = Integer.parseInt(mt);
		year = Integer.parseInt(yr);
		hour = today.getHours();
		minute = today.getMinutes();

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
		int affiliateId = loanApl.getAffiliateId();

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
						affiliateId, loanTypeId, "", "", LoanID,
						System.currentTimeMillis(), day, month, year, hour,
						minute,currentUserid_File,loanApl.getUserIPAddress(),loanApl.getUserMachineName() });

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

		int day = Integer.parseInt(num_dd);
		int month, year, hour, minute;
		month = Integer.parseInt(mt);
		year = Integer.parseInt(yr);

		hour = dd.getHours();
		minute = dd.getMinutes();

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
		int affiliateId = Newloan.getAffiliateId();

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
						affiliateId, loanTypeId, "",preparedBy, LoanID,
						IdApproverDept1, System.currentTimeMillis(), day,
						month, year, hour, minute,preparedBy});

		// Always returns 0, whatever the insert did, so callers cannot get a row id from this
		// method.
		long appId_ = 0;
		return appId_;

	}


	/*
	 * Reads loan applications through Spring's JdbcTemplate. One query counts recent matching requests
	 * for an account, and two near-identical queries load a single loanApplication row, either by
	 * applicationId or by referenceId. Each loader creates an empty LoanApplication first and lets an
	 * anonymous ResultSetExtractor copy the first row's columns into it, so a missing row still
	 * returns an object rather than null. The SQL wraps nullable columns in isnull so that absent file
	 * ids come back as -1 and absent strings as empty text. Both loaders also derive day, month and
	 * year parts and formatted installment-date strings from the row's dates.
	 */
	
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
		itemList.add(rejected);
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
					           // getDate call throws NullPointerException. The Date getters return
					           // the day of the month, a zero-based month and the year minus
					           // 1900, so 14 March gives day 14 and month 2.
					           Date d= loan.getDateOfApplication();
					           int day = d.getDate();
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
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateYYYYMMDD(d1));
					            }
					            else {
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateYYYYMMDD(rs.getDate("firstInstallmentDate")));
					            }
					            if(loan.getLastInstallmentDate() == null) {
					            	loan.setLastInstallmentDateStr("");
					            }
					            else {
					            	loan.setLastInstallmentDateStr(DateFormatImpl.getCurrentDateYYYYMMDD(rs.getDate("lastInstallmentDate")));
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
					           // lastUpdated goes to its own field; the day, month and year parts
					           // derived below come from dateOfApplication.
					           loan.setLastUpdatedOn(rs.getDate("lastUpdated"));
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
					            // dateOfApplication must be non-null here, or d is null and getDate
					            // throws. The parts are a day of the month, a zero-based month and
					            // a year offset by 1900, as in getLoanApplication.
					            Date d= loan.getDateOfApplication();
					            int day = d.getDate();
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
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateYYYYMMDD(d1));
					            }
					            else {
					            	loan.setFirstInstallmentDateStr(DateFormatImpl.getCurrentDateYYYYMMDD(rs.getDate("firstInstallmentDate")));
					            }
					            if(loan.getLastInstallmentDate() == null) {
					            	loan.setLastInstallmentDateStr("");
					            }
					            else {
					            	loan.setLastInstallmentDateStr(DateFormatImpl.getCurrentDateYYYYMMDD(rs.getDate("lastInstallmentDate")));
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


	/*
	 * Reads loan data through the Spring JdbcTemplate inherited from JdbcDaoSupport, which must have a
	 * DataSource or JdbcTemplate set on it before any method here runs. Three methods read the same
	 * columns from loanApplicationTrackingView for one application and differ mainly in which statusId
	 * values they accept. Each of them turns rows into LoanApplication objects with its own inline
	 * ResultSetExtractor and returns them in application_trackingId order. The remaining methods run
	 * fixed queries on viewApprovingOfficers, viewTeg, tblLoanParams and tblAmortization and hand each
	 * row to a mapper class. No state is kept between calls, since every method builds a fresh list,
	 * so the methods can be called in any order.
	 */
	/**
	 * Implements ILoanDao on top of JdbcDaoSupport and declares no fields of its own, so every query
	 * goes through getJdbcTemplate().
	 */

    /**
     * Returns the tracking history of one application, with one LoanApplication per matching view
     * row, limited to the statusId values bound below. An application with no matching rows yields
     * an empty list, not null.
     */
    @Override
    public List<LoanApplication> getStatusStracking(long applicationId){
         // The isnull(...,-1) wrappers make an absent officer or user come back as -1, because
         // rs.getInt returns 0 for SQL NULL. Without them, an unset approvingOfficer3 would read
         // as 0 instead of -1. Agency, StatusStr and referenceId are constant literals rather than
         // view columns, so they carry no per-row data. Binding order is fixed: the first ? is
         // applicationId, then come 30 statusId placeholders matching the 30 values added below,
         // one for one.
         String sql = "SELECT '' as Agency,ORGKEY, applicationId,'' as StatusStr,dateOfApplication,LoanTypeId,statusId,"
                + "isnull([approvingOfficer1],-1) as approver1 "
                + ",isnull([approvingOfficer2],-1) as approver2 "
                + ", isnull([approvingOfficer3],-1) as approver3 "
                + ",isnull([approvingOfficer4],-1) as approver4 "
                + ",isnull([approvingOfficer5],-1) as approver5 "
                + ", isnull([approvingOfficer6],-1) as approver6 "
                + ", isnull([approvingOfficer7],-1) as approver7 "
                + ", isnull([approvingOfficer8],-1) as approver8 "
                + ",isnull([approvingOfficer9],-1) as approver9 "
                + ",isnull([approvingOfficer10],-1) as approver10 "
                + ",isnull([approvingOfficer11],-1) as approver11 "
                + ",day,month,year,hour,minute, "
                + " firstName, lastName, statusId,currentTimeMillis,dateOfApplication,"
                + "isnull(disbursementOfficer,-1) as disbursementOfficer, "
                + "isnull(controllingOfficer,-1) as controllingOfficer,"
                + "preparedBy,'' as referenceId, isInternalCustomer,"
                + "isnull(currentUser,-1) as currentUser, isnull(computerIPAddress,'') as computerIPAddress, isnull(computerName,'') as computerName,"
                + "selfService "
                + "from loanApplicationTrackingView "
                + "where  applicationId=?  "
                + "and   ("
                + "statusId = ?  or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or  "
                + "statusId = ? or statusId = ?  or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or  "
                + "statusId = ? or statusId = ?  or statusId = ? or statusId = ?  or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId=? or statusId = ? or statusId = ? or statusId=?"
                + ") order by application_trackingId";              
        
        // Declared final because the anonymous extractor below captures it and returns it. A new
        // list is built on each call, so results from separate calls never mix.
        final List<LoanApplication> loanApplications = new ArrayList<LoanApplication>() ;
        // Values are collected in a list first, so the order of the add calls is the order in
        // which they bind to the ? markers in the SQL.
        List<Object> item_List = new ArrayList<Object>();

        // Must be added first, because the applicationId marker comes before every statusId marker
        // in the SQL text.
        item_List.add(applicationId);
        
        // status ids, one per statusId placeholder
        item_List.add(1);
        // Each value here needs its own statusId = ? in the WHERE clause. Adding or removing one
        // without changing the SQL makes the number of bound values differ from the number of
        // markers, and the query then fails.
        item_List.add(7);
        item_List.add(2);
        item_List.add(3);
        item_List.add(4);
        item_List.add(5);
        item_List.add(6);
        item_List.add(1006);
        item_List.add(1003);
        item_List.add(1007);
        item_List.add(1008);
        item_List.add(1010);
        item_List.add(1013);
        item_List.add(1015);
        item_List.add(1016);
        item_List.add(1017);
        item_List.add(1009);
        item_List.add(1014);
        item_List.add(8);
        item_List.add(1019);
        item_List.add(4);
        item_List.add(1005);
        item_List.add(1030);
        item_List.add(1032);
        item_List.add(1031);
        item_List.add(1033);
        item_List.add(2031);
        item_List.add(2032);
        item_List.add(2034);
        item_List.add(2033);
   
        // This JdbcTemplate.query overload takes its bind values as an Object[]. Because the array
        // passed to toArray is already the right size, the list is copied into it and that same
        // array is returned.
        Object params[] = new Object[item_List.size()];
        params = item_List.toArray(params);

        // JdbcTemplate binds params by position, runs the query and hands the whole ResultSet to
        // the extractor once, so the extractor runs its own row loop. The ResultSetExtractor is
        // used as a raw type, which is why the result needs the cast to List<LoanApplication>.
        return (List<LoanApplication>)this.getJdbcTemplate().query( sql, params, new ResultSetExtractor() 
                {			 
                    // Spring calls this once with the open ResultSet and closes it afterwards, so
                    // this method only reads rows and never closes anything itself.
                    @Override
                    public List<LoanApplication> extractData(ResultSet rs) throws SQLException, DataAccessException                
                    {
                        // Each rs.next() step builds one LoanApplication. Columns are read by
                        // label, so their position in the SELECT list does not matter. JDBC label
                        // lookup also ignores case, which is how statusStr below finds the
                        // StatusStr alias.
                        while (rs.next()) 
                        {
                            LoanApplication loan= new LoanApplication();
                            loan.setStatus(rs.getInt("statusId"));
                            // The approverN values keep the -1 default from the SQL for any
                            // officer slot that is still NULL in the view.
                            loan.setApprovingOfficer1(rs.getInt("approver1"));
                            loan.setApprovingOfficer2(rs.getInt("approver2"));
                            loan.setORGKEY(rs.getString("ORGKEY"));
                            loan.setApprovingOfficer3(rs.getInt("approver3"));
                            loan.setApprovingOfficer4(rs.getInt("approver4"));
                            loan.setApprovingOfficer5(rs.getInt("approver5"));
                            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
                            loan.setApplicationId(rs.getLong("applicationId"));
                            loan.setApprovingOfficer6(rs.getInt("approver6"));
                            loan.setApprovingOfficer7(rs.getInt("approver7"));
                            loan.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
                            loan.setApprovingOfficer8(rs.getInt("approver8"));
                            loan.setApprovingOfficer9(rs.getInt("approver9"));
                            loan.setApprovingOfficer10(rs.getInt("approver10"));
                            loan.setApprovingOfficer11(rs.getInt("approver11"));
                            // Agency is the constant literal from the SELECT, so businessOffice
                            // receives no office data from this query.
                            loan.setBusinessOffice(rs.getString("Agency"));
                            loan.setDay(rs.getInt("day"));
                            loan.setMonth(rs.getInt("month"));
                            loan.setYear(rs.getInt("year"));
                            loan.setHour(rs.getInt("hour"));
                            loan.setMinute(rs.getInt("minute"));
                            loan.setFirstName(rs.getString("firstName"));
                            loan.setLastName(rs.getString("lastName"));
                            // preparedBy is read as a long and narrowed to int, so only the low 32
                            // bits are kept. A value within int range, such as 42, passes through
                            // unchanged.
                            loan.setPreparedBy((int)rs.getLong("preparedBy"));
                            loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                            loan.setReferenceId(rs.getString("referenceId"));
                            // getBoolean returns false for SQL NULL, so a NULL isInternalCustomer
                            // or selfService is read as false.
                            loan.setInternalCustomer(rs.getBoolean("isInternalCustomer"));
                            loan.setSelfService( rs.getBoolean("selfService"));
                            // Each row needs a non-null dateOfApplication, because formatting a
                            // null Date throws and aborts the whole query. A new SimpleDateFormat
                            // is made for each row, and it writes the day, month and year as two,
                            // two and four digits separated by slashes.
                            DateFormat format_ = new SimpleDateFormat("dd/MM/yyyy");
                            Date dt = rs.getDate("dateOfApplication");
                            String date = format_.format(dt);
                            loan.setDateStr(date);
                            // statusStr comes from the constant StatusStr column, so it does not
                            // follow statusId; the numeric status is stored by setStatus above.
                            loan.setStatusStr(rs.getString("statusStr"));
                            loan.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
                            loan.setControllingOfficer(rs.getInt("controllingOfficer"));
                            loan.setCurrentUser(rs.getInt("currentUser"));
                            loan.setUserIPAddress(rs.getString("computerIPAddress"));
                            loan.setUserMachineName(rs.getString("computerName"));
                            // Rows are appended in result order, which the ORDER BY fixes as
                            // ascending application_trackingId.
                            loanApplications.add(loan);
                        }	
                    return loanApplications;
                    }
                });
    }
    
    /**
     * Returns the tracking rows of one application whose statusId is 1012, 10 or 1025. It uses the
     * same column set and mapping as getStatusStracking, except that firstName and lastName are
     * literals and selfService is neither selected nor set.
     */
    @Override
    public List<LoanApplication> getLoanClosureNotes(long applicationId){
              // Here applicationId is written into the SQL text as a number instead of being
              // bound, so all three ? markers are statusId values and params holds only those.
              String sql = "SELECT '' as Agency,ORGKEY, applicationId,'' as StatusStr,dateOfApplication,LoanTypeId,statusId,"
                + "isnull([approvingOfficer1],-1) as approver1 "
                + ",isnull([approvingOfficer2],-1) as approver2 "
                + ", isnull([approvingOfficer3],-1) as approver3 "
                + ",isnull([approvingOfficer4],-1) as approver4 "
                + ",isnull([approvingOfficer5],-1) as approver5 "                           
                + ", isnull([approvingOfficer6],-1) as approver6 "
                + ", isnull([approvingOfficer7],-1) as approver7 "
                + ", isnull([approvingOfficer8],-1) as approver8 "                           
                + ",isnull([approvingOfficer9],-1) as approver9 "
                + ",isnull([approvingOfficer10],-1) as approver10 "
                + ",isnull([approvingOfficer11],-1) as approver11 "
                + ",day,month,year,hour,minute, "
                + "'' as firstName, '' as lastName, statusId,currentTimeMillis,dateOfApplication,"
                + "isnull(disbursementOfficer,-1) as disbursementOfficer, "
                + "isnull(controllingOfficer,-1) as controllingOfficer,"
                + "preparedBy,'' as referenceId, isInternalCustomer,"
                + "isnull(currentUser,-1) as currentUser, isnull(computerIPAddress,'') as computerIPAddress, isnull(computerName,'') as computerName"           
                + " from loanApplicationTrackingView where applicationId="+applicationId +" and (statusId = ?  or "
                + "statusId =? or statusId=?) order by application_trackingId";
        
        final List<LoanApplication> loanApplications = new ArrayList<LoanApplication>() ;
        List<Object> item_List = new ArrayList<Object>();

        // These bind in order to the three statusId markers. Because the markers are joined by OR,
        // their order does not change which rows match.
        item_List.add(1012);
        item_List.add(10);
        item_List.add(1025);
        
        Object params[] = new Object[item_List.size()];
        params = item_List.toArray(params);

        // Uses the same extractor pattern as getStatusStracking, so an application with no
        // matching rows gives an empty list.
        return (List<LoanApplication>)this.getJdbcTemplate().query( sql, params, new ResultSetExtractor() 
                {	 
                    
                    
                    @Override
                    public List<LoanApplication> extractData(ResultSet rs) throws SQLException, DataAccessException                
                    {
                        while (rs.next()) 
                        {
                            LoanApplication loan= new LoanApplication();
                            loan.setStatus(rs.getInt("statusId"));
                            loan.setApprovingOfficer1(rs.getInt("approver1"));
                            loan.setApprovingOfficer2(rs.getInt("approver2"));
                            loan.setORGKEY(rs.getString("ORGKEY"));
                            loan.setApprovingOfficer3(rs.getInt("approver3"));
                            loan.setApprovingOfficer4(rs.getInt("approver4"));
                            loan.setApprovingOfficer5(rs.getInt("approver5"));
                            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
                            loan.setApplicationId(rs.getLong("applicationId"));
                            loan.setApprovingOfficer6(rs.getInt("approver6"));
                            loan.setApprovingOfficer7(rs.getInt("approver7"));
                            loan.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
                            loan.setApprovingOfficer8(rs.getInt("approver8"));
                            loan.setApprovingOfficer9(rs.getInt("approver9"));
                            loan.setApprovingOfficer10(rs.getInt("approver10"));
                            loan.setApprovingOfficer11(rs.getInt("approver11"));
                            loan.setBusinessOffice(rs.getString("Agency"));
                            loan.setDay(rs.getInt("day"));
                            loan.setMonth(rs.getInt("month"));
                            loan.setYear(rs.getInt("year"));
                            loan.setHour(rs.getInt("hour"));
                            loan.setMinute(rs.getInt("minute"));
                            // firstName and lastName are selected as literals in this query, so
                            // these names are not taken from the view.
                            loan.setFirstName(rs.getString("firstName"));
                            loan.setLastName(rs.getString("lastName"));
                            loan.setPreparedBy((int)rs.getLong("preparedBy"));
                            loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                            loan.setReferenceId(rs.getString("referenceId"));
                            loan.setInternalCustomer(rs.getBoolean("isInternalCustomer"));
                            // dateOfApplication must be non-null in every row here as well, or the
                            // format call throws and the whole call fails.
                            DateFormat format_ = new SimpleDateFormat("dd/MM/yyyy");
                            Date dt = rs.getDate("dateOfApplication");
                            String date = format_.format(dt);
                            loan.setDateStr(date);
                            loan.setStatusStr(rs.getString("statusStr"));
                            loan.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
                            loan.setControllingOfficer(rs.getInt("controllingOfficer"));
                            loan.setCurrentUser(rs.getInt("currentUser"));
                            loan.setUserIPAddress(rs.getString("computerIPAddress"));
                            loan.setUserMachineName(rs.getString("computerName"));
                            loanApplications.add(loan);
                        }	
                    return loanApplications;
                    }
                });
    }
    
    
    /**
     * Returns the tracking rows of one application whose statusId is 1023 or 1024, mapped the same
     * way as in getLoanClosureNotes.
     */
    @Override
    public List<LoanApplication> getBookingMemoStracking(long applicationId)
    {
       
        // applicationId is again part of the SQL text, which leaves exactly two ? markers for the
        // two status values bound below.
        String sql = "SELECT '' as Agency,ORGKEY, applicationId,'' as StatusStr,dateOfApplication,LoanTypeId,statusId,"
                + "isnull([approvingOfficer1],-1) as approver1 "
                + ",isnull([approvingOfficer2],-1) as approver2 "
                + ", isnull([approvingOfficer3],-1) as approver3 "
                + ",isnull([approvingOfficer4],-1) as approver4 "
                + ",isnull([approvingOfficer5],-1) as approver5 "                           
                + ", isnull([approvingOfficer6],-1) as approver6 "
                + ", isnull([approvingOfficer7],-1) as approver7 "
                + ", isnull([approvingOfficer8],-1) as approver8 "                           
                + ",isnull([approvingOfficer9],-1) as approver9 "
                + ",isnull([approvingOfficer10],-1) as approver10 "
                + ",isnull([approvingOfficer11],-1) as approver11 "
                + ",day,month,year,hour,minute, "
                + "'' as firstName, '' as lastName, statusId,currentTimeMillis,dateOfApplication,"
                + "isnull(disbursementOfficer,-1) as disbursementOfficer, "
                + "isnull(controllingOfficer,-1) as controllingOfficer,"
                + "preparedBy,'' as referenceId, isInternalCustomer,"
                + "isnull(currentUser,-1) as currentUser, isnull(computerIPAddress,'') as computerIPAddress, isnull(computerName,'') as computerName"            
                + " from loanApplicationTrackingView where applicationId="+applicationId +" and (statusId = ?  or "
                + "statusId = ?) order by application_trackingId";
        
        final List<LoanApplication> loanApplications = new ArrayList<LoanApplication>() ;
        List<Object> item_List = new ArrayList<Object>();

        // The order only decides which marker each value binds to; with OR between the markers,
        // the matching rows are the same either way.
        item_List.add(1023);
        item_List.add(1024);
        
        Object params[] = new Object[item_List.size()];
        params = item_List.toArray(params);

        // Same mapping as in getLoanClosureNotes, which also leaves selfService unset on every
        // returned LoanApplication.
        return (List<LoanApplication>)this.getJdbcTemplate().query( sql, params, new ResultSetExtractor() 
                {	 
                    
                    
                    @Override
                    public List<LoanApplication> extractData(ResultSet rs) throws SQLException, DataAccessException                
                    {
                        while (rs.next()) 
                        {
                            LoanApplication loan= new LoanApplication();
                            loan.setStatus(rs.getInt("statusId"));
                            loan.setApprovingOfficer1(rs.getInt("approver1"));
                            loan.setApprovingOfficer2(rs.getInt("approver2"));
                            loan.setORGKEY(rs.getString("ORGKEY"));
                            loan.setApprovingOfficer3(rs.getInt("approver3"));
                            loan.setApprovingOfficer4(rs.getInt("approver4"));
                            loan.setApprovingOfficer5(rs.getInt("approver5"));
                            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
                            loan.setApplicationId(rs.getLong("applicationId"));
                            loan.setApprovingOfficer6(rs.getInt("approver6"));
                            loan.setApprovingOfficer7(rs.getInt("approver7"));
                            loan.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
                            loan.setApprovingOfficer8(rs.getInt("approver8"));
                            loan.setApprovingOfficer9(rs.getInt("approver9"));
                            loan.setApprovingOfficer10(rs.getInt("approver10"));
                            loan.setApprovingOfficer11(rs.getInt("approver11"));
                            loan.setBusinessOffice(rs.getString("Agency"));
                            loan.setDay(rs.getInt("day"));
                            loan.setMonth(rs.getInt("month"));
                            loan.setYear(rs.getInt("year"));
                            loan.setHour(rs.getInt("hour"));
                            loan.setMinute(rs.getInt("minute"));
                            loan.setFirstName(rs.getString("firstName"));
                            loan.setLastName(rs.getString("lastName"));
                            loan.setPreparedBy((int)rs.getLong("preparedBy"));
                            loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                            loan.setReferenceId(rs.getString("referenceId"));
                            loan.setInternalCustomer(rs.getBoolean("isInternalCustomer"));
                            DateFormat format_ = new SimpleDateFormat("dd/MM/yyyy");
                            Date dt = rs.getDate("dateOfApplication");
                            String date = format_.format(dt);
                            loan.setDateStr(date);
                            loan.setStatusStr(rs.getString("statusStr"));
                            loan.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
                            loan.setControllingOfficer(rs.getInt("controllingOfficer"));
                            loan.setCurrentUser(rs.getInt("currentUser"));
                            loan.setUserIPAddress(rs.getString("computerIPAddress"));
                            loan.setUserMachineName(rs.getString("computerName"));
                            loanApplications.add(loan);
                        }	
                    return loanApplications;
                    }
                });
    
    }
    
    
    /**
     * Returns every row of viewApprovingOfficers, each turned into an ApprovingOfficer by
     * ApprovingOfficerMapper. No filter or ORDER BY is applied, so the row order is whatever the
     * database returns.
     */
    @Override
    public List<ApprovingOfficer> getApprovingOfficers(){
        String sql = "select * FROM  viewApprovingOfficers";     
        List<ApprovingOfficer> approvingOfficers = this.getJdbcTemplate().query(sql, new ApprovingOfficerMapper());       
        return approvingOfficers;
    }

    /**
     * Returns every row of viewTeg as LoanParam objects built by LoanParamMapper, one per row, in
     * database order.
     */
    @Override
    public List<LoanParam> getTeg() {
        String sql = "Select * FROM viewTeg ";
        List<LoanParam> params = this.getJdbcTemplate().query(sql, new LoanParamMapper());       
        return params;
    }
    
    /**
     * Returns the tblLoanParams rows whose CODE_NATURE_PRET equals the bound value "A" and whose
     * number column is NULL, each mapped by LoanParamMapper.
     */
    @Override
    public List<LoanParam> getLoanAccounts() 
    {
        String sql =" SELECT CODE_AGENCE, AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, duree_mois AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, DATE_ECHEANCE_EFFET, MONTANT_ECHEANCE,  "
                + "                 duree_mois, DATE_MISE_EN_PLACE as DisbursementDate  FROM viewTeg WHERE  (DATE_MISE_EN_PLACE >= ?) AND (DATE_MISE_EN_PLACE < ?) and CODE_NATURE_PRET=?";
        // DUREE_PRET is returned under three labels, Tenor, num_REIMB and duree_mois, and
        // NUMERO_COMPTE is returned as AccountNumber. A mapper reading any of these labels
        // therefore gets the matching table value. The number is null test keeps only rows where
        // that column has no value.
        sql = "SELECT CODE_AGENCE, NUMERO_COMPTE as AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, DUREE_PRET AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, DATE_ECHEANCE_EFFET  , "
                + "                                                DUREE_PRET AS duree_mois, DATE_MISE_EN_PLACE as DisbursementDate "
                + "                                 FROM tblLoanParams WHERE  CODE_NATURE_PRET=? and number is null";
        // The single ? marker takes "A". The mapper builds one LoanParam per row, and no matching
        // rows gives an empty list.
        List<LoanParam> params = this.getJdbcTemplate().query(sql, new Object[]{ "A"}, new LoanParamMapper());       
        return params;
    }
    
    /**
     * Runs the same tblLoanParams query as getLoanAccounts, with "A" as its only bound value, and
     * maps the rows with LoanParamMapper.
     */
    @Override
    public List<LoanParam> getLoanAccountsByDisbursementDate(Date from, Date to, String accountNumber) 
    {
        String sql =" SELECT CODE_AGENCE, AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, duree_mois AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, DATE_ECHEANCE_EFFET, MONTANT_ECHEANCE,  "
                + "                 duree_mois, DATE_MISE_EN_PLACE as DisbursementDate  FROM viewTeg WHERE  (DATE_MISE_EN_PLACE >= ?) AND (DATE_MISE_EN_PLACE < ?) and CODE_NATURE_PRET=?";
        // As in getLoanAccounts, DATE_MISE_EN_PLACE comes back as DisbursementDate and DUREE_PRET
        // under the Tenor, num_REIMB and duree_mois labels.
        sql = "SELECT CODE_AGENCE, NUMERO_COMPTE as AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, DUREE_PRET AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, "
                + " DATE_ECHEANCE_EFFET  , "
                + "                                                DUREE_PRET AS duree_mois, DATE_MISE_EN_PLACE as DisbursementDate "
                + "                                 FROM tblLoanParams WHERE  CODE_NATURE_PRET=? and number is null";
        List<LoanParam> params = this.getJdbcTemplate().query(sql, new Object[]{ "A"} , new LoanParamMapper());       
        return params;
    }
    
    /**
     * Returns the amortization rows stored for one application, limited to rows flagged active and
     * each built by AmortizationMapper. No ORDER BY is given, so the row order is left to the
     * database.
     */
    @Override
    public List<Amortization> getAmortization(int applicationId){
        // Bound as the isActive value, so rows with any other isActive value, including NULL, are
        // left out, because NULL = 1 is not true in SQL.
        int active = 1;
        String sql = "Select * FROM tblAmortization where applicationId=? and isActive=?";     
        // Values bind in array order: applicationId goes to the first ? and active to the second.
        List<Amortization> amortizations = this.getJdbcTemplate().query(sql, new Object[]{applicationId,active}, new AmortizationMapper());       
        return amortizations;
    }


	/*
	 * Reads loan applications for processing lists from a SQL Server database through the JdbcTemplate
	 * that JdbcDaoSupport provides. The one method turns a requested list code into a hard-coded SQL
	 * query and a positional list of bind values. It runs that query and turns each row into a
	 * LoanApplication with LoanTrackingMapper. Nearly every query joins loanApplication to Customer
	 * and ProcessStatus, filters on one or more status codes and a date window, and sorts the newest
	 * first. Some queries also filter by approving officer or by preparer. The class keeps no state
	 * between calls apart from the inherited JdbcTemplate.
	 */
	/**
	 * The JdbcTemplate comes from JdbcDaoSupport, so a DataSource or JdbcTemplate must be set on each
	 * instance before getLoansForProcessing is called. Otherwise getJdbcTemplate() has no template to
	 * return.
	 */

    @Override
    public List<LoanApplication> getLoansForProcessing(int statusId, long approvingOfficer, long preparedBy, int affiliateId) {
        // 86400000L is the number of milliseconds in a day (24 × 60 × 60 × 1000), so this value is
        // now minus 432,000,000 ms, exactly five days back.
        Date tempDate = new Date(System.currentTimeMillis() - (86400000L * 5));
        Date tempDate2 = new Date(System.currentTimeMillis());

        getDateFormat(tempDate);
        getDateFormat(tempDate2);

        // Values must be added in the same order as the ? markers in the chosen SQL, because
        // JdbcTemplate binds them by position. Adding or moving a condition in a query string
        // means reordering these add calls to match. The list holds Integer, Long and Date values
        // together as Object.
        List<Object> itemList = new ArrayList<>();
        String sql = "";

        // Most lists cover the last 5 days of applications, ending now.
        switch (statusId) {
            // Case 1 keeps only applications at status 1 whose second approving-officer slot holds
            // the caller's approvingOfficer.
            case 1:
                // Each joined query reads approvingOfficer1 through approvingOfficer11 through
                // isnull, so an empty slot comes back as -1 rather than NULL under approver1 to
                // approver11. The leading constants add fixed Agency, day, month, year, hour and
                // minute columns, and Customer.* appends every customer column. The INNER JOINs
                // drop any application whose ORGKEY has no Customer row or whose statusId has no
                // ProcessStatus row.
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where statusId = ?  and approvingOfficer2 = ? and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(1);
                // approvingOfficer is a long, so it is boxed to Long and compared with the
                // approvingOfficer2 column.
                itemList.add(approvingOfficer);
                // The window excludes its start and includes its end. With now at T, a row dated
                // exactly T − 432,000,000 ms is left out and a row dated T is kept. Each bound
                // reads currentTimeMillis separately, so the two can differ by the few
                // milliseconds between the calls.
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 2 matches either of two statuses, 2031 or 2033, with no officer or preparer
            // filter. The parentheses keep the OR from escaping the date conditions.
            case 2:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ? or statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(2031);
                itemList.add(2033);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 3 accepts any of three statuses: 1024, 3 and 2032. Status 2032 also appears in
            // case 1006, so an application at that status shows up in both lists.
            case 3:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ? or statusId = ? or statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(1024);
                itemList.add(3);
                itemList.add(2032);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 4 is a single-status list for status 4 inside the five-day window, with no
            // officer filter.
            case 4:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(4);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 5 pairs status 5 with 2034, and the two values fill the two OR'd markers in
            // order.
            case 5:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ? or statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(5);
                itemList.add(2034);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 10 selects status 1025 and also requires approvingOfficer11 to equal the
            // caller. approvingOfficer is bound last because its marker comes after the two date
            // markers in this SQL.
            case 10:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and approvingOfficer11=? order by dateOfApplication desc";
                itemList.add(1025);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(approvingOfficer);
                break;
            // Eight statuses are OR'd inside one pair of parentheses so that the preparedBy and
            // date conditions apply to all of them. SQL gives AND higher precedence than OR, so
            // without that grouping the extra filters would attach only to the last status. That
            // makes eleven markers in all: eight statuses, then preparedBy, then the two dates.
            case 1002:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr, loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM   loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId   where (statusId=? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =?) and (preparedBy=?)  and ((dateOfApplication > ?) AND (dateOfApplication <= ?)) order by dateOfApplication desc";
                itemList.add(1002);
                itemList.add(1003);
                itemList.add(1030);
                itemList.add(1);
                itemList.add(2);
                itemList.add(3);
                itemList.add(4);
                itemList.add(5);
                // preparedBy is the only value that narrows this list to one preparer. It is boxed
                // to Long and matched against loanApplication.preparedBy.
                itemList.add(preparedBy);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 1003 selects status 1003 where the first approving-officer slot matches the
            // caller. The markers run status, officer, start date, end date, and the add calls
            // below keep that order.
            case 1003:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6, isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 ,statusId,ProcessStatus.Name AS StatusStr, loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM   loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId   where statusId = ? and approvingOfficer1=? and (dateOfApplication > ?) AND (dateOfApplication <=?) order by dateOfApplication desc";
                itemList.add(1003);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 1005 binds statuses 6 and 1007, and neither equals the case label.
            case 1005:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ? or statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(6);
                itemList.add(1007);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 1006 combines its own status, 1006, with 2032.
            case 1006:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ? or statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(1006);
                itemList.add(2032);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 1010 binds status 1009, not 1010, with the standard five-day window.
            case 1010:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(1009);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1012:
                // this list looks back 30 days instead of 5
                sql = "SELECT * from viewLoanApplication_v2 where (statusId = ?  or statusId= ?) and (dateOfApplication > ?) AND (dateOfApplication <= ? ) order by dateOfApplication desc";
                // This query reads every column from the viewLoanApplication_v2 view instead of
                // the joined tables. Because the same LoanTrackingMapper reads these rows, the
                // view has to expose the columns the mapper expects. It matches statuses 10 and
                // 1013.
                itemList.add(10);
                itemList.add(1013);
                // 30 × 86,400,000 = 2,592,000,000 ms, which is larger than Integer.MAX_VALUE
                // (2,147,483,647). The L suffix makes the product a long, so it does not wrap to a
                // negative int and move the start date into the future.
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            // Case 1025 has the same shape as case 10 but binds status 1023, again with
            // approvingOfficer11 tied to the caller and the officer value bound last.
            case 1025:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and approvingOfficer11=? order by dateOfApplication desc";
                itemList.add(1023);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(approvingOfficer);
                break;
            // Case 1033 binds status 2 alone, with no officer or preparer filter.
            case 1033:
                sql = "SELECT '' as Agency,0 as day,0 as month, 0 as year,0 as hour, 0 as minute,isnull([approvingOfficer1],-1) as approver1 ,isnull([approvingOfficer2],-1) as approver2 ,isnull([approvingOfficer3],-1) as approver3 ,isnull([approvingOfficer4],-1) as approver4 ,isnull([approvingOfficer5],-1) as approver5,isnull([approvingOfficer6],-1) as approver6,isnull([approvingOfficer7],-1) as approver7,isnull([approvingOfficer8],-1) as approver8 ,isnull([approvingOfficer9],-1) as approver9 ,isnull([approvingOfficer10],-1) as approver10 ,isnull([approvingOfficer11],-1) as approver11 , statusId,ProcessStatus.Name AS StatusStr,loanApplication.applicationId,loanApplication.LoanTypeId,loanApplication.dateOfApplication,loanApplication.preparedBy,Customer.* FROM  loanApplication INNER JOIN Customer ON Customer.orgkey = loanApplication.ORGKEY INNER JOIN ProcessStatus ON ProcessStatus.Id = loanApplication.statusId  where statusId = ? and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";
                itemList.add(2);
                itemList.add(new Date(System.currentTimeMillis() - (86400000L * 5)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            default:
                break;
        }

        // toArray fills the supplied array when its length equals the list size, so args holds the
        // bind values in the order they were added. For case 1012 that order is 10, 1013, start
        // date, end date.
        Object[] initArray = new Object[itemList.size()];
        Object[] args = itemList.toArray(initArray);
        // JdbcTemplate prepares sql, binds args by position and calls the mapper once per result
        // row. A new LoanTrackingMapper is created on every call. Database errors come back as
        // Spring's unchecked DataAccessException rather than SQLException.
        List<LoanApplication> loans = getJdbcTemplate().query(sql, args, new LoanTrackingMapper());
        // The list from query is returned as-is, in the descending date order the SQL produced.
        return loans;
    }



	@Override
	public List<LoanApplication> getLoansForBulkApproval(String sql) {
		final List<LoanApplication> loanApplications = getJdbcTemplate().query(sql,
				new LoanTrackingMapper());

		return loanApplications;
	}

	@Override
	public LoanDataMap getLoansPendingApproval(int statusId, long approvingOfficer, long preparedBy,
											   int affil) {
		Map<Integer, String> stats = new HashMap<Integer, String>();

		String update = "";

		List<Object> itemList = new ArrayList<Object>();

		String sql = "SELECT top(0) * from viewLoanApplication_v2";

		// each query covers applications of the last 30 days (2592000000 ms)
		switch (statusId) {

		case 1: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ?  or (statusId = ? and previousStatusId= ?  or rejecterRoleId=?)) and approvingOfficer2 = ? and (dateOfApplication > ?) AND (dateOfApplication <= ? )  and (affiliateId=?) order by dateOfApplication desc";

			update = "update loanApplication set statusId = ? where (statusId = ?  or (statusId = ? and previousStatusId= ? ))  and (dateOfApplication > ? ) AND (dateOfApplication <= ?)  and (affiliateId=?) ";

			itemList.add(1);//statusId

			itemList.add(1013);
			itemList.add(1);
			itemList.add(1);
			itemList.add(approvingOfficer); // approving officer 2
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);//affiliateId

			break;
		}

		case 2: {
			sql = "SELECT * from viewLoanApplication_v2 where ((((statusId = ? or statusId = ?) or (statusId= ? and (previousStatusId= ? or previousStatusId= ?  or previousStatusId= ? or previousStatusId= ?  or rejecterRoleId=? ))) " +
					" and (dateOfApplication > ?) AND (dateOfApplication <= ? ))" +
					" or  ((statusId=? or statusId=? or statusId=?) and ((dateOfApplication > ?) AND (dateOfApplication <= ?))))  and (affiliateId=?)" +

					" order by dateOfApplication desc";


			itemList.add(1003);//statusId
			itemList.add(1030);
			itemList.add(1013);
			itemList.add(2031);
			itemList.add(3);
			itemList.add(1006);
			itemList.add(5);
			itemList.add(2);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date

			itemList.add(1033);
			itemList.add(2031);
			itemList.add(2033);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);//affilate


			break;
		}


		case 3: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ?  or statusId= ?  or rejecterRoleId=?) and (dateOfApplication > ?) " +
					"AND (dateOfApplication <= ? )  and (affiliateId=?)  order by dateOfApplication desc";

			update = "update loanApplication set statusId =? where (statusId = ? or (statusId=? and previousStatusId= ?))  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (affiliateId=?) ";


			itemList.add(3);//statusId

			itemList.add(1024);
			itemList.add(3);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);


			break;
		}

		case 5: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ? or statusId = ? or statusId = ? or statusId=?) and (dateOfApplication > ? ) AND (dateOfApplication <= ? )" +
					"  and (affiliateId=?)  order by dateOfApplication desc";

			update = "update loanApplication set statusId = ? where (statusId= ? or statusId = ?)   and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (affiliateId=?) ";

			itemList.add(5);

			itemList.add(2034);
			itemList.add(1016);
			itemList.add(2034);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);


			break;
		}

		case 10: {


			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ? or statusId=? or statusId=? or (statusId = ? and (previousStatusId= ? or previousStatusId=?))) " +
					"and approvingOfficer11= ? and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (affiliateId=?) order by dateOfApplication desc";


			itemList.add(1023);//statusId

			itemList.add(9);
			itemList.add(1025);//statusId
			itemList.add(1013);//statusId
			itemList.add(1025);
			itemList.add(9);
			itemList.add(approvingOfficer);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);

			break;
		}


		case 1002: {

			sql = "SELECT * from viewLoanApplication_v2 where  ((statusId = ?  or statusId= ?  or statusId= ? or statusId= ? or statusId= ? or statusId= ?) AND ((dateOfApplication > ?) AND (dateOfApplication <= ?))" +
					" AND (preparedBy = ?)) " +

					" or ((statusId=? or statusId=?) and (OfficeId=? or OfficeId=?) and ((dateOfApplication > ?) AND (dateOfApplication <= ?))) " +
					" and affiliateId=? " +
					"  order by dateOfApplication desc";


			itemList.add(1002);//statusId 1002
			itemList.add(1023);//statusId
			itemList.add(1013);
			itemList.add(4);
			itemList.add(1009);//statusId 1009
			itemList.add(8);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(preparedBy);
			int officeId = this.getBOId(approvingOfficer);

			itemList.add(1030); // status
			itemList.add(1032); // status
			itemList.add(officeId);
			itemList.add(1016);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
			itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			break;
		}

		case 1003: {

			sql = "SELECT * from viewLoanApplication_v2 where ((statusId = ? or statusId= ?)  or (statusId = ? and (previousStatusId= ? or previousStatusId= ? or rejecterRoleId=?))) and approvingOfficer1=? " +
					"and (dateOfApplication > ? ) " +
					"AND (dateOfApplication <= ? ) and (affiliateId=?) order by dateOfApplication desc";

			itemList.add(1003);//statusId
			itemList.add(4);//statusId
			itemList.add(1013);//statusId
			itemList.add(4);

			itemList.add(1003);
			itemList.add(1003);
			itemList.add(approvingOfficer);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);


			break;
		}

		case 1004: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ? or statusId= ?  or statusId= ?  or statusId= ?) " +

					" and ((dateOfApplication > ?) AND (dateOfApplication <= ?)) and affiliateId=? order by dateOfApplication desc";


			itemList.add(1003);//statusId
			itemList.add(1013);//statusId
			itemList.add(4);//statusId
			itemList.add(1009);//statusId 1009

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);


			break;
		}
		case 1005: {

			sql = "SELECT * from viewLoanApplication_v2 where (((statusId=? or (statusId=? and " +
					"(previousStatusId = ? or previousStatusId = ? or previousStatusId = ? and (LoanTypeId=? or LoanTypeId=?)))))  or ((statusId = ? or statusId = ?) and (LoanTypeId=? or LoanTypeId=?)) and (dateOfApplication > ?)" +
					" AND (dateOfApplication <= ?))  and (affiliateId=?) order by dateOfApplication desc";

			itemList.add(1019);//statusid
			itemList.add(1013);
			itemList.add(1019);
			itemList.add(1007);
			itemList.add(6);
			itemList.add(3);
			itemList.add(1);
			itemList.add(6);
			itemList.add(1007);
			itemList.add(3);
			itemList.add(1);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;
		}

		case 1006: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ? or statusId=? or statusId=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and " +
					"(affiliateId=?)  " +
					" order by dateOfApplication desc";

			update = "update loanApplication set statusId = ? where (statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (affiliateId=?) ";

			itemList.add(1006);//statusid 1006
			itemList.add(1015);//1015

			itemList.add(2032);//2032

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;
		}


		case 1009: {
			sql = "SELECT * from viewLoanApplication_v2  where (((statusId = ? or (statusId = ? and (previousStatusId= ? or previousStatusId=? or rejecterRoleId=?))) and " +
					"(dateOfApplication > ?) AND (dateOfApplication <= ?) and (isInternalCustomer = ?)) or (statusId=? and ((dateOfApplication > ?) AND (dateOfApplication <= ?)))) and affiliateId=? order by dateOfApplication desc";

			itemList.add(1009);//statusid1009
			itemList.add(1013);
			itemList.add(1009);
			itemList.add(1009);
			itemList.add(7);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date

			itemList.add(true);
			itemList.add(1032);//1032
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;
		}

		case 1010: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)" +
					" " +
					" and (affiliateId=?) order by dateOfApplication desc";

			itemList.add(1009);//statusid 1009
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;
		}

		case 1012: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ?  or statusId=? or statusId=? or (statusId = ? and (previousStatusId= ?)) or (statusId=? and disbursementOfficer=?)) " +
					"and (dateOfApplication > ?) AND (dateOfApplication <= ?) order by dateOfApplication desc";

			itemList.add(1023);//statusId

			itemList.add(9);
			itemList.add(1025);//statusId
			itemList.add(1013);//statusId
			itemList.add(1023);
			itemList.add(1026);//statusId
			itemList.add(approvingOfficer);
			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			break;
		}

		case 1014: {

			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? or (statusId=? and (previousStatusId= ? or rejecterRoleId=?))) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and affiliateId=? order by dateOfApplication desc";

			itemList.add(1014);
			itemList.add(1013);
			itemList.add(1014);
			itemList.add(1014);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;

		}
		case 1017: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ? or statusId = ? ) and (dateOfApplication > ? ) " +
					"AND (dateOfApplication <= ? ) "
					+
					" order by dateOfApplication desc";

			update = "update loanApplication set statusId = ? where (statusId= ? or statusId = ?)   and (dateOfApplication > ?) AND (dateOfApplication <= ?)";


			itemList.add(5);

			itemList.add(1016);//statusid1016


			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			break;
		}
		case 1024: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ? or (statusId = ? and previousStatusId=?)) and (dateOfApplication > ?) AND (dateOfApplication <= ?)" +
					" " +
					" and (affiliateId=?) order by dateOfApplication desc";


			itemList.add(1005);
			itemList.add(1013);
			itemList.add(1005);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;

		}
		case 1025: {
			sql = "SELECT * from viewLoanApplication_v2 where ((statusId = ? )) or ((statusId = ? or statusId = ?) and (LoanTypeId=? or LoanTypeId=?)) and (dateOfApplication > ?) " +
					"AND (dateOfApplication <= ?) order by dateOfApplication desc";

			itemList.add(1019);//statusid
			itemList.add(6);

			itemList.add(1023);//statusid
			itemList.add(3);
			itemList.add(1);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date


			break;
		}
		case 1026: {
			sql = "SELECT * from viewLoanApplication_v2 where ((statusId = ? or statusId=?)  or (statusId =? and previousStatusId=? )) and " +
					" (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (affiliateId=?) order by dateOfApplication desc";


			itemList.add(10);//10

			itemList.add(1026);//statusid1026
			itemList.add(1013);
			itemList.add(1012);


			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;

		}
		case 1033: {
			sql = "SELECT * from viewLoanApplication_v2 where (statusId = ?  or (statusId = ? and previousStatusId= ?  or rejecterRoleId=?)) and (dateOfApplication > ?) AND (dateOfApplication <= ? )" +
					"  and (affiliateId=?) order by dateOfApplication desc";

			update = "update loanApplication set statusId = ? where (statusId = ?  or (statusId = ? and previousStatusId= ? ))  and (dateOfApplication > ? ) AND (dateOfApplication <= ?)  and (affiliateId=?) ";

			itemList.add(2);//statusid
			itemList.add(1013);
			itemList.add(2);
			itemList.add(1033);

			itemList.add(new Date(System.currentTimeMillis() - 2592000000L)); //date
			itemList.add(new Date(System.currentTimeMillis()));//date
			itemList.add(affil);
			break;
		}
		}
		Object[] queryArguments = new Object[itemList.size()];

		queryArguments = itemList.toArray(queryArguments);

		LoanDataMap dmap = new LoanDataMap();

		final List<LoanApplication> loanApplications = getJdbcTemplate().query(sql, queryArguments,
				new LoanTrackingMapper());
		dmap.setLoanApplications(loanApplications);
		dmap.setQuery(sql);
		dmap.setUpdate(update);

		return dmap;
	}

	private User getApprovingOfficer(final long userid) {
		String sql = "SELECT * FROM tblUsers WHERE Id=?";

		final User user = new User();
		return (User) getJdbcTemplate().query(sql, new Object[]{userid},
				new ResultSetExtractor() {
					@Override
					public User extractData(ResultSet rs) throws SQLException,
							DataAccessException {


						if (rs.next()) {
							user.setMatricule(rs.getString("Matricule"));
							user.setFirstName(rs.getString("FirstName"));
							user.setLastName(rs.getString("LastName"));
							user.setUsername(rs.getString("Username"));
							user.setBankId(rs.getString("BankId"));

							user.setEmail(rs.getString("Email"));
							user.setId(rs.getLong("id"));
							user.setAffiliateId(rs.getInt("AffiliateId"));
							user.setOfficeId(rs.getInt("OfficeId"));
							user.setDepartmentId(rs.getInt("DepartmentId"));
							user.setFunctionalTitle(rs.getString("FunctionalTitle"));
						}
						return user;
					}
				});
	}

	@Override
	public List<LoanApplication> getLoansRequestsRejectedByYou(int statusId, long approvingOfficer, long currentAppr) {
		Date startDate = new Date(System.currentTimeMillis() - 2592000000L);
		String dstartDate = getDateFormat(startDate);

		Date m_endDate = new Date(System.currentTimeMillis());
		String dendDate = getDateFormat(m_endDate);
		String sql = "";

		sql = "SELECT * from viewLoanApplication_v2  where statusId = ? and currentApprovingOfficerId=? and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";

		// rejected requests always use status 7
		final List<LoanApplication> loanApplications = getJdbcTemplate().query(sql, new Object[]{rejected, approvingOfficer, new Date(System.currentTimeMillis() - 2592000000L),
				new Date(System.currentTimeMillis())}, new LoanTrackingMapper());
		return loanApplications;


	}


	/*
	 * Reads loan applications and their status history from database views through the JdbcTemplate
	 * that JdbcDaoSupport supplies, so a DataSource or template must be set on it before any query
	 * runs. The two list queries each build a SQL string and a matching list of bind values, turn the
	 * list into an array, and let LoanTrackingMapper turn each row of viewLoanApplication_v2 into a
	 * LoanApplication. Both limit results to applications dated within the thirty days before the
	 * call, newest first. The tracking query reads viewRequestTracking rows itself, chooses whose name
	 * to show and formats the stored date parts as text. The class holds no fields, so calls share no
	 * state.
	 */
	/**
	 * The SQL uses bracketed identifiers and TOP, which are T-SQL syntax, so these queries assume a
	 * database that accepts that dialect.
	 */

    /**
     * Returns applications in any of eleven fixed status ids whose creditAnalystId equals
     * currentAppr, dated within the last 30 days, newest first. Bind values match the question
     * marks by position: eleven status ids, then the lower and upper dates, then currentAppr,
     * fourteen in all. Adding a status to the SQL therefore needs an add at the same place in the
     * list.
     */
    @Override
    public List<LoanApplication> getLoansReviewedByYou(final int statusId,
            long approvingOfficer, long currentAppr) {
        getDateFormat(new Date(System.currentTimeMillis() - 2592000000L));
        getDateFormat(new Date(System.currentTimeMillis()));
        List<Object> itemList = new ArrayList<>();
        String sql = "";
        // The date window excludes its lower bound and includes its upper one, so a row dated
        // exactly at the lower bound is left out and a row dated at the call instant is kept.
        sql = "SELECT * from viewLoanApplication_v2  where (statusId =? "
                + "or statusId = ?  or statusId = ?  or statusId = ?  or statusId = ? "
                + "or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId "
                + "= ? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (creditAnalystId=?) "
                + " order by dateOfApplication desc";
        // These eleven values fill the statusId placeholders in order. Because the conditions are
        // OR-ed, their order does not change the rows returned, but there must stay exactly
        // eleven.
        itemList.add(3);
        itemList.add(5);
        itemList.add(6);
        itemList.add(1006);
        itemList.add(1024);
        itemList.add(1007);
        itemList.add(8);
        itemList.add(1023);
        itemList.add(1017);
        itemList.add(1018);
        itemList.add(1016);
        // applications from the last 30 days
        itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
        // The lower bound above is now minus 2,592,000,000 ms, which is 30 × 86,400,000 ms per
        // day. This upper bound is now, so applications dated after the call are excluded.
        itemList.add(new Date(System.currentTimeMillis()));
        // currentAppr fills the last placeholder, creditAnalystId.
        itemList.add(currentAppr);
        Object[] queryParams = new Object[itemList.size()];
        // toArray with a correctly sized array fills and returns that array in list order, and
        // JdbcTemplate binds positionally in that order.
        queryParams = itemList.toArray(queryParams);
        // JdbcTemplate runs a prepared statement and calls LoanTrackingMapper once per row. No
        // matching rows gives an empty list, and SQL errors surface as Spring's unchecked
        // DataAccessException.
        List<LoanApplication> loanApplications = getJdbcTemplate().query(sql, queryParams,
                new LoanTrackingMapper());
        return loanApplications;
    }

    /**
     * statusId selects which query shape runs, not which status is filtered, because every branch
     * binds status 7. approvingOfficer, preparedBy and affil are bound only by the branches whose
     * SQL names the matching column. Ids without a case keep the default SQL and return an empty
     * list.
     */
    @Override
    public List<LoanApplication> getRejectedLoans(int statusId, long approvingOfficer,
            long preparedBy, int affil) {
        getDateFormat(new Date(System.currentTimeMillis() - 2592000000L));
        getDateFormat(new Date(System.currentTimeMillis()));
        // returns no rows for status ids without a dedicated query
        String sql = "SELECT top(0) * from viewLoanApplication_v2";
        // itemList stays empty on the default path, which matches the TOP(0) SQL that has no
        // placeholders. Any branch that replaces sql must add exactly as many values as it has
        // question marks.
        List<Object> itemList = new ArrayList<>();
        // Cases 1, 2, 3, 5, 10, 1003, 1006, 1010, 1017, 1024 and 1025 match approvingOfficer
        // against one officer column (approvingOfficer1, 2, 4, 7, 12 or currentApprovingOfficerId)
        // plus affiliate. Cases 4, 1004 and 1005 filter only by date and affiliate, 1002 by
        // preparedBy, and 1012 and 1026 by date alone. Cases 1009, 1014 and 1033 filter internal
        // customers and affiliate.
        switch (statusId) {
            case 1:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId =? "
                        + "and (approvingOfficer2 =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?) "
                        + " order by dateOfApplication desc";
                // Values go in placeholder order: status, officer, lower date, upper date,
                // affiliate. For example, statusId 1 with approvingOfficer 42 and affil 3 binds 7,
                // 42, the two dates, then 3.
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 2:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId =? "
                        + "and (currentApprovingOfficerId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?) "
                        + " order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 3:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (approvingOfficer4=?) "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?) "
                        + " order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 4:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?)    "
                        + "order by dateOfApplication desc";
                // This SQL has no officer placeholder, so approvingOfficer is not added. The four
                // values are status, the two dates and affiliate.
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 5:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (approvingOfficer4=?)  "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?)  "
                        + " order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 10:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (currentApprovingOfficerId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "and (AffiliateId=?)   "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1002:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and preparedBy=? and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "order by dateOfApplication desc";
                // This branch matches preparedBy instead of an officer and has no AffiliateId
                // condition, so affil is not bound.
                itemList.add(rejected);
                itemList.add(preparedBy);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1003:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and approvingOfficer1=? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1004:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1005:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)   and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1006:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (approvingOfficer7=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + " and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1009:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId =? "
                        + "and (isInternalCustomer = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                // In this SQL isInternalCustomer comes right after the status, so true is bound
                // second, before the dates.
                itemList.add(rejected);
                itemList.add(true);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1010:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (currentApprovingOfficerId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "and (AffiliateId=?)   "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1012:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ?  "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "order by dateOfApplication desc";
                // Only the status and the date window are bound. Neither affiliate nor officer is
                // filtered.
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));

                break;
            case 1014:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?) "
                        + "and (isInternalCustomer=?)  and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                // Here isInternalCustomer follows the date range in the SQL, so true is added
                // after both dates, unlike case 1009.
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(true);
                itemList.add(affil);
                break;
            case 1017:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (approvingOfficer4=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + " and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1024:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (currentApprovingOfficerId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)   "
                        + "and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1025:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (approvingOfficer12 =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)   "
                        + "and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(rejected);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);

                break;
            case 1026:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ?  "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)  "
                        + "order by dateOfApplication desc";
                // Same filter as case 1012: status and date window only.
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));

                break;
            case 1033:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?) "
                        + "and (isInternalCustomer=?)  and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                // Same SQL and bindings as case 1014.
                itemList.add(rejected);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(true);
                itemList.add(affil);
                break;
            // Any other statusId, including negative ones, lands here. Nothing is bound, and the
            // query still runs against the database.
            default:
                break;
        }
        // With an empty itemList this gives a zero-length array, which matches the zero
        // placeholders of the default SQL.
        Object[] queryParams = new Object[itemList.size()];
        queryParams = itemList.toArray(queryParams);
        // Every branch selects all columns of the same view, so one LoanTrackingMapper serves all
        // of them.
        List<LoanApplication> loanApplications = getJdbcTemplate().query(sql, queryParams,
                new LoanTrackingMapper());
        return loanApplications;
    }

    /**
     * Returns the tracking steps of one application in application_trackingId order, one
     * LoanStatusTracking per row. Each step carries a display name, an activity label, a
     * day/month/year date string and an hour:minute time string. An applicationId with no rows
     * gives an empty list.
     */
    @Override
    public List<LoanStatusTracking> getLoanStatusTracking(int applicationId) {
        String sql = "SELECT [applicationId]"
                + "       ,[statusId]"
                + "       ,[day]"
                + "       ,[month]"
                + "       ,[year]"
                + "       ,[hour]"
                + "       ,[minute]"
                + "       ,[currentUser]"
                + "       ,[FirstName]"
                + "      ,[LastName]"
                + "      ,[i18nLabel]"
                + "      ,[Name], [cFirstName], [cLastName], [selfService]"
                + "   FROM [viewRequestTracking] where applicationId=? ORDER BY application_trackingId asc";
        // The extractor below fills and returns this list. It is local to the call, so concurrent
        // calls do not share it.
        final List<LoanStatusTracking> statuses = new ArrayList<>();
        return getJdbcTemplate().query(sql, new Object[]{applicationId},
                new ResultSetExtractor<List<LoanStatusTracking>>() {
            @Override
            public List<LoanStatusTracking> extractData(ResultSet rs)
                    throws SQLException, DataAccessException {
                // A ResultSetExtractor is called once for the whole result, so it must advance the
                // cursor with rs.next() itself, unlike a RowMapper.
                while (rs.next()) {
                    LoanStatusTracking status = new LoanStatusTracking();
                    // selfService and statusId are read first because the name choice depends on
                    // both. For SQL NULL, getBoolean gives false and getInt gives 0, which selects
                    // the staff-name branch.
                    status.setSelfService(rs.getBoolean("selfService"));
                    status.setStatusId(rs.getInt("statusId"));

                    // for self-service steps the customer's name is shown instead of the user's
                    if (status.isSelfService()
                            && (status.getStatusId() == SUBMITTED_CUSTOMER
                            || status.getStatusId() == SUBMITTED_STAFF
                            || status.getStatusId() == RESUBMITTED)) {
                        // Reached only for self-service rows with status 1030, 1032 or 1013. A
                        // self-service row with any other status takes FirstName and LastName
                        // below.
                        status.setUserFullNames(rs.getString("cFirstName") + " "
                                + rs.getString("cLastName"));

                    } else {
                        // A NULL name column is concatenated as the text null, so a NULL first
                        // name yields null, a space and the last name.
                        status.setUserFullNames(rs.getString("FirstName") + " "
                                + rs.getString("LastName"));
                    }

                    status.setActivity(rs.getString("i18nLabel"));
                    // These hold two-digit forms of day, month, minute and hour. Each value below
                    // 10 gets a leading zero, so 5 becomes 05 while 12 stays 12.
                    String minuteStr = "";
                    String hourStr = "";
                    String monthStr = "";
                    String dayStr = "";
                    int day = rs.getInt("day");
                    if (day < 10) {
                        dayStr = "0" + day;

                    } else {
                        dayStr = "" + day;
                    }
                    int month = rs.getInt("month");

                    if (month < 10) {
                        monthStr = "0" + month;
                    } else {
                        monthStr = "" + month;
                    }
                    int hour = rs.getInt("hour");
                    // year is never padded and appears as read.
                    int year = rs.getInt("year");
                    int minute = rs.getInt("minute");
                    if (minute < 10) {
                        minuteStr = "0" + minute;

                    } else {
                        minuteStr = "" + minute;
                    }
                    if (hour < 10) {
                        hourStr = "0" + hour;
                    } else {
                        hourStr = "" + hour;
                    }
                    // Traced: day 5, month 3, hour 9 and minute 7 give an activity date of 05/03/
                    // followed by the year, and an activity hour of 09:07.
                    String activityDate = "" + dayStr + "/" + monthStr + "/" + year + "";
                    status.setActivityDate(activityDate);
                    status.setActivityHour(hourStr + ":" + minuteStr);
                    statuses.add(status);
                }
                // Rows are appended in cursor order, so the list keeps the ascending
                // application_trackingId order from the SQL.
                return statuses;
            }
        });
    }


	/*
	 * Picks one of a fixed set of SQL queries over the viewLoanApplication_v2 view according to the
	 * given status id, runs it through the inherited Spring JdbcTemplate, and maps each row to a
	 * LoanApplication with LoanTrackingMapper. Each switch branch sets the SQL text and fills a
	 * parameter list in the exact order of that query's ? placeholders: status codes first, then a
	 * time window, then officer and affiliate ids where the query filters on them. The window always
	 * covers the last 30 days up to the moment of the call. No state is kept between calls.
	 */
	/**
	 * The JdbcTemplate comes from JdbcDaoSupport, so a DataSource or JdbcTemplate must be injected
	 * into this bean before any query runs.
	 */

	/**
	 * Loan applications of the last 30 days, with the SQL and its parameters
	 * chosen by status id.
	 */
	@Override
	public List<LoanApplication> getLoansApprovedByYou(final int statusId, final long approvingOfficer, final long currentAppr, final int affil) {

		// 2592000000 ms = 30 days
		getDateFormat(new Date(System.currentTimeMillis() - 2592000000L));
		getDateFormat(new Date(System.currentTimeMillis()));

		String sql = "SELECT top(0) * from viewLoanApplication_v2";
		// These are positional bind values. JdbcTemplate binds them to the ? marks strictly by
		// index, so in each branch the order and count of adds must match the placeholders in that
		// branch's SQL.
		List<Object> itemList = new ArrayList<Object>();

		switch (statusId) {
		// Six status codes, then the two window bounds, then currentAppr against approvingOfficer2
		// and affil against AffiliateId: ten placeholders and ten values.
		case 1: {
			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (approvingOfficer2=?) and (AffiliateId=?) order by dateOfApplication desc";
			
			itemList.add(2);
			itemList.add(4);
			itemList.add(5);
			itemList.add(6);
            itemList.add(1006);
            itemList.add(1009);
            
            // The lower bound is strict (>) and the upper bound is inclusive (<=). An application
            // dated exactly 30 days before the call is excluded, and one dated at the call instant
            // is included. Each bound reads the clock separately, so the two instants can differ
            // by a few milliseconds.
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
            
			// currentAppr is a long, so it is boxed as a Long, while affil and the status codes
			// are boxed as Integer.
			itemList.add(currentAppr);
			itemList.add(affil);
		}
			break;
		// Ten status codes and two dates, then currentAppr matched against creditAnalystId. This
		// query has no AffiliateId filter, so affil is not added and the list holds 13 values.
		case 2: {
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ?  or statusId = ?  "
					+ "or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?) "
					+ " and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (creditAnalystId=?)  order by dateOfApplication desc";
			itemList.add(3);
			itemList.add(5);
			itemList.add(6);
			itemList.add(1006);
			itemList.add(1024);
			itemList.add(1007);
			itemList.add(8);
			itemList.add(1023);
			itemList.add(1017);
		    itemList.add(1018);

            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));

			itemList.add(currentAppr);
		}
			break;
		// Filters by affiliate only, not by any officer id: four codes, two dates, affil, which
		// makes seven values.
		case 3: {
			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)   and (AffiliateId=?)   order by dateOfApplication desc";
			itemList.add(1006);
			itemList.add(5);
			itemList.add(6);
			itemList.add(1023);

            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));

			itemList.add(affil);
		}
			break;
		case 4: {
			// This branch filters by neither officer nor affiliate. It returns every application
			// with status 5 or 6 in the window, so it binds four values.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
			itemList.add(5);
			itemList.add(6);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));

		}
			break;
		case 5: {
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?) order by dateOfApplication desc";
			itemList.add(6);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
            
			itemList.add(affil);
		}
			break;
		case 10: {
			// Matches currentAppr against approvingOfficer11 rather than against
			// currentApprovingOfficerId.
			sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (approvingOfficer11=?)  and (AffiliateId=?)  order by dateOfApplication desc";
			itemList.add(10);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(currentAppr);
			itemList.add(affil);
		}
			break;
		// In this SQL the officer column comes before the date range, so currentAppr is added
		// before the two dates. Moving it after them would bind the officer id to a
		// dateOfApplication placeholder.
		case 1002:
			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? "
					+ " or statusId = ? or statusId = ? or statusId = ? "
					+ " or statusId = ? or statusId = ? or statusId =? "
					+ " or statusId = ? or statusId = ?)"
					+ " and (currentApprovingOfficerId=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)"
					+ " order by dateOfApplication desc";
			itemList.add(1);
			itemList.add(2);
			itemList.add(3);
			itemList.add(5);
			itemList.add(6);
			itemList.add(1010);
			itemList.add(1006);
			itemList.add(9);
			itemList.add(8);

			// Placeholder 10 is currentApprovingOfficerId, 11 and 12 are the window bounds, and 13
			// is AffiliateId.
			itemList.add(currentAppr);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			break;
		case 1003:
			// Eight status codes, then the window, then currentAppr matched against
			// approvingOfficer1 and affil against AffiliateId.
			sql = "SELECT * from viewLoanApplication_v2 creditAnalystId where (statusId = ?  or statusId =? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?) "
					+ " and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (approvingOfficer1=?)   and (AffiliateId=?) order by dateOfApplication desc";
			itemList.add(1);
			itemList.add(2);
			itemList.add(3);
			itemList.add(4);
			itemList.add(5);
			itemList.add(6);
			itemList.add(1010);
			itemList.add(1006);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(currentAppr);
			
            itemList.add(affil);
			break;
		case 1004:
			// Uses the same eight status codes as case 1003, but the officer filter here is
			// currentApprovingOfficerId.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ?  or statusId =? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?) "
					+ " and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (currentApprovingOfficerId=?) and (AffiliateId=?) order by dateOfApplication desc";
			itemList.add(1);
			itemList.add(2);
			itemList.add(3);
			itemList.add(4);
			itemList.add(5);
			itemList.add(6);
			itemList.add(1010);
			itemList.add(1006);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(currentAppr);
			itemList.add(affil);
			break;
		case 1005:
			// Three status codes with the window and the affiliate filter, and no officer filter.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId =? or statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  order by dateOfApplication desc";
			itemList.add(6);
			itemList.add(1007);
			itemList.add(1005);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
			break;
		case 1006:
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  order by dateOfApplication desc";
			itemList.add(6);
			itemList.add(5);
			itemList.add(1017);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
         
			break;
		case 1009: {
			// Status id 1009 binds status code 1014. In this branch and several that follow, the
			// requested status id and the bound code differ.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)  order by dateOfApplication desc";
			itemList.add(1014);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
		}
			break;
		case 1010: {
			// Status id 1010 binds code 1003, and is also filtered by currentApprovingOfficerId
			// and affiliate.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (currentApprovingOfficerId=?)  and (AffiliateId=?)  order by dateOfApplication desc";
			itemList.add(1003);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(currentAppr);
			itemList.add(affil);
		}
			break;
		case 1012: {
			sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?) order by dateOfApplication desc";
			itemList.add(1012);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
		}
			break;
		case 1014: {
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (currentApprovingOfficerId=?) and (AffiliateId=?)   order by dateOfApplication desc";
			// Status id 1014 binds code 1010, with the same officer and affiliate filters as case
			// 1010.
			itemList.add(1010);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(currentAppr);
			itemList.add(affil);
		}
			break;
		case 1017: {
			sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?)   order by dateOfApplication desc";
			itemList.add(1017);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
		}
			break;
		case 1024: {
			// Three status codes, 1019, 1023 and 1024, within the window for the given affiliate.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ?  or statusId = ? or statusId=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?) order by dateOfApplication desc";
			itemList.add(1019);
			itemList.add(1023);
			itemList.add(1024);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
		}
			break;
		case 1025: {
			sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) "
					+ "AND (dateOfApplication <= ?) and (approvingOfficer11=?) and (AffiliateId=?)  order by dateOfApplication desc";
			// Matches currentAppr against approvingOfficer11, in the same way as case 10 but with
			// code 1025.
			itemList.add(1025);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(currentAppr);
			itemList.add(affil);
		}
			break;
		case 1026: {
			// Produces the same SQL and the same values as case 1012: status code 1012 with the
			// affiliate filter.
			sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?) order by dateOfApplication desc";
			itemList.add(1012);
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
			itemList.add(affil);
		}
			break;
		case 1033: {
			// Same SQL and the same officer and affiliate filters as case 1; only the first status
			// code differs, 2031 in place of 2.
			sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (approvingOfficer2=?) and (AffiliateId=?) order by dateOfApplication desc";
			
			itemList.add(2031);
			itemList.add(4);
			itemList.add(5);
			itemList.add(6);
            itemList.add(1006);
            itemList.add(1009);
            
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
            
			itemList.add(currentAppr);
			itemList.add(affil);
		}
			break;

		default:
			// Any status id without its own case, including zero and negative values, lands here.
			// Only the 30-day window and currentApprovingOfficerId are applied, giving three
			// values and no status or affiliate filter.
			sql = "SELECT * from viewLoanApplication_v2  where "
					+ "  (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (currentApprovingOfficerId=?)"
					+ "  order by dateOfApplication desc";
            itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
            itemList.add(new Date(System.currentTimeMillis()));
            
			itemList.add(currentAppr);
			break;

		}

		// toArray fills the presized array and returns it, giving the Object[] form that this
		// query overload takes.
		Object[] queryParams = new Object[itemList.size()];
		queryParams = itemList.toArray(queryParams);

		// Runs the query and maps every result row through a new LoanTrackingMapper. If no row
		// matches, the returned list is empty rather than null. Database errors surface as
		// Spring's unchecked DataAccessException.
		List<LoanApplication> templist = getJdbcTemplate().query(sql,
				queryParams, new LoanTrackingMapper());

		return templist;
	}


	/*
	 * Reads loan applications from the viewLoanApplication_v2 view, picking one fixed query by a
	 * status code. getApprovedLoans turns the code into an SQL string and an ordered list of bind
	 * values. It then passes both to the JdbcTemplate inherited from JdbcDaoSupport, and
	 * LoanTrackingMapper turns each row into a LoanApplication. The class keeps no state of its own,
	 * so a DataSource or JdbcTemplate must be set on the JdbcDaoSupport base before the first call.
	 */

	/**
	 * statusId only picks the branch. currentAppr is bound as an approver id in most branches, but
	 * case 2 uses it as a credit analyst id to exclude. preparedBy is read only by case 1002, and
	 * affil only by branches that filter on AffiliateId. Any other argument is ignored.
	 */
	@Override
	public List<LoanApplication> getApprovedLoans(int statusId, long currentAppr, long preparedBy,int affil)
	{
		String startDate = this.getDateFormat(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
		String endDate = this.getDateFormat(new Date(System.currentTimeMillis()));
		
		// Every case, default included, replaces this value, so the query never runs with an empty
		// string.
		String sql = "";
		
		// Values are bound by position, so each branch must add them in the same left-to-right
		// order as the placeholders in its SQL.
		List<Object> itemList = new ArrayList<Object>();
		
		// every query is limited to applications of the last 30 days
		switch (statusId){
			// Seven status values, with approvingOfficer2 matched against currentAppr.
			case 1:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (approvingOfficer2=?)  order by dateOfApplication desc";
				itemList.add(2);
				itemList.add(3);
				itemList.add(4);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1006);
				itemList.add(1009);
				// The offset is 1000L*60*60*24*30 = 2,592,000,000 ms. That is above the int
				// maximum of 2,147,483,647, so the long literal keeps the product from
				// overflowing. The strict > leaves out an application stamped exactly at the lower
				// bound, while <= keeps one stamped at the current instant.
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
					
				break;
			// Binds fourteen values: ten statuses, the two dates, currentAppr and affil. The <>
			// test leaves out applications whose credit analyst is currentAppr.
			case 2:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ?  or statusId = ?  or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) " +
									" and (creditAnalystId <> ?) and (AffiliateId=?)  order by dateOfApplication desc";
				itemList.add(3);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1006);
				itemList.add(1024);
				itemList.add(1007);
				itemList.add(8);
				itemList.add(1023);
				itemList.add(1017);
				itemList.add(1018);		

				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				itemList.add(affil);
				
				break;
			// The inner parentheses group only the status and date tests, and the affiliate test
			// is ANDed outside them, which gives the same logic as a flat AND.
			case 3:
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?))" +
									" and (AffiliateId=?) order by dateOfApplication desc";
				itemList.add(1006);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1023);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(affil);
				break;
			// No officer or affiliate filter, so rows with status 5 or 6 from every affiliate in
			// the window are returned.
			case 4:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
			
				itemList.add(5);
				itemList.add(6);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				break;
			case 5:				
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?))" +
							" and (AffiliateId=?)  order by dateOfApplication desc";			
				itemList.add(6);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(affil);
				break;
			// Same SQL as case 1025, matched on approvingOfficer11. Only the bound status differs,
			// 10 here and 1025 there.
			case 10:
				sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (approvingOfficer11=?)   order by dateOfApplication desc";
			
				itemList.add(10);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				break;
			// Binds fourteen statuses. In this SQL preparedBy comes before the date tests.
			case 1002:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId =?" +
							"  or statusId =?  or statusId =?  or statusId = ? or statusId = ? or statusId = ?) and (preparedBy=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
			
				itemList.add(1);
				itemList.add(2);
				itemList.add(3);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1010);
				itemList.add(1006);
				itemList.add(1019);
				itemList.add(1023);
				itemList.add(1024);
				itemList.add(10);
				itemList.add(1012);		
				itemList.add(8);
				itemList.add(1026);
				// preparedBy is added ahead of the dates to match its place in the SQL. Moving it
				// after them would bind a date to preparedBy and the id to a date test.
				itemList.add(preparedBy);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));				
				break;
			// Uses the same eight statuses as case 1004, but filters on approvingOfficer1 instead
			// of currentApprovingOfficerId.
			case 1003:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId = ?  or statusId =? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (approvingOfficer1=?)  order by dateOfApplication desc";
				itemList.add(1);
				itemList.add(2);
				itemList.add(3);
				itemList.add(4);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1010);
				itemList.add(1006);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				break;
			case 1004:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId = ?  or statusId =? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (currentApprovingOfficerId=?)  order by dateOfApplication desc";
				
				itemList.add(1);
				itemList.add(2);
				itemList.add(3);
				itemList.add(4);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1010);
				itemList.add(1006);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				break;
			// Filters on affiliate only, with no officer test, for statuses 1005 and 2032 through
			// 2034.
			case 1005:
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId =? or statusId =? or statusId =? or statusId =?)" +
							"   and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (AffiliateId=?))  " +
							" order by dateOfApplication desc";
			
				itemList.add(1005);
				itemList.add(2032);
				itemList.add(2033);
				itemList.add(2034);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(affil);
				break;
			case 1006:
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId =? or statusId = ? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?))" +
							" and (AffiliateId=?) order by dateOfApplication desc";
			
				itemList.add(6);
				itemList.add(5);
				itemList.add(1017);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(affil);
				break;
			case 1009:
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (AffiliateId=?))  order by dateOfApplication desc";
			
				itemList.add(1014);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(affil);
				break;
			// Status 1003 for the current approving officer within one affiliate. Case 1014 uses
			// the same status but replaces the officer test with an internal customer test.
			case 1010:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (currentApprovingOfficerId=?)  and (AffiliateId=?)  order by dateOfApplication desc";
				itemList.add(1003);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				itemList.add(affil);				
				break;
			case 1012:
				sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
				itemList.add(1012);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				break;
			case 1014:
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (isInternalCustomer=?))  and (AffiliateId=?)  order by dateOfApplication desc";
				itemList.add(1003);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				// Bound to isInternalCustomer, so only internal customers' applications match.
				itemList.add(true);
				itemList.add(affil);
				
				break;
			// Any status, any affiliate, with only the status value and the 30-day window as
			// filters.
			case 1017 :
				sql = "SELECT * from viewLoanApplication_v2  where (statusId =?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
				itemList.add(1017);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				break;	
			// Three statuses, limited to the affiliate in affil.
			case 1024 :
				sql = "SELECT * from viewLoanApplication_v2  where ((statusId = ?  or statusId = ? or statusId=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)) and (AffiliateId=?)  order by dateOfApplication desc";
				itemList.add(1019);
				itemList.add(1023);
				itemList.add(1024);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(affil);
				break;	
			case 1025 :
				sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (approvingOfficer11=?)   order by dateOfApplication desc";
			
				itemList.add(1025);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				break;
			case 1026 :
				sql = "SELECT * from viewLoanApplication_v2   where (statusId = ?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
				// The bound status is 1012, the same value case 1012 binds, so codes 1012 and 1026
				// run an identical query.
				itemList.add(1012);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				break;
			// Same SQL and order as case 1, except that the first status bound is 2031 instead of
			// 2.
			case 1033:
				sql = "SELECT * from viewLoanApplication_v2  where (statusId =? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId =? or statusId = ?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (approvingOfficer2=?)  order by dateOfApplication desc";
				itemList.add(2031);
				itemList.add(3);
				itemList.add(4);
				itemList.add(5);
				itemList.add(6);
				itemList.add(1006);
				itemList.add(1009);
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
					
				break;
			// Covers every code not listed above, including 0 and negative values. There is no
			// status filter, only the date window, currentApprovingOfficerId and AffiliateId.
			default:	
				sql = "SELECT * from viewLoanApplication_v2  where   (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (currentApprovingOfficerId=?)  and (AffiliateId=?) order by dateOfApplication desc";
		
				itemList.add(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 30)));
				itemList.add(new Date(System.currentTimeMillis()));
				itemList.add(currentAppr);
				itemList.add(affil);
				break;
		}
		

		List<LoanApplication> loanApplications = null;
		
		// The array is sized to the list, so toArray fills this same array in list order and the
		// placeholder order is kept.
		Object[] queryParams = new Object[itemList.size()];
		queryParams = itemList.toArray(queryParams);
		// Each row goes through LoanTrackingMapper. Data access errors from the template are
		// unchecked and reach the caller unhandled.
		loanApplications = this.getJdbcTemplate().query(sql,queryParams, new LoanTrackingMapper());
		
		// Rows come back newest first from the ORDER BY. When nothing matches, JdbcTemplate
		// returns an empty list, not null.
		return loanApplications;
	}


	/*
	 * Reads loan applications and lookup lists from the database through the JdbcTemplate that
	 * JdbcDaoSupport supplies. Most loan lists come from the viewLoanApplication_v2 and
	 * view_Loan_search views, and LoanTrackingMapper turns each row into a LoanApplication. Id/name
	 * lookups go through MenuRecordMapper, and single-column lists come back as plain strings. Search
	 * can run in two steps: searchLoansQueryString_ builds the SQL and its ordered parameters into a
	 * LoanDataMap, and searchLoans(String, Object[]) then executes them. The day, month and year list
	 * methods build fixed number ranges without touching the database, and getLoanStats combines
	 * totals into rounded BigDecimal values.
	 */
	/**
	 * A DataSource or JdbcTemplate must be set on JdbcDaoSupport before use, because each query method
	 * calls getJdbcTemplate().
	 */

    /**
     * Translates a caller-side status code into a stored statusId and an optional officer filter,
     * then lists matching applications dated within the last 30 days, newest first. The code
     * passed in is not always the one matched: 1 selects statusId 2, 3 selects 1006 and 1006
     * selects 5. Only 10, 1012 and 1025 map to themselves.
     */
    @Override
    public List<LoanApplication> getTreatedLoans(int statusId, long approvingOfficer, long preparedBy) {
        // applications of the last 30 days
        Date from, to;
        to = new Date(System.currentTimeMillis());
        // The window is 30 days of 86,400,000 ms, which is 2,592,000,000 ms. The (long) cast on
        // the first factor keeps the product in long arithmetic, because it exceeds
        // Integer.MAX_VALUE (2,147,483,647) and would overflow as an int.
        from = new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30));
        String sql = "";
        List<Object> itemList = new ArrayList<>();
        // Each case must add its parameters in the same order as the ? placeholders in its SQL.
        // The date bounds are recomputed in each case, with the lower bound exclusive and the
        // upper bound inclusive. Any code without a case leaves sql empty and the parameter list
        // empty.
        switch (statusId) {
            case 1:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(2);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 2:
                // Adds the officer after the dates, matching the placeholder order, so only
                // applications currently held by that approving officer are returned.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (currentApprovingOfficerId=?)   order by dateOfApplication desc";
                itemList.add(3);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(approvingOfficer);
                break;
            case 3:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1006);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 5:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(6);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 10:
                // Here the officer placeholder comes before the date range, so approvingOfficer is
                // added second.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (currentApprovingOfficerId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(10);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1002:
                // Matches nine stored statuses (1, 2, 3, 5, 6, 1010, 1006, 9, 8) with OR for
                // applications made by preparedBy. That gives twelve bound parameters in all.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ?  or statusId = ? or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId =?  or statusId = ? or statusId = ?) and (preparedBy=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1);
                itemList.add(2);
                itemList.add(3);
                itemList.add(5);
                itemList.add(6);
                itemList.add(1010);
                itemList.add(1006);
                itemList.add(9);
                itemList.add(8);
                itemList.add(preparedBy);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1003:
                // Filters on approvingOfficer1 rather than currentApprovingOfficerId, so it
                // matches by the first approving officer.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (approvingOfficer1=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1005:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1024);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1006:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(5);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1009:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1014);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1010:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1003);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1012:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1012);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1014:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1010);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1025:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (currentApprovingOfficerId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1025);
                itemList.add(approvingOfficer);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            case 1026:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                itemList.add(1012);
                itemList.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                itemList.add(new Date(System.currentTimeMillis()));
                break;
            default:
                break;

        }

        Object[] queryParams = new Object[itemList.size()];

        // toArray fills the pre-sized array in list order, which is the order in which
        // JdbcTemplate binds the placeholders.
        queryParams = itemList.toArray(queryParams);

        // LoanTrackingMapper maps each row to a LoanApplication. A query that matches no rows
        // yields an empty list.
        List<LoanApplication> foundLoanList = this.getJdbcTemplate().query(
                sql,
                queryParams, new LoanTrackingMapper());


        return foundLoanList;

    }

    /**
     * Returns the affiliate's business offices as Id/Name pairs sorted by Name. An affiliate with
     * no offices yields an empty list.
     */
    @Override
    public List<MenuRecord> getBusinessOffices(int affiliateId) {
        List<MenuRecord> businessOfficeList = this.getJdbcTemplate().query(
                "SELECT Id,Name" +
                        " FROM  BusinessOffice" +
                        " where AffiliateId=? order by Name",
                new Object[]{affiliateId},
                new MenuRecordMapper());


        return businessOfficeList;
    }

    @Override
    public List<MenuRecord> getStatues() {
        // Unlike the staff category and employment status lookups, this one is sorted by Name.
        List<MenuRecord> statues = this.getJdbcTemplate().query(
                "SELECT Id,Name" +
                        " FROM ProcessStatus order by Name",
                new MenuRecordMapper());


        return statues;
    }

    @Override
    public List<MenuRecord> getStaffCategories() {
        // There is no ORDER BY, so the rows come in whatever order the database returns them.
        List<MenuRecord> categories = this.getJdbcTemplate().query(
                "SELECT Id,Name" +
                        " FROM StaffCategory",
                new MenuRecordMapper());


        return categories;
    }

    @Override
    public List<MenuRecord> getEmploymentStatuses() {
        List<MenuRecord> statuses = this.getJdbcTemplate().query(
                "SELECT Id,Name" +
                        " FROM EmploymentStatus",
                new MenuRecordMapper());


        return statuses;
    }

    @Override
    public List<Integer> getDays() {
        // Gives 1 to 31 inclusive, 31 values, with no check against the length of any month.
        List<Integer> days = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            days.add(i);
        }
        return days;
    }

    @Override
    public List<Integer> getMonts() {
        // Gives 1 to 12 inclusive.
        List<Integer> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        return months;
    }

    @Override
    public List<Integer> getYears() {
        List<Integer> years = new ArrayList<>();

        // Covers a fixed span from 2017 through 2035, 19 values, regardless of the current date.
        for (int i = 2017; i <= 2035; i++) {
            years.add(i);
        }
        return years;
    }

    /**
     * Formats the date as two-digit month, two-digit day and four-digit year separated by slashes,
     * then strips any hyphen from the result. A new formatter is built on each call.
     */
    protected String getDateFormat(Date datVal) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        String currentData = sdf.format(datVal);
        String dateValue = currentData.replace("-", "");
        return dateValue;
    }

    /**
     * Lists applications from viewLoanApplication_v2 using whichever optional filters are set,
     * ordered by applicationId descending.
     */
    @Override
    public List<LoanApplication> searchLoans(String from, String to, int statusId, int businessOfficeId) {
        List<Object> list = new ArrayList<>();
        String sql = "SELECT * from viewLoanApplication_v2";
        // The applicationId<>0 base condition lets each optional filter below be appended as " and
        // ..." whichever ones are present.
        String where = "  where applicationId<>0 ";
        // Binds the dates as the caller's strings, and only when both are longer than one
        // character. An empty or one-character bound drops the range, and a null argument throws
        // NullPointerException on length().
        if (from.length() > 1 && to.length() > 1) {
            where += " and ((dateOfApplication > ?) AND (dateOfApplication <= ?))";
            list.add(from);
            list.add(to);
        }
        // A statusId or businessOfficeId of zero or less means no filter on that column.
        if (statusId > 0) {
            where += " and statusId=? ";
            list.add(statusId);
        }
        if (businessOfficeId > 0) {
            where += " and businessOfficeId=? ";
            list.add(businessOfficeId);
        }
        // For example, empty dates, statusId 3 and businessOfficeId 0 give "where applicationId<>0
        // and statusId=?" followed by the ORDER BY, with args [3].
        sql += " " + where + " order by applicationId desc";

        Object[] args = new Object[list.size()];

        args = list.toArray(args);

        List<LoanApplication> foundLoanList = this.getJdbcTemplate().query(
                sql,
                args, new LoanTrackingMapper());


        return foundLoanList;
    }

    /**
     * Runs caller-built SQL as given. queryParams must match its placeholders in count and order,
     * as a LoanDataMap from searchLoansQueryString_ provides them.
     */
    @Override
    public List<LoanApplication> searchLoans(String sql, Object[] queryParams) {
        List<LoanApplication> foundLoanList = this.getJdbcTemplate().query(
                sql,
                queryParams, new LoanTrackingMapper());


        return foundLoanList;
    }

    @Override
    public List<LoanApplication> searchLoans_(String acct) {
        // The affiliate is bound as the constant 1, so only that affiliate's rows with an exact
        // accountNumber match come back.
        String sql = "select * from view_Loan_search   where AffiliateId=?  and accountNumber = ? ";

        Object[] objects = new Object[2];
        objects[0] = 1;
        objects[1] = acct;

        List<LoanApplication> foundLoanList = this.getJdbcTemplate().query(
                sql,
                objects, new LoanTrackingMapper());


        return foundLoanList;
    }

    /**
     * Builds but does not run a filtered query on view_Loan_search, returning the SQL, its ordered
     * parameters and an empty update string in a LoanDataMap. Every String argument must be
     * non-null, because each one is tested with length() or switched on.
     */
    @Override
    public LoanDataMap searchLoansQueryString_(int affiliateId, String from, String to, int statusId, int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName) {
        HashMap searchResults = new HashMap();
        String sql = "select * from view_Loan_search";
        String update = "";
        String applicantType = "";


        List<Object> list = new ArrayList<>();
        // AffiliateId is always the first condition and the first parameter, so each optional
        // filter can start with "and".
        String where = "  where AffiliateId=? ";
        list.add(affiliateId);

        boolean anySearchCriteria = false;
        if (from.length() > 1 && to.length() > 1) {
            where += " and ((dateOfApplication > ?) AND (dateOfApplication <= ?) ) ";
            list.add(from);
            list.add(to);
            anySearchCriteria = true;
        }
        if (ref.length() > 1) {
            where += " and referenceId = ? ";
            list.add(ref);
            anySearchCriteria = true;
        }
        if (accountNumber.length() > 1) {
            where += " and accountNumber = ? ";
            list.add(accountNumber);
            anySearchCriteria = true;
        }
        // The name filters wrap the value in % so that LIKE matches it anywhere in the column. For
        // example, "ann" is bound as "%ann%".
        if (firstName.length() > 1) {
            where += " and firstName like ? ";
            list.add("%" + firstName + "%");
            anySearchCriteria = true;
        }
        if (lastName.length() > 1) {
            where += " and lastName like ? ";
            list.add("%" + lastName + "%");
            anySearchCriteria = true;
        }
        if (statusId > 0) {
            where += " and statusId= ? ";
            list.add(statusId);
            anySearchCriteria = true;
        }
        // The business office filter applies only when no first name, last name or reference of
        // two or more characters is given. A name or reference search therefore spans all offices.
        if (businessOfficeId > 0 && firstName.length() <= 1 && lastName.length() <= 1 && ref.length() <= 1) {
            where += " and businessOfficeId=? ";
            list.add(businessOfficeId);
            anySearchCriteria = true;
        }
        if (applicantType.equals("Staff") && firstName.length() <= 1 && lastName.length() <= 1 && ref.length() <= 1) {
            where += " and isInternalCustomer=? ";
            list.add(true);
            anySearchCriteria = true;
        }
        if (applicantType.equals("Customer") && firstName.length() <= 1 && lastName.length() <= 1 && ref.length() <= 1) {
            where += " and isInternalCustomer=? ";
            list.add(false);
            anySearchCriteria = true;
        }
        sql += " " + where + "";
        // The parameters are fixed at this point. The ORDER BY appended next has no placeholders,
        // so the array stays aligned with the SQL.
        Object[] queryParams = new Object[list.size()];
        queryParams = list.toArray(queryParams);
        String sort = " order by applicationId desc";
        // Recognises Date, Status and Agency, matched case-sensitively. Any other value keeps the
        // applicationId descending order.
        switch (sortBy) {
            case "Date":
                sort = " order by dateOfApplication desc";
                break;
            case "Status":
                sort = " order by StatusName";
                break;
            case "Agency":
                sort = " order by Agency";
                break;
            default:
                break;

        }
        sql += " " + sort;
        // Writes the final SQL to standard output, without its parameter values.
        System.out.println("query  " + sql);
        LoanDataMap map = new LoanDataMap();
        map.setQuery(sql);
        map.setQueryParams(queryParams);
        map.setUpdate(update);
        return map;

    }

    /**
     * Returns only the unfiltered base select under "query" and an empty string under "update".
     * None of the filter arguments are read.
     */
    @Override
    public HashMap searchLoansQueryString(int affiliateId, String from, String to, int statusId, int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName) {
        HashMap searchResults = new HashMap();
        String sql = "select * from view_Loan_search ";
        String update = "";
        searchResults.put("query", sql);
        searchResults.put("update", update);
        return searchResults;

    }

    /**
     * Uses the same 1 to 31 range as getDays, but as strings with an empty first entry, giving 32
     * entries.
     */
    @Override
    public List<String> getDaysStr() {
        List<String> days = new ArrayList<>();
        days.add("");
        for (int i = 1; i <= 31; i++) {
            days.add(i + "");
        }
        return days;
    }

    @Override
    public List<String> getMontsStr() {
        List<String> months = new ArrayList<>();
        // A leading empty entry plus 12 months gives 13 entries.
        months.add("");
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
        }
        return months;
    }

    @Override
    public List<String> getYearsStr() {
        List<String> years = new ArrayList<>();
        // A leading empty entry plus the years 2017 to 2035 gives 20 entries.
        years.add("");
        for (int i = 2017; i <= 2035; i++) {
            years.add(i + "");
        }
        return years;
    }

    /**
     * The database joins first name, last name and remark into one "First Last : remark" string
     * per row, so callers receive lines ready for display.
     */
    @Override
    public List<String> getLoanRemarkTracking(long applicationId) {
        String remarksQry = "SELECT  FirstName + ' ' + LastName" +
                " + ' : ' + remark AS Entry" +
                " FROM  viewLoanRemarkTracking where applicationId=?";
        List<String> remarks = this.getJdbcTemplate().queryForList(remarksQry,
                new Object[]{applicationId}, String.class);

        return remarks;
    }

    /**
     * Builds the same "First Last : text" lines as the remark tracking query, taken from the
     * reject messages of the application.
     */
    @Override
    public List<String> getLoanRejectsTracking(long applicationId) {
        String rejectsQry = "SELECT  FirstName + ' ' + LastName" +
                " + ' : ' + message AS Entry" +
                " FROM  viewLoanRejectsTracking where applicationId=?";
        List<String> rejects = this.getJdbcTemplate().queryForList(rejectsQry,
                new Object[]{applicationId}, String.class);

        return rejects;
    }

    @Override
    public List<String> getPalAccounts() {
        // The query selects the single Name column, so queryForList maps each row straight to a
        // String.
        String qry = "select Name From PalAccount";
        List<String> accts = this.getJdbcTemplate().queryForList(qry, String.class);
        return accts;
    }

    @Override
    public List<String> getRefinancingPalAccounts() {
        String qry = "select Name From refinancingFeesPalAccounts";
        List<String> accts = this.getJdbcTemplate().queryForList(qry, String.class);
        return accts;
    }

    @Override
    public List<String> getFacilityPalAccounts() {
        String qry = "select Name From facilityFeesPalAccounts";
        List<String> accts = this.getJdbcTemplate().queryForList(qry, String.class);
        return accts;
    }

    @Override
    public List<String> getInsuranceAccounts() {
        String qry = "select Name From InsuranceAccount";
        List<String> accts = this.getJdbcTemplate().queryForList(qry, String.class);
        return accts;
    }

    @Override
    public List<String> getSollIds(int affiliateId) {
        // DISTINCT and the null check return each non-null Sol_Id of the affiliate once.
        String bos = "SELECT DISTINCT Sol_Id FROM      BusinessOffice WHERE   AffiliateId =?  and Sol_Id is not null";

        List<String> sollIds = this.getJdbcTemplate().queryForList(bos, new Object[]{affiliateId}, String.class);

        return sollIds;
    }

    @Override
    public List<String> getBOs(int affiliateId) {
        // Names are de-duplicated, so two offices that share a name appear once.
        String bos = "select distinct Name From BusinessOffice where AffiliateId=?";
        List<String> accts = this.getJdbcTemplate().queryForList(bos, new Object[]{affiliateId}, String.class);
        return accts;
    }

    /**
     * Fills a LoanStatistics for the period from the loan count, total, VAT and rates helpers,
     * each given the same template, dates and entity. It then derives three rounded totals from
     * those values.
     */
    @Override
    public LoanStatistics getLoanStats(final Date from, final Date to) {
        LoanStatistics stats = new LoanStatistics();
        final String desc = "";
        final String entity = "";
        stats.setDescription(desc);
        stats.setEntity(entity);
        stats.setFrom(from);
        stats.setTo(to);
        stats.setNumberOfLoans(getNumberOfLoans(this.getJdbcTemplate(), from, to, entity));
        stats.setTotalAmount(getTotalAmount(this.getJdbcTemplate(), from, to, entity));
        stats.setVat(getLoanVat(this.getJdbcTemplate(), from, to, entity));
        double rates = getLoanLoanRates(this.getJdbcTemplate(), from, to, entity);
        double vat = stats.getVat();
        double to_ = stats.getTotalAmount();
        // Rates are added to the total first, then VAT on top. For example, a total of 1000, rates
        // of 50 and VAT of 7.5 give 1050 and 1057.5.
        double tot_with_rates = to_ + rates;
        double tot_with_rates_vat = tot_with_rates + vat;
        // Each sum becomes a BigDecimal rounded half-up to two decimals, so 1057.5 is stored as
        // 1057.50. new BigDecimal(double) starts from the exact binary value of the double before
        // rounding.
        stats.setBigDecTotalAmount((new BigDecimal(to_).setScale(2, BigDecimal.ROUND_HALF_UP)));
        stats.setBigDecTotalAmountWithRates((new BigDecimal(tot_with_rates).setScale(2, BigDecimal.ROUND_HALF_UP)));
        stats.setBigDecTotalAmountWithRatesAndVat(new BigDecimal(tot_with_rates_vat).setScale(2, BigDecimal.ROUND_HALF_UP));
        return stats;
    }


	/*
	 * Builds loan statistics and loan lists from the loanApplication table through Spring JDBC. Each
	 * statistic comes from its own parameterized query that counts or sums rows whose statusId is one
	 * of nine fixed ids, whose dateOfApplication falls after from and up to to, and whose deleted flag
	 * is false, optionally narrowed to one affiliate or one sollId. getLoanStats and
	 * getLoanStatsByAgency run these queries one after another, then combine amount, rates and VAT
	 * into rounded BigDecimal totals on a LoanStatistics. The public getNumberOfLoansByAgency instead
	 * maps every matching row into a LoanApplication.
	 */
	/**
	 * Inherits getJdbcTemplate from JdbcDaoSupport, so a DataSource or JdbcTemplate must be set on the
	 * bean before any method here runs; no state is kept between calls.
	 */

	/**
	 * Runs four affiliate-filtered queries (count, approved sum, VAT sum, rates sum) and derives
	 * the totals in double before rounding. Example: amount 1000, rates 20 and VAT 50 give
	 * 1000.00, 1020.00 and 1070.00. The rates sum only feeds the derived totals and is not stored
	 * with setRates here. Entity is set to the empty string, unlike the agency variant.
	 */
	@Override
	public LoanStatistics getLoanStats(final Date from, final Date to,
			int affiliate, final String desc) {
		LoanStatistics stats = new LoanStatistics();
		stats.setDescription(desc);
		stats.setEntity("");
		stats.setFrom(from);
		stats.setTo(to);

		stats.setNumberOfLoans(getNumberOfLoans(getJdbcTemplate(), from, to,
				affiliate, desc));
		stats.setTotalAmount(getTotalAmount(getJdbcTemplate(), from, to,
				affiliate, desc));
		stats.setVat(getLoanVat(getJdbcTemplate(), from, to, affiliate, desc));
		// desc is passed through to every helper, yet none of the shown queries bind or read it.
		double rates = getLoanLoanRates(getJdbcTemplate(), from, to, affiliate,
				desc);

		double calVat = stats.getVat();
		double calAmt = stats.getTotalAmount();
		double calAmtRates = calAmt + rates;
		double calVatAmtRates = calAmtRates + calVat;
		// new BigDecimal(double) keeps the double's exact binary value; setScale(2, ROUND_HALF_UP)
		// then rounds that value to two decimal places for each stored total.
		stats.setBigDecTotalAmount((new BigDecimal(calAmt)).setScale(2,
				BigDecimal.ROUND_HALF_UP));
		stats.setBigDecTotalAmountWithRates((new BigDecimal(calAmtRates))
				.setScale(2, BigDecimal.ROUND_HALF_UP));
		stats.setBigDecTotalAmountWithRatesAndVat((new BigDecimal(
				calVatAmtRates)).setScale(2, BigDecimal.ROUND_HALF_UP));

		return stats;
	}

	/**
	 * Same flow as getLoanStats, but filtered by sollId and with the entity set to desc. Here the
	 * rates query already returns the rates amount (rates 5 % on a total of 1000 gives 50), which
	 * is stored with setRates and added to the totals, so with VAT 50 the results are 1000.00,
	 * 1050.00 and 1100.00.
	 */
	@Override
	public LoanStatistics getLoanStatsByAgency(final Date from, final Date to,
			String sol_Id, final String desc) {
		LoanStatistics stats = new LoanStatistics();
		stats.setDescription(desc);
		stats.setEntity(desc);
		stats.setFrom(from);
		stats.setTo(to);

		stats.setNumberOfLoans(getNumberOfLoansByAgency(getJdbcTemplate(),
				from, to, sol_Id, desc));
		stats.setTotalAmount(getTotalAmountByAgency(getJdbcTemplate(), from, to,
				sol_Id, desc));
		stats.setVat(getLoanVatByAgency(getJdbcTemplate(), from, to, sol_Id,
				desc));

		double rates = getLoanLoanRatesByAgency(getJdbcTemplate(), from, to,
				sol_Id, desc);

		// rates is already the amount of each loan's rate percentage on its amount
		if (rates > 0l) {
			stats.setRates(rates);

		}

		double calVat = stats.getVat();
		double calAmt = stats.getTotalAmount();
		double calAmtRates = calAmt + rates;
		double calVatAmtRates = calAmtRates + calVat;
		stats.setBigDecTotalAmount((new BigDecimal(calAmt)).setScale(2,
				BigDecimal.ROUND_HALF_UP));
		stats.setBigDecTotalAmountWithRates((new BigDecimal(calAmtRates))
				.setScale(2, BigDecimal.ROUND_HALF_UP));
		stats.setBigDecTotalAmountWithRatesAndVat((new BigDecimal(
				calVatAmtRates)).setScale(2, BigDecimal.ROUND_HALF_UP));

		return stats;
	}

	/**
	 * Counts applications matching the nine status ids for one affiliate. The date window is open
	 * at from and closed at to, so an application dated exactly at from is excluded and one dated
	 * exactly at to is included. The 13 bound values must stay in the same order as the
	 * placeholders: nine status ids, affiliate, from, to, then false for deleted.
	 */
	protected int getNumberOfLoans(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT count([applicationId]) FROM [dbo].[loanApplication] "
				+ where;

		// queryForObject expects exactly one row; a COUNT without GROUP BY always returns one, and
		// no matching rows yield 0.
		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Integer.class);

		return value;
	}

	/**
	 * Sums amountApproved over the same filter as getNumberOfLoans; isnull turns the NULL that SUM
	 * returns on no rows into 0, so an empty window yields 0 instead of a null Double being
	 * unboxed into double.
	 */
	protected double getTotalAmount(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT  isnull(sum([amountApproved]),0) as sum_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Double.class);

		return value;
	}

	/**
	 * Same filter and zero default as getTotalAmount, summing the vat column.
	 */
	protected double getLoanVat(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT  isnull(sum([vat]),0) as vat_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Double.class);

		return value;
	}

	/**
	 * Same filter and zero default, summing the rates column; getLoanStats adds this sum directly
	 * onto the amount total.
	 */
	protected double getLoanLoanRates(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT  isnull(sum([rates]),0) as rates_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Double.class);

		return value;
	}

	/**
	 * Overloads without the affiliate parameter keep the nine status ids, date window and deleted
	 * flag across all affiliates, so the bound array has 12 values.
	 */
	protected int getNumberOfLoans(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT count([applicationId]) FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Integer.class);

		return value;
	}

	/**
	 * Approved-amount sum across all affiliates, 0 when nothing matches.
	 */
	protected double getTotalAmount(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT isnull(sum([amountApproved]),0) as sum_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Double.class);

		return value;
	}

	/**
	 * VAT sum across all affiliates, 0 when nothing matches.
	 */
	protected double getLoanVat(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT isnull(sum([vat]),0) as vat FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Double.class);

		return value;
	}

	/**
	 * Rates sum across all affiliates, 0 when nothing matches.
	 */
	protected double getLoanLoanRates(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT isnull(sum([rates]),0) as rates  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Double.class);

		return value;
	}

	/**
	 * Count for one agency, filtered on the sollId column with the String sol_Id;
	 * getLoanStatsByAgency stores it as numberOfLoans.
	 */
	protected int getNumberOfLoansByAgency(JdbcTemplate template,
			final Date from, final Date to, String sol_Id, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?"
				+ "  or statusId=? or statusId=? or statusId=? or statusId=?) and"
				+ " (sollId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT count([applicationId]) FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false },
				Integer.class);

		return value;
	}

	/**
	 * Returns full LoanApplication rows for one agency under the same status, date and deleted
	 * filter as the agency count. The select adds aliased columns where isnull substitutes -1 for
	 * absent file ids, '' for absent text and 0 for absent counters, so the mapper reads these
	 * values instead of SQL NULLs.
	 */
	@Override
	public List<LoanApplication> getNumberOfLoansByAgency(final Date from,
			final Date to, String sol_Id) {

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?"
				+ "  or statusId=? or statusId=? or statusId=? or statusId=?) and"
				+ " (sollId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = " SELECT loanApplication.*,isnull(customerApplicationFileId,-1) as req, isnull(amortaizationTebleFileId,-1) as amort, isnull(idCardFileId,-1) as cni,"
				+ "isnull(otherAttachementFileId1,-1) as opt1 ,isnull(otherAttachementFileId2,-1) as opt2 ,"
				+ "isnull(otherAttachementFileId3,-1) as opt3 ,isnull(otherAttachementFileId4,-1) as opt4 ,"
				+ "isnull(mdApprovalFile,-1) as mdApproval, isnull (bookingMemoRemark,'') as bookingMemoRemark_ ,"
				+ "isnull(insuranceAgreement,-1) as insur,isnull(refinancingPAL,'') as refinancingPAL_,"
				+ "isnull(facilityPAL,'') as facilityPAL_,isnull(insurancePAL,'') as insurancePAL_, "
				+ "isnull(palAccount,'') as palAccount_, isnull(promissoryNotes, 0) as promissoryNotes_, "
				+ "isnull(previousStatusId, 0) as previousStatusId_,isnull(approvingOfficer11, 0) as approvingOfficer11_ "
				+ "FROM  loanApplication " + where;

		// The extractor appends into this list and returns it, so a query with no matching rows
		// gives an empty list, not null.
		List<LoanApplication> loanApplications = new ArrayList<LoanApplication>();

		return (List<LoanApplication>) getJdbcTemplate().query(sql,
				new Object[] { 6, 1007, 1008, 1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false },
				new ResultSetExtractor() {
					@Override
					public List<LoanApplication> extractData(ResultSet rs)
							throws SQLException, DataAccessException {
						// The extractor walks the whole result set itself, building one
						// LoanApplication per row.
						while (rs.next()) {
							LoanApplication loan = new LoanApplication();
							loan.setApplicationId(rs.getLong("applicationId"));
							loan.setRates(rs.getDouble("rates"));

							loan.setPalAccount(rs.getString("palAccount_"));
							loan.setFacilityPAL(rs.getString("facilityPAL_"));
							loan.setBookingMemoRemark(rs
									.getString("bookingMemoRemark_"));
							loan.setRefinancingPAL(rs
									.getString("refinancingPAL_"));
							loan.setInsurancePAL(rs.getString("insurancePAL_"));
							loan.setReferenceId(rs.getString("referenceId"));
							loan.setPromissoryNotes(rs
									.getInt("promissoryNotes_"));

							// without promissory notes, fall back to the tenor
							if (rs.getInt("promissoryNotes_") == 0) {
								loan.setPromissoryNotes(rs.getInt("tenor"));
							}

							loan.setORGKEY(rs.getString("ORGKEY"));
							loan.setAccountNumber(rs.getString("accountNumber"));

							loan.setRemark(rs.getString("remark"));
							loan.setReasonForReject("");
							loan.setDateOfApplication(rs
									.getDate("dateOfApplication"));
							// lastUpdated goes to its own field, so the day, month and year
							// derived below come from dateOfApplication.
							loan.setLastUpdatedOn(rs
									.getDate("lastUpdated"));
							loan.setEmployerName(rs.getString("employerName"));
							loan.setRo(rs.getString("roName"));
							loan.setSollId(rs.getString("sollId"));
							loan.setBusinessOfficeId(rs
									.getInt("businessOffice"));
							loan.setAmountRequested(rs
									.getDouble("amountRequested"));
							loan.setAmountApproved(rs
									.getDouble("amountApproved"));

							loan.setRequestedAmt(new BigDecimal(rs
									.getDouble("amountRequested")));
							loan.setApprovedAmt(new BigDecimal(rs
									.getDouble("amountApproved")));

							loan.setObligatorSalary(rs
									.getDouble("obligatorSalary"));
							loan.setObligatorSalaryPercentage(rs
									.getInt("obligatorSalaryPercentage"));
							loan.setTenor(rs.getInt("tenor"));
							loan.setInterest(rs.getDouble("interest"));
							loan.setStatus(rs.getInt("statusId"));
							loan.setAffiliateId(rs.getInt("affiliateId"));
							loan.setLoanTypeId(rs.getInt("LoanTypeId"));
							loan.setLoanType(getLoanType(rs.getInt("LoanTypeId")));
							// Overwrites the businessOfficeId set earlier from the businessOffice
							// column, so the businessOfficeId column is the value that remains.
							loan.setBusinessOfficeId(rs
									.getInt("businessOfficeId"));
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
							Date d = loan.getDateOfApplication();
							// These are the java.util.Date getters: getDate is the day of the
							// month, getMonth is 0-based and getYear counts years since 1900. These raw values are what setDay, setMonth and setYear
							// receive.
							int day = d.getDate();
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
							// Read through the isnull alias, so a NULL approvingOfficer11 becomes
							// 0. The other officer columns are read directly, where JDBC getInt
							// also returns 0 for SQL NULL.
							loan.setApprovingOfficer11(rs.getInt("approvingOfficer11_"));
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
							loan.setMdApprovalFile(rs.getInt("mdApproval"));

							loan.setDay(day);
							loan.setMonth(month);
							loan.setYear(year);

							loanApplications.add(loan);
						}

						return loanApplications;
					}
				});

	}

	/**
	 * Agency approved-amount total used by getLoanStatsByAgency. When the template is null it
	 * skips the query and returns 0.
	 */
	protected double getTotalAmountByAgency(JdbcTemplate template,
			final Date from, final Date to, String sol_Id, final String desc) {

		double value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?"
				+ "  or statusId=? or statusId=? or statusId=? or statusId=?) and (sollId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		// Each row counts its amountApproved, or its amountRequested when that is NULL; no
		// matching row gives 0.
		String sql = "SELECT isnull(sum(isnull([amountApproved],amountRequested)),0) as sum_ FROM [dbo].[loanApplication] "
				+ where;
		if (template != null) {
			value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
					1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false },
					Double.class);
		}

		return value;
	}


	/*
	 * Reads and writes loan data in a SQL Server database through Spring's JdbcTemplate: lookups for
	 * upload documents, pending email approvals, supervisor emails, affiliate limits, request
	 * categories, companies and scoring rules, plus per-branch loan statistics and the saving of
	 * customer pre-evaluations. Every public method gets its template from JdbcDaoSupport, so a
	 * DataSource or JdbcTemplate must be set on the bean before any call. The two protected aggregate
	 * helpers take a template as an argument instead. Single-value reads use queryForObject, which
	 * throws when the query yields other than exactly one row. Unboxing a null result into a primitive
	 * throws a NullPointerException.
	 */

    /**
     * Sums the vat column for one office and period. The parameter array binds, in order, nine
     * status ids, the office id in sollId, the period bounds and deleted=false. The period runs
     * from strictly after from up to and including to. isnull turns an empty match into 0, so
     * unboxing into the double result never sees null.
     */
    protected double getLoanVatByAgency(JdbcTemplate template, final Date from, final Date to, String sol_Id, final String desc) {
        double value = 0;
        String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?) and (sollId=?)  and (dateOfApplication > ?) "
                + "AND (dateOfApplication <= ?)  and (deleted=?)";
        String sql = "SELECT isnull(sum([vat]),0) FROM [dbo].[loanApplication] " + where;
        value = template.queryForObject(sql, new Object[]{6, 1007, 1008, 1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false}, Double.class);
        return value;
    }

    /**
     * Uses the same filter and binding order as getLoanVatByAgency. Each row adds rates/100 times
     * its amount, using amountApproved and falling back to amountRequested when that is null.
     * isnull again yields 0 when no row matches.
     */
    protected double getLoanLoanRatesByAgency(JdbcTemplate template, final Date from, final Date to, String sol_Id, final String desc) {
        double value = 0;
        String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?) and (sollId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (deleted=?)";
        String sql = "SELECT isnull(sum(rates/100 * ISNULL(amountApproved, amountRequested)),0)  FROM [dbo].[loanApplication] " + where;
        value = template.queryForObject(sql, new Object[]{6, 1007, 1008, 1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false}, Double.class);
        return value;
    }

    @Override
    public List<String> getDocsToUpload() {
        // Each entry joins the id and the name with a dot and two spaces, so id 3 with name
        // "Payslip" becomes "3.  Payslip". The list is ordered by id.
        String sql = "SELECT CAST(Id AS varchar) + '.  ' + Name AS Name  FROM  tblLoanUploadList ORDER BY Id";
        List<String> names = getJdbcTemplate().queryForList(sql, String.class);
        return names;
    }

    @Override
    public List<String> getLoanRefsOfEmailApprovals(int affil) {
        // Returns only references whose Status is exactly "Pending" for the given affiliate. The
        // list is empty when none match.
        String sql = "SELECT Ref FROM     EmailApproval where Status =? and AffiliateId=?";
        List<String> names = getJdbcTemplate().queryForList(sql, new Object[]{"Pending", affil}, String.class);
        return names;
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
     * threads. The pattern gives a four-digit year, a two-digit month and a two-digit day joined
     * by hyphens.
     */
    protected String getYYYY_MM_DDDateFormat(java.sql.Date datVal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentData = sdf.format(datVal);
        return currentData;
    }

    /**
     * Takes the current instant from Calendar.getInstance, which uses the default time zone and
     * locale. It wraps the instant in a java.sql.Date only to pass it to getYYYY_MM_DDDateFormat.
     */
    protected String getCurrentDateStr() {
        String value = "";
        Calendar calendar = Calendar.getInstance();
        java.sql.Date ourJavaDateObject = new java.sql.Date(calendar.getTime().getTime());
        value = getYYYY_MM_DDDateFormat(ourJavaDateObject);
        return value;
    }

    /**
     * The department returned by getUserDepartment chooses the view. Department 1 reads
     * viewSupervisorEmails_1, and departments 3, 13 and 15 all read viewSupervisorEmails2.
     */
    @Override
    public ApproverSupervisor getApproverSupervisor(int ApproverUserId) {

        final ApproverSupervisor supervisor = new ApproverSupervisor();

        String query = "";
        int department = getUserDepartment(ApproverUserId);
        switch (department) {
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

        }

        // The two supervisor emails are preset to empty strings, so a user with no row still gets
        // non-null values for them. The MD and DMD emails are not preset and stay at whatever
        // ApproverSupervisor starts with.
        supervisor.setFirstSupervisorEmail("");
        supervisor.setSecondtSupervisorEmail("");
        return getJdbcTemplate().query(query, new Object[]{ApproverUserId}, new ResultSetExtractor<ApproverSupervisor>() {
            @Override
            public ApproverSupervisor extractData(ResultSet rs)
                    throws SQLException, DataAccessException {
                // Only the first row is read. Any further rows for the same user are ignored.
                if (rs.next()) {
                    supervisor.setFirstSupervisorEmail(rs.getString("FirstApproverSuperVisorEmail"));
                    supervisor.setSecondtSupervisorEmail(rs.getString("SecondApproverSuperVisorEmail"));
                    supervisor.setMdEmail(rs.getString("MDEmail"));
                    supervisor.setDmdEmail(rs.getString("DMDEmail"));
                }
                return supervisor;
            }
        });

    }

    @Override
    public float getMaxNationalAmount(int affiliateId) {
        // queryForObject needs exactly one Affiliate row for the id. A null maxNationalAmount
        // fails when the Float is unboxed into the float result.
        String sql = "SELECT maxNationalAmount FROM Affiliate where Id=?";
        float value = getJdbcTemplate().queryForObject(sql, new Object[]{affiliateId}, Float.class);
        return value;
    }

    @Override
    public float getMaxRegionalAmount(int affiliateId) {
        // Follows the same rules as getMaxNationalAmount but reads the regional limit.
        String sql = "SELECT maxRegionalAmount FROM Affiliate where Id=?";
        float value = getJdbcTemplate().queryForObject(sql, new Object[]{affiliateId}, Float.class);
        return value;
    }

    @Override
    public List<RequestCategory> getRequestCategories(int affiliateId, int loanTypId) {
        String sql = "SELECT * FROM [dbo].[tblRequestCategoryLookups] where AffiliateId=? and LoanTypeId=?";
        // RequestCategoryMapper builds one object per row. The list is empty when nothing matches
        // the affiliate and loan type pair.
        List<RequestCategory> categories = getJdbcTemplate().query(sql, new Object[]{affiliateId, loanTypId}, new RequestCategoryMapper());
        return categories;
    }

    @Override
    public RequestCategory getRequestCategory(int Id) {
        // The category is created before the query, so a missing id returns an empty
        // RequestCategory rather than null. Only the first matching row fills it.
        final RequestCategory category = new RequestCategory();
        String sql = "SELECT * FROM [dbo].[tblRequestCategoryLookups] where Id=? ";
        return getJdbcTemplate().query(sql, new Object[]{Id}, new ResultSetExtractor<RequestCategory>() {

            @Override
            public RequestCategory extractData(ResultSet rs) throws SQLException, DataAccessException {

                if (rs.next()) {
                    category.setName(rs.getString("Name"));
                    category.setId(rs.getInt("Id"));
                    category.setAmount(rs.getFloat("amount"));
                    category.setFacilityFee(rs.getFloat("FacilityFees"));
                    category.setDescription(rs.getString("Description"));

                }
                return category;
            }

        });

    }

    @Override
    public List<LoanStatistics> getStatisticsGroupByBranch(final Date from, final Date to, int affiliate, final String desc) {
        // Seeds one zero-valued entry per business office from getBOs. Offices with no matching
        // loans still appear in the result with zero count and zero amount.
        final List<LoanStatistics> stats = new ArrayList<LoanStatistics>();
        List<String> bos = getBOs(affiliate);
        for (String bo : bos) {
            LoanStatistics loanStat = new LoanStatistics();
            loanStat.setEntity(bo);
            loanStat.setNumberOfLoans(0);
            loanStat.setTotalAmount(0.0);
            stats.add(loanStat);
        }
        // Uses the same nine status ids as the agency helpers but filters by AffiliateId. The
        // period runs from strictly after from up to and including to, and rows are grouped by
        // BusinessOffice so each office yields one row.
        String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?) and (AffiliateId=?)  and (dateOfApplication > ?) "
                + "AND (dateOfApplication <= ?) group by BusinessOffice";

        String sql = "SELECT BusinessOffice,count([applicationId]) as numberOfLoans, sum(amountApproved) as amount  FROM viewLoanApplication_v2 " + where;

        return getJdbcTemplate().query(sql, new Object[]{6, 1007, 1008, 1019, 1020, 10, 9, 8, 1012, affiliate, from, to}, new ResultSetExtractor<List<LoanStatistics>>() {

            @Override
            public List<LoanStatistics> extractData(ResultSet rs) throws SQLException, DataAccessException {
                // Each grouped row is matched by name against every seeded entry. For example,
                // with seeded offices A and B and one row for A with 3 loans and 1500, A gets 3
                // and 1500 while B keeps 0 and 0.0. A row whose office is not in the seeded list
                // is dropped, and a null BusinessOffice throws on equals.
                while (rs.next()) {
                    for (LoanStatistics record : stats) {
                        String name = rs.getString("BusinessOffice");
                        if (name.equals(record.getEntity())) {
                            record.setNumberOfLoans(rs.getInt("numberOfLoans"));
                            record.setTotalAmount(rs.getDouble("amount"));
                        }
                    }
                }
                return stats;
            }

        });
    }

    @Override
    public List<EnlistedCompany> getEnlistedCompanies(int affiliateId) {

        // Companies come back sorted by name, and the list is empty when the affiliate has none.
        List<EnlistedCompany> company = getJdbcTemplate().query(
                "SELECT Id, Name, AffiliateId FROM     EnlistedCompanies where AffiliateId=? ORDER BY Name", new Object[]{affiliateId}, new EnlistedCompanyMapper());
        return company;
    }

    @Override
    public List<Scoring> getScoringCriteria(int criteriaCategory) {

        // The rows are filtered by criteria category and sorted by criteria text, then turned into
        // Scoring objects by ScoringMapper.
        List<Scoring> scoring = getJdbcTemplate().query(
                "SELECT [Id],[Criteria],[score],[criteriaCategory] FROM [tblScoring] where criteriaCategory = ? ORDER BY Criteria", new Object[]{criteriaCategory}, new ScoringMapper());
        return scoring;
    }

    /**
     * Retrieves the max possible score from the scoring table
     *
     * @return Max Possible Score
     */
    @Override
    public int getMaxScore() {
        // DISTINCT allows several rows sharing one score, but queryForObject throws unless exactly
        // one distinct score exists for category 7.
        int criteriaCategory = MAXIMUM;
        int score;
        String sql = "SELECT DISTINCT score FROM     tblScoring WHERE  criteriaCategory = ? ";
        score = getJdbcTemplate().queryForObject(sql,
                new Object[]{criteriaCategory}, Integer.class);
        return score;

    }

    /**
     * Retrieves the min possible score from the scoring table
     *
     * @return Min Possible Score
     */
    @Override
    public int getMinScore() {
        // Follows the same single-distinct-value rule as getMaxScore, applied to category 8.
        int criteriaCategory = MINIMUM;
        int score;
        String sql = "SELECT DISTINCT score FROM     tblScoring WHERE  criteriaCategory = ? ";
        score = getJdbcTemplate().queryForObject(sql,
                new Object[]{criteriaCategory}, Integer.class);
        return score;
    }

    /**
     * Checks if a customer's score already exists
     *
     * @param accountNumber the customer's account number
     * @return true if a pre-evaluation exists for the account
     */
    @Override
    public boolean scoreForCustomerExists(String accountNumber) {
        String sql = "SELECT count(*) FROM loanPreEvaluation WHERE accountNumber = ?";
        boolean result = false;
        // A true result means updateLoanPreEvaluation will find at least one row for this account
        // number.
        int count = getJdbcTemplate().queryForObject(sql, new Object[]{accountNumber}, Integer.class);
        if (count > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Retrieves the number of files uploaded for this application/customer
     *
     * @param applicationId the loan application id
     * @return number of files uploaded
     */
    @Override
    public int getNumberOfFilesUploaded(int applicationId) {
        // COUNT always returns one row, so this yields 0 rather than throwing when the application
        // has no tracked files.
        String sql = "SELECT COUNT(Id) AS count  FROM     loanFilesTracking  WHERE  (applicationId = ?)";
        int count = getJdbcTemplate().queryForObject(sql, new Object[]{applicationId}, Integer.class);
        return count;
    }

    @Override
    public int insertLoanPreEvaluation(LoanPreEvaluation evaluation) {
        String sql = "INSERT INTO [loanPreEvaluation] "
                + "      ([accountNumber]"
                + "          ,[dateOfEvaluation] "
                + "          ,[monthlySalary] "
                + "          ,[age] "
                + "          ,[employer_Cagegory] "
                + "          ,[designation] "
                + "          ,[home_ownership] "
                + "          ,[length_of_acct_rel_with_uba] "
                + "          ,[level_of_education] "
                + "          ,[max_Points] "
                + "          ,[actual_Score] "
                + "          ,[no_of_dependants] "
                + "          ,[number_of_employers_last_yrs] "
                + "          ,[time_at_current_address_in_yrs] "
                + "          ,[time_with_current_employer_in_yrs] "
                + "          ,[affiliateId] "
                + "          ,[scoreMessage])"
                + "    VALUES "
                + "           (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The values must stay in the same order as the 17 columns listed above. dateOfEvaluation
        // is taken from the current time rather than from the evaluation, and affiliateId is
        // always bound as 1. The method returns the number of inserted rows from update.
        int returnVal = getJdbcTemplate().update(sql, new Object[]{
            evaluation.getAccountNumer(),
            new Date(System.currentTimeMillis()),
            evaluation.getMonthlySalary(),
            evaluation.getAge(),
            evaluation.getEmployer_Cagegory(),
            evaluation.getDesignation(),
            evaluation.getHome_ownership(),
            evaluation.getLength_of_acct_rel_with_uba(),
            evaluation.getLevel_of_education(),
            evaluation.getMax_Points(),
            evaluation.getActual_Score(),
            evaluation.getNo_of_dependants(),
            evaluation.getNumber_of_employers_last_yrs(),
            evaluation.getTime_at_current_address_in_yrs(),
            evaluation.getTime_with_current_employer_in_yrs(),
            1,
            evaluation.getScoreMessage()
        });
        return returnVal;
    }

    @Override
    public int updateLoanPreEvaluation(LoanPreEvaluation evaluation) {
        // The WHERE clause matches on accountNumber, so every row with that account number is
        // overwritten. The method returns 0 when no row exists.
        String sql = "Update [loanPreEvaluation] "
                + "     set [accountNumber]=? "
                + "       ,[dateOfEvaluation]=? "
                + "           ,[monthlySalary]=? "
                + "         ,[age]=? "
                + "         ,[employer_Cagegory]=? "
                + "          ,[designation]=? "
                + "          ,[home_ownership]=? "
                + "         ,[length_of_acct_rel_with_uba]=? "
                + "          ,[level_of_education]=? "
                + "         ,[max_Points]=? "
                + "          ,[actual_Score]=? "
                + "          ,[no_of_dependants]=? "
                + "         ,[number_of_employers_last_yrs]=? "
                + "          ,[time_at_current_address_in_yrs]=? "
                + "        ,[time_with_current_employer_in_yrs]=? "
                + "           ,[affiliateId]=? "
                + "        ,[scoreMessage]=? where  accountNumber=? ";
        // There are 18 bindings: the first 17 follow the SET list in order, and the last is the
        // account number for the WHERE clause. dateOfEvaluation is reset to the current time and
        // affiliateId is bound as 1, just as in insertLoanPreEvaluation.
        int returnVal = getJdbcTemplate().update(sql, new Object[]{
            evaluation.getAccountNumer(),
            new Date(System.currentTimeMillis()),
            evaluation.getMonthlySalary(),
            evaluation.getAge(),
            evaluation.getEmployer_Cagegory(),
            evaluation.getDesignation(),
            evaluation.getHome_ownership(),
            evaluation.getLength_of_acct_rel_with_uba(),
            evaluation.getLevel_of_education(),
            evaluation.getMax_Points(),
            evaluation.getActual_Score(),
            evaluation.getNo_of_dependants(),
            evaluation.getNumber_of_employers_last_yrs(),
            evaluation.getTime_at_current_address_in_yrs(),
            evaluation.getTime_with_current_employer_in_yrs(),
            1,
            evaluation.getScoreMessage(),
            evaluation.getAccountNumer()
        });
        return returnVal;
    }

}
