/*
 * Holds one customer's personal, employment, residence, identity-document and loan details as a
 * mutable, serializable data holder. Every method only reads or writes a single field, so nothing
 * is derived, cached or cross-checked inside the class. Several facts have more than one field
 * that nothing keeps in step: two branch-id strings, two internal-customer flags, two
 * years-to-retirement counts, and text and Date versions of the same dates. Constraint annotations
 * on some fields are checked only when a Bean Validation validator is run over the object, and
 * they are read from the fields themselves, not from the getters. Callers fill the object through
 * setters, validate it if needed, and read it back through getters in any order.
 */
package com.rentafen.apps.domain;

import java.io.Serializable;
import java.sql.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Email;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * No constructor is declared, so the compiler's public no-argument one is used and every field
 * starts at its default: null for String and Date, 0 for int, long and double, and false for
 * boolean.
 */
public class Customer implements Serializable {
	
	/**
	 * With the id fixed, adding or removing fields does not change the id, so older serialized
	 * forms still load; fields missing from the stream come back as null, 0 or false.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This field is separate from solId below; setSol_id writes only this one, and bean tools see
	 * it as the property "sol_id" because of the getter's name.
	 */
	private String Sol_id;
	private String quarter;
	private String customerInternalId;
	private String niu;
	private String foracid;
	private String accessReferenceID;
	/**
	 * Nothing in this class compares this value with password, so any check that the two match has
	 * to be done by the caller.
	 */
	private String passwordConfirmed;
	private String password;
	private String mobile;
	private String accessToken;
	private String personToContact;
	private String personToContactPhone;

	private boolean enlistedEmployer;
	private String employerNameTyped;
	private String statusMessage;

	/**
	 * Backed by getSolId and setSolId, and independent of Sol_id, so setting one leaves the other
	 * unchanged.
	 */
	private String solId;
	private String businessOffice;
	
	/**
	 * Held as int and starts at 0, so 0 cannot be told apart from a request id that was never set.
	 */
	private int currentReqId;
	
	private String residenceOwnedOrRented;
	private String updatedBy;
	private String createdBy;
	/**
	 * The optional leading group allows "(", then "+", then digits, then ")", and the rest may be
	 * digits, "_", "-", spaces or parentheses; for example "(+237) 555-0100" matches as "(+237)"
	 * plus " 555-0100", while "555-ABC" fails on the letters. An empty string also matches this
	 * pattern, so only the NotEmpty check below rejects empty input, and under Bean Validation a
	 * null value is left to NotEmpty as well.
	 */
	@Pattern(regexp = "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$", message = "invalid phone number")
	@NotEmpty(message="Office Phone is mandatory.")
	private String officePhone;
	private double expectedTerminalBenefits;
	private double afterTaxAnnualIncome;
	/**
	 * The only id held as a long; a value such as 3000000000 fits here but would overflow
	 * employerId, loanTypeId or the other int ids.
	 */
	private long loanId;
	private int employerId;
	private int loanTypeId;
	/**
	 * Nothing in this class fills this in; it keeps whatever long the caller stores, or 0 if
	 * unset.
	 */
	private long currentTimeMillis;
	/**
	 * All date fields use java.sql.Date, and the setters and getters pass the same object
	 * reference in and out, so a caller that later changes a Date it passed in also changes the
	 * date seen here.
	 */
	private Date firstInstallmentDate;
	/**
	 * Only null is rejected; nothing here checks that the date lies in the past or comes before
	 * other dates.
	 */
	@NotNull(message="Employment is mandatory.")
	private Date employmentDate;
	private Date lastInstallmentDate;
	private int affiliateId;
	private boolean civilServant;
	private int officeId;
	private int tempLoanType;
	private String tempLoanTypeString;
	private String bankId;
	private String accountNumber;
	private String orgkey;
	private String typeOfCustomer;
	private String city;
	private String country;
	private String countryOfIssue;
	/**
	 * NotEmpty rejects null and "", but a string of only spaces such as " " has a length above
	 * zero and passes.
	 */
	@NotEmpty(message="Last Name is mandatory.")
	private String lastName;
	@NotEmpty(message="First Name is mandatory.")
	private String firstName;
	private String middleName;
	private String gender;
	@NotEmpty(message="Job Title is mandatory.")
	private String functionalTitle;
	@NotEmpty(message="Industry is mandatory.")
	private String employerIndustry;
	private String employerAddress;
	/**
	 * Read through isInternalCustomer and written through setInternalCustomer, and independent of
	 * internalCustomer_, so the two flags can disagree.
	 */
	private boolean isInternalCustomer;
	/**
	 * Bean tools see this field as the property "internalCustomer_", a different property from
	 * "internalCustomer" above.
	 */
	private boolean internalCustomer_;
	private int yearsInPreviousEmployment;
	
