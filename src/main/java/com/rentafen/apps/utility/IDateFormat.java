/*
 * Declares date helpers: formatting a Date, the first and last days of the current week or month,
 * of a given month and year, or of a year, the current date, hour and minute, and installment
 * dates from a day and duration.
 */
package com.rentafen.apps.utility;

import java.util.Date;

public interface IDateFormat {

	 String getDateFormat(Date date);
	 
	 public Date getFirstDayOfTheWeek();
     public Date getLastDayOftheWeek();
     public Date getFirstDayOfTheMonth() ;
     public Date getLastDayOftheMonth() ;
     public Date getFirstDayOfTheMonth(int month, int year) ;
     public Date getLastDayOftheMonth(int month, int year) ;
     public Date getFirstDayOfTheYear(int year);
     public Date getLastDayOftheYear(int year) ; 
     public String getCurrentDate();
	 public int getCurrentHour();
	 public int getCurrentMinute();
	 public Date getFirstInstallment(int day);
	 public Date getLastInstallment(int day, int duration);
	 Date getFirstInstallmentForTOD();
	 Date getLastInstallmentForTOD(int duration);
	 
}
