/*
 * Holds one loan application as a mutable, serializable bean: identifiers, customer and employment
 * data, amounts and fees, document references, officer ids and workflow status. Apart from the two
 * constructors, every method only reads or writes a single field, with no checks, conversions or
 * side effects, so values stay exactly as callers set them. The no-arg constructor seeds the
 * approval flag and two BigDecimal amounts, while the long constructor fills the core application
 * fields. Many values exist in two independent forms (double and BigDecimal amounts, int ids and
 * String labels, Date and String dates), so callers must set each form they later read.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * A plain JavaBean whose state is entirely its fields; no method derives one field from another,
 * so any consistency between related fields is the caller's job.
 */
public class LoanApplication implements Serializable{
	/**
	 * A fixed value of 1L makes Java serialization compare this constant instead of a hash of the
	 * class shape, so adding or removing fields does not by itself reject older serialized
	 * instances; fields absent from the stream come back at their Java defaults.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A Long wrapper rather than a primitive, so it is null until set (the no-arg constructor
	 * leaves it null); unboxing it to long before it is assigned throws NullPointerException.
	 */
	private Long applicationId;
	/**
	 * A stored counter only; nothing in this class keeps it equal to the size of the attachments
	 * list, so callers that change one must update the other themselves.
	 */
	private int numberOfFilesUploaded;
	private boolean appraisalScore;
	private boolean selfService;
	/**
	 * Like the other int ids here it defaults to 0, so an id of 0 cannot be told apart from one
	 * that was never set.
	 */
	private int rejecterRoleId;
	private boolean insuranceVatApplicable;
	/**
	 * The two delay values are plain ints stored as given; this class does not compute them from
	 * dates or timestamps.
	 */
	private int delayFromInitiation;
	private int tat;
	/**
	 * Fee and amount values kept as double cannot hold most decimal fractions exactly; for example
	 * 0.1 + 0.2 yields 0.30000000000000004, so exact cent totals need rounding or the BigDecimal
	 * amounts.
	 */
	private double savingFee;
	private int delayFromLastValidation;
	private String scheme;
	/**
	 * Independent of the int status and of statusStr; setting status does not refresh this text,
	 * so all three can disagree unless the caller sets them together.
	 */
	private String statusI18Lized;
	/**
	 * The accessors keep the underscore (getCif_Id, setCif_Id), so frameworks that bind by bean
	 * property name see the property as cif_Id.
	 */
	private String cif_Id;
	/**
	 * Held separately from the scheme text, so changing schemeId does not update scheme and the
	 * reverse.
	 */
	private int schemeId;
	private String glsh;
	private int creditAnalystId;
	private boolean dsrLevel;
	private double refinacedAmount;
	private String feeCategoryDetails;
	/**
	 * The id and the feeCategoryDetails text are separate fields with no link kept between them
	 * here.
	 */
	private int feeCagegoryId;
	private boolean zeroSanction;
	private boolean staffConfirmed;
	private boolean supervisorApproval;
	private boolean scoring;
	private boolean comfortLetter;
	private String ccoConcurrenceFile;
	private String bookingMemoRemark;
	private String facilityPAL;
	private String refinancingPAL;
	private String insurancePAL;
	private String bookingMemo;
	private String bookingMemoRiskValidator;
	private String bookingMemoCreditValidator;
	private String bookingMemoRiskValidatorTitle;
	private String bookingMemoCreditValidatorTitle;
	private String customerCategory;
	private String savingFeeAccount;
	private double fileFees;
	private double fraisDeDossier;
	private double insuranceFees;
	/**
	 * Stored as given; this class does not increment it, so any counting of reminders happens in
	 * the caller.
	 */
	private int reminderNumber;
	private String offerLetter;
	private String appraisal;
	private boolean prevoiousLoanReImbursement;
	private String userMachineName;
	private String userIPAddress;
	private String staffId;
	private String scoreSheet;
	private String hcmCheckList;
	private String comfortLetter1;
	private String comfortLetter2;
	private String supervisorApprovalStr;
	/**
	 * A String, unrelated to the long updatedBy field; setUpdatedBy_ and setUpdatedBy write
	 * different fields and never affect each other.
	 */
	private String updatedBy_;
	/**
	 * A long that is set and read only through its accessors; no method here fills it from the
	 * system clock.
	 */
	private long currentTimeMillis;
	/**
	 * Like currentTimeMillis, set only by the caller; changing status through setStatus does not
	 * update it.
	 */
	private long timeOfChangeOfStatus;
	public int getNumberOfFilesUploaded() {
		return numberOfFilesUploaded;
	}
	public void setNumberOfFilesUploaded(int numberOfFilesUploaded) {
		this.numberOfFilesUploaded = numberOfFilesUploaded;
	}
	public boolean isSelfService() {
		return selfService;
	}
	public void setSelfService(boolean selfService) {
		this.selfService = selfService;
	}
	public int getRejecterRoleId() {
		return rejecterRoleId;
	}
	public void setRejecterRoleId(int rejecterRoleId) {
		this.rejecterRoleId = rejecterRoleId;
	}
	public boolean isInsuranceVatApplicable() {
		return insuranceVatApplicable;
	}
	public void setInsuranceVatApplicable(boolean insuranceVatApplicable) {
		this.insuranceVatApplicable = insuranceVatApplicable;
	}
	public double getSavingFee() {
		return savingFee;
	}
	public void setSavingFee(double savingFee) {
		this.savingFee = savingFee;
	}
	public int getTat() {
		return tat;
	}
	public void setTat(int tat) {
		this.tat = tat;
	}
	public String getStatusI18Lized() {
		return statusI18Lized;
	}
	public void setStatusI18Lized(String statusI18Lized) {
		this.statusI18Lized = statusI18Lized;
	}
	public String getCif_Id() {
		return cif_Id;
	}
	public void setCif_Id(String cif_Id) {
		this.cif_Id = cif_Id;
	}
	public int getSchemeId() {
		return schemeId;
	}
	public void setSchemeId(int schemeId) {
		this.schemeId = schemeId;
	}
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getGlsh() {
		return glsh;
	}
	public void setGlsh(String glsh) {
		this.glsh = glsh;
	}
	public int getCreditAnalystId() {
		return creditAnalystId;
	}
	public void setCreditAnalystId(int creditAnalystId) {
		this.creditAnalystId = creditAnalystId;
	}
	public int getDelayFromLastValidation() {
		return delayFromLastValidation;
	}
	public void setDelayFromLastValidation(int delayFromLastValidation) {
		this.delayFromLastValidation = delayFromLastValidation;
	}
	public int getDelayFromInitiation() {
		return delayFromInitiation;
	}
	public void setDelayFromInitiation(int delayFromInitiation) {
		this.delayFromInitiation = delayFromInitiation;
	}
	public int getFeeCagegoryId() {
		return feeCagegoryId;
	}
	public void setFeeCagegoryId(int feeCagegoryId) {
		this.feeCagegoryId = feeCagegoryId;
	}
	public String getFeeCategoryDetails() {
		return feeCategoryDetails;
	}
	public void setFeeCategoryDetails(String feeCategoryDetails) {
		this.feeCategoryDetails = feeCategoryDetails;
	}
	public double getRefinacedAmount() {
		return refinacedAmount;
	}
	public void setRefinacedAmount(double refinacedAmount) {
		this.refinacedAmount = refinacedAmount;
	}
	public String getBookingMemoRemark() {
		return bookingMemoRemark;
	}
	public void setBookingMemoRemark(String bookingMemoRemark) {
		this.bookingMemoRemark = bookingMemoRemark;
	}
	public String getFacilityPAL() {
		return facilityPAL;
	}
	public void setFacilityPAL(String facilityPAL) {
		this.facilityPAL = facilityPAL;
	}
	public String getRefinancingPAL() {
		return refinancingPAL;
	}
	public void setRefinancingPAL(String refinancingPAL) {
		this.refinancingPAL = refinancingPAL;
	}
	public String getInsurancePAL() {
		return insurancePAL;
	}
	public void setInsurancePAL(String insurancePAL) {
		this.insurancePAL = insurancePAL;
	}
	public String getBookingMemoRiskValidator() {
		return bookingMemoRiskValidator;
	}
	public void setBookingMemoRiskValidator(String bookingMemoRiskValidator) {
		this.bookingMemoRiskValidator = bookingMemoRiskValidator;
	}
	public String getBookingMemoCreditValidator() {
		return bookingMemoCreditValidator;
	}
	public void setBookingMemoCreditValidator(String bookingMemoCreditValidator) {
		this.bookingMemoCreditValidator = bookingMemoCreditValidator;
	}
	public String getBookingMemoRiskValidatorTitle() {
		return bookingMemoRiskValidatorTitle;
	}
	public void setBookingMemoRiskValidatorTitle(String bookingMemoRiskValidatorTitle) {
		this.bookingMemoRiskValidatorTitle = bookingMemoRiskValidatorTitle;
	}
	public String getBookingMemoCreditValidatorTitle() {
		return bookingMemoCreditValidatorTitle;
	}
	public void setBookingMemoCreditValidatorTitle(String bookingMemoCreditValidatorTitle) {
		this.bookingMemoCreditValidatorTitle = bookingMemoCreditValidatorTitle;
	}
	public String getSavingFeeAccount() {
		return savingFeeAccount;
	}
	public void setSavingFeeAccount(String savingFeeAccount) {
		this.savingFeeAccount = savingFeeAccount;
	}
	public double getFraisDeDossier() {
		return fraisDeDossier;
	}
	public void setFraisDeDossier(double fraisDeDossier) {
		this.fraisDeDossier = fraisDeDossier;
	}
	public int getReminderNumber() {
		return reminderNumber;
	}
	public void setReminderNumber(int reminderNumber) {
		this.reminderNumber = reminderNumber;
	}
	public String getCustomerCategory() {
		return customerCategory;
	}
	public void setCustomerCategory(String customerCategory) {
		this.customerCategory = customerCategory;
	}
	public double getFileFees() {
		return fileFees;
	}
	public void setFileFees(double fileFees) {
		this.fileFees = fileFees;
	}
	public double getInsuranceFees() {
		return insuranceFees;
	}
	public void setInsuranceFees(double insuranceFees) {
		this.insuranceFees = insuranceFees;
	}
	public String getBookingMemo() {
		return bookingMemo;
	}
	public void setBookingMemo(String bookingMemo) {
		this.bookingMemo = bookingMemo;
	}
	public String getOfferLetter() {
		return offerLetter;
	}
	public void setOfferLetter(String offerLetter) {
		this.offerLetter = offerLetter;
	}
	public String getAppraisal() {
		return appraisal;
	}
	public void setAppraisal(String appraisal) {
		this.appraisal = appraisal;
	}
	public String getCcoConcurrenceFile() {
		return ccoConcurrenceFile;
	}
	public void setCcoConcurrenceFile(String ccoConcurrenceFile) {
		this.ccoConcurrenceFile = ccoConcurrenceFile;
	}
	public String getUserMachineName() {
		return userMachineName;
	}
	public void setUserMachineName(String userMachineName) {
		this.userMachineName = userMachineName;
	}
	public String getUserIPAddress() {
		return userIPAddress;
	}
	public void setUserIPAddress(String userIPAddress) {
		this.userIPAddress = userIPAddress;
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
	public void setPrevoiousLoanReImbursement(boolean prevoiousLoanReImbursement) {
		this.prevoiousLoanReImbursement = prevoiousLoanReImbursement;
	}
	public String getUpdatedBy_() {
		return updatedBy_;
	}
	public void setUpdatedBy_(String updatedBy_) {
		this.updatedBy_ = updatedBy_;
	}
	/**
	 * Static, so bean introspection does not treat it as a property; it always returns the
	 * constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getStaffId() {
		return staffId;
	}
	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}
	public String getScoreSheet() {
		return scoreSheet;
	}
	public void setScoreSheet(String scoreSheet) {
		this.scoreSheet = scoreSheet;
	}
	public String getHcmCheckList() {
		return hcmCheckList;
	}
	public void setHcmCheckList(String hcmCheckList) {
		this.hcmCheckList = hcmCheckList;
	}
	public String getComfortLetter1() {
		return comfortLetter1;
	}
	public void setComfortLetter1(String comfortLetter1) {
		this.comfortLetter1 = comfortLetter1;
	}
	public String getComfortLetter2() {
		return comfortLetter2;
	}
	public void setComfortLetter2(String comfortLetter2) {
		this.comfortLetter2 = comfortLetter2;
	}
	public String getSupervisorApprovalStr() {
		return supervisorApprovalStr;
	}
	public void setSupervisorApprovalStr(String supervisorApprovalStr) {
		this.supervisorApprovalStr = supervisorApprovalStr;
	}
	public long getTimeOfChangeOfStatus() {
		return timeOfChangeOfStatus;
	}
	public void setTimeOfChangeOfStatus(long timeOfChangeOfStatus) {
		this.timeOfChangeOfStatus = timeOfChangeOfStatus;
	}
	/**
	 * Starts as the empty string, so getRemark returns "" rather than null on a new object;
	 * setRemark(null) can still make it null later.
	 */
	private String remark = "";
	/**
	 * Separate from remark and, unlike it, null until set.
	 */
	private String currentRemark;
	public String getCurrentRemark() {
		return currentRemark;
	}
	public void setCurrentRemark(String currentRemark) {
		this.currentRemark = currentRemark;
	}
	/**
	 * Initialised to the empty string, so it reads as "" until one of its two setters stores
	 * something else, including null.
	 */
	private String reasonForReject = "";
	private int currentUser;
	private String creditChiefOfficer;
	private String creditRiskOfficer;
	/**
	 * The int count or id and promissoryNotesTxt are stored independently; setting one leaves the
	 * other unchanged.
	 */
	private int promissoryNotes;
	private String promissoryNotesTxt;
	private String approvalDoc;
	private String update;
	private String referenceId;
	private String city;
	private boolean refinancing;
	/**
	 * The no-arg constructor sets this and requestedAmt to 0.00; the long constructor does not
	 * touch them, so they stay null there. They are also independent of the double amountApproved
	 * and amountRequested.
	 */
	private BigDecimal approvedAmt;
	private BigDecimal requestedAmt;
	/**
	 * Officer ids from approvingOfficer1 to approvingOfficer12, plus approvingOfficer and
	 * currentApprovingOfficerId, are separate ints; none is derived from another, and each is 0
	 * until set.
	 */
	private int approvingOfficer8;
	private int disbursementOfficer;
	private int controllingOfficer;
	private int approvingOfficer9;
	private int approvingOfficer12;
	private int approvingOfficer10;
	private int approvingOfficer11;
	private boolean checkedForApproval;
	private boolean civilServant;
	/**
	 * Null until setStatuses is called; the getter hands back the same list, so callers that add
	 * to it change this object's history.
	 */
	private java.util.List<LoanStatusTracking> statuses;
	/**
	 * The only field behind both accessor pairs, isInternalCustomer_/setInternalCustomer_ and
	 * isInternalCustomer/setInternalCustomer; the boolean field named isInternalCustomer below is
	 * a different field that neither pair reads or writes.
	 */
	private boolean internalCustomer_;
	private boolean isInternalCustomer;
	private boolean concurredByHCM;
	private int mdApprovalFile;
	private String palAccount;
	/**
	 * Held apart from interest; nothing here keeps rates and interest in step.
	 */
	private double rates;
	private int staffCategoryId;
	private int employmentStatusId;
	private String occupation;
	private String employerIndustry;
	private String employerAddress;
	/**
	 * The getter returns this same Date object, so mutating the returned value changes the stored
	 * date too.
	 */
	private java.util.Date dateOfEmployment;
	private int ageOfBusiness;
	private int numberOfYearsToRetirement;
	private double expectedTerminalBenefits;
	private double afterTaxAnnualIncome;
	private String previousEmployerName;
	private int lengthOfServiceInPreviousEmplmt;
	/**
	 * The String and Date forms of the installment dates are independent; setting
	 * firstInstallmentDate does not fill firstInstallmentDateStr, and no parsing happens in this
	 * class.
	 */
	private String firstInstallmentDateStr;
	private String lastInstallmentDateStr;
	private java.util.Date firstInstallmentDate;
	private java.util.Date lastInstallmentDate;
	/**
	 * Holds the uploaded files as given; this class does not read them, count them or store their
	 * contents elsewhere.
	 */
	private java.util.List<MultipartFile> attachments;
	/**
	 * Capitalised field names; the constructor and setters assign to them without this., which
	 * works only because the parameter names differ in case.
	 */
	private String ORGKEY;
	private String accountNumber;
	private String Borrower;
	private java.util.Date dateOfApplication;
	private String firstName;
	private String lastName;
	private String employerName;
	private String sollId;
	private String businessOffice;
	/**
	 * Document values appear twice: as int fields such as cni, avi and payslipId, and as String
	 * fields such as cniStr; writing one never updates its counterpart.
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
	 * Although named with Str, optional5Str to optional8Str are int, unlike optional1Str to
	 * optional4Str, which are String; their accessors take and return int.
	 */
	private int optional5Str;
	private int optional6Str;
	private int optional7Str;
	private int optional8Str;
	private int optional5;
	private int optional6;
	private int optional7;
	private int optional8;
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
	 * The day, month, year, hour and minute parts are separate ints with no range checks, so a
	 * month of 13 or an hour of 25 is stored as given and no Date is built from them.
	 */
	private int day;
	private int month;
	private int year;
	private int hour;
	private int minute;
	private double currentBalance;
	/**
	 * The double form of the requested amount; the long constructor sets this one, while
	 * requestedAmt is set only by the no-arg constructor or its own setter.
	 */
	private double amountRequested;
	private double amountApproved;
	private String ro;
	private double obligatorSalary;
	/**
	 * An int, so a fractional value such as 33.5 cannot be stored; it is truncated if the caller
	 * casts from double.
	 */
	private int obligatorSalaryPercentage;
	/**
	 * Stored as any int, including zero or negative, with no link to the installment dates.
	 */
	private int tenor;
	private int currentApprovingOfficerId;
	/**
	 * Holds whatever the caller last set; setStatus does not copy the old status here, so callers
	 * must save it before changing status.
	 */
	private int previousStatusId;
	private String loanType;
	private String loanTypeI18lized;
	private int loanTypeId;
	private double interest;
	/**
	 * The long constructor sets this directly; statusStr and statusI18Lized are not derived from
	 * it.
	 */
	private int status;
	private String statusStr;
	private String dateStr;
	private int approvingOfficer1;
	private int approvingOfficer;
	private int approvingOfficer2;
	private int approvingOfficer3;
	private int approvingOfficer4;
	private int approvingOfficer5;
	private int approvingOfficer6;
	private int approvingOfficer7;
	private int preparedBy;
	/**
	 * These six flags are filled only by the long constructor or their setters; this class never
	 * computes them from balance, salary or tenor.
	 */
	private boolean accounInUBA;
	private boolean accounInUBAInLast1Month;
	private boolean employerInUBAApprovedList;
	/**
	 * The field name starts with "is", but its accessors are isMaxOverDraft1pt5 and
	 * setMaxOverDraft1pt5, so the bean property name is maxOverDraft1pt5.
	 */
	private boolean isMaxOverDraft1pt5;
	private boolean facilityWithin50PSalary;
	private boolean tenorWithin;
	private int affiliateId;
	private int businessOfficeId;
	/**
	 * A long id, unlike most other people ids here, which are int; updatedBy is the same.
	 */
	private long createdBy;
	private long updatedBy;
	/**
	 * Returned by reference like the other Date fields; this class never stamps it automatically
	 * on change.
	 */
	private Date lastUpdatedOn;
	private String customerAddress;
	public int getCurrentUser() {
		return currentUser;
	}
	public void setCurrentUser(int currentUser) {
		this.currentUser = currentUser;
	}
	public String getPromissoryNotesTxt() {
		return promissoryNotesTxt;
	}
	public void setPromissoryNotesTxt(String promissoryNotesTxt) {
		this.promissoryNotesTxt = promissoryNotesTxt;
	}
	public int getPromissoryNotes() {
		return promissoryNotes;
	}
	public void setPromissoryNotes(int promissoryNotes) {
		this.promissoryNotes = promissoryNotes;
	}
	public boolean isRefinancing() {
		return refinancing;
	}
	public void setRefinancing(boolean refinancing) {
		this.refinancing = refinancing;
	}
	public BigDecimal getApprovedAmt() {
		return approvedAmt;
	}
	public void setApprovedAmt(BigDecimal approvedAmt) {
		this.approvedAmt = approvedAmt;
	}
	public BigDecimal getRequestedAmt() {
		return requestedAmt;
	}
	public void setRequestedAmt(BigDecimal requestedAmt) {
		this.requestedAmt = requestedAmt;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getReferenceId() {
		return referenceId;
	}
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}
	public String getUpdate() {
		return update;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	public int getDisbursementOfficer() {
		return disbursementOfficer;
	}
	public void setDisbursementOfficer(int disbursementOfficer) {
		this.disbursementOfficer = disbursementOfficer;
	}
	public int getControllingOfficer() {
		return controllingOfficer;
	}
	public void setControllingOfficer(int controllingOfficer) {
		this.controllingOfficer = controllingOfficer;
	}
	public boolean isCivilServant() {
		return civilServant;
	}
	public void setCivilServant(boolean civilServant) {
		this.civilServant = civilServant;
	}
	public boolean isCheckedForApproval() {
		return checkedForApproval;
	}
	public void setCheckedForApproval(boolean checkedForApproval) {
		this.checkedForApproval = checkedForApproval;
	}
	/**
	 * Returns the stored list itself, not a copy, so a null return means setStatuses was never
	 * called.
	 */
	public java.util.List<LoanStatusTracking> getStatuses() {
		return statuses;
	}
	/**
	 * Keeps the caller's list reference; later changes made through that reference show up here.
	 */
	public void setStatuses(java.util.List<LoanStatusTracking> statuses) {
		this.statuses = statuses;
	}
	public int getApprovingOfficer8() {
		return approvingOfficer8;
	}
	public void setApprovingOfficer8(int approvingOfficer8) {
		this.approvingOfficer8 = approvingOfficer8;
	}
	public int getApprovingOfficer9() {
		return approvingOfficer9;
	}
	public void setApprovingOfficer9(int approvingOfficer9) {
		this.approvingOfficer9 = approvingOfficer9;
	}
	public int getApprovingOfficer10() {
		return approvingOfficer10;
	}
	public void setApprovingOfficer10(int approvingOfficer10) {
		this.approvingOfficer10 = approvingOfficer10;
	}
	public int getApprovingOfficer11() {
		return approvingOfficer11;
	}
	public void setApprovingOfficer11(int approvingOfficer11) {
		this.approvingOfficer11 = approvingOfficer11;
	}
	/**
	 * Both this pair and isInternalCustomer/setInternalCustomer touch internalCustomer_, so
	 * frameworks binding both property names see one value, and whichever is written later wins.
	 */
	public boolean isInternalCustomer_() {
		return internalCustomer_;
	}
	public void setInternalCustomer_(boolean internalCustomer_) {
		this.internalCustomer_ = internalCustomer_;
	}
	/**
	 * Reads internalCustomer_, the same field as isInternalCustomer_, so the two getters always
	 * agree.
	 */
	public boolean isInternalCustomer() {
		return internalCustomer_;
	}
	/**
	 * Writes internalCustomer_, so calling it overwrites anything stored by setInternalCustomer_.
	 */
	public void setInternalCustomer(boolean internalCustomer_) {
		this.internalCustomer_ = internalCustomer_;
	}
	public boolean isConcurredByHCM() {
		return concurredByHCM;
	}
	public void setConcurredByHCM(boolean concurredByHCM) {
		this.concurredByHCM = concurredByHCM;
	}
	public int getMdApprovalFile() {
		return mdApprovalFile;
	}
	public void setMdApprovalFile(int mdApprovalFile) {
		this.mdApprovalFile = mdApprovalFile;
	}
	public String getApprovalDoc() {
		return approvalDoc;
	}
	public void setApprovalDoc(String approvalDoc) {
		this.approvalDoc = approvalDoc;
	}
	public String getPalAccount() {
		return palAccount;
	}
	public void setPalAccount(String palAccount) {
		this.palAccount = palAccount;
	}
	public String getCreditChiefOfficer() {
		return creditChiefOfficer;
	}
	public void setCreditChiefOfficer(String creditChiefOfficer) {
		this.creditChiefOfficer = creditChiefOfficer;
	}
	public String getCreditRiskOfficer() {
		return creditRiskOfficer;
	}
	public void setCreditRiskOfficer(String creditRiskOfficer) {
		this.creditRiskOfficer = creditRiskOfficer;
	}
	public double getRates() {
		return rates;
	}
	public void setRates(double rates) {
		this.rates = rates;
	}
	public int getStaffCategoryId() {
		return staffCategoryId;
	}
	public void setStaffCategoryId(int staffCategoryId) {
		this.staffCategoryId = staffCategoryId;
	}
	public int getEmploymentStatusId() {
		return employmentStatusId;
	}
	public void setEmploymentStatusId(int employmentStatusId) {
		this.employmentStatusId = employmentStatusId;
	}
	public String getOccupation() {
		return occupation;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public String getEmployerIndustry() {
		return employerIndustry;
	}
	public void setEmployerIndustry(String employerIndustry) {
		this.employerIndustry = employerIndustry;
	}
	public String getEmployerAddress() {
		return employerAddress;
	}
	public void setEmployerAddress(String employerAddress) {
		this.employerAddress = employerAddress;
	}
	/**
	 * Hands back the stored Date object directly; null if never set.
	 */
	public java.util.Date getDateOfEmployment() {
		return dateOfEmployment;
	}
	public void setDateOfEmployment(java.util.Date dateOfEmployment) {
		this.dateOfEmployment = dateOfEmployment;
	}
	public int getAgeOfBusiness() {
		return ageOfBusiness;
	}
	public void setAgeOfBusiness(int ageOfBusiness) {
		this.ageOfBusiness = ageOfBusiness;
	}
	public int getNumberOfYearsToRetirement() {
		return numberOfYearsToRetirement;
	}
	public void setNumberOfYearsToRetirement(int numberOfYearsToRetirement) {
		this.numberOfYearsToRetirement = numberOfYearsToRetirement;
	}
	public double getExpectedTerminalBenefits() {
		return expectedTerminalBenefits;
	}
	public void setExpectedTerminalBenefits(double expectedTerminalBenefits) {
		this.expectedTerminalBenefits = expectedTerminalBenefits;
	}
	public double getAfterTaxAnnualIncome() {
		return afterTaxAnnualIncome;
	}
	public void setAfterTaxAnnualIncome(double afterTaxAnnualIncome) {
		this.afterTaxAnnualIncome = afterTaxAnnualIncome;
	}
	public String getPreviousEmployerName() {
		return previousEmployerName;
	}
	public void setPreviousEmployerName(String previousEmployerName) {
		this.previousEmployerName = previousEmployerName;
	}
	public int getLengthOfServiceInPreviousEmplmt() {
		return lengthOfServiceInPreviousEmplmt;
	}
	public void setLengthOfServiceInPreviousEmplmt(int lengthOfServiceInPreviousEmplmt) {
		this.lengthOfServiceInPreviousEmplmt = lengthOfServiceInPreviousEmplmt;
	}
	/**
	 * Returns "" on a new object because of the field's initialiser, not null.
	 */
	public String getReasonForReject() {
		return reasonForReject;
	}
	/**
	 * Writes the same field as setReasonForReject; by bean naming it forms a write-only property
	 * reasonForReject1 with no matching getter.
	 */
	public void setReasonForReject1(String reasonForReject) {
		this.reasonForReject = reasonForReject;
	}
	/**
	 * Returns "" until setRemark is called, because of the field's initialiser.
	 */
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns 0 until setCurrentTimeMillis is called, since the field is a primitive long.
	 */
	public long getCurrentTimeMillis() {
		return currentTimeMillis;
	}
	public String getFirstInstallmentDateStr() {
		return firstInstallmentDateStr;
	}
	public void setFirstInstallmentDateStr(String firstInstallmentDateStr) {
		this.firstInstallmentDateStr = firstInstallmentDateStr;
	}
	public String getLastInstallmentDateStr() {
		return lastInstallmentDateStr;
	}
	public void setLastInstallmentDateStr(String lastInstallmentDateStr) {
		this.lastInstallmentDateStr = lastInstallmentDateStr;
	}
	public java.util.Date getFirstInstallmentDate() {
		return firstInstallmentDate;
	}
	public void setFirstInstallmentDate(java.util.Date firstInstallmentDate) {
		this.firstInstallmentDate = firstInstallmentDate;
	}
	public java.util.Date getLastInstallmentDate() {
		return lastInstallmentDate;
	}
	public void setLastInstallmentDate(java.util.Date lastInstallmentDate) {
		this.lastInstallmentDate = lastInstallmentDate;
	}
	public void setCurrentTimeMillis(long currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}
	/**
	 * Returns the caller's list as stored; null when no attachments were set.
	 */
	public java.util.List<MultipartFile> getAttachments() {
		return attachments;
	}
	public void setAttachments(java.util.List<MultipartFile> attachments) {
		this.attachments = attachments;
	}
	/**
	 * Returns an int despite the Str suffix; 0 when unset.
	 */
	public int getOptional5Str() {
		return optional5Str;
	}
	public void setOptional5Str(int optional5Str) {
		this.optional5Str = optional5Str;
	}
	public int getOptional6Str() {
		return optional6Str;
	}
	public void setOptional6Str(int optional6Str) {
		this.optional6Str = optional6Str;
	}
	public int getOptional7Str() {
		return optional7Str;
	}
	public void setOptional7Str(int optional7Str) {
		this.optional7Str = optional7Str;
	}
	public int getOptional8Str() {
		return optional8Str;
	}
	public void setOptional8Str(int optional8Str) {
		this.optional8Str = optional8Str;
	}
	public int getOptional5() {
		return optional5;
	}
	public void setOptional5(int optional5) {
		this.optional5 = optional5;
	}
	public int getOptional6() {
		return optional6;
	}
	public void setOptional6(int optional6) {
		this.optional6 = optional6;
	}
	public int getOptional7() {
		return optional7;
	}
	public void setOptional7(int optional7) {
		this.optional7 = optional7;
	}
	public int getOptional8() {
		return optional8;
	}
	public void setOptional8(int optional8) {
		this.optional8 = optional8;
	}
	/**
	 * Returns the stored day exactly as set, with no check against month or year.
	 */
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getHour() {
		return hour;
	}
	public void setHour(int hour) {
		this.hour = hour;
	}
	public int getMinute() {
		return minute;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public int getInsuranceDocId() {
		return insuranceDocId;
	}
	public void setInsuranceDocId(int insuranceDocId) {
		this.insuranceDocId = insuranceDocId;
	}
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
	 * The double counterpart of approvedAmt; the two are never synchronised here.
	 */
	public double getAmountApproved() {
		return amountApproved;
	}
	public void setAmountApproved(double amountApproved) {
		this.amountApproved = amountApproved;
	}
	public int getCurrentApprovingOfficerId() {
		return currentApprovingOfficerId;
	}
	public void setCurrentApprovingOfficerId(int currentApprovingOfficerId) {
		this.currentApprovingOfficerId = currentApprovingOfficerId;
	}
	public int getPreviousStatusId() {
		return previousStatusId;
	}
	public void setPreviousStatusId(int previousStatusId) {
		this.previousStatusId = previousStatusId;
	}
	/**
	 * A separate text next to loanType and loanTypeId; setting the id fills neither string.
	 */
	public String getLoanTypeI18lized() {
		return loanTypeI18lized;
	}
	public void setLoanTypeI18lized(String loanTypeI18lized) {
		this.loanTypeI18lized = loanTypeI18lized;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public int getLoanTypeId() {
		return loanTypeId;
	}
	public void setLoanTypeId(int loanTypeId) {
		this.loanTypeId = loanTypeId;
	}
	public String getDateStr() {
		return dateStr;
	}
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
	/**
	 * Same target field as setReasonForReject1; together with getReasonForReject it forms the
	 * readable reasonForReject property.
	 */
	public void setReasonForReject(String reasonForReject) {
		this.reasonForReject = reasonForReject;
	}
	public String getStatusStr() {
		return statusStr;
	}
	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}
	public int getApprovingOfficer() {
		return approvingOfficer;
	}
	public void setApprovingOfficer(int approvingOfficer) {
		this.approvingOfficer = approvingOfficer;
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
	public long getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}
	public long getUpdatedBy() {
		return updatedBy;
	}
	public void setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
	}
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
	 * Sets the approval flag and gives both BigDecimal amounts a non-null zero at scale 2; every
	 * other field keeps its Java default (null, 0 or false), apart from remark and
	 * reasonForReject, which start as "".
	 */
	public LoanApplication() {
		super();
		// Uses the setter instead of the field; the setter only stores the value, so the effect is
		// the same.
		this.setCheckedForApproval(true);
		// new BigDecimal(0).setScale(2, ...) yields 0.00; raising the scale only appends zeros, so
		// the rounding mode never applies. Note that 0.00 compared with BigDecimal.ZERO is false
		// under equals and 0 under compareTo.
		this.setApprovedAmt(new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP));
		// Same zero at scale 2 as approvedAmt, so both amounts start as 0.00 rather than null.
		this.setRequestedAmt(new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP));	
	}
	/**
	 * Fills the core application fields from its arguments and sets checkedForApproval to true;
	 * approvedAmt and requestedAmt are not set here and stay null, unlike after the no-arg
	 * constructor.
	 */
	public LoanApplication(Long applicationId, String oRGKEY, String accountNumber, String borrower,
			Date dateOfApplication, String firstName, String lastName, String employerName, String sollId,
			double currentBalance, double amountRequested, double obligatorSalary, int obligatorSalaryPercentage,
			int tenor, double interest, int status, boolean accounInUBA, boolean accounInUBAInLast1Month,
			boolean employerInUBAApprovedList, boolean isMaxOverDraft1pt5, boolean facilityWithin50PSalary,
			boolean tenorWithin, String customerAddress) {
		super();
		// Stores the boxed id as given, so a null argument leaves the application without an id.
		this.applicationId = applicationId;
		// Matches the no-arg constructor, so both construction paths start with checkedForApproval
		// true.
		this.setCheckedForApproval(true);
		// The parameter oRGKEY differs in case from the field ORGKEY, so this assignment reaches
		// the field; a parameter spelled ORGKEY would shadow it and assign to itself.
		ORGKEY = oRGKEY;
		this.accountNumber = accountNumber;
		// Works for the same reason: the parameter borrower differs in case from the field
		// Borrower.
		Borrower = borrower;
		this.dateOfApplication = dateOfApplication;
		this.firstName = firstName;
		this.lastName = lastName;
		this.employerName = employerName;
		this.sollId = sollId;
		// The double balance and amount values are stored as given; none of the boolean checks
		// passed below is worked out from them here.
		this.currentBalance = currentBalance;
		this.amountRequested = amountRequested;
		this.obligatorSalary = obligatorSalary;
		this.obligatorSalaryPercentage = obligatorSalaryPercentage;
		this.tenor = tenor;
		this.interest = interest;
		// Only the int status is set; statusStr and statusI18Lized stay null until set separately.
		this.status = status;
		this.accounInUBA = accounInUBA;
		this.accounInUBAInLast1Month = accounInUBAInLast1Month;
		this.employerInUBAApprovedList = employerInUBAApprovedList;
		this.isMaxOverDraft1pt5 = isMaxOverDraft1pt5;
		this.facilityWithin50PSalary = facilityWithin50PSalary;
		this.tenorWithin = tenorWithin;
		this.customerAddress = customerAddress;
	}
	/**
	 * May return null, since the no-arg constructor never assigns an id.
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
	/**
	 * Assigns the field directly; the parameter name differs only in case, which keeps it from
	 * shadowing the field.
	 */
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
	/**
	 * Like setORGKEY, assigns the capitalised field through a lower-case parameter.
	 */
	public void setBorrower(String borrower) {
		Borrower = borrower;
	}
	/**
	 * Returns the stored Date object itself; callers that mutate it change this application's
	 * date.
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
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	/**
	 * Returns the raw int code; 0 when neither constructor argument nor setter supplied one.
	 */
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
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
	/**
	 * Reads the field named isMaxOverDraft1pt5; the getter name already starts with "is", so the
	 * bean property is maxOverDraft1pt5.
	 */
	public boolean isMaxOverDraft1pt5() {
		return isMaxOverDraft1pt5;
	}
	/**
	 * The setter drops the "is" prefix, so it pairs with isMaxOverDraft1pt5() as the property
	 * maxOverDraft1pt5.
	 */
	public void setMaxOverDraft1pt5(boolean isMaxOverDraft1pt5) {
		this.isMaxOverDraft1pt5 = isMaxOverDraft1pt5;
	}
	public boolean isFacilityWithin50PSalary() {
		return facilityWithin50PSalary;
	}
	public void setFacilityWithin50PSalary(boolean facilityWithin50PSalary) {
		this.facilityWithin50PSalary = facilityWithin50PSalary;
	}
	public boolean isTenorWithin() {
		return tenorWithin;
	}
	public void setTenorWithin(boolean tenorWithin) {
		this.tenorWithin = tenorWithin;
	}
	/**
	 * Returns whatever the long constructor or this setter stored; null after the no-arg
	 * constructor.
	 */
	public String getCustomerAddress() {
		return customerAddress;
	}
	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}
	/**
	 * Last of the numbered officer ids; 0 until set, like approvingOfficer1 to approvingOfficer11.
	 */
	public int getApprovingOfficer12() {
		return approvingOfficer12;
	}
	public void setApprovingOfficer12(int approvingOfficer12) {
		this.approvingOfficer12 = approvingOfficer12;
	}
		
}