	private int yearsInCurrentEmployment;
	private String previousEmployerName;
	/**
	 * The field is a primitive int, so it holds 0 rather than null when never set. It is also
	 * separate from numberOfYearsToRetirement, so a value set in one does not appear in the other.
	 */
	@NotNull(message="No of years to retirement is mandatory.")
	private int yearsToRetirement;
	private double valueOfInvestments;
	
	private String employmentStatus;
	
	private int employmentStatusId;
	private String spouse;
	/**
	 * When the value is null, only NotEmpty reports it, because Email treats null as valid; a
	 * non-empty value must also pass Email's format check.
	 */
	@NotEmpty(message="Email is mandatory.")
	@Email(message="Invalid Email.")
	private String email;
	private int numberOfCars;
	private String driversLicense;
	private String spousePaceOfEmployment;
	private double spouseAnnualIncome;
	private int spouseLenthOfEmployment;
	private int educationLevelId;
	private String address;
	private int yearsIncurrentResidence;
	private int yearsInPreviousResidence;
	private double monthlyPaymentToCreditors;
	private double averageMonthlyExpense;
	private int dependents;
	/**
	 * This flag, residenceOwned, residenceOwnedOrRented and homeOwnerShip are four independent
	 * fields; nothing stops both booleans being true at once or the strings disagreeing with them.
	 */
	private boolean residenceRented;
	/**
	 * Not validated, unlike yearsToRetirement, and not derived from age or any other field.
	 */
	private int numberOfYearsToRetirement;
	private boolean residenceOwned;
	private String mobilPhone;
	private boolean property;
	private boolean shares;
	private boolean cashDeposits;
	
	private int maritalStatusId;
	private int ageOfOldestCar;
	private int ageOfBusiness;
	
	private int staffCategoryId;
	private int lenghtOfSpouseEmployment;
	private double monthlySalary;
	private int age;
	private double anualIncome;
	private String employmentClassifucationId;
	/**
	 * Independent of employerNameTyped and employerId; validation checks only this field, so the
	 * other two may be empty while this one passes.
	 */
	@NotEmpty(message="Employer name is mandatory.")
	private String employerName;
	
	private String homeOwnerShip;
	private String postalAddress;
	private String natureOBusinesss;
	private String nextOfKinPhone;
	/**
	 * Text form of dob; nothing in this class parses it into dob or formats dob into it, so the
	 * two can differ.
	 */
	private String dobStr;
	private  Date dob;
	private String father_husband;
	private String motherName;
	private Date dateODeath;
	private String occupation;
	private String suspended;
	private Date relOpeningDate;
	private String countryOfBirth;
	private String iDInfo;
	private String placeOfBirth;
	private String placeOfIssue;
	private double balance;
	
	/**
	 * Text form of dateOfIssue, kept separately in the same way as dobStr and dob.
	 */
	private String dateOfIssueStr;
	
	private Date dateOfIssue;
	
	private String docDesc;
	
	private Date expiryDate;
	
	/**
	 * Text form of expiryDate, with no conversion between the two here.
	 */
	private String expiryDateStr;
	
	/**
	 * A second text field for the date of birth besides dobStr; the two are stored independently.
	 */
	private String dobDateStr;
	
	/**
	 * Because its first two letters are upper case, bean introspection keeps the property name as
	 * "NRE_NATIONALITY" rather than lower-casing it.
	 */
	private String  NRE_NATIONALITY;
	
	private String freeText2;
	private String freeText5;
	
	private String freecode6;
	
	private String ibu;
	
	private String salutation;
	
	/**
	 * An int id, separate from the String customerInternalId; nothing here links the two.
	 */
	private int customerId;
	
	private String telephone;
	
	public String getCustomerInternalId() {
		return customerInternalId;
	}

	public void setCustomerInternalId(String customerInternalId) {
		this.customerInternalId = customerInternalId;
	}

	public String getNiu() {
		return niu;
	}

	public void setNiu(String niu) {
		this.niu = niu;
	}

	public String getForacid() {
		return foracid;
	}

	public void setForacid(String foracid) {
		this.foracid = foracid;
	}

	
	
	
	public String getQuarter() {
		return quarter;
	}

