/*
 * Computes week, month and year bounds, current day and time parts, text conversions between date
 * layouts, and installment dates for a repayment schedule, using SimpleDateFormat and Calendar.
 * Most instance methods either shift the current system time by whole days of 86,400,000 ms or
 * build a date string and parse it back into a Date. Every method creates its own formatter and no
 * field is written, so calls share no state. On a parse failure the instance methods print the
 * stack trace and return the current date, while the tranformStringTo helpers wrap the error in
 * RuntimeException.
 */
package com.rentafen.apps.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Classe utilitaire
 */
public class DateFormatImpl implements IDateFormat {

	/**
	 * Pattern used by the one-argument tranformDateToString and by tranformCurrentDateToString.
	 */
	public static final String INTEGRATION_DATE_FORMAT = "yyyyMMddmmss";
	
	/**
	 * Formats as dd-MM-yyyy and then strips the dashes, so the result is eight digits in day,
	 * month, year order.
	 */
	public String getDateFormat (Date datVal){
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		String currentData = sdf.format(datVal);
		String dateValue = currentData.replace("-","");
		return dateValue;
	}

	/**
	 * Steps back one day for each weekday after Sunday, so the result is the latest Sunday at the
	 * current time of day; Monday subtracts 86,400,000 ms and Saturday six times that.
	 */
	public Date getFirstDayOfTheWeek() {
		Date value = new Date();	
		Date now = new Date();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		switch(calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			value = new Date(System.currentTimeMillis() - 0);
			break;
		case Calendar.MONDAY:
			value = new Date(System.currentTimeMillis() - 86400000);
			break;
		case Calendar.TUESDAY:
			value = new Date(System.currentTimeMillis() - (86400000*2));
			break;
		case Calendar.WEDNESDAY:
			value = new Date(System.currentTimeMillis() - (86400000*3));
			break;
		case Calendar.THURSDAY:
			value = new Date(System.currentTimeMillis() - (86400000*4));
			break;
		case Calendar.FRIDAY:
			value = new Date(System.currentTimeMillis() - (86400000*5));
			break;
		case Calendar.SATURDAY:
			value = new Date(System.currentTimeMillis() - (86400000*6));
			break;
		}
		return value;
	}
	
	/**
	 * Adds days up to the coming Saturday, five on Monday and none on Saturday, keeping the
	 * current time of day.
	 */
	public Date getLastDayOftheWeek() {
		Date value = new Date();	
		Date now = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		switch(calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			value = new Date(System.currentTimeMillis() + (86400000*6));
			break;
		case Calendar.MONDAY:
			value = new Date(System.currentTimeMillis() + (86400000*5));
			break;
		case Calendar.TUESDAY:
			value = new Date(System.currentTimeMillis() + (86400000*4));
			break;
		case Calendar.WEDNESDAY:
			value = new Date(System.currentTimeMillis() + (86400000*3));
			break;
		case Calendar.THURSDAY:
			value = new Date(System.currentTimeMillis() + (86400000*2));
			break;
		case Calendar.FRIDAY:
			value = new Date(System.currentTimeMillis() + (86400000));
			break;
		case Calendar.SATURDAY:
			value = new Date(System.currentTimeMillis() );
			break;
		}
		return value;
	}

	/**
	 * Takes the current year and month (Calendar.MONTH plus one), builds an MM/dd/yyyy string with
	 * day 01 and parses it.
	 */
	public Date getFirstDayOfTheMonth() {		
		Date value = new Date();
		int month_ = 0;
		int year = 0;
		String month = "";

		Calendar myCal= Calendar.getInstance();
		myCal.setTime(new Date());

		month_= myCal.get(Calendar.MONTH) + 1;
		myCal.get (Calendar.DAY_OF_MONTH);	
		year = myCal.get(Calendar.YEAR);

		DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");               
		try {          
			// Pads a single-digit value with a zero to fill the two-digit MM field, so 3 becomes
			// 03.
			if (month_<10){
				month= "0"+month_;
			}
			else month = ""+month_;

			value = formatter.parse(""+month+"/01/"+year+"");			 
		} catch (ParseException e) {	
			// After a parse error the stack trace is printed and the current date set at the start
			// is returned.
			e.printStackTrace ();
		}
		return value;	
	}
	
