/*
 * Data holder for one amortization row keyed by account, with int amounts and the installment date
 * kept twice: as a java.util.Date and as a String. The two date fields are set independently, and
 * nothing keeps them consistent. There is no logic beyond getters and setters.
 */
package com.rentafen.apps.domain.teg;

import java.util.Date;

public class Tamor {


	
	/**
	 * The field name is capitalised, so setAccountNumber assigns it without this; the same holds
	 * for Installment_date and Installment_date_.
	 */
	private String AccountNumber;
	private String compte_gestion_pret;
	private String sol_id;
	private int amortization;
	private int interests;
	private int mENSUALITE_HT;
	private int tax;
	private int mENSUALITE_HT_tt;
	private int cAPITAL_RESTANT;
	/**
	 * This is a java.util.Date, unlike the java.sql.Date fields in LoanParam.
	 */
	private Date Installment_date;
	/**
	 * Text form of the date; setInstallment_date does not update it.
	 */
	private String Installment_date_;
	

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

	public String getInstallment_date_() {
		return Installment_date_;
	}

	public void setInstallment_date_(String installment_date_) {
		Installment_date_ = installment_date_;
	}

	
	public String getAccountNumber() {
		return AccountNumber;
	}


	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}


	public int getAmortization() {
		return amortization;
	}


	public void setAmortization(int amortization) {
		this.amortization = amortization;
	}


	public int getInterests() {
		return interests;
	}


	public void setInterests(int interests) {
		this.interests = interests;
	}


	public int getmENSUALITE_HT() {
		return mENSUALITE_HT;
	}


	public void setmENSUALITE_HT(int mENSUALITE_HT) {
		this.mENSUALITE_HT = mENSUALITE_HT;
	}


	public int getTax() {
		return tax;
	}


	public void setTax(int tax) {
		this.tax = tax;
	}


	public int getmENSUALITE_HT_tt() {
		return mENSUALITE_HT_tt;
	}


	public void setmENSUALITE_HT_tt(int mENSUALITE_HT_tt) {
		this.mENSUALITE_HT_tt = mENSUALITE_HT_tt;
	}


	public int getcAPITAL_RESTANT() {
		return cAPITAL_RESTANT;
	}


	public void setcAPITAL_RESTANT(int cAPITAL_RESTANT) {
		this.cAPITAL_RESTANT = cAPITAL_RESTANT;
	}


	public Date getInstallment_date() {
		return Installment_date;
	}


	public void setInstallment_date(Date installment_date) {
		Installment_date = installment_date;
	}

	
	
	
	
	}
