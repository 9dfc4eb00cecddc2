/*
 * Mutable bean for one application user: login name and password, names, matricule, e-mail, bank
 * id, functional title, the affiliate, office, department and region ids with the matching display
 * texts, the digital-signature id and URL, the enabled flag, the id of the user editing this
 * profile, and the client machine's address and name used when logging activity. The id is a Long,
 * so it is null until set.
 */
package com.rentafen.apps.security;

/**
 * Bean with no checks or conversions: every setter stores its argument and every getter returns
 * it, so the primitive fields read 0 or false and the Strings read null until set.
 */
public class User {

	/**
	 * If getId is unboxed into a long before setId has been called, the null value throws a
	 * NullPointerException.
	 */
	private Long id;
	private String username;
	/**
	 * The password is stored and returned exactly as given; the bean neither encodes nor checks
	 * it.
	 */
	private String password;
	private String firstName;
	private String lastName;
	private String matricule;
	private String email;
	private String bankId;
	private String functionalTitle;
	/**
	 * affiliateId, officeId, departmentId and regionId are int ids, while departmentStr,
	 * businessOffice and region hold the matching display text; the bean never keeps a pair in
	 * step, so setting an id leaves its text unchanged.
	 */
	private int affiliateId;
	private int officeId;
	private int departmentId;
	private String departmentStr;
	private int regionId;
	private String businessOffice;
	private String region;
	/**
	 * The signature id is an int and its URL a separate String; neither one is derived from the
	 * other.
	 */
	private int digitalSignaturId;
	private String digitalSignatureURL;
	/**
	 * enabled is a primitive boolean, so isEnabled returns false until setEnabled(true) is called.
	 */
	private boolean enabled;
	/**
	 * userEditingProfile is a primitive long, unlike the Long id, so it reads 0 rather than null
	 * when unset; copying another User's getId() here unboxes it, so a Long of 42 becomes 42 and a
	 * null id throws NullPointerException.
	 */
	private long userEditingProfile;
	/**
	 * userIPAddress and userMachineName have no format check; the bean accepts any string,
	 * including null.
	 */
	private String userIPAddress;
	private String userMachineName;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getMatricule() {
		return matricule;
	}
	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public String getFunctionalTitle() {
		return functionalTitle;
	}
	public void setFunctionalTitle(String functionalTitle) {
		this.functionalTitle = functionalTitle;
	}
	public int getAffiliateId() {
		return affiliateId;
	}
	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
	public int getOfficeId() {
		return officeId;
	}
	public void setOfficeId(int officeId) {
		this.officeId = officeId;
	}
	public int getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}
	public String getDepartmentStr() {
		return departmentStr;
	}
	public void setDepartmentStr(String departmentStr) {
		this.departmentStr = departmentStr;
	}
	public int getRegionId() {
		return regionId;
	}
	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
	public String getBusinessOffice() {
		return businessOffice;
	}
	public void setBusinessOffice(String businessOffice) {
		this.businessOffice = businessOffice;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public int getDigitalSignaturId() {
		return digitalSignaturId;
	}
	public void setDigitalSignaturId(int digitalSignaturId) {
		this.digitalSignaturId = digitalSignaturId;
	}
	public String getDigitalSignatureURL() {
		return digitalSignatureURL;
	}
	public void setDigitalSignatureURL(String digitalSignatureURL) {
		this.digitalSignatureURL = digitalSignatureURL;
	}
	/**
	 * The is prefix makes this the getter of the boolean bean property enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public long getUserEditingProfile() {
		return userEditingProfile;
	}
	public void setUserEditingProfile(long userEditingProfile) {
		this.userEditingProfile = userEditingProfile;
	}
	public String getUserIPAddress() {
		return userIPAddress;
	}
	public void setUserIPAddress(String userIPAddress) {
		this.userIPAddress = userIPAddress;
	}
	public String getUserMachineName() {
		return userMachineName;
	}
	public void setUserMachineName(String userMachineName) {
		this.userMachineName = userMachineName;
	}
}
