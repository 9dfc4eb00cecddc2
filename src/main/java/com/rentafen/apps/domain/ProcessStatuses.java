/*
 * Carries twenty int values, one per named loan-process status, as a mutable JavaBean with a
 * getter and a setter for each. It computes nothing, and no field depends on another. Every value
 * starts at 0, and a setter stores any int it receives, negatives included, so a caller that reads
 * before setting gets 0 rather than an absence marker. Frameworks that bind by bean property
 * derive names from the accessor methods, so the lowercase-first property names such as
 * concurredbyBM are the contract, not the field spelling.
 */
package com.rentafen.apps.domain;

public class ProcessStatuses {
	/**
	 * Only this field and offerLetterCreated start lowercase. The rest start uppercase, yet their
	 * accessors still expose lowercase-first bean properties.
	 */
	private int loanInCreation;
	private int ConcurredbyBM;
	private int ConcurredbyRD;
	private int ReviewedbyCredit;
	private int  ConcurredbyCRO;
	private  int ConcurredbyDMD;
	private int ApprovedbyCEO;
	private int Rejected;
	private int offerLetterCreated;
	private int BookingMemoCreated;
	private int ControlledByRCO;
	private int ApplicationSubmited;
	private int PendingBMConcurrence;
	private int Created;
	private int ConcurredByCCO;
	private int ApprovedByViaEmailCEO;
	private int ApprovalUploaded;
	private int ConcurredByHCM;
	private int SenToHCM;
	private int LoanDisbursed;
	public int getLoanInCreation() {
		return loanInCreation;
	}
	public void setLoanInCreation(int loanInCreation) {
		this.loanInCreation = loanInCreation;
	}
	public int getConcurredbyBM() {
		return ConcurredbyBM;
	}
	public void setConcurredbyBM(int concurredbyBM) {
		// The parameter differs from the field only in the case of its first letter, so this bare
		// assignment writes the field. The same holds for every uppercase field's setter in this
		// class.
		ConcurredbyBM = concurredbyBM;
	}
	public int getConcurredbyRD() {
		return ConcurredbyRD;
	}
	public void setConcurredbyRD(int concurredbyRD) {
		ConcurredbyRD = concurredbyRD;
	}
	public int getReviewedbyCredit() {
		return ReviewedbyCredit;
	}
	public void setReviewedbyCredit(int reviewedbyCredit) {
		ReviewedbyCredit = reviewedbyCredit;
	}
	public int getConcurredbyCRO() {
		return ConcurredbyCRO;
	}
	public void setConcurredbyCRO(int concurredbyCRO) {
		ConcurredbyCRO = concurredbyCRO;
	}
	public int getConcurredbyDMD() {
		return ConcurredbyDMD;
	}
	public void setConcurredbyDMD(int concurredbyDMD) {
		ConcurredbyDMD = concurredbyDMD;
	}
	public int getApprovedbyCEO() {
		return ApprovedbyCEO;
	}
	public void setApprovedbyCEO(int approvedbyCEO) {
		ApprovedbyCEO = approvedbyCEO;
	}
	public int getRejected() {
		return Rejected;
	}
	public void setRejected(int rejected) {
		Rejected = rejected;
	}
	public int getOfferLetterCreated() {
		return offerLetterCreated;
	}
	public void setOfferLetterCreated(int offerLetterCreated) {
		this.offerLetterCreated = offerLetterCreated;
	}
	public int getBookingMemoCreated() {
		return BookingMemoCreated;
	}
	public void setBookingMemoCreated(int bookingMemoCreated) {
		BookingMemoCreated = bookingMemoCreated;
	}
	public int getControlledByRCO() {
		return ControlledByRCO;
	}
	public void setControlledByRCO(int controlledByRCO) {
		ControlledByRCO = controlledByRCO;
	}
	public int getApplicationSubmited() {
		return ApplicationSubmited;
	}
	public void setApplicationSubmited(int applicationSubmited) {
		ApplicationSubmited = applicationSubmited;
	}
	public int getPendingBMConcurrence() {
		return PendingBMConcurrence;
	}
	public void setPendingBMConcurrence(int pendingBMConcurrence) {
		PendingBMConcurrence = pendingBMConcurrence;
	}
	public int getCreated() {
		return Created;
	}
	public void setCreated(int created) {
		Created = created;
	}
	public int getConcurredByCCO() {
		return ConcurredByCCO;
	}
	public void setConcurredByCCO(int concurredByCCO) {
		ConcurredByCCO = concurredByCCO;
	}
	public int getApprovedByViaEmailCEO() {
		return ApprovedByViaEmailCEO;
	}
	public void setApprovedByViaEmailCEO(int approvedByViaEmailCEO) {
		ApprovedByViaEmailCEO = approvedByViaEmailCEO;
	}
	public int getApprovalUploaded() {
		return ApprovalUploaded;
	}
	public void setApprovalUploaded(int approvalUploaded) {
		ApprovalUploaded = approvalUploaded;
	}
	public int getConcurredByHCM() {
		return ConcurredByHCM;
	}
	public void setConcurredByHCM(int concurredByHCM) {
		ConcurredByHCM = concurredByHCM;
	}
	/**
	 * Bean property names come from these method names, so any code that binds by property name
	 * must use senToHCM, and likewise applicationSubmited, spelled exactly this way.
	 */
	public int getSenToHCM() {
		return SenToHCM;
	}
	public void setSenToHCM(int senToHCM) {
		SenToHCM = senToHCM;
	}
	public int getLoanDisbursed() {
		return LoanDisbursed;
	}
	public void setLoanDisbursed(int loanDisbursed) {
		LoanDisbursed = loanDisbursed;
	}
	
}
