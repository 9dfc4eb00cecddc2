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

import com.rentafen.apps.domain.Customer;
import com.rentafen.apps.domain.FileAttachmentMapper;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.utility.FileAttachmentDetails;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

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
        // DateCreated and LastUpdated, and again for the lookup at the end. This makes those
        // values identical for the row just written.
        long currentTimeMillis = System.currentTimeMillis();

        String sql = "INSERT INTO [dbo].[Customer] (Sol_id,accountNumber,iDInfo,educationLevelId,firstName,lastName,pexpiryDate,dob,mobilPhone,placeOfBirth,address_,email,residenceOwned,residenceRented,maritalStatusId,lenghtOfSpouseEmployment,dependents,spouse,anualIncome,postalAddress,monthlyPaymentToCreditors,cashDeposits,shares,property,numberOfCars,currentTimeMillis,AffiliateId,officeId,DateCreated,LastUpdated,CreatedBy,LastUpdatedBy,bankId,orgkey,staffCategoryId,employmentStatusId,occupation,employerIndustry,employerAddress,nextOfKinPhone,monthlySalary,ageOfBusiness,numberOfYearsToRetirement,expectedTerminalBenefits,yearsInPreviousEmployment,afterTaxAnnualIncome,previousEmployerName,functionalTitle,employerName,isInternalCustomer,officePhone,civilServant,employmentDate,residenceOwnedOrRented,employerId)   VALUES (?,?,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?, ? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?,?,?,?,?,?,?,?,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,? ,?,?,?,?,?)";

        // The existence check is keyed on the account number. A hit switches the SQL to an UPDATE
        // whose WHERE clause matches on orgkey instead.
        if (customerExists(customer.getAccountNumber())) {

            // The SET list leaves out CreatedBy and orgkey, and orgkey is bound last for the WHERE
            // clause. DateCreated is reset to the current time on this path as well.
            sql = " UPDATE Customer    SET Sol_id=?,accountNumber=?,iDInfo=?,educationLevelId=?,firstName=?,lastName=?,pexpiryDate=?,dob=?,mobilPhone=?,placeOfBirth=?,address_=?,email=?,residenceOwned=?,residenceRented=?,maritalStatusId=?,lenghtOfSpouseEmployment=?,dependents=?,spouse=?,anualIncome=?,postalAddress=?,monthlyPaymentToCreditors=?,cashDeposits=?,shares=?,property=?,numberOfCars=?,currentTimeMillis=?,AffiliateId=?,officeId=?,DateCreated=?,LastUpdated=?,LastUpdatedBy=?,bankId=?,staffCategoryId=?,employmentStatusId=?,occupation=?,employerIndustry=?,employerAddress=?,nextOfKinPhone=?,monthlySalary=?,ageOfBusiness=?,numberOfYearsToRetirement=?,expectedTerminalBenefits=?,yearsInPreviousEmployment=?,afterTaxAnnualIncome=?,previousEmployerName=?, functionalTitle=?,employerName=?, isInternalCustomer=?, officePhone=?, civilServant=?,employmentDate=?,residenceOwnedOrRented=?,employerId=? WHERE orgkey=?";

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
}