	public Date getLastDayOftheMonth () {
		Date now = new Date(System.currentTimeMillis() + (86400000L*30));
		Date value = new Date();
		int month_ = 0;
		int year = 0;
		String month = "";
		Calendar myCal= Calendar.getInstance();
		myCal.setTime(new Date());

		month_= myCal.get(Calendar.MONTH) + 1;
		myCal.get (Calendar.DATE);	
		year = myCal.get(Calendar.YEAR);

		int maxDays = 31;	

		DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");                
		try {           
			
			if (month_<10) {
				month= "0"+month_;
			}	 else {
				
			month= ""+month_;
		}			
			
			System.out.println ("Current month:"+month);
			
			// Chooses the day count: 30 when month_ is 4, 6, 9 or 11, 28 or 29 by isLeapYear when
			// it is 2, and 31 otherwise.
			if (month_!=9 && month_!= 4 && month_!= 6 && month_!= 11) {
				if (month_==2) {
					maxDays = 28;

					if (this.isLeapYear(year)) maxDays=29;
				}
			}
			else maxDays = 30;

			myCal.set(now.getYear(), now.getMonth(), maxDays);

			// Parses month, maxDays and year as MM/dd/yyyy; for month_ 2 in a leap year the text
			// begins 02/29/.
			value = formatter.parse (""+month+"/"+maxDays+"/"+year);
		} catch (ParseException e) {	
			e.printStackTrace();			
		}
		return value;
	}
	
	/**
	 * Builds 01/MM/yyyy and parses it with dd/MM/yyyy, so month_ 7 gives midnight on the first of
	 * July of the given year.
	 */
	public Date getFirstDayOfTheMonth (int month_,int year) {
		Date value = new Date ();
		
		String month = "";
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		             
		try {    
			if (month_<10){
				month= "0"+month_;
			}	
			else month = ""+month_;
			
			value = formatter.parse("01/"+month+"/"+year+"");
		} catch (ParseException e) {	
			e.printStackTrace ();
		}
		return value;
	}
	
/**
 * Takes the day count from getActualMaximum(Calendar.DATE) on a calendar set to year and month_,
 * then builds dd/MM/yyyy text and parses it.
 */
public Date getLastDayOftheMonth (int month_,int year) {
		
		Date value = new Date ();
		
		String month = "";
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	          
		try {           
			if (month_<10) month= "0"+month_;
			else month= ""+month_;
			
			Calendar cal = Calendar.getInstance();
			cal.set(year, month_ - 1, 1);

			value = formatter.parse (""+(cal.getActualMaximum(Calendar.DATE))+"/"+month+"/"+year+"");
		} catch (ParseException e) {	
			e.printStackTrace();			
		}
		return value;
	}

	/**
	 * Parses 01/01 of the given year, giving midnight at the start of that day in the default time
	 * zone.
	 */
	public Date getFirstDayOfTheYear(int year) {
		Date value = new Date();		
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		try {
			value = formatter.parse("01/01/"+year+"");			 
		} catch (ParseException e) {
			e.printStackTrace ();
		}
		return value;		
	}
	
	/**
	 * Parses 31/12 of the given year, giving midnight at the start of that day, not its end.
	 */
	public Date getLastDayOftheYear(int year){
		Date value = new Date();		
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

		try {           
			value = formatter.parse("31/12/"+year+"");  
		} catch (ParseException e) {

			e.printStackTrace();			
		}
		return value;
	}

