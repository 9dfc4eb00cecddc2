/*
 * Declares the data-access contract for loan requests: saving customers and applications, moving a
 * request between statuses and recording tracking, remarks and rejections, reading amortization
 * schedules, looking up approvers, and producing statistics and dropdown lists. Callers pass
 * domain objects, ids or references and get back domain objects, lists, booleans or int results.
 * The int constants at the top supply the status, role and scoring codes that methods such as
 * changeStatus, getApprovers and getLoansForProcessing take as plain ints. Several operations come
 * in near-identical pairs that differ only by a trailing underscore, an overload or the return
 * type, so callers must pick the exact signature they mean.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.Customer;
import com.rentafen.apps.domain.Engagement;
import com.rentafen.apps.domain.EnlistedCompany;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanApprovalReminder;
import com.rentafen.apps.domain.LoanDataMap;
import com.rentafen.apps.domain.LoanPreEvaluation;
import com.rentafen.apps.domain.LoanStatistics;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.domain.RequestCategory;
import com.rentafen.apps.domain.Scoring;
import com.rentafen.apps.domain.teg.Amortization;
import com.rentafen.apps.domain.teg.LoanParam;
import com.rentafen.apps.domain.teg.Tamor;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.utility.FileAttachmentDetails;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MyListItem;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Loan request status, role and scoring codes share this one int space. Many names carry the same
 * value, so a value read back cannot be mapped to a single name.
 */
public interface ILoanDao {

