/*
 * Counts the business hours between a start and an end time. Only Monday to Friday between 08:00
 * and 17:00 (local time zone) count, so nights, weekends and the public holidays that the SLA DAO
 * knows are skipped. The total is cut down to whole hours, and an end at or before the start gives 0.
 */
package com.rentafen.apps.service;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import com.rentafen.apps.dao.IServiceLevelAgreementDAO;

public class BusinessHourCalculator {

	private static final int DAY_START_HOUR = 8;
	private static final int DAY_END_HOUR = 17;

	private Date startTime;
	private Date endTime;
	private IServiceLevelAgreementDAO holidays;

	public BusinessHourCalculator(Date startTime, Date endTime, IServiceLevelAgreementDAO holidays) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.holidays = holidays;
	}

	public int getHours() {
		LocalDateTime start = LocalDateTime.ofInstant(startTime.toInstant(), ZoneId.systemDefault());
		LocalDateTime end = LocalDateTime.ofInstant(endTime.toInstant(), ZoneId.systemDefault());
		long minutes = 0;
		for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
			if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY
					|| holidays.isPublicHoliday(day.getDayOfMonth(), day.getMonthValue(), day.getYear())) {
				continue;
			}
			LocalDateTime open = day.atTime(DAY_START_HOUR, 0);
			LocalDateTime close = day.atTime(DAY_END_HOUR, 0);
			LocalDateTime from = start.isAfter(open) ? start : open;
			LocalDateTime to = end.isBefore(close) ? end : close;
			if (to.isAfter(from)) {
				minutes += Duration.between(from, to).toMinutes();
			}
		}
		return (int) (minutes / 60);
	}
}
