/*
 * Gives JDBC-backed DAOs stateless string helpers that build fixed-width digit strings: ddMMyyyy
 * dates, expiry years pushed forward, five-digit zero-padded counts and hhmmss000 times of day.
 */
package com.rentafen.apps.dao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public  class AbstractDao extends JdbcDaoSupport{


	protected String getDateFormat(java.util.Date datVal){


		SimpleDateFormat sdf= new SimpleDateFormat("dd-MM-yyyy");

		String currentData =  sdf.format(datVal);

		// Removing the dashes from dd-MM-yyyy leaves eight digits in ddMMyyyy order.
		String dateValue=currentData.replace("-", "");

		return dateValue;
	}

	// Expects ddMMyyyy; pushes the year forward by 10 years (15 for passport photographs)
	protected String getExpDateFormat(String dateValue, String type){

		// substring(4) takes the year after ddMM, so a year of 2020 becomes 2030, or 2035 for
		// passport photographs. A missing or non-numeric year throws.
		int year = Integer.parseInt(dateValue.trim().substring(4));
		year= 10 + year;
		if("PASSPORT PHOTOGRAPH".equals(type)){
			year= 5 + year;
		}
		
		// replace swaps each occurrence of the old year text in the string for the new year.
		dateValue=dateValue.replace(""+dateValue.trim().substring(4), ""+year);
		return ""+ dateValue;
	}

	/**
	 * Pads to five digits, so 7 gives "00007" and 345 gives "00345". Values of 100000 or more
	 * match no branch and return "".
	 */
	protected String getNumberOfRecords(int numberORecords){
		String value="";
		if(numberORecords < 10){
			value="0000"+numberORecords;
		}
		if(numberORecords >=10 && numberORecords < 100){
			value="000"+numberORecords;
		}
		if(numberORecords >=100 && numberORecords < 1000){
			value="00"+numberORecords;
		}
		if(numberORecords >=1000 && numberORecords < 10000){
			value="0"+numberORecords;
		}
		if(numberORecords >=10000 && numberORecords < 100000){
			value=""+numberORecords;
		}

		return value;
	}

	protected String GetTime(java.util.Date today) {
		
		// Calendar.getInstance uses the JVM default time zone, and HOUR_OF_DAY gives 24-hour
		// values.
		Calendar calendar = Calendar.getInstance();
		
		calendar.setTime(today);
		
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		
		int minute = calendar.get(Calendar.MINUTE);
		
		int second = calendar.get(Calendar.SECOND);
		
		String hr = ""+hour;
		
		String min = ""+minute;
		
		String sec = ""+second;
		
		if(hour<10)
			
		{
			hr = "0" + hour;
		}
		
		if(minute<10) 
		
		{
			min = "0"+ minute;
		}
		
		if(second<10)
			
		{
			sec = "0"+ second;
		}


		// The millisecond part is always written as 000, so 9:05:07.450 gives "090507000".
		String time = hr+min+sec+"000"; // hhmmssmmm

		return time;

	}

	}