    /**
     * Every field here is implicitly public, static and final. As a primitive compile-time
     * constant, each value is inlined into calling classes, so changing a number means recompiling
     * every caller.
     */
    public int inCreation = 1002;
    /**
     * RO_RM_ROLE and inCreation share 1002, so a role code and a status code can be numerically
     * equal.
     */
    public int RO_RM_ROLE = 1002;
    public int CONTROLLER = 1004;
    public int GSS_PRE_REVIEW = 1026;
    public int CONCURRED_BY_RETAIL = 2031;
    /**
     * RETAIL_CONCURRENCE_ROLE and SENT_TO_CREDIT are both 1033.
     */
    public int RETAIL_CONCURRENCE_ROLE = 1033;
    public int EXCEPTIONAL_BYPASS_CCO = 2032;
    public int EXCEPTIONAL_BYPASS_RETAIL = 2033;
    public int EXCEPTIONAL_BYPASS_DMD = 2034;
    public int EXCEPTIONAL_BYPASS_MD = 2035;
    public int SUBMITTED_CUSTOMER = 1030;
    public int SENT_TO_CREDIT = 1033;
    public int SUBMITTED_STAFF = 1032;
    public int RO_PRE_REVIEW = 1031;
    /**
     * AGE_OF_APPLICANT through TIME_WITH_PRESENT_EMPLOYER run from 1 to 12, with MAXIMUM (7) and
     * MINIMUM (8) among them. These low values overlap status codes such as rejected (7) and
     * offerLetterCreated (8).
     */
    public int AGE_OF_APPLICANT = 1;
    public int CATEGORY_OF_EMPLOYER = 2;
    public int DESIGNATION = 3;
    public int HOME_OWNERSHIP = 4;
    public int LENGTH_OF_ACCOUNT_RELATIONSHIP_WITH_UBA = 5;
    public int LEVEL_OF_EDUCATION = 6;
    public int MAXIMUM = 7;
    /**
     * DRAFT equals CONTROLLER and created (all 1004). Two of these cannot both be case labels in
     * one switch, because duplicate case constants do not compile.
     */
    public int DRAFT = 1004;
    public int MINIMUM = 8;
    public int NUMBER_OF_DEPENDANTS = 9;
    public int NUMBER_OF_EMPLOYERS_IN_THE_LAST_5_YEARS = 10;
    public int TIME_AT_CURRENT_ADDRESS = 11;
    public int TIME_WITH_PRESENT_EMPLOYER = 12;
    public int RETURNED_FOR_RISK_REVIEW = 1027;
    public int RETURNED_FOR_RO_RESUBMIT = 1028;
    public int RESUBMITTED_TO_GSSC = 1029;
    /**
     * concurredbyBM, BTS, UserRoleEnabled and RD_CREDIT_CONCURRENCE_ROLE all equal 1.
     */
    public int concurredbyBM = 1;
    public int BTS = 1;
    public int CONSUMER_LOAN = 8;
    public int UserRoleEnabled = 1;
    public int OFFER_LETTER_Uploaded = 1019;
    public int RISK_MANAGEMENT = 1005;
    public int REVIEWED_BY_RISK = 1005;
    public int Booking_MEMO_Uploaded = 1020;
    public int concurredbyRD = 2;
    public int reviewedbyCredit = 3;
    public int CCO_CREDIT_CONCURRENCE_ROLE = 3;
    public int concurredbyCRO = 4;
    public int sentToBM = 4;
    public int BM_CREDIT_CONCURRENCE_ROLE = 1003;
    public int RCO_ROLE = 10;
    public int DISBURSEMENT_ROLE = 1012;
    public int RD_CREDIT_CONCURRENCE_ROLE = 1;
    public int CREDIT_REVIEW_ROLE = 2;
    public int concurredbyDMD = 5;
    public int CEO_ROLE = 5;
    public int TOD = 3;
    public int approvedByCEO = 6;
    public int OFFER_LETTER_GENERATED = 8;
    public int BOOKIN_MEMO_GENERATED = 9;
    public int RCEO_APPROVAL = 1017;
    public int RCEO_APPROVAL_VIA_MAIL = 1018;
    public int reviewedByHCM = 1014;
    public int HCM_HEAD_CREDIT_CONCURRECNE_ROLE = 1014;
    public int rejected = 7;
    public int RESUBMITTED = 1013;
    public int SENT_FOR_DMD_Concurrence = 1015;
    public int SENT_FOR_MD_APPROVAL = 1016;
    public int offerLetterCreated = 8;
    public int bookingMemoCreated = 9;
    public int controlledByRCO = 10;
    public int applicationSubmited = 11;
    /**
     * pendingBMConcurrence, STAFF_LOAN_PENDING_BM_CON, CONCURRED_BY_HEAD_HCM and
     * BM_CREDIT_CONCURRENCE_ROLE all hold 1003.
     */
    public int pendingBMConcurrence = 1003;
    public int STAFF_LOAN_PENDING_BM_CON = 1003;
    public int CONCURRED_BY_HEAD_HCM = 1003;
    /**
     * SENT_FOR_BM_CONCURRENCE is 4, not the 1003 of pendingBMConcurrence. Names close in meaning
     * carry different numbers here, so choose a constant by its value.
     */
    public int SENT_FOR_BM_CONCURRENCE = 4;
    public int created = 1004;
    public int concurredByCCO = 1006;
    public int DMD_CREDIT_CONCURRENCE_ROLE = 1006;
    public int approvedByViaEmailCEO = 1007;
    public int approvalUploaded = 1008;
    public int concurredByHCM = 1010;
    /**
     * RISK_VALIDATION, RISK_MANAGEMENT and REVIEWED_BY_RISK are all 1005.
     */
    public int RISK_VALIDATION = 1005;
    public int RISK_BOOKING_MEMO_APPROVAL = 1021;
    public int CREDIT_BOOKING_MEMO_APPROVAL = 1022;
    public int CCO_BOOKING_MEMO_APPROVAL = 1023;
    public int CRO_BOOKING_MEMO_APPROVAL = 1024;
    public int BOM_REVIEW = 1025;
    /**
     * CSO_ROLE and GSS_PRE_REVIEW are both 1026.
     */
    public int CSO_ROLE = 1026;
    /**
     * senToHCM and HCM_CREDIT_REVIEW_ROLE are both 1009, and loanDisbursed below equals
     * DISBURSEMENT_ROLE (1012).
     */
    public int senToHCM = 1009;
    public int HCM_CREDIT_REVIEW_ROLE = 1009;
    public int loanDisbursed = 1012;

