/*
 * Reads loan applications for processing lists from a SQL Server database through the JdbcTemplate
 * that JdbcDaoSupport provides. The one method turns a requested list code into a hard-coded SQL
 * query and a positional list of bind values. It runs that query and turns each row into a
 * LoanApplication with LoanTrackingMapper. Nearly every query joins loanApplication to Customer
 * and ProcessStatus, filters on one or more status codes and a date window, and sorts the newest
 * first. Some queries also filter by approving officer or by preparer. The class keeps no state
 * between calls apart from the inherited JdbcTemplate.
 */
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanTrackingMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * The JdbcTemplate comes from JdbcDaoSupport, so a DataSource or JdbcTemplate must be set on each
 * instance before getLoansForProcessing is called. Otherwise getJdbcTemplate() has no template to
 * return.
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao{

    @Override
    public List<LoanApplication> getLoansForProcessing(int statusId, long approvingOfficer, long preparedBy, int affiliateId) {
        List<LoanApplication> loans = null;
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
        List<LoanApplication> temp = getJdbcTemplate().query(sql, args, new LoanTrackingMapper());
        // The list from query is returned as-is, in the descending date order the SQL produced.
        loans = temp;
        return loans;
    }
}
