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
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.EnlistedCompany;
import com.rentafen.apps.domain.EnlistedCompanyMapper;
import com.rentafen.apps.domain.LoanPreEvaluation;
import com.rentafen.apps.domain.LoanStatistics;
import com.rentafen.apps.domain.RequestCategory;
import com.rentafen.apps.domain.RequestCategoryMapper;
import com.rentafen.apps.domain.Scoring;
import com.rentafen.apps.domain.ScoringMapper;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

    /**
     * Sums the vat column for one office and period. The parameter array binds, in order, nine
     * status ids, the office id in sollId, the period bounds and deleted=false. The period runs
     * from strictly after from up to and including to. isnull turns an empty match into 0, so
     * unboxing into the int result never sees null.
     */
    protected int getLoanVatByAgency(JdbcTemplate template, final Date from, final Date to, String sol_Id, final String desc) {
        int value = 0;
        String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?) and (sollId=?)  and (dateOfApplication > ?) "
                + "AND (dateOfApplication <= ?)  and (deleted=?)";
        String sql = "SELECT isnull(sum([vat]),0) FROM [dbo].[loanApplication] " + where;
        value = template.queryForObject(sql, new Object[]{6, 1007, 1008, 1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false}, Integer.class);
        return value;
    }

    /**
     * Uses the same filter and binding order as getLoanVatByAgency. Each row adds rates/100 times
     * its amount, using amountApproved and falling back to amountRequested when that is null.
     * isnull again yields 0 when no row matches.
     */
    protected int getLoanLoanRatesByAgency(JdbcTemplate template, final Date from, final Date to, String sol_Id, final String desc) {
        int value = 0;
        String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?) and (sollId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (deleted=?)";
        String sql = "SELECT isnull(sum(rates/100 * ISNULL(amountApproved, amountRequested)),0)  FROM [dbo].[loanApplication] " + where;
        value = template.queryForObject(sql, new Object[]{6, 1007, 1008, 1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false}, Integer.class);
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
        int criteriaCategory = 7;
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
        int criteriaCategory = 8;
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