    /**
     * persist an application data object
     *
     * @param tamor is an instance of the application data object
     */
    public void insertTamor(Tamor tamor);

    /**
     * Saves new customer to the database
     *
     * @param customer is an instance of the customer object
     * @return generated id from the database
     */
    public long saveCustomer(Customer customer);

    /**
     * Unlike saveCustomer, this returns nothing, so no generated id comes back to the caller.
     */
    public void saveExistingCustomer(Customer customer);

    /**
     * retrieves preevaluated application from the database
     *
     * @param loanRef is the application reference
     * @return an instance of the loan application object
     */
    public LoanApplication getLoanDetailsByRef(String loanRef);

    /**
     * retrieve application tracking information from the database
     *
     * @param loanId is the id of the application
     * @return a list of progress made on an application
     */
    public List<LoanStatusTracking> getLoanStatusTracking(int loanId);

    public void saveExt_Customer(Customer customer);

    public boolean validateToken(String accountNumber, String token);

    public void updateToken(String token, String accountNumber);

    public String getPass(String accountNumber);

    public void saveExt_CustomerAndToken(Customer customer);

    /**
     * persists Teg loan request to the database
     *
     * @param loanApplication is the application to persist of type teg loan
     * @return an instance of the persisted object
     */
    public LoanApplication saveExtLoanRequest(LoanApplication loanApplication);

    public void createPassword(String password, String accountNumber);

    public Customer getRecordForOnlineApplications(String accountNumber);

    public int getNumberOfFilesUploaded(int loanId);

    /**
     * persists the front end data object
     *
     * @param preEvaluation is the instance of the front end data object
     * @return an integer indicating the status of the operation
     */
    public int insertLoanPreEvaluation(LoanPreEvaluation preEvaluation);

    /**
     * Takes the edited values as separate scalars, while editExtLoanRequest below takes a whole
     * LoanApplication and reports a boolean.
     */
    public void editExtLoanRequest_(double amountRequested, int tenor, int statusId, int loanTypeId, int loanId);

    /**
     * updates the front end data object
     *
     * @param preEvaluation is the instance of the front end data object
     * @return an integer indicating the status of the operation
     */
    public int updateLoanPreEvaluation(LoanPreEvaluation preEvaluation);

    /**
     * retrieves list of loan type
     *
     * @return list of loan type
     */
    public List<MyListItem> getLoanTypeList();

    /**
     * retrieves list of customer based on the customer reference number and the
     * account number
     *
     * @param ref is the customer's access reference
     * @return an instance of customer
     */
    public Customer getCustomerDetailByRefAndAccount(String ref);

    public LoanApplication getLoanApplicationByRef(String loanRef);

    public boolean hasPassword(String accountNumber);

    public boolean login(String accountNumber, String password);

    /**
     * reads the orgkey recorded on an application.
     *
     * @param loanId is the id of the application
     * @return the orgkey of the application's customer
     */
    public String getOrgKey(int loanId);

    /**
     * deletes a document object from the database
     *
     * @param fileId the id of the document to be deleted from the database
     */
    public void deleteFile(int fileId);

    /**
     * The approver is looked up per loan and per status, so the same loan can yield a different id
     * for each status code.
     */
    public int getCurrentApproverId(int loanId, int statusId);

    public String getCustomerEmail(String accountNumber);

    public RequestCategory getRequestCategory(int categoryId);

    /**
     * Same parameters as changeStatus(LoanApplication, String, long) except for the trailing
     * underscore. The overload changeStatus(int, long, long) takes a raw status id instead of an
     * application.
     */
    public void changeStatus_(LoanApplication loanApplication, String approverField, long approverId);

    public List<String> getLoanRefsOfEmailApprovals(int affiliateId);

    public void changeStatusForEmailApprovals(String loanRef);

    public void insertAmortizationTable(Amortization amortizationTable);

    public LoanApplication getLastLoanDetailsForCustomer(String orgKey);

