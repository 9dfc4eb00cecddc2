/*
 * Reads loan applications from the viewLoanApplication_v2 view, picking one fixed query by a
 * status code. getApprovedLoans turns the code into an SQL string and an ordered list of bind
 * values. It then passes both to the JdbcTemplate inherited from JdbcDaoSupport, and
 * LoanTrackingMapper turns each row into a LoanApplication. The class keeps no state of its own,
 * so a DataSource or JdbcTemplate must be set on the JdbcDaoSupport base before the first call.
 */
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanTrackingMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao 
{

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

}
