/*
 * Builds loan statistics and loan lists from the loanApplication table through Spring JDBC. Each
 * statistic comes from its own parameterized query that counts or sums rows whose statusId is one
 * of nine fixed ids, whose dateOfApplication falls after from and up to to, and whose deleted flag
 * is false, optionally narrowed to one affiliate or one sollId. getLoanStats and
 * getLoanStatsByAgency run these queries one after another, then combine amount, rates and VAT
 * into rounded BigDecimal totals on a LoanStatistics. The public getNumberOfLoansByAgency instead
 * maps every matching row into a LoanApplication.
 */
package com.rentafen.apps.dao;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanStatistics;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Inherits getJdbcTemplate from JdbcDaoSupport, so a DataSource or JdbcTemplate must be set on the
 * bean before any method here runs; no state is kept between calls.
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao {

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
	 * rates query result is treated as a percentage for setRates: rates 5 on a total of 1000
	 * stores 50. The derived totals still add the raw rates value, so with VAT 50 the results are
	 * 1000.00, 1005.00 and 1055.00.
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

		// rates are a percentage of the total amount
		if (rates > 0l) {
			stats.setRates(rates / 100 * stats.getTotalAmount());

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
	 * returns on no rows into 0, so an empty window yields 0 instead of a null Integer being
	 * unboxed into int.
	 */
	protected int getTotalAmount(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT  isnull(sum([amountApproved]),0) as sum_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Integer.class);

		return value;
	}

	/**
	 * Same filter and zero default as getTotalAmount, summing the vat column.
	 */
	protected int getLoanVat(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT  isnull(sum([vat]),0) as vat_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Integer.class);

		return value;
	}

	/**
	 * Same filter and zero default, summing the rates column; getLoanStats adds this sum directly
	 * onto the amount total.
	 */
	protected int getLoanLoanRates(JdbcTemplate template, final Date from,
			final Date to, int affiliate, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ " and (AffiliateId=?)  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT  isnull(sum([rates]),0) as rates_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, affiliate, from, to, false },
				Integer.class);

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
	protected int getTotalAmount(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT isnull(sum([amountApproved]),0) as sum_  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Integer.class);

		return value;
	}

	/**
	 * VAT sum across all affiliates, 0 when nothing matches.
	 */
	protected int getLoanVat(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT isnull(sum([vat]),0) as vat FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Integer.class);

		return value;
	}

	/**
	 * Rates sum across all affiliates, 0 when nothing matches.
	 */
	protected int getLoanLoanRates(JdbcTemplate template, final Date from,
			final Date to, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?  or statusId=? or statusId=? or statusId=? or statusId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		String sql = "SELECT isnull(sum([rates]),0) as rates  FROM [dbo].[loanApplication] "
				+ where;

		value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
				1019, 1020, 10, 9, 8, 1012, from, to, false }, Integer.class);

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
							// This second call replaces the dateOfApplication value with
							// lastUpdated, so the day, month and year derived below come from
							// lastUpdated. A null lastUpdated makes d null, and d.getDay() then
							// throws NullPointerException.
							loan.setDateOfApplication(rs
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
							// These are the java.util.Date getters: getDay is the day of the week
							// with 0 for Sunday, getMonth is 0-based and getYear counts years
							// since 1900. These raw values are what setDay, setMonth and setYear
							// receive.
							int day = d.getDay();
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
	protected int getTotalAmountByAgency(JdbcTemplate template,
			final Date from, final Date to, String sol_Id, final String desc) {

		int value = 0;

		String where = " where (statusId =? or statusId =? or statusId = ? or statusId=? or statusId=?"
				+ "  or statusId=? or statusId=? or statusId=? or statusId=?) and (sollId=?)"
				+ "  and (dateOfApplication > ?) AND (dateOfApplication <= ?)"
				+ "  and (deleted=?)";

		// isnull uses amountRequested only when the approved sum is NULL; otherwise the approved
		// sum is returned.
		String sql = "SELECT isnull(sum([amountApproved]),amountRequested) as sum_ FROM [dbo].[loanApplication] "
				+ where;
		if (template != null) {
			value = template.queryForObject(sql, new Object[] { 6, 1007, 1008,
					1019, 1020, 10, 9, 8, 1012, sol_Id, from, to, false },
					Integer.class);
		}

		return value;
	}

}