    public String getLoanRefrenceId(int loanId);

    public List<LoanApplication> searchLoans_(String accountNumber);

    public boolean editExtLoanRequest(LoanApplication loanApplication);

    /**
     * The final modifier on an interface parameter is not part of the signature, so
     * implementations may omit it.
     */
    public List<Amortization> getAmortization(final int loan_id);

    public List<String> getInsuranceAccounts();

    public String getStatusI18nLizedName(int statusId);

    /**
     * Ranges here are java.util.Date values.
     */
    public List<LoanStatistics> getStatisticsGroupByBranch(Date startDate, Date endDate, int affiliateId, String description);

    public List<LoanApplication> getNumberOfLoansByAgency(Date startDate, Date endDate, String agencyCode);

    public List<LoanParam> getTeg();

    public List<ApprovingOfficer> getRos(int processStatusId, int affiliateId, int officeId);

    public List<LoanParam> getLoanAccountsByDisbursementDate(Date startDate, Date endDate, String agencyCode);

    public List<RequestCategory> getRequestCategories(int affiliateId, int loanTypeId);

    public boolean isCustomerCivilServant(String orgKey);

    /**
     * The date is passed as three separate ints rather than a Date object.
     * IServiceLevelAgreementDAO declares the same signature.
     */
    public boolean isPublicHoliday(int day, int month, int year);

    public List<LoanApplication> getLoansReviewedByYou(int statusId, long approvingOfficer, long currentAppr);

    public List<LoanApplication> getLoansApprovedByYou(int statusId, long approvingOfficer, long currentAppr, int affiliateId);

    public void reassignApprover(int loanId, String approverField, long userId);

    public float getMaxNationalAmount(int affiliateId);

    public float getMaxRegionalAmount(int affiliateId);

    public List<String> getBOs(int affiliateId);

    /**
     * Returns LoanDataMap. The version without the underscore, with identical parameters, returns
     * a raw HashMap, whose keys and values come back as Object and need casts.
     */
    public LoanDataMap searchLoansQueryString_(int affiliateId, String from, String to, int statusId,
            int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName);

    public int updateHCMLoanCheckList(LoanApplication loanApplication);

    /**
     * Loan ids are long here but int in getLoanDetails and getAllLoanFiles, so a caller holding a
     * long id must narrow it for the int-keyed methods.
     */
    public List<LoanApplication> getBookingMemoStracking(long loanId);

    public List<LoanApplication> getLoanClosureNotes(long loanId);

    public boolean doesRequestExist(String accountNumber);

    public void saveLoan(LoanApplication loanApplication, String user);

    public List<FileAttachmentDetails> getAllLoanFiles(int loanId);

    public List<EnlistedCompany> getEnlistedCompanies(int affiliateId);

    public boolean lastRejectedByThisUser(int userId, int loanId);

    public List<String> getLoanRejectsTracking(long loanId);

    public void insertLoanRejectionTracking(String comment, long loanId, long userId);

    public int getApproverId(String functionalTitle, int affiliateId);

    public List<MenuRecord> getEducationList();

    public List<String> getLoanRemarkTracking(long loanId);

    public String getAcctNumber(String orgKey);

    public void insertLoanRemarkTracking(final String userComment, final long loanId, final long userId);

    public ApproverSupervisor getApproverSupervisor(int approverUserId);

    public List<LoanApplication> getTreatedLoans(int statusId, long approvingOfficer, long preparedBy);

    public List<MyListItem> loadLoanDropDownList();

    public void updateReminderStatus(String updateReminder);

    public long updateLoanRequest(LoanApplication loanApplication);

    public List<LoanApplication> getLoansRequestsRejectedByYou(int statusId, long approvingOfficer, long currentAppr);

    public void bulkApproval(String update);

    public LoanApprovalReminder getPendingRequests(ApprovingOfficer approvingOfficer, int delay);

    public void assignReference(String loanRef, long loanId);

