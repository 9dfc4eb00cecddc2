/*
 * Holds one record as plain mutable fields, each with a getter and setter that store and return
 * the value unchanged. Every field except isfirstLine is a String, so dates, amounts, counts and
 * codes are kept as text exactly as supplied, with no parsing, trimming or validation. Unset
 * fields stay null, and isfirstLine starts as false.
 */
package com.rentafen.apps.domain;

public class CheckRejection {

	private String cm;

	private String code_pays;

	private String date_de_rejet;

	private String ref_remiss;

	private String code_bank;

	private String date_du_jour;

	private String date_;

	/**
	 * The only non-String field, a boolean that defaults to false for a new instance until
	 * setIsfirstLine is called.
	 */
	private boolean isfirstLine;

	private String codeBeforeCurrencyCode;

	/**
	 * Capitalised unlike the other fields; setCurrencyCode assigns it without this. because its
	 * parameter currencyCode differs in case.
	 */
	private String CurrencyCode;

	/**
	 * Kept as text, so any arithmetic or comparison needs parsing by the caller; "1,500.00" and
	 * "1500.00" compare unequal as strings.
	 */
	private String amount;

	/**
	 * Also text; compared as strings, a count of "10" sorts before "9".
	 */
	private String numberOfChecks;

	private String check_number;

	private String rib_client;

	private String code_bank_remettant;

	private String code_pays_remettant;

	private String rib_beneficier;

	private String nom_client;

	/**
	 * date_de_reception and date_de_reception2 are independent fields; setting one never changes
	 * the other.
	 */
	private String date_de_reception;

	private String date_de_reception2;

	private String codereje;

	/**
	 * Bean introspection pairs this getter with setIsfirstLine as a boolean property named
	 * isfirstLine.
	 */
	public boolean isIsfirstLine() {
		return isfirstLine;
	}

	public void setIsfirstLine(boolean isfirstLine) {
		this.isfirstLine = isfirstLine;
	}

	public String getCm() {
		return cm;
	}

	public void setCm(String cm) {
		this.cm = cm;
	}

	public String getCode_pays() {
		return code_pays;
	}

	public void setCode_pays(String code_pays) {
		this.code_pays = code_pays;
	}

	public String getDate_de_rejet() {
		return date_de_rejet;
	}

	public void setDate_de_rejet(String date_de_rejet) {
		this.date_de_rejet = date_de_rejet;
	}

	public String getRef_remiss() {
		return ref_remiss;
	}

	public void setRef_remiss(String ref_remiss) {
		this.ref_remiss = ref_remiss;
	}

	public String getCode_bank() {
		return code_bank;
	}

	public void setCode_bank(String code_bank) {
		this.code_bank = code_bank;
	}

	public String getDate_du_jour() {
		return date_du_jour;
	}

	public void setDate_du_jour(String date_du_jour) {
		this.date_du_jour = date_du_jour;
	}

	/**
	 * Separate from date_du_jour and the other date fields; each is its own string with no format
	 * check.
	 */
	public String getDate_() {
		return date_;
	}

	public void setDate_(String date_) {
		this.date_ = date_;
	}

	public String getCodeBeforeCurrencyCode() {
		return codeBeforeCurrencyCode;
	}

	public void setCodeBeforeCurrencyCode(String codeBeforeCurrencyCode) {
		this.codeBeforeCurrencyCode = codeBeforeCurrencyCode;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getNumberOfChecks() {
		return numberOfChecks;
	}

	public void setNumberOfChecks(String numberOfChecks) {
		this.numberOfChecks = numberOfChecks;
	}

	public String getCheck_number() {
		return check_number;
	}

	public void setCheck_number(String check_number) {
		this.check_number = check_number;
	}

	public String getRib_client() {
		return rib_client;
	}

	public void setRib_client(String rib_client) {
		this.rib_client = rib_client;
	}

	public String getCode_bank_remettant() {
		return code_bank_remettant;
	}

	public void setCode_bank_remettant(String code_bank_remettant) {
		this.code_bank_remettant = code_bank_remettant;
	}

	public String getCode_pays_remettant() {
		return code_pays_remettant;
	}

	public void setCode_pays_remettant(String code_pays_remettant) {
		this.code_pays_remettant = code_pays_remettant;
	}

	public String getRib_beneficier() {
		return rib_beneficier;
	}

	public void setRib_beneficier(String rib_beneficier) {
		this.rib_beneficier = rib_beneficier;
	}

	public String getNom_client() {
		return nom_client;
	}

	public void setNom_client(String nom_client) {
		this.nom_client = nom_client;
	}

	public String getDate_de_reception() {
		return date_de_reception;
	}

	public void setDate_de_reception(String date_de_reception) {
		this.date_de_reception = date_de_reception;
	}

	public String getDate_de_reception2() {
		return date_de_reception2;
	}

	public void setDate_de_reception2(String date_de_reception2) {
		this.date_de_reception2 = date_de_reception2;
	}

	public String getCodereje() {
		return codereje;
	}

	public void setCodereje(String codereje) {
		this.codereje = codereje;
	}

}
