/*
 * Checks how performance results feed points and eligibility for an introducer. Category rows give
 * each product a target and a weight. Results inserted or corrected through the facade count only
 * toward the product they are recorded under. Each query is limited to the dates between START and
 * END.
 */
package com.rentafen.apps.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.rentafen.apps.service.IPerformanceFacade;

@SpringBootTest
@AutoConfigureMockMvc
class PerformanceDaoTest {

	/**
	 * The window is wide enough to include entries dated now.
	 */
	private static final String START = "2000-01-01", END = "2100-01-01";

	@Autowired
	@Qualifier("ubaCoreDataSource")
	private DataSource ubaCore;
	@Autowired
	private IPerformanceFacade performanceFacade;
	@Autowired
	private IPerformanceDao performanceDao;

	@Test
	void pointsAndEligibilityCountOnlyTheProductsOwnResults() {
		JdbcTemplate jdbc = new JdbcTemplate(ubaCore);
		String category = "INSERT INTO viewIntroducerCategories (BusinessProductId, IntroducerId, Target, Weight) VALUES (?,?,?,?)";
		jdbc.update(category, 6, 31, 1000, 0.2);
		jdbc.update(category, 7, 31, 1000, 0.2);
		// no results yet: nothing realised
		assertEquals(0.0, performanceDao.getPoints(6, 31, START, END), 0.001);
		assertEquals(0.0, performanceDao.getPercentageForEligibility(6, 31, START, END), 0.001);

		// 500 against a target of 1000 for product 6 is 50 %; weighted 0.2, that gives 10 points.
		performanceFacade.insertPerformanceEntry(31, 2, 3, 6, 500, 31, new Date(), 8);
		// The 300 booked under product 7 must not change product 6's figures, and the returned Id
		// is kept for the correction below.
		int other = performanceFacade.insertPerformanceEntry(32, 2, 3, 7, 300, 31, new Date(), 8);
		assertEquals(10.0, performanceDao.getPoints(6, 31, START, END), 0.001);
		// The eligibility percentage is the unweighted share: 500 of 1000 is 50.
		assertEquals(50.0, performanceDao.getPercentageForEligibility(6, 31, START, END), 0.001);

		// the product-7 result is corrected to product 6
		performanceFacade.updatePerformanceEntry(6, 300, 31, other, 8);
		// After the correction, product 6 holds 500 + 300 = 800 of 1000, which is 80, and product
		// 7 is left with nothing.
		assertEquals(80.0, performanceDao.getPercentageForEligibility(6, 31, START, END), 0.001);
		assertEquals(0.0, performanceDao.getPercentageForEligibility(7, 31, START, END), 0.001);
	}

	@Test
	void eligibilityLinesAchievedCountEachProductOnce() {
		JdbcTemplate jdbc = new JdbcTemplate(ubaCore);
		// Two products of affiliate 41 are eligibility-applicable, and max(Id) picks the one
		// inserted second.
		jdbc.update("INSERT INTO tblBusinessProduct (AffiliateId, EligibilityApplicable) VALUES (?,?)", 41, "True");
		jdbc.update("INSERT INTO tblBusinessProduct (AffiliateId, EligibilityApplicable) VALUES (?,?)", 41, "True");
		int product = jdbc.queryForObject("SELECT max(Id) FROM tblBusinessProduct WHERE AffiliateId = 41", Integer.class);
		// Both entries go to the same product for introducer 33.
		performanceFacade.insertPerformanceEntry(41, 2, 3, product, 100, 33, new Date(), 8);
		performanceFacade.insertPerformanceEntry(42, 2, 3, product, 200, 33, new Date(), 8);
		assertEquals(2, performanceDao.getEligibilityLines(41));
		// Two results on one product still count as one achieved line out of the affiliate's two.
		assertEquals(1, performanceDao.getEligibilityLinesAchieved(33, 41, START, END));
	}
}
