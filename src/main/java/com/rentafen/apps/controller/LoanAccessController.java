/*
 * Exposes the loan workflow over HTTP under /rest: loan applications, customers, user accounts,
 * menus and roles, reference lists and statistics. Most handlers pass their request values
 * straight to the loan DAO or the user DAO and return the result as JSON. A few add logic of their
 * own. getLoansForProcessing adds SLA delays from slaDao to each loan, the customer lookups add an
 * age from calculateAge, and the schedule methods build annuity amortization tables and
 * installment dates in memory, some writing each row back through the DAO. State is shared across
 * requests: issuedSql records the SQL text returned by the two searchLoansQueryString handlers,
 * and POST /searchLoans accepts only text found there, so a query must be built before it is run.
 * jmsTemplate, passencryptor, uploadPath and customerDaoLookup arrive only through setters and
 * must be set before the handlers that use them.
 */
package com.rentafen.apps.controller;

import com.rentafen.apps.dao.ICustomerLookupDao;
import com.rentafen.apps.dao.ILoanDao;
import com.rentafen.apps.dao.IServiceLevelAgreementDAO;
import com.rentafen.apps.dao.IUserDAO;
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
import com.rentafen.apps.utility.FileAttachmentDetails;
import com.rentafen.apps.utility.FileReader;
import com.rentafen.apps.utility.IDateFormat;
import com.rentafen.apps.utility.Language;
import com.rentafen.apps.utility.MenuItem;
import com.rentafen.apps.utility.MenuRecord;
import com.rentafen.apps.utility.MyListItem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.server.ResponseStatusException;

/**
 * Every handler path below is resolved under /rest. Because this is a REST controller, return
 * values are written to the response body as JSON instead of being resolved as view names, and
 * void handlers answer with an empty body.
 */
@RestController
@RequestMapping("/rest")

public class LoanAccessController{
	/**
	 * Has no injection annotation, so it stays null until setPassencryptor runs. Both /encrypt and
	 * /decrypt call it without a check and fail with a NullPointerException before then.
	 */
	private IPasswordEncryptor passencryptor;
    RestTemplate restTemplate = new RestTemplate();
    /**
     * Field-injected by Spring and replaceable through setLoanDao. Nearly every loan, customer,
     * schedule and statistics method reaches the database through this one reference.
     */
    @Autowired
    private ILoanDao loanDao;

    private String contextPath;

    public String getContextPath () {
        return this.contextPath;
    }

    public void setContextPath (String contextPath) {
        this.contextPath = contextPath;
    }
    /**
     * Used only by getLoansForProcessing, which asks it for per-application delays in hours and
     * the turnaround time of each loan type.
     */
    @Autowired
    private IServiceLevelAgreementDAO slaDao;
    private String smtpIP;
    public String getSmtpIP () {
        return this.smtpIP;
    }
    public void setSmtpIP (String smtpIP) {
        this.smtpIP = smtpIP;
    }
    // the folder that /processFile reads import files from
    private String uploadPath;
    /**
     * Must be called before /processFile. That handler builds its folder from this value on every
     * request, so a null value makes Paths.get throw, and a relative value resolves against the
     * JVM's working directory.
     */
    public void setUploadPath (String uploadPath) {
        this.uploadPath = uploadPath;
    }
    /**
     * Set only through setJmsTemplate. sendMessage dereferences it without a check, so messages
     * cannot be sent until a template is supplied.
     */
    private JmsTemplate jmsTemplate;
    private Destination destination;
    // SQL text that this controller built and handed out; /searchLoans runs no other
    private final Set<String> issuedSql = ConcurrentHashMap.newKeySet();
    /**
     * One value shared by every request, because a Spring controller is a singleton by default. A
     * call to /setUri_head changes what getUri_head returns for all later callers.
     */
    private String uri_head;

    /**
     * Supplied only through setCustomerDaoLookup. updateNotificationStatus is the one handler here
     * that uses it, and it needs the value to be set first.
     */
    private ICustomerLookupDao customerDaoLookup;

    public void setJmsTemplate (JmsTemplate jmsTemplate) {
        this.jmsTemplate = jmsTemplate;
    }
    public void setDestination (Destination destination) {
        this.destination = destination;
    }
    /**
     * The user and security DAO. It is field-injected and replaceable through setDao, and it backs
     * the login, token, role, menu, officer-lookup and access-log handlers.
     */
    @Autowired
    private IUserDAO dao;

    /**
     * This mapping has no method attribute, so it accepts any HTTP method. The JSON body is bound
     * to a Tamor and written with the same DAO call that createTamors uses for each installment
     * row.
     */
    @RequestMapping("/insertTamor")
    public void insertTamor (@RequestBody Tamor tamor) {
        this.loanDao.insertTamor(tamor);
    }
    /**
     * Looks a loan up by its reference string and returns whatever the DAO gives. A null result
     * reaches the client as an empty body.
     */
    @RequestMapping(value ="/getLoanDetailsByRef", method = RequestMethod.GET, produces = "application/json")
    public LoanApplication getLoanDetailsByRef (@RequestParam("ref") String ref) {
        return this.loanDao.getLoanDetailsByRef(ref);
    }
    @RequestMapping(value ="/getLoanApplicationByRef", method = RequestMethod.GET, produces = "application/json")
    public LoanApplication getLoanApplicationByRef (@RequestParam("referenceId") String referenceId) {
        return this.loanDao.getLoanApplicationByRef(referenceId);
    }
    /**
     * Like insertTamor, this accepts any HTTP method. It stores one posted amortization row, the
     * same call amortizationInsert makes once per installment.
     */
    @RequestMapping("/insertAmortizationTable")
    public void insertAmortizationTable (@RequestBody Amortization amor) {
        this.loanDao.insertAmortizationTable(amor);
    }
    /**
     * Builds a new fixed list on every call, in this insertion order, without consulting any DAO.
     * Adding or removing an identifier means editing this method.
     */
    @RequestMapping("/getBankIds")
    public List<String> getBankIds () {
        List<String> bankIds = new ArrayList<String>();
        bankIds.add("CM");
        bankIds.add("CG");
        bankIds.add("GA");
        bankIds.add("TD");
        return bankIds;
    }

    /**
     * Not a web endpoint. The update is wrapped in a JMS ObjectMessage, and because setObject
     * takes a Serializable, LoanUpdateMessage must stay serializable. JmsTemplate.send with only a
     * creator sends to the template's default destination.
     */
    public void sendMessage (final LoanUpdateMessage message) {
        this.jmsTemplate.send(new MessageCreator() {
            // Runs inside send, on a session that the template opens and closes around the call.
            // The message therefore must not be used once this method has returned it.
            public Message createMessage (Session session) throws JMSException {
                // Logs the recipient address of every message produced to standard output.
                System.out.println("Producer creates: " + message.getEmail());
                ObjectMessage msg = session.createObjectMessage();
                msg.setObject(message);
                return msg;
            }
        });
    }


    public String getUri_head () {
        return this.uri_head;
    }
    /**
     * The whole application arrives as the JSON body, and the DAO's long result is returned
     * unchanged as the response.
     */
    @RequestMapping(value ="/updateLoanRequest", method = RequestMethod.POST, produces = "application/json")
    public long updateLoanRequest (@RequestBody final LoanApplication loan) {

        return this.loanDao.updateLoanRequest(loan);
    }
    /**
     * Maps an application ID to its reference string. Together with /assignReference, it lets
     * clients move between the numeric ID and the reference.
     */
    @RequestMapping(value ="/getLoanRefrenceId", method = RequestMethod.GET, produces = "application/json")
    public String getLoanRefrenceId (@RequestParam("applicationId") int applicationId) {
        return this.loanDao.getLoanRefrenceId(applicationId);
    }
    /**
     * Returns one String from the DAO, not a list, so the client receives however the DAO joins
     * the addresses.
     */
    @RequestMapping(value ="/getOfficersEmails", method = RequestMethod.GET, produces = "application/json")
    public String getOfficersEmails (@RequestParam("processId") int processId, @RequestParam("affil")
            int affil) {
        return this.dao.getOfficersEmails(processId, affil);
    }

    @RequestMapping(value ="/getUserPlaceHolder", method = RequestMethod.GET, produces = "application/json")
    public int getUserPlaceHolder () {
        return this.dao.getUserPlaceHolder();
    }
    @RequestMapping(value ="/getBranchSalesOfficersEmails", method = RequestMethod.GET, produces = "application/json")
    public String getBranchSalesOfficersEmails (@RequestParam("Sol_Id") String Sol_Id) {
        return this.dao.getBranchSalesOfficersEmails(Sol_Id);
    }

