/*
 * Static helpers that render the current moment or a given Date as text through SimpleDateFormat
 * patterns, either fixed ones or one supplied by the caller, and parse such text back into a Date.
 * No state is shared between calls: each method builds its own formatter, which uses the JVM's
 * default time zone and locale. Blank or null input short-circuits before any parsing, returning
 * the input itself, an empty string or null depending on the method. The two AAAAMMJJ/JJMMAAAA
 * transforms parse with one pattern and reformat with the other, letting a ParseException escape,
 * while tranformStringToDate wraps it in a RuntimeException.
 */
package com.rentafen.apps.domain.customs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe offrant des méthodes statique de conversion de Date.
 * 
 */
public class DateFormatConverter {

	/**
	 * Format de date par défaut.
	 */
	public static final String DEFAULT_DATE_FORMAT = "ddMMyyy";

	/**
	 * @return la date courante au format AAAAMMJJ
	 */
	public static String getCurrentDateAAAAMMJJ() {
		// A new formatter is built on each call because SimpleDateFormat keeps mutable state and
		// is not thread-safe, so sharing one static instance across threads could garble results.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(new Date());
	}
	 
	/**
	 * @return la date courante au format MM/dd/yyyy
	 */
	public static String getCurrentDateMMddyyyy() {
		// Month comes first here, so 15 March 2024 gives "03/15/2024".
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		return dateFormat.format(new Date());
	}
	
	/**
	 * @return la date courante au format JJMMAAAA
	 */
	public static String getCurrentDateJJMMAAAA() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		return dateFormat.format(new Date());
	}

	/**
	 * @return l'heure courante au format HHMMSS
	 */
	public static String getCurrentHourHHMMSS() {
		// HH is the 0–23 hour, so 2:05:09 pm gives "140509".
		SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
		return dateFormat.format(new Date());
	}
	
	/**
	 * Formatage de la date courante selon le format.
	 * @param format le format de la date à renvoyer
	 * @return la date courante au format passé en paramètre
	 */
	public static String getCurrentDateInFormat(String format) {
		// The SimpleDateFormat constructor throws NullPointerException for a null pattern and
		// IllegalArgumentException for an invalid one.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date());
	}
	
	/**
	 * Transformation d'une date de strocture AAAAMMJJ en son equivalence dans la structure JJMMAAAA.
	 * @param dateAAAAMMJJ la date à transformer
	 * @return la date au format JJMMAAAA
	 * @throws Throwable
	 */
	public static String transformDateFromAAAAMMJJToJJMMAAAA(String dateAAAAMMJJ) throws Throwable {
		// A null or whitespace-only value is handed back unchanged, so null stays null and "  "
		// stays "  ".
		if (dateAAAAMMJJ == null || dateAAAAMMJJ.trim().length() == 0)
			return dateAAAAMMJJ;
		SimpleDateFormat entryFormat = new SimpleDateFormat("yyyyMMdd");
		// The input is trimmed before parsing, so " 20240315 " is read as 15 March 2024 and then
		// written back as "15032024".
		Date date  = entryFormat.parse(dateAAAAMMJJ.trim());
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		return dateFormat.format(date);
	}

	/**
	 * Transformation d'une date de strocture JJMMAAAA en son equivalence dans la structure AAAAMMJJ.
	 * @param dateJJMMAAAA la date à transformer
	 * @return la date au format AAAAMMJJ
	 * @throws Throwable
	 */
	public static String transformDateFromJJMMAAAAToAAAAMMJJ(String dateJJMMAAAA) throws Throwable {
		if (dateJJMMAAAA == null || dateJJMMAAAA.trim().length() == 0)
			return dateJJMMAAAA;
		SimpleDateFormat entryFormat = new SimpleDateFormat("ddMMyyyy");
		// This mirrors the previous transform: "15032024" is parsed as 15 March 2024 and written
		// back as "20240315".
		Date date  = entryFormat.parse(dateJJMMAAAA.trim());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}
	
	/**
	 * Transformation d'une date en la chaine representative au format pass en 2eme parametre
	 * @param date
	 * @param format
	 * @return
	 */
	public static String tranformDateToString(Date date, String format) {
		// A null date yields "" rather than an exception.
		if (date == null)
			return "";
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(date);
	}	
	/**
	 * Transformation d'une Chaine en date representative au format pass en 2eme parametre
	 * @param strDate
	 * @param format
	 * @return
	 */
	public static Date tranformStringToDate(String strDate, String format) {
		// Null or blank text maps to null instead of a parse attempt.
		if (strDate == null || strDate.trim().length() == 0)
			return null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		try{
			return dateFormat.parse(strDate);
		}catch (ParseException pe){
			// The checked ParseException becomes unchecked; it is kept as the cause, and the
			// message quotes the rejected text.
			throw new RuntimeException(
					"Erreur lors de la conversion de la Chaine ["+strDate+"] en Date.", pe);
		}
	}
	
	/**
	 * Transformation d'une date en sa chaine nominative au format par dfaut (ddMMyyyy)
	 * @param date
	 * @return
	 */
	public static String tranformDateToString(Date date) {
		if (date == null)
			return "";
		// This behaves like the two-argument overload with the pattern fixed to
		// DEFAULT_DATE_FORMAT.
		SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		return dateFormat.format(date);
	}	
	
	/**
	 * Transformation d'une chaine en date au format par dfaut (ddMMyyyy)
	 * @param strDate
	 * @return
	 */
	public static Date tranformStringToDate(String strDate) {
		if (strDate == null || strDate.trim().length() == 0)
			return null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		try{
			return dateFormat.parse(strDate);
		}catch (ParseException pe){
			throw new RuntimeException(
					"Erreur lors de la conversion de la Chaine ["+strDate+"] en Date.", pe);
		}
	}
	
	public static String tranformCurrentDateToString() {
		// Formats the current moment with DEFAULT_DATE_FORMAT.
		SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		return dateFormat.format(new Date());
	}	
}