    public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId);

    /**
     * Overloads the four-argument searchLoans near the end. A call with a String and an Object[]
     * resolves to this one, which takes a query string and a separate argument array.
     */
    public List<LoanApplication> searchLoans(String query, Object[] args);

    public HashMap searchLoansQueryString(int affiliateId, String from, String to, int statusId,
            int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName);

    /**
     * Three statistics overloads: whole date range, filtered by affiliate, or filtered by agency
     * code.
     */
    public LoanStatistics getLoanStats(Date startDate, Date endDate);

    public LoanStatistics getLoanStats(Date startDate, Date endDate, int affiliateId, String description);

    public LoanStatistics getLoanStatsByAgency(Date startDate, Date endDate, String agencyCode, String description);

    public List<String> getSollIds(int affiliateId);

    public List<Engagement> getEngagementHistory(String orgKey);

    public List<Scoring> getScoringCriteria(int criteriaCategory);

    public int getMaxScore();

    public int getMinScore();

    public boolean scoreForCustomerExists(String accountNumber);

    public String getStatusName(int statusId);

    public List<String> getPalAccounts();

    public String getLoanType(int id);

    public String getCity(String agencyCode);

    public String getAgencyName(String agencyCode);

    public boolean prepareByThisUser(int userId, int loanId);

    /**
     * Takes the revoking user's id as int and the application id as long.
     */
    public void deleteLoanRequest(int revoker, long loanId);

    public List<String> getRefinancingPalAccounts();

    public List<String> getFacilityPalAccounts();

    public boolean customerExists(String accountNumber);

    public Customer getCustomerDetails(String accountNumber);

    public Customer getCustomerDetailsBycif_Id(String orgKey);

    /**
     * saveLoanRequest and saveLoanRequest_Tracking accept the same LoanApplication and both return
     * a long.
     */
    public long saveLoanRequest(final LoanApplication loanApplication);

    public long saveLoanRequest_Tracking(final LoanApplication loanApplication);

    public List<MenuRecord> getEmploymentStatuses();

    public LoanApplication getLoanDetails(int loanId);

    public LoanApplication getLoanApplication(long loanId);

    public void changeStatus(int statusId, long userId, long loanId);

    public void track_Status_Chage(LoanApplication loanApplication, String approverField, long approverId);

    public List<LoanApplication> getStatusStracking(long loanId);

    /**
     * getLoansForProcessing, getApprovedLoans and getRejectedLoans share one parameter shape:
     * status, approving officer, preparer, affiliate. getLoansPendingApproval uses the same shape
     * but returns a LoanDataMap.
     */
    public List<LoanApplication> getLoansForProcessing(int statusId, long approvingOfficer, long preparedBy, int affiliateId);

    public void changeStatus(LoanApplication loanApplication, final String approverField, final long approverId);

    public int getUserProcessStatus(long userId);

    public List<LoanApplication> getApprovedLoans(int statusId, long approvingOfficer, long preparedBy, int affiliateId);

    public List<LoanApplication> getRejectedLoans(int statusId, long approvingOfficer, long preparedBy, int affiliateId);

    public List<MenuRecord> getStaffCategories();

    /**
     * getDays, getMonts and getYears return Integer lists. The Str variants further down return
     * the same kinds of list as Strings.
     */
    public List<Integer> getDays();

    public List<Integer> getMonts();

    public List<Integer> getYears();

    public List<LoanApplication> getLoansForBulkApproval(String sql);

    public List<ApprovingOfficer> getApprovingOfficers();

    public LoanDataMap getLoansPendingApproval(int statusId, final long approvingOfficer, final long preparedBy, int affiliateId);

    public List<String> getDaysStr();

    public List<LoanParam> getLoanAccounts();

    public List<String> getDocsToUpload();

    public List<String> getMontsStr();

    public List<String> getYearsStr();

    public boolean isValidationDone(int loanId, int statusId);

    public List<MenuRecord> getBusinessOffices(int affiliateId);

    public List<LoanApplication> searchLoans(String from, String to, int statusId, int businessOfficeId);

    public List<MenuRecord> getStatues();

}
