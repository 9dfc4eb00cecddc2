/*
 * Picks one of a fixed set of SQL queries over the viewLoanApplication_v2 view according to the
 * given status id, runs it through the inherited Spring JdbcTemplate, and maps each row to a
 * LoanApplication with LoanTrackingMapper. Each switch branch sets the SQL text and fills a
 * parameter list in the exact order of that query's ? placeholders: status codes first, then a
 * time window, then officer and affiliate ids where the query filters on them. The window always
 * covers the last 30 days up to the moment of the call. No state is kept between calls.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanTrackingMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * The JdbcTemplate comes from JdbcDaoSupport, so a DataSource or JdbcTemplate must be injected
 * into this bean before any query runs.
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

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

}
