/*
 * Carries a loan search's filters and its result list as plain mutable properties with matching
 * accessors. Dates appear both as separate string parts and as Date values, and nothing here
 * converts or cross-checks them, so a reader must use whichever form the caller set.
 */
package com.rentafen.apps.utility;

import com.rentafen.apps.domain.LoanApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoanSearchCriteria {
	
	
	/**
	 * Package-private; ref has accessors, but ref_ has none and is reachable only from code in
	 * this package.
	 */
	String ref;
	
	String ref_;
	
	private String day;
	private String month;
	private String dateFrom;
	private String dateTo;

	private String year;
	
	/**
	 * Starts as an empty list, so the getter returns a list even before any search. The getter
	 * returns this list itself and the setter keeps the given reference, so changes through either
	 * are shared.
	 */
	private List<LoanApplication> searchResulsts = new ArrayList<LoanApplication>();
	
	private String day_t;
	private String month_t;
	private String year_t;
	
	/**
	 * A string kept apart from the boolean staffLoan; setting one leaves the other unchanged.
	 */
	private String staffLoan_;
	
	private String loanCategory;
	private String firstName;
	private String lastName;
	
	private boolean staffLoan;

 
	private String sortBy;
	
	/**
	 * Both are zero when never set, which reads the same as an id explicitly set to zero.
	 */
	private int businessOfficeId;
	private int statusId;

	/**
	 * The Date objects are stored and returned as given, so a caller that changes one later
	 * changes the criteria too.
	 */
	private Date dateOfApplication;
	private Date dateOfApplicationTo;
	
	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getDay_t() {
		return day_t;
	}

	public void setDay_t(String day_t) {
		this.day_t = day_t;
	}

	public String getMonth_t() {
		return month_t;
	}

	public void setMonth_t(String month_t) {
		this.month_t = month_t;
	}

	public String getYear_t() {
		return year_t;
	}

	public void setYear_t(String year_t) {
		this.year_t = year_t;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	public List<LoanApplication> getSearchResulsts() {
		return searchResulsts;
	}

	public void setSearchResulsts(List<LoanApplication> searchResulsts) {
		this.searchResulsts = searchResulsts;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLoanCategory() {
		return loanCategory;
	}

	public void setLoanCategory(String loanCategory) {
		this.loanCategory = loanCategory;
	}
 

	public String getStaffLoan_() {
		return staffLoan_;
	}

	public void setStaffLoan_(String staffLoan_) {
		this.staffLoan_ = staffLoan_;
	}

	
	
	public boolean isStaffLoan() {
		return staffLoan;
	}

	public void setStaffLoan(boolean staffLoan) {
		this.staffLoan = staffLoan;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public int getBusinessOfficeId() {
		return businessOfficeId;
	}

	public void setBusinessOfficeId(int businessOfficeId) {
		this.businessOfficeId = businessOfficeId;
	}

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public Date getDateOfApplication() {
		return dateOfApplication;
	}

	public void setDateOfApplication(Date dateOfApplication) {
		this.dateOfApplication = dateOfApplication;
	}

	public Date getDateOfApplicationTo() {
		return dateOfApplicationTo;
	}

	public void setDateOfApplicationTo(Date dateOfApplicationTo) {
		this.dateOfApplicationTo = dateOfApplicationTo;
	}

	

}