	public int getCurrentDay() {

		Date today = new Date (System.currentTimeMillis ());

		DateFormat formatY = new SimpleDateFormat("yyyy");		
		DateFormat formatMonth = new SimpleDateFormat("MM");
		DateFormat formatD = new SimpleDateFormat("dd/MM/yyyy");                


		String yrStr = formatY.format (today);
		String mnthStr = formatMonth.format (today);
		// The first two characters of dd/MM/yyyy are the day of month, so the returned value lies
		// between 1 and 31.
		String dyStr = formatD.format (today);dyStr=dyStr.substring(0,2);

		int day = Integer.parseInt (dyStr);
		int month = Integer.parseInt (mnthStr);
		int year = Integer.parseInt (yrStr);

		int hour = today.getHours ();
		int mn = today.getMinutes ();

		return day;
	}	

	/**
	 * Today as dd/MM/yyyy text in the default time zone.
	 */
	public String getCurrentDate() {

		Date today = new Date (System.currentTimeMillis ());

		DateFormat formatD = new SimpleDateFormat("dd/MM/yyyy");    
		String value = formatD.format (today);

		return value;
	}


	/**
	 * Hour of the current moment, 0 to 23, in the default time zone.
	 */
	public int getCurrentHour() {

		Date today = new Date (System.currentTimeMillis ());

		int hour = today.getHours ();

		return hour;
	}

	/**
	 * Minute of the current moment, 0 to 59.
	 */
	public int getCurrentMinute() {

		Date today = new Date (System.currentTimeMillis ());

		int minute = today.getMinutes ();

		return minute;
	}


