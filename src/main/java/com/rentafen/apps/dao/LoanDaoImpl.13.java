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
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanDataMap;
import com.rentafen.apps.domain.LoanStatistics;
import com.rentafen.apps.domain.LoanTrackingMapper;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MenuRecordMapper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * A DataSource or JdbcTemplate must be set on JdbcDaoSupport before use, because each query method
 * calls getJdbcTemplate().
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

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
        String s = getDateFormat(from);
        String t = getDateFormat(to);
        String sql = "";
        List<Object> list10 = new ArrayList<>();
        // Each case must add its parameters in the same order as the ? placeholders in its SQL.
        // The date bounds are recomputed in each case, with the lower bound exclusive and the
        // upper bound inclusive. Any code without a case leaves sql empty and the parameter list
        // empty.
        switch (statusId) {
            case 1:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(2);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 2:
                // Adds the officer after the dates, matching the placeholder order, so only
                // applications currently held by that approving officer are returned.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?) and (currentApprovingOfficerId=?)   order by dateOfApplication desc";
                list10.add(3);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                list10.add(approvingOfficer);
                break;
            case 3:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1006);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 5:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(6);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 10:
                // Here the officer placeholder comes before the date range, so approvingOfficer is
                // added second.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (currentApprovingOfficerId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(10);
                list10.add(approvingOfficer);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1002:
                // Matches nine stored statuses (1, 2, 3, 5, 6, 1010, 1006, 9, 8) with OR for
                // applications made by preparedBy. That gives twelve bound parameters in all.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ?  or statusId = ? or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId =?  or statusId = ? or statusId = ?) and (preparedBy=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1);
                list10.add(2);
                list10.add(3);
                list10.add(5);
                list10.add(6);
                list10.add(1010);
                list10.add(1006);
                list10.add(9);
                list10.add(8);
                list10.add(preparedBy);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1003:
                // Filters on approvingOfficer1 rather than currentApprovingOfficerId, so it
                // matches by the first approving officer.
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (approvingOfficer1=?) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1);
                list10.add(approvingOfficer);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1005:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1024);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1006:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(5);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1009:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1014);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1010:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1003);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1012:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1012);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1014:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1010);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1025:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (currentApprovingOfficerId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1025);
                list10.add(approvingOfficer);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            case 1026:
                sql = "SELECT * from viewLoanApplication_v2  where (statusId = ? ) and (dateOfApplication > ?) AND (dateOfApplication <= ?)  order by dateOfApplication desc";
                list10.add(1012);
                list10.add(new Date(System.currentTimeMillis() - ((long) 1000 * 60 * 60 * 24 * 30)));
                list10.add(new Date(System.currentTimeMillis()));
                break;
            default:
                break;

        }

        Object[] args10 = new Object[list10.size()];

        // toArray fills the pre-sized array in list order, which is the order in which
        // JdbcTemplate binds the placeholders.
        args10 = (Object[]) list10.toArray(args10);

        // LoanTrackingMapper maps each row to a LoanApplication. A query that matches no rows
        // yields an empty list.
        List<LoanApplication> foundLoanList = this.getJdbcTemplate().query(
                sql,
                args10, new LoanTrackingMapper());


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
        queryParams = (Object[]) list.toArray(queryParams);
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


}
