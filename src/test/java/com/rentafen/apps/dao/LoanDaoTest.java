/*
 * Checks two parts of loan handling: an email approval leaves the pending list once its status is
 * changed by reference, and the loan-application mapper and the status-tracking time format give
 * the expected dates.
 */
package com.rentafen.apps.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanApplicationMapper;
import com.rentafen.apps.domain.LoanStatusTracking;

@SpringBootTest
@AutoConfigureMockMvc
class LoanDaoTest {

	@Autowired
	private ILoanDao loanDao;
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void emailApprovalLeavesThePendingList() {
		jdbc.update("INSERT INTO EmailApproval (Status, Ref, AffiliateId) VALUES (?,?,?)", "Pending", "LN0901", 9);
		// After the status change, affiliate 9 has no pending approval references left.
		loanDao.changeStatusForEmailApprovals("LN0901");
		assertTrue(loanDao.getLoanRefsOfEmailApprovals(9).isEmpty());
	}

	@Test
	void applicationRowAndTrackingEventKeepTheirDatesAndTimes() {
		jdbc.update("INSERT INTO loanApplication (ORGKEY, dateOfApplication, lastUpdated) VALUES ('R0902', '2026-03-14', '2026-04-20')");
		// The mapper also reads req and mdApproval, which this query supplies as -1 because the
		// table row alone does not carry them.
		LoanApplication loan = (LoanApplication) jdbc.queryForObject("SELECT loanApplication.*, -1 AS req, -1 AS mdApproval"
				+ " FROM loanApplication WHERE ORGKEY = 'R0902'", new LoanApplicationMapper());
		assertEquals(14, loan.getDay());
		// The month comes back as 2 for March, counted from zero as in Calendar, while the day is
		// 14.
		assertEquals(2, loan.getMonth());

		Calendar afternoon = new GregorianCalendar(2026, Calendar.MARCH, 14, 13, 5, 9);
		// The event time is formatted as day-month-year with a 24-hour clock, so 13:05:09 keeps
		// its hour.
		assertEquals("14-03-2026 13:05:09", new LoanStatusTracking().eventTime(afternoon.getTime()));
	}
}
