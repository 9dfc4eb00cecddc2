/*
 * Declares one wide service contract whose methods take and return the domain types
 * LoanApplication, Customer, User, ApprovingOfficer, LoanStatistics and Amortization, along with
 * menu and list items. It holds no state, and its signatures require no call order. Apart from
 * encrypt, decrypt and processFile, no method declares a checked exception, so other failures can
 * reach callers only as unchecked exceptions or through return values.
 */
package com.rentafen.apps.service;

import com.rentafen.apps.domain.Affiliate;
import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.BusinessOffice;
import com.rentafen.apps.domain.Customer;
import com.rentafen.apps.domain.Department;
import com.rentafen.apps.domain.Employee;
import com.rentafen.apps.domain.Engagement;
import com.rentafen.apps.domain.EnlistedCompany;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanApprovalReminder;
import com.rentafen.apps.domain.LoanDataMap;
import com.rentafen.apps.domain.LoanPreEvaluation;
import com.rentafen.apps.domain.LoanStatistics;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.domain.Region;
import com.rentafen.apps.domain.RequestCategory;
import com.rentafen.apps.domain.Scoring;
import com.rentafen.apps.domain.TranHistory;
import com.rentafen.apps.domain.teg.Amortization;
import com.rentafen.apps.domain.teg.LoanParam;
import com.rentafen.apps.domain.teg.Tamor;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.User;
import com.rentafen.apps.security.UserLog;
import com.rentafen.apps.security.UserRole;
import com.rentafen.apps.service.message.LoanUpdateMessage;
import com.rentafen.apps.utility.IDateFormat;
import com.rentafen.apps.utility.Language;
import com.rentafen.apps.utility.MenuItem;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MyListItem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public interface IBusinessFacade {

public int getRegionId(int agencyId);

public boolean prepareByThisUser(int userId, int applicationId);
 /**
  * Returns nothing, so any visible result has to appear in the LoanApplication passed in or in
  * some outside state.
  */
 public void setInstallmentDates(LoanApplication loanApp, IDateFormat dateFormat, int staffInstallmentDay, int customerInstallmentDay);
 public int getUserPlaceHolder();
 public boolean disableUser(User user);
 public void saveExt_CustomerAndToken(Customer record);
 public void editExtLoanRequest_(double amountRequested, int tenor, int statusId, int loanTypeId, int applicationId) ;
 public String getCustomerEmail(String accountNumber);
 public String getPass(String accountNumber);
 public String getStatusI18nLizedName(int webReportStatusId);
 public void saveExistingCustomer(Customer customer);
 public boolean hasPassword(String accountNumber);
 /**
  * Overloads the two-argument login below. Java chooses between them by argument count, and only
  * this version receives a token.
  */
 public boolean login(String email, String token, String acctPassword);
 public void createPassword(String pass, String accountNumber);
 public Customer getRecordForOnlineApplications(String accountNumber) ;
 public LoanApplication getLoanDetailsByRef(String loanRef);
 public void sendAccessToken(String email, String cc, String ref);
 public String getLoanRefrenceId(int requestId) ;
 public boolean validateCustomerToken(String acct, String token);
 public void sendReminderAlert(String email,String cc, String label, String alertType,String functionalTitle, int pendingReqs);
 /**
  * Returns a String, while the other send methods in this contract return void.
  */
 public String sendNotificationWithBody(String sender, String fromName, String toEmail, String bccEmail, String ccEmail,  String subject, String body);
 public int getNumberOfFilesUploaded(int requestId);
 public List<LoanStatusTracking> getLoanStatusTracking(int loanId);
 public String getBranchSalesOfficersEmails(String agencyCode);
 public String getSalesOfficersEmails(String agencyCode);
 public void sendPersonalizedCustomerNotification(String customerCode, String token, String customerEmail, String customerPhone ,String termMonth);
 public int calculateAge(Date dob);
 /**
  * Returns a String; getLasInstallmentDate_Date_Obj takes the same argument and returns a
  * java.util.Date.
  */
 public String getLasInstallmentDate(LoanApplication loan);
 public void saveExt_Customer(Customer customer);
 public LoanApplication getLoanApplicationByRef(String loanRef);
 public LoanApplication getLastLoanDetailsForCustomer(String customerCode);
 public Customer getCustomerDetailByRefAndAccount(String ref);
 /**
  * Java names are case-sensitive, so getROs here and getRos further down are separate methods with
  * separate implementations and different parameter lists.
  */
 public List<ApprovingOfficer> getROs(int processStatusId, int affiliateId, int businessOfficeId);
 public LoanApplication saveExtLoanRequest(LoanApplication loanApplication);
 public boolean editExtLoanRequest(LoanApplication loanApplication);
 public void sendCustomerNotification(String customerMail, String customerSMS, String subject, String template) ;
 /**
  * The String counterpart of getLasInstallmentDateForTOD_Obj, which takes the same LoanApplication
  * and returns a Date.
  */
 public String getLasInstallmentDateForTOD(LoanApplication loanApplication);
 public boolean accountForCustomerExists(String customerCode);
 public Date getLasInstallmentDate_Date_Obj(LoanApplication loan);
 public Date getLasInstallmentDateForTOD_Obj(LoanApplication loan);
 public int insertLoanPreEvaluation(LoanPreEvaluation loanRequest);
 public int updateLoanPreEvaluation(LoanPreEvaluation loanRequest);
 public List<ApprovingOfficer> getRos(int processStatusId, int affiliateId, int businessOfficeId);

 public double getRemainingDRS(String customercode, double newDrsValue);
 public List<LoanParam> getTeg();
 public List<Scoring> getScoringCriteria(int criteriaType);


 public int getMaxScore();
 public int getMinScore();
 public boolean scoreForCustomerExists(String accountNumber);


 public LoanStatistics getLoanStatsByAgencyWithEntries(LoanStatistics loanStatistics);
 public  List<LoanApplication> getNumberOfLoansByAgency(Date startDt, Date endDt, String agencyCode);
 /**
  * Status ids arrive packed into one String rather than as a list, so the caller and the
  * implementation must agree on its format.
  */
 public  List<LoanStatistics> getStatisticsGroupByBranch(Date startDt, Date endDt,  int regionId ,String staetusIds);
 public List<ApprovingOfficer> getApprovingOfficers();
 public  LoanStatistics getLoanStatsByAgencyWithTotalAmounts(LoanStatistics loanStatistics);
 public  LoanStatistics getLoanStatsByAgencyWithTotalRates(LoanStatistics loanStatistics);
 public  LoanStatistics getLoanStatsByAgencyWithTotalAmountsWithRates(LoanStatistics loanStatistics);
 public boolean hasLocalProfile(String login);
 public int createUserAccount(User user, String newPassword);
 public String generateToken();
 /**
  * Takes the same ten parameters as searchLoansQueryString but returns a LoanDataMap instead of a
  * raw HashMap.
  */
 public LoanDataMap searchLoansQueryString_(int affiliateId, String from, String to, int statusId, int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName);
 public List<Amortization> getMemoryAmortizationSchedule( int applicationId, int reimbursementDay);
 public void amortizationInsert(int applicationId, int reimbursementDay);
 public void insertTamor(Tamor tamor2);
 public void insertAmortizationTable(Amortization amortization);
 public List<Amortization> getAmortization( int creditRequestId);
 public List<Amortization> getAmortizationSchedule(LoanApplication loanApp);
 public boolean isPublicHoliday(int day, int month, int year);
 public boolean isCustomerCivilServant(String orgKey);
 public boolean isValidationDone(int requestId, int processId);
 public int getCurrentApproverId(int requestId, int processId);
 public String getDigitalSignatureURL(int userId);
 public boolean hasConfigAccess(User user);
 public List<EnlistedCompany> getEnlistedCompanies(int affiliateId);
 public List<LoanApplication> getBookingMemoStracking(long loanId);
 public List<LoanApplication> getLoanClosureNotes(long loanId);
  public List<User> getInActiveUsers(int AffiliateId);
  public List<LoanApplication> getLoansReviewedByYou(int statusId, long approver, long preparedBy);
  public void deleteFile(int fileId);
  public void sendConcurrenceAlert(String email, String justif, String label, String ref); 
  public User getRCOInBusinessOffice(int beneficiaryBusinessOffice);
  public List<LoanApplication> getLoansRequestsRejectedByYou(int processStatusId, long approver, long preparedBy);
  public List<LoanApplication> getLoansApprovedByYou(int statusId, long approver,  long preparedBy, int affiliateId);
  public boolean enableUser(User user);
  public boolean customerCNIExpiryDateIsNull(String customerCode);
  public List<UserLog> getUserAccessLog(int affiliateId, String currentDate);
  /**
   * Takes java.sql.Date bounds, while other date parameters here use java.util.Date. A
   * java.sql.Date can be passed where a java.util.Date is expected, but the reverse does not
   * compile.
   */
  public List<UserLog> searchtUserAccessLog(int affiliateId, java.sql.Date fromDate, java.sql.Date toDate);
  public void reassignApprover(int applicationId, String approverField, long approver);
  public void sendAcctOpenNotification(String customerCode, String staffName);
  public void updateNotificationStatus(String status, int customerId);

    public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId);
    public List<RequestCategory> getRequestCategories(int affiliateId, int loanTypeId);
    public RequestCategory getRequestCategory(int requestCategoryId);
    public void deleteLoanRequest(int preparedBy, long applicationId);
    public boolean login(String username, String password);
    public List<String> getBankIds();
    public boolean logout(String username, String token);
    public void sendLoanRejectionAlert(String email, String cc, String justif,String label, String ref) ;  
    public List<String> getUserMenu(long userId);
    public List<MenuItem> getSubMenuItems( int mainMenuId, long userId);
    public boolean forceChangePassword(String username,  String email);
    public List<LoanApplication> getTreatedLoans(int statusId,  long approvingOfficer, long preparedBy);
    public boolean lastRejectedByThisUser(int userId, int applicationId);
    public boolean editUserProfile(User user);
    /**
     * Amount limits are float values, unlike the double amounts used elsewhere in this contract.
     */
    public float getMaxNationalAmount(int affiliateId);
    public float getMaxRegionalAmount(int affiliateId);
    public int updateHCMLoanCheckList(LoanApplication loanApplication);
    public boolean doesRequestExist(String accountNumber);
    public void saveLoan(LoanApplication loanApplication, String user );
    /**
     * RuntimeException is unchecked, so this throws clause does not force callers to catch
     * anything.
     */
    public String getToken(String serverAddress, String serverport, String serverpath) throws RuntimeException;
    public boolean grantUserMainMenu( User user, int moduleId, int regionId, long reportingTo);
    public boolean grantUserSubMenu( User user, int menuId, int submenuId, int regionId, long reportingTo );
    public String getApproverFirstName(String email);
    public List<String> getLoanRejectsTracking(long loanId);
    public int getApproverId(String functionalTitle, int affiliateId);
    public long updateLoanRequest(LoanApplication loanApplication);
    public void insertLoanRejectionTracking(String remark, long applicationId , long preparedBy);
    public List<String> getFunctionalTitles();
    public String getAcctNumber(String customercode);
    public List<UserRole> getUserRoles();
    public List<Region> getRegions();
    public List<BusinessOffice> getBusinessOffices();
    /**
     * Overloaded by getUserDetails(String, String) further down. Users are looked up by int here
     * but by long in several other methods, so an id such as 2147483648 cannot reach this version
     * without narrowing.
     */
    public User getUserDetails(int userId);
    public List<UserRole> getUserAssignedRoles(long userId);
    public boolean removeUserRole(int userId, int roleId);
    public List<Affiliate> getAffiliates();
    public List<Department> getDepartments(int affiliateId);
    public List<User> getAllUsers(int affiliateId);
    public List<User> getAllUsers_(int affiliateId, int pageid, int total);
    public void updateUser(User user);
    public boolean updateToken(String username, String token);
    public void updateCustomerToken(String token, String acct);
    public boolean changePass(String username, String currentPass, String newPass, String orgin);
    public boolean validateToken(String username, String token);
    public User getUserDetails_By_Token(String username, String token);
    public String getApproverEmails(int processStatusId, int affiliateId);
    public UserLog getUserLogginActivity(String username);
    public int logUserLoginActivity(User user, String currentDate, int hour, int minute, String activity);
    public void changePassword(String username, User user);
    public int createCustomerAccount(Customer customer);
    public void updateCustomerRecord(Customer customer);
    public void closeCustomerAccount(Customer customer);
    public void populateCIPPersonnePhysiques(Customer customer);
    public User getUserDetails(String username, String password);    
    public List<Language> getLanguages();
   
    public List<MyListItem> loadLoanDropDownList();
    public void  updateReminderStatus(String updateReminder);
    public void bulkApproval(String update);
    public LoanApprovalReminder getPendingRequests(ApprovingOfficer approvingOfficer, int type);

    public void addEmployee( Employee employee );
    /**
     * java.util.List written out in full is the same type as the imported List used elsewhere.
     */
    public java.util.List<Employee> listEmployees();
    public Employee getEmployee(int employeeId );
    /**
     * Overloads getEmployee(int). A literal null argument resolves to this version, because int
     * cannot hold null.
     */
    public Employee getEmployee(String employeeCode);
    public void deleteEmployee( Employee employee );
    /**
     * FileNotFoundException is a subclass of IOException, so a caller that catches IOException and
     * SQLException covers every checked exception listed here.
     */
    public void processFile(String filePath) throws IOException, FileNotFoundException, SQLException;
    /**
     * encrypt and decrypt have the same shape as IPasswordEncryptor's methods, but this interface
     * does not extend it, so the two are not interchangeable types.
     */
    public String encrypt( String plainText) throws Exception;
    public String decrypt( String encryptedPass) throws Exception;
    public List<MenuItem> getMenuItems(long userId);
    public List<String> getUserSubMenu(long mainMenuId);
    public long saveCustomer( Customer customer);
    public List<MenuRecord> getEducationList();
      public List<String> getLoanRemarkTracking(long requestId );
      public void insertLoanRemarkTracking(String remark, long applicationId, long approver);
      public ApproverSupervisor getApproverSupervisor( int processId );

    public void assignReference(String requestReference, long loanId);
    /**
     * Overloaded by the four-field searchLoans further down. This version takes a query string
     * with an Object array of parameters, and the order of that array is left to the caller.
     */
    public List<LoanApplication> searchLoans(String query, Object[] params);
    /**
     * Returns a raw HashMap, so keys and values come back as Object and callers must cast them.
     */
    public HashMap searchLoansQueryString(int affiliateId, String from, String to, int statusId, int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName);
    public LoanStatistics getLoanStats(Date startDt, Date endDt);
    /**
     * Adds a region and a packed String of status ids to the two-date getLoanStats.
     */
    public LoanStatistics getLoanStats(Date startDt, Date endDt, int regionId, String statusIds);
    public LoanStatistics getLoanStatsByAgency(Date startDt, Date endDt, String agencyCode, String userBankId);
    public List<String> getSollIds(int affiliateId);
    public List<Engagement> getEngagementHistory(String customerCode);
    public String getStatusName(int statusId);
    public List<String> getPalAccounts();
    public List<String> getInsuranceAccounts();
    public String getLoanType(int loanTypeId);
    public String getCity(String agencyCode);
    public String getAgencyName(String agencyCode);
    public boolean customerExists(String accountNumber);
    public Customer getCustomerDetails(String accountNumber);
    public Customer getCustomerDetailsBycif_Id(String cifId);
    public long saveLoanRequest(LoanApplication loanApplication);
    public long saveLoanRequest_Tracking(LoanApplication loanApplication);
    public List<MenuRecord> getEmploymentStatuses();
    /**
     * Loan identifiers vary across this contract: an int here, a long in getLoanApplication, and a
     * String in doesRequestExist. Callers must convert between these types.
     */
    public LoanApplication getLoanDetails(int loanId);
    public LoanApplication getLoanApplication(long loanId);
    public void changeStatus(int statusId, long userId, long applicationId);
    public void track_Status_Chage(LoanApplication loanApplication, String activity, long userId);
    public List<LoanApplication> getStatusStracking(long loanId);
    public List<LoanApplication> getLoansForProcessing(int statusId, long approvingOfficer, long preparedBy, int affiliateId);
    /**
     * Overloads changeStatus(int, long, long). This version takes a whole LoanApplication and a
     * column name for the approver instead of a bare status id and loan id.
     */
    public void changeStatus(LoanApplication loanApplication, String approverField, long approver);
    public int getUserProcessStatus(long userId);
    public List<LoanApplication> getApprovedLoans(int statusId, long approvingOfficer, long preparedBy, int affiliateId);
    public List<LoanApplication> getRejectedLoans(int statusId, long approver, long preparedBy, int affiliateId);
    public List<MenuRecord> getStaffCategories();
    public List<Integer> getDays();
    /**
     * getMonts, getDays and getYears return Integer lists, while the methods ending in Str return
     * the same kinds of lists as Strings.
     */
    public List<Integer> getMonts();
    public List<String> getRefinancingPalAccounts();
    public List<String> getFacilityPalAccounts();
    public List<Integer> getYears();
    /**
     * final on an interface parameter does not bind implementations, which may declare the
     * parameter without it.
     */
    public void sendMessage(final LoanUpdateMessage message);
    public List<LoanApplication> getLoansForBulkApproval(String sql);
    public LoanDataMap getLoansPendingApproval(int statusId, long approvingOfficer, long preparedBy, int affiliateId);
    public List<String> getDaysStr();
    public void sendLoanUpdateAlert(String email, String cc, String label, String ref);
    public List<String> getDocsToUpload();
    public List<String> getMontsStr();
    public List<String> getYearsStr();
    /**
     * Overloads the no-argument getBusinessOffices but returns MenuRecord items instead of
     * BusinessOffice items.
     */
    public List<MenuRecord> getBusinessOffices(int affiliateId);
    public List<LoanApplication> searchLoans(String from, String to, int statusId, int businessOfficeId);
    public List<MenuRecord> getStatues();
    public boolean isUserAdmin(User user);
    public List<Customer> getCustomer(String customerCode, String accountNumber);
    public List<TranHistory> getTranHistory(String accountNumber, String customerCode);
    public List<Engagement> getOverDraftEngagement(String customerCode, String accountNumber);
    public String getAcctBalance(String customerCode, String accountNumber);
    /**
     * Has the same parameters and return type as getAcctBalance just above, but the two are still
     * separate methods.
     */
    public String getAccountBalance(String customerCode, String accountNumber);

}
