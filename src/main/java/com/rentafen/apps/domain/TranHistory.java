/*
 * Represents one account transaction as a serializable bean that holds the same data in several
 * shapes. The uppercase TRAN_ fields carry raw strings, while amount, amountBigDecimal, tran_date
 * and tran_dateStr carry typed or formatted copies. TranHistoryMapper fills only the type,
 * description, remark, amount, BigDecimal amount and formatted date string, so the TRAN_ strings,
 * tran_date, applicationId and currentTimeMillis stay null or zero until a caller sets them. No
 * accessor converts between the shapes, so whoever sets one shape must keep the matching one in
 * step.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TranHistory implements Serializable {
	/**
	 * Declared explicitly so serialized instances keep a stable stream id across recompiles;
	 * changing the fields without changing it lets old streams deserialize with missing fields
	 * left at defaults.
	 */
	private static final long serialVersionUID = 1L;
	private Long applicationId;
	private long currentTimeMillis;
	private String remark;
	private String description;
	private String TRAN_ID;
	private String TRAN_DATE;
	private String TRAN_AMT;
	private String PART_TRAN_TYPE;
	private String TRAN_PARTICULAR;
	private String TRAN_RMKS;
	/**
	 * When TranHistoryMapper fills the object, D_or_C and debitOrCredit both hold the same
	 * part_tran_type value.
	 */
	private String D_or_C;
	private String debitOrCredit;
	/**
	 * amount keeps the full double, while the mapper rounds amountBigDecimal to two decimals, so
	 * the two can differ in the low digits.
	 */
	private double amount;
	private String tran_dateStr;
	private Date tran_date;
	private BigDecimal amountBigDecimal;
	
	public Long getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}
	public String getTRAN_ID() {
		return TRAN_ID;
	}
	public void setTRAN_ID(String tRAN_ID) {
		TRAN_ID = tRAN_ID;
	}
	public String getTRAN_DATE() {
		return TRAN_DATE;
	}
	public void setTRAN_DATE(String tRAN_DATE) {
		TRAN_DATE = tRAN_DATE;
	}
	public String getTRAN_AMT() {
		return TRAN_AMT;
	}
	public void setTRAN_AMT(String tRAN_AMT) {
		TRAN_AMT = tRAN_AMT;
	}
	public String getPART_TRAN_TYPE() {
		return PART_TRAN_TYPE;
	}
	public void setPART_TRAN_TYPE(String pART_TRAN_TYPE) {
		PART_TRAN_TYPE = pART_TRAN_TYPE;
	}
	public String getTRAN_PARTICULAR() {
		return TRAN_PARTICULAR;
	}
	public void setTRAN_PARTICULAR(String tRAN_PARTICULAR) {
		TRAN_PARTICULAR = tRAN_PARTICULAR;
	}
	public String getTRAN_RMKS() {
		return TRAN_RMKS;
	}
	public void setTRAN_RMKS(String tRAN_RMKS) {
		TRAN_RMKS = tRAN_RMKS;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public long getCurrentTimeMillis() {
		return currentTimeMillis;
	}
	public void setCurrentTimeMillis(long currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getD_or_C() {
		return D_or_C;
	}
	public void setD_or_C(String d_or_C) {
		D_or_C = d_or_C;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public String getTran_dateStr() {
		return tran_dateStr;
	}
	public void setTran_dateStr(String tran_dateStr) {
		this.tran_dateStr = tran_dateStr;
	}
	public Date getTran_date() {
		
		return tran_date;
	}
	public void setTran_date(Date tran_date) {
		
		this.tran_date = tran_date;
	}
	public String getDebitOrCredit() {
		return debitOrCredit;
	}
	public void setDebitOrCredit(String debitOrCredit) {
		this.debitOrCredit = debitOrCredit;
	}
	public BigDecimal getAmountBigDecimal() {
		return amountBigDecimal;
	}
	public void setAmountBigDecimal(BigDecimal amountBigDecimal) {
		this.amountBigDecimal = amountBigDecimal;
	}
	
}
