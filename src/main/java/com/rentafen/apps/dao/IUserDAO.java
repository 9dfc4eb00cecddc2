/*
 * Declares the data-access contract for users: login and tokens, profiles and passwords, roles and
 * menu grants, approver and officer lookups, email lists for a loan and role, affiliates,
 * organisational units and access logs. Most lookups are keyed by int ids for role, region,
 * branch, business office or loan, and return User, ApprovingOfficer or String results. Several
 * members repeat signatures from ILoanDao and ITegDAO, such as login, validateToken and
 * getRCOForBranch.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.AdminRegion;
import com.rentafen.apps.domain.Affiliate;
import com.rentafen.apps.domain.BusinessOffice;
import com.rentafen.apps.domain.Department;
import com.rentafen.apps.domain.Region;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.User;
import com.rentafen.apps.security.UserLog;
import com.rentafen.apps.security.UserRole;
import com.rentafen.apps.utility.MenuItem;

import java.sql.Date;
import java.util.List;

/**
 * Dates here are java.sql.Date, not the java.util.Date used by the loan DAOs, so callers holding a
 * java.util.Date must convert before calling searchtUserAccessLog.
 */
public interface IUserDAO {

    public boolean login(String userName, String passWord);

    public void updateUser(User user);

    public boolean isUserAdmin(User user);

    public List<User> getUserForBulkCreation();

    public List<User> getUser_lines(String branchCode, String approvingRole);

    public String getDigitalSignatureURL(int userId);

    /**
     * ITegDAO names this same parameter branchCode rather than branchId.
     */
    public User getRCOForBranch(int branchId);

    public String getBranchSalesOfficersEmails(String salesOfficerId);

    public User getMDDetails(int regionId, int businessOffice);

    public int getUserPlaceHolder();

    public User getRCOInBusinessOffice(int businessOfficeId);

    public User getBOMForBranch(int salesOfficerId);

    public String getSalesOfficersEmails(String cifId);

    public boolean enableUser(User user);

    /**
     * Email lookups such as getOfficersEmails, getApproverEmails and getRCOEmails return a single
     * String rather than a list.
     */
    public String getOfficersEmails(int loanId, int roleId);

    public String getGSSOfficersEmails(int loanId);

    public List<User> getInActiveUsers(int roleId);

    public boolean disableUser(User user);

    public BusinessOffice getBusinessOffice(int sollId);

    public int getRDId(int roleId);

    public boolean hasConfigAccess(User user);

    public int getRegionId(int businessOfficeId);

    public int getBmId(int regionId);

    public String getApproverFirstName(String targetStr);

    public List<ApprovingOfficer> getHCMHead(int headCountRes);

    public String getRCOEmails(int loanId, int loanTypeId, int regionId);

    public List<MenuItem> getSubMenuItems(int roleId, long menuId);

    public Affiliate getAffiliateDetails(int affiliateId);

    public int updatetAffiliate(Affiliate affiliate, int status, String statusDescription);

    public List<AdminRegion> getAdminRegions();

    public List<UserLog> getUserAccessLog(int purpose, final String mySortCondition);

    public List<UserLog> searchtUserAccessLog(int year, Date beginDate, Date endDate);

    public List<Affiliate> getAffiliate(int businessOfficeId);

    public boolean hasLocalProfile(String userName);

    public boolean forceChangePassword(String userName, String oldPassword);

    public boolean editUserProfile(User user);

    public List<UserRole> getUserAssignedRoles(long userId);

    /**
     * Takes two int ids, named rolesId and id, and reports success as a boolean.
     */
    public boolean removeUserRole(int rolesId, int id);

    public List<Affiliate> getAffiliates();

    public List<User> getAllUsers_(int userId, int regionId, int status);

    public boolean grantUserMainMenu(User user, int userId, int roleId, long grantedBy);

    public List<Department> getDepartments(int branchId);

    public List<String> getFunctionalTitles();

    public boolean grantUserSubMenu(User user, int userId, int subMenuId, int roleId, long grantedBy);

    public List<UserRole> getUserRoles();

    public List<BusinessOffice> getBusinessOffices();

    public List<Region> getRegions();

    public List<User> getAllUsers(int branchId);

    /**
     * Overloads getUserDetails(String, String). An int argument selects this version, which looks
     * up by role id.
     */
    public User getUserDetails(int roleId);

    public int createUserAccount(User user);

    public List<ApprovingOfficer> getHCMApprovers(int roleId);

    public User getUserDetails_By_Token(String userName, String token);

    public String getApproverEmails(int loanId, int roleId);

    public void changePassword(String encryptedPassword, User user);

    public boolean userIsEnabled(int userId);

    /**
     * retrieves userName and password from the database
     *
     * @param userName is the name of the user
     * @param password is the password of the user
     * @return an instance of the User object containing values from the
     * database
     */
    public User getUserDetails(String userName, String password);

    /**
     * Returns a boolean, whereas the updateToken in ILoanDao with the same parameters returns
     * void.
     */
    public boolean updateToken(String token, String userName);

    public User getApprovingOfficer(long roleId);

    public List<ApprovingOfficer> getROs(int geographicZoneId, int roleId, int userId);

    public String getHCMApproverEmails(int loanId);

    public User getCreditAndRiskOfficerDetails(int businessOfficeId, int salesOfficerId);

    public List<String> getUserMenu(long roleId);

    public UserLog getUserLogginActivity(String userName);

    /**
     * Takes the user, a string, two int codes and a microsite id. It returns an int result of the
     * logging call.
     */
    public int logUserLoginActivity(User user, String string, int lvId, int accessGranted, String micrositeId);

    public String generateToken();

    public boolean validateToken(String token, String userName);

    public boolean changePass(String password, String cif_Id);

    public List<String> getUserSubMenu(long roleId);

    public List<MenuItem> getMenuItems(long roleId);

    /**
     * Same parameter types as getApprovers in ILoanDao, but the second int is named loanId here
     * rather than regionId, so argument order must follow each interface's own names.
     */
    public List<ApprovingOfficer> getApprovers(int regionId, int loanId);

}
