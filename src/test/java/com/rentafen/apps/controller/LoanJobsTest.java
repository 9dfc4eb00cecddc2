/*
 * Runs the loan workflow endpoints of LoanAccessController end to end against the in-memory
 * tables. It covers customers and their passwords and tokens, applications and their references,
 * and status changes with approvers and rejections. It also covers statistics by date range,
 * branch and agency, search and bulk updates through SQL the service builds, scoring, reference
 * lists and amortization schedules. Most tests create their data through saveLoan, which posts a
 * customer and then a new loan request and returns the new application id. Each test uses its own
 * account number, and some adjust rows with JdbcTemplate or call the controller directly to set
 * dates and statuses.
 */
package com.rentafen.apps.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class LoanJobsTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbc;
	@Autowired
	private LoanAccessController controller;

	/**
	 * Posts JSON, requires status 200 and returns the body; for saveLoanRequest that body is the
	 * new application id.
	 */
	private String postJson(String url, String json) throws Exception {
		return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk())
				.andReturn().getResponse().getContentAsString();
	}

	/**
	 * Uses affiliate 1 and business office 1.
	 */
	private String saveLoan(String account, String orgkey, int tenor, double amount) throws Exception {
		return saveLoan(account, orgkey, tenor, amount, 1, 1);
	}

	private String saveLoan(String account, String orgkey, int tenor, double amount, int affiliate, long office)
			throws Exception {
		// The MERGE keyed on Id leaves exactly one loan type row with id 1, however many times
		// saveLoan runs.
		jdbc.update("MERGE INTO LoanType (Id, Name, i18nLabel, TAT) KEY (Id) VALUES (1, 'Salary advance', 'Salary advance', 48)");
		postJson("/rest/saveCustomer", "{\"accountNumber\":\"" + account + "\",\"orgkey\":\"" + orgkey
				+ "\",\"firstName\":\"Ada\",\"lastName\":\"Nkem\",\"email\":\"ada@example.com\",\"affiliateId\":1,\"officeId\":1}");
		// applicationId 0 requests a new application, and the body returned is the id it was
		// given.
		return postJson("/rest/saveLoanRequest", "{\"applicationId\":0,\"accountNumber\":\"" + account + "\",\"orgkey\":\""
				+ orgkey + "\",\"affiliateId\":" + affiliate + ",\"loanTypeId\":1,\"tenor\":" + tenor + ",\"rates\":12,\"approvedAmt\":0,"
				+ "\"requestedAmt\":" + amount + ",\"businessOfficeId\":" + office + ",\"status\":1,\"preparedBy\":1}");
	}

	@Test
	void customerIsSavedAndLogsInWithThePasswordItCreated() throws Exception {
		postJson("/rest/saveCustomer", "{\"accountNumber\":\"0022\",\"orgkey\":\"R0022\",\"firstName\":\"Eva\","
				+ "\"lastName\":\"Abena\",\"email\":\"eva@example.com\",\"affiliateId\":1,\"officeId\":1}");
		// The saved customer is then found by account number, with the e-mail given at save.
		mvc.perform(get("/rest/customerExists").param("accountNumber", "0022")).andExpect(content().string("true"));
		mvc.perform(get("/rest/getCustomerEmail").param("accountNumber", "0022")).andExpect(content().string("eva@example.com"));

		// No password exists until createPassword, which takes the password and then the account
		// number as path segments.
		mvc.perform(get("/rest/hasPassword").param("accountNumber", "0022")).andExpect(content().string("false"));
		mvc.perform(get("/rest/createPassword/pa55/0022")).andExpect(status().isOk());
		mvc.perform(get("/rest/hasPassword").param("accountNumber", "0022")).andExpect(content().string("true"));
		// Login is tried with an empty token, so the outcome rests on the password: the created
		// one gives true, any other gives false.
		mvc.perform(get("/rest/login").param("accountNumber", "0022").param("token", "").param("password", "pa55"))
				.andExpect(content().string("true"));
		mvc.perform(get("/rest/login").param("accountNumber", "0022").param("token", "").param("password", "wrong"))
				.andExpect(content().string("false"));

		// Stores token 4711 for the account, and validateCustomerToken then accepts it.
		mvc.perform(get("/rest/updateCustomerToken").param("token", "4711").param("acct", "0022"));
		mvc.perform(get("/rest/validateCustomerToken").param("accountNumber", "0022").param("token", "4711"))
				.andExpect(content().string("true"));

		// saved without a date of birth; saved again, it keeps its creation date
		mvc.perform(get("/rest/getRecordForOnlineApplications").param("accountNumber", "0022"))
				.andExpect(jsonPath("$.accountNumber").value("0022"));
		// No date of birth was sent, so the computed age is 0.
		mvc.perform(get("/rest/getCustomerDetails").param("accountNumber", "0022")).andExpect(jsonPath("$.age").value(0));
		// The creation date is moved back so that the save below can show it is not reset.
		jdbc.update("UPDATE Customer SET DateCreated = '2026-02-01' WHERE accountNumber = '0022'");
		postJson("/rest/saveCustomer", "{\"accountNumber\":\"0022\",\"orgkey\":\"R0022\",\"firstName\":\"Eva\","
				+ "\"lastName\":\"Abena\",\"email\":\"eva@example.com\",\"affiliateId\":1,\"officeId\":1}");
		assertEquals("2026-02-01", jdbc.queryForObject("SELECT CAST(DateCreated AS DATE) FROM Customer WHERE accountNumber = '0022'",
				String.class));
	}

	@Test
	void applicationKeepsItsDateAccountAndInterestWhenReadAndSavedAgain() throws Exception {
		// The application dates are set directly, so the values read back are known.
		String id = saveLoan("0088", "R0088", 12, 500000);
		jdbc.update("UPDATE loanApplication SET dateOfApplication = '2026-03-14', lastUpdated = '2026-04-20' WHERE applicationId = ?",
				Long.parseLong(id));
		mvc.perform(get("/rest/getLoanDetails").param("id", id)).andExpect(jsonPath("$.accountNumber").value("0088"));
		mvc.perform(get("/rest/getLastLoanDetailsForCustomer").param("cif_id", "R0088"))
				.andExpect(jsonPath("$.accountNumber").value("0088"));
		// The date of application is returned split into day and month; month 2 for the third
		// month shows that months count from zero.
		String json = mvc.perform(get("/rest/getLoanApplication").param("id", id)).andExpect(jsonPath("$.day").value(14))
				.andReturn().getResponse().getContentAsString();
		mvc.perform(get("/rest/getLoanApplicationByRef").param("referenceId", (String) JsonPath.read(json, "$.referenceId")))
				.andExpect(jsonPath("$.day").value(14)).andExpect(jsonPath("$.month").value(2));

		// Resaving the existing id with a new tenor and amount must not change its date of
		// application.
		postJson("/rest/saveLoanRequest", "{\"applicationId\":" + id + ",\"accountNumber\":\"0088\",\"orgkey\":\"R0088\","
				+ "\"affiliateId\":1,\"loanTypeId\":1,\"tenor\":10,\"rates\":12,\"approvedAmt\":0,\"requestedAmt\":400000,\"status\":1}");
		// saveLoan/7 stores interest 5, which is read back below together with the kept date.
		postJson("/rest/saveLoan/7", "{\"applicationId\":" + id + ",\"interest\":5,\"rates\":12,\"tenor\":10}");
		assertEquals("2026-03-14", jdbc.queryForObject("SELECT CAST(dateOfApplication AS DATE) FROM loanApplication WHERE applicationId = ?",
				String.class, Long.parseLong(id)));
		assertEquals(5.0, jdbc.queryForObject("SELECT interest FROM loanApplication WHERE applicationId = ?", Double.class,
				Long.parseLong(id)));
	}

	@Test
	void loanRequestGetsAReferenceAndCountsOnceApproved() throws Exception {
		String id = saveLoan("0033", "R0033", 12, 600000);
		String ref = mvc.perform(get("/rest/getLoanRefrenceId").param("applicationId", id)).andReturn().getResponse()
				.getContentAsString();
		// The reference is LN followed by the id padded to four digits; id 42, for example, gives
		// LN0042.
		assertEquals(String.format("LN%04d", Integer.parseInt(id)), ref);
		mvc.perform(get("/rest/getLoanDetailsByRef").param("ref", ref))
				.andExpect(jsonPath("$.applicationId").value(Integer.parseInt(id)));

		// Counts loans over a wide range before and after moving the application to status 6; that
		// move adds exactly one, and a range long past holds none.
		int before = stats("01/01/2026", "01/01/2100");
		mvc.perform(get("/rest/changeStatus").param("statusId", "6").param("userId", "1").param("applicationId", id))
				.andExpect(status().isOk());
		assertEquals(before + 1, stats("01/01/2026", "01/01/2100"));
		assertEquals(0, stats("01/01/1990", "01/01/1991"));

		// Asks the service to build the search SQL from the filters; the two values posted below,
		// affiliate 1 and the account, fill its parameters in that order.
		String search = mvc.perform(get("/rest/searchLoansQueryString_").param("affiliateId", "1").param("from", "")
				.param("to", "").param("statusId", "0").param("businessOfficeId", "0").param("sortBy", "Status")
				.param("accountNumber", "0033").param("ref", "").param("firstName", "").param("lastName", ""))
				.andReturn().getResponse().getContentAsString();
		mvc.perform(post("/rest/searchLoans").param("sql", (String) JsonPath.read(search, "$.query"))
				.contentType(MediaType.APPLICATION_JSON).content("[1, \"0033\"]"))
				.andExpect(jsonPath("$[0].applicationId").value(Integer.parseInt(id)));
		// only SQL that the service built itself is run
		mvc.perform(post("/rest/searchLoans").param("sql", "select * from view_Loan_search where AffiliateId=? and accountNumber = ?")
				.contentType(MediaType.APPLICATION_JSON).content("[1, \"0033\"]")).andExpect(status().isBadRequest());
		// bulk approval: the caller's own SELECT lists the loans, its UPDATE moves them
		mvc.perform(get("/rest/getLoansForBulkApproval").param("sql",
				"SELECT * FROM viewLoanApplication_v2 WHERE statusId = 6 AND accountNumber = '0033' AND deleted = 0"))
				.andExpect(jsonPath("$[0].applicationId").value(Integer.parseInt(id)));
		// The UPDATE given by the caller is run as it stands, moving the listed loan to status
		// 1033.
		mvc.perform(get("/rest/bulkApproval").param("update",
				"UPDATE loanApplication SET statusId = 1033 WHERE statusId = 6 AND accountNumber = '0033' AND deleted = 0"))
				.andExpect(status().isOk());
		assertEquals(1033, jdbc.queryForObject("SELECT statusId FROM loanApplication WHERE applicationId = ?", Integer.class, Integer.parseInt(id)));

		// Called on the controller directly, not through MockMvc, with a complete UPDATE
		// statement.
		controller.updateReminderStatus("UPDATE loanApplication SET reminderNumber = 2 WHERE applicationId = " + id);
		assertEquals(2, jdbc.queryForObject("SELECT reminderNumber FROM loanApplication WHERE applicationId = ?", Integer.class, Integer.parseInt(id)));
	}

	/**
	 * Reads numberOfLoans from the stats endpoint for the range; both dates are written
	 * day/month/year.
	 */
	private int stats(String from, String to) throws Exception {
		String json = mvc.perform(get("/rest/getLoanStats").param("from", from).param("to", to)).andReturn().getResponse()
				.getContentAsString();
		return JsonPath.read(json, "$.numberOfLoans");
	}

	@Test
	void amortizationScheduleRepaysTheLoan() throws Exception {
		// Six months at rate 12 for 1,200,000, scheduled in memory on day 5; the six principals
		// must add back to the amount within 1.
		String id = saveLoan("0044", "R0044", 6, 1200000);
		String json = mvc.perform(get("/rest/getMemoryAmortizationSchedule").param("applicationId", id)
				.param("reimbursementDay", "5")).andReturn().getResponse().getContentAsString();
		List<Double> principal = JsonPath.read(json, "$[*].principalBd");
		assertEquals(6, principal.size());
		assertEquals(1200000, principal.stream().mapToDouble(Double::doubleValue).sum(), 1.0);
	}

	@Test
	void coreBankingAccountsAreReadFromTheirTables() throws Exception {
		// getPalAccounts returns the names alone, as plain strings.
		jdbc.update("INSERT INTO PalAccount (Name) VALUES (?)", "PAL-001");
		mvc.perform(get("/rest/getPalAccounts")).andExpect(jsonPath("$[0]").value("PAL-001"));
		jdbc.update("INSERT INTO DutyStationLookups (DutyStationLookupId, DutyStationLookupName, CountryLookupId) VALUES (?,?,?)",
				77, "Douala", 1);
		// The office's CityId points at duty station 77, whose name is returned as the city of sol
		// id 777.
		jdbc.update("INSERT INTO BusinessOffice (Name, AffiliateId, Sol_Id, CityId) VALUES (?,?,?,?)", "Bonaberi", 1, "777", 77);
		mvc.perform(get("/rest/getCity").param("sol_id", "777")).andExpect(content().string("Douala"));
	}

	@Test
	void loanFormListsItsReferenceRows() throws Exception {
		jdbc.update("MERGE INTO LoanType (Id, Name, i18nLabel, TAT) KEY (Id) VALUES (1, 'Salary advance', 'Salary advance', 48)");
		jdbc.update("INSERT INTO StaffCategory (Id, Name) VALUES (?,?)", 1, "Permanent");
		// A request category for affiliate 3 and loan type 1, the two values getRequestCategories
		// filters on.
		jdbc.update("INSERT INTO tblRequestCategoryLookups (Name, amount, FacilityFees, Description, AffiliateId, LoanTypeId)"
				+ " VALUES (?,?,?,?,?,?)", "School fees", 500000, 1.5, "Back to school", 3, 1);
		mvc.perform(get("/rest/loadLoanDropDownList")).andExpect(jsonPath("$[0].name").value("Salary advance"));
		mvc.perform(get("/rest/getStaffCategories")).andExpect(jsonPath("$[0].name").value("Permanent"));
		// The status list is searched by id, and status 1012 must be named Loan disbursed.
		mvc.perform(get("/rest/getStatues")).andExpect(jsonPath("$[?(@.id == 1012)].name").value("Loan disbursed"));
		mvc.perform(get("/rest/getRequestCategories").param("affiliateId", "3").param("loanTypId", "1"))
				.andExpect(jsonPath("$[0].amount").value(500000.0));
		// getDays answers with 31 entries.
		mvc.perform(get("/rest/getDays")).andExpect(jsonPath("$.length()").value(31));
	}

	@Test
	void concurrenceStoresTheApproverAndRejectionTheStatusToReturnTo() throws Exception {
		String id = saveLoan("0055", "R0055", 12, 300000);
		// approverField names the column that receives the approver id, and the status posted
		// becomes the current status.
		postJson("/rest/changeStatus?approverField=approvingOfficer1&approver=42",
				"{\"applicationId\":" + id + ",\"status\":1,\"remark\":\"ok for me\"}");
		assertEquals(42, jdbc.queryForObject("SELECT approvingOfficer1 FROM loanApplication WHERE applicationId = ?",
				Integer.class, Long.parseLong(id)));
		mvc.perform(get("/rest/getCurrentStatus").param("applicationId", id)).andExpect(content().string("1"));

		// A rejection to status 7 records previousStatusId 1, the status to return to, and leaves
		// approvingOfficer2 empty even though approver 43 is passed.
		postJson("/rest/changeStatus?approverField=approvingOfficer2&approver=43", "{\"applicationId\":" + id
				+ ",\"status\":7,\"reasonForReject\":\"no payslip\",\"rejecterRoleId\":2,\"previousStatusId\":1}");
		assertEquals(1, jdbc.queryForObject("SELECT previousStatusId FROM loanApplication WHERE applicationId = ?",
				Integer.class, Long.parseLong(id)));
		assertEquals(null, jdbc.queryForObject("SELECT approvingOfficer2 FROM loanApplication WHERE applicationId = ?",
				Integer.class, Long.parseLong(id)));
		mvc.perform(get("/rest/getCurrentStatus").param("applicationId", id)).andExpect(content().string("7"));
	}

	@Test
	void preEvaluationIsScoredOnTheCriteriaAndKeptPerCustomer() throws Exception {
		// Two criteria rows in different categories; only the row of category 1 is listed, and
		// getMaxScore answers 60, the higher of the two scores.
		jdbc.update("INSERT INTO tblScoring (Criteria, criteriaCategory, score) VALUES (?,?,?)", "Under 30", "1", 5);
		jdbc.update("INSERT INTO tblScoring (Criteria, criteriaCategory, score) VALUES (?,?,?)", "Maximum", "7", 60);
		mvc.perform(get("/rest/getScoringCriteria").param("criteriaCategory", "1"))
				.andExpect(jsonPath("$[0].criteria").value("Under 30")).andExpect(jsonPath("$[0].score").value(5));
		mvc.perform(get("/rest/getMaxScore")).andExpect(content().string("60"));

		mvc.perform(get("/rest/scoreForCustomerExists").param("accountNumber", "0066")).andExpect(content().string("false"));
		// accountNumer is the property name the endpoint reads; after this insert a score exists
		// for account 0066.
		postJson("/rest/insertLoanPreEvaluation", "{\"accountNumer\":\"0066\",\"monthlySalary\":250000,\"actual_Score\":41,"
				+ "\"scoreMessage\":\"eligible\",\"affiliateId\":1}");
		mvc.perform(get("/rest/scoreForCustomerExists").param("accountNumber", "0066")).andExpect(content().string("true"));
	}

	@Test
	void branchStatisticsCountTheApprovedLoansOfEachOffice() throws Exception {
		// The office and the loan are the only ones shown under affiliate 12, so its grouping has
		// one row counting one loan.
		jdbc.update("INSERT INTO BusinessOffice (Name, AffiliateId, Sol_Id) VALUES (?,?,?)", "Bonapriso", 12, "120");
		long office = jdbc.queryForObject("SELECT Id FROM BusinessOffice WHERE Sol_Id = ?", Long.class, "120");
		String id = saveLoan("0077", "R0077", 12, 900000, 12, office);
		// Moves the loan to status 6, which the branch statistics count.
		mvc.perform(get("/rest/changeStatus").param("statusId", "6").param("userId", "1").param("applicationId", id));
		mvc.perform(get("/rest/getStatisticsGroupByBranch").param("from", "01/01/2026").param("to", "01/01/2100")
				.param("affiliate", "12").param("desc", "")).andExpect(jsonPath("$[0].entity").value("Bonapriso"))
				.andExpect(jsonPath("$[0].numberOfLoans").value(1));
	}

	@Test
	void agencyStatisticsCountApprovedAmountsWithTheirCents() throws Exception {
		String id = saveLoan("0099", "R0099", 12, 600000, 51, 1);
		// Sets the status, agency and amount directly; the half unit must survive the sums.
		jdbc.update("UPDATE loanApplication SET statusId = 6, sollId = '510', amountApproved = 600000.5, rates = 12,"
				+ " dateOfApplication = '2026-03-14', lastUpdated = NULL WHERE applicationId = ?", Long.parseLong(id));
		mvc.perform(get("/rest/getLoanStats_").param("from", "01/01/2026").param("to", "01/01/2100").param("affiliate", "51")
				.param("desc", "")).andExpect(jsonPath("$.totalAmount").value(600000.5));
		// rates is 12 percent of the amount, 600000.5 × 0.12 = 72000.06, and the total with rates
		// is 600000.5 + 72000.06 = 672000.56.
		mvc.perform(get("/rest/getLoanStatsByAgency").param("from", "01/01/2026").param("to", "01/01/2100").param("sol_Id", "510")
				.param("desc", "Akwa")).andExpect(jsonPath("$.totalAmount").value(600000.5))
				.andExpect(jsonPath("$.rates").value(72000.06))
				.andExpect(jsonPath("$.bigDecTotalAmountWithRates").value(672000.56));
		// A range with no loans gives a total of 0.0.
		mvc.perform(get("/rest/getLoanStatsByAgency").param("from", "01/01/1990").param("to", "01/01/1991").param("sol_Id", "510")
				.param("desc", "Akwa")).andExpect(jsonPath("$.totalAmount").value(0.0));
		// Loans are grouped by day of application, here the 14th.
		mvc.perform(get("/rest/getNumberOfLoansByAgency").param("from", "01/01/2026").param("to", "01/01/2100").param("sol_Id", "510"))
				.andExpect(jsonPath("$[0].day").value(14));
	}

	@Test
	void bulkUpdatesOfStatus5And1017KeepToTheLast30Days() throws Exception {
		String id = saveLoan("0111", "R0111", 12, 200000, 61, 1);
		// 2592000000 ms is 30 days, so from and to span the last 30 days.
		Date from = new Date(System.currentTimeMillis() - 2592000000L);
		Date to = new Date();
		// Status 2034 and an application date years before the window, so the built UPDATE must
		// leave this loan alone.
		jdbc.update("UPDATE loanApplication SET statusId = 2034, dateOfApplication = '2020-01-01' WHERE applicationId = ?",
				Long.parseLong(id));
		// The service returns the bulk UPDATE as text under update, and the test runs it with
		// parameters in the order that statement expects.
		String update = JsonPath.read(mvc.perform(get("/rest/getLoansPendingApproval").param("statusId", "5")
				.param("approvingOfficer", "0").param("preparedBy", "0").param("affil", "61")).andReturn().getResponse()
				.getContentAsString(), "$.update");
		jdbc.update(update, 5, 2034, 1016, from, to, 61);
		assertEquals(2034, jdbc.queryForObject("SELECT statusId FROM loanApplication WHERE applicationId = ?", Integer.class,
				Long.parseLong(id)));

		jdbc.update("UPDATE loanApplication SET statusId = 5 WHERE applicationId = ?", Long.parseLong(id));
		// For status 1017 the statement takes one parameter fewer, with no affiliate.
		update = JsonPath.read(mvc.perform(get("/rest/getLoansPendingApproval").param("statusId", "1017")
				.param("approvingOfficer", "0").param("preparedBy", "0").param("affil", "61")).andReturn().getResponse()
				.getContentAsString(), "$.update");
		jdbc.update(update, 1017, 5, 1016, from, to);
		assertEquals(5, jdbc.queryForObject("SELECT statusId FROM loanApplication WHERE applicationId = ?", Integer.class,
				Long.parseLong(id)));
	}

	@Test
	void amortizationOfALoanRepaysItsAmountAndEndsAtZero() throws Exception {
		int id = Integer.parseInt(saveLoan("0909", "R0909", 12, 1200000));
		// Called on the controller directly; writes this application's schedule into
		// tblAmortization, with 24 as the second argument.
		controller.amortizationInsert(id, 24);
		// The principals must sum to the loan amount and the smallest balance must be zero, each
		// within 12.
		assertEquals(1200000, jdbc.queryForObject("SELECT sum(Principal) FROM tblAmortization WHERE applicationId = ?",
				Double.class, id), 12.0);
		assertEquals(0, jdbc.queryForObject("SELECT min(balance) FROM tblAmortization WHERE applicationId = ?",
				Double.class, id), 12.0);
	}
}