    @GetMapping("/getTeg")
    public List<LoanParam> getTeg () {
        return this.loanDao.getTeg();
    }
    /**
     * Resolves a status ID to a display name through the loan DAO. /getStatusName further down
     * serves the plain name for the same kind of ID.
     */
    @RequestMapping(value ="/getStatusI18nLizedName", method = RequestMethod.GET, produces = "application/json")
    public String getStatusI18nLizedName (@RequestParam("Id") int Id) {
        return this.loanDao.getStatusI18nLizedName(Id);
    }
    @RequestMapping(value ="/getNumberOfFilesUploaded", method = RequestMethod.GET, produces = "application/json")
    public int getNumberOfFilesUploaded (@RequestParam("applicationId") int applicationId) {
        return this.loanDao.getNumberOfFilesUploaded(applicationId);
    }
    /**
     * Returns the tracking rows recorded for one application. The same application ID feeds the
     * other tracking handlers further down.
     */
    @RequestMapping(value ="/getLoanStatusTracking", method = RequestMethod.GET, produces = "application/json")
    public List<LoanStatusTracking> getLoanStatusTracking (@RequestParam("applicationId")
            int applicationId) {
        return this.loanDao.getLoanStatusTracking(applicationId);
    }
    @RequestMapping(value ="/getLoansRequestsRejectedByYou", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getLoansRequestsRejectedByYou (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                                @RequestParam("currentAppr") long currentAppr) {
        return this.loanDao.getLoansRequestsRejectedByYou(statusId, approvingOfficer, currentAppr);
    }
    @RequestMapping(value ="/getAmortization", method = RequestMethod.GET, produces = "application/json")
    public List<Amortization> getAmortization (@RequestParam("applicationId")
            int applicationId) {
        return this.loanDao.getAmortization(applicationId);
    }
    /**
     * pageid and total are passed through untouched, and the DAO alone decides how they page the
     * users of the affiliate.
     */
    @RequestMapping(value ="/getAllUsers_", method = RequestMethod.GET, produces = "application/json")
    public List<User> getAllUsers_ (@RequestParam("affiliateId") int affiliateId,
                                    @RequestParam("pageid") int pageid,
                                    @RequestParam("total") int total) {
        return this.dao.getAllUsers_(affiliateId, pageid, total);
    }
    /**
     * Unlike /getLoansRequestsRejectedByYou above, this one also filters on an affiliate, supplied
     * through the affil parameter.
     */
    @RequestMapping(value ="/getLoansApprovedByYou", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getLoansApprovedByYou (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                        @RequestParam("currentAppr")
                                                                long currentAppr, @RequestParam("affil")
                                                                int affil) {
        return this.loanDao.getLoansApprovedByYou(statusId, approvingOfficer, currentAppr, affil);
    }
    @RequestMapping(value ="/getApproverId", method = RequestMethod.GET, produces = "application/json")
    public int getApproverId (@RequestParam("functionalTitle") String functionalTitle,
                              @RequestParam("affiliateId") int affiliateId) {
        return this.loanDao.getApproverId(functionalTitle, affiliateId);
    }
    @RequestMapping(value ="/getUserAccessLog", method = RequestMethod.GET, produces = "application/json")
    public List<UserLog> getUserAccessLog (@RequestParam("affiliateId") int affiliateId,
                                            @RequestParam("currentDate") String currentDate) {
        return this.dao.getUserAccessLog(affiliateId, currentDate);
    }
    /**
     * Spring has to convert the from and to text into java.sql.Date values before the DAO is
     * called. Text it cannot convert ends the request with a 400 before this method runs.
     */
    @RequestMapping(value ="/searchtUserAccessLog", method = RequestMethod.GET, produces = "application/json")
    public List<UserLog> searchtUserAccessLog (@RequestParam("affiliateId") int affiliateId,
                                               @RequestParam("from") java.sql.Date from,
                                               @RequestParam("to") java.sql.Date to) {
        return this.dao.searchtUserAccessLog(affiliateId, from, to);
    }
    /**
     * Answers whether the given user prepared the given application, as the DAO decides.
     */
    @RequestMapping(value ="/prepareByThisUser", method = RequestMethod.GET, produces = "application/json")
    public boolean prepareByThisUser (@RequestParam("userId") int userId,
                                      @RequestParam("applicationId") int applicationId) {
        return this.loanDao.prepareByThisUser(userId, applicationId);
    }
    @RequestMapping(value ="/getInActiveUsers", method = RequestMethod.GET, produces = "application/json")
    public List<User> getInActiveUsers (@RequestParam("affiliateId") int affiliateId) {
        return this.dao.getInActiveUsers(affiliateId);
    }
    @RequestMapping(value ="/lastRejectedByThisUser", method = RequestMethod.GET, produces = "application/json")
    public boolean lastRejectedByThisUser (@RequestParam("userId") int userId,
                                           @RequestParam("applicationId") int applicationId) {
        return this.loanDao.lastRejectedByThisUser(userId, applicationId);
    }
    public boolean isPublicHoliday (@RequestParam("day") int day, @RequestParam("month")
            int month, @RequestParam("year") int year) {
        return this.loanDao.isPublicHoliday(day, month, year);
    }
    /**
     * Both IDs go to the DAO, which decides which request, if any, is removed.
     */
    @RequestMapping(value ="/deleteLoanRequest", method = RequestMethod.GET, produces = "application/json")
    public void deleteLoanRequest (@RequestParam("preparedBy") int preparedBy,
                                   @RequestParam("applicationId") long applicationId) {
        this.loanDao.deleteLoanRequest(preparedBy, applicationId);
    }
    @PostMapping("/updateHCMLoanCheckList")
    public int updateHCMLoanCheckList (@RequestBody LoanApplication application) {
        return this.loanDao.updateHCMLoanCheckList(application);
    }
    /**
     * The mapped path is spelled with a double t and differs from the method name. Clients must
     * call /doesRequestExistt.
     */
    @RequestMapping(value ="/doesRequestExistt", method = RequestMethod.GET, produces = "application/json")
    public boolean doesRequestExist (@RequestParam("accountNumber") String accountNumber) {
        return this.loanDao.doesRequestExist(accountNumber);
    }


    /**
     * The value comes from a single path segment, so it can never contain a slash. It replaces
     * uri_head for every later caller.
     */
    @RequestMapping("/setUri_head/{uri_head}")
    public void setUri_head (@PathVariable String uri_head) {
        this.uri_head = uri_head;
    }
    /**
     * The lookup DAO is exposed here only for configuration. Request handling uses it solely in
     * updateNotificationStatus.
     */
    public ICustomerLookupDao getCustomerDaoLookup () {
        return this.customerDaoLookup;
    }
    public void setCustomerDaoLookup (ICustomerLookupDao customerDaoLookup) {
        this.customerDaoLookup = customerDaoLookup;
    }
    public ILoanDao getLoanDao () {
        return this.loanDao;
    }
    public void setLoanDao (ILoanDao loanDao) {
        this.loanDao = loanDao;
    }
    /**
     * Returns the rejection tracking entries of one application as a plain list of strings.
     */
    @RequestMapping(value ="/getLoanRejectsTracking", method = RequestMethod.GET, produces = "application/json")
    public List<String> getLoanRejectsTracking (@RequestParam("applicationId") int applicationId) {
        return this.loanDao.getLoanRejectsTracking(applicationId);
    }
    public IPasswordEncryptor getPassencryptor () {
        return passencryptor;
    }

    public void setPassencryptor (IPasswordEncryptor passencryptor) {
        this.passencryptor = passencryptor;
    }
    /**
     * Carries no mapping and makes the same DAO call as getFunctionalTitles1. That mapped twin is
     * the one that serves /getFunctionalTitles.
     */
    public List<String> getFunctionalTitles () {
        return this.dao.getFunctionalTitles();
    }
    @RequestMapping(value ="/getFunctionalTitles", method = RequestMethod.GET, produces = "application/json")
    public List<String> getFunctionalTitles1 () {
        return this.dao.getFunctionalTitles();
    }
    /**
     * The same local-profile check that the login_ handler runs before it verifies a password.
     */
    @GetMapping("/hasLocalProfile")
    public boolean hasLocalProfile (@RequestParam("username") String username) {

        return dao.hasLocalProfile(username);
    }
    @RequestMapping(value ="/getRegionId", method = RequestMethod.GET, produces = "application/json")
    public int getRegionId (@RequestParam("officeId") int officeId) {
        return this.dao.getRegionId(officeId);
    }
    @RequestMapping(value ="/getRequestCategory", method = RequestMethod.GET, produces = "application/json")
    public RequestCategory getRequestCategory (@RequestParam("Id") int Id) {
        return this.loanDao.getRequestCategory(Id);
    }
    @RequestMapping(value ="/getSubMenuItems", method = RequestMethod.GET, produces = "application/json")
    public List<MenuItem> getSubMenuItems (@RequestParam("moduleId") int moduleId,
                                           @RequestParam("userId") long userId) {
        return this.dao.getSubMenuItems(moduleId, userId);
    }
    /**
     * The mapped path ends in a double s, so clients must call /getUserAssignedRoless, not a name
     * matching the method.
     */
    @RequestMapping(value ="/getUserAssignedRoless", method = RequestMethod.GET, produces = "application/json")
    public List<UserRole> getUserAssignedRoles (@RequestParam("userId") long userId) {
        return this.dao.getUserAssignedRoles(userId);
    }
    /**
     * The user ID arrives in a parameter named UserId with a capital U, and role removal is
     * delegated with its boolean result returned.
     */
    @RequestMapping(value ="/removeUserRole", method = RequestMethod.GET, produces = "application/json")
    public boolean removeUserRole (@RequestParam("UserId") int UserId,
                                   @RequestParam("roleId") int roleId) {
        return this.dao.removeUserRole(UserId, roleId);
    }
    @RequestMapping(value ="/getRegions", method = RequestMethod.GET, produces = "application/json")
    public List<Region> getRegions () {
        return this.dao.getRegions();
    }
    /**
     * The trailing underscore separates this list of BusinessOffice objects from
     * /getBusinessOffices further down. That one returns MenuRecord entries filtered by affiliate
     * from the loan DAO.
     */
    @RequestMapping(value ="/getBusinessOffices_", method = RequestMethod.GET, produces = "application/json")
    public List<BusinessOffice> getBusinessOffices () {
        return this.dao.getBusinessOffices();
    }
    /**
     * Looks the user up by username and token together. The DAO decides what an unmatched pair
     * returns.
     */
    @RequestMapping(value ="/getUserDetails_By_Token", method = RequestMethod.GET, produces = "application/json")
    public User getUserDetails_By_Token (@RequestParam("username") String username,
                                         @RequestParam("token") String token) {
        return this.dao.getUserDetails_By_Token(username, token);
    }
    /**
     * Passes only when both checks pass. The profile check runs first, so the DAO password check
     * is never reached for a username without a local profile, and that case returns false.
     */
    @RequestMapping(value ="/login_", method = RequestMethod.GET, produces = "application/json")
    public boolean login (@RequestParam("username") String username,
                          @RequestParam("password") String password) {
        boolean success = false;
        if(dao.hasLocalProfile(username)) {
            if(this.dao.login(username, password)) {
                success = true;

            } else {
                success = false;
            }
        } else {
            success = false;
        }
        return success;
    }
    /**
     * The customer token check on the loan DAO, keyed by account number. /validateToken further
     * down checks user tokens on the user DAO instead.
     */
    @RequestMapping(value ="/validateCustomerToken", method = RequestMethod.GET, produces = "application/json")
    public boolean validateCustomerToken (@RequestParam("accountNumber") String accountNumber,
                                          @RequestParam("token") String token) {
        return this.loanDao.validateToken(accountNumber, token);
    }
    /**
     * Lets a client find out whether an account already has a password before it chooses between
     * login and createPassword.
     */
    @RequestMapping(value ="/hasPassword", method = RequestMethod.GET, produces = "application/json")
    public boolean hasPassword (@RequestParam("accountNumber") String accountNumber) {
        return this.loanDao.hasPassword(accountNumber);
    }
    /**
     * Overloads login with account-number parameters on a different path, /login, and uses the
     * loan DAO instead of the user DAO.
     */
    @RequestMapping(value ="/login", method = RequestMethod.GET, produces = "application/json")
    public boolean login (@RequestParam("accountNumber") String accountNumber,
                          @RequestParam("token") String token,
                          @RequestParam("password") String password) {
        return this.loanDao.login(accountNumber, password);
    }
    @RequestMapping(value ="/getToken", method = RequestMethod.GET, produces = "application/json")
    public String getToken (@RequestParam("email") String email,
                            @RequestParam("password") String password,
                            @RequestParam("application") String application) throws RuntimeException {
        return "";
    }
    /**
     * The username comes from the request parameter spelled Uername. The old password must first
     * pass dao.login; otherwise false is returned and changePass is never called.
     */
    @RequestMapping(value ="/changePass", method = RequestMethod.GET, produces = "application/json")
    public boolean changePass (@RequestParam("Uername") String Username,
                               @RequestParam("oldPassword") String oldPassword,
                               @RequestParam("Password") String Password,
                               @RequestParam("email") String email) {
        // A failed check returns before any change, so a wrong old password leaves the stored one
        // as it was.
        if (!this.dao.login(Username, oldPassword)) {
            return false;
        }
        return this.dao.changePass(Username, Password);
    }
    @RequestMapping(value ="/getAffiliates", method = RequestMethod.GET, produces = "application/json")
    public List<Affiliate> getAffiliates () {
        return this.dao.getAffiliates();
    }
    public IUserDAO getDao () {
        return dao;
    }
    public void setDao (IUserDAO dao) {
        this.dao = dao;
    }
    public void addEmployee (Employee employee) {

    }
    public List<Employee> listEmployees () {
        return null;
    }
    public Employee getEmployee (int empid) {

        return null;
    }
    public Employee getEmployee (String name) {
        return null;
    }
    public void deleteEmployee (Employee employee) {

    }
    public boolean logout (String email, String token) {
        return false;
    }
    public void updateUser (User user) {

    }
    /**
     * Mapped to POST with the user as JSON body. The int the DAO returns from account creation is
     * sent back unchanged.
     */
    @RequestMapping(value ="/createUserAccount", method = RequestMethod.POST, produces = "application/json")
    public int createUserAccount (@RequestBody User user, @RequestParam("application")
            String application) {
        int value = 0;
        System.out.println("createUserAccount(User user) controller called!!");
        value = dao.createUserAccount(user);
        return value;
    }

    @RequestMapping(value ="/createCustomerAccount", method = RequestMethod.POST, produces = "application/json")
    public int createCustomerAccount (@RequestBody Customer customer) {
        return 0;
    }
    @RequestMapping(value ="/updateCustomerRecord", method = RequestMethod.POST, produces = "application/json")
    public void updateCustomerRecord (Customer customer) {

    }
    public void closeCustomerAccount (Customer customer) {

    }
    public void populateCIPPersonnePhysiques (Customer customer) {

    }
    public void changePassword (String newPassword, User user) {

    }

    /**
     * With no method attribute this mapping accepts any HTTP method, and both values go to the DAO
     * as given.
     */
    @RequestMapping("/getUser_lines")
    public List<User> getUser_lines (@RequestParam(value ="username", defaultValue = "") String username,
                                     @RequestParam(value = "password", defaultValue = "") String password) {
        return this.dao.getUser_lines(username, password);
    }

    /**
     * A fixed list of three languages, numbered 1 to 3 in this order. It is built fresh on each
     * call, so changing it affects no other request.
     */
    @RequestMapping("/getLanguages")
    public List<Language> getLanguages () {
        List<Language> languages = new ArrayList<Language>();
        languages.add(new Language(1, "en"));
        languages.add(new Language(2, "fr"));
        languages.add(new Language(3, "de"));
        return languages;
    }

    /**
     * Accepts only files inside the configured upload folder. The path parameter is resolved
     * against that folder and checked before anything is read, and rejected paths get a 400
     * without the reader being called.
     */
    @RequestMapping(value ="/processFile", method = RequestMethod.GET, produces = "application/json")
    public void processFile (@RequestParam(value = "path", defaultValue = "") String path ) throws IOException, FileNotFoundException, SQLException {
        FileReader  reader = new FileReader();
        // Making the folder absolute and normalized means the prefix test below compares two clean
        // paths of the same form.
        java.nio.file.Path folder = java.nio.file.Paths.get(uploadPath).toAbsolutePath().normalize();
        // resolve joins the request path to the folder, and an absolute request path replaces the
        // folder outright. normalize then removes . and .. segments, so folder /data/up with path
        // a/../../etc/x becomes /data/etc/x.
        java.nio.file.Path file = folder.resolve(path).normalize();
        // Path.startsWith compares whole name elements, not characters, so /data/upload is not
        // treated as lying inside /data/up. Any resolved path outside the folder gets 400 Bad
        // Request.
        if (!file.startsWith(folder)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "path outside the upload folder");
        }
        // FileReader here is the application's own utility type, not java.io.FileReader. Its
        // IOException and SQLException propagate out of the handler.
        reader.processFile(file.toString());
    }

    /**
     * Returns the encryptor's output as the response body, and any exception it throws propagates
     * as a server error.
     */
    @RequestMapping(value ="/encrypt", method = RequestMethod.GET, produces = "application/json")
    public String encrypt (@RequestParam(value ="unencryptedString", defaultValue = "") String unencryptedString) throws Exception {
        return passencryptor.encrypt(unencryptedString);
    }
    @RequestMapping(value ="/decrypt", method = RequestMethod.GET, produces = "application/json")
    public String decrypt (@RequestParam(value ="encryptedString", defaultValue = "") String encryptedString) throws Exception {
        return passencryptor.decrypt(encryptedString);
    }
    /**
     * Main menu entries for the user. Each returned entry's ID can then be passed to
     * /getUserSubMenu as mainMenuId.
     */
    @RequestMapping(value ="/getUserMenu", method = RequestMethod.GET, produces = "application/json")
    public List<String> getUserMenu (@RequestParam("userid") long userid) {
        return this.dao.getUserMenu(userid);
    }
    @RequestMapping(value ="/getUserSubMenu", method = RequestMethod.GET, produces = "application/json")
    public List<String> getUserSubMenu (@RequestParam("mainMenuId") long mainMenuId) {
        return this.dao.getUserSubMenu(mainMenuId);
    }
    @RequestMapping(value ="/getMenuItems", method = RequestMethod.GET, produces = "application/json")
    public List<MenuItem> getMenuItems (@RequestParam("userId") long userId) {
        return this.dao.getMenuItems(userId);
    }

    /**
     * The request parameter is named userId, but its value is passed to the DAO as the username
     * argument.
     */
    @RequestMapping(value ="/updateToken", method = RequestMethod.GET, produces = "application/json")
    public boolean updateToken (@RequestParam("userId") String Username,
                                @RequestParam("token") String token) {
        return this.dao.updateToken(Username, token);
    }
    /**
     * The DAO takes the token first and the account second, the reverse of how a reader might
     * expect from the parameter list.
     */
    @RequestMapping(value ="/updateCustomerToken", method = RequestMethod.GET, produces = "application/json")
    public void updateCustomerToken (@RequestParam("token") String token,
                                     @RequestParam("acct") String acct) {

        this.loanDao.updateToken(token, acct);
    }

    @RequestMapping("/generateToken")
    public String generateToken () {
        return this.dao.generateToken();
    }

    @PostMapping("/saveExistingCustomer")
    public void saveExistingCustomer (@RequestBody Customer customer) {
        this.loanDao.saveExistingCustomer(customer);
    }

    /**
     * Both parameter names are capitalized, Username and Token, and clients must match that case
     * exactly.
     */
    @RequestMapping(value ="/validateToken", method = RequestMethod.GET, produces = "application/json")
    public boolean validateToken (@RequestParam("Username") String Username,
                                  @RequestParam("Token") String Token) {
        return dao.validateToken(Username, Token);
    }

    /**
     * The user comes from the JSON body, while the date, hour, minute and activity label come as
     * query parameters. The DAO's int result is returned unchanged.
     */
    @RequestMapping(value ="/logUserLoginActivity", method = RequestMethod.POST, produces = "application/json")
    public int logUserLoginActivity (@RequestBody User user,
                                     @RequestParam("currentDate") String currentDate,
                                     @RequestParam("hour") int hour,
                                     @RequestParam("minute") int minute,
                                     @RequestParam("activity") String activity) {
        return this.dao.logUserLoginActivity(user, currentDate, hour, minute, activity);
    }

    /**
     * Chooses the status from the lookup result. A null user gives 404 with no body, and any other
     * user gives 200 with the user as the body.
     */
    @RequestMapping(value ="/getUserDetails", method = RequestMethod.GET, produces = "application/json")
    public ResponseEntity<User> getUser (@RequestParam("username") String username,
                                         @RequestParam("password") String password) {
        User user = dao.getUserDetails(username, password);
        if (user == null) {
            System.out.println("User with id " + username + " not found");
            return new ResponseEntity<User>(HttpStatus.NOT_FOUND);
        } else {
            return new ResponseEntity<User>(user, HttpStatus.OK);
        }
    }

    @RequestMapping(value ="/getOrgKey", method = RequestMethod.GET, produces = "application/json")
    public String getOrgKey (@RequestParam("applicationId") int applicationId) {
        return this.loanDao.getOrgKey(applicationId);
    }
    /**
     * Approver addresses for a process status within one affiliate, returned as the single String
     * the DAO builds.
     */
    @RequestMapping(value ="/getApproverEmails", method = RequestMethod.GET, produces = "application/json")
    public String getApproverEmails (@RequestParam("processStatusId") int processStatusId,
                                     @RequestParam("affiliateId") int affiliateId) {

        return this.dao.getApproverEmails(processStatusId, affiliateId);
    }
    /**
     * Takes the whole user as JSON, although which fields the DAO reads to find the account is
     * decided there. /enableUser below works the same way.
     */
    @RequestMapping(value ="/disableUser", method = RequestMethod.POST, produces = "application/json")
    public boolean disableUser (@RequestBody User user) {
        return this.dao.disableUser(user);
    }
    @RequestMapping(value ="/enableUser", method = RequestMethod.POST, produces = "application/json")
    public boolean enableUser (@RequestBody User user) {
        return this.dao.enableUser(user);
    }
    @RequestMapping(value ="/getUserLogginActivity", method = RequestMethod.GET, produces = "application/json")
    public UserLog getUserLogginActivity (@RequestParam("username") String username) {
        return this.dao.getUserLogginActivity(username);
    }
    @RequestMapping(value ="/getUserDetails_", method = RequestMethod.GET, produces = "application/json")
    public User getUserDetails (@RequestParam("Id") int Id) {
        return this.dao.getUserDetails(Id);
    }
    @RequestMapping(value ="/getAllUsers", method = RequestMethod.GET, produces = "application/json")
    public List<User> getAllUsers (@RequestParam("affiliateId") int affiliateId) {
        return this.dao.getAllUsers(affiliateId);
    }
    @RequestMapping(value ="/editUserProfile", method = RequestMethod.POST, produces = "application/json")
    public boolean editUserProfile (@RequestBody User user) {
        return this.dao.editUserProfile(user);
    }
    @RequestMapping(value ="/deleteFile", method = RequestMethod.GET, produces = "application/json")
    public void deleteFile (@RequestParam("fileId") int fileId) {
        this.loanDao.deleteFile(fileId);
    }
    @RequestMapping(value ="/getUserRoles", method = RequestMethod.GET, produces = "application/json")
    public List<UserRole> getUserRoles () {
        return this.dao.getUserRoles();
    }
    @RequestMapping(value ="/getDepartments", method = RequestMethod.GET, produces = "application/json")
    public List<Department> getDepartments (@RequestParam("affiliateId") int affiliateId) {

        return this.dao.getDepartments(affiliateId);
    }
    /**
     * Reads the user from the request body even though the mapping is GET, so callers must send a
     * JSON body with the GET request. The menu, process and granting-user IDs come as query
     * parameters.
     */
    @RequestMapping(value ="/grantUserMainMenu", method = RequestMethod.GET, produces = "application/json")
    public boolean grantUserMainMenu (@RequestBody User user,
                                      @RequestParam("menuId") int menuId,
                                      @RequestParam("processId") int processId,
                                      @RequestParam("currentUserId") long currentUserId) {

        return this.dao.grantUserMainMenu(user, menuId, processId, currentUserId);
    }
    /**
     * Same pattern as grantUserMainMenu, adding the sub-menu ID in a parameter spelled submenueId.
     */
    @RequestMapping(value ="/grantUserSubMenu", method = RequestMethod.GET, produces = "application/json")
    public boolean grantUserSubMenu (@RequestBody User user,
                                     @RequestParam("submenueId") int submenueId,
                                     @RequestParam("menuId") int menuId,
                                     @RequestParam("processId") int processId,
                                     @RequestParam("currentUserId") long currentUserId) {

        return this.dao.grantUserSubMenu(user, submenueId, menuId, processId, currentUserId);
    }

    /**
     * Returns the long the DAO gives back after saving the posted customer.
     */
    @RequestMapping(value ="/saveCustomer", method = RequestMethod.POST, produces = "application/json")
    public long saveCustomer (@RequestBody Customer customer) {
        return this.loanDao.saveCustomer(customer);
    }

    @RequestMapping(value ="/getEducationList", method = RequestMethod.GET, produces = "application/json")
    public List<MenuRecord> getEducationList () {
        return this.loanDao.getEducationList();
    }
    @RequestMapping(value ="/getLoanRemarkTracking", method = RequestMethod.GET, produces = "application/json")
    public List<String> getLoanRemarkTracking (@RequestParam("applicationId") long applicationId) {
        return this.loanDao.getLoanRemarkTracking(applicationId);
    }
    /**
     * Every apostrophe is removed from the remark before it reaches the DAO, so "client's file" is
     * stored as "clients file". The application and approver IDs pass through unchanged.
     */
    @RequestMapping(value ="/insertLoanRemarkTracking", method = RequestMethod.GET, produces = "application/json")
    public void insertLoanRemarkTracking (@RequestParam("remark") String remark,
                                          @RequestParam("applicationId") long applicationId,
                                          @RequestParam("approver") long approver) {
        this.loanDao.insertLoanRemarkTracking(remark.replace("'", ""), applicationId, approver);
    }
    @RequestMapping(value ="/getApproverSupervisor", method = RequestMethod.GET, produces = "application/json")
    public ApproverSupervisor getApproverSupervisor (@RequestParam("ApproverUserId") int ApproverUserId) {
        return this.loanDao.getApproverSupervisor(ApproverUserId);
    }
    @RequestMapping(value ="/loadLoanDropDownList", method = RequestMethod.GET, produces = "application/json")
    public List<MyListItem> loadLoanDropDownList () {
        return this.loanDao.loadLoanDropDownList();
    }
    /**
     * Has no request mapping, so it is a plain Java method, and the annotation on its parameter
     * does nothing.
     */
    public void updateReminderStatus (@RequestParam("updateReminder") String updateReminder) {
        this.loanDao.updateReminderStatus(updateReminder);
    }
    @RequestMapping(value ="/bulkApproval", method = RequestMethod.GET, produces = "application/json")
    public void bulkApproval (@RequestParam("update") String update) {
        this.loanDao.bulkApproval(update);
    }


    /**
     * The officer comes as the JSON body and delay as a query parameter. The DAO builds the
     * reminder summary of pending requests from both.
     */
    @RequestMapping(value ="/getPendingRequests", method = RequestMethod.POST, produces = "application/json")
    public LoanApprovalReminder getPendingRequests (@RequestBody ApprovingOfficer officer,
                                                    @RequestParam("delay") int delay) {

        return this.loanDao.getPendingRequests(officer, delay);
    }

    @RequestMapping(value ="/assignReference", method = RequestMethod.GET, produces = "application/json")
    public void assignReference (@RequestParam("referenceId") String referenceId,
                                 @RequestParam("applicationId") long applicationId) {
        this.loanDao.assignReference(referenceId, applicationId);
    }



    /**
     * Lists the approving officers for a process status in one affiliate, using the loan DAO.
     * /getROs below reads the user DAO instead and also filters by office.
     */
    @RequestMapping(value ="/getApprovers", method = RequestMethod.GET, produces = "application/json")
    public List<ApprovingOfficer> getApprovers (@RequestParam("processStatusId") int processStatusId,
                                                @RequestParam("affiliateId") int affiliateId) {

        return this.loanDao.getApprovers(processStatusId, affiliateId);
    }

    @RequestMapping(value ="/getROs", method = RequestMethod.GET, produces = "application/json")
    public List<ApprovingOfficer> getROs (@RequestParam("processStatusId") int processStatusId,
                                          @RequestParam("affiliateId") int affiliateId,
                                          @RequestParam("officeId") int officeId) {
        return this.dao.getROs(processStatusId, affiliateId, officeId);
    }

    @RequestMapping(value ="/getRCOInBusinessOffice", method = RequestMethod.GET, produces = "application/json")
    public User getRCOInBusinessOffice (@RequestParam("businessOfficeId") int businessOfficeId) {
        return this.dao.getRCOInBusinessOffice(businessOfficeId);
    }
    /**
     * Maps an orgkey-style cif_id to one account number string through the loan DAO.
     */
    @RequestMapping(value ="/getAcctNumber", method = RequestMethod.GET, produces = "application/json")
    public String getAcctNumber (@RequestParam("cif_id") String cif_id) {
        return this.loanDao.getAcctNumber(cif_id);
    }


    @RequestMapping(value ="/searchLoans_", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> searchLoans_ (@RequestParam("acct") String acct) {
        List<LoanApplication> results = this.loanDao.searchLoans_(acct);
        return results;
    }

    /**
     * Runs only SQL text that this controller earlier returned from /searchLoansQueryString or
     * /searchLoansQueryString_. The text must match one of those exactly, or issued() answers 400
     * before the DAO is reached. The body array is handed to the DAO with it.
     */
    @RequestMapping(value ="/searchLoans", method = RequestMethod.POST, produces = "application/json")
    public List<LoanApplication> searchLoans (@RequestParam("sql") String sql, @RequestBody final Object[] queryParams) {
        List<LoanApplication> results = this.loanDao.searchLoans(issued(sql), queryParams);
        return results;
    }

    /**
     * Returns the DAO's map unchanged, but first records its "query" entry in issuedSql. That
     * record is what later lets POST /searchLoans accept exactly this text.
     */
    @RequestMapping(value ="/searchLoansQueryString", method = RequestMethod.GET, produces = "application/json")
    public HashMap searchLoansQueryString (@RequestParam("affiliateId") int affiliateId,
                                           @RequestParam("from") String from,
                                           @RequestParam("to") String to,
                                           @RequestParam("statusId") int statusId,
                                           @RequestParam("businessOfficeId") int businessOfficeId,
                                           @RequestParam("sortBy") String sortBy,
                                           @RequestParam("accountNumber") String accountNumber,
                                           @RequestParam("ref") String ref,
                                           @RequestParam("firstName") String firstName,
                                           @RequestParam("lastName") String lastName) {
        HashMap map = this.loanDao.searchLoansQueryString(affiliateId, from, to, statusId, businessOfficeId, sortBy, accountNumber, ref, firstName, lastName);
        // The cast requires the "query" entry to be a String. A ConcurrentHashMap key set rejects
        // null, so a missing entry ends the request with a NullPointerException and nothing is
        // recorded.
        issuedSql.add((String) map.get("query"));
        return map;
    }

    @RequestMapping(value ="/searchLoansQueryString_", method = RequestMethod.GET, produces = "application/json")
    public LoanDataMap searchLoansQueryString_ (@RequestParam("affiliateId") int affiliateId,
                                                @RequestParam("from") String from,
                                                @RequestParam("to") String to,
                                                @RequestParam("statusId") int statusId,
                                                @RequestParam("businessOfficeId") int businessOfficeId,
                                                @RequestParam("sortBy") String sortBy,
                                                @RequestParam("accountNumber") String accountNumber,
                                                @RequestParam("ref") String ref,
                                                @RequestParam("firstName") String firstName,
                                                @RequestParam("lastName") String lastName) {
        // Logs every search criterion to standard output before the query is built.
        System.out.println(" affiliateId:" + affiliateId + " from:" + from + "to:" + to + " status: " + statusId + " office:" + businessOfficeId + "sort :" + sortBy + " acct: " + accountNumber + "ref " + ref + "fname  " + firstName + " last name :" + lastName);
        LoanDataMap map = this.loanDao.searchLoansQueryString_(affiliateId, from, to, statusId, businessOfficeId, sortBy, accountNumber, ref, firstName, lastName);
        // Does the same registration as the HashMap variant, but takes the text from
        // LoanDataMap.getQuery. The same null rule applies here too.
        issuedSql.add(map.getQuery());
        return map;
    }

    /**
     * Uses an exact String.equals membership test. The set is shared by all clients and entries
     * are never removed, so once issued, a query text stays accepted for the life of the
     * controller.
     */
    private String issued (String sql) {
        if (!issuedSql.contains(sql)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "SQL not built by this service");
        }
        return sql;
    }

    @RequestMapping(value ="/isUserAdmin", method = RequestMethod.POST, produces = "application/json")
    public boolean isUserAdmin (@RequestBody User user) {

        return this.dao.isUserAdmin(user);
    }
    @RequestMapping(value ="/hasConfigAccess", method = RequestMethod.POST, produces = "application/json")
    public boolean hasConfigAccess (@RequestBody User user) {
        return this.dao.hasConfigAccess(user);
    }

    /**
     * Spring must convert the from and to text into java.util.Date before this runs. Text it
     * cannot convert gives a 400 before the DAO is called.
     */
    @RequestMapping(value ="/getLoanStats", method = RequestMethod.GET, produces = "application/json")
    public LoanStatistics getLoanStats (@RequestParam("from") java.util.Date from,
                                        @RequestParam("to") java.util.Date to) {

        return this.loanDao.getLoanStats(from, to);
    }
    /**
     * Overloads getLoanStats on its own path, adding an affiliate and a desc value that the DAO
     * uses in the statistics query.
     */
    @RequestMapping(value ="/getLoanStats_", method = RequestMethod.GET, produces = "application/json")
    public LoanStatistics getLoanStats (@RequestParam("from") java.util.Date from,
                                        @RequestParam("to") java.util.Date to,
                                        @RequestParam("affiliate") int affiliate,
                                        @RequestParam("desc") String desc) {

        return this.loanDao.getLoanStats(from, to, affiliate, desc);
    }
    @RequestMapping(value ="/getLoanStatsByAgency", method = RequestMethod.GET, produces = "application/json")
    public LoanStatistics getLoanStatsByAgency (@RequestParam("from") java.util.Date from,
                                                @RequestParam("to") java.util.Date to,
                                                @RequestParam("sol_Id") String sol_Id,
                                                @RequestParam("desc") String desc) {
        return this.loanDao.getLoanStatsByAgency(from, to, sol_Id, desc);
    }

    @RequestMapping(value ="/getNumberOfLoansByAgency", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getNumberOfLoansByAgency (@RequestParam("from") java.util.Date from,
                                                           @RequestParam("to") java.util.Date to,
                                                           @RequestParam("sol_Id") String sol_Id) {
        return this.loanDao.getNumberOfLoansByAgency(from, to, sol_Id);
    }


    /**
     * Makes no DAO call: it copies the posted entity to the x axis and the loan count across, and
     * sets a fixed y-axis label. The result depends only on the posted object.
     */
    @RequestMapping(value ="/getLoanStatsByAgencyWithEntries", method = RequestMethod.POST, produces = "application/json")
    public LoanStatistics getLoanStatsByAgencyWithEntries (@RequestBody LoanStatistics withEntries) {
        LoanStatistics stats = new LoanStatistics();
        stats.setxAxis(withEntries.getEntity());
        stats.setyAxis("Total Number of Loans");
        stats.setNumberOfLoans(withEntries.getNumberOfLoans());
        return stats;
    }
    /**
     * getBigDecTotalAmount must be non-null, or the request fails with a NullPointerException.
     * Narrowing it to double can drop digits beyond roughly 15 to 17 significant places.
     */
    @RequestMapping(value ="/getLoanStatsByAgencyWithTotalAmounts", method = RequestMethod.POST, produces = "application/json")
    public LoanStatistics getLoanStatsByAgencyWithTotalAmounts (@RequestBody LoanStatistics withAmount) {
        LoanStatistics stats = new LoanStatistics();
        stats.setxAxis(withAmount.getEntity());
        stats.setyAxis("Total Amount");
        stats.setTotalAmount(withAmount.getBigDecTotalAmount().doubleValue());
        return stats;
    }
    /**
     * Copies the rates as they are, under a fixed Total Rate label. No total amount is set on the
     * result.
     */
    @RequestMapping(value ="/getLoanStatsByAgencyWithTotalRates", method = RequestMethod.POST, produces = "application/json")
    public LoanStatistics getLoanStatsByAgencyWithTotalRates (@RequestBody LoanStatistics withRates) {
        LoanStatistics stats = new LoanStatistics();
        stats.setxAxis(withRates.getEntity());
        stats.setyAxis("Total Rate");
        stats.setRates(withRates.getRates());
        return stats;
    }

    /**
     * Builds the same result as /getLoanStatsByAgencyWithTotalAmounts except for the y-axis label.
     * The rates are not copied into the result.
     */
    @RequestMapping(value ="/getLoanStatsByAgencyWithTotalAmountsWithRates", method = RequestMethod.POST, produces = "application/json")
    public LoanStatistics getLoanStatsByAgencyWithTotalAmountsWithRates (@RequestBody LoanStatistics withAmount) {
        LoanStatistics stats = new LoanStatistics();
        stats.setxAxis(withAmount.getEntity());
        stats.setyAxis("Total Amount + rates");
        stats.setTotalAmount(withAmount.getBigDecTotalAmount().doubleValue());
        return stats;
    }

    @RequestMapping(value ="/getSollIds", method = RequestMethod.GET, produces = "application/json")
    public List<String> getSollIds (@RequestParam("affiliateId") int affiliateId) {
        return this.loanDao.getSollIds(affiliateId);
    }


    @RequestMapping(value ="/getEngagementHistory", method = RequestMethod.GET, produces = "application/json")
    public List<Engagement> getEngagementHistory (@RequestParam("orgkey") String orgkey) {
        List<Engagement> engagementHist = new ArrayList<Engagement>();
        return engagementHist;
    }

    @RequestMapping(value ="/getStatusName", method = RequestMethod.GET, produces = "application/json")
    public String getStatusName (@RequestParam("Id") int Id) {
        return this.loanDao.getStatusName(Id);
    }


    /**
     * approverField is passed to the DAO as a string, and the DAO uses it to choose which approver
     * slot of the application receives the new approver.
     */
    @RequestMapping(value ="/reassignApprover", method = RequestMethod.GET, produces = "application/json")
    public void reassignApprover (@RequestParam("applicationId") int applicationId,
                                  @RequestParam("approverField") String approverField,
                                  @RequestParam("approver") long approver) {
        this.loanDao.reassignApprover(applicationId, approverField, approver);
    }


    @RequestMapping(value ="/customerCNIExpiryDateIsNull", method = RequestMethod.GET, produces = "application/json")
    public boolean customerCNIExpiryDateIsNull (@RequestParam("accountNo") String accountNo) {
        boolean value = false;
        return value;
    }


    @RequestMapping(value ="/getPalAccounts", method = RequestMethod.GET, produces = "application/json")
    public List<String> getPalAccounts () {
        return this.loanDao.getPalAccounts();
    }
    @RequestMapping(value ="/getInsuranceAccounts", method = RequestMethod.GET, produces = "application/json")
    public List<String> getInsuranceAccounts () {
        return this.loanDao.getInsuranceAccounts();
    }

    @RequestMapping(value ="/getLoanType", method = RequestMethod.GET, produces = "application/json")
    public String getLoanType (@RequestParam("id") int id) {
        return this.loanDao.getLoanType(id);
    }


    /**
     * The city is looked up from a sol_id, the same kind of key used by /getAgencyName and
     * /getLoanStatsByAgency.
     */
    @RequestMapping(value ="/getCity", method = RequestMethod.GET, produces = "application/json")
    public String getCity (@RequestParam("sol_id") String sol_id) {
        return this.loanDao.getCity(sol_id);
    }

    @RequestMapping(value ="/getAgencyName", method = RequestMethod.GET, produces = "application/json")
    public String getAgencyName (@RequestParam("Id") String Id) {
        System.out.println("id:" + Id);
        System.out.println("id:" + this.loanDao.getAgencyName(Id));
        return this.loanDao.getAgencyName(Id);
    }

    @RequestMapping(value ="/customerExists", method = RequestMethod.GET, produces = "application/json")
    public boolean customerExists (@RequestParam("accountNumber") String accountNumber) {
        return this.loanDao.customerExists(accountNumber);
    }


    /**
     * Adds an age in whole years to the DAO's customer record before it is returned.
     */
    @RequestMapping(value ="/getCustomerDetails", method = RequestMethod.GET, produces = "application/json")
    public Customer getCustomerDetails (@RequestParam("accountNumber") String accountNumber) {
        Customer customer = this.loanDao.getCustomerDetails(accountNumber);

        // equals is called on the account number, so both the returned customer and its account
        // number must be non-null. The value "0" marks a record that gets no age.
        if (!customer.getAccountNumber().equals("0")) { //customer valid

            // calculateAge gives 0 when the date of birth is null, so a valid customer without a
            // birth date is returned with age 0.
            int age = calculateAge(customer.getDob());
            customer.setAge(age);

        }

        return customer;
    }

    /**
     * Same age handling as getCustomerDetails, but the customer is found by orgkey instead of
     * account number.
     */
    @RequestMapping(value ="/getCustomerDetailsBycif_Id", method = RequestMethod.GET, produces = "application/json")
    public Customer getCustomerDetailsBycif_Id (@RequestParam("orgkey") String orgkey) {
        Customer customer = this.loanDao.getCustomerDetailsBycif_Id(orgkey);

        // The same "0" marker and the same non-null requirement apply as in getCustomerDetails.
        if (!customer.getAccountNumber().equals("0")) { //customer valid

            int age = calculateAge(customer.getDob());

            customer.setAge(age);

        }
        return customer;
    }
    @RequestMapping(value ="/isValidationDone", method = RequestMethod.GET, produces = "application/json")
    public boolean isValidationDone (@RequestParam("applicationId") int applicationId,
                                     @RequestParam("statusId") int statusId) {
        return this.loanDao.isValidationDone(applicationId, statusId);
    }
    /**
     * Returns the approver ID the DAO records for the application at the given status. Callers can
     * compare it with the current user before acting.
     */
    @RequestMapping(value ="/getCurrentApproverId", method = RequestMethod.GET, produces = "application/json")
    public int getCurrentApproverId (@RequestParam("applicationId") int applicationId,
                                     @RequestParam("statusId") int statusId) {
        return this.loanDao.getCurrentApproverId(applicationId, statusId);

    }

    /**
     * Prints a marker to standard output without a newline, then returns the DAO's long result for
     * the saved request.
     */
    @RequestMapping(value ="/saveLoanRequest", method = RequestMethod.POST, produces = "application/json")
    public long saveLoanRequest (@RequestBody final LoanApplication loan) {
        System.out.print("saveLoanRequest  called");

        return this.loanDao.saveLoanRequest(loan);
    }


    @RequestMapping(value ="/saveLoanRequest_Tracking", method = RequestMethod.POST, produces = "application/json")
    public long saveLoanRequest_Tracking (@RequestBody final LoanApplication loan) {

        return this.loanDao.saveLoanRequest_Tracking(loan);
    }

    @RequestMapping(value ="/getEmploymentStatuses", method = RequestMethod.GET, produces = "application/json")
    public List<MenuRecord> getEmploymentStatuses () {
        return this.loanDao.getEmploymentStatuses();
    }

    @RequestMapping(value ="/getLoanDetails", method = RequestMethod.GET, produces = "application/json")
    public LoanApplication getLoanDetails (@RequestParam("id") int id) {
        return this.loanDao.getLoanDetails(id);
    }

    @RequestMapping(value ="/getLoanApplication", method = RequestMethod.GET, produces = "application/json")
    public LoanApplication getLoanApplication (@RequestParam("id") long id) {
        return this.loanDao.getLoanApplication(id);
    }

    /**
     * The GET form of changeStatus takes three IDs. A POST on the same path is served by the
     * overload that takes the whole application as a JSON body.
     */
    @RequestMapping(value ="/changeStatus", method = RequestMethod.GET, produces = "application/json")
    public void changeStatus (@RequestParam("statusId") int statusId,
                              @RequestParam("userId") long userId,
                              @RequestParam("applicationId") long applicationId) {
        this.loanDao.changeStatus(statusId, userId, applicationId);
    }

    /**
     * The username and email pair is passed to the DAO, which decides whether a forced password
     * change applies. The boolean result is returned.
     */
    @RequestMapping(value ="/forceChangePassword", method = RequestMethod.GET, produces = "application/json")
    public boolean forceChangePassword (@RequestParam("username") String username, @RequestParam("email") String email) {
        return this.dao.forceChangePassword(username, email);
    }

    /**
     * The JSON body carries the loan, and approverField names which approver slot is being
     * tracked, in the same form as /reassignApprover.
     */
    @RequestMapping(value ="/track_Status_Chage", method = RequestMethod.POST, produces = "application/json")
    public void track_Status_Chage (@RequestBody LoanApplication loan,
                                    @RequestParam("approverField") String approverField,
                                    @RequestParam("approver") long approver) {
        this.loanDao.track_Status_Chage(loan, approverField, approver);
    }

    @RequestMapping(value ="/getStatusStracking", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getstatusTracking (@RequestParam("applicationId")
            int applicationId) {
        return this.loanDao.getStatusStracking(applicationId);

    }

    @RequestMapping(value ="/getBookingMemoStracking", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getBMTracking (@RequestParam("applicationId")
            int applicationId) {

        return this.loanDao.getBookingMemoStracking(applicationId);

    }
    @RequestMapping(value ="/getLoanClosureNotes", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getClosure (@RequestParam("applicationId")
            int applicationId) {
        return this.loanDao.getLoanClosureNotes(applicationId);
    }
    /**
     * Adds SLA figures to each loan returned by the DAO. For every row it sets hours since
     * initiation, hours since the last validation, and the turnaround time for the loan type.
     */
    @RequestMapping(value ="/getLoansForProcessing", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getLoansForProcessing (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                                @RequestParam("preparedBy") long preparedBy,
                                                                @RequestParam("affiliateId") int affiliateId) {
        // Taken once before the loop, so every row's delay from the last validation is measured
        // against the same instant.
        long currentTime = System.currentTimeMillis();
        List<LoanApplication> results = this.loanDao.getLoansForProcessing(statusId, approvingOfficer, preparedBy, affiliateId);
        for (LoanApplication application : results) {
            // intValue narrows the application ID to an int, and a value beyond Integer.MAX_VALUE
            // would wrap. The same narrowing is used for all three application-level SLA calls.
            long lastValidationHour = this.slaDao.getLastValidationHour(application.getApplicationId().intValue());
            // Needs the hour returned by the previous call, so these two lookups must stay in this
            // order.
            int delayFromLastValidation = this.slaDao.getHoursDelayedFromPreviousStatus(application.getApplicationId().intValue(), lastValidationHour, currentTime);
            application.setDelayFromInitiation(this.slaDao.getHoursDelayedFromInitiation(application.getApplicationId().intValue()));
            application.setDelayFromLastValidation(delayFromLastValidation);
            // The TAT depends only on the loan type, not on the application. In total each row
            // costs four SLA queries.
            application.setTat(this.slaDao.getLoanTAT(application.getLoanTypeId()));
        }
        return results;
    }

    @RequestMapping(value ="/insertLoanRejectionTracking", method = RequestMethod.GET, produces = "application/json")
    public void insertLoanRejectionTracking (@RequestParam("remark")
            String remark, @RequestParam("applicationId") long applicationId,
                                              @RequestParam("preparedBy") long preparedBy) {
        this.loanDao.insertLoanRejectionTracking(remark, applicationId, preparedBy);
    }

    /**
     * Shares the /changeStatus path with the GET overload above. Spring picks the handler by HTTP
     * method, and this one takes the whole application as the body.
     */
    @RequestMapping(value ="/changeStatus", method = RequestMethod.POST, produces = "application/json")
    public void changeStatus (@RequestBody LoanApplication application,
                              @RequestParam("approverField") String approverField,
                              @RequestParam("approver") long approver) {
        this.loanDao.changeStatus(application, approverField, approver);
    }
    /**
     * Returns the process status ID linked to the user, as an int.
     */
    @RequestMapping(value ="/getUserProcessStatus", method = RequestMethod.GET, produces = "application/json")
    public int getUserProcessStatus (@RequestParam("UserId") long UserId) {
        return this.loanDao.getUserProcessStatus(UserId);
    }

    @RequestMapping(value ="/getApprovedLoans", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getApprovedLoans (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                   @RequestParam("preparedBy") long preparedBy,
                                                   @RequestParam("affil") int affil) {

        return this.loanDao.getApprovedLoans(statusId, approvingOfficer, preparedBy, affil);

    }

    @RequestMapping(value ="/getTreatedLoans", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getTreatedLoans (@RequestParam("statusId") int statusId,
                                                  @RequestParam("approvingOfficer") long approvingOfficer,
                                                  @RequestParam("preparedBy") long preparedBy) {
        return this.loanDao.getTreatedLoans(statusId, approvingOfficer, preparedBy);
    }

    @RequestMapping(value ="/getRejectedLoans", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getRejectedLoans (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                   @RequestParam("preparedBy") long preparedBy,
                                                   @RequestParam("affil") int affil) {
        return this.loanDao.getRejectedLoans(statusId, approvingOfficer, preparedBy, affil);
    }
    @RequestMapping(value ="/getStaffCategories", method = RequestMethod.GET, produces = "application/json")
    public List<MenuRecord> getStaffCategories () {
        return this.loanDao.getStaffCategories();
    }

    /**
     * /getDays, /getMonts and /getYears return numeric lists, while the Str variants further down
     * return strings for the same kind of drop-down data.
     */
    @RequestMapping(value ="/getDays", method = RequestMethod.GET, produces = "application/json")
    public List<Integer> getDays () {
        return this.loanDao.getDays();
    }

    @RequestMapping(value ="/getMonts", method = RequestMethod.GET, produces = "application/json")
    public List<Integer> getMonts () {
        return this.loanDao.getMonts();
    }

    @RequestMapping("/getYears")
    public List<Integer> getYears () {
        return this.loanDao.getYears();
    }

    @RequestMapping(value ="/getLoansForBulkApproval", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getLoansForBulkApproval (@RequestParam("sql") String sql) {
        return this.loanDao.getLoansForBulkApproval(sql);
    }
    @RequestMapping(value ="/getApprovingOfficers", method = RequestMethod.GET, produces = "application/json")
    public List<ApprovingOfficer> getApprovingOfficers () {
        return this.loanDao.getApprovingOfficers();
    }

    /**
     * Unlike the list-returning loan queries, this returns a LoanDataMap, the same wrapper type
     * that /searchLoansQueryString_ uses.
     */
    @RequestMapping(value ="/getLoansPendingApproval", method = RequestMethod.GET, produces = "application/json")
    public LoanDataMap getLoansPendingApproval (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                @RequestParam("preparedBy") long preparedBy,
                                                @RequestParam("affil") int affil) {
        return this.loanDao.getLoansPendingApproval(statusId, approvingOfficer, preparedBy, affil);
    }

    @RequestMapping(value ="/getDaysStr", method = RequestMethod.GET, produces = "application/json")
    public List<String> getDaysStr () {
        return this.loanDao.getDaysStr();
    }

    @RequestMapping(value ="/getDocsToUpload", method = RequestMethod.GET, produces = "application/json")
    public List<String> getDocsToUpload () {
        return this.loanDao.getDocsToUpload();
    }

    @RequestMapping(value ="/getMontsStr", method = RequestMethod.GET, produces = "application/json")
    public List<String> getMontsStr () {
        return this.loanDao.getMontsStr();
    }
    /**
     * Returns a float, so amounts beyond its precision reach the client rounded.
     * /getMaxRegionalAmount below behaves the same way.
     */
    @RequestMapping(value ="/getMaxNationalAmount", method = RequestMethod.GET, produces = "application/json")
    public float getMaxNationalAmount (@RequestParam("affiliateId") int affiliateId) {
        return this.loanDao.getMaxNationalAmount(affiliateId);
    }
    @RequestMapping(value ="/getMaxRegionalAmount", method = RequestMethod.GET, produces = "application/json")
    public float getMaxRegionalAmount (@RequestParam("affiliateId") int affiliateId) {
        return this.loanDao.getMaxRegionalAmount(affiliateId);
    }

    @RequestMapping(value ="/getYearsStr", method = RequestMethod.GET, produces = "application/json")
    public List<String> getYearsStr () {
        return this.loanDao.getYearsStr();
    }

    @RequestMapping(value ="/getBusinessOffices", method = RequestMethod.GET, produces = "application/json")
    public List<MenuRecord> getBusinessOffices (@RequestParam("affiliateId") int affiliateId) {
        return this.loanDao.getBusinessOffices(affiliateId);
    }

    /**
     * Shares the /searchLoans path with the POST handler. Spring picks this one for GET, and it
     * takes plain filter values with no SQL text.
     */
    @RequestMapping(value ="/searchLoans", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> searchLoans (@RequestParam("from") String from,
                                              @RequestParam("to") String to,
                                              @RequestParam("statusId") int statusId,
                                              @RequestParam("businessOfficeId") int businessOfficeId) {
        return this.loanDao.searchLoans(from, to, statusId, businessOfficeId);
    }

    @RequestMapping(value ="/getStatues", method = RequestMethod.GET, produces = "application/json")
    public List<MenuRecord> getStatues () {

        return this.loanDao.getStatues();
    }

    /**
     * The user comes from the last path segment, so it cannot contain a slash. The application
     * comes from the JSON body.
     */
    @RequestMapping(value ="/saveLoan/{user}", method = RequestMethod.POST, produces = "application/json")
    public void saveLoan (@RequestBody LoanApplication application, @PathVariable String user) {

        this.loanDao.saveLoan(application, user);
    }
    /**
     * Adds ten calendar years with Calendar.add, which clamps to the month's last day: 29 February
     * 2020 becomes 28 February 2030. The result is a java.sql.Date, which is the Date imported
     * here.
     */
    public Date addTenYears (Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, 10);
        return new java.sql.Date(c.getTimeInMillis());
    }
    public List<Customer> getCustomer (String criteria, String token) {

        return null;
    }

    public List<TranHistory> getTranHistory (String foracid, String token) {
        return null;
    }

    @RequestMapping(value ="/getOverDraftEngagement", method = RequestMethod.GET, produces = "application/json")
    public List<Engagement> getOverDraftEngagement (@RequestParam("orgkey") String orgkey,
                                                    @RequestParam("token") String token) {
        List<Engagement> engagementHist = new ArrayList<Engagement>();
        return engagementHist;
    }


    public String getAcctBalance (String CIF_ID, String token) {
        return "";
    }

    public String getAccountBalance (String Acid, String token) {
        return "";
    }

    /**
     * Returns the customer's email as stored, for the account number given.
     */
    @RequestMapping(value ="/getCustomerEmail", method = RequestMethod.GET, produces = "application/json")
    public String getCustomerEmail (@RequestParam("accountNumber") String accountNumber) {
        return this.loanDao.getCustomerEmail(accountNumber);
    }
    public void sendLoanUpdateAlert (String email, String cc, String subject, String ref) {
    }

    public void sendAccessToken (String email, String cc, String ref) {
    }

    public void sendCustomerNotification (String email, String cc, String subject, String ref) {
    }

    public void sendPersonalizedCustomerNotification (String email, String cc,
                                                       String firstName, String subject, String ref) {

    }

    public void sendReminderAlert (@PathVariable String email, @PathVariable String cc,
                                   @PathVariable String subject, @PathVariable String alertType,
                                   @PathVariable String functionalTite, int pendingReqs) {
    }

    public void sendLoanRejectionAlert (@PathVariable String email,@PathVariable String cc, @PathVariable String justif, @PathVariable String subject, @PathVariable String ref) {
    }

    public void sendConcurrenceAlert (@PathVariable String email, @PathVariable String justif,
                                      @PathVariable String subject, @PathVariable String ref){
    }

    /**
     * The trailing underscore is part of the path. The DAO receives the status, the officer and
     * the current approver in that order.
     */
    @RequestMapping(value ="/getLoansReviewedByYou_", method = RequestMethod.GET, produces = "application/json")
    public List<LoanApplication> getLoansReviewedByYou (@RequestParam("statusId")
            int statusId, @RequestParam("approvingOfficer") long approvingOfficer,
                                                         @RequestParam("currentAppr")
                                                                 long currentAppr) {
        return this.loanDao.getLoansReviewedByYou(statusId, approvingOfficer, currentAppr);
    }

    @RequestMapping(value ="/getApproverFirstName", method = RequestMethod.GET, produces = "application/json")
    public String getApproverFirstName (@RequestParam("email") String email) {
        return this.dao.getApproverFirstName(email);
    }

    /**
     * Filters categories by both affiliate and loan type, using the loanTypId parameter spelling.
     */
    @RequestMapping(value ="/getRequestCategories", method = RequestMethod.GET, produces = "application/json")
    public List<RequestCategory> getRequestCategories (@RequestParam("affiliateId")
            int affiliateId, @RequestParam("loanTypId") int loanTypId) {
        return this.loanDao.getRequestCategories(affiliateId, loanTypId);
    }
    @RequestMapping(value ="/getRefinancingPalAccounts")
    public List<String> getRefinancingPalAccounts () {
        return this.loanDao.getRefinancingPalAccounts();
    }
    @RequestMapping(value ="/getFacilityPalAccounts")
    public List<String> getFacilityPalAccounts () {
        return this.loanDao.getFacilityPalAccounts();
    }
    public void sendAcctOpenNotification(String status, String sol_id) {

    }
    /**
     * Routes through customerDaoLookup, not loanDao, so it fails with a NullPointerException until
     * setCustomerDaoLookup has run.
     */
    @RequestMapping(value ="/updateNotificationStatus", method = RequestMethod.GET, produces = "application/json")
    public void updateNotificationStatus (@RequestParam("status") String status,
                                          @RequestParam("customerid") int customerid) {
        customerDaoLookup.updateCustomerStatus(status, customerid);
    }
    @RequestMapping(value ="/getEnlistedCompanies", method = RequestMethod.GET, produces = "application/json")
    public List<EnlistedCompany> getEnlistedCompanies (@RequestParam("affiliateId")
            int affiliateId) {
        return this.loanDao.getEnlistedCompanies(affiliateId);
    }
    @RequestMapping(value ="/isCustomerCivilServant", method = RequestMethod.GET, produces = "application/json")
    public boolean isCustomerCivilServant (@RequestParam("orgkey") String orgkey) {

        return this.loanDao.isCustomerCivilServant(orgkey);
    }
    @RequestMapping(value ="/getDigitalSignatureURL", method = RequestMethod.GET, produces = "application/json")
    public String getDigitalSignatureURL (@RequestParam("userId") int userId) {
        return this.dao.getDigitalSignatureURL(userId);
    }
    /**
     * Has no request mapping, so its annotations do nothing, and it changes ln in place. TOD loans
     * use the IDateFormat TOD rules with the tenor, internal customers use staffInstallmentDay,
     * and all others use customerInstallmentDay.
     */
    public void setInstallmentDates (@RequestBody LoanApplication ln, @PathVariable
            IDateFormat dateFormat, @PathVariable int staffInstallmentDay,
                                     @PathVariable int customerInstallmentDay) {
        if (ln.getLoanTypeId() == ILoanDao.TOD) {
            ln.setFirstInstallmentDate(dateFormat.getFirstInstallmentForTOD());
            ln.setLastInstallmentDate(dateFormat.getLastInstallmentForTOD(ln.getTenor()));

        } else {
            if (ln.isInternalCustomer()) {
                ln.setFirstInstallmentDate(dateFormat.getFirstInstallment(staffInstallmentDay));
                ln.setLastInstallmentDate(dateFormat.getLastInstallment(staffInstallmentDay, ln.getTenor()));
            } else {
                ln.setFirstInstallmentDate(dateFormat.getFirstInstallment(customerInstallmentDay));
                ln.setLastInstallmentDate(dateFormat.getLastInstallment(customerInstallmentDay, ln.getTenor()));
            }
        }
    }
    /**
     * Builds a level-payment schedule for the stored loan and writes each installment through
     * insertAmortizationTable as soon as it is computed. Interest is untaxed here, unlike
     * getMemoryAmortizationSchedule.
     */
    public void amortizationInsert (@PathVariable int applicationId, @PathVariable int
            reimbursementDay) {
        // Reloads the loan through the DAO by its ID, so the schedule uses stored values and none
        // from a caller's copy.
        LoanApplication loan = getLoanApplication(applicationId);
        double principalAmount = loan.getAmountApproved();
        double rates = loan.getRates();
        // A zero rate falls back to a default annual percentage: 3.0 for internal customers and
        // 9.00 for everyone else.
        if (rates == 0.0) {
            if (loan.isInternalCustomer()) {
                rates = 3.0;
            } else {
                rates = 9.00;
            }
        }
        // The approved amount is used when it is non-zero; otherwise the schedule is built on the
        // requested amount.
        if (principalAmount == 0.0) {
            principalAmount = loan.getAmountRequested();
        }
        double t = (rates / 100) / 12;
        double denominator = Math.pow(1.0 + t, loan.getTenor()) - 1;
        double numerator = principalAmount * t;
        double firstAmortization = Math.round(numerator / denominator);

        java.util.Date firstInstall = loan.getDateOfApplication();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(loan.getDateOfApplication());
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // The first installment falls on reimbursementDay of the same month when the application
        // is dated on or before the 10th. For example, applied 5 March with day 20 gives 20 March.
        if (day <= 10) {
            cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(cal.getTimeInMillis());
        } else {
            GregorianCalendar calNextMonth = new GregorianCalendar();
            // 27 days later
            calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
            // For any day from the 11th on, the 27-day jump lands on day 7 to 27 of the next
            // month, and the day is then set. For example, applied 15 March with day 20 goes to 11
            // April, then 20 April.
            calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
        }
        // J is the monthly rate as a fraction, annual percent divided by 1200: 12% gives 0.01.
        double J = rates / 1200.0;
        int tenor = loan.getTenor();
        // Standard annuity payment P·J/(1−(1+J)^−n). For 1,200,000 at 12% over 12 months it gives
        // about 106,618.6.
        double MonthlyConstant = (principalAmount) * (J / (1 - Math.pow((1 / (1 + J)), tenor)));
        double monthlyInterest = principalAmount * J;
        // The principal part of the first payment is the fixed payment minus interest on the full
        // principal. In the example that is 106,618.6 − 12,000 = 94,618.6.
        double A1_ = MonthlyConstant - monthlyInterest;
        // The balance starts rounded to a whole unit and is rounded again after each subtraction.
        // Row 1 of the example leaves 1,105,381.
        double balance = Math.round(principalAmount);
        int offset = 1;
        for (int i = 1; i <= tenor; i++) {
            java.util.Date currentInst = firstInstall;
            double An_ = 0.0;
            if (i > 1) {
                // Each date is firstInstall plus offset months, not the previous date plus one. A
                // month-end clamp such as 31 January to 28 February therefore does not carry into
                // later rows.
                currentInst = DateUtils.addMonths(firstInstall, offset++);
                // In a level annuity the principal part grows by the factor (1+J) each month, so
                // row i repays A1_ times (1+J)^(i−1).
                An_ = A1_ * Math.pow((1 + J), (i - 1));
            } else {
                An_ = A1_;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String installmentDateStr = dateFormat.format(currentInst);
            balance = Math.round(balance - An_);
            // Interest is whatever remains of the fixed payment, so monthlyTotal equals
            // MonthlyConstant up to floating-point rounding.
            double interests = MonthlyConstant - An_;
            double monthlyTotal = An_ + interests;
            Amortization am = new Amortization();
            am.setAccountNumber(loan.getAccountNumber());
            am.setPrincipal((int) Math.round(An_));
            am.setInterests((int) Math.round(interests));
            am.setInstallment_date_(installmentDateStr);
            am.setLoanRef(loan.getReferenceId());
            am.setTotalPaid((int) Math.round(monthlyTotal));
            // Tax is 19.25% of the rounded interest, truncated to an int. Interest of 12,000 gives
            // 2,310.
            am.setTax((int) (0.1925 * ((int) Math.round(interests))));
            am.setApplicationId(loan.getApplicationId().intValue());
            am.setBalance((int) Math.round(balance));

            // Rows are inserted one at a time inside the loop, in installment order, rather than
            // collected first.
            insertAmortizationTable(am);
        }
    }

    /**
     * Picks the day of month on which installments fall. TOD loans use today's day, and all other
     * loans use a fixed day that depends on the customer type.
     */
    protected int getInstallmentDay (@RequestBody LoanApplication loan) {
        // The current day of month in the JVM's default time zone. Only TOD loans keep it.
        GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
        int firstInstallmentDay = cal.get(Calendar.DAY_OF_MONTH);
        if (loan.getLoanTypeId() == ILoanDao.TOD) {
            // TOD loans keep the current day
            firstInstallmentDay = firstInstallmentDay;
        } else {
            // Non-TOD loans ignore today's date: internal customers pay on day 23 and all other
            // customers on day 20.
            if (loan.isInternalCustomer()) {
                firstInstallmentDay = 23;
            } else {
                firstInstallmentDay = 20;
            }
        }
        return firstInstallmentDay;
    }
    /**
     * Only the application ID and the installment-day rule come from the posted loan. The schedule
     * itself is built from the stored loan that getMemoryAmortizationSchedule reloads.
     */
    public List<Amortization> getAmortizationSchedule (@RequestBody LoanApplication loan) {
        return getMemoryAmortizationSchedule(loan.getApplicationId().intValue(), getInstallmentDay(loan));
    }

    /**
     * No parameter names are given, so Spring binds from, to, affiliate and desc by the argument
     * names. All four are required.
     */
    @RequestMapping(value ="/getStatisticsGroupByBranch", method = RequestMethod.GET, produces = "application/json")
    public List<LoanStatistics> getStatisticsGroupByBranch (@RequestParam final java.util.Date from, @RequestParam final java.util.Date to, @RequestParam
            int affiliate, @RequestParam final String desc) {
        return this.loanDao.getStatisticsGroupByBranch(from, to, affiliate, desc);
    }


    /**
     * Computes a taxed-annuity schedule in memory and returns it without storing anything. Rows 1
     * to tenor−1 split a fixed payment into interest, tax and principal, and the last row clears
     * whatever balance remains.
     */
    @RequestMapping(value ="/getMemoryAmortizationSchedule", method = RequestMethod.GET, produces = "application/json")
    public List<Amortization> getMemoryAmortizationSchedule (@RequestParam("applicationId")
            int applicationId, @RequestParam("reimbursementDay") int reimbursementDay) {
        List<Amortization> amortizationSchedule = new ArrayList<>();
        // Reloads the stored loan by ID, and the amount and rate defaults below follow the same
        // rules as amortizationInsert.
        LoanApplication loan = getLoanApplication(applicationId);

        double principalAmount = loan.getAmountApproved();
        double rates = loan.getRates();
        // A zero rate becomes 3.0 for internal customers and 9.00 for others, as annual
        // percentages.
        if (rates == 0.0) {
            if (loan.isInternalCustomer()) {
                rates = 3.0;
            } else {
                rates = 9.00;
            }
        }
        if (principalAmount == 0.0) {
            principalAmount = loan.getAmountRequested();
        }

        // monthly rate, and monthly rate including 19.25% tax
        double im = (rates / 12.0) / 100;
        // Grosses up the monthly rate by the 19.25% tax: a 1% monthly rate becomes 1.1925%.
        double im_tx = im + (im / 100) * 19.25;
        int nm = loan.getTenor();

        // The annuity formula is applied at the taxed rate and rounded to a whole unit. For
        // 1,000,000 at 12% over 12 months, (1.011925)^12 ≈ 1.152869 and the payment is 89,934.
        double monthlyPayment = Math.round(principalAmount * im_tx * (Math.pow((1 + im_tx), nm)) / ((Math.pow((1 + im_tx), nm)) - 1));
        System.out.println("MonthlyPayment: " + monthlyPayment);
        java.util.Date firstInstall = loan.getDateOfApplication();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(firstInstall);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Same first-installment rule as amortizationInsert: the reimbursement day this month when
        // dated on or before the 10th, otherwise in the next month.
        if (day <= 10) {
            cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(cal.getTimeInMillis());
        } else {
            GregorianCalendar calNextMonth = new GregorianCalendar();
            // 27 days later
            calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
            calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
        }


        java.util.Date currentInst = firstInstall;
        int offset = 1;
        int i = 1;
        // Builds rows 1 to nm−1 only. The last row is made after the loop so that it can bring the
        // balance to exactly zero.
        for (; i < nm; i++) {
            if (i > 1) {
                currentInst = DateUtils.addMonths(firstInstall, offset++);
            }

            // Interest and taxed interest are each rounded on the current balance. The tax is
            // their difference, and the principal is the payment minus the taxed interest. In row
            // 1 of the example that is 10,000 interest, 1,925 tax, 78,009 principal and a new
            // balance of 921,991.
            double interest_paid = Math.round(principalAmount * im);

            double interest_paid_tx = Math.round(principalAmount * im_tx);
            double tax = interest_paid_tx - interest_paid;
            double principal_paid = monthlyPayment - interest_paid - tax;
            double newbal = principalAmount - principal_paid;

            interest_paid_tx = Math.round(principalAmount * im_tx);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String installmentDateStr = dateFormat.format(currentInst);
            Amortization am = new Amortization();
            // setScale(2, 4) rounds half up to two decimals. new BigDecimal(double) holds the
            // double's exact binary value until that rounding.
            am.setOldBalBd(new BigDecimal((principalAmount)).setScale(2, 4));
            am.setId(i);
            am.setAccountNumber(loan.getAccountNumber());
            am.setPrincipalBd(new BigDecimal((principal_paid)).setScale(2, 4));
            am.setInstallment_date_(installmentDateStr);
            am.setLoanRef(loan.getReferenceId());
            am.setTotalPaidBd(new BigDecimal(monthlyPayment).setScale(2, 4));
            am.setTaxBd(new BigDecimal(tax).setScale(2, 4));
            am.setInterestBd(new BigDecimal(interest_paid).setScale(2, 4));
            am.setApplicationId(loan.getApplicationId().intValue());
            am.setBalBd(new BigDecimal(newbal).setScale(2, 4));
            amortizationSchedule.add(am);
            // The unrounded new balance becomes the base for the next row's interest.
            principalAmount = newbal;

        }

        // last installment settles the remaining balance
        currentInst = DateUtils.addMonths(firstInstall, offset++);
        // The last date is firstInstall plus offset months, which after the loop is nm−1 when nm
        // is 2 or more. With a tenor of 1 the loop is skipped and the single row falls one month
        // after firstInstall.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String installmentDateStr = dateFormat.format(currentInst);
        // The last principal is the whole remaining balance, rounded, and the payment is
        // recomputed from it. This last payment absorbs the rounding left by earlier rows, and the
        // balance ends at 0.
        double principal_paid = Math.round(principalAmount);
        double interest_paid = Math.round(principalAmount * im);
        double interest_paid_tx = Math.round(principalAmount * im_tx);
        double tax = interest_paid_tx - interest_paid;
        monthlyPayment = Math.round(principal_paid + interest_paid_tx);
        double newbal = 0.0;
        Amortization am = new Amortization();
        am.setOldBalBd(new BigDecimal((principalAmount)).setScale(2, 4));
        // After the loop i equals nm whenever nm is at least 1, so row IDs run from 1 to nm.
        am.setId(i);
        am.setAccountNumber(loan.getAccountNumber());
        am.setPrincipalBd(new BigDecimal(principal_paid).setScale(2, 4));
        am.setInstallment_date_(installmentDateStr);
        am.setLoanRef(loan.getReferenceId());
        am.setTotalPaidBd(new BigDecimal((monthlyPayment)).setScale(2, 4));
        am.setTaxBd(new BigDecimal((tax)).setScale(2, 4));
        am.setInterestBd(new BigDecimal((interest_paid)).setScale(2, 4));
        am.setApplicationId(loan.getApplicationId().intValue());
        am.setBalBd(new BigDecimal((newbal)).setScale(2, 4));
        amortizationSchedule.add(am);
        return  amortizationSchedule;


    }

    /**
     * Returns the last installment date as dd/MM/yyyy text. TOD loans go to the day-based variant,
     * and all others count whole months.
     */
    public String getLasInstallmentDate (@RequestBody LoanApplication loan) {
        int nm = loan.getTenor();
        String value = "";
        if (loan.getLoanTypeId() == ILoanDao.TOD) {
            value = getLasInstallmentDateForTOD(loan);
        } else {

            // Counts from the current date, not the application date, so the same loan gives a
            // later result when asked on a later day.
            java.util.Date firstInstall = new java.util.Date();
            int reimbursementDay = getInstallmentDay(loan);
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(firstInstall);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (day <= 10) {
                cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
                firstInstall = new java.util.Date(cal.getTimeInMillis());
            } else {
                GregorianCalendar calNextMonth = new GregorianCalendar();
                // 27 days later
                calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
                calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
                firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
            }


            java.util.Date currentInst = firstInstall;
            int offset = 1;
            int i = 1;
            // The loop only advances offset, which ends at nm−1 for nm of 2 or more and at 1
            // otherwise. Tenor 12 with a first installment on 20 April gives 20 March of the
            // following year.
            for (; i < nm; i++) {
                if (i > 1) {
                    currentInst = DateUtils.addMonths(firstInstall, offset++);
                }

            }

            currentInst = DateUtils.addMonths(firstInstall, offset++);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String installmentDateStr = dateFormat.format(currentInst);

            value = installmentDateStr;//Last installment date
        }

        return value;
    }

    /**
     * Works like getLasInstallmentDate but steps in days. Because getInstallmentDay returns
     * today's day for TOD loans, firstInstall is today when the day is 10 or less, and otherwise
     * about the same day next month (15 March gives 15 April).
     */
    public String getLasInstallmentDateForTOD (@RequestBody LoanApplication loan) {
        String value = "";
        int period = loan.getTenor();
        // A tenor below 10 is read as months of 30 days, and 10 or more as a count of days. Tenor
        // 3 becomes 90.
        if (loan.getTenor() < 10) {
            period = loan.getTenor() * 30;
        }
        java.util.Date firstInstall = new java.util.Date();
        int reimbursementDay = getInstallmentDay(loan);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(firstInstall);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (day <= 10) {
            cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(cal.getTimeInMillis());
        } else {
            GregorianCalendar calNextMonth = new GregorianCalendar();
            // 27 days later
            calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
            calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
        }

        java.util.Date currentInst = firstInstall;
        int offset = 1;
        int i = 1;
        // The loop again only moves offset, so the result is firstInstall plus period−1 days: 89
        // days for tenor 3, and 1 day when period is 1 or less.
        for (; i < period; i++) {
            if (i > 1) {
                currentInst = DateUtils.addDays(firstInstall, offset++);
            }
        }

        currentInst = DateUtils.addDays(firstInstall, offset++);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String installmentDateStr = dateFormat.format(currentInst);


        value = installmentDateStr;
        return value;
    }

    /**
     * Same steps as getLasInstallmentDate, but it returns the Date itself instead of formatted
     * text, and it gives null for no loan type.
     */
    public java.util.Date getLasInstallmentDate_Date_Obj (@RequestBody LoanApplication loan) {
        int nm = loan.getTenor();

        java.util.Date value = null;
        if (loan.getLoanTypeId() == ILoanDao.TOD) {
            value = getLasInstallmentDateForTOD_Obj(loan);
        } else {

            java.util.Date firstInstall = new java.util.Date();
            int reimbursementDay = getInstallmentDay(loan);
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(firstInstall);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (day <= 10) {
                cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
                firstInstall = new java.util.Date(cal.getTimeInMillis());
            } else {
                GregorianCalendar calNextMonth = new GregorianCalendar();
                // 27 days later
                calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
                calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
                firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
            }


            java.util.Date currentInst = firstInstall;
            int offset = 1;
            int i = 1;
            for (; i < nm; i++) {
                if (i > 1) {
                    currentInst = DateUtils.addMonths(firstInstall, offset++);
                }

            }

            currentInst = DateUtils.addMonths(firstInstall, offset++);

            value = currentInst;//Last installment date
        }


        return value;
    }

    /**
     * Date-returning twin of getLasInstallmentDateForTOD. It applies the same 30-day rule for
     * tenors under 10 and returns firstInstall plus period−1 days.
     */
    public java.util.Date getLasInstallmentDateForTOD_Obj (@RequestBody LoanApplication loan) {
        java.util.Date value = null;
        int period = loan.getTenor();
        if (loan.getTenor() < 10) {
            period = loan.getTenor() * 30;
        }
        java.util.Date firstInstall = new java.util.Date();
        int reimbursementDay = getInstallmentDay(loan);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(firstInstall);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (day <= 10) {
            cal.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(cal.getTimeInMillis());
        } else {
            GregorianCalendar calNextMonth = new GregorianCalendar();
            // 27 days later
            calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
            calNextMonth.set(Calendar.DAY_OF_MONTH, reimbursementDay);
            firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
        }

        java.util.Date currentInst = firstInstall;
        int offset = 1;
        int i = 1;
        for (; i < period; i++) {
            if (i > 1) {
                currentInst = DateUtils.addDays(firstInstall, offset++);
            }
        }

        currentInst = DateUtils.addDays(firstInstall, offset++);

        value = currentInst;//Last installment date

        return value;
    }

    /**
     * Uses the same taxed-annuity formula as getMemoryAmortizationSchedule, but the annual rate is
     * fixed by isInternalCustomer (3 or 9) and is never read from a loan.
     */
    public double getMonthlyPayment (@PathVariable boolean isInternalCustomer, @PathVariable
            double principalAmount, @PathVariable int tenor, @PathVariable double avt) {
        double value = 0.0;
        double rates = 9.0;
        if (isInternalCustomer) {
            rates = 3.0;
        }

        double im = (rates / 12.0) / 100;
        double im_tx = im + (im / 100) * 19.25;
        int nm = tenor;

        double monthlyPayment = Math.round(principalAmount * im_tx * (Math.pow((1 + im_tx), nm)) / ((Math.pow((1 + im_tx), nm)) - 1));
    /* arrondi unitaire */
        value = monthlyPayment;
        return value;
    }

    public double getRemainingDRS (String orgkey, double salary) {
        return 0.0;
    }

    public boolean accountForCustomerExists (String accountNumber) {
        return false;
    }


    /**
     * Returns the plain ratio, not a value multiplied by 100: 25 over 200 gives 0.125. A zero
     * denominator gives Infinity or NaN, since this is double division.
     */
    public double getPercentage (double numerator, double denominator) {
        double value = numerator / denominator;
        return value;
    }

    @RequestMapping(value ="/getScoringCriteria", method = RequestMethod.GET, produces = "application/json")
    public List<Scoring> getScoringCriteria (@RequestParam("criteriaCategory") int criteriaCategory) {
        return loanDao.getScoringCriteria(criteriaCategory);
    }

    @RequestMapping(value ="/scoreForCustomerExists", method = RequestMethod.GET, produces = "application/json")
    public boolean scoreForCustomerExists (@RequestParam("accountNumber") String accountNumber) {
        return loanDao.scoreForCustomerExists(accountNumber);
    }

    /**
     * Acts as an upsert keyed on the account number. If a score already exists, the evaluation is
     * updated; otherwise it is inserted, and the DAO's int result is returned in both cases.
     */
    @RequestMapping(value ="/insertLoanPreEvaluation", method = RequestMethod.POST, produces = "application/json")
    public int insertLoanPreEvaluation (@RequestBody LoanPreEvaluation evaluation) {
        if (loanDao.scoreForCustomerExists(evaluation.getAccountNumer())) {
            return loanDao.updateLoanPreEvaluation(evaluation);
        } else
            return loanDao.insertLoanPreEvaluation(evaluation);
    }

    @RequestMapping(value ="/updateLoanPreEvaluation", method = RequestMethod.POST, produces = "application/json")
    public int updateLoanPreEvaluation (@RequestBody LoanPreEvaluation evaluation) {
        return loanDao.updateLoanPreEvaluation(evaluation);
    }

    @RequestMapping(value ="/getMaxScore", method = RequestMethod.GET, produces = "application/json")
    public int getMaxScore () {
        return loanDao.getMaxScore();
    }

    @RequestMapping(value ="/getMinScore", method = RequestMethod.GET, produces = "application/json")
    public int getMinScore () {
        return loanDao.getMinScore();
    }

    /**
     * Uses the loan DAO, while /getROs above reads the user DAO with the same three parameters.
     * The two paths differ only in letter case.
     */
    @RequestMapping(value ="/getRos", method = RequestMethod.GET, produces = "application/json")
    public List<ApprovingOfficer> getRos (@RequestParam("processStatusId") int processStatusId,
                                          @RequestParam("affiliateId") int affiliateId,
                                          @RequestParam("officeId") int officeId) {

        return loanDao.getRos(processStatusId, affiliateId, officeId);

    }

    /**
     * Neither this mapping nor /saveExt_CustomerAndToken below sets a method, so both accept any
     * HTTP method and bind the customer from the body.
     */
    @RequestMapping("/saveExt_Customer")
    public void saveExt_Customer (@RequestBody Customer customer) {
        loanDao.saveExt_Customer(customer);
    }

    @RequestMapping("/saveExt_CustomerAndToken")
    public void saveExt_CustomerAndToken (@RequestBody Customer customer) {
        loanDao.saveExt_CustomerAndToken(customer);
    }

    /**
     * Reads the loan from the request body although the mapping is GET, and returns the DAO's
     * LoanApplication.
     */
    @RequestMapping(value ="/saveExtLoanRequest", method = RequestMethod.GET, produces = "application/json")
    public LoanApplication saveExtLoanRequest (@RequestBody LoanApplication loan) {
        return loanDao.saveExtLoanRequest(loan);
    }

    @RequestMapping(value ="/getSalesOfficersEmails", method = RequestMethod.GET, produces = "application/json")
    public String getSalesOfficersEmails (@RequestParam("Sol_Id") String Sol_Id) {
        return dao.getSalesOfficersEmails(Sol_Id);

    }

    @RequestMapping(value ="/getCustomerDetailByRefAndAccount", method = RequestMethod.GET, produces = "application/json")
    public Customer getCustomerDetailByRefAndAccount (@RequestParam("ref") String ref) {
        Customer cstm = loanDao.getCustomerDetailByRefAndAccount(ref);

        return cstm;
    }

    @RequestMapping(value ="/editExtLoanRequest", method = RequestMethod.POST, produces = "application/json")
    public boolean editExtLoanRequest (@RequestBody LoanApplication loan) {
        return loanDao.editExtLoanRequest(loan);
    }

    /**
     * All five values come from path segments, in this order, and this mapping accepts any HTTP
     * method. amountRequested is parsed as a double.
     */
    @RequestMapping("/editExtLoanRequest_/{amountRequested}/{tenor}/{statusId}/{LoanTypeId}/{applicationId}")
    public void editExtLoanRequest_ (@PathVariable double amountRequested, @PathVariable
            int tenor, @PathVariable int statusId, @PathVariable int LoanTypeId, @PathVariable
                                              int applicationId) {
        loanDao.editExtLoanRequest_(amountRequested, tenor, statusId, LoanTypeId, applicationId);
    }

    @RequestMapping(value ="/getLastLoanDetailsForCustomer", method = RequestMethod.GET, produces = "application/json")
    public LoanApplication getLastLoanDetailsForCustomer (@RequestParam("cif_id") String cif_id) {
        return loanDao.getLastLoanDetailsForCustomer(cif_id);
    }

    @RequestMapping(value ="/getRecordForOnlineApplications", method = RequestMethod.GET, produces = "application/json")
    public Customer getRecordForOnlineApplications (@RequestParam("accountNumber")
            String accountNumber) {
        Customer customer = loanDao.getRecordForOnlineApplications(accountNumber);

        return customer;
    }

    /**
     * Returns the age in completed years. Months and days are worked out as well, but only to fill
     * the Age object; a null birth date gives 0.
     */
    public int calculateAge (java.util.Date birthDate) {
        if (birthDate == null)
            return 0;
        int years = 0;
        int months = 0;
        int days = 0;
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(birthDate.getTime());
        long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        // Raw difference of calendar years, corrected below when this year's birthday has not yet
        // come.
        years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);

        int currMonth = now.get(Calendar.MONTH) + 1;
        int birthMonth = birthDay.get(Calendar.MONTH) + 1;

        months = currMonth - birthMonth;
        // An earlier month means the birthday is still ahead. Born 15 August, on 10 March: years
        // drop by one, months become 12−8+3 = 7, then 6 because the 10th is before the 15th.
        if (months < 0) {
            years--;
            months = 12 - birthMonth + currMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
                months--;
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Same month but an earlier day also means the birthday is still ahead, so one year
            // fewer and 11 full months.
            years--;
            months = 11;
        }

        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE)) {
            days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
        } else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Counts days from the birth day in the previous month. Born on the 25th, on 10 March
            // of a non-leap year, this gives 28−25+10 = 13.
            int today = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DATE) + today;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }

        //Create new Age object
        Age age = new Age(days, months, years);

        // Only whole years leave the method: someone born 15 August 1990 gets 33 on 10 March 2024.
        return age.getYears();

    }

    @RequestMapping(value ="/createPassword/{pass}/{accountNumber}", method = RequestMethod.GET, produces = "application/json")
    public void createPassword (@PathVariable String pass, @PathVariable String accountNumber) {
        loanDao.createPassword(pass, accountNumber);
    }

    @RequestMapping(value ="/getPass", method = RequestMethod.GET, produces = "application/json")
    public String getPass (@RequestParam("accountNumber") String accountNumber) {
        return loanDao.getPass(accountNumber);
    }


    /**
     * Returns the references of loans approved by email in the given affiliate, as plain strings.
     */
    @RequestMapping(value ="/getLoanRefsOfEmailApprovals", method = RequestMethod.GET, produces = "application/json")
    public List<String> getLoanRefsOfEmailApprovals (@RequestParam("affil") int affil) {
        return loanDao.getLoanRefsOfEmailApprovals(affil);
    }

    /**
     * Reads the application from the request body even though the mapping is GET. The approver
     * slot and ID come as query parameters.
     */
    @RequestMapping(value ="/changeStatus_", method = RequestMethod.GET, produces = "application/json")
    public void changeStatus_ (@RequestBody LoanApplication application,
                               @RequestParam("approverField") String approverField,
                               @RequestParam("approver") long approver) {
        loanDao.changeStatus_(application, approverField, approver);
    }

    @RequestMapping(value ="/getAllLoanFiles", method = RequestMethod.GET, produces = "application/json")
    public List<FileAttachmentDetails> getAllLoanFiles (@RequestParam("applicationId")
            int applicationId) {
        return loanDao.getAllLoanFiles(applicationId);
    }

    @RequestMapping(value ="/getCreditAndRiskOfficerDetails", method = RequestMethod.GET, produces = "application/json")
    public User getCreditAndRiskOfficerDetails (@RequestParam("processId") int processId,
                                                @RequestParam("affil") int affil) {
        return dao.getCreditAndRiskOfficerDetails(processId, affil);
    }

    @RequestMapping(value ="/getMDDetails", method = RequestMethod.GET, produces = "application/json")
    public User getMDDetails (@RequestParam("processId") int processId, @RequestParam("affil")
            int affil) {
        return dao.getMDDetails(processId, affil);
    }

    @RequestMapping(value ="/getApprovingOfficer", method = RequestMethod.GET, produces = "application/json")
    public User getApprovingOfficer (@RequestParam("userid") long userid) {
        return dao.getApprovingOfficer(userid);
    }

    @RequestMapping(value ="/getBOMForBranch", method = RequestMethod.GET, produces = "application/json")
    public User getBOMForBranch (@RequestParam("officeId") int officeId) {
        return dao.getBOMForBranch(officeId);
    }

    @RequestMapping(value ="/getGSSOfficersEmails", method = RequestMethod.GET, produces = "application/json")
    public String getGSSOfficersEmails (@RequestParam("processId") int processId) {
        return dao.getGSSOfficersEmails(processId);
    }


    @RequestMapping(value ="/userIsEnabled", method = RequestMethod.GET, produces = "application/json")
    public boolean userIsEnabled (@RequestParam("Id") int Id) {
        return dao.userIsEnabled(Id);
    }

    @RequestMapping(value ="/getRCOForBranch", method = RequestMethod.GET, produces = "application/json")
    public User getRCOForBranch (@RequestParam("officeId") int officeId) {
        return dao.getRCOForBranch(officeId);
    }


    /**
     * The process status arrives in a parameter named processId and is passed on as the status
     * argument.
     */
    @RequestMapping(value ="/getRCOEmails", method = RequestMethod.GET, produces = "application/json")
    public String getRCOEmails (@RequestParam("processId") int processStatusId,
                                @RequestParam("affiliateId") int affiliateId,
                                @RequestParam("officeId") int officeId) {
        return dao.getRCOEmails(processStatusId, affiliateId, officeId);
    }

    /**
     * Loads the loan accounts, builds and stores a full Tamor schedule for each one through
     * createTamors, and returns the fixed text "success" once every insert has returned.
     */
    @RequestMapping("/insertTamors")
    public String insertTamors () {

        List<LoanParam> loanAccounts = loanDao.getLoanAccounts();//We'll get every loan accounts
        createTamors(loanAccounts);


        return "success";
    }

    /**
     * An untaxed level-annuity builder like amortizationInsert. Each account's schedule is dated
     * backwards from its last installment date and written as Tamor rows with month-first dates.
     */
    protected void createTamors_(List<LoanParam> loanAccounts) {

        for (LoanParam param : loanAccounts) {


            double montantDecaisse = param.getAmount();
            double t = ((param.getRate()) / 100.0) / 12.0;
            double denominator = Math.pow((1 + t), 60) - 1;
            double numerator = montantDecaisse * t;
            int firstAmortization = (int) Math.round(numerator / denominator);
            double principalAmount = param.getAmount();
            double rate = param.getRate();
            // J is the monthly rate as a fraction. MonthlyConstant and A1_ below follow the same
            // annuity split as amortizationInsert.
            double J = rate / 1200.0;
            int tenor = param.getTenor();
            double MonthlyConstant = (principalAmount) * (J / (1 - Math.pow((1 / (1 + J)), tenor)));
            double monthlyInterest = principalAmount * J;

            System.out.println("param.getLast_intallment_date() " + param.getLast_intallment_date());
            // The first installment is the last installment date moved back tenor−1 months: a last
            // date of 24 December with tenor 12 gives 24 January of the same year.
            java.util.Date firstInstall = DateUtils.addMonths(param.getLast_intallment_date(), -(tenor - 1));
            double A1_ = MonthlyConstant - monthlyInterest;
            System.out.println("The value of " + firstAmortization);
            System.out.println("First Installment date " + firstInstall);
            System.out.println("Tenor " + tenor);
            int offset = 1;
            for (int i = 1; i <= tenor; i++) {
                java.util.Date currentInst = firstInstall;
                if (i > 1) {
                    currentInst = DateUtils.addMonths(firstInstall, offset++);
                }
                // Uses a month-first date pattern, unlike the day-first pattern of the other
                // schedule builders here.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                String installmentDateStr = dateFormat.format(currentInst);
                // For i equal to 1 the factor is 1, so this is A1_. The principal part then grows
                // by (1+J) each month.
                double An_ = A1_ * Math.pow((1 + J), (i - 1));
                double interests = MonthlyConstant - An_;
                double monthlyTotal = An_ + interests;
                // Tax is 19.25% of the rounded interest, truncated to an int.
                int tax_ = (int) (0.1925 * ((int) Math.round(interests)));
                Tamor tam = new Tamor();

                tam.setAccountNumber(param.getAccountNumber());
                tam.setAmortization((int) Math.round(An_));
                tam.setInterests((int) Math.round(interests));
                tam.setmENSUALITE_HT((int) Math.round(monthlyTotal));
                // The taxed monthly total is the untaxed total plus that tax.
                tam.setmENSUALITE_HT_tt((int) Math.round(monthlyTotal) + tax_);
                tam.setInstallment_date_(installmentDateStr);
                tam.setSol_id(param.getSol_id());
                tam.setCompte_gestion_pret(param.getCompte_gestion_pret());
                tam.setTax(tax_);

                System.out.println("Currnent Installment date " + currentInst);
                System.out.println("tax " + tax_);


                System.out.println("The value of" + Math.round(An_) + "  Interest: =" + (int) Math.round(interests) + " MENSUALITE HT =" + (int) Math.round(monthlyTotal) + "Currnent Installment date: " + currentInst);
                System.out.println("Tenor:                        " + tam.getInstallment_date_());


                loanDao.insertTamor(tam);
            }
            System.out.println("The value of" + firstAmortization);
        }


    }

    /**
     * Converts a day count to whole months by scaling with 0.0329 and rounding: 30 days gives 1
     * and 90 days gives 3. Zero or negative input gives 0.
     */
    protected int getMonths(double days) {
        int value = 0;
        double temp = 0.0;
        if (days > 0.0) {
            temp = days * 0.0329;
            value = (int) Math.round(temp);
        }
        return value;
    }

    /**
     * Both bounds are the current instant, so the DAO is asked for accounts disbursed at exactly
     * that moment. Schedules are built for whatever it returns.
     */
    @RequestMapping("/generateTamors")
    public String generateTamors () {
        java.util.Date from = new java.util.Date();
        java.util.Date to = new java.util.Date();
        List<LoanParam> loanAccounts = loanDao.getLoanAccountsByDisbursementDate(from, to, "");
        createTamors(loanAccounts);


        return "success";
    }

    /**
     * Builds a taxed-annuity schedule for each loan account and stores every row through
     * insertTamor. The split into interest, tax and principal matches
     * getMemoryAmortizationSchedule, but the dates are derived from each account's last
     * installment date.
     */
    protected void createTamors(List<LoanParam> loanAccounts) {

        for (LoanParam param : loanAccounts) {
            double principalAmount = param.getAmount();
            double rates = param.getRate();

            double im = (rates / 12.0) / 100;
            double im_tx = im + (im / 100) * 19.25;
            int nm = param.getTenor();

            // Same taxed payment formula as getMemoryAmortizationSchedule. For 1,000,000 at 12%
            // over 12 months it gives 89,934.
            double MonthlyPayment = Math.round(principalAmount * im_tx * (Math.pow((1 + im_tx), nm)) / ((Math.pow((1 + im_tx), nm)) - 1));
            System.out.println("MonthlyPayment: " + MonthlyPayment);
            // Moves back tenor−1 months from the last installment date to get a starting point,
            // before it is snapped to a fixed day below.
            java.util.Date firstInstall = DateUtils.addMonths(param.getLast_intallment_date(), -(param.getTenor() - 1));
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(firstInstall);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Snaps the start to day 24: the same month when the date falls on or before the 10th,
            // otherwise the month after the 27-day jump.
            if (day <= 10) {
                cal.set(Calendar.DAY_OF_MONTH, 24);
                firstInstall = new java.util.Date(cal.getTimeInMillis());
            } else {
                GregorianCalendar calNextMonth = new GregorianCalendar();
                // 27 days later
                calNextMonth.setTimeInMillis(cal.getTimeInMillis() + 2332800000L);
                calNextMonth.set(Calendar.DAY_OF_MONTH, 24);
                firstInstall = new java.util.Date(calNextMonth.getTimeInMillis());
            }


            java.util.Date currentInst = firstInstall;
            int offset = 1;
            int i = 1;
            // Writes rows 1 to nm−1 inside the loop, each on the current balance. The closing row
            // is written after the loop.
            for (; i < nm; i++) {
                if (i > 1) {
                    currentInst = DateUtils.addMonths(firstInstall, offset++);
                }

                double interest_paid = Math.round(principalAmount * im);

                double interest_paid_tx = Math.round(principalAmount * im_tx);
                double tax = interest_paid_tx - interest_paid;

                double principal_paid = MonthlyPayment - interest_paid - tax;
                double newbal = principalAmount - principal_paid;

                interest_paid_tx = Math.round(principalAmount * im_tx);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String installmentDateStr = dateFormat.format(currentInst);
                Tamor tam = new Tamor();
                tam.setAccountNumber(param.getAccountNumber());
                // Amortization holds the row's opening balance, mENSUALITE_HT the principal
                // repaid, and mENSUALITE_HT_tt the full taxed payment.
                tam.setAmortization((int) Math.round(principalAmount));
                tam.setInterests((int) Math.round(interest_paid));
                tam.setmENSUALITE_HT((int) Math.round(principal_paid));
                // The int cast does not truncate anything here, because MonthlyPayment is already
                // a whole number from Math.round.
                tam.setmENSUALITE_HT_tt((int) MonthlyPayment);
                tam.setInstallment_date_(installmentDateStr);
                tam.setSol_id(param.getSol_id());
                tam.setCompte_gestion_pret(param.getCompte_gestion_pret());
                tam.setTax((int) tax);


                loanDao.insertTamor(tam);


                // The unrounded new balance carries into the next row's interest, as in
                // getMemoryAmortizationSchedule.
                principalAmount = newbal;

            }
            // The last row falls nm−1 months after the first, or one month after it for a tenor of
            // 1. Its size clears the remaining balance.
            currentInst = DateUtils.addMonths(firstInstall, offset++);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String installmentDateStr = dateFormat.format(currentInst);
            double principal_paid = Math.round(principalAmount);
            double interest_paid = Math.round(principalAmount * im);
            double interest_paid_tx = Math.round(principalAmount * im_tx);
            double tax = interest_paid_tx - interest_paid;
            // The last payment is recomputed from the rounded remaining principal plus taxed
            // interest, so it absorbs the rounding of the earlier rows.
            MonthlyPayment = Math.round(principal_paid + interest_paid_tx);
            double newbal = 0.0;

            Tamor tam = new Tamor();
            tam.setAccountNumber(param.getAccountNumber());
            tam.setAmortization((int) Math.round(principalAmount));
            tam.setInterests((int) Math.round(interest_paid));
            tam.setmENSUALITE_HT_tt((int) MonthlyPayment);
            tam.setmENSUALITE_HT((int) Math.round(principal_paid));
            tam.setInstallment_date_(installmentDateStr);
            tam.setSol_id(param.getSol_id());
            tam.setCompte_gestion_pret(param.getCompte_gestion_pret());
            tam.setTax((int) tax);
            // The closing row is inserted like the others, and the loop then moves on to the next
            // account with a fresh balance and dates.
            loanDao.insertTamor(tam);
        }
    }


}
