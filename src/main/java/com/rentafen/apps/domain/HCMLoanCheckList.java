/*
 * Holds one checklist record keyed to a loan application id: its own id, the loan application's
 * id, a bank id string and eight yes/no flags. Each field is read and written only through its own
 * getter and setter, with no checks, defaults beyond Java's own, or values derived from other
 * fields.
 */
package com.rentafen.apps.domain;

public class HCMLoanCheckList {
	
	/**
	 * This field name is capitalised, and setId writes it through this.Id; like loanApplicationId
	 * it reads 0 until a setter runs, since int fields default to 0.
	 */
	private int Id;
	private int loanApplicationId;
	/**
	 * All eight flags start as false, so a new checklist reports every check as false until its
	 * setter is called; no setter changes any other flag.
	 */
	private boolean appraisalScore;
	private boolean dsrLevel;
	private boolean zeroSanction;
	private boolean staffConfirmed;
	private boolean supervisorApproval;
	private boolean scoring;
	private boolean comfortLetter;
	private boolean prevoiousLoanReImbursement;
	/**
	 * This is the only reference field, so getBankId returns null until setBankId is called; any
	 * string, including null, is stored unchanged.
	 */
	private String bankId;
	
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		this.Id = id;
	}
	public int getLoanApplicationId() {
		return loanApplicationId;
	}
	public void setLoanApplicationId(int loanApplicationId) {
		this.loanApplicationId = loanApplicationId;
	}
	public boolean isAppraisalScore() {
		return appraisalScore;
	}
	public void setAppraisalScore(boolean appraisalScore) {
		this.appraisalScore = appraisalScore;
	}
	public boolean isDsrLevel() {
		return dsrLevel;
	}
	public void setDsrLevel(boolean dsrLevel) {
		this.dsrLevel = dsrLevel;
	}
	public boolean isZeroSanction() {
		return zeroSanction;
	}
	public void setZeroSanction(boolean zeroSanction) {
		this.zeroSanction = zeroSanction;
	}
	public boolean isStaffConfirmed() {
		return staffConfirmed;
	}
	public void setStaffConfirmed(boolean staffConfirmed) {
		this.staffConfirmed = staffConfirmed;
	}
	public boolean isSupervisorApproval() {
		return supervisorApproval;
	}
	public void setSupervisorApproval(boolean supervisorApproval) {
		this.supervisorApproval = supervisorApproval;
	}
	public boolean isScoring() {
		return scoring;
	}
	public void setScoring(boolean scoring) {
		this.scoring = scoring;
	}
	public boolean isComfortLetter() {
		return comfortLetter;
	}
	public void setComfortLetter(boolean comfortLetter) {
		this.comfortLetter = comfortLetter;
	}
	public boolean isPrevoiousLoanReImbursement() {
		return prevoiousLoanReImbursement;
	}
	/**
	 * The bean property name follows this setter's spelling, so bean-style binding must use
	 * prevoiousLoanReImbursement exactly as written.
	 */
	public void setPrevoiousLoanReImbursement(boolean prevoiousLoanReImbursement) {
		this.prevoiousLoanReImbursement = prevoiousLoanReImbursement;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	

}
