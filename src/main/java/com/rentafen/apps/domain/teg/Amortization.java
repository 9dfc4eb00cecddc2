/*
 * Plain data holder for one row of a loan amortization schedule, with no behaviour beyond getters
 * and setters. Several amounts exist in parallel forms, an int or double field next to a
 * BigDecimal one, and nothing links them: each setter stores only its own field, so the two forms
 * can differ. AmortizationMapper fills only principal, installment date, loan reference, total
 * paid, interests and balance; every other field keeps its Java default of 0, 0.0 or null after
 * that mapping.
 */
package com.rentafen.apps.domain.teg;

import java.math.BigDecimal;

public class Amortization {

	
	private int id;
	/**
	 * AmortizationMapper sets this from an integer column read, so balances loaded that way are
	 * whole numbers.
	 */
	private double balance;
	private double periodStartingAmount;
	
		
	private String accountNumber;
	private int principal;
	/**
	 * This is independent of principal; setPrincipal does not update this value, and
	 * setPrincipalBd does not update principal.
	 */
	private BigDecimal  principalBd;
	private int interests;
	private BigDecimal  interestBd;
	private double tax;
	private BigDecimal  taxBd;
	private int totalPaid;
	private BigDecimal  totalPaidBd;
	private BigDecimal balBd;
	private int cAPITAL_RESTANT;
	/**
	 * Stored as raw text exactly as read, not parsed into a Date.
	 */
	private String installment_date_;
	private BigDecimal amountBd;
	/**
	 * Kept separately from balBd; no method here derives one from the other.
	 */
	private BigDecimal oldBalBd;
	
	private String  loanRef;
	public BigDecimal getTaxBd() {
		return taxBd;
	}

	public void setTaxBd(BigDecimal taxBd) {
		this.taxBd = taxBd;
	}

	public BigDecimal getTotalPaidBd() {
		return totalPaidBd;
	}

	public void setTotalPaidBd(BigDecimal totalPaidBd) {
		this.totalPaidBd = totalPaidBd;
	}

	public BigDecimal getInterestBd() {
		return interestBd;
	}

	public void setInterestBd(BigDecimal interestBd) {
		this.interestBd = interestBd;
	}

	public BigDecimal getPrincipalBd() {
		return principalBd;
	}

	public void setPrincipalBd(BigDecimal principalBd) {
		this.principalBd = principalBd;
	}

	public BigDecimal getAmountBd() {
		return amountBd;
	}

	public void setAmountBd(BigDecimal amountBd) {
		this.amountBd = amountBd;
	}

	public BigDecimal getBalBd() {
		return balBd;
	}

	public void setBalBd(BigDecimal balBd) {
		this.balBd = balBd;
	}

	public BigDecimal getOldBalBd() {
		return oldBalBd;
	}

	public void setOldBalBd(BigDecimal oldBalBd) {
		this.oldBalBd = oldBalBd;
	}

	private double disbursedAmount;
	private int capi;
		
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	
	
	public double getPeriodStartingAmount() {
		return periodStartingAmount;
	}

	public void setPeriodStartingAmount(double periodStartingAmount) {
		this.periodStartingAmount = periodStartingAmount;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * AmortizationMapper does not set this field.
	 */
	private int applicationId;
		
	public int getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	public double getDisbursedAmount() {
		return disbursedAmount;
	}

	public void setDisbursedAmount(double disbursedAmount) {
		this.disbursedAmount = disbursedAmount;
	}

	public int getCapi() {
		return capi;
	}

	public void setCapi(int capi) {
		this.capi = capi;
	}
	
	
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public int getPrincipal() {
		return principal;
	}

	public void setPrincipal(int principal) {
		this.principal = principal;
	}

	public int getInterests() {
		return interests;
	}

	public void setInterests(int interests) {
		this.interests = interests;
	}

	public double getTax() {
		return tax;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public int getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(int totalPaid) {
		this.totalPaid = totalPaid;
	}

	public int getcAPITAL_RESTANT() {
		return cAPITAL_RESTANT;
	}

	public void setcAPITAL_RESTANT(int cAPITAL_RESTANT) {
		this.cAPITAL_RESTANT = cAPITAL_RESTANT;
	}

	public String getInstallment_date_() {
		return installment_date_;
	}

	/**
	 * The parameter name drops the trailing underscore, but the assignment still targets
	 * installment_date_.
	 */
	public void setInstallment_date_(String installment_date) {
		this.installment_date_ = installment_date;
	}

	public String getLoanRef() {
		return loanRef;
	}

	public void setLoanRef(String loanRef) {
		this.loanRef = loanRef;
	}

	
	
}