	/**
	 * Current date as eight digits with the year first, pattern yyyyMMdd.
	 */
	public static String getCurrentDateAAAAMMJJ() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(new Date());
	}

	public static String getCurrentDateYYYYMMDD(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(date);
	}

	/**
	 * Same pattern as INTEGRATION_DATE_FORMAT, so its output matches tranformCurrentDateToString.
	 */
	public static String getCurrentDateAAAAMMJJmmss() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddmmss");
		return dateFormat.format(new Date());
	}
	
	public static String getCurrentDateMMddyyyy(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        return dateFormat.format(new Date());
    }

	public static String getCurrentDateJJMMAAAA() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		return dateFormat.format(new Date());
	}

	/**
	 * HH is the 24-hour clock, so 2:05:09 pm gives 140509.
	 */
	public static String getCurrentHourHHMMSS() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
		return dateFormat.format(new Date());
	}
	/**
	 * Formatter date systeme.
	 *
	 * @param format
	 *            le format voulu.
	 * @return une chaine formatee de la date systemme
	 */
	public static String getCurrentDateInFormat(String format) {
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date());
	}

	// ///////////////////////////////////////////////////////////////
	// /
	// / PARSE DATE
	// //////////////////////////////////////////////////////////////

	public static String transformDateFromAAAAMMJJToJJMMAAAA(String dateAAAAMMJJ) throws Throwable {
		// Null, empty or blank input is returned unchanged; otherwise the trimmed text is parsed
		// as yyyyMMdd and rewritten as ddMMyyyy, and a ParseException reaches the caller.
		String date = dateAAAAMMJJ;

		if (dateAAAAMMJJ != null && dateAAAAMMJJ.trim().length() != 0) {
			SimpleDateFormat entryFormat = new SimpleDateFormat("yyyyMMdd");
			Date date1 = entryFormat.parse(dateAAAAMMJJ.trim());

			SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
			date = dateFormat.format(date1);
		}
		return date;
	}

	public static String transformDateFromJJMMAAAAToAAAAMMJJ(String dateJJMMAAAA) throws Throwable {
		// Reverse of the method above: trimmed ddMMyyyy text becomes yyyyMMdd, and null or blank
		// input is returned as given.
		String date = dateJJMMAAAA;
		if (dateJJMMAAAA != null && dateJJMMAAAA.trim().length() != 0) {
			SimpleDateFormat entryFormat = new SimpleDateFormat("ddMMyyyy");
			Date date1 = entryFormat.parse(dateJJMMAAAA.trim());

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			date = dateFormat.format(date1);
		}
		return date;
	}

	/**
	 * transforme une date au format String.
	 *
	 * @param date
	 *            date a convertir.
	 * @param format
	 *            format souhaite.
	 * @return une chaine construite a partir de la date.
	 */
	public static String tranformDateToString(Date date, String format) {
		// A null date gives an empty string instead of an exception.
		if (null == date) {
			return "";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(date);
	}

	public static Date tranformStringToDate(String strDate, String format) {
		// Null or blank text gives null; a ParseException is wrapped in RuntimeException whose
		// message quotes the input.
		if (null != strDate && strDate.trim().length() != 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);
			try {
				return dateFormat.parse(strDate.toString());
			} catch (ParseException e) {
				throw new RuntimeException("Erreur lors de la conversion de la Chaine [" + strDate + "] en Date.", e);
			}
		}
		return null;
	}

	public static java.sql.Date tranformStringToSQLDate(String strDate, String format) {
		if (null != strDate && strDate.trim().length() != 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(format);
			try {
				// Parses to a java.util.Date and wraps its milliseconds, so any time of day the
				// pattern parsed is kept in the SQL date.
				return new java.sql.Date(dateFormat.parse(strDate.toString()).getTime());
			} catch (ParseException e) {
				throw new RuntimeException("Erreur lors de la conversion de la Chaine [" + strDate + "] en Date.", e);
			}
		}
		return null;
	}

	/**
	 * Prints the first and last installment dates for installment day 23 and a tenor of 36.
	 */
	public static void main (String [] args) {
		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		Date d = new Date (cal.getTimeInMillis ());
		
		GregorianCalendar calLastInst = new GregorianCalendar();
		calLastInst.setTimeInMillis(cal.getTimeInMillis() +(86400000L) * 180);
		 d = new Date (calLastInst.getTimeInMillis ());
		
		System.out.println ("First installment:ddddddddddd " + new DateFormatImpl().getFirstInstallment(23));
		System.out.println ("Last installment: " + new DateFormatImpl().getLastInstallment(23, 36));

	}

	/**
	 * Null gives an empty string; other dates are formatted with INTEGRATION_DATE_FORMAT.
	 */
	public static String tranformDateToString(Date date) {
		if (null == date) {
			return "";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(INTEGRATION_DATE_FORMAT);
		return dateFormat.format(date);
	}

	public static Date tranformStringToDate(String strDate) {
		if (null != strDate && strDate.trim().length() != 0) {
			// Fixed MM/dd/yyyy pattern, the layout getCurrentDateMMddyyyy produces, so that text
			// parses back here.
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			try {
				return dateFormat.parse(strDate.toString());
			} catch (ParseException e) {
				throw new RuntimeException("Erreur lors de la conversion de la Chaine [" + strDate + "] en Date.", e);
			}
		}
		return null;
	}

	public static String tranformCurrentDateToString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(INTEGRATION_DATE_FORMAT);
		return dateFormat.format(new Date());
	}
	
	/**
	 * Gregorian rule: divisible by 400, or by 4 but not by 100; 2000 and 2024 are leap years, 1900
	 * is not.
	 */
	public boolean isLeapYear (int year) {
		boolean leapYearValue = false;
		if (year%400 ==0 ) leapYearValue = true;
		else if (year%4 ==0 && year%100!= 0) leapYearValue= true;
		else leapYearValue = false;
		
		return leapYearValue;
	}

	/**
	 * Up to the 10th of the current month the installment falls on the given day of this month;
	 * after that it moves 27 days ahead, which always lands in the next month, so on the 15th with
	 * day 23 the result is the 23rd of next month.
	 */
	public Date getFirstInstallment(int day) {
		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		Date firstInstallmentDate = new Date (cal.getTimeInMillis ());
		GregorianCalendar calNextMonth;
		
		int firstInstallmentDay = cal.get(Calendar.DAY_OF_MONTH);
		// Only DAY_OF_MONTH changes, so the current time of day is kept.
		if (firstInstallmentDay<=10) { cal.set(Calendar.DAY_OF_MONTH, day);
		firstInstallmentDate = new Date (cal.getTimeInMillis ()); }
		else {
			calNextMonth = new GregorianCalendar();
			calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (86400000L) * 27); 
			calNextMonth.set(Calendar.DAY_OF_MONTH, day);
			firstInstallmentDate= new Date (calNextMonth.getTimeInMillis ());			
		}
		return firstInstallmentDate;
	}
	
	/**
	 * Finds the first installment the same way as getFirstInstallment, then moves forward one
	 * 30-day block per remaining installment.
	 */
	public Date getLastInstallment(int day, int tenor) {
		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		Date firstInstallmentDate = new Date (cal.getTimeInMillis ());
		GregorianCalendar calNextMonth;
		GregorianCalendar calLastInst ;
		
		int firstInstallmentDay = cal.get(Calendar.DAY_OF_MONTH);
		if (firstInstallmentDay<=10) { cal.set(Calendar.DAY_OF_MONTH, day);
		firstInstallmentDate = new Date (cal.getTimeInMillis ()); }
		
		else {
			cal = new GregorianCalendar();
			cal.setTimeInMillis(cal.getTimeInMillis() + (86400000L) * 27); 
			cal.set(Calendar.DAY_OF_MONTH, day);
			calNextMonth= cal;
			firstInstallmentDate= new Date (calNextMonth.getTimeInMillis ());			
		}
		
		
		
		calLastInst = new GregorianCalendar();
		// Adds tenor minus one blocks of 30 days to the first installment and then sets the day;
		// tenor 36 adds 35×30 = 1,050 days, in long arithmetic.
		calLastInst.setTimeInMillis(cal.getTimeInMillis() +(86400000L * 30) * (tenor-1)); 
		calLastInst.set(Calendar.DAY_OF_MONTH, day);
		firstInstallmentDate= new Date (calLastInst.getTimeInMillis ());
		
		return firstInstallmentDate;
	}

	
	/**
	 * Returns the current moment with no day adjustment.
	 */
	public Date getFirstInstallmentForTOD() {
		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		Date firstInstallment = new Date (cal.getTimeInMillis ());		
		return firstInstallment;
	}
	
	/**
	 * Adds tenor whole days, not months, to now, so tenor 90 gives the moment 90 days ahead.
	 */
	public Date getLastInstallmentForTOD(int tenor) {
		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		Date firstInstallmentDate = new Date ();
		GregorianCalendar calLastInst ;
		
		calLastInst = new GregorianCalendar();		
		calLastInst.setTimeInMillis(cal.getTimeInMillis() +(86400000L) * (tenor)); 
		
		firstInstallmentDate= new Date (calLastInst.getTimeInMillis ());
		
		return firstInstallmentDate;
	}
	/**
	 * Turns each date into year*12+month and takes the absolute difference, so order does not
	 * matter and days are ignored; the 31st of one month and the 1st of the next count as 1.
	 * Returns -1 when either date is null.
	 */
	public static int monthsBetween(Date d1, Date d2) 
    { 
        Calendar m_calendar = null; 
        int diffMonth = -1; 
        int month1 = -1; 
        int month2 = -1; 

        if (d2 != null && d1 != null) 
        { 
            m_calendar = Calendar.getInstance(); 
            m_calendar.setTime(d1); 
            month1 = m_calendar.get(Calendar.YEAR) * 12 + m_calendar.get(Calendar.MONTH); 
            m_calendar.setTime(d2); 
            month2 = m_calendar.get(Calendar.YEAR) * 12 + m_calendar.get(Calendar.MONTH); 
            diffMonth = Math.abs(month2 - month1); 
        } 
        return diffMonth; 
    } 
}
