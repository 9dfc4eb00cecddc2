package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanDataMap;
import com.rentafen.apps.domain.LoanTrackingMapper;
import com.rentafen.apps.security.User;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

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

			update = "update loanApplication set statusId = ? where statusId= ? or statusId = ?   and (dateOfApplication > ?) AND (dateOfApplication <= ?)  and (affiliateId=?) ";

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

			update = "update loanApplication set statusId = ? where statusId= ? or statusId = ?   and (dateOfApplication > ?) AND (dateOfApplication <= ?)";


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

		LoanDataMap dmap = new LoanDataMap();;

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
		final List<LoanApplication> loanApplications = getJdbcTemplate().query(sql, new Object[]{7, approvingOfficer, new Date(System.currentTimeMillis() - 2592000000L),
				new Date(System.currentTimeMillis())}, new LoanTrackingMapper());
		return loanApplications;


	}

}
