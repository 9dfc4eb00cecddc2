/*
 * Checks that getLastDayOftheMonth takes a 1-based month, unlike GregorianCalendar's 0-based one,
 * and returns midnight on that month's last day, including 29 February in the leap year 2024.
 */
package com.rentafen.apps.utility;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class DateFormatImplTest {

	@Test
	void lastDayOfTheMonthTakesTheGivenMonth() {
		DateFormatImpl dates = new DateFormatImpl();
		assertThat(dates.getLastDayOftheMonth(1, 2023)).isEqualTo(new GregorianCalendar(2023, 0, 31).getTime());
		assertThat(dates.getLastDayOftheMonth(4, 2023)).isEqualTo(new GregorianCalendar(2023, 3, 30).getTime());
		assertThat(dates.getLastDayOftheMonth(2, 2024)).isEqualTo(new GregorianCalendar(2024, 1, 29).getTime());
	}
}
