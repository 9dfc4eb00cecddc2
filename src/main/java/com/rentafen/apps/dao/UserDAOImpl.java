/*
 * Reads and writes user accounts, per-user menu access, approver lookups and affiliate records
 * through Spring's JdbcTemplate, which comes from the DataSource given to JdbcDaoSupport. Access
 * rights live as rows in MenuAcess and SubMenuAcess: status 1 is the only value the access checks
 * and menu queries count, and 2 is what the disable paths write. createUserAccount and
 * editUserProfile both end in grantMenuAccess, which maps a user's functional title to menu rows
 * and to ownership columns on Affiliate, AffiliateDepartments, BusinessOffice or tblRegion.
 * Password checks for sign-in go to an external HTTP service, so loginUrl must be set before login
 * is called.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.AdminRegion;
import com.rentafen.apps.domain.AdminRegionMapper;
import com.rentafen.apps.domain.Affiliate;
import com.rentafen.apps.domain.AffiliateMapper;
import com.rentafen.apps.domain.BusinessOffice;
import com.rentafen.apps.domain.BusinessOfficeMapper;
import com.rentafen.apps.domain.Department;
import com.rentafen.apps.domain.DepartmentMapper;
import com.rentafen.apps.domain.Region;
import com.rentafen.apps.domain.RegionMapper;
import com.rentafen.apps.security.ApproverMapper;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.MenuMapper;
import com.rentafen.apps.security.User;
import com.rentafen.apps.security.UserLog;
import com.rentafen.apps.security.UserLogMapper;
import com.rentafen.apps.security.UserMapper;
import com.rentafen.apps.security.UserRole;
import com.rentafen.apps.security.UserRoleMapper;
import com.rentafen.apps.utility.MenuItem;

import java.security.SecureRandom;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.web.client.RestTemplate;

/**
 * Every query runs through getJdbcTemplate(), so an instance is only usable once its DataSource or
 * JdbcTemplate has been injected. Most lookups return a User built field by field rather than
 * through UserMapper, and the set of fields filled differs from method to method.
 */
public class UserDAOImpl extends JdbcDaoSupport implements IUserDAO {
    /**
     * Returns the first name of one tblUsers row with the given email, or the text 'User' when
     * that row's FirstName is NULL. TOP (1) keeps queryForObject from failing when several rows
     * share an email. When no row matches, queryForObject throws rather than returning null.
     */
    @Override
    public String getApproverFirstName(String email) {
        String sql = "SELECT top (1) isnull(FirstName,'User') as FirstName FROM tblUsers where Email = ?";
        String fName = getJdbcTemplate().queryForObject(sql, new Object[]{email}, String.class);
        return fName;
    }

    /**
     * One RestTemplate with default settings, created with the DAO and used only by login.
     */
    RestTemplate restTemplate = new RestTemplate();
    // address of the sign-in service that checks a staff user's password (login)
    private String loginUrl;

    /**
     * Setter injection point for the sign-in service address; login posts to whatever value is set
     * here.
     */
    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    /**
     * True when at least one enabled tblUsers row has this username. The count query returns one
     * row even when nothing matches, so queryForObject does not throw here and the result is
     * simply 0.
     */
    @Override
    public boolean hasLocalProfile(String Username) {
        boolean value = false;
        int rowcount = getJdbcTemplate().queryForObject(
                "SELECT count(*) as NumOfUsers FROM tblUsers WHERE Username=? AND Enabled=?",
                new Object[]{Username, true}, Integer.class);

        if (rowcount >= 1) {
            value = true;
        }
        return value;
    }

    // Escapes backslashes and quotes so a value can be placed inside a JSON string literal.
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added in front of each quote would itself be doubled. Worked example: the input a"b\
        // becomes a\"b\\ after both steps.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Checks credentials only against the remote sign-in service; no tblUsers row is read or
     * written here. The answer is whatever Boolean the service returns in its response body.
     */
    @Override
    public boolean login(String Username, String Password) {


        // Removes the fixed domain suffix so an address-style login is sent as a bare account
        // name; a username without the suffix passes through unchanged.
        String user_name = Username.replace("@corp.example", "");


        // The request body is built by hand as a two-field JSON object, with both values passed
        // through escapeJson so a quote or backslash in the password cannot end the string literal
        // early.
        String jsonContent = "{\r\n" +
                "\"username\" :\"" + escapeJson(user_name) + "\",\r\n" +
                "\"password\" : \"" + escapeJson(Password) + "\"\r\n" +
                "}";

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);

        HttpEntity<String> entity = new HttpEntity<String>(jsonContent, headers);

        // postForObject sends the body with the JSON content type set above and converts the
        // response into a Boolean; an HTTP error status from the service surfaces as a
        // RestTemplate exception.
        Boolean answer = restTemplate.postForObject(loginUrl, entity, Boolean.class);

