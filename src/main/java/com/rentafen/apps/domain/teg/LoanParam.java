/*
 * Data holder for one loan's parameters: account identifiers, amount, rate, tenor, repayment
 * count, frequency, proportional rates and several dates, with only getters and setters. Dates use
 * java.sql.Date, matching what ResultSet.getDate returns in LoanParamMapper. That mapper sets
 * eight fields; the rest, such as disbursement_date_to, frequency and the fields ending in _PROP,
 * stay at 0, 0.0 or null after mapping.
 */
package com.rentafen.apps.domain.teg;

import java.sql.Date;

public class LoanParam {
	
	/**
	 * The field name is capitalised, so setId assigns it without this because the parameter name
	 * differs in case.
	 */
	private int Id;
	private String accountNumber;
	private String compte_gestion_pret;
	private String sol_id;
	private double amount;
	private double rate;
	private int tenor;
	/**
	 * This is separate from tenor; no setter derives one from the other.
	 */
	private int num_REIMB;
	private String frequency;
	private double proportional_Rate;
	private double toax_PROP;
	/**
	 * LoanParamMapper does not fill first_intallment_date; it fills only last_intallment_date.
	 */
	private Date first_intallment_date;
	private Date disbursement_date;
	/**
	 * LoanParamMapper does not set this, and nothing in this class relates it to
	 * disbursement_date.
	 */
	private Date disbursement_date_to;
	private Date last_intallment_date;
	
	public String getCompte_gestion_pret() {
		return compte_gestion_pret;
	}

	public void setCompte_gestion_pret(String compte_gestion_pret) {
		this.compte_gestion_pret = compte_gestion_pret;
	}

	public String getSol_id() {
		return sol_id;
	}

	public void setSol_id(String sol_id) {
		this.sol_id = sol_id;
	}

	public Date getDisbursement_date_to() {
		return disbursement_date_to;
	}

	public void setDisbursement_date_to(Date disbursement_date_to) {
		this.disbursement_date_to = disbursement_date_to;
	}

	public Date getDisbursement_date() {
		return disbursement_date;
	}

	public void setDisbursement_date(Date disbursement_date) {
		this.disbursement_date = disbursement_date;
	}

	/**
	 * These three hold Strings, unlike the double toax_PROP and proportional_Rate, so callers must
	 * convert them before doing arithmetic.
	 */
	private String fRAIS_DOSSIERS_PROP;
	private String aSSURANCE_PROP;
	private String aUTRES_FRAIS_PROP;
	
	
	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public int getTenor() {
		return tenor;
	}

	public void setTenor(int tenor) {
		this.tenor = tenor;
	}

	public int getNum_REIMB() {
		return num_REIMB;
	}

	public void setNum_REIMB(int num_REIMB) {
		this.num_REIMB = num_REIMB;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public double getProportional_Rate() {
		return proportional_Rate;
	}

	public void setProportional_Rate(double proportional_Rate) {
		this.proportional_Rate = proportional_Rate;
	}

	public double getToax_PROP() {
		return toax_PROP;
	}

	public void setToax_PROP(double toax_PROP) {
		this.toax_PROP = toax_PROP;
	}

	public Date getFirst_intallment_date() {
		return first_intallment_date;
	}

	public void setFirst_intallment_date(Date first_intallment_date) {
		this.first_intallment_date = first_intallment_date;
	}

	public Date getLast_intallment_date() {
		return last_intallment_date;
	}

	public void setLast_intallment_date(Date last_intallment_date) {
		this.last_intallment_date = last_intallment_date;
	}

	public String getfRAIS_DOSSIERS_PROP() {
		return fRAIS_DOSSIERS_PROP;
	}

	public void setfRAIS_DOSSIERS_PROP(String fRAIS_DOSSIERS_PROP) {
		this.fRAIS_DOSSIERS_PROP = fRAIS_DOSSIERS_PROP;
	}

	public String getaSSURANCE_PROP() {
		return aSSURANCE_PROP;
	}

	public void setaSSURANCE_PROP(String aSSURANCE_PROP) {
		this.aSSURANCE_PROP = aSSURANCE_PROP;
	}

	public String getaUTRES_FRAIS_PROP() {
		return aUTRES_FRAIS_PROP;
	}

	public void setaUTRES_FRAIS_PROP(String aUTRES_FRAIS_PROP) {
		this.aUTRES_FRAIS_PROP = aUTRES_FRAIS_PROP;
	}


	
	
}
