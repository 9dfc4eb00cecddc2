package com.rentafen.apps.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.rentafen.apps.dao.IServiceLevelAgreementDAO;

class BusinessHourCalculatorTest {

	private static Date at(int year, int month, int day, int hour, int minute) {
		return Date.from(LocalDateTime.of(year, month, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant());
	}

	private static int hours(Date start, Date end) {
		// no public holidays here: the SLA job test reads them from their table
		return new BusinessHourCalculator(start, end, mock(IServiceLevelAgreementDAO.class)).getHours();
	}

	@Test
	void countsWholeHoursInsideOneWorkingDay() {
		// Wednesday 09:30 to 15:45 is 6 h 15 min, cut down to 6.
		assertEquals(6, hours(at(2024, 5, 15, 9, 30), at(2024, 5, 15, 15, 45)));
		// Before 08:00 and after 17:00 do not count: 07:00 to 19:00 is the full 9-hour day.
		assertEquals(9, hours(at(2024, 5, 15, 7, 0), at(2024, 5, 15, 19, 0)));
	}

	@Test
	void skipsNightsAndWeekends() {
		// Tuesday 16:00 to Wednesday 09:00: 1 h on Tuesday + 1 h on Wednesday.
		assertEquals(2, hours(at(2024, 5, 14, 16, 0), at(2024, 5, 15, 9, 0)));
		// Friday 15:00 to Monday 10:00: 2 h Friday, nothing Saturday/Sunday, 2 h Monday.
		assertEquals(4, hours(at(2024, 5, 17, 15, 0), at(2024, 5, 20, 10, 0)));
		// A span lying wholly in a weekend, or ending before it starts, gives 0.
		assertEquals(0, hours(at(2024, 5, 18, 9, 0), at(2024, 5, 19, 16, 0)));
		assertEquals(0, hours(at(2024, 5, 15, 12, 0), at(2024, 5, 15, 10, 0)));
	}
}
