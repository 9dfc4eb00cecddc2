/*
 * Serializable bean that carries the state of one loan application for tracking: identifiers and
 * borrower details, uploaded attachments, document ids with matching string forms, timing and
 * status display values, amounts and terms, seven approving officer slots and a set of eligibility
 * flags. It holds no logic. Every instance field is read and written through a plain getter and
 * setter, with no validation, conversion or copying. Any consistency between related fields, such
 * as a document id and its string form, depends on the code that fills them.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public class LoanApplication_Tracking implements Serializable{
	
	/**
	 * This is a fixed stream version id; changing it makes instances serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1609553572272433260L;
	/**
	 * Boxed Long ids stay null until set, unlike the primitive currentTimeMillis below, which
	 * starts at 0; unboxing a null id into a long throws NullPointerException.
	 */
	private Long application_trackingId;
	/**
	 * Nothing in this class reads the clock, so this holds whatever value the caller passes, and 0
	 * by default.
	 */
	private long currentTimeMillis;

	private Long applicationId;
	/**
	 * The list reference itself is stored and returned, so changes made through either the
	 * setter's argument or the getter's result affect the same list.
	 */
	private List<MultipartFile> attachments;
	/**
	 * ORGKEY and Borrower are assigned without this. in their setters, which works because each
	 * parameter name differs from its field only in letter case.
	 */
	private String ORGKEY;
	private String accountNumber;
	
	private String Borrower;
	private Date dateOfApplication;
	private String firstName;
	private String lastName;
	private String employerName;
    private String sollId;
    private String businessOffice;
    
    /**
     * Each int document id below reads 0 when unset. The String group that follows mirrors them
     * one to one, cni with cniStr and so on, except that the string partner of insuranceDocId is
     * insuranceDoc.
     */
    private int cni;
    private int avi;
    private int payslipId;
    private int workAttestaionId;
    private int requestForm;
    private int localizationPlan; 
    private int amortizationTable;
    private int insuranceDocId;
    private int optional1;
    private int optional2;
    private int optional3;
    private int optional4;
    
    /**
     * The string forms are stored separately from the ints, so setting cni leaves cniStr
     * unchanged; callers must keep each pair in step.
     */
    private String cniStr;
    private String aviStr;
    private String payslipIdStr;
    private String workAttestaionIdStr;
    private String requestFormStr;
    private String localizationPlanStr; 
    private String amortizationTableStr;
    private String optional1Str;
    private String optional2Str;
    private String optional3Str;
    private String optional4Str;
    private String insuranceDoc;
    
    /**
     * Elapsed times are plain ints in whatever unit the caller uses; any value is accepted,
     * including negatives, and nothing here computes them.
     */
    private int timeFromPreviousStateToNow;
    private int timeFromInitialStateToNow;
    private int expectedTAT;
    /**
     * These display strings are not derived from the int status field below, so changing status
     * leaves statusColor and statusName as they were.
     */
    private String statusColor;
    private String statusName;
    private String currentUser;
    private String hourOfApproval;
    
    /**
     * Money amounts are doubles, so values such as 0.1 are stored with binary rounding, and no
     * scale or currency is attached.
     */
    private double currentBalance;
    private double amountRequested;
    private double amountApproved;
    private String ro;
    private double obligatorSalary;
    /**
     * An int percentage cannot hold fractions, so 33.5 must be rounded or truncated by the caller
     * before it is stored.
     */
    private int obligatorSalaryPercentage;
    private int tenor;
    private int loanTypeId;
    
    /**
     * interest is an int, so a double rate must be cast or rounded by the caller before
     * setInterest accepts it, and any fractional part is lost.
     */
    private int interest;
    private int status;
    
    /**
     * The seven officer slots and preparedBy are ints that read 0 until set; nothing here orders
     * them, checks them against each other or removes duplicates.
     */
    private int approvingOfficer1;
    private int approvingOfficer2;
    private int approvingOfficer3;
    private int approvingOfficer4;
    private int approvingOfficer5;
    private int approvingOfficer6;
    private int approvingOfficer7;
    private int preparedBy;
    
	/**
	 * The eligibility flags start as false and none is computed from the amount, tenor or salary
	 * fields, so each must be set explicitly.
	 */
	private boolean accounInUBA;
	private boolean accounInUBAInLast1Month;
    private boolean employerInUBAApprovedList;
    /**
     * Because this field name starts with is, its accessors are isMaxOverDraft1pt5 and
     * setMaxOverDraft1pt5, which gives the bean property name maxOverDraft1pt5.
     */
    private boolean isMaxOverDraft1pt5;
    private boolean facilityWithin50PSalary;
    private boolean tenorWithin;
    private int affiliateId;
    private int businessOfficeId;
    private int createdBy;
    private int updatedBy;
    /**
     * The Date is stored and returned by reference, so changing the object returned by the getter
     * also changes the value held here.
     */
    private Date lastUpdatedOn;
    private String customerAddress;
	
    
    /**
     * Returns the primitive as stored; callers cannot tell a value that was never set from one
     * that was set to 0.
     */
    public long getCurrentTimeMillis() {
		return currentTimeMillis;
	}

	public void setCurrentTimeMillis(long currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}

	public Long getApplication_trackingId() {
		return application_trackingId;
	}

	public void setApplication_trackingId(Long application_trackingId) {
		this.application_trackingId = application_trackingId;
	}

	/**
	 * Returns the stored list as is, which is null when setAttachments was never called, so
	 * callers must check before iterating.
	 */
	public List<MultipartFile> getAttachments() {
		
		return attachments;
	}

	public void setAttachments(List<MultipartFile> attachments) {
		this.attachments = attachments;
	}

	public int getTimeFromPreviousStateToNow() {
		return timeFromPreviousStateToNow;
	}

	public void setTimeFromPreviousStateToNow(int timeFromPreviousStateToNow) {
		this.timeFromPreviousStateToNow = timeFromPreviousStateToNow;
	}

	public int getTimeFromInitialStateToNow() {
		return timeFromInitialStateToNow;
	}

	public void setTimeFromInitialStateToNow(int timeFromInitialStateToNow) {
		this.timeFromInitialStateToNow = timeFromInitialStateToNow;
	}

	/**
	 * Only stored; nothing here compares it with the elapsed-time fields, so any overdue colouring
	 * depends on the callers.
	 */
	public int getExpectedTAT() {
		return expectedTAT;
	}

	public void setExpectedTAT(int expectedTAT) {
		this.expectedTAT = expectedTAT;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}

	/**
	 * Kept as a String, so no time parsing or format check happens when it is set.
	 */
	public String getHourOfApproval() {
		return hourOfApproval;
	}

	public void setHourOfApproval(String hourOfApproval) {
		this.hourOfApproval = hourOfApproval;
	}



	public int getInsuranceDocId() {
		return insuranceDocId;
	}

	public void setInsuranceDocId(int insuranceDocId) {
		this.insuranceDocId = insuranceDocId;
	}

	/**
	 * Returns the string partner of insuranceDocId, whose name breaks the Str suffix used by the
	 * other document fields.
	 */
	public String getInsuranceDoc() {
		return insuranceDoc;
	}

	public void setInsuranceDoc(String insuranceDoc) {
		this.insuranceDoc = insuranceDoc;
	}

	public int getCni() {
		return cni;
	}

	public void setCni(int cni) {
		this.cni = cni;
	}

	public int getAvi() {
		return avi;
	}

	public void setAvi(int avi) {
		this.avi = avi;
	}

	public int getPayslipId() {
		return payslipId;
	}

	public void setPayslipId(int payslipId) {
		this.payslipId = payslipId;
	}

	public int getWorkAttestaionId() {
		return workAttestaionId;
	}

	public void setWorkAttestaionId(int workAttestaionId) {
		this.workAttestaionId = workAttestaionId;
	}

	public int getRequestForm() {
		return requestForm;
	}

	public void setRequestForm(int requestForm) {
		this.requestForm = requestForm;
	}

	public int getLocalizationPlan() {
		return localizationPlan;
	}

	public void setLocalizationPlan(int localizationPlan) {
		this.localizationPlan = localizationPlan;
	}

	public int getAmortizationTable() {
		return amortizationTable;
	}

	public void setAmortizationTable(int amortizationTable) {
		this.amortizationTable = amortizationTable;
	}

	public int getOptional1() {
		return optional1;
	}

	public void setOptional1(int optional1) {
		this.optional1 = optional1;
	}

	public int getOptional2() {
		return optional2;
	}

	public void setOptional2(int optional2) {
		this.optional2 = optional2;
	}

	public int getOptional3() {
		return optional3;
	}

	public void setOptional3(int optional3) {
		this.optional3 = optional3;
	}

	public int getOptional4() {
		return optional4;
	}

	public void setOptional4(int optional4) {
		this.optional4 = optional4;
	}
    

	

	public String getCniStr() {
		return cniStr;
	}

	public void setCniStr(String cniStr) {
		this.cniStr = cniStr;
	}

	public String getAviStr() {
		return aviStr;
	}

	public void setAviStr(String aviStr) {
		this.aviStr = aviStr;
	}

	public String getPayslipIdStr() {
		return payslipIdStr;
	}

	public void setPayslipIdStr(String payslipIdStr) {
		this.payslipIdStr = payslipIdStr;
	}

	public String getWorkAttestaionIdStr() {
		return workAttestaionIdStr;
	}

	public void setWorkAttestaionIdStr(String workAttestaionIdStr) {
		this.workAttestaionIdStr = workAttestaionIdStr;
	}

	public String getRequestFormStr() {
		return requestFormStr;
	}

	public void setRequestFormStr(String requestFormStr) {
		this.requestFormStr = requestFormStr;
	}

	public String getLocalizationPlanStr() {
		return localizationPlanStr;
	}

	public void setLocalizationPlanStr(String localizationPlanStr) {
		this.localizationPlanStr = localizationPlanStr;
	}

	public String getAmortizationTableStr() {
		return amortizationTableStr;
	}

	public void setAmortizationTableStr(String amortizationTableStr) {
		this.amortizationTableStr = amortizationTableStr;
	}

	public String getOptional1Str() {
		return optional1Str;
	}

	public void setOptional1Str(String optional1Str) {
		this.optional1Str = optional1Str;
	}

	public String getOptional2Str() {
		return optional2Str;
	}

	public void setOptional2Str(String optional2Str) {
		this.optional2Str = optional2Str;
	}

	public String getOptional3Str() {
		return optional3Str;
	}

	public void setOptional3Str(String optional3Str) {
		this.optional3Str = optional3Str;
	}

	public String getOptional4Str() {
		return optional4Str;
	}

	public void setOptional4Str(String optional4Str) {
		this.optional4Str = optional4Str;
	}

	public String getRo() {
		return ro;
	}

	public void setRo(String ro) {
		this.ro = ro;
	}

	/**
	 * Independent of amountRequested; nothing here caps the approved amount at the requested one.
	 */
	public double getAmountApproved() {
		return amountApproved;
	}

	public void setAmountApproved(double amountApproved) {
		this.amountApproved = amountApproved;
	}

	public int getLoanTypeId() {
		return loanTypeId;
	}

	public void setLoanTypeId(int loanTypeId) {
		this.loanTypeId = loanTypeId;
	}

	public int getPreparedBy() {
		return preparedBy;
	}

	public void setPreparedBy(int preparedBy) {
		this.preparedBy = preparedBy;
	}

	public int getApprovingOfficer1() {
		return approvingOfficer1;
	}

	public void setApprovingOfficer1(int approvingOfficer1) {
		this.approvingOfficer1 = approvingOfficer1;
	}

	public int getApprovingOfficer2() {
		return approvingOfficer2;
	}

	public void setApprovingOfficer2(int approvingOfficer2) {
		this.approvingOfficer2 = approvingOfficer2;
	}

	public int getApprovingOfficer3() {
		return approvingOfficer3;
	}

	public void setApprovingOfficer3(int approvingOfficer3) {
		this.approvingOfficer3 = approvingOfficer3;
	}

	public int getApprovingOfficer4() {
		return approvingOfficer4;
	}

	public void setApprovingOfficer4(int approvingOfficer4) {
		this.approvingOfficer4 = approvingOfficer4;
	}

	public int getApprovingOfficer5() {
		return approvingOfficer5;
	}

	public void setApprovingOfficer5(int approvingOfficer5) {
		this.approvingOfficer5 = approvingOfficer5;
	}

	public int getApprovingOfficer6() {
		return approvingOfficer6;
	}

	public void setApprovingOfficer6(int approvingOfficer6) {
		this.approvingOfficer6 = approvingOfficer6;
	}

	public int getApprovingOfficer7() {
		return approvingOfficer7;
	}

	public void setApprovingOfficer7(int approvingOfficer7) {
		this.approvingOfficer7 = approvingOfficer7;
	}

	public int getAffiliateId() {
		return affiliateId;
	}

	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}

	public int getBusinessOfficeId() {
		return businessOfficeId;
	}

	public void setBusinessOfficeId(int businessOfficeId) {
		this.businessOfficeId = businessOfficeId;
	}

	public int getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}

	public int getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(int updatedBy) {
		this.updatedBy = updatedBy;
	}

	/**
	 * Returns the stored Date itself, not a copy, or null if it was never set.
	 */
	public Date getLastUpdatedOn() {
		return lastUpdatedOn;
	}

	public void setLastUpdatedOn(Date lastUpdatedOn) {
		this.lastUpdatedOn = lastUpdatedOn;
	}

	public String getBusinessOffice() {
		return businessOffice;
	}

	public void setBusinessOffice(String businessOffice) {
		this.businessOffice = businessOffice;
	}

	/**
	 * May return null, because the field is a boxed Long with no default.
	 */
	public Long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

	public String getORGKEY() {
		return ORGKEY;
	}

	public void setORGKEY(String oRGKEY) {
		ORGKEY = oRGKEY;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getBorrower() {
		return Borrower;
	}

	public void setBorrower(String borrower) {
		Borrower = borrower;
	}

	/**
	 * Returns the same Date object that was passed to the setter, so changing it changes this
	 * bean's value.
	 */
	public Date getDateOfApplication() {
		return dateOfApplication;
	}

	public void setDateOfApplication(Date dateOfApplication) {
		this.dateOfApplication = dateOfApplication;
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

	public String getEmployerName() {
		return employerName;
	}

	public void setEmployerName(String employerName) {
		this.employerName = employerName;
	}

	public String getSollId() {
		return sollId;
	}

	public void setSollId(String sollId) {
		this.sollId = sollId;
	}

	public double getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(double currentBalance) {
		this.currentBalance = currentBalance;
	}

	public double getAmountRequested() {
		return amountRequested;
	}

	public void setAmountRequested(double amountRequested) {
		this.amountRequested = amountRequested;
	}

	/**
	 * Independent of obligatorSalaryPercentage; no ratio between them is computed or checked here.
	 */
	public double getObligatorSalary() {
		return obligatorSalary;
	}

	public void setObligatorSalary(double obligatorSalary) {
		this.obligatorSalary = obligatorSalary;
	}

	public int getObligatorSalaryPercentage() {
		return obligatorSalaryPercentage;
	}

	public void setObligatorSalaryPercentage(int obligatorSalaryPercentage) {
		this.obligatorSalaryPercentage = obligatorSalaryPercentage;
	}

	public int getTenor() {
		return tenor;
	}

	public void setTenor(int tenor) {
		this.tenor = tenor;
	}

	public int getInterest() {
		return interest;
	}

	public void setInterest(int interest) {
		this.interest = interest;
	}

	/**
	 * Returns the raw status code; the matching statusName and statusColor must be set separately.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The bean property is accounInUBA, spelled as the field, so bean-style binding must use that
	 * exact spelling.
	 */
	public boolean isAccounInUBA() {
		return accounInUBA;
	}

	public void setAccounInUBA(boolean accounInUBA) {
		this.accounInUBA = accounInUBA;
	}

	public boolean isAccounInUBAInLast1Month() {
		return accounInUBAInLast1Month;
	}

	public void setAccounInUBAInLast1Month(boolean accounInUBAInLast1Month) {
		this.accounInUBAInLast1Month = accounInUBAInLast1Month;
	}

	public boolean isEmployerInUBAApprovedList() {
		return employerInUBAApprovedList;
	}

	public void setEmployerInUBAApprovedList(boolean employerInUBAApprovedList) {
		this.employerInUBAApprovedList = employerInUBAApprovedList;
	}

	public boolean isMaxOverDraft1pt5() {
		return isMaxOverDraft1pt5;
	}

	public void setMaxOverDraft1pt5(boolean isMaxOverDraft1pt5) {
		this.isMaxOverDraft1pt5 = isMaxOverDraft1pt5;
	}

	public boolean isFacilityWithin50PSalary() {
		return facilityWithin50PSalary;
	}

	public void setFacilityWithin50PSalary(boolean facilityWithin50PSalary) {
		this.facilityWithin50PSalary = facilityWithin50PSalary;
	}

	/**
	 * This flag is set independently of tenor, so changing tenor leaves it as it was.
	 */
	public boolean isTenorWithin() {
		return tenorWithin;
	}

	public void setTenorWithin(boolean tenorWithin) {
		this.tenorWithin = tenorWithin;
	}

	/**
	 * Like the other strings, this stays null until its setter runs.
	 */
	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}
    
	
    
	
	
}
