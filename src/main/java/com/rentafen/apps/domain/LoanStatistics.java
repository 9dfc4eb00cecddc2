/*
 * Carries aggregate loan figures for a period and entity: total amounts with and without rates and
 * VAT, the VAT, rates and interest, a loan count, the from and to dates, a description and two
 * axis labels. Each money figure comes as a double and, for several, a BigDecimal twin; the class
 * sets nothing on its own, so a double and its BigDecimal agree only when the caller sets both
 * from the same value.
 */
package com.rentafen.apps.domain;

import java.math.BigDecimal;
import java.util.Date;

public class LoanStatistics {

	/**
	 * Doubles accumulate rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004, so exact totals
	 * have to come from the BigDecimal fields when those are filled.
	 */
	private double totalAmount;
	private double totalAmountWithRates;
	private int numberOfLoans;
	/**
	 * Plain java.util.Date values, null until set; nothing here checks that from comes before to.
	 */
	private Date from;
	private Date to;
	private String entity;
	private String description;
	private BigDecimal bigDecTotalAmount;
	private BigDecimal bigDecTotalAmountWithRates;
	private BigDecimal bigDecVat;
	private double vat;
	/**
	 * The accessors are getxAxis and setxAxis with a lowercase x; JavaBeans introspection then
	 * reports the property as xAxis, whereas getXAxis would report it as XAxis.
	 */
	private String xAxis;
	private String yAxis;
	private double totalAmountWithRatesAndVat;
	private BigDecimal bigDecTotalAmountWithRatesAndVat;
	/**
	 * rates and interests have no BigDecimal twin, and no field records how they feed into
	 * totalAmountWithRates.
	 */
	private double rates;
	private double interests;
	
	
	public double getInterests() {
		return interests;
	}
	public void setInterests(double interests) {
		this.interests = interests;
	}
	public double getRates() {
		return rates;
	}
	public void setRates(double rates) {
		this.rates = rates;
	}
	public String getyAxis() {
		return yAxis;
	}
	public void setyAxis(String yAxis) {
		this.yAxis = yAxis;
	}
	public String getxAxis() {
		return xAxis;
	}
	public void setxAxis(String xAxis) {
		this.xAxis = xAxis;
	}
	public double getTotalAmountWithRatesAndVat() {
		return totalAmountWithRatesAndVat;
	}
	public void setTotalAmountWithRatesAndVat(double totalAmountWithRatesAndVat) {
		this.totalAmountWithRatesAndVat = totalAmountWithRatesAndVat;
	}
	public BigDecimal getBigDecTotalAmountWithRatesAndVat() {
		return bigDecTotalAmountWithRatesAndVat;
	}
	public void setBigDecTotalAmountWithRatesAndVat(
			BigDecimal bigDecTotalAmountWithRatesAndVat) {
		this.bigDecTotalAmountWithRatesAndVat = bigDecTotalAmountWithRatesAndVat;
	}
	public double getVat() {
		return vat;
	}
	public void setVat(double vat) {
		this.vat = vat;
	}
	public BigDecimal getBigDecVat() {
		return bigDecVat;
	}
	public void setBigDecVat(BigDecimal bigDecVat) {
		this.bigDecVat = bigDecVat;
	}
	public double getTotalAmountWithRates() {
		return totalAmountWithRates;
	}
	public void setTotalAmountWithRates(double totalAmountWithRates) {
		this.totalAmountWithRates = totalAmountWithRates;
	}
	public BigDecimal getBigDecTotalAmountWithRates() {
		return bigDecTotalAmountWithRates;
	}
	public void setBigDecTotalAmountWithRates(
			BigDecimal bigDecTotalAmountWithRates) {
		this.bigDecTotalAmountWithRates = bigDecTotalAmountWithRates;
	}
	public BigDecimal getBigDecTotalAmount() {
		return bigDecTotalAmount;
	}
	public void setBigDecTotalAmount(BigDecimal bigDecTotalAmount) {
		this.bigDecTotalAmount = bigDecTotalAmount;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getNumberOfLoans() {
		return numberOfLoans;
	}
	public void setNumberOfLoans(int numberOfLoans) {
		this.numberOfLoans = numberOfLoans;
	}
	public Date getFrom() {
		return from;
	}
	public void setFrom(Date from) {
		this.from = from;
	}
	public Date getTo() {
		return to;
	}
	public void setTo(Date to) {
		this.to = to;
	}
	public String getEntity() {
		return entity;
	}
	public void setEntity(String entity) {
		this.entity = entity;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	
	
	
}