        return answer;

    }

    /**
     * True while the username and email pair belongs to a row whose ForceChangePass flag is set.
     * changePass clears that flag, so this turns false after a successful password change.
     */
    @Override
    public boolean forceChangePassword(String Username, String email) {
        boolean value = false;
        int rowcount = getJdbcTemplate().queryForObject(
                "SELECT count(*) as NumOfUsers FROM tblUsers WHERE Username=? AND Email=? AND ForceChangePass=?",
                new Object[]{Username, email, true}, Integer.class);

        if (rowcount >= 1) {
            value = true;
        }
        return value;
    }

    /**
     * Same count as hasLocalProfile: an enabled row with this username. The password argument does
     * not enter the query. createUserAccount uses it to choose between a plain insert and the
     * rename-then-insert path.
     */
    private boolean userAccountExists(String Username, String Password) {
        boolean value = false;
        boolean enabled = true;

        int rowcount = getJdbcTemplate().queryForObject(
                "SELECT count(*) as NumOfUsers FROM tblUsers WHERE Username=? AND Enabled=?",
                new Object[]{Username, enabled}, Integer.class);
        if (rowcount >= 1) {
            value = true;
        }
        return value;
    }

    /**
     * Same enabled-row count as hasLocalProfile but keyed on the numeric Id instead of the
     * username.
     */
    @Override
    public boolean userIsEnabled(int id) {
        boolean value = false;
        boolean enabled = true;
        String SQL = "select count(*) as count from tblUsers where Id = ? and Enabled = ?";
        Integer val = getJdbcTemplate().queryForObject(SQL, new Object[]{id, enabled}, Integer.class);
        if (val >= 1) {
            value = true;
        }
        return value;
    }

    /**
     * Counts MenuAcess rows with status 1 for this user and menu id; a row at status 2 does not
     * count. grantMenuAccess calls this before each main-menu insert so repeated grants do not
     * stack active rows.
     */
    protected boolean hasAccessToFeature(int ProcessStatusId, long userId, int menuId) {
        boolean value = false;

        String sql = "SELECT count(*) FROM    MenuAcess where UserId=? and MenuId=? and StatusId=?";

        int rowcount = getJdbcTemplate().queryForObject(sql,
                new Object[]{userId, menuId, 1}, Integer.class);
        if (rowcount >= 1) value = true;

        return value;
    }

    /**
     * Sub-menu counterpart of hasAccessToFeature: counts SubMenuAcess rows at status 1 matching
     * user, main menu and sub-menu.
     */
    protected boolean hasAccessToSubMenu(int ProcessStatusId, long userId, int menuId, int subMenuId) {
        boolean value = false;

        int rowcount = getJdbcTemplate().queryForObject(
                "SELECT count(*) FROM   SubMenuAcess where UserId=? and MenuId=? and SubMenuId=? and SubMenuStatusId=?",
                new Object[]{userId, menuId, subMenuId, 1}, Integer.class);

        if (rowcount >= 1) value = true;

        return value;
    }

    /**
     * Matches the token against the value last stored by updateToken for the same username; a
     * username without a stored token never matches a non-null token.
     */
    @Override
    public boolean validateToken(String Username, String Token) {
        boolean value = false;
        int rowcount = getJdbcTemplate().queryForObject(
                "SELECT count(*) as NumOfUsers FROM tblUsers WHERE Username=? AND Token=?",
                new Object[]{Username, Token}, Integer.class);
        if (rowcount >= 1) {
            value = true;
        }
        return value;
    }

    /**
     * Writes the new password and clears ForceChangePass in one statement, so the two columns
     * cannot drift apart. Returns false when no row has this username.
     */
    @Override
    public boolean changePass(String Username, String Password) {

        boolean value = false;
        String sql = "UPDATE tblUsers SET Password=?, ForceChangePass=? WHERE Username=? ";

        int rows = getJdbcTemplate().update(sql, new Object[]{Password, false, Username});

        if (rows >= 1) {
            value = true;
        }
        return value;
    }

    /**
     * Sets status 2 in both access tables for every row of this user whose ProcessStatusId equals
     * roleId. Both updates run regardless of the first one's outcome, and true is returned only
     * when each table had at least one matching row.
     */
    @Override
    public boolean removeUserRole(int UserId, int roleId) {
        boolean value = false;
        String sql = " UPDATE [dbo].[MenuAcess] SET [StatusId] = ? WHERE UserId=? and ProcessStatusId=?";

        String sql2 = "UPDATE [dbo].[SubMenuAcess] SET [SubMenuStatusId] = ? WHERE UserId=? and ProcessStatusId=?";

        int rows = getJdbcTemplate().update(sql,
                new Object[]{2, UserId, roleId});

        int rows2 = getJdbcTemplate().update(sql2,
                new Object[]{2, UserId, roleId});

        if ((rows >= 1) && (rows2 >= 1)) {
            value = true;
        }
        return value;
    }

    /**
     * Expects the user's tblUsers row to exist already, since the id is read back by username. The
     * switch does an exact, case-sensitive match on the functional title; a title with no case
     * gets no grants and no error, and a null title makes the String switch throw
     * NullPointerException. Grants insert new rows and do not reactivate rows left at status 2.
     */
    private void grantMenuAccess(User user) {


        /**@update user set id**/

        Long currentUserId = getUserDetails(user.getUsername(), user.getPassword()).getId();

        // The grant helpers write user.getId() into the access rows and the ownership updates
        // below also use it, so the id must be set before the switch.
        user.setId(currentUserId);

        // The grant calls pass arguments as (user, menuId, processId, id) for main menus and
        // (user, subMenuId, menuId, processId, id) for sub-menus; for example
        // grantUserSubMenu(user, 3, 2, 5, id) writes sub-menu 3 of menu 2 with process status 5.
        switch (user.getFunctionalTitle()) {
            // Both this case and RCEO write the user into Affiliate.MD_Id, so whichever of the two
            // titles was granted last holds that column for the affiliate.
            case "CEO/MD":
                // In Affiliate table:update affiliate set MD_Id with the current User Id
                String updateAffil = "UPDATE Affiliate SET MD_Id=?  WHERE Id=?";
                getJdbcTemplate().update(updateAffil, new Object[]{user.getId(), user.getAffiliateId()});
                // GRANT
                if (!hasAccessToFeature(5, currentUserId, 2))
                    grantUserMainMenu(user, 2, 5, currentUserId);
                if (!hasAccessToSubMenu(5, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 5, currentUserId);

                break;


            case "RCEO":
                // Grant


                if (!hasAccessToFeature(1017, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1017, currentUserId);
                if (!hasAccessToSubMenu(1017, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1017, currentUserId);

                // In Affiliate table: update affiliate set affiliate.MD_Id with the current User Id.
                String updateAffiliRCEO = "UPDATE Affiliate SET MD_Id=?  WHERE Id=?";
                getJdbcTemplate().update(updateAffiliRCEO, new Object[]{user.getId(), user.getAffiliateId()});
                break;


            case "CHIEF CREDIT OFFICER":
                // In AffiliateDepartments table: update department head to the current User ID for the
                // Credit Department (3) in the selected affiliate
                if (!hasAccessToFeature(3, currentUserId, 2))
                    grantUserMainMenu(user, 2, 3, currentUserId);
                if (!hasAccessToSubMenu(3, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 3, currentUserId);

                // The department id is fixed in the statement while the affiliate comes from the
                // user, so one affiliate's Credit Department head is replaced without touching
                // other affiliates.
                String updateDepartment = "UPDATE AffiliateDepartments SET Department_Head_Id =?  WHERE DepartmentId=? and AffiliateId=?";
                getJdbcTemplate().update(updateDepartment, new Object[]{user.getId(), 3, user.getAffiliateId()});
                break;


            case "CRO":
                // In AffiliateDepartments table: update department head to the current User ID for the
                // Risk Department (13) in the selected affiliate
                if (!hasAccessToFeature(1023, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1023, currentUserId);
                if (!hasAccessToSubMenu(1023, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1023, currentUserId);
                String updateDepartment_CRO = "UPDATE AffiliateDepartments SET Department_Head_Id =?  WHERE DepartmentId=? and AffiliateId=?";
                getJdbcTemplate().update(updateDepartment_CRO, new Object[]{user.getId(), 13, user.getAffiliateId()});
                break;


            case "DMD":
                // In Affiliate table: update affiliate set affiliate.DMD_Id with the current User Id.
                if (!hasAccessToFeature(1006, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1006, currentUserId);
                if (!hasAccessToSubMenu(1006, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1006, currentUserId);

                String updateAffil_DMD = "UPDATE Affiliate SET DMD_Id = ? WHERE Id=?";
                getJdbcTemplate().update(updateAffil_DMD, new Object[]{user.getId(), user.getAffiliateId()});

                break;

            case "HEAD HCM":
                // In AffiliateDepartments table: update department head to the current User ID for the
                // HCM Department (15) in the selected affiliate
                if (!hasAccessToFeature(1014, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1014, currentUserId);
                if (!hasAccessToSubMenu(1014, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1014, currentUserId);

                String updateDepartment_HCM = "UPDATE AffiliateDepartments SET Department_Head_Id = ? WHERE DepartmentId=? and AffiliateId=?";
                getJdbcTemplate().update(updateDepartment_HCM, new Object[]{user.getId(), 15, user.getAffiliateId()});
                break;

            case "HEAD Retail":
                // In AffiliateDepartments table: update department head to the current User ID for the
                // Retail Department in the selected affiliate
                if (!hasAccessToFeature(1033, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1033, currentUserId);
                if (!hasAccessToSubMenu(1033, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1033, currentUserId);

                String updateDepartment_Retail = "UPDATE AffiliateDepartments SET Department_Head_Id = ? WHERE DepartmentId=? and AffiliateId=?";
                getJdbcTemplate().update(updateDepartment_Retail, new Object[]{user.getId(), 1, user.getAffiliateId()});
                break;


            case "HCM OFFICER":
                // GRANT
                if (!hasAccessToFeature(1009, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1009, currentUserId);
                if (!hasAccessToSubMenu(1009, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1009, currentUserId);


                break;


            case "BOM":
                //GRANT
                if (!hasAccessToFeature(1025, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1025, currentUserId);
                if (!hasAccessToSubMenu(1025, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1025, currentUserId);
                break;


            case "RCO":
                //GRANT
                if (!hasAccessToFeature(10, currentUserId, 2))
                    grantUserMainMenu(user, 2, 10, currentUserId);
                if (!hasAccessToSubMenu(10, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 10, currentUserId);

                break;


            case "BUSINESS MANAGER":
                // GRANT
                if (!hasAccessToFeature(1003, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1003, currentUserId);
                if (!hasAccessToSubMenu(1003, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1003, currentUserId);

                // In BusinessOffice: update business office set BM_User_Id = current User Id
                String updateBranch = "UPDATE BusinessOffice SET BM_User_Id = ?  WHERE Id=? and AffiliateId=?";
                // Only the row matching both the user's office and affiliate is changed; if the
                // office belongs to another affiliate, no row is updated and nothing signals it.
                getJdbcTemplate().update(updateBranch, new Object[]{user.getId(), user.getOfficeId(), user.getAffiliateId()});
                break;


            case "REGIONAL DIRECTOR":
                // GRANT
                if (!hasAccessToFeature(1, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1, currentUserId);
                if (!hasAccessToSubMenu(1, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1, currentUserId);

                // In tblRegion: update tblRegion set RD_User_Id =  current user Id
                String updateRegion = "UPDATE tblRegion SET RD_User_Id =?  WHERE Id=? and AffiliateId=?";
                // Uses the RegionId filled in by getUserDetails, which is why the id lookup at the
                // top of this method reads RegionId from the view.
                getJdbcTemplate().update(updateRegion, new Object[]{user.getId(), user.getRegionId(), user.getAffiliateId()});
                break;


            // Relationship officers, profit center managers and relationship managers get the same
            // three rows: menu 2 with sub-menus 3 and 1, all under process status 1002.
            case "RELATIONSHIP OFFICER":
                // GRANT
                if (!hasAccessToFeature(1002, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1002, currentUserId);
                if (!hasAccessToSubMenu(1002, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1002, currentUserId);
                if (!hasAccessToSubMenu(1002, currentUserId, 2, 1))
                    grantUserSubMenu(user, 1, 2, 1002, currentUserId);


                break;


            case "PROFIT CENTER MANAGER":
                // GRANT
                if (!hasAccessToFeature(1002, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1002, currentUserId);
                if (!hasAccessToSubMenu(1002, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1002, currentUserId);
                if (!hasAccessToSubMenu(1002, currentUserId, 2, 1))
                    grantUserSubMenu(user, 1, 2, 1002, currentUserId);

                break;

            case "RELATIONSHIP MANAGER":
                // GRANT
                if (!hasAccessToFeature(1002, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1002, currentUserId);
                if (!hasAccessToSubMenu(1002, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1002, currentUserId);
                if (!hasAccessToSubMenu(1002, currentUserId, 2, 1))
                    grantUserSubMenu(user, 1, 2, 1002, currentUserId);
                break;


            case "RISK OFFICER":
                if (!hasAccessToFeature(1024, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1024, currentUserId);
                if (!hasAccessToSubMenu(1024, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1024, currentUserId);
                break;

            case "GSS Officer":
                if (!hasAccessToFeature(1012, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1012, currentUserId);
                if (!hasAccessToSubMenu(1012, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1012, currentUserId);

                break;


            case "CSO":
                // GRANT
                if (!hasAccessToFeature(1026, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1026, currentUserId);
                if (!hasAccessToSubMenu(1026, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1026, currentUserId);

                break;

            // The only title here that receives sub-menu 12 alongside sub-menu 3.
            case "CREDIT OFFICER":
                // GRANT
                if (!hasAccessToFeature(2, currentUserId, 2))
                    grantUserMainMenu(user, 2, 2, currentUserId);
                if (!hasAccessToSubMenu(2, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 2, currentUserId);
                if (!hasAccessToSubMenu(2, currentUserId, 2, 12))
                    grantUserSubMenu(user, 12, 2, 2, currentUserId);

                break;


            case "Risk Analyst":
                // GRANT
                if (!hasAccessToFeature(1005, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1005, currentUserId);
                if (!hasAccessToSubMenu(1005, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1005, currentUserId);
                // ADMIN MODULE
                if (!hasAccessToFeature(1004, currentUserId, 5))
                    grantUserMainMenu(user, 5, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 5, 13)) {
                    grantUserSubMenu(user, 16, 5, 1004, currentUserId);
                    grantUserSubMenu(user, 17, 5, 1004, currentUserId);
                }

                break;

            // The title must appear in the data spelled exactly as in this case label. A single
            // check on sub-menu 13 of menu 5 guards the whole group of sub-menu grants, so once
            // that row is active none of the three inserts run again.
            case "System Administator":
                // GRANT
                if (!hasAccessToFeature(1004, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1004, currentUserId);
                //ADMIN MODULE
                if (!hasAccessToFeature(1004, currentUserId, 5))
                    grantUserMainMenu(user, 5, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 5, 13)) {
                    grantUserSubMenu(user, 13, 5, 1004, currentUserId);
                    grantUserSubMenu(user, 15, 5, 1004, currentUserId);//Config
                    grantUserSubMenu(user, 16, 5, 1004, currentUserId);
                }
                break;


            // Unlike the other admin-module titles, this one receives only sub-menu 13 under menu
            // 5.
            case "IT":
                // GRANT
                if (!hasAccessToFeature(1004, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1004, currentUserId);

                // ADMIN MODULE
                if (!hasAccessToFeature(1004, currentUserId, 5))
                    grantUserMainMenu(user, 5, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 5, 13))
                    grantUserSubMenu(user, 13, 5, 1004, currentUserId);

                break;


            case "Audit":
                // GRANT
                if (!hasAccessToFeature(1004, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1004, currentUserId);

                // ADMIN MODULE
                if (!hasAccessToFeature(1004, currentUserId, 5))
                    grantUserMainMenu(user, 5, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 5, 13)) {
                    grantUserSubMenu(user, 16, 5, 1004, currentUserId);
                    grantUserSubMenu(user, 19, 5, 1004, currentUserId);
                }
                break;

            case "IT Controller":
                // GRANT
                if (!hasAccessToFeature(1004, currentUserId, 2))
                    grantUserMainMenu(user, 2, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 2, 3))
                    grantUserSubMenu(user, 3, 2, 1004, currentUserId);

                // ADMIN MODULE
                if (!hasAccessToFeature(1004, currentUserId, 5))
                    grantUserMainMenu(user, 5, 1004, currentUserId);
                if (!hasAccessToSubMenu(1004, currentUserId, 5, 13)) {
                    grantUserSubMenu(user, 16, 5, 1004, currentUserId);
                    grantUserSubMenu(user, 17, 5, 1004, currentUserId);
                }
                break;

        }
    }

    /**
     * Updates the profile, then sets every access row of the user to status 2, then rebuilds
     * access from the new title. The disabling must come before grantMenuAccess: the grant checks
     * skip any row still active, and running the disable afterwards would switch the fresh grants
     * off too. The returned value reflects only the tblUsers update.
     */
    @Override
    public boolean editUserProfile(User user) {

        boolean value = false;
        //UPDATE EXISTING USER
        String sql = "UPDATE tblUsers SET Username =? ," +
                "Email= ?," +
                "[Matricule] =?," +
                "[OfficeId] = ?," +
                "[AffiliateId] = ?," +
                "[BankId]= ?," +
                "[FirstName] =?," +
                "[LastName] = ?," +
                "[FunctionalTitle] =?," +
                "LastUpdatedOn=?, " +
                "LastUpdatedBy=?, " +
                "[DepartmentId] = ? WHERE Id =?";

        int rows = getJdbcTemplate().update(sql, new Object[]{user.getUsername(), user.getEmail(),
                user.getMatricule(),
                user.getOfficeId(),
                user.getAffiliateId(),
                user.getBankId(),
                user.getFirstName(),
                user.getLastName(),
                user.getFunctionalTitle(),
                new Date(System.currentTimeMillis()),
                user.getUserEditingProfile(), user.getDepartmentId(),
                user.getId()});

        if (rows >= 1) {
            value = true;
        }
        ///////////////////DISABLE USER MENU/////////////////
        int userId = user.getId().intValue();
        int disabled = 2;
        String disAbleMainMenu = "UPDATE MenuAcess SET StatusId = ? WHERE UserId=?";

        getJdbcTemplate().update(disAbleMainMenu, new Object[]{disabled, userId});

        String disAbleSubMenu = "UPDATE SubMenuAcess SET SubMenuStatusId = ? WHERE UserId=?";

        getJdbcTemplate().update(disAbleSubMenu, new Object[]{disabled, userId});

        // grantMenuAccess finds the id by username, which works because the UPDATE above has
        // already written the new username.
        grantMenuAccess(user);

        return value;
    }

    /**
     * Rewrites every profile column from the given object and sets Enabled to false; access rows
     * are left untouched. The enabled checks such as userIsEnabled and hasLocalProfile treat the
     * account as absent afterwards.
     */
    @Override
    public boolean disableUser(User user) {

        boolean value = false;
        //UPDATE EXISTING USER
        String sql = "UPDATE tblUsers SET Username =? ," +
                "Email= ?," +
                "[Enabled] = ?," +
                "[Matricule] =?," +
                "[OfficeId] = ?," +
                "[AffiliateId] = ?," +
                "[BankId]= ?," +
                "[FirstName] =?," +
                "[LastName] = ?," +
                "[FunctionalTitle] =?," +
                "LastUpdatedOn=?, " +
                "LastUpdatedBy=?, " +
                "[DepartmentId] = ? WHERE Id =?";


        int rows = getJdbcTemplate().update(sql, new Object[]{user.getUsername(), user.getEmail(), false,
                user.getMatricule(),
                user.getOfficeId(),
                user.getAffiliateId(),
                user.getBankId(),
                user.getFirstName(),
                user.getLastName(),
                user.getFunctionalTitle(),
                new Date(System.currentTimeMillis()),
                user.getUserEditingProfile(), user.getDepartmentId(),
                user.getId()});

        if (rows >= 1) {
            value = true;
        }


        if (rows >= 1) {
            value = true;
        }

        return value;
    }
    /**
     * Soft delete: the row stays, but it is disabled, its status set to 'Deleted' and its username
     * given a suffix. Because username lookups match exactly, the original name becomes free for a
     * new row.
     */
    public boolean deleteUser(User user) {

        boolean value = false;
        //UPDATE EXISTING USER
        String sql = "UPDATE tblUsers SET Username =? ," +
                "Email= ?," +
                "[Enabled] = ?," +
                "[Matricule] =?," +
                "[OfficeId] = ?," +
                "[AffiliateId] = ?," +
                "[BankId]= ?," +
                "[FirstName] =?," +
                "[LastName] = ?," +
                "[FunctionalTitle] =?," +
                "LastUpdatedOn=?, " +
                "LastUpdatedBy=?, " +
                "[DepartmentId] = ?,[status] = ?  WHERE Id =?";

        // For example a username jdoe is stored as jdoe_deleted. The other columns are overwritten
        // with whatever the passed object holds.
        int rows = getJdbcTemplate().update(sql, new Object[]{user.getUsername()+"_deleted", user.getEmail(), false,
                user.getMatricule(),
                user.getOfficeId(),
                user.getAffiliateId(),
                user.getBankId(),
                user.getFirstName(),
                user.getLastName(),
                user.getFunctionalTitle(),
                new Date(System.currentTimeMillis()),
                user.getUserEditingProfile(), user.getDepartmentId(),"Deleted",
                user.getId()});

        if (rows >= 1) {
            value = true;
        }


        if (rows >= 1) {
            value = true;
        }

        return value;
    }

    /**
     * Mirror of disableUser with Enabled set to true; status and username are written from the
     * object as given.
     */
    @Override
    public boolean enableUser(User user) {
        boolean value = false;
        //UPDATE EXISTING USER
        String sql = "UPDATE tblUsers SET Username =? ," +
                "Email= ?," +
                "[Enabled] = ?," +
                "[Matricule] =?," +
                "[OfficeId] = ?," +
                "[AffiliateId] = ?," +
                "[BankId]= ?," +
                "[FirstName] =?," +
                "[LastName] = ?," +
                "[FunctionalTitle] =?," +
                "LastUpdatedOn=?, " +
                "LastUpdatedBy=?, " +
                "[DepartmentId] = ? WHERE Id =?";

        int rows = getJdbcTemplate().update(sql, new Object[]{user.getUsername(), user.getEmail(), true,
                user.getMatricule(),
                user.getOfficeId(),
                user.getAffiliateId(),
                user.getBankId(),
                user.getFirstName(),
                user.getLastName(),
                user.getFunctionalTitle(),
                new Date(System.currentTimeMillis()),
                user.getUserEditingProfile(), user.getDepartmentId(),
                user.getId()});

        if (rows >= 1) {
            value = true;
        }


        return value;
    }

    /**
     * True when the user has active main menu 5 and at least one of sub-menus 13, 17, 16 or 15
     * under it. The || chain stops at the first matching pair, so between two and eight count
     * queries run.
     */
    @Override
    public boolean isUserAdmin(User user) {


        boolean value = false;
        if ((hasAccessToFeature(1004, user.getId(), 5) && hasAccessToSubMenu(1004, user.getId(), 5, 13)) ||
                (hasAccessToFeature(1004, user.getId(), 5) && hasAccessToSubMenu(1004, user.getId(), 5, 17)) ||
                (hasAccessToFeature(1004, user.getId(), 5) && hasAccessToSubMenu(1004, user.getId(), 5, 16)) ||
                (hasAccessToFeature(1004, user.getId(), 5) && hasAccessToSubMenu(1004, user.getId(), 5, 15)))
            value = true;

        return value;
    }

    /**
     * Narrower than isUserAdmin: only sub-menu 15 of menu 5 qualifies.
     */
    @Override
    public boolean hasConfigAccess(User user) {

        boolean value = false;
        if ((hasAccessToFeature(1004, user.getId(), 5) && hasAccessToSubMenu(1004, user.getId(), 5, 15)))
            value = true;

        return value;

    }

    /**
     * Inserts one active row for this user and menu, stamped with the user's office, affiliate and
     * editor, and valid from now for two years. It does not check for an existing row; callers
     * such as grantMenuAccess do that first. The row's UserId comes from user.getId(), not from
     * currentUserId.
     */
    @Override
    public boolean grantUserMainMenu(User user, int menuId, int processId, long currentUserId) {

        // 365*24*60*60*1000 is 31,536,000,000 ms, beyond int range, so the cast on the first
        // factor makes the whole product long; doubled it is 63,072,000,000 ms, which is 730 days
        // with no leap-day allowance.
        Date nextTwoYears = new Date(System.currentTimeMillis() + (long) 365 * 24 * 60 * 60 * 1000 * 2);

        String insertStmt = "INSERT INTO [dbo].[MenuAcess] (" +
                "[UserId] ," +
                "[MenuId] ," +
                "[StatusId]," +
                "[OfficeId]," +
                "[AffiliateId]," +
                "[StartDate]," +
                "[EndDate]," +
                "[ProcessStatusId]," +
                "[LastUpdatedBy]) " +
                " VALUES (?,?,?,?,?,?,?,?,?)";


        // JdbcTemplate.update returns the affected row count, so true means exactly one row was
        // inserted by this statement.
        if (getJdbcTemplate().update(insertStmt,
                new Object[]{user.getId(),
                        menuId,
                        1,
                        user.getOfficeId(),
                        user.getAffiliateId(),
                        new Date(System.currentTimeMillis()),
                        nextTwoYears,
                        processId,
                        user.getUserEditingProfile()}) > 0) {
            return true;

        } else return false;

    }

    /**
     * Same validity window and stamping as grantUserMainMenu, with the sub-menu id placed before
     * the main menu id in both the parameter list and the insert.
     */
    @Override
    public boolean grantUserSubMenu(User user, int submenueId, int menuId, int processId, long currentUserId) {

        Date nextTwoYears = new Date(System.currentTimeMillis() + (long) 365 * 24 * 60 * 60 * 1000 * 2);
        String insertStmt = "INSERT INTO [dbo].[SubMenuAcess] (" +
                "[UserId] ," +
                "[SubMenuId]," +
                "[MenuId] ," +
                "[SubMenuStatusId]," +
                "[OfficeId]," +
                "[AffiliateId]," +
                "[StartDate]," +
                "[EndDate]," +
                "[ProcessStatusId]," +
                "[LastUpdatedBy]) " +
                " VALUES (?,?,?,?,?,?,?,?,?,?)";


        if (getJdbcTemplate().update(insertStmt,
                new Object[]{user.getId(),
                        submenueId,
                        menuId,
                        1,
                        user.getOfficeId(),
                        user.getAffiliateId(),
                        new Date(System.currentTimeMillis()),
                        nextTwoYears,
                        processId,
                        user.getUserEditingProfile()}) > 0) {
            return true;

        } else return false;
    }

    /**
     * Overwrites any earlier token for this username, so only the most recently stored token
     * passes validateToken or getUserDetails_By_Token.
     */
    @Override
    public boolean updateToken(String Username, String token) {

        boolean value = false;
        String sql = "UPDATE tblUsers SET Token=? WHERE Username=?";

        int rows = getJdbcTemplate().update(sql, new Object[]{token, Username});

        if (rows >= 1) {
            value = true;
        }
        return value;
    }

    /**
     * Enabled users of one affiliate, mapped by UserMapper from the viewAllUsers view.
     */
    @Override
    public List<User> getAllUsers(int affiliateId) {
        String sql = "select * From viewAllUsers where AffiliateId=? and Enabled=?";

        List<User> users =
                getJdbcTemplate().query(sql, new Object[]{affiliateId, true}, new UserMapper());


        return users;
    }

    /**
     * Reads staff records from a migration view whose columns use other-language names and turns
     * each into an enabled User ready for creation. Affiliate and bank id are fixed values rather
     * than read from the row.
     */
    @Override
    public List<User> getUserForBulkCreation() {
        String sql = "SELECT [Nom]" +
                "      ,[Prenom]" +
                "      ,[Matricule]" +
                "      ,[Agence]" +
                "      ,[TitreFonctionnel]" +
                "      ,[Email]" +
                "      ,[boId] " +
                "\t\t  FROM [dbo].[viewUsersToMigrate]";

        final List<User> users = new ArrayList<>();
        // A raw ResultSetExtractor fills the list built outside it; the unchecked cast back to
        // List<User> holds because extractData returns that list.
        return (List<User>) getJdbcTemplate().query(sql, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    User user = new User();
                    user.setMatricule(rs.getString("Matricule"));
                    user.setEnabled(true);
                    user.setFirstName(rs.getString("Prenom"));
                    user.setLastName(rs.getString("Nom"));
                    // The username is the email with a fixed domain suffix removed; a NULL Email
                    // makes replace throw NullPointerException and aborts the whole read.
                    user.setUsername(rs.getString("Email").replace("@bank.example", ""));
                    user.setFunctionalTitle(rs.getString("TitreFonctionnel"));
                    user.setBankId("CCA-CM");
                    user.setEmail(rs.getString("Email"));
                    user.setAffiliateId(1);
                    user.setOfficeId((rs.getInt("boId")));
                    users.add(user);
                }
                return users;
            }
        });
    }


    @Override
    public List<User> getAllUsers_(int affiliateId, int pageid, int total) {
        String sql = "select * From viewAllUsers where AffiliateId=? and Enabled=? limit " + (pageid - 1) + "," + total;

        sql = "select * From viewAllUsers where AffiliateId=? and Enabled=? ";

        return getJdbcTemplate().query(sql, new Object[]{affiliateId, true}, new UserMapper());
    }

    /**
     * Same view and mapper as getAllUsers with Enabled=false, so disabled and soft-deleted users
     * of the affiliate both appear.
     */
    @Override
    public List<User> getInActiveUsers(int affiliateId) {
        String sql = "select * From viewAllUsers where AffiliateId=? and Enabled=?";

        List<User> users =
                getJdbcTemplate().query(sql, new Object[]{affiliateId, false}, new UserMapper());


        return users;
    }

    /**
     * Returns at most the 200 log rows with the highest Id for the affiliate, newest first.
     */
    @Override
    public List<UserLog> getUserAccessLog(int affiliateId, String currentDate) {
        String sql = "select TOP (200) * From tblUsers_log where AffiliateId=? order by Id desc";

        List<UserLog> logs =
                getJdbcTemplate().query(sql, new Object[]{affiliateId}, new UserLogMapper());


        return logs;
    }

    /**
     * Loads the active main menus for the user, then runs one sub-menu query per main item, so a
     * user with n menus costs n+1 queries. Each item's sub-menu list and its size are stored on
     * it.
     */
    @Override
    public List<MenuItem> getMenuItems(long userId) {

        // The constant '' URL and 0 SubMenuId columns give the main-menu rows the same shape as
        // the sub-menu query, so one MenuMapper serves both.
        String sql = "select Name,ModuleId,'' as URL, 0 as SubMenuId From [dbo].[View_Menu_Access] where UserId=?  and StatusId=?";

        List<MenuItem> menuItems =
                getJdbcTemplate().query(sql, new Object[]{userId, 1}, new MenuMapper());

        for (MenuItem menuItem : menuItems) {
            List<MenuItem> subMenuItems = getSubMenuItems(menuItem.getMainMenuId(), userId);
            menuItem.setNumberOfItems(subMenuItems.size());
            menuItem.setSubMenuItems(subMenuItems);
        }

        return menuItems;
    }

    /**
     * The -1 UserId constant supplies the column UserRoleMapper reads when the roles are not tied
     * to any user. Roles that are NULL or start with N/A are left out, sorted by name.
     */
    @Override
    public List<UserRole> getUserRoles() {

        String sql = "SELECT Id, UserRole, -1 as UserId FROM  ProcessStatus WHERE (UserRole IS NOT NULL) AND (UserRole NOT LIKE 'N/A%') ORDER BY UserRole";

        List<UserRole> roles =
                getJdbcTemplate().query(sql, new UserRoleMapper());

        return roles;
    }

    /**
     * Only roles whose access row is at status 1 are listed, with the process status id exposed as
     * the role's Id.
     */
    @Override
    public List<UserRole> getUserAssignedRoles(long userId) {

        String sql = "SELECT  ProcessStatusId AS Id, UserId, UserRole, UserId FROM viewUserAssignedRoles  WHERE (UserId =? and StatusId=?) ORDER BY UserRole";

        List<UserRole> roles =
                getJdbcTemplate().query(sql, new Object[]{userId, 1}, new UserRoleMapper());

        return roles;

    }

    @Override
    public List<Department> getDepartments(int affiliateId) {

        String sql = "SELECT *  FROM viewDepartments where AffiliateId=?";

        List<Department> departments =
                getJdbcTemplate().query(sql, new Object[]{affiliateId}, new DepartmentMapper());

        return departments;
    }

    @Override
    public List<Region> getRegions() {

        String sql = "SELECT *  FROM tblRegion";

        List<Region> regions =
                getJdbcTemplate().query(sql, new RegionMapper());

        return regions;
    }

    @Override
    public List<BusinessOffice> getBusinessOffices() {

        String sql = "SELECT * FROM BusinessOffice";

        List<BusinessOffice> offices =
                getJdbcTemplate().query(sql, new BusinessOfficeMapper());

        return offices;
    }

    /**
     * Active sub-menu rows for one module and user, including each entry's URL and sub-menu id.
     */
    @Override
    public List<MenuItem> getSubMenuItems(int moduleId, long userId) {

        String sql = "SELECT [Name],[URL],[ModuleId],SubMenuId FROM [dbo].[View_Sub_Menu_Access] where ModuleId= ?  and UserId=? and SubMenuStatusId=?";

        List<MenuItem> menuItems =
                getJdbcTemplate().query(sql, new Object[]{moduleId, userId, 1}, new MenuMapper());

        return menuItems;
    }

    /**
     * Matches username and password in the view and copies a subset of fields into a fresh User.
     * With several matches, the last row's values are kept.
     */
    public User getUserDetails_(String username, String password) {

        String sql = "SELECT * FROM viewAllUsers WHERE Username=? AND Password=?";

        User user = new User();
        List<User> users =
                getJdbcTemplate().query(sql, new Object[]{username, password}, new UserMapper());

        // An empty username marks the no-match result, since the loop below never runs when the
        // query finds nothing.
        user.setUsername("");

        for (User user_ : users) {
            user.setBankId(user_.getBankId());
            user.setUsername(user_.getUsername());
            user.setAffiliateId(user_.getAffiliateId());
            user.setOfficeId(user_.getOfficeId());
            user.setLastName(user_.getLastName());
            user.setFirstName(user_.getFirstName());
            user.setDepartmentId(user_.getDepartmentId());
        }

        return user;
    }

    /**
     * Looks up by username alone; the password argument does not enter the query. When no row
     * matches, the returned User has only default field values, and with several matches only the
     * first row is read because of the break.
     */
    @Override
    public User getUserDetails(String username, String password) {
        final User user = new User();

        String sql = "SELECT id,Matricule,Enabled,FirstName,LastName,Username,FunctionalTitle,BankId,Email,AffiliateId,OfficeId,RegionId " +
                "FROM viewAllUsers WHERE Username=?";
        return (User) getJdbcTemplate().query(sql, new Object[]{username}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));


                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setRegionId(rs.getInt("RegionId"));
                    user.setFunctionalTitle(rs.getString("FunctionalTitle"));
                    // The break limits the copy to the first row even though the query has no TOP
                    // clause.
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Same columns and lookup as getUserDetails but wrapped in a list: empty when no row matches,
     * otherwise one element, and Enabled is read too.
     */
    @Override
    public List<User> getUser_lines(String username, String password) {
        String sql = "SELECT id,Matricule,Enabled,FirstName,LastName,Username,FunctionalTitle,BankId,Email,AffiliateId,OfficeId,RegionId " +
                "FROM viewAllUsers WHERE Username=?";

        final User user = new User();
        final List<User> users = new ArrayList<>();
        return (List<User>) getJdbcTemplate().query(sql, new Object[]{username}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                if (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setEnabled(rs.getBoolean("Enabled"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setFunctionalTitle(rs.getString("FunctionalTitle"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setRegionId(rs.getInt("RegionId"));
                    users.add(user);
                }
                return users;
            }
        });
    }

    /**
     * Id-keyed lookup that, unlike the username variant, also fills DepartmentId.
     */
    @Override
    public User getUserDetails(int Id) {
        String sql = "SELECT * FROM viewAllUsers WHERE Id=?";

        final User user = new User();
        return (User) getJdbcTemplate().query(sql, new Object[]{Id}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setRegionId(rs.getInt("RegionId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    user.setFunctionalTitle(rs.getString("FunctionalTitle"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Returns the user's newest log row, but only when that row's activity is 'Login'; if the
     * latest entry is anything else, or none exists, the result has an empty Matricule and no
     * other data.
     */
    @Override
    public UserLog getUserLogginActivity(String username) {
        // The subquery picks the highest Id for the username across all activities; the outer
        // activity filter then decides whether that single row is returned.
        String sql = "SELECT * FROM tblUsers_log WHERE Username=? and activity=? and Id=(SELECT max(Id) FROM tblUsers_log WHERE Username=?)";

        final UserLog user = new UserLog();

        return (UserLog) getJdbcTemplate().query(sql, new Object[]{username, "Login", username}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                if (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDateOfActivity(rs.getString("dateOfActivity"));
                    user.setHourOfActivity(rs.getInt("hour_"));
                    user.setMinuteOfActivity(rs.getInt("minute"));
                    user.setActivity(rs.getString("activity"));
                } else {
                    // Callers can test for an empty Matricule to tell that no matching login entry
                    // was found.
                    user.setMatricule("");
                }
                return user;
            }
        });
    }


    /**
     * Combines the username and token check with the profile read: a wrong token yields a User
     * with only default values instead of an exception.
     */
    @Override
    public User getUserDetails_By_Token(String username, String token) {
        String sql = "SELECT * FROM viewAllUsers WHERE Username=? AND Token=?";

        final User user = new User();

        return (User) getJdbcTemplate().query(sql, new Object[]{username, token}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setRegionId(rs.getInt("RegionId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Returns one user holding the given process status in the affiliate; which row TOP (1) picks
     * when several qualify is not fixed, since the query has no ORDER BY.
     */
    @Override
    public User getMDDetails(int processId, int affiliate) {

        String sql = "SELECT        TOP (1) Id, DepartmentId, Username, Password, Email, TokenExpired, Enabled, Matricule, OfficeId, AffiliateId, " +
                "BankId, FirstName, LastName, ProcessStatusId " +
                "FROM   users_view1 where ProcessStatusId=? and AffiliateId=?";
        final User user = new User();
        return (User) getJdbcTemplate().query(sql, new Object[]{processId, affiliate}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Same query and field set as getMDDetails; the process status id alone decides which officer
     * is returned.
     */
    @Override
    public User getCreditAndRiskOfficerDetails(int processId, int affil) {

        String sql = "SELECT        TOP (1) Id, Username, DepartmentId,Password, Email, TokenExpired, Enabled, Matricule, OfficeId, AffiliateId," +
                " BankId, FirstName, LastName, ProcessStatusId FROM   users_view1 where  ProcessStatusId=? and AffiliateId=?";
        final User user = new User();
        return (User) getJdbcTemplate().query(sql, new Object[]{processId, affil}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Joins the emails of every user with this process status in the affiliate into one
     * comma-separated string. For three emails a, b and c the result is a,b,c; with no rows it is
     * empty.
     */
    @Override
    public String getOfficersEmails(int processId, int affil) {

        String sql = "SELECT Email FROM   users_view1 where  ProcessStatusId=? and AffiliateId=?";

        List<String> email_list = getJdbcTemplate().queryForList(sql, new Object[]{processId, affil}, String.class);
        String emails = "";
        // A comma goes in front of every email but the first, detected by the string still being
        // empty. A NULL email is appended as the text null by Java string concatenation.
        for (String email : email_list) {
            if (emails.length() < 1) {
                emails += email;
            } else {
                emails += "," + email;
            }
        }
        return emails;
    }

    /**
     * Like getOfficersEmails without the affiliate filter, so matching users from every affiliate
     * are included.
     */
    @Override
    public String getGSSOfficersEmails(int processId) {

        String sql = "SELECT Email FROM   users_view1 where  ProcessStatusId=? ";

        List<String> email_list = getJdbcTemplate().queryForList(sql, new Object[]{processId}, String.class);
        String emails = "";
        for (String email : email_list) {
            if (emails.length() < 1) {
                emails += email;
            } else {
                emails += "," + email;
            }
        }
        return emails;
    }

    /**
     * Includes users of the given Sol_Id plus every user whose title contains REGIONAL DIRECTOR or
     * DMD, whatever their branch. The Email IS NOT NULL filter keeps null entries out of the
     * joined string.
     */
    @Override
    public String getSalesOfficersEmails(String Sol_Id) {
        String sql = "SELECT Email FROM    viewBranchSalesOfficers WHERE  ((Sol_Id = ?) or (FunctionalTitle like ? or FunctionalTitle like ?)) and Email is not null ";

        List<String> email_list = getJdbcTemplate().queryForList(sql, new Object[]{Sol_Id, "%REGIONAL DIRECTOR%", "%DMD%"}, String.class);
        String emails = "";
        for (String email : email_list) {
            if (emails.length() < 1) {
                emails += email;
            } else {
                emails += "," + email;
            }
        }
        return emails;
    }

    /**
     * Branch-only version of getSalesOfficersEmails, without the regional director and DMD
     * additions.
     */
    @Override
    public String getBranchSalesOfficersEmails(String Sol_Id) {
        String sql = "SELECT Email FROM    viewBranchSalesOfficers WHERE  (Sol_Id = ?)  and Email is not null ";

        List<String> email_list = getJdbcTemplate().queryForList(sql, new Object[]{Sol_Id}, String.class);
        String emails = "";
        for (String email : email_list) {
            if (emails.length() < 1) {
                emails += email;
            } else {
                emails += "," + email;
            }
        }
        return emails;
    }

    /**
     * Finds one user of the office whose title contains RCO or Controller, matched with LIKE
     * patterns rather than the exact title used by getRCOInBusinessOffice.
     */
    @Override
    public User getRCOForBranch(int officeId) {
        String sql = "SELECT  TOP (1) Id, Username, DepartmentId,Password, Email, TokenExpired, Enabled, Matricule, OfficeId, AffiliateId, " +
                "BankId, FirstName, LastName, ProcessStatusId FROM   users_view1 where OfficeId=? and (FunctionalTitle like ? or FunctionalTitle like ?)";
        final User user = new User();
        // Presetting an empty email lets callers test the result's email even when no officer is
        // found, instead of meeting a null.
        user.setEmail("");
        return (User) getJdbcTemplate().query(sql, new Object[]{officeId, "%RCO%", "%Controller%"}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Same pattern as getRCOForBranch with patterns for the short and the spelled-out title.
     */
    @Override
    public User getBOMForBranch(int officeId) {

        String sql = "SELECT  TOP (1) Id, Username, DepartmentId,Password, Email, TokenExpired, Enabled, Matricule, OfficeId, AffiliateId, " +
                "BankId, FirstName, LastName, ProcessStatusId FROM   users_view1 where OfficeId=? and (FunctionalTitle like ? or FunctionalTitle like ?)";
        final User user = new User();
        user.setEmail("");
        return (User) getJdbcTemplate().query(sql, new Object[]{officeId, "%BOM%", "%Branch Operation Manager%"}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Reads tblUsers directly instead of the view, and returns a User with default values when the
     * id is unknown.
     */
    @Override
    public User getApprovingOfficer(long userid) {

        String sql = "SELECT * FROM tblUsers WHERE Id=?";

        final User user = new User();
        return (User) getJdbcTemplate().query(sql, new Object[]{userid}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    user.setFunctionalTitle(rs.getString("FunctionalTitle"));
                    break;
                }
                return user;
            }
        });
    }

    /**
     * Exact match on the title RCO, so titles that only contain RCO, which getRCOForBranch would
     * accept, are not returned.
     */
    @Override
    public User getRCOInBusinessOffice(int businessOfficeId) {
        String sql = "SELECT top (1) * FROM tblUsers WHERE OfficeId=? and FunctionalTitle=?";

        final User user = new User();

        return (User) getJdbcTemplate().query(sql, new Object[]{businessOfficeId, "RCO"}, new ResultSetExtractor() {
            @Override
            public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    user.setMatricule(rs.getString("Matricule"));
                    user.setFirstName(rs.getString("FirstName"));
                    user.setLastName(rs.getString("LastName"));
                    user.setUsername(rs.getString("Username"));
                    user.setBankId(rs.getString("BankId"));
                    user.setEmail(rs.getString("Email"));
                    user.setId(rs.getLong("id"));
                    user.setAffiliateId(rs.getInt("AffiliateId"));
                    user.setOfficeId(rs.getInt("OfficeId"));
                    user.setDepartmentId(rs.getInt("DepartmentId"));
                    user.setFunctionalTitle(rs.getString("FunctionalTitle"));
                    break;
                }
                return user;
            }
        });
    }

    @Override
    public void updateUser(User user) {
    }

    /**
     * If no enabled row has the username, inserts a new row and grants access. Otherwise the
     * existing row is soft-deleted first and a fresh row inserted under the same username. Both
     * inserts store an empty bank id, ForceChangePass true, Enabled false and status 'Created'.
     */
    @Override
    public int createUserAccount(User user) {
        System.out.println("createUserAccount(User user) called!!");
        int result = 0;
        String insertStmt = "INSERT INTO [tblUsers](" +
                "[FunctionalTitle]," +
                "[BankId]," +
                "[Username]," +
                "[Password]," +
                "[LastName]," +
                "[FirstName]," +
                "[Matricule]," +
                "[Email]," +
                "[AffiliateId], " +
                "[OfficeId]," +
                "[DepartmentId]," +
                "[ForceChangePass]," +
                "[Enabled]," +
                "LastUpdatedBy," +
                "LastUpdatedOn," +
                "status) " +
                "  VALUES " +
                " (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The password argument does not affect the check, so any enabled row with the same
        // username sends the flow to the replacement branch.
        if (!userAccountExists(user.getUsername(), user.getPassword())) {

            // The values are positional and must follow the sixteen columns listed above;
            // LastUpdatedBy takes the editing user and LastUpdatedOn the current time.
            getJdbcTemplate().update(insertStmt, new Object[]{user.getFunctionalTitle(),
                    "",
                    user.getUsername(),
                    user.getPassword(),
                    user.getLastName(),
                    user.getFirstName(),
                    user.getMatricule(),
                    user.getEmail(),
                    user.getAffiliateId(),
                    user.getOfficeId(),
                    user.getDepartmentId(),
                    true,
                    false,
                    user.getUserEditingProfile(),
                    new Date(System.currentTimeMillis()),
                    "Created"
            });

            //////////////GRANT//////////////////

            this.grantMenuAccess(user);

        } else {
            // The existing row's id is copied onto the incoming user so deleteUser rewrites that
            // row; deleteUser then overwrites its columns with the incoming profile as well as
            // renaming it.
            user.setId(getUserDetails(user.getUsername(), user.getPassword()).getId());
            // The rename must run before the insert: afterwards the username lookup inside
            // grantMenuAccess finds only the new row, not the renamed one.
            deleteUser(user);

            getJdbcTemplate().update(insertStmt, new Object[]{user.getFunctionalTitle(),
                    "",
                    user.getUsername(),
                    user.getPassword(),
                    user.getLastName(),
                    user.getFirstName(),
                    user.getMatricule(),
                    user.getEmail(),
                    user.getAffiliateId(),
                    user.getOfficeId(),
                    user.getDepartmentId(),
                    true,
                    false,
                    user.getUserEditingProfile(),
                    new Date(System.currentTimeMillis()),
                    "Created"
            });
            ///////////////////////GRANT//////////////////////////////////////////////////////
            this.grantMenuAccess(user);

        }

        return result;
    }

    /**
     * Writes one log row from the user's identity fields, the caller's hour, minute, activity name
     * and date text, and the user's IP address and machine name. Returns the number of inserted
     * rows.
     */
    @Override
    public int logUserLoginActivity(User user, String currentDate, int hour, int minute, String activity) {
        String insertStmt = "INSERT INTO [tblUsers_log](" +
                "[BankId]," +
                "[Username]," +
                "[LastName]," +
                "[FirstName]," +
                "[Matricule]," +
                "[Email]," +
                "[AffiliateId], " +
                "[OfficeId]," +
                "[hour_]," +
                "[minute]," +
                "[activity]," +
                "[dateOfActivity]," +
                "[date]," +
                "[computerIPAddress]" +
                "           ,[computerName]) " +
                "   VALUES " +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The date column receives the server's current time, independent of the currentDate text
        // the caller passes for dateOfActivity.
        return getJdbcTemplate().update(insertStmt, new Object[]{user.getBankId(),
                user.getUsername(),
                user.getLastName(),
                user.getFirstName(),
                user.getMatricule(),
                user.getEmail(),
                user.getAffiliateId(),
                user.getOfficeId(),
                hour, minute, activity, currentDate,
                new java.util.Date(),
                user.getUserIPAddress(),
                user.getUserMachineName()
        });
    }

    /**
     * Formats the date as MM/dd/yyyy. A new SimpleDateFormat per call avoids sharing that
     * non-thread-safe class between threads.
     */
    protected String getDateFormat(java.util.Date datVal) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        String currentData = sdf.format(datVal);

        String dateValue = currentData.replace("-", "");

        return dateValue;

    }

    @Override
    public void changePassword(String newPassword, User user) {
    }

    /**
     * Names of every menu row for the user; unlike getMenuItems there is no status filter, so
     * disabled rows are listed too.
     */
    @Override
    public List<String> getUserMenu(long userid) {
        String sql = "select Name From [dbo].[View_Menu_Access] where UserId=?";
        List<String> names = getJdbcTemplate().queryForList(sql, new Object[]{userid}, String.class);
        return names;
    }

    /**
     * All functional title names, in the order the database returns them.
     */
    @Override
    public List<String> getFunctionalTitles() {
        String sql = "select Name from FunctionalTitles";
        List<String> names = getJdbcTemplate().queryForList(sql, String.class);
        return names;
    }

    /**
     * Every sub-menu name defined for a main menu, taken from the lookup table rather than from
     * any user's access rows.
     */
    @Override
    public List<String> getUserSubMenu(long mainMenuId) {
        String sql = "select Name From [dbo].[SubMenuLookup] where MenuId=?";
        List<String> names = getJdbcTemplate().queryForList(sql, new Object[]{mainMenuId}, String.class);
        return names;
    }

    /**
     * Access rows whose process status is 1009, the value grantMenuAccess assigns to the HCM
     * OFFICER title, limited to the affiliate.
     */
    @Override
    public List<ApprovingOfficer> getHCMApprovers(int affiliateId) {
        int processStatusId = 1009;
        String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=?  and AffiliateId=?";

        List<ApprovingOfficer> approvingOfficers = getJdbcTemplate().query(sql,
                new Object[]{processStatusId, affiliateId}, new ApproverMapper());
        return approvingOfficers;
    }

    /**
     * Narrows the same process status query to rows whose functional title equals Head HCM.
     */
    @Override
    public List<ApprovingOfficer> getHCMHead(int affiliateId) {

        String title = "Head HCM";
        int processStatusId = 1009;
        String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=? and FunctionalTitle=?  and AffiliateId=?";

        List<ApprovingOfficer> approvingOfficers = getJdbcTemplate().query(sql,
                new Object[]{processStatusId, title, affiliateId}, new ApproverMapper());
        return approvingOfficers;
    }

    /**
     * ISNULL replaces missing rates with 0 and a missing insuranceVat with 'FALSE', so
     * AffiliateMapper never reads NULL for those columns.
     */
    @Override
    public List<Affiliate> getAffiliates() {

        String sql = "SELECT Id, Name, HostCountryId, Create_On, Description, Reg_FreeText2, Reg_FreeText3, Reg_FreeText1, CreatedBy, UpdatedBy, UpdatedOn, Bank_Id, MD_Id, DMD_Id, maxNationalAmount, maxRegionalAmount, currencyId, regionId, " +
                "                  Updated_On, ISNULL(vatRate, 0) AS vatRate, ISNULL(insranceRate, 0) AS insranceRate, ISNULL(refinancingRate, 0) AS refinancingRate, ISNULL(civilServantFeeRate, 0) AS civilServantFeeRate, ISNULL(privateFeeRate, 0) " +
                "                  AS privateFeeRate, isnull(insuranceVat,'FALSE') as insuranceVat FROM Affiliate ";

        List<Affiliate> affiliates = getJdbcTemplate().query(sql,
                new AffiliateMapper());
        return affiliates;
    }

    /**
     * Spring's queryForObject expects exactly one row and throws when the id matches none or
     * several.
     */
    @Override
    public Affiliate getAffiliateDetails(int affiliateId) {
        String sql = "SELECT * FROM Affiliate where Id=?";
        Affiliate affil = getJdbcTemplate().queryForObject(sql,
                new Object[]{affiliateId}, new AffiliateMapper());
        return affil;
    }

    /**
     * Like getAffiliateDetails, throws rather than returning null when the office id is unknown.
     */
    @Override
    public BusinessOffice getBusinessOffice(int officeId) {
        String sql = "SELECT * FROM BusinessOffice where Id=?";
        BusinessOffice office = getJdbcTemplate().queryForObject(sql,
                new Object[]{officeId}, new BusinessOfficeMapper());
        return office;
    }

    /**
     * Returns the user id stored by the BUSINESS MANAGER branch of grantMenuAccess for this
     * office.
     */
    @Override
    public int getBmId(int officeId) {
        String sql = "SELECT BM_User_Id FROM BusinessOffice where Id=?";
        int bmId = getJdbcTemplate().queryForObject(sql,
                new Object[]{officeId}, Integer.class);
        return bmId;
    }

    /**
     * Region of the office, read from BusinessOffice rather than from any user row.
     */
    @Override
    public int getRegionId(int officeId) {
        String sql = "SELECT RegionId FROM BusinessOffice where Id=?";
        int regionId = getJdbcTemplate().queryForObject(sql,
                new Object[]{officeId}, Integer.class);
        return regionId;
    }

    /**
     * Id of the first tblUsers row whose first name is Customer.
     */
    @Override
    public int getUserPlaceHolder() {
        String sql = "SELECT top (1) Id FROM tblUsers where firstName=?";
        int userId = getJdbcTemplate().queryForObject(sql,
                new Object[]{"Customer"}, Integer.class);
        return userId;
    }

    /**
     * Returns the user id stored by the REGIONAL DIRECTOR branch of grantMenuAccess for this
     * region.
     */
    @Override
    public int getRDId(int regionId) {
        String sql = "SELECT RD_User_Id FROM tblRegion where Id=?";
        int rdId = getJdbcTemplate().queryForObject(sql,
                new Object[]{regionId}, Integer.class);
        return rdId;
    }

    /**
     * The empty initial value is always replaced; an unknown id makes queryForObject throw, and a
     * NULL column comes back as null.
     */
    @Override
    public String getDigitalSignatureURL(int userId) {
        String value = "";
        String sql = "SELECT digitalSignatureURL FROM viewAllUsers where Id = ?";
        value = getJdbcTemplate().queryForObject(sql, new Object[]{userId}, String.class);
        return value;
    }

    @Override
    public List<AdminRegion> getAdminRegions() {
        String sql = "SELECT * FROM tblAdminRegion";

        List<AdminRegion> regions = getJdbcTemplate().query(sql, new AdminRegionMapper());

        return regions;
    }

    /**
     * Every access row carrying the given process status in the affiliate, mapped to approving
     * officers.
     */
    @Override
    public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId) {
        String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=? and AffiliateId=?";

        List<ApprovingOfficer> approvingOfficers = getJdbcTemplate().query(sql,
                new Object[]{processStatusId, affiliateId}, new ApproverMapper());
        return approvingOfficers;
    }

    /**
     * Same query as getROs, adding an office filter to the affiliate and process status match.
     */
    public List<ApprovingOfficer> getRCOs(int processStatusId, int affiliateId, int officeId) {
        String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=? and AffiliateId=? and OfficeId=?";

        List<ApprovingOfficer> approvingOfficers = getJdbcTemplate().query(sql,
                new Object[]{processStatusId, affiliateId, officeId}, new ApproverMapper());
        return approvingOfficers;
    }

    @Override
    public List<ApprovingOfficer> getROs(int processStatusId, int affiliateId, int officeId) {
        String sql = "SELECT * FROM [dbo].[View_Menu_Access] where ProcessStatusId=? and AffiliateId=? and OfficeId=?";

        List<ApprovingOfficer> approvingOfficers = getJdbcTemplate().query(sql,
                new Object[]{processStatusId, affiliateId, officeId}, new ApproverMapper());
        return approvingOfficers;
    }

    /**
     * Comma-joins the emails from getRCOs the same way getOfficersEmails joins its list.
     */
    @Override
    public String getRCOEmails(int processStatusId, int affiliateId, int officeId) {
        String emails = "";
        List<ApprovingOfficer> approvingOfficers = this.getRCOs(processStatusId, affiliateId, officeId);
        for (ApprovingOfficer approvingOfficer : approvingOfficers) {
            if (emails.length() < 1) {
                emails += "" + approvingOfficer.getEmail();
            } else {
                emails += "," + approvingOfficer.getEmail();
            }
        }
        return emails;
    }

    /**
     * Comma-joins the emails from getApprovers; no rows give an empty string.
     */
    @Override
    public String getApproverEmails(int processStatusId, int affiliateId) {
        String emails = "";
        List<ApprovingOfficer> approvingOfficers = this.getApprovers(processStatusId, affiliateId);
        for (ApprovingOfficer approvingOfficer : approvingOfficers) {
            if (emails.length() < 1) {
                emails += "" + approvingOfficer.getEmail();
            } else {
                emails += "," + approvingOfficer.getEmail();
            }
        }
        return emails;
    }

    /**
     * Unlike the other joins, the comma is added only once the string holds more than one
     * character.
     */
    @Override
    public String getHCMApproverEmails(int affiliateId) {
        String emails = "";

        List<ApprovingOfficer> approvingOfficers = this.getHCMApprovers(affiliateId);
        for (ApprovingOfficer approvingOfficer : approvingOfficers) {
            if (emails.length() > 1) {
                emails += "," + approvingOfficer.getEmail();
            } else {
                emails += "" + approvingOfficer.getEmail();
            }
        }

        return emails;
    }

    /**
     * Returns a random decimal string for updateToken to store, drawn from SecureRandom.
     */
    @Override
    public String generateToken() {
        String token = "";
        Random rnd = new SecureRandom();
        // nextInt(90000000) yields 0 to 89,999,999, so n lies between 10,000,000 and 99,999,999
        // and the token always has exactly eight digits with no leading zero.
        int n = 10000000 + rnd.nextInt(90000000);
        token += n;
        return token;
    }

    /**
     * Inserts a new affiliate with creation and update stamps set to the same instant and user.
     * The max MD amount goes to maxNationalAmount, the max RCEO amount to maxRegionalAmount and
     * the admin region id to regionId. Returns the insert count.
     */
    public int insertAffiliate(Affiliate affiliate, String user) {

        long now_ = System.currentTimeMillis();

        Date now = new Date(now_);

        String sql = "INSERT INTO [dbo].[Affiliate]" +
                "           ([Name]" +
                "           ,[Create_On]" +
                "           ,[Updated_On]" +
                "           ,[CreatedBy]" +
                "           ,[UpdatedBy]" +
                "           ,[Bank_Id]" +
                "           ,[maxNationalAmount]" +
                "           ,[maxRegionalAmount]" +
                "           ,[currencyId]" +
                "           ,[regionId])" +
                "     VALUES " +
                "           (?" +
                "           ,?" +
                "           ,?" +
                "           ,?" +
                "           ,?" +
                "           ,?" +
                "           ,?" +
                "           ,?" +
                "           ,?" +
                "           ,?)";

        int returnVal = getJdbcTemplate().update(sql,
                new Object[]{affiliate.getName(),
                        now,
                        now,
                        user,
                        user,
                        affiliate.getBankId(),
                        affiliate.getMaxMDAmount(),
                        affiliate.getMaxRCEOAmount(),
                        affiliate.getCurrencyId(),
                        affiliate.getAdminRegionId()});

        return returnVal;

    }

    /**
     * Updates the same fields insertAffiliate sets, leaving Create_On and CreatedBy as they were;
     * returns 0 when no affiliate has the id.
     */
    @Override
    public int updatetAffiliate(Affiliate affiliate, int affiliateId, String user) {

        long now_ = System.currentTimeMillis();

        Date now = new Date(now_);

        String sql = "Update [dbo].[Affiliate]" +
                "           set [Name]=?" +
                "           ,[Updated_On]=?" +
                "           ,[UpdatedBy]=?" +
                "           ,[Bank_Id]=?" +
                "           ,[maxNationalAmount]=?" +
                "           ,[maxRegionalAmount]=?" +
                "           ,[currencyId]=?" +
                "           ,[regionId]=? where Id=?";

        int returnVal = getJdbcTemplate().update(sql,
                new Object[]{affiliate.getName(),
                        now,
                        user,
                        affiliate.getBankId(),
                        affiliate.getMaxMDAmount(),
                        affiliate.getMaxRCEOAmount(),
                        affiliate.getCurrencyId(),
                        affiliate.getAdminRegionId(), affiliateId});

        return returnVal;

    }

    @Override
    public List<Affiliate> getAffiliate(int affiliateId) {
        return null;
    }

    /**
     * Formats as yyyy-MM-dd with a fresh formatter per call.
     */
    protected String getYYYY_MM_DDDateFormat(java.sql.Date datVal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String currentData = sdf.format(datVal);

        return currentData;

    }

    /**
     * Today's date as yyyy-MM-dd text, taken from the server's default time zone through Calendar.
     */
    protected String getCurrentDateStr() {
        String value = "";
        Calendar calendar = Calendar.getInstance();
        java.sql.Date ourJavaDateObject = new java.sql.Date(calendar.getTime().getTime());
        value = this.getYYYY_MM_DDDateFormat(ourJavaDateObject);
        return value;
    }

    /**
     * SQL BETWEEN includes both bounds, so logs on the from and to values themselves are returned,
     * newest Id first.
     */
    @Override
    public List<UserLog> searchtUserAccessLog(int affiliateId, java.sql.Date from, java.sql.Date to) {
        String sql = "select * From tblUsers_log where AffiliateId=? and date between ? and ? order by Id desc";
        List<UserLog> logs =
                getJdbcTemplate().query(sql, new Object[]{affiliateId, from, to}, new UserLogMapper());


        return logs;
    }
}
