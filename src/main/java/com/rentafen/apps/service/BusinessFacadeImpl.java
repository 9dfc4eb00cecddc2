/*
 * Serves as the application's business facade: most methods pass straight through to injected
 * collaborators, with user, menu and access-log calls going to the user DAO, and loan, customer
 * and reference-data calls going to the loan DAO. The SLA DAO adds delay and turnaround figures to
 * loan lists, and the customer lookup DAO records notification status. The send-alert methods
 * build a LoanUpdateMessage and publish it over JMS through sendMessage. The class does its own
 * arithmetic for amortization schedules, first and last installment dates, monthly payments and
 * customer age. Collaborators arrive through setters and are never null-checked, so each must be
 * injected before a method that uses it is called.
 */
package com.rentafen.apps.service;

import com.rentafen.apps.dao.ICustomerLookupDao;
import com.rentafen.apps.dao.ILoanDao;
import com.rentafen.apps.dao.IUserDAO;
import com.rentafen.apps.dao.ServiceLevelAgreementDAOImpl;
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
import com.rentafen.apps.domain.customs.Age;
import com.rentafen.apps.domain.teg.Amortization;
import com.rentafen.apps.domain.teg.LoanParam;
import com.rentafen.apps.domain.teg.Tamor;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.IPasswordEncryptor;
import com.rentafen.apps.security.User;
import com.rentafen.apps.security.UserLog;
import com.rentafen.apps.security.UserRole;
import com.rentafen.apps.service.message.LoanUpdateMessage;
import com.rentafen.apps.utility.FileReader;
import com.rentafen.apps.utility.IDateFormat;
import com.rentafen.apps.utility.Language;
import com.rentafen.apps.utility.MenuItem;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MyListItem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.web.client.RestTemplate;

public class BusinessFacadeImpl implements IBusinessFacade {
    /**
     * Used only by encrypt and decrypt, which pass their argument straight through to it.
     */
    private IPasswordEncryptor passencryptor;
    /**
     * Base address; the two engagement methods append "/restLoan/..." and the orgkey to it.
     */
    private String lpssEndPoint = "http://loan-service.example:8088/apps"; 
    /**
     * One instance is created per facade and is used only by getOverDraftEngagement.
     */
    RestTemplate restTemplate = new RestTemplate();
    private ILoanDao loanDao;
    /**
     * Copied into every alert message as its uri_head by the send-alert methods below.
     */
    private String contextPath;
    /**
     * Read only by getLoansForProcessing and searchLoans(sql, params), which use it to add delay
     * and turnaround values to each returned loan.
     */
    private ServiceLevelAgreementDAOImpl slaDao;
    /**
     * Copied into each LoanUpdateMessage built by the send-alert methods as its SMTP value.
     */
    private String smtpIP; 
    /**
     * sendMessage calls the send overload that takes no destination, so messages go to the
     * template's configured default destination.
     */
    private JmsTemplate jmsTemplate;
    private Destination destination;
    private String uri_head;
    /**
     * Used only by updateNotificationStatus.
     */
    private ICustomerLookupDao customerDaoLookup; 
    /**
     * User-side DAO, as opposed to loanDao; several look-alike methods (for example getROs versus
     * getRos) differ only in which of the two they query.
     */
    private IUserDAO dao;
	/**
	 * @return the contextPath
	 */
	public String getContextPath() {
		return contextPath;
	}

	/**
	 * @param contextPath the contextPath to set
	 */
	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	/**
	 * @return the smtpIP
	 */
	public String getSmtpIP() {
		return smtpIP;
	}
	
	/**
	 * @param smtpIP the smtpIP to set
	 */
	public void setSmtpIP(String smtpIP) {
		this.smtpIP = smtpIP;
	}
	
	/**
	 * @return the slaDao
	 */
	public ServiceLevelAgreementDAOImpl getSlaDao() {
		return slaDao;
	}

	/**
	 * @param slaDao the slaDao to set
	 */
	public void setSlaDao(ServiceLevelAgreementDAOImpl slaDao) {
		this.slaDao = slaDao;
	}

	/**
	 * @param jmsTemplate the jmsTemplate to set
	 */
	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	/**
	 * @param destination the destination to set
	 */
	public void setDestination(Destination destination) {
		this.destination = destination;
	}

	/**
	 * @return the customerDaoLookup
	 */
	public ICustomerLookupDao getCustomerDaoLookup() {
		return customerDaoLookup;
	}

	/**
	 * @param customerDaoLookup the customerDaoLookup to set
	 */
	public void setCustomerDaoLookup(ICustomerLookupDao customerDaoLookup) {
		this.customerDaoLookup = customerDaoLookup;
	}

	/**
	 * @return the loanDao
	 */
	public ILoanDao getLoanDao() {
		return loanDao;
	}

	/**
	 * @param loanDao the loanDao to set
	 */
	public void setLoanDao(ILoanDao loanDao) {
		this.loanDao = loanDao;
	}

    /* (non-Javadoc)
     * @see com.rentafen.apps.service.IBusinessFacade#addEmployee(com.rentafen.apps.domain.Employee)
     */
    @Override
    public void addEmployee(Employee employee) {

    }