	public void setQuarter(String quarter) {
		this.quarter = quarter;
	}

	public String getPasswordConfirmed() {
		return passwordConfirmed;
	}

	public void setPasswordConfirmed(String passwordConfirmed) {
		this.passwordConfirmed = passwordConfirmed;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPersonToContact() {
		return personToContact;
	}

	public void setPersonToContact(String personToContact) {
		this.personToContact = personToContact;
	}

	public String getPersonToContactPhone() {
		return personToContactPhone;
	}

	public void setPersonToContactPhone(String personToContactPhone) {
		this.personToContactPhone = personToContactPhone;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getEmployerNameTyped() {
		return employerNameTyped;
	}

	public void setEmployerNameTyped(String employerNameTyped) {
		this.employerNameTyped = employerNameTyped;
	}

	public String getAccessReferenceID() {
		return accessReferenceID;
	}

	public void setAccessReferenceID(String accessReferenceID) {
		this.accessReferenceID = accessReferenceID;
	}

	public boolean isEnlistedEmployer() {
		return enlistedEmployer;
	}

	public void setEnlistedEmployer(boolean enlistedEmployer) {
		this.enlistedEmployer = enlistedEmployer;
	}

	public String getSolId() {
		return solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}

	public int getCurrentReqId() {
		return currentReqId;
	}

	public void setCurrentReqId(int currentReqId) {
		this.currentReqId = currentReqId;
	}

	public String getResidenceOwnedOrRented() {
		return residenceOwnedOrRented;
	}

	public void setResidenceOwnedOrRented(String residenceOwnedOrRented) {
		this.residenceOwnedOrRented = residenceOwnedOrRented;
	}

	public double getExpectedTerminalBenefits() {
		return expectedTerminalBenefits;
	}

	public void setExpectedTerminalBenefits(double expectedTerminalBenefits) {
		this.expectedTerminalBenefits = expectedTerminalBenefits;
	}

	public double getAfterTaxAnnualIncome() {
		return afterTaxAnnualIncome;
	}

	public void setAfterTaxAnnualIncome(double afterTaxAnnualIncome) {
		this.afterTaxAnnualIncome = afterTaxAnnualIncome;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public int getEmployerId() {
		return employerId;
	}

	public void setEmployerId(int employerId) {
		this.employerId = employerId;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public long getLoanId() {
		return loanId;
	}

	public void setLoanId(long loanId) {
		this.loanId = loanId;
	}

	public int getLoanTypeId() {
		return loanTypeId;
	}

	public void setLoanTypeId(int loanTypeId) {
		this.loanTypeId = loanTypeId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getEmploymentDate() {
		return employmentDate;
	}

	/**
	 * Stores the caller's Date object itself, not a copy.
	 */
	public void setEmploymentDate(Date employmentDate) {
		this.employmentDate = employmentDate;
	}

	

	/**
	 * Returns the stored long unchanged.
	 */
	public long getCurrentTimeMillis() {
		return currentTimeMillis;
	}

	public void setCurrentTimeMillis(long currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}

	public Date getFirstInstallmentDate() {
		return firstInstallmentDate;
	}

	public void setFirstInstallmentDate(Date firstInstallmentDate) {
		this.firstInstallmentDate = firstInstallmentDate;
	}

	

	public Date getLastInstallmentDate() {
		return lastInstallmentDate;
	}

	public void setLastInstallmentDate(Date lastInstallmentDate) {
		this.lastInstallmentDate = lastInstallmentDate;
	}

	public String getBusinessOffice() {
		return businessOffice;
	}

	public void setBusinessOffice(String businessOffice) {
		this.businessOffice = businessOffice;
	}

	public boolean isCivilServant() {
		return civilServant;
	}

	public void setCivilServant(boolean civilServant) {
		this.civilServant = civilServant;
	}

	public String getTempLoanTypeString() {
		return tempLoanTypeString;
	}

	public void setTempLoanTypeString(String tempLoanTypeString) {
		this.tempLoanTypeString = tempLoanTypeString;
	}

	public int getTempLoanType() {
		return tempLoanType;
	}

	public void setTempLoanType(int tempLoanType) {
		this.tempLoanType = tempLoanType;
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

	public boolean isInternalCustomer_() {
		return internalCustomer_;
	}

	/**
	 * Despite the parameter name, this writes internalCustomer_ and leaves the isInternalCustomer
	 * field untouched.
	 */
	public void setInternalCustomer_(boolean internalCustomer) {
		this.internalCustomer_ = internalCustomer;
	}

	/**
	 * Backed by the field named isInternalCustomer; the accessor pair makes bean tools expose it
	 * as "internalCustomer".
	 */
	public boolean isInternalCustomer() {
		return isInternalCustomer;
	}

	public void setInternalCustomer(boolean isInternalCustomer) {
		this.isInternalCustomer = isInternalCustomer;
	}

	public int getYearsInCurrentEmployment() {
		return yearsInCurrentEmployment;
	}

	public void setYearsInCurrentEmployment(int yearsInCurrentEmployment) {
		this.yearsInCurrentEmployment = yearsInCurrentEmployment;
	}

	public String getPreviousEmployerName() {
		return previousEmployerName;
	}

	public void setPreviousEmployerName(String previousEmployerName) {
		this.previousEmployerName = previousEmployerName;
	}

	/**
	 * Reads its own field, not yearsToRetirement.
	 */
	public int getNumberOfYearsToRetirement() {
		return numberOfYearsToRetirement;
	}

	public void setNumberOfYearsToRetirement(int numberOfYearsToRetirement) {
		this.numberOfYearsToRetirement = numberOfYearsToRetirement;
	}

	public int getYearsInPreviousEmployment() {
		return yearsInPreviousEmployment;
	}

	public void setYearsInPreviousEmployment(int yearsInPreviousEmployment) {
		this.yearsInPreviousEmployment = yearsInPreviousEmployment;
	}

	public int getEmploymentStatusId() {
		return employmentStatusId;
	}

	public void setEmploymentStatusId(int employmentStatusId) {
		this.employmentStatusId = employmentStatusId;
	}

	public boolean isProperty() {
		return property;
	}

	public void setProperty(boolean property) {
		this.property = property;
	}

	public boolean isShares() {
		return shares;
	}

	public void setShares(boolean shares) {
		this.shares = shares;
	}

	public boolean isCashDeposits() {
		return cashDeposits;
	}

	public void setCashDeposits(boolean cashDeposits) {
		this.cashDeposits = cashDeposits;
	}

	public int getAgeOfBusiness() {
		return ageOfBusiness;
	}

	public void setAgeOfBusiness(int ageOfBusiness) {
		this.ageOfBusiness = ageOfBusiness;
	}

	public int getAgeOfOldestCar() {
		return ageOfOldestCar;
	}

	public void setAgeOfOldestCar(int ageOfOldestCar) {
		this.ageOfOldestCar = ageOfOldestCar;
	}

	public int getStaffCategoryId() {
		return staffCategoryId;
	}

	public void setStaffCategoryId(int staffCategoryId) {
		this.staffCategoryId = staffCategoryId;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	
	public String getHomeOwnerShip() {
		return homeOwnerShip;
	}

	public void setHomeOwnerShip(String homeOwnerShip) {
		this.homeOwnerShip = homeOwnerShip;
	}

	public String getNextOfKinPhone() {
		return nextOfKinPhone;
	}

	public void setNextOfKinPhone(String nextOfKinPhone) {
		this.nextOfKinPhone = nextOfKinPhone;
	}

	public String getExpiryDateStr() {
		return expiryDateStr;
	}

	public void setExpiryDateStr(String expiryDateStr) {
		this.expiryDateStr = expiryDateStr;
	}

	
	/**
	 * Returns the text stored by setDobDateStr, which may differ from dobStr.
	 */
	public String getDobDateStr() {
		return dobDateStr;
	}

	public void setDobDateStr(String dobDateStr) {
		this.dobDateStr = dobDateStr;
	}

	/**
	 * Returns the Sol_id field, not solId, so values set with setSolId are not seen here.
	 */
	public String getSol_id() {
		return Sol_id;
	}

	/**
	 * Assigns without "this." because the field name Sol_id differs from the parameter sol_id only
	 * in case.
	 */
	public void setSol_id(String sol_id) {
		Sol_id = sol_id;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getSalutation() {
		return salutation;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public String getIbu() {
		return ibu;
	}

	public void setIbu(String ibu) {
		this.ibu = ibu;
	}

	public String getCountryOfIssue() {
		return countryOfIssue;
	}

	public void setCountryOfIssue(String countryOfIssue) {
		this.countryOfIssue = countryOfIssue;
	}
	
	
	
	
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getFunctionalTitle() {
		return functionalTitle;
	}

	public void setFunctionalTitle(String functionalTitle) {
		this.functionalTitle = functionalTitle;
	}

	public String getEmployerIndustry() {
		return employerIndustry;
	}

	public void setEmployerIndustry(String employerIndustry) {
		this.employerIndustry = employerIndustry;
	}

	public String getEmployerAddress() {
		return employerAddress;
	}

	public void setEmployerAddress(String employerAddress) {
		this.employerAddress = employerAddress;
	}

	/**
	 * Returns the validated field, which may differ from getNumberOfYearsToRetirement.
	 */
	public int getYearsToRetirement() {
		return yearsToRetirement;
	}

	public void setYearsToRetirement(int yearsToRetirement) {
		this.yearsToRetirement = yearsToRetirement;
	}

	

	public double getMonthlySalary() {
		return monthlySalary;
	}

	public void setMonthlySalary(double monthlySalary) {
		this.monthlySalary = monthlySalary;
	}

	public double getAnualIncome() {
		return anualIncome;
	}

	public void setAnualIncome(double anualIncome) {
		this.anualIncome = anualIncome;
	}

	public String getEmployerName() {
		return employerName;
	}

	public void setEmployerName(String employerName) {
		this.employerName = employerName;
	}

	public String getEmploymentStatus() {
		return employmentStatus;
	}

	public void setEmploymentStatus(String employmentStatus) {
		this.employmentStatus = employmentStatus;
	}

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getNumberOfCars() {
		return numberOfCars;
	}

	public void setNumberOfCars(int numberOfCars) {
		this.numberOfCars = numberOfCars;
	}

	public String getDriversLicense() {
		return driversLicense;
	}

	public void setDriversLicense(String driversLicense) {
		this.driversLicense = driversLicense;
	}

	public String getSpousePaceOfEmployment() {
		return spousePaceOfEmployment;
	}

	public void setSpousePaceOfEmployment(String spousePaceOfEmployment) {
		this.spousePaceOfEmployment = spousePaceOfEmployment;
	}

	public double getSpouseAnnualIncome() {
		return spouseAnnualIncome;
	}

	public void setSpouseAnnualIncome(double spouseAnnualIncome) {
		this.spouseAnnualIncome = spouseAnnualIncome;
	}

	public int getSpouseLenthOfEmployment() {
		return spouseLenthOfEmployment;
	}

	public void setSpouseLenthOfEmployment(int spouseLenthOfEmployment) {
		this.spouseLenthOfEmployment = spouseLenthOfEmployment;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getYearsIncurrentResidence() {
		return yearsIncurrentResidence;
	}

	public void setYearsIncurrentResidence(int yearsIncurrentResidence) {
		this.yearsIncurrentResidence = yearsIncurrentResidence;
	}

	public int getYearsInPreviousResidence() {
		return yearsInPreviousResidence;
	}

	public void setYearsInPreviousResidence(int yearsInPreviousResidence) {
		this.yearsInPreviousResidence = yearsInPreviousResidence;
	}

	public double getMonthlyPaymentToCreditors() {
		return monthlyPaymentToCreditors;
	}

	public void setMonthlyPaymentToCreditors(double monthlyPaymentToCreditors) {
		this.monthlyPaymentToCreditors = monthlyPaymentToCreditors;
	}

	public double getAverageMonthlyExpense() {
		return averageMonthlyExpense;
	}

	public void setAverageMonthlyExpense(double averageMonthlyExpense) {
		this.averageMonthlyExpense = averageMonthlyExpense;
	}

	public int getDependents() {
		return dependents;
	}

	public void setDependents(int dependents) {
		this.dependents = dependents;
	}

	public boolean isResidenceRented() {
		return residenceRented;
	}

	public void setResidenceRented(boolean residenceRented) {
		this.residenceRented = residenceRented;
	}

	public boolean isResidenceOwned() {
		return residenceOwned;
	}

	public void setResidenceOwned(boolean residenceOwned) {
		this.residenceOwned = residenceOwned;
	}

	public String getMobilPhone() {
		return mobilPhone;
	}

	public void setMobilPhone(String mobilPhone) {
		this.mobilPhone = mobilPhone;
	}

	
	public String getNatureOBusinesss() {
		return natureOBusinesss;
	}

	public void setNatureOBusinesss(String natureOBusinesss) {
		this.natureOBusinesss = natureOBusinesss;
	}

	public int getMaritalStatusId() {
		return maritalStatusId;
	}

	public void setMaritalStatusId(int maritalStatusId) {
		this.maritalStatusId = maritalStatusId;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public double getValueOfInvestments() {
		return valueOfInvestments;
	}

	public void setValueOfInvestments(double valueOfInvestments) {
		this.valueOfInvestments = valueOfInvestments;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}

	public int getLenghtOfSpouseEmployment() {
		return lenghtOfSpouseEmployment;
	}

	public void setLenghtOfSpouseEmployment(int lenghtOfSpouseEmployment) {
		this.lenghtOfSpouseEmployment = lenghtOfSpouseEmployment;
	}

	public String getEmploymentClassifucationId() {
		return employmentClassifucationId;
	}

	public void setEmploymentClassifucationId(String employmentClassifucationId) {
		this.employmentClassifucationId = employmentClassifucationId;
	}

	
	
	public int getEducationLevelId() {
		return educationLevelId;
	}

	public void setEducationLevelId(int educationLevelId) {
		this.educationLevelId = educationLevelId;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getPlaceOfIssue() {
		return placeOfIssue;
	}

	public void setPlaceOfIssue(String placeOfIssue) {
		this.placeOfIssue = placeOfIssue;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getOrgkey() {
		return orgkey;
	}

	public void setOrgkey(String orgkey) {
		this.orgkey = orgkey;
	}

	public String getTypeOfCustomer() {
		return typeOfCustomer;
	}

	public void setTypeOfCustomer(String typeOfCustomer) {
		this.typeOfCustomer = typeOfCustomer;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDobStr() {
		return dobStr;
	}

	public void setDobStr(String dobStr) {
		this.dobStr = dobStr;
	}
	
	/**
	 * Returns the stored Date object itself, so changing it from outside changes this customer's
	 * date of birth.
	 */
	public  Date getDob() {
		return dob;
	}

	public void setDob(Date dob) {
		this.dob = dob;
	}

	public String getFather_husband() {
		return father_husband;
	}

	public void setFather_husband(String father_husband) {
		this.father_husband = father_husband;
	}

	public String getMotherName() {
		return motherName;
	}

	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	

	public Date getDateODeath() {
		return dateODeath;
	}

	public void setDateODeath(Date dateODeath) {
		this.dateODeath = dateODeath;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getSuspended() {
		return suspended;
	}

	public void setSuspended(String suspended) {
		this.suspended = suspended;
	}

	public Date getRelOpeningDate() {
		return relOpeningDate;
	}

	public void setRelOpeningDate(Date relOpeningDate) {
		this.relOpeningDate = relOpeningDate;
	}

	public String getCountryOfBirth() {
		return countryOfBirth;
	}

	public void setCountryOfBirth(String countryOfBirth) {
		this.countryOfBirth = countryOfBirth;
	}

	/**
	 * The lower-case "i" after "get" makes introspection name this property "iDInfo", matching the
	 * field.
	 */
	public String getiDInfo() {
		return iDInfo;
	}

	public void setiDInfo(String iDInfo) {
		this.iDInfo = iDInfo;
	}

	public String getPlaceOfBirth() {
		return placeOfBirth;
	}

	public void setPlaceOfBirth(String placeOfBirth) {
		this.placeOfBirth = placeOfBirth;
	}

	public String getDateOfIssueStr() {
		return dateOfIssueStr;
	}

	public void setDateOfIssueStr(String dateOfIssueStr) {
		this.dateOfIssueStr = dateOfIssueStr;
	}

	public String getDocDesc() {
		return docDesc;
	}

	public void setDocDesc(String docDesc) {
		this.docDesc = docDesc;
	}

	
	/**
	 * Returns the stored reference; nothing updates expiryDateStr from it.
	 */
	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	

	/**
	 * Returns the stored reference; nothing updates dateOfIssueStr from it.
	 */
	public Date getDateOfIssue() {
		return dateOfIssue;
	}

	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	public String getNRE_NATIONALITY() {
		return NRE_NATIONALITY;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment hits the field without "this.".
	 */
	public void setNRE_NATIONALITY(String nRE_NATIONALITY) {
		NRE_NATIONALITY = nRE_NATIONALITY;
	}

	public String getFreeText2() {
		return freeText2;
	}

	public void setFreeText2(String freeText2) {
		this.freeText2 = freeText2;
	}

	public String getFreeText5() {
		return freeText5;
	}

	public void setFreeText5(String freeText5) {
		this.freeText5 = freeText5;
	}

	public String getFreecode6() {
		return freecode6;
	}

	public void setFreecode6(String freecode6) {
		this.freecode6 = freecode6;
	}

	public int getCustomerId() {
		return customerId;
	}

	/**
	 * Stores any int as given; no range or uniqueness check is made here.
	 */
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	
}
