/*
 * Serializable data holder for one engagement row: account identifiers, scheme code, previous
 * limit, outstanding, overdue and requested amounts, and opening and expiry dates. Several amounts
 * exist twice, as double and as BigDecimal. EngagementMapper fills the double fields and builds
 * two-decimal BigDecimal copies of overdue and previous limit. Nothing in this class keeps the two
 * forms in step. Every accessor only reads or writes its own field, so any field a caller or
 * mapper leaves unset stays null, or 0 for numbers.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Engagement implements Serializable {
    /**
     * The explicit version number lets serialized instances still be read after compatible field
     * changes; changing this value makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    public String getAcid() {
        return acid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public String getLoanExpirationDateStr() {
        return loanExpirationDateStr;
    }

    public void setLoanExpirationDateStr(String loanExpirationDateStr) {
        this.loanExpirationDateStr = loanExpirationDateStr;
    }

    /**
     * EngagementMapper fills acid from the loanAcct_acid column, which is separate from the
     * LOANACCT_ACID field and its own accessors.
     */
    private String acid;
    /**
     * String form of the expiry date, kept next to the Date field loanExpirationDate; neither
     * setter converts or updates the other.
     */
    private String loanExpirationDateStr;
    private String loanAcctNumber;
    public String getLoanAcctNumber() {
        return loanAcctNumber;
    }

    public void setLoanAcctNumber(String loanAcctNumber) {
        this.loanAcctNumber = loanAcctNumber;
    }
    /**
     * Raw string copies named after source columns, separate from the typed fields below
     * (PREVIOUS_LIMITS versus prevousLimit, for example); setting one never changes the other.
     */
    private String SCHM_CODE;
    private String PREVIOUS_LIMITS;
    private String OUTSTANDING_AS_AT_DATE;
    private String LOANACCT_ACID;
    private String UPACCT_ACID;
    private String SOL_ID;
    /**
     * Held as text here, while EngagementMapper reads the column of the same name as a double into
     * overdueAmount.
     */
    private String overdue_as_at_date;
    private String acctOpeningDate;
    /**
     * Set by the mapper from previous_limits through getDouble, so a NULL column arrives as 0.0,
     * not as a missing value.
     */
    private double prevousLimit;
    private double unpaidAmount;
    private double overdueAmount;
    /**
     * Filled through ResultSet.getDate, so at runtime this is a java.sql.Date subclass instance,
     * or null when the column is NULL.
     */
    private Date accountOpeningDate;
    private Date loanExpirationDate;
    private int productTypeId;
    private String prodType;
    private String upAcct;
    private String loanAcct;
    private double outstanding;
    /**
     * The mapper fills the overdue and previous-limit copies at scale 2 with HALF_UP rounding, for
     * example 10.125 becomes 10.13. The outstanding and requested copies are only ever set by
     * callers.
     */
    private BigDecimal outstandingBigDecimal; 
    private BigDecimal requestedBigDecimal; 
    private BigDecimal overdueBigDecimal;
    private BigDecimal prevousLimitBigDecimal;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int dsr;
    private double requestedAmount;
    public String getSCHM_CODE() {
        return SCHM_CODE;
    }

    public void setSCHM_CODE(String sCHM_CODE) {
        this.SCHM_CODE = sCHM_CODE;
    }

    public String getPREVIOUS_LIMITS() {
        return PREVIOUS_LIMITS;
    }

    public void setPREVIOUS_LIMITS(String pREVIOUS_LIMITS) {
        this.PREVIOUS_LIMITS = pREVIOUS_LIMITS;
    }

    public String getOUTSTANDING_AS_AT_DATE() {
        return OUTSTANDING_AS_AT_DATE;
    }

    public void setOUTSTANDING_AS_AT_DATE(String oUTSTANDING_AS_AT_DATE) {
        this.OUTSTANDING_AS_AT_DATE = oUTSTANDING_AS_AT_DATE;
    }

    public String getLOANACCT_ACID() {
        return LOANACCT_ACID;
    }

    public void setLOANACCT_ACID(String lOANACCT_ACID) {
        this.LOANACCT_ACID = lOANACCT_ACID;
    }

    public String getUPACCT_ACID() {
        return UPACCT_ACID;
    }

    public void setUPACCT_ACID(String uPACCT_ACID) {
        this.UPACCT_ACID = uPACCT_ACID;
    }

    public String getSOL_ID() {
        return SOL_ID;
    }

    public void setSOL_ID(String sOL_ID) {
        this.SOL_ID = sOL_ID;
    }

    public String getOverdue_as_at_date() {
        return overdue_as_at_date;
    }

    public void setOverdue_as_at_date(String overdue_as_at_date) {
        this.overdue_as_at_date = overdue_as_at_date;
    }

    public String getAcctOpeningDate() {
        return acctOpeningDate;
    }

    public void setAcctOpeningDate(String acctOpeningDate) {
        this.acctOpeningDate = acctOpeningDate;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates the returned Date also
     * changes this engagement.
     */
    public Date getAccountOpeningDate() {
        return accountOpeningDate;
    }

    public void setAccountOpeningDate(Date accountOpeningDate) {
        this.accountOpeningDate = accountOpeningDate;
    }

    public double getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public Date getLoanExpirationDate() {
        return loanExpirationDate;
    }

    public void setLoanExpirationDate(Date loanExpirationDate) {
        this.loanExpirationDate = loanExpirationDate;
    }

    public String getUpAcct() {
        return upAcct;
    }

    public void setUpAcct(String upAcct) {
        this.upAcct = upAcct;
    }

    public String getLoanAcct() {
        return loanAcct;
    }

    public void setLoanAcct(String loanAcct) {
        this.loanAcct = loanAcct;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public BigDecimal getOverdueBigDecimal() {
        return overdueBigDecimal;
    }

    public void setOverdueBigDecimal(BigDecimal overdueBigDecimal) {
        this.overdueBigDecimal = overdueBigDecimal;
    }

    public double getPrevousLimit() {
        return prevousLimit;
    }

    public void setPrevousLimit(double prevousLimit) {
        this.prevousLimit = prevousLimit;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public double getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(double outstanding) {
        this.outstanding = outstanding;
    }

    public BigDecimal getOutstandingBigDecimal() {
        return outstandingBigDecimal;
    }

    public void setOutstandingBigDecimal(BigDecimal outstandingBigDecimal) {
        this.outstandingBigDecimal = outstandingBigDecimal;
    }

    public BigDecimal getRequestedBigDecimal() {
        return requestedBigDecimal;
    }

    public void setRequestedBigDecimal(BigDecimal requestedBigDecimal) {
        this.requestedBigDecimal = requestedBigDecimal;
    }

    public BigDecimal getPrevousLimitBigDecimal() {
        return prevousLimitBigDecimal;
    }

    public void setPrevousLimitBigDecimal(BigDecimal prevousLimitBigDecimal) {
        this.prevousLimitBigDecimal = prevousLimitBigDecimal;
    }

    public int getDsr() {
        return dsr;
    }

    public void setDsr(int dsr) {
        this.dsr = dsr;
    }

    public double getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(double requestedAmount) {
        this.requestedAmount = requestedAmount;
    }
}