    /* (non-Javadoc)
     * @see com.rentafen.apps.service.IBusinessFacade#listEmployees()
     */
    @Override
    public List<Employee> listEmployees() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rentafen.apps.service.IBusinessFacade#getEmployee(int)
     */
    @Override
    public Employee getEmployee(int empid) {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rentafen.apps.service.IBusinessFacade#getEmployee(java.lang.String)
     */
    @Override
    public Employee getEmployee(String name) {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rentafen.apps.service.IBusinessFacade#deleteEmployee(com.rentafen.apps.domain.Employee)
     */
    @Override
    public void deleteEmployee(Employee e) {

    }
	@Override
	public List<Affiliate> getAffiliates() {
		return dao.getAffiliates();
	}
	
	
	/**
	 * @return the dao
	 */
	public IUserDAO getDao() {
		return dao;
	}
	/**
	 * @param dao the dao to set
	 */
	
	public void setDao(IUserDAO dao) {
		this.dao = dao;
	}
	@Override
	public String getToken(String email,String password,String command)throws RuntimeException{
		return "";
	}
	@Override
	public boolean logout(String email, String token) {
		return false;
	}
	@Override
	public boolean login(String login, String password) {
		boolean success = false;  
		// The password check runs only for logins with a local profile; any other login returns
		// false without calling dao.login.
		if(dao.hasLocalProfile(login)){ 
			success = dao.login(login, password);
		}
		return success;
	} 
	
	
	@Override
	public boolean login(String email, String token, String acctPassword) {
		 
		// Authentication here goes through the loan DAO's customer store with email and account
		// password; token is not passed on.
		return loanDao.login(email, acctPassword);
	}
	@Override
	public boolean hasPassword(String accountNumber) {
		return loanDao.hasPassword(accountNumber);
	}
	@Override
	public boolean hasLocalProfile(String login) {
		return dao.hasLocalProfile(login);
	}
	@Override
	public User getUserDetails(String login, String password) {
		return dao.getUserDetails(login, password);
	}
	
	
	
	@Override
	public int createUserAccount(User ur, String orgkey) {
		 // The DAO's integer result is returned unchanged; orgkey does not reach the DAO.
		 return dao.createUserAccount(ur);
	}
	@Override
	public void updateUser(User user) {
	}
	@Override
	public List<String> getUserMenu(long US_ID) {
		return dao.getUserMenu(US_ID);
	}
	
	@Override
	public List<String> getUserSubMenu(long MNU_ID) {
		return  dao.getUserSubMenu(MNU_ID);
	}
	@Override
	public boolean validateToken(String email, String token) {
		return dao.validateToken(email,token);
	}
	@Override
	public boolean updateToken(String USR_USERNAME, String token) {
		return dao.updateToken(USR_USERNAME,token);
	}

	/* (non-Javadoc)
	 * @see com.rentafen.apps.service.IBusinessFacade#getLanguages()
	 */
	@Override
	public List<Language> getLanguages() {
		// A new list is built on each call, so a caller may change it without affecting later
		// calls; ids run 1 to 3 in the order added.
		List<Language> languages = new ArrayList<Language>();
		languages.add(new Language(1, "en"));
		languages.add(new Language(2, "fr"));
		languages.add(new Language(3, "de"));
		return languages;
	}
	/* (non-Javadoc)
	 * @see com.rentafen.apps.service.IBusinessFacade#processFile(java.lang.String)
	 */
	@Override
	public void processFile(String path) throws IOException, FileNotFoundException, SQLException {
		// This FileReader is the project utility class from com.rentafen.apps.utility, not
		// java.io.FileReader, and a fresh one handles each path.
		FileReader reader = new FileReader();
		reader.processFile(path);
	}
	/**
	 * @return the passencryptor
	 */
	public IPasswordEncryptor getPassencryptor() {
		return passencryptor;
	}
	/**
	 * @param passencryptor the passencryptor to set
	 */
	public void setPassencryptor(IPasswordEncryptor passencryptor) {
		this.passencryptor = passencryptor;
	}
	@Override
	public String encrypt(String unencryptedString) throws Exception {
		// Throws NullPointerException if setPassencryptor was never called; any checked failure of
		// the encryptor propagates as Exception.
		return passencryptor.encrypt(unencryptedString);
	}
	@Override
	public String decrypt(String encryptedString) throws Exception {
		return passencryptor.decrypt(encryptedString);
	}
	 
	@Override
	public void changePassword(String newPassword, User user) {
		 
		
	}
	@Override
	public void closeCustomerAccount(Customer customer) {
		 
		
	}
	@Override
	public int createCustomerAccount(Customer customer) {
		 return 0;
	}
	@Override
	public void populateCIPPersonnePhysiques(Customer customer) {
		 
		
	}
	@Override
	public void updateCustomerRecord(Customer customer) {
		 
		
	}
	
	@Override
	public List<MenuItem> getMenuItems(long userId) {
		return dao.getMenuItems(userId);
	}
	@Override
	public void updateCustomerToken(String token, String acct) {
		// Argument order differs between the DAOs: loanDao.updateToken takes the token first and
		// the account second, while dao.updateToken in updateToken takes the username first.
		loanDao.updateToken(token, acct);
	}
	@Override
	public boolean validateCustomerToken(String acct, String token) {
		return loanDao.validateToken(acct, token);
	}
	@Override
	public String generateToken() {
		return dao.generateToken();
	}
	@Override
	public void saveExistingCustomer(Customer customer) {
		loanDao.saveExistingCustomer(customer);
		
	}
	@Override
	public User getUserDetails_By_Token(String login, String token) {
		return dao.getUserDetails_By_Token(login, token);
	}
	@Override
	public List<Region> getRegions() {
		return dao.getRegions();
	}
	@Override
	public int getRegionId(int businessOfficeId) {
		return dao.getRegionId(businessOfficeId);
	}
	@Override
	public List<BusinessOffice> getBusinessOffices() {
		return dao.getBusinessOffices();
	}
	@Override
	public int logUserLoginActivity(User user, String currentDate, int hour,
			int minute, String activity) {
		return dao.logUserLoginActivity(user, currentDate,hour,minute,activity);
	}
	@Override
	public String getApproverEmails(int processStatusId, int affiliateId) {
		return dao.getApproverEmails(processStatusId,affiliateId);
	}
	@Override
	public boolean disableUser(User user) {
		return dao.disableUser(user);
	}
	@Override
	public boolean enableUser(User user) {
		return dao.enableUser(user);
	}
	@Override
	public UserLog getUserLogginActivity(String login) {
		return dao.getUserLogginActivity(login);
	}
	@Override
	public User getUserDetails(int userId) {
		return dao.getUserDetails(userId);
	}
	@Override
	public List<User> getAllUsers(int affiliateId) {
		return dao.getAllUsers(affiliateId);
	}
	@Override
	public List<User> getAllUsers_(int affiliateId, int pageid, int total) {
		return dao.getAllUsers_(affiliateId, pageid, total);
	}
	@Override
	public List<User> getInActiveUsers(int affiliateId) {
		return dao.getInActiveUsers(affiliateId);
	}
	@Override
	public int getUserPlaceHolder() {
		return dao.getUserPlaceHolder();
	}
	@Override
	public List<String> getFunctionalTitles() {
		return dao.getFunctionalTitles();
	}
	@Override
	public boolean editUserProfile(User user) {
		return dao.editUserProfile(user);
	}
	 
	@Override
	public boolean changePass(String userName, String currentPass,
			   String pass, String orgin) { 
		// The current password is verified with the same dao.login used for sign-in; a wrong
		// current password returns false and leaves the stored password unchanged.
		if(!dao.login(userName, currentPass)){
			return false;
		}
		// Only userName and the new pass reach the DAO; the boolean it returns is passed back
		// unchanged.
		return dao.changePass(userName,pass);
	}
	@Override
	public boolean forceChangePassword(String username, String email) {
		return dao.forceChangePassword(username, email);
	}
	@Override
	public void deleteFile(int fileId) {
		loanDao.deleteFile(fileId);
	}
	@Override
	public List<UserRole> getUserAssignedRoles(long userId) {
		return dao.getUserAssignedRoles(userId); 
	}
	@Override
	public List<UserRole> getUserRoles() {
		return dao.getUserRoles();
	}
	@Override
	public List<Department> getDepartments(int affiliateId) {
		return dao.getDepartments(affiliateId);
	}
	@Override
	public boolean grantUserMainMenu(User user, int Id, int AffiliateId,long currentUser) {
		return dao.grantUserMainMenu( user,  Id,  AffiliateId, currentUser);  
	}
	@Override
	public boolean grantUserSubMenu(User user, int mainMenuId,int menuPosition, int roleAffiliateId,  long currentUser) {
		return dao.grantUserSubMenu(user, mainMenuId,menuPosition, roleAffiliateId,currentUser);
	}
	@Override
	public long saveCustomer(Customer customer) {
		return loanDao.saveCustomer(customer);
	}
	@Override
	public List<MenuRecord> getEducationList() { 
		return loanDao.getEducationList();
	}
	@Override
	public List<String> getLoanRemarkTracking(long applicationId) {
		return loanDao.getLoanRemarkTracking(applicationId);
	}
	@Override
	public void insertLoanRemarkTracking(String remark, long applicationId,
			long approver) {
		loanDao.insertLoanRemarkTracking( remark, applicationId, approver);
	}
	@Override
	public List<String> getLoanRejectsTracking(long applicationId) {
		return loanDao.getLoanRejectsTracking(applicationId);
	}
	@Override
	public void insertLoanRejectionTracking(String remark, long applicationId, long preparedBy) {
		loanDao.insertLoanRejectionTracking(remark, applicationId, preparedBy);
	}
	@Override
	public void sendLoanUpdateAlert(String email,String cc, String label,String  ref) {
		// Prints the SMTP value to standard output on every call.
		System.out.println("SMTP: "+getSmtpIP());
		LoanUpdateMessage message = new LoanUpdateMessage();
		if(email.contains(",")){
			message.setApprover("Madam/Sir");
		}else if(email.contains("@")){
			message.setApprover(getApproverFirstName(email.trim()));
		}
		message.setSmtp(getSmtpIP());
		// Rejection justification, alert type and functional title are set to empty strings for
		// this alert kind, rather than carrying values as the reminder and rejection alerts do.
		message.setRejectionJustif(""); 
		message.setAlertType("");
		message.setFunctionalTitle("");
		message.setCc(cc);
		message.setEmail(email);
		message.setReference(ref);
		message.setSubject(label);
		// The message's uri_head comes from contextPath, not from the uri_head field of this
		// class.
		message.setUri_head(getContextPath());
		message.setSmtp(getSmtpIP());
		System.out.println("Sending to User ............................");	
		// Publishing is synchronous: sendMessage returns once the JMS template has sent, and any
		// JMS failure surfaces from the template as a runtime exception.
		sendMessage(message);
		System.out.println("sendMessage(message); invoked.......................");
		
		
	}
	
	
	@Override
	public void sendAccessToken(String email,String cc, String  ref) {
		System.out.println("SMTP: "+getSmtpIP());
		LoanUpdateMessage message = new LoanUpdateMessage();
		// Uses a fixed greeting "User" and a fixed subject "AccessToken" with no DAO lookup, so
		// the email can be any string; ref is sent as the message reference.
		message.setApprover("User");
		message.setSmtp(getSmtpIP());
		message.setRejectionJustif(""); 
		message.setAlertType("");
		message.setFunctionalTitle("");
		message.setCc(cc);
		message.setEmail(email);
		message.setReference(ref);
		message.setSubject("AccessToken");
		message.setUri_head(getContextPath());
		message.setSmtp(getSmtpIP());
		System.out.println("Sending to User ............................");	
		sendMessage(message);
		System.out.println("sendMessage(message); invoked.......................");
		
		
	}
	
	
	@Override
	public String getApproverFirstName(String email){
		return dao.getApproverFirstName(email);
	}
	
	@Override
	public String sendNotificationWithBody(String email, String subject, String ref, String uri_head, String approverName, String smtp, String body) {
		return "";
	}
	
	@Override
	public void sendMessage(final LoanUpdateMessage message){
		// The template opens a session, calls createMessage with it and sends the result. The
		// whole LoanUpdateMessage is carried as the ObjectMessage payload, so JMS serializes it,
		// and any field added to that class must itself be serializable.
		jmsTemplate.send(  new MessageCreator() {  
			@Override  
			public Message createMessage(Session session) throws JMSException {  
				// Logs the recipient address to standard output for each message created.
				System.out.println("Producer creates: "+ message.getEmail());  
				ObjectMessage msg = session.createObjectMessage();  
				msg.setObject(message);  
				return msg;  
			}  
		}); 
	}
	/**
	 * @return the uri_head
	 */
	public String getUri_head() {
		return uri_head;
	}
	@Override
	public void sendCustomerNotification(String email,String cc, String label,String  ref) {
	}
	@Override
	public void sendPersonalizedCustomerNotification(String email,String cc, String firstName, String label, String ref) {
		
	}
	@Override
	public void sendAcctOpenNotification(String status, String sol_id) {
	}
	@Override
	public void updateNotificationStatus(String status, int customerid) {
		// The status string and customer id are handed to the lookup DAO unchanged.
		customerDaoLookup.updateCustomerStatus(status, customerid);
	}
	/**
	 * @param uri_head the uri_head to set
	 */
	public void setUri_head(String uri_head) {
		this.uri_head = uri_head;
	}
	public void setLpssEndPoint(String lpssEndPoint) {
		this.lpssEndPoint = lpssEndPoint;
	}
	@Override
	public void insertTamor(Tamor tamor) {
		loanDao.insertTamor(tamor);
	}
	@Override
	public List<LoanParam> getTeg() {
		return loanDao.getTeg();
	}
	@Override
	public List<Amortization> getAmortization(int applicationId) {
		return loanDao.getAmortization(applicationId);
	}
	@Override
	public void insertAmortizationTable(Amortization amor) {
		loanDao.insertAmortizationTable(amor);
	}
	@Override
	public List<String> getBankIds() {
		// A fixed list of four codes in this order, rebuilt on every call.
		List<String> bankIds = new ArrayList<>();
		bankIds.add("CM");
		bankIds.add("CG");
		bankIds.add("GA");
		bankIds.add("TD");
		return bankIds;
	}
	@Override
	public ApproverSupervisor getApproverSupervisor(int ApproverUserId) {
		return loanDao.getApproverSupervisor(ApproverUserId);
	}
		@Override
	public List<LoanApplication> getLoansApprovedByYou(int statusId,
			long approver, long preparedBy , int affiliateId) {
		return loanDao.getLoansApprovedByYou(statusId, approver, preparedBy,affiliateId);
	} 
	@Override
	public List<MyListItem> loadLoanDropDownList() { 
		return loanDao.loadLoanDropDownList();
	}
	@Override
	public void updateReminderStatus(String updateReminder) {
		loanDao.updateReminderStatus(updateReminder);
	}
	@Override
	public void bulkApproval(String update) {
		loanDao.bulkApproval(update);
	}
	@Override
	public LoanApprovalReminder getPendingRequests(ApprovingOfficer officer, int delay) {
		return loanDao.getPendingRequests(officer, delay);
	}
	@Override
	public void assignReference(String referenceId, long applicationId) {
		loanDao.assignReference(referenceId, applicationId);
	}
	@Override
	public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId) {
		return loanDao.getApprovers(processStatusId, affiliateId);
	}
	@Override
	public List<LoanApplication> getLoansReviewedByYou(int statusId, long approver, long preparedBy) {
		return loanDao.getLoansReviewedByYou(statusId, approver, preparedBy);
	}
	
	@Override
	public void sendReminderAlert(String email,String cc, String label,String  alertType, String functionalTitle, int pendingReqs) {
		// Follows the same comma and "@" greeting rule as sendLoanUpdateAlert, and also carries
		// the count of pending requests, the alert type and the functional title; no reference is
		// set on this message.
		LoanUpdateMessage message = new LoanUpdateMessage();
		if(email.contains(",")){
			message.setApprover("Madam/Sir"); 
		}else if(email.contains("@")){
			message.setApprover(getApproverFirstName(email.trim()));
		}
		message.setRejectionJustif("");
		message.setNoOfPendingReqs(pendingReqs);
		message.setAlertType(alertType);
		message.setFunctionalTitle(functionalTitle);
		message.setCc(cc);
		message.setEmail(email);
		message.setSubject(label);
		message.setUri_head(getContextPath());
		message.setSmtp(getSmtpIP());
		sendMessage(message);
	}
	
	@Override
	public List<String> getRefinancingPalAccounts() {
		return loanDao.getRefinancingPalAccounts();
	}
	@Override
	public List<String> getFacilityPalAccounts() {
		return loanDao.getFacilityPalAccounts();
	}
	@Override
	public List<String> getPalAccounts() {
		return loanDao.getPalAccounts();
	}
	@Override
	public List<String> getInsuranceAccounts() {
		return loanDao.getInsuranceAccounts();
	}
	
	@Override
	public void sendLoanRejectionAlert(String email,String cc, String justif, String label,String ref) {
		LoanUpdateMessage message = new LoanUpdateMessage();
		// Unlike sendLoanUpdateAlert, any address without a comma goes to the first-name lookup,
		// with no "@" check.
		if(email.contains(",")){
			message.setApprover("Madam/Sir");
		}else{
			message.setApprover(getApproverFirstName(email.trim()));
		}
		
		// justif travels as the rejection justification so the message receiver can show why the
		// loan was rejected.
		message.setRejectionJustif(justif);
		message.setCc(cc);
		message.setAlertType(""); 
		message.setFunctionalTitle("");
		message.setAlertType("");
		message.setEmail(email);
		message.setReference(ref);
		message.setSubject(label);
		message.setUri_head(getContextPath());
		message.setUri_head(getContextPath());
		message.setSmtp(getSmtpIP());
		sendMessage(message);
		
	}
	
	@Override
	public void sendConcurrenceAlert(String email, String justif,String label, String ref){
		// Same greeting rule as the rejection alert; cc is forced empty and the alert type is
		// fixed to "Concurrence-Notif", so callers cannot copy anyone.
		LoanUpdateMessage message = new LoanUpdateMessage();
		if(email.contains(",")){
			message.setApprover("Madam/Sir");
		}else{
			message.setApprover(getApproverFirstName(email.trim()));
		}
		message.setRejectionJustif(justif);
		message.setCc("");
		message.setAlertType("Concurrence-Notif"); 
		message.setEmail(email);
		message.setReference(ref);
		message.setSubject(label);
		message.setUri_head(getContextPath());
		message.setSmtp(getSmtpIP());
		sendMessage(message);
		
	}
	/**
	 * The loan DAO records the status change for this application against the named approver field
	 * and approver id.
	 */
	@Override
	public void track_Status_Chage( LoanApplication application, String approverField, long approverId){
		loanDao.track_Status_Chage( application, approverField, approverId);
	}
	@Override
	public List<LoanApplication> getStatusStracking(long applicationId) {
		return loanDao.getStatusStracking(applicationId);
	}
	@Override
	public List<LoanApplication> getBookingMemoStracking(long applicationId) {
		return loanDao.getBookingMemoStracking(applicationId);
	}
	@Override
	public List<LoanApplication> getLoanClosureNotes(long applicationId) {
		return loanDao.getLoanClosureNotes(applicationId);
	}
	@Override
	public List<LoanStatusTracking> getLoanStatusTracking(int applicationId) {
		return loanDao.getLoanStatusTracking(applicationId);
	}
	@Override
	public List<LoanApplication> getRejectedLoans(int statusId,
			long approver, long preparedBy, int affiliateId) { 
		return loanDao.getRejectedLoans(statusId, approver, preparedBy,affiliateId);
	}
	@Override
	public List<LoanApplication> getApprovedLoans(int statusId, long approvingOfficer, long preparedBy, int affil) {
		return loanDao.getApprovedLoans(statusId, approvingOfficer, preparedBy, affil);
	}
	@Override
	public List<LoanApplication> getTreatedLoans(int statusId, long approvingOfficer, long preparedBy) {
		return loanDao.getTreatedLoans(statusId, approvingOfficer, preparedBy);
	}
	@Override
	public List<LoanApplication> getLoansForProcessing(int statusId, long approvingOfficer, long preparedBy,
			int affiliateId) {
		// One timestamp is taken before the loop so that every loan's delay is measured against
		// the same instant, however long the loop runs.
		long currentTime = System.currentTimeMillis();
		List<LoanApplication> results = loanDao.getLoansForProcessing(statusId, approvingOfficer, preparedBy,
				affiliateId);
		for(LoanApplication application : results){
			// For each loan the SLA DAO is queried four times: last validation hour, hours since
			// that point, hours since initiation, and the turnaround for the loan type. A list of
			// N loans therefore costs 4N SLA lookups. getApplicationId() must be non-null, and its
			// value is narrowed to int.
			long lastValidationHour = slaDao.getLastValidationHour(application.getApplicationId().intValue());
			int delayFromLastValidation = slaDao.getHoursDelayedFromPreviousStatus(application.getApplicationId().intValue(), lastValidationHour, currentTime);
			application.setDelayFromInitiation(slaDao.getHoursDelayedFromInitiation(application.getApplicationId().intValue()));
			application.setDelayFromLastValidation(delayFromLastValidation);
			application.setTat(slaDao.getLoanTAT(application.getLoanTypeId()));
		}
		return results;
	}
	@Override
	public LoanDataMap getLoansPendingApproval(int statusId, long approvingOfficer, long preparedBy, int affil) {
		return loanDao.getLoansPendingApproval(statusId, approvingOfficer, preparedBy, affil);
	}
	@Override
	public List<LoanApplication> getLoansForBulkApproval(String sql) {
		return loanDao.getLoansForBulkApproval(sql);
	}
	@Override
	public List<ApprovingOfficer> getApprovingOfficers() {
		return loanDao.getApprovingOfficers();
	}
	 
	@Override
	public void saveLoan(LoanApplication loanApplication, String user){
		loanDao.saveLoan(loanApplication,user);
	}
	@Override
	public List<RequestCategory> getRequestCategories(int affiliateId, int loanTypeId) {
		return loanDao.getRequestCategories(affiliateId, loanTypeId);
	}
	@Override
	public RequestCategory getRequestCategory(int Id) {
		return loanDao.getRequestCategory(Id);
	}
	@Override
	public List<String> getMontsStr() {
		return loanDao.getMontsStr();
	}
	@Override
	public List<String> getDaysStr() {
		return loanDao.getDaysStr();
	}
	@Override
	public List<String> getYearsStr() {
		return loanDao.getYearsStr();
	}
	@Override
	public List<Integer> getDays() {
		return loanDao.getDays();
	}
	@Override
	public List<Integer> getMonts() {
		return loanDao.getMonts();
	}
	@Override
	public List<Integer> getYears() {
		return loanDao.getYears();
	}
	@Override
	public List<String> getDocsToUpload() {
		return loanDao.getDocsToUpload();
	}
	@Override
	public List<MenuRecord> getStaffCategories() {
		return loanDao.getStaffCategories();
	}
	@Override
	public List<MenuRecord> getEmploymentStatuses() {
		return loanDao.getEmploymentStatuses();
	}
	@Override
	public List<MenuRecord> getBusinessOffices(int affiliateId) {
		return loanDao.getBusinessOffices(affiliateId);
	}
	@Override
	public List<MenuRecord> getStatues() {
		return loanDao.getStatues();
	}
	@Override
	public float getMaxNationalAmount(int affiliateId) {
		return loanDao.getMaxNationalAmount(affiliateId);
	}
	@Override
	public float getMaxRegionalAmount(int affiliateId) {
		return loanDao.getMaxRegionalAmount(affiliateId);
	}
	@Override
	public List<LoanApplication> getLoansRequestsRejectedByYou(int processStatusId,
			long approver, long preparedBy) {
		return loanDao.getLoansRequestsRejectedByYou(processStatusId, approver, preparedBy);
	}
	@Override
	public User getRCOInBusinessOffice(int OfficeId){
		return dao.getRCOInBusinessOffice( OfficeId);
	}
	@Override
	public String getBranchSalesOfficersEmails(String Sol_Id) {
		return dao.getBranchSalesOfficersEmails(Sol_Id);
	}
	@Override
	public List<EnlistedCompany> getEnlistedCompanies(int affiliateId) {
		return loanDao.getEnlistedCompanies(affiliateId);
	}
	@Override
	public List<UserLog> getUserAccessLog(int affiliateId, String currentDate) {
		return dao.getUserAccessLog(affiliateId,currentDate);
	}
	@Override
	public List<UserLog> searchtUserAccessLog(int affiliateId, Date begin,
			Date end) {
		return dao.searchtUserAccessLog(affiliateId, begin,end);
	}
	@Override
	public boolean hasConfigAccess(User user) {
		return dao.hasConfigAccess(user);
	}
	@Override
	public boolean isUserAdmin(User user) {
		return dao.isUserAdmin(user);
	}
	@Override
	public List<MenuItem> getSubMenuItems(int moduleId, long userId) {
		return dao.getSubMenuItems(moduleId, userId);
	}
	@Override
	public boolean removeUserRole(int UserId, int roleId) {
		return dao.removeUserRole(UserId, roleId);
	}

	@Override
	public boolean isCustomerCivilServant(String orgKey) {
		return loanDao.isCustomerCivilServant(orgKey);
	}
	/* (non-Javadoc)
	 * @see com.rentafen.apps.service.IBusinessFacade#getDigitalSignatureURL(int)
	 */
	@Override
	public String getDigitalSignatureURL(int userId) {
		return dao.getDigitalSignatureURL(userId);
	}

	@Override
	public LoanApplication getLoanDetailsByRef(String ref) {
		return loanDao.getLoanDetailsByRef(ref);
	}
	@Override
	public LoanApplication getLoanApplicationByRef(String referenceId) {
		return loanDao.getLoanApplicationByRef(referenceId);
	}
	@Override
	public long updateLoanRequest(LoanApplication loan) {
		return loanDao.updateLoanRequest(loan);
	}
	@Override
	public String getLoanRefrenceId(int applicationId) {
		return loanDao.getLoanRefrenceId(applicationId);
	}
	@Override
	public String getStatusI18nLizedName(int Id) {
		return loanDao.getStatusI18nLizedName(Id);
	}
	@Override
	public String getStatusName(int Id) {
		return loanDao.getStatusName(Id);
	}
	@Override
	public int getNumberOfFilesUploaded(int applicationId) {
		return loanDao.getNumberOfFilesUploaded(applicationId);
	}
	@Override
	public int getApproverId(String functionalTitle, int affiliateId) {
		return loanDao.getApproverId(functionalTitle, affiliateId);
	}
	@Override
	public boolean prepareByThisUser(int userId, int applicationId) {
		return loanDao.prepareByThisUser(userId, applicationId);
	}
	@Override
	public boolean lastRejectedByThisUser(int userId, int applicationId) {
		return loanDao.lastRejectedByThisUser(userId, applicationId);
	}
	@Override
	public boolean isPublicHoliday(int day, int month, int year) {
		return loanDao.isPublicHoliday(day, month, year);
	}
	@Override
	public void deleteLoanRequest(int preparedBy, long applicationId) {
		loanDao.deleteLoanRequest(preparedBy, applicationId);
	}
	@Override
	public int updateHCMLoanCheckList(LoanApplication application) {
		return loanDao.updateHCMLoanCheckList(application);
	}
	@Override
	public boolean doesRequestExist(String accountNumber) {
		return loanDao.doesRequestExist(accountNumber);
	}
	@Override
	public String getAcctNumber(String cif_id) {
		return loanDao.getAcctNumber(cif_id);
	}
	@Override
	public List<LoanApplication> searchLoans(String sql, Object[] queryParams) {
		// Applies the same per-loan SLA enrichment as getLoansForProcessing to the rows returned
		// by the caller-supplied SQL and parameters.
		long currentTime = System.currentTimeMillis();
		List<LoanApplication> results = loanDao.searchLoans(sql, queryParams);
		for(LoanApplication application : results){
			long lastValidationHour = slaDao.getLastValidationHour(application.getApplicationId().intValue());
			int delayFromLastValidation = slaDao.getHoursDelayedFromPreviousStatus(application.getApplicationId().intValue(), lastValidationHour, currentTime);
			application.setDelayFromInitiation(slaDao.getHoursDelayedFromInitiation(application.getApplicationId().intValue()));
			application.setDelayFromLastValidation(delayFromLastValidation);
			application.setTat(slaDao.getLoanTAT(application.getLoanTypeId()));
		}
		return results;
	}
	@Override
	public List<LoanApplication> searchLoans(String from, String to, int statusId, int businessOfficeId) {
		return loanDao.searchLoans(from, to, statusId, businessOfficeId);
	}
	@Override
	public HashMap searchLoansQueryString(int affiliateId, String from, String to, int statusId, int businessOfficeId,
			String sortBy, String accountNumber, String ref, String firstName, String lastName) {
		return loanDao.searchLoansQueryString(affiliateId, from, to, statusId, businessOfficeId, sortBy, accountNumber, ref,
				firstName, lastName);
	}
	@Override
	public LoanDataMap searchLoansQueryString_(int affiliateId, String from, String to, int statusId,
			int businessOfficeId, String sortBy, String accountNumber, String ref, String firstName, String lastName) {
		return loanDao.searchLoansQueryString_(affiliateId, from, to, statusId, businessOfficeId, sortBy, accountNumber,
				ref, firstName, lastName);
	}
	@Override
	public LoanStatistics getLoanStats(java.util.Date from, java.util.Date to) {
		return loanDao.getLoanStats(from, to);
	}
	@Override
	public LoanStatistics getLoanStats(java.util.Date from, java.util.Date to, int affiliate, String desc) {
		return loanDao.getLoanStats(from, to, affiliate, desc);
	}
	@Override
	public LoanStatistics getLoanStatsByAgency(java.util.Date from, java.util.Date to, String sol_Id, String desc) {
		return loanDao.getLoanStatsByAgency(from, to, sol_Id, desc);
	}
	@Override
	public List<LoanApplication> getNumberOfLoansByAgency(final java.util.Date from, final java.util.Date to,
			String sol_Id) {
		return loanDao.getNumberOfLoansByAgency(from, to, sol_Id);
	}
	@Override
	public LoanStatistics getLoanStatsByAgencyWithEntries(LoanStatistics withEntries) {
		// Builds a new chart-ready object rather than changing the input: the x axis is the
		// input's entity, the y axis gets a fixed label, and only the number of loans is copied.
		LoanStatistics stats = new LoanStatistics();
		stats.setxAxis(withEntries.getEntity());
		stats.setyAxis("Total Number of Loans");
		stats.setNumberOfLoans(withEntries.getNumberOfLoans());
		return stats;
	}
	@Override
	public LoanStatistics getLoanStatsByAgencyWithTotalAmounts(LoanStatistics withAmount) {
		LoanStatistics stats = new LoanStatistics();
		stats.setxAxis(withAmount.getEntity());
		stats.setyAxis("Total Amount");
		// The BigDecimal total is converted to double for charting, so digits beyond double
		// precision are rounded; a null total throws NullPointerException.
		stats.setTotalAmount(withAmount.getBigDecTotalAmount().doubleValue());
		return stats;
	}
	@Override
	public LoanStatistics getLoanStatsByAgencyWithTotalRates(LoanStatistics withRates) {
		LoanStatistics stats = new LoanStatistics();
		stats.setxAxis(withRates.getEntity());
		stats.setyAxis("Total Rate");
		// Only the rates are copied; the amount and the count stay at whatever a new
		// LoanStatistics holds.
		stats.setRates(withRates.getRates());
		return stats;
	}
	@Override
	public LoanStatistics getLoanStatsByAgencyWithTotalAmountsWithRates(LoanStatistics withAmount) {
		LoanStatistics stats = new LoanStatistics();
		stats.setxAxis(withAmount.getEntity());
		stats.setyAxis("Total Amount + rates");
		// Copies the total amount exactly as getLoanStatsByAgencyWithTotalAmounts does; only the
		// y-axis label differs.
		stats.setTotalAmount(withAmount.getBigDecTotalAmount().doubleValue());
		return stats;
	}
	@Override
	public List<String> getSollIds(int affiliateId) {
		return loanDao.getSollIds(affiliateId);
	}
	@Override
	public List<Engagement> getEngagementHistory(String orgkey) {
		return new ArrayList<>();
	}
	@Override
	public List<Engagement> getOverDraftEngagement(String orgkey, String token) {
		String theUrl = lpssEndPoint + "/restLoan/overDraftEngagementHistory/" + orgkey;
		// Performs a blocking HTTP GET to the base address plus the orgkey path, without sending
		// token. With RestTemplate's default error handling, a 4xx or 5xx reply throws instead of
		// returning a list.
		return restTemplate.exchange(theUrl, HttpMethod.GET, null, new ParameterizedTypeReference<List<Engagement>>() {}).getBody();
	}
	@Override
	public void reassignApprover(int applicationId, String approverField, long approver) {
		loanDao.reassignApprover(applicationId, approverField, approver);
	}
	@Override
	public boolean customerCNIExpiryDateIsNull(String accountNo) {
		return false;
	}
	@Override
	public String getLoanType(int id) {
		return loanDao.getLoanType(id);
	}
	@Override
	public String getCity(String sol_id) {
		return loanDao.getCity(sol_id);
	}
	@Override
	public String getAgencyName(String Id) {
		return loanDao.getAgencyName(Id);
	}
	@Override
	public boolean customerExists(String accountNumber) {
		return loanDao.customerExists(accountNumber);
	}
	@Override
	public Customer getCustomerDetails(String accountNumber) {
		Customer customer = loanDao.getCustomerDetails(accountNumber);
		// An account number of "0" marks a record with no real customer, so age is computed only
		// for other records. The DAO result, its account number and, for real customers, its date
		// of birth must all be non-null.
		if(!customer.getAccountNumber().equals("0")){
			customer.setAge(calculateAge(customer.getDob()));
		}
		return customer;
	}
	@Override
	public String getCustomerEmail(String accountNumber) {
		return loanDao.getCustomerEmail(accountNumber);
	}
	@Override
	public List<Customer> getCustomer(String criteria, String token) {
		return null;
	}
	@Override
	public List<TranHistory> getTranHistory(String foracid, String token) {
		return null;
	}
	@Override
	public String getAcctBalance(String CIF_ID, String token) {
		return "";
	}
	@Override
	public String getAccountBalance(String Acid, String token) {
		return "";
	}
	@Override
	public boolean isValidationDone(int applicationId, int statusId) {
		return loanDao.isValidationDone(applicationId, statusId);
	}
	@Override
	public int getCurrentApproverId(int applicationId, int statusId) {
		return loanDao.getCurrentApproverId(applicationId, statusId);
	}
	@Override
	public long saveLoanRequest(LoanApplication loan) {
		return loanDao.saveLoanRequest(loan);
	}
	@Override
	public long saveLoanRequest_Tracking(LoanApplication loan) {
		return loanDao.saveLoanRequest_Tracking(loan);
	}
	@Override
	public LoanApplication getLoanDetails(int id) {
		return loanDao.getLoanDetails(id);
	}
	@Override
	public LoanApplication getLoanApplication(long id) {
		return loanDao.getLoanApplication(id);
	}
	@Override
	public void changeStatus(int statusId, long userId, long applicationId) {
		loanDao.changeStatus(statusId, userId, applicationId);
	}
	@Override
	public void changeStatus(LoanApplication application, String approverField, long approver) {
		loanDao.changeStatus(application, approverField, approver);
	}
	@Override
	public int getUserProcessStatus(long UserId) {
		return loanDao.getUserProcessStatus(UserId);
	}

	/**
	 * Calendar.add clamps the day when the target month is shorter, so 29 February moves to 28
	 * February ten years later when that year is not a leap year. The result is a java.sql.Date
	 * built from the millisecond value.
	 */
	public Date addTenYears(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.YEAR, 10);
		return new Date(c.getTimeInMillis());
	}

