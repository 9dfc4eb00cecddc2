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
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.domain.LoanTrackingMapper;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * The SQL uses bracketed identifiers and TOP, which are T-SQL syntax, so these queries assume a
 * database that accepts that dialect.
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
                itemList.add(new Date(System.currentTimeMillis() - 2592000000L));
                itemList.add(new Date(System.currentTimeMillis()));
                itemList.add(affil);
                break;
            case 1005:
                sql = "SELECT * from viewLoanApplication_v2  where "
                        + "statusId = ? "
                        + "and (dateOfApplication > ?) AND (dateOfApplication <= ?)   and (AffiliateId=?)  "
                        + "order by dateOfApplication desc";
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                itemList.add(7);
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
                            && (status.getStatusId() == 1030
                            || status.getStatusId() == 1032
                            || status.getStatusId() == 1013)) {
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

}
