package com.rentafen.apps.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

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

	private static String millis(int day, int hour) {
		return String.valueOf(LocalDateTime.of(2025, 6, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	@Test
	void delayIsCountedInBusinessHoursSkippingTheWeekendAndPublicHolidays() throws Exception {
		jdbc.update("INSERT INTO PublicHoliday (day, month, year) VALUES (?,?,?)", 9, 6, 2025);
		mvc.perform(get("/rest/isPublicHoliday").param("day", "9").param("month", "6").param("year", "2025"))
				.andExpect(content().string("true"));
		mvc.perform(get("/rest/isPublicHoliday").param("day", "10").param("month", "6").param("year", "2025"))
				.andExpect(content().string("false"));
		// Friday 6 June 15:00 to Tuesday 10 June 10:00: 2 h Friday, weekend, Monday 9 June a holiday, 2 h Tuesday
		mvc.perform(get("/rest/getHoursDelayedFromPreviousStatus").param("applicationId", "1")
				.param("slaStartTime", millis(6, 15)).param("slaEndTime", millis(10, 10))).andExpect(content().string("4"));
	}

	@Test
	void disbursedLoanGivesItsStatusAndDisbursementDate() throws Exception {
		jdbc.update("INSERT INTO loanApplication (applicationId, statusId, currentTimeMillis) VALUES (?,?,?)", 9001, 1012, 1700000000000L);
		mvc.perform(get("/rest/getCurrentStatus").param("applicationId", "9001")).andExpect(content().string("1012"));
		mvc.perform(get("/rest/getDisbursementDate").param("applicationId", "9001"))
				.andExpect(content().string("\"2023-11-14T22:13:20.000+00:00\""));
	}
}
