/*
 * Mutable bean for one role: its id (a process status id), its name, and the id of the user it is
 * assigned to (-1 when the role is listed without a user).
 */
package com.rentafen.apps.security;

public class UserRole {

	private int id;
	private String roleName;
	private int userId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
