/*
 * Carries the inputs and outcome of one loan pre-evaluation: requested amount, tenor, account,
 * salary, currentDSR, evaluation date, a score message, a set of int-coded applicant attributes,
 * and a maximum and actual score. Every field has a plain getter and setter and nothing is
 * computed inside the class, so actual_Score, max_Points and scoreMessage hold only what a caller
 * last stored and are not kept in step with the attributes. Accessor names keep the field
 * spellings, underscores included, so bean property names such as employer_Cagegory and
 * home_ownership must be used exactly as written.
 */
package com.rentafen.apps.domain;

import java.util.Date;

public class LoanPreEvaluation {

	/**
	 * Money values are double, so amounts such as 0.1 are not stored exactly; sums and equality
	 * checks need a tolerance or a conversion to BigDecimal.
	 */
	private double amountRequested;
	private int tenor;
	private String accountNumer;
	private double monthlySalary;
	private double currentDSR;
	/**
	 * The setter stores and the getter returns the same mutable Date reference, so a caller that
	 * changes that object also changes the evaluation date held here.
	 */
	private Date dateOfEvaluation;
	private String scoreMessage;
	private int age;
	/**
	 * These int fields accept any value through their setters, negatives included; this class does
	 * no range or code check on them.
	 */
	private int employer_Cagegory;
	private int  designation;
	private int home_ownership;
	private int length_of_acct_rel_with_uba;
	private int level_of_education;
	private int time_with_current_employer_in_yrs;
	private int number_of_employers_last_yrs;
	private int time_at_current_address_in_yrs;
    private int no_of_dependants;
    /**
     * Both default to 0, so an instance that was never scored reports 0 out of 0 rather than a
     * missing result.
     */
    private int max_Points;
    private int actual_Score;
	public String getAccountNumer() {
		return accountNumer;
	}
	public void setAccountNumer(String accountNumer) {
		this.accountNumer = accountNumer;
	}
	public double getMonthlySalary() {
		return monthlySalary;
	}
	public void setMonthlySalary(double monthlySalary) {
		this.monthlySalary = monthlySalary;
	}
	public double getCurrentDSR() {
		return currentDSR;
	}
	public void setCurrentDSR(double currentDSR) {
		this.currentDSR = currentDSR;
	}
	public Date getDateOfEvaluation() {
		return dateOfEvaluation;
	}
	public void setDateOfEvaluation(Date dateOfEvaluation) {
		this.dateOfEvaluation = dateOfEvaluation;
	}
	public String getScoreMessage() {
		return scoreMessage;
	}
	public void setScoreMessage(String scoreMessage) {
		this.scoreMessage = scoreMessage;
	}
	public double getAmountRequested() {
		return amountRequested;
	}
	public void setAmountRequested(double amountRequested) {
		this.amountRequested = amountRequested;
	}
	public int getTenor() {
		return tenor;
	}
	public void setTenor(int tenor) {
		this.tenor = tenor;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public int getEmployer_Cagegory() {
		return employer_Cagegory;
	}
	public void setEmployer_Cagegory(int employer_Cagegory) {
		this.employer_Cagegory = employer_Cagegory;
	}
	public int getDesignation() {
		return designation;
	}
	public void setDesignation(int designation) {
		this.designation = designation;
	}
	public int getHome_ownership() {
		return home_ownership;
	}
	public void setHome_ownership(int home_ownership) {
		this.home_ownership = home_ownership;
	}
	public int getLength_of_acct_rel_with_uba() {
		return length_of_acct_rel_with_uba;
	}
	public void setLength_of_acct_rel_with_uba(int length_of_acct_rel_with_uba) {
		this.length_of_acct_rel_with_uba = length_of_acct_rel_with_uba;
	}
	public int getLevel_of_education() {
		return level_of_education;
	}
	public void setLevel_of_education(int level_of_education) {
		this.level_of_education = level_of_education;
	}
	public int getMax_Points() {
		return max_Points;
	}
	public void setMax_Points(int max_Points) {
		this.max_Points = max_Points;
	}
	public int getActual_Score() {
		return actual_Score;
	}
	public void setActual_Score(int actual_Score) {
		this.actual_Score = actual_Score;
	}
	public int getNo_of_dependants() {
		return no_of_dependants;
	}
	public void setNo_of_dependants(int no_of_dependants) {
		this.no_of_dependants = no_of_dependants;
	}
	public int getNumber_of_employers_last_yrs() {
		return number_of_employers_last_yrs;
	}
	public void setNumber_of_employers_last_yrs(int number_of_employers_last_yrs) {
		this.number_of_employers_last_yrs = number_of_employers_last_yrs;
	}
	public int getTime_at_current_address_in_yrs() {
		return time_at_current_address_in_yrs;
	}
	public void setTime_at_current_address_in_yrs(int time_at_current_address_in_yrs) {
		this.time_at_current_address_in_yrs = time_at_current_address_in_yrs;
	}
	public int getTime_with_current_employer_in_yrs() {
		return time_with_current_employer_in_yrs;
	}
	public void setTime_with_current_employer_in_yrs(int time_with_current_employer_in_yrs) {
		this.time_with_current_employer_in_yrs = time_with_current_employer_in_yrs;
	}

}
