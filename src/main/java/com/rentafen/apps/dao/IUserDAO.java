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

    public List<User> getUser_lines(String username, String password);

    public String getDigitalSignatureURL(int userId);

    /**
     * ITegDAO names this same parameter branchCode rather than branchId.
     */
    public User getRCOForBranch(int branchId);

    public String getBranchSalesOfficersEmails(String Sol_Id);

    public User getMDDetails(int processId, int affiliateId);

    public int getUserPlaceHolder();

    public User getRCOInBusinessOffice(int businessOfficeId);

    public User getBOMForBranch(int officeId);

    public String getSalesOfficersEmails(String Sol_Id);

    public boolean enableUser(User user);

    /**
     * Email lookups such as getOfficersEmails, getApproverEmails and getRCOEmails return a single
     * String rather than a list.
     */
    public String getOfficersEmails(int processId, int affiliateId);

    public String getGSSOfficersEmails(int processId);

    public List<User> getInActiveUsers(int affiliateId);

    public boolean disableUser(User user);

    public BusinessOffice getBusinessOffice(int officeId);

    public int getRDId(int regionId);

    public boolean hasConfigAccess(User user);

    public int getRegionId(int businessOfficeId);

    public int getBmId(int officeId);

    public String getApproverFirstName(String email);

    public List<ApprovingOfficer> getHCMHead(int affiliateId);

    public String getRCOEmails(int processStatusId, int affiliateId, int officeId);

    public List<MenuItem> getSubMenuItems(int moduleId, long userId);

    public Affiliate getAffiliateDetails(int affiliateId);

    public int updatetAffiliate(Affiliate affiliate, int affiliateId, String user);

    public List<AdminRegion> getAdminRegions();

    public List<UserLog> getUserAccessLog(int affiliateId, final String currentDate);

    public List<UserLog> searchtUserAccessLog(int affiliateId, Date from, Date to);

    public List<Affiliate> getAffiliate(int affiliateId);

    public boolean hasLocalProfile(String userName);

    public boolean forceChangePassword(String userName, String email);

    public boolean editUserProfile(User user);

    public List<UserRole> getUserAssignedRoles(long userId);

    public boolean removeUserRole(int userId, int roleId);

    public List<Affiliate> getAffiliates();

    public List<User> getAllUsers_(int affiliateId, int pageid, int total);

    public boolean grantUserMainMenu(User user, int menuId, int processId, long currentUserId);

    public List<Department> getDepartments(int affiliateId);

    public List<String> getFunctionalTitles();

    public boolean grantUserSubMenu(User user, int subMenuId, int menuId, int processId, long currentUserId);

    public List<UserRole> getUserRoles();

    public List<BusinessOffice> getBusinessOffices();

    public List<Region> getRegions();

    public List<User> getAllUsers(int affiliateId);

    /**
     * Overloads getUserDetails(String, String). An int argument selects this version, which looks
     * up by user id.
     */
    public User getUserDetails(int userId);

    public int createUserAccount(User user);

    public List<ApprovingOfficer> getHCMApprovers(int affiliateId);

    public User getUserDetails_By_Token(String userName, String token);

    public String getApproverEmails(int processStatusId, int affiliateId);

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
     * Returns a boolean, whereas the updateToken in ILoanDao with the same parameter types returns
     * void.
     */
    public boolean updateToken(String userName, String token);

    public User getApprovingOfficer(long userId);

    public List<ApprovingOfficer> getROs(int processStatusId, int affiliateId, int officeId);

    public String getHCMApproverEmails(int affiliateId);

    public User getCreditAndRiskOfficerDetails(int processId, int affiliateId);

    public List<String> getUserMenu(long userId);

    public UserLog getUserLogginActivity(String userName);

    public int logUserLoginActivity(User user, String currentDate, int hour, int minute, String activity);

    public String generateToken();

    public boolean validateToken(String userName, String token);

    public boolean changePass(String userName, String password);

    public List<String> getUserSubMenu(long mainMenuId);

    public List<MenuItem> getMenuItems(long userId);

    public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId);

}