	@Override
	public void setInstallmentDates(LoanApplication ln, IDateFormat dateFormat, int staffInstallmentDay,
			int customerInstallmentDay) {
		// Loan type is tested before the customer kind, so a type 3 loan for an internal customer
		// still takes the TOD date helpers and ignores both installment-day arguments.
		if(ln.getLoanTypeId() == ILoanDao.TOD){
			ln.setFirstInstallmentDate(dateFormat.getFirstInstallmentForTOD());
			ln.setLastInstallmentDate(dateFormat.getLastInstallmentForTOD(ln.getTenor()));
		}else if(ln.isInternalCustomer()){
			ln.setFirstInstallmentDate(dateFormat.getFirstInstallment(staffInstallmentDay));
			ln.setLastInstallmentDate(dateFormat.getLastInstallment(staffInstallmentDay, ln.getTenor()));
		}else{
			ln.setFirstInstallmentDate(dateFormat.getFirstInstallment(customerInstallmentDay));
			ln.setLastInstallmentDate(dateFormat.getLastInstallment(customerInstallmentDay, ln.getTenor()));
		}
	}

	@Override
	public void amortizationInsert(int applicationId, int reimbursementDay) {
		// The int id widens to long for getLoanApplication. The loan must exist, because its
		// fields are read with no null check.
		LoanApplication loan = getLoanApplication(applicationId);
		double principalAmount = loan.getAmountApproved();
		double rates = loan.getRates();
		// A stored rate of zero falls back to 3 percent a year for internal customers and 9
		// percent for all others.
		if(rates == 0.0){
			if(loan.isInternalCustomer()){
				rates = 3;
			}else{
				rates = 9.0;
			}
		}
		// Until an amount is approved (zero), the requested amount is amortized instead.
		if(principalAmount == 0){
			principalAmount = loan.getAmountRequested();
		}
		double t = rates / 100.0 / 12.0;
		double denominator = Math.pow(1 + t, loan.getTenor()) - 1;
		double numerator = principalAmount * t;
		Math.round(numerator / denominator);
		// J is the monthly rate as a fraction: 9 percent a year gives 9 / 1200 = 0.0075.
		double J = rates / 1200.0;
		int tenor = loan.getTenor();
		// constant monthly installment of an annuity loan
		double MonthlyConstant = principalAmount * (J / (1 - Math.pow(1 / (1 + J), tenor)));
		// Worked example: for a principal of 1,200,000 at 9 percent over 12 months,
		// MonthlyConstant is about 104,942 and monthlyInterest is 9,000, so A1_, the first
		// principal part, is about 95,942.
		double monthlyInterest = principalAmount * J;
		java.util.Date firstInstall = loan.getDateOfApplication();
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(loan.getDateOfApplication());
		// First due date: an application on or before the 10th pays on reimbursementDay of the
		// same month. A later application adds 27 days first, which lands in the following month
		// for any start day from 11 to 31, and then sets the day. For example, an application on
		// the 15th with day 20 first pays on the 20th of the next month. Calendar is lenient, so a
		// day beyond the month's length, such as 31 in a 30-day month, rolls into the month after.
		int day = cal.get(Calendar.DAY_OF_MONTH);
		if(day <= 10){
			cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
			firstInstall = new java.util.Date(cal.getTimeInMillis());
		}else{
			GregorianCalendar calNextMonth = new GregorianCalendar();
			calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (27L*24*3600*1000));
			calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
			firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
		}
		double A1_ = MonthlyConstant - monthlyInterest;
		double balance = Math.round(principalAmount);
		int counter = 1;
		// One row is written per month of the tenor, with no separate final-row adjustment; a
		// tenor of 0 writes nothing.
		for(int i = 1; i <= tenor; i++){
			java.util.Date currentInst = firstInstall;
			double An_ = A1_;
			// From the second row on, the date is firstInstall plus i−1 months and the principal
			// part is A1_ × (1+J)^(i−1). With the example above, row 2 has 95,942 × 1.0075 ≈ 96,661.
			if(i > 1){
				currentInst = DateUtils.addMonths(firstInstall, counter++);
				An_ = A1_ * Math.pow(1 + J, i - 1);
			}
			// A new SimpleDateFormat is created per row; the instance is not thread-safe, so a
			// local one also keeps concurrent calls apart.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String installmentDateStr = dateFormat.format(currentInst);
			// The running balance is rounded to a whole unit after each subtraction, so rounding
			// is applied row by row rather than once at the end.
			balance = Math.round(balance - An_);
			// Because interest is the constant minus the principal part, monthlyTotal works out to
			// MonthlyConstant on every row, before rounding.
			double interests = MonthlyConstant - An_;
			double monthlyTotal = An_ + interests;
			Amortization am = new Amortization();
			am.setAccountNumber(loan.getAccountNumber());
			am.setPrincipal((int) Math.round(An_));
			am.setInterests((int) Math.round(interests));
			am.setInstallment_date_(installmentDateStr);
			am.setLoanRef(loan.getReferenceId());
			am.setTotalPaid((int) Math.round(monthlyTotal));
			// Tax is 0.1925 times the rounded interest, truncated by the int cast: an interest of
			// 9,000 gives 1,732.5, stored as 1,732.
			am.setTax((int) (0.1925 * (int) Math.round(interests)));
			am.setApplicationId(loan.getApplicationId().intValue());
			am.setBalance((int) Math.round(balance));
			// Each row is inserted separately through the loan DAO, so a tenor of 12 means 12
			// inserts, and a failure partway leaves the earlier rows stored.
			insertAmortizationTable(am);
		}
	}

	protected int getInstallmentDay(LoanApplication loan) {
		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		// Starts from today's day of month, which only loan type 3 keeps; every other loan type
		// gets day 23 for internal customers and day 20 for external ones.
		int firstInstallmentDay = cal.get(Calendar.DAY_OF_MONTH);  
		// loan type 3: temporary overdraft
		if(loan.getLoanTypeId() != ILoanDao.TOD){
			if(loan.isInternalCustomer()){
				firstInstallmentDay = 23; 
			}else{
				firstInstallmentDay = 20;
			}
		}
		
		return firstInstallmentDay;
	}


	@Override
	public List<Amortization> getAmortizationSchedule(LoanApplication loan) {
		// Computes the schedule in memory for the stored application, using the installment day
		// from getInstallmentDay; nothing is written to the database.
		return  getMemoryAmortizationSchedule(loan.getApplicationId().intValue(),getInstallmentDay(loan));
	}
	
	
	
	@Override
	public List<LoanStatistics> getStatisticsGroupByBranch(final java.util.Date from, final java.util.Date to, int affiliate,final String desc) { 
		return loanDao.getStatisticsGroupByBranch( from,  to,  affiliate,desc);
	}
	@Override
	public List<Amortization> getMemoryAmortizationSchedule(int applicationId, int reimbursementDay) {
		List<Amortization> amortizationSchedule = new ArrayList<>();
		LoanApplication loan = getLoanApplication(applicationId);
		
		// The zero-rate and zero-amount fallbacks match amortizationInsert, but the payment here
		// is computed with tax folded into the rate.
		double principalAmount = loan.getAmountApproved();
		double rates = loan.getRates();
		if(rates == 0.0){
			if(loan.isInternalCustomer()){
				rates = 3;
			}else{
				rates = 9.0;
			}
		}
		if(principalAmount == 0){
			principalAmount = loan.getAmountRequested();
		}
		// im is the monthly rate, and im_tx adds 19.25 percent of im on top. At 9 percent a year,
		// im = 0.0075 and im_tx = 0.0075 × 1.1925 = 0.00894375.
		double im = (rates / 12.0) / 100.0;
	    double im_tx = (im/100.0) * 19.25 + im;
		int nm = loan.getTenor();
		// Annuity payment at the taxed rate, rounded to a whole unit: for 1,200,000 over 12 months
		// at 9 percent this gives about 105,909. A tenor of 0 makes the denominator zero, so a
		// positive tenor is required.
		double monthlyPayment = Math.round((principalAmount * im_tx * Math.pow( ( 1 + im_tx ) , nm)) / ( Math.pow( (1 + im_tx) , nm) - 1 ));
	    System.out.println("MonthlyPayment: "+monthlyPayment);
		java.util.Date firstInstall =  loan.getDateOfApplication();
		GregorianCalendar cal     = new GregorianCalendar();
		cal.setTime(firstInstall);
		int         day = cal.get(Calendar.DAY_OF_MONTH);
		// The first due date uses the same 10th-of-month rule as amortizationInsert, starting from
		// the application date.
		if(day <= 10){
			cal.set(Calendar.DAY_OF_MONTH,reimbursementDay);
			firstInstall =  new java.util.Date(cal.getTimeInMillis());
		}else{
			GregorianCalendar calNextMonth =  new GregorianCalendar();
			calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (27L*24*3600*1000));
			calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
			firstInstall =  new java.util.Date(calNextMonth.getTimeInMillis());
		}
		java.util.Date currentInst = firstInstall;
		int counter = 1;
		
		int i = 1; 
		// Regular rows cover installments 1 to nm−1, and the row after the loop closes the loan.
		// For nm = 12 there are 11 regular rows plus the final one. For nm = 1 the loop is skipped
		// and only the final row is produced, dated one month after firstInstall.
		for(;i < nm; i++){
			if(i > 1){
				currentInst = DateUtils.addMonths(firstInstall, counter++);
			}
            // Interest is charged on the balance carried into this row. Worked row 1 of the
            // example: interest is 9,000, taxed interest 10,732.5 rounds to 10,733, tax is 1,733,
            // principal is 105,909 − 9,000 − 1,733 = 95,176, and the new balance is 1,104,824.
            double interest_paid = Math.round((principalAmount * im));
			double interest_paid_tx  =  Math.round((principalAmount * im_tx));
			double tax   = interest_paid_tx - interest_paid;
			double principal_paid  = monthlyPayment - interest_paid - tax;
			double newbal = principalAmount - principal_paid;
			 interest_paid_tx  =  Math.round((principalAmount * im_tx));
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String  installmentDateStr = dateFormat.format(currentInst);
			Amortization am = new Amortization();
			// new BigDecimal(double) takes the exact binary value of the double, and setScale(2,
			// HALF_UP) then rounds it to two decimals for display.
			am.setOldBalBd(new BigDecimal(principalAmount).setScale(2, RoundingMode.HALF_UP));
			// Row ids are 1-based; after the loop i equals nm, so the final row's id is nm (or 1
			// when nm is 1).
			am.setId(i);
			am.setAccountNumber(loan.getAccountNumber());
			am.setPrincipalBd(new BigDecimal(principal_paid).setScale(2, RoundingMode.HALF_UP));
			am.setInstallment_date_(installmentDateStr);
			am.setLoanRef(loan.getReferenceId());
			am.setTotalPaidBd(new BigDecimal(monthlyPayment).setScale(2, RoundingMode.HALF_UP));
			am.setTaxBd(new BigDecimal(tax).setScale(2, RoundingMode.HALF_UP));
			am.setInterestBd(new BigDecimal(interest_paid).setScale(2, RoundingMode.HALF_UP));
			am.setApplicationId(loan.getApplicationId().intValue());
			am.setBalBd(new BigDecimal(newbal).setScale(2, RoundingMode.HALF_UP));
			amortizationSchedule.add(am);  
			// The new balance becomes the base for the next row's interest, which is how interest
			// falls as principal is repaid.
			principalAmount = newbal;
		}
		  // last installment settles the remaining balance
		  currentInst = DateUtils.addMonths(firstInstall, counter++);
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String  installmentDateStr = dateFormat.format(currentInst);
			// The final row pays off whatever balance is left, rounded, and its total is that
			// principal plus the taxed interest. This total can therefore differ from the regular
			// monthlyPayment, and the closing balance is set to exactly zero.
			double principal_paid = Math.round(principalAmount);
			double interest_paid = Math.round((principalAmount * im));
			double interest_paid_tx  =  Math.round((principalAmount * im_tx));
			double tax   = interest_paid_tx - interest_paid;
			monthlyPayment = Math.round(principal_paid+interest_paid_tx);
			double newbal = 0.0;
			Amortization am = new Amortization();
			am.setOldBalBd(new BigDecimal(principalAmount).setScale(2, RoundingMode.HALF_UP));
			am.setId(i);
			am.setAccountNumber(loan.getAccountNumber());
			am.setPrincipalBd(new BigDecimal(principal_paid).setScale(2, RoundingMode.HALF_UP));
			am.setInstallment_date_(installmentDateStr);
			am.setLoanRef(loan.getReferenceId());
			am.setTotalPaidBd(new BigDecimal(monthlyPayment).setScale(2, RoundingMode.HALF_UP));
			am.setTaxBd(new BigDecimal(tax).setScale(2, RoundingMode.HALF_UP));
			am.setInterestBd(new BigDecimal(interest_paid).setScale(2, RoundingMode.HALF_UP));
			am.setApplicationId(loan.getApplicationId().intValue());
			am.setBalBd(new BigDecimal(newbal).setScale(2, RoundingMode.HALF_UP));
			amortizationSchedule.add(am);
			
		
		return amortizationSchedule;
	}
	
	
	
	
	@Override
	public String getLasInstallmentDate(LoanApplication loan) {
		String value = "";
		int nm = loan.getTenor();
		// Type 3 loans are counted in days by the TOD variant; all other types are counted in
		// months here.
		if(loan.getLoanTypeId() == ILoanDao.TOD){
			value = getLasInstallmentDateForTOD(loan);
		}else{
		// The base is the current date, not the application date, so the result depends on the day
		// the method is called.
		java.util.Date firstInstall = new java.util.Date();
		int reimbursementDay = getInstallmentDay(loan);
		GregorianCalendar cal     = new GregorianCalendar();
		cal.setTime(firstInstall);
		int         day = cal.get(Calendar.DAY_OF_MONTH);
		if(day <= 10){
			cal.set(Calendar.DAY_OF_MONTH,reimbursementDay);
			firstInstall =  new java.util.Date(cal.getTimeInMillis());
		}else{
			GregorianCalendar calNextMonth =  new GregorianCalendar();
			calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (27L*24*3600*1000));
			calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
			firstInstall =  new java.util.Date(calNextMonth.getTimeInMillis());
		}
		java.util.Date currentInst = firstInstall;
		int counter = 1;
		// The loop only reassigns currentInst, and the line after it overwrites that value. The
		// result is firstInstall plus nm−1 months when nm is 2 or more, and plus 1 month
		// otherwise. For example, called on the 15th for an external customer with tenor 12, the
		// first installment is the 20th of next month and the last is 11 months after that.
		for(int i = 1; i < nm; i++){
			if(i > 1){
				currentInst = DateUtils.addMonths(firstInstall, counter++);
			}
		}
		    currentInst = DateUtils.addMonths(firstInstall, counter++);
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			value = dateFormat.format(currentInst);
		}
		
		return value;
	}
	
	@Override
	public String getLasInstallmentDateForTOD(LoanApplication loan) {
		String value = "";
		 int period = loan.getTenor();
			// A tenor below 10 is multiplied by 30 to give days, so 3 becomes 90; a tenor of 10 or
			// more is used as a day count directly.
			if(loan.getTenor() < 10){
				period = loan.getTenor() * 30;
			}
			java.util.Date firstInstall = new java.util.Date();
			// For type 3, getInstallmentDay returns today's day, so on or before the 10th
			// firstInstall is today; otherwise it is roughly one month ahead on the same day
			// number.
			int reimbursementDay = getInstallmentDay(loan);
			GregorianCalendar cal     = new GregorianCalendar();
			cal.setTime(firstInstall);
			int         day = cal.get(Calendar.DAY_OF_MONTH);
			if(day <= 10){
				cal.set(Calendar.DAY_OF_MONTH,reimbursementDay);
				firstInstall =  new java.util.Date(cal.getTimeInMillis());
			}else{
				GregorianCalendar calNextMonth =  new GregorianCalendar();
				calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (27L*24*3600*1000));
				calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
				firstInstall =  new java.util.Date(calNextMonth.getTimeInMillis());
			}
			java.util.Date currentInst = firstInstall;
			int counter = 1;
			 
			// As in the monthly variant, only the counter matters: the result is firstInstall plus
			// period−1 days, or plus 1 day when period is below 2. A tenor of 3 gives firstInstall
			// plus 89 days.
			for(int i = 1; i < period; i++){
				if(i > 1){
					currentInst = DateUtils.addDays(firstInstall, counter++);
				}
			}
			    currentInst = DateUtils.addDays(firstInstall, counter++);
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				value = dateFormat.format(currentInst);
		return value;
	}
	
	
	@Override
	public java.util.Date getLasInstallmentDate_Date_Obj(LoanApplication loan) {
		java.util.Date value = null;
		int nm = loan.getTenor();
		// Returns the same instant getLasInstallmentDate formats, as a Date object; it stays null
		// only if a branch leaves it unset, which neither branch does.
		if(loan.getLoanTypeId() == ILoanDao.TOD){
			value = getLasInstallmentDateForTOD_Obj(loan);
		}else{
		java.util.Date firstInstall = new java.util.Date();
		int reimbursementDay = getInstallmentDay(loan);
		GregorianCalendar cal     = new GregorianCalendar();
		cal.setTime(firstInstall);
		int         day = cal.get(Calendar.DAY_OF_MONTH);
		if(day <= 10){
			cal.set(Calendar.DAY_OF_MONTH,reimbursementDay);
			firstInstall =  new java.util.Date(cal.getTimeInMillis());
		}else{
			GregorianCalendar calNextMonth =  new GregorianCalendar();
			calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (27L*24*3600*1000));
			calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
			firstInstall =  new java.util.Date(calNextMonth.getTimeInMillis());
		}
		java.util.Date currentInst = firstInstall;
		int counter = 1;
		for(int i = 1; i < nm; i++){
			if(i > 1){
				currentInst = DateUtils.addMonths(firstInstall, counter++);
			}
		}
		    currentInst = DateUtils.addMonths(firstInstall, counter++);
			value = currentInst;
		}
		
		return value;
	}
	@Override
	public java.util.Date getLasInstallmentDateForTOD_Obj(LoanApplication loan) {
		// Mirrors getLasInstallmentDateForTOD step for step, but returns the Date instead of a
		// dd/MM/yyyy string.
		java.util.Date value = null;
		 int period = loan.getTenor();
			if(loan.getTenor() < 10){
				period = loan.getTenor() * 30;
			}
			java.util.Date firstInstall = new java.util.Date();
			int reimbursementDay = getInstallmentDay(loan);
			GregorianCalendar cal     = new GregorianCalendar();
			cal.setTime(firstInstall);
			int         day = cal.get(Calendar.DAY_OF_MONTH);
			if(day <= 10){
				cal.set(Calendar.DAY_OF_MONTH,reimbursementDay);
				firstInstall =  new java.util.Date(cal.getTimeInMillis());
			}else{
				GregorianCalendar calNextMonth =  new GregorianCalendar();
				calNextMonth.setTimeInMillis(cal.getTimeInMillis() + (27L*24*3600*1000));
				calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
				firstInstall =  new java.util.Date(calNextMonth.getTimeInMillis());
			}
			java.util.Date currentInst = firstInstall;
			int counter = 1;
			 
			for(int i = 1; i < period; i++){
				if(i > 1){
					currentInst = DateUtils.addDays(firstInstall, counter++);
				}
			}
			    currentInst = DateUtils.addDays(firstInstall, counter++);
				
				value = currentInst;
		return value;
	}

	 
	
	
	public double getMonthlyPayment(boolean isInternalCustomer,double principalAmount,int tenor, double avt){
		// The rate here comes only from the customer kind (9 percent, or 3 percent for internal
		// customers), never from a stored loan rate, and it uses the same taxed-rate annuity
		// formula as getMemoryAmortizationSchedule. Example: 3 percent gives im = 0.0025 and im_tx
		// = 0.00298125. The tenor must be positive to avoid a zero denominator.
		double rates = 9.0;
		if(isInternalCustomer){
			rates = 3;
		}
		double im = (rates / 12.0) / 100.0;
	    double im_tx = (im/100.0) * 19.25 + im;
		int nm = tenor;
		double monthlyPayment = Math.round((principalAmount * im_tx * Math.pow( ( 1 + im_tx ) , nm)) / ( Math.pow( (1 + im_tx) , nm) - 1 ));
		return monthlyPayment;
	}
	@Override
	public double getRemainingDRS(String orgKey,double salary) {
		return 0.0;
	}
	@Override
	public boolean accountForCustomerExists(String accountNumber) {
		return false;
	}
	public double getPercentage(double numerator, double denominator){
		// Returns a plain ratio, not a value multiplied by 100: 25 over 200 gives 0.125. A zero
		// denominator yields Infinity or NaN from double division rather than an exception.
		return numerator/denominator;
	}
	@Override
	public List<Scoring> getScoringCriteria(int criteriaType) {
		return loanDao.getScoringCriteria(criteriaType);
	}

	@Override
	public boolean scoreForCustomerExists(String accountNumber) {
		return loanDao.scoreForCustomerExists(accountNumber);
	}

	@Override
	public int insertLoanPreEvaluation(LoanPreEvaluation evaluation) {
		// Works as an upsert keyed on the account number: an existing score is updated, otherwise
		// a new row is inserted, and the DAO's int result comes back either way.
		if(loanDao.scoreForCustomerExists(evaluation.getAccountNumer())){
		 return	loanDao.updateLoanPreEvaluation(evaluation);
		}else{
		 return	loanDao.insertLoanPreEvaluation(evaluation);
		}
	}
	@Override
	public int updateLoanPreEvaluation(LoanPreEvaluation evaluation) {
		    return	loanDao.updateLoanPreEvaluation(evaluation);
	}
	
	@Override
	public int getMaxScore(){
		return loanDao.getMaxScore();
	}
	@Override
	public int getMinScore(){
		return loanDao.getMinScore();
	}

	@Override
	public List<ApprovingOfficer> getROs(int processStatusId, int affiliateId,
			int businessOfficeId) {
		// Reads through the user DAO; getRos below, differing only in letter case, reads through
		// the loan DAO with the same arguments.
		return dao.getROs(processStatusId, affiliateId,businessOfficeId);
	}

	@Override
	public List<ApprovingOfficer> getRos(int processStatusId, int affiliateId,
			int businessOfficeId) {
		return loanDao.getRos(processStatusId, affiliateId,businessOfficeId);
	}

	@Override
	public void saveExt_Customer(Customer customer) {
		loanDao.saveExt_Customer(customer);	
	}

	@Override
	public void saveExt_CustomerAndToken(Customer customer) {
		loanDao.saveExt_CustomerAndToken(customer);
	}

	@Override
	public LoanApplication saveExtLoanRequest(LoanApplication loan) {
		return loanDao.saveExtLoanRequest(loan);
	}
	@Override
	public Customer getCustomerDetailsBycif_Id(String orgKey) {
		Customer customer = loanDao.getCustomerDetailsBycif_Id(orgKey);
		// The same "0" account-number rule as getCustomerDetails decides whether age is filled in.
		if(!customer.getAccountNumber().equals("0")){
			customer.setAge(calculateAge(customer.getDob()));
		}
		return customer;
	}
	@Override
	public String getSalesOfficersEmails(String businessOfficeId) { 
		return dao.getSalesOfficersEmails(businessOfficeId);
	}

	@Override
	public Customer getCustomerDetailByRefAndAccount(String ref){
		return loanDao.getCustomerDetailByRefAndAccount(ref);
	}
	
	@Override
	public boolean editExtLoanRequest(LoanApplication loan){
		return loanDao.editExtLoanRequest(loan);
	}
	@Override
	public void editExtLoanRequest_(double amountRequested, int tenor,int statusId ,int LoanTypeId,int applicationId){
		loanDao.editExtLoanRequest_(amountRequested,tenor,statusId,LoanTypeId,applicationId);
	}
	@Override
	public LoanApplication getLastLoanDetailsForCustomer(String cif_Id){
		return loanDao.getLastLoanDetailsForCustomer(cif_Id);
	}
	@Override
	public Customer getRecordForOnlineApplications(String accountNumber){
		// Unlike the two customer lookups above, no age is computed for this record.
		return loanDao.getRecordForOnlineApplications(accountNumber);
	}
	@Override
	public int calculateAge(java.util.Date birthDate){ 
	    if (birthDate == null)
	        return 0;
	    int years = 0;
	    int months = 0;
	    int days = 0;
	    //create calendar object for birth day
	    Calendar birthDay = Calendar.getInstance();
	    birthDay.setTimeInMillis(birthDate.getTime());
	    //create calendar object for current day
	    long currentTime = System.currentTimeMillis();
	    Calendar now = Calendar.getInstance();
	    now.setTimeInMillis(currentTime);
	    //Get difference between years
	    years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
	    int currMonth = now.get(Calendar.MONTH) + 1;
	    int birthMonth = birthDay.get(Calendar.MONTH) + 1;
	    //Get difference between months
	    months = currMonth - birthMonth;
	    //if month difference is in negative then reduce years by one and calculate the number of months.
	    if (months < 0)
	    {
	        // Example: born on the 20th of August, today the 10th of March. The month difference
	        // is −5, so a year is removed, months becomes 12 − 8 + 3 = 7, and since the 10th is
	        // before the 20th it drops to 6.
	        years--;
	        months = 12 - birthMonth + currMonth;
	        if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
	            months--;
	    } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
	    {
	        // Same month but an earlier day means the birthday is still ahead: born on the 20th of
	        // March and today is the 10th of March gives one year less and 11 months.
	        years--;
	        months = 11;
	    }
	    //Calculate the days
	    if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE))
	        days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
	    else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
	    {
	        // Days borrow the length of the previous month: today the 10th, born on the 20th,
	        // previous month of 31 days gives 31 − 20 + 10 = 21.
	        int today = now.get(Calendar.DAY_OF_MONTH);
	        now.add(Calendar.MONTH, -1);
	        days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
	    } else
	    {
	        days = 0;
	        if (months == 12)
	        {
	            years++;
	            months = 0;
	        }
	    }
	    //Create new Age object
	    Age age = new Age(days,months,years);
	    // Only whole years are returned; days and months affect the result only through the year
	    // adjustments made above.
	    return age.getYears();
	}
	@Override
	public void createPassword(String pass, String accountNumber) {
		loanDao.createPassword(pass,accountNumber);
	}
	@Override
	public String getPass(String accountNumber) {
		return loanDao.getPass(accountNumber);
	}
	}
