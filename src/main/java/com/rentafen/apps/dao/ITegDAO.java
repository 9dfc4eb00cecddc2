/*
 * Declares user login, update, admin and enable checks, signature lookup and RCO lookup by branch
 * or business office.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.security.User;

public interface ITegDAO {

    public boolean login(String userName, String passWord);

    public void updateUser(User user);

    public boolean isUserAdmin(User user);

    public String getDigitalSignatureURL(int userId);

    public User getRCOForBranch(int branchCode);

    public User getRCOInBusinessOffice(int businessOffice);

    public boolean enableUser(User user);
}
