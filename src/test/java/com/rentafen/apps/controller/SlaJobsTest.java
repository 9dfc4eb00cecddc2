/*
 * Drives the SLA endpoints through MockMvc inside the full Spring Boot context, seeding the rows
 * each call reads with JdbcTemplate and then checking the plain response body or the JSON fields.
 * Each test inserts its data before the first request that depends on it, so the order of steps
 * inside a test matters. The tests share one database, and the application ids they insert run
 * from 9001 upward. Holidays, current status, disbursement date, pending-request filters, delay
 * from initiation and the overdue colour are each checked with small worked cases.
 */
package com.rentafen.apps.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.sql.Timestamp;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class SlaJobsTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Returns the epoch-millisecond string the delay endpoint takes, for June 2025 at the given
	 * day and whole hour in the JVM's default zone, so the wall-clock hours named in the test stay
	 * the local hours; for example millis(6, 15) is Friday 6 June 2025 at 15:00 local time.
	 */
	private static String millis(int day, int hour) {
		return String.valueOf(LocalDateTime.of(2025, 6, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	@Test
	void delayIsCountedInBusinessHoursSkippingTheWeekendAndPublicHolidays() throws Exception {
		// The holiday row must exist before the delay request, because the expected 4 hours only
		// holds if Monday 9 June counts as a non-working day.
		jdbc.update("INSERT INTO PublicHoliday (day, month, year) VALUES (?,?,?)", 9, 6, 2025);
		mvc.perform(get("/rest/isPublicHoliday").param("day", "9").param("month", "6").param("year", "2025"))
				.andExpect(content().string("true"));
		// The day after the inserted holiday answers false, so the lookup matches the exact day,
		// month and year rather than any nearby date.
		mvc.perform(get("/rest/isPublicHoliday").param("day", "10").param("month", "6").param("year", "2025"))
				.andExpect(content().string("false"));
		// Friday 6 June 15:00 to Tuesday 10 June 10:00: 2 h Friday, weekend, Monday 9 June a holiday, 2 h Tuesday
		mvc.perform(get("/rest/getHoursDelayedFromPreviousStatus").param("applicationId", "1")
				.param("slaStartTime", millis(6, 15)).param("slaEndTime", millis(10, 10))).andExpect(content().string("4"));
	}

	@Test
	void disbursedLoanGivesItsStatusAndDisbursementDate() throws Exception {
		// The stored millisecond value 1700000000000 is the instant later reported as the
		// disbursement date.
		jdbc.update("INSERT INTO loanApplication (applicationId, statusId, currentTimeMillis) VALUES (?,?,?)", 9001, 1012, 1700000000000L);
		mvc.perform(get("/rest/getCurrentStatus").param("applicationId", "9001")).andExpect(content().string("1012"));
		// The date comes back as a JSON string in UTC with milliseconds: 1700000000 seconds after
		// the epoch is 2023-11-14 22:13:20.
		mvc.perform(get("/rest/getDisbursementDate").param("applicationId", "9001"))
				.andExpect(content().string("\"2023-11-14T22:13:20.000+00:00\""));
	}

	@Test
	void pendingRequestsKeepTheirFiltersAndDelaysAreShown() throws Exception {
		// The three applications share status 1019 and reminder number 0 and differ only in
		// affiliate or age, so each filter can be seen acting alone.
		String insert = "INSERT INTO loanApplication (applicationId, statusId, affiliateId, reminderNumber, dateOfApplication) VALUES (?,?,?,?,?)";
		Timestamp recent = new Timestamp(System.currentTimeMillis() - 86400000L);
		jdbc.update(insert, 9101, 1019, 77, 0, recent);
		jdbc.update(insert, 9102, 1019, 77, 0, new Timestamp(System.currentTimeMillis() - 60 * 86400000L));
		jdbc.update(insert, 9103, 1019, 78, 0, recent);
		// Only 9101 is returned: 9102 has the same affiliate but is 60 days old, and 9103 is
		// recent but belongs to affiliate 78 rather than the requested 77.
		mvc.perform(get("/rest/getUserPendingRequests").param("userId", "1").param("processStatusId", "1005").param("affil", "77"))
				.andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].applicationId").value(9101));

		// an online application's only tracking row has status 1030
		jdbc.update("INSERT INTO loanApplicationStatusTracking (applicationId, statusId, currentTimeMillis) VALUES (?,?,?)",
				9104, 1030, System.currentTimeMillis());
		// With a single tracking row stamped at the current time, the delay from initiation comes
		// back as 0 hours.
		mvc.perform(get("/rest/getHoursDelayedFromInitiation").param("applicationId", "9104")).andExpect(content().string("0"));

		// 10 h against 4 h allowed lies between twice and three times: overdue, orange
		mvc.perform(get("/rest/getPendingStatus").param("applicationId", "1").param("currentStatus", "5").param("previousStatus", "4")
				.param("currentDelay", "10").param("timeToProcess", "4")).andExpect(jsonPath("$.fontColor").value("#FFA500"));
	}
}
