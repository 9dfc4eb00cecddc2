-- Tables of the loan database, with the columns that the DAOs' SQL and row mappers use.
-- Runs at start on the H2 stand-in (MSSQLServer mode, schema dbo).
CREATE TABLE loanApplication (
	applicationId INT IDENTITY(1,1) PRIMARY KEY,
	approvingOfficer1 INT,
	approvingOfficer2 INT,
	approvingOfficer3 INT,
	approvingOfficer4 INT,
	approvingOfficer5 INT,
	approvingOfficer6 INT,
	approvingOfficer7 INT,
	approvingOfficer8 INT,
	approvingOfficer9 INT,
	approvingOfficer10 INT,
	approvingOfficer11 INT,
	rates DECIMAL(19,4),
	insuranceFees DECIMAL(19,4),
	feeCategoryId INT,
	insuranceVatApplicable BIT,
	glsh VARCHAR(255),
	scheme VARCHAR(255),
	amountToRefinance DECIMAL(19,4),
	referenceId VARCHAR(255),
	tenor INT,
	ORGKEY VARCHAR(255),
	accountNumber VARCHAR(255),
	remark VARCHAR(255),
	dateOfApplication DATETIME,
	employerName VARCHAR(255),
	roName VARCHAR(255),
	sollId VARCHAR(255),
	businessOffice VARCHAR(255),
	amountRequested DECIMAL(19,4),
	amountApproved DECIMAL(19,4),
	obligatorSalary DECIMAL(19,4),
	obligatorSalaryPercentage INT,
	interest DECIMAL(19,4),
	statusId INT,
	affiliateId INT,
	LoanTypeId INT,
	businessOfficeId INT,
	updatedBy VARCHAR(100),
	fileStudyFees DECIMAL(19,4),
	insuranceAgreement INT,
	isInternalCustomer BIT,
	isConcurredByHCM BIT,
	schemeCodeId INT,
	appraisalScore BIT,
	dsrLevel BIT,
	zeroSanction BIT,
	staffConfirmed BIT,
	supervisorApproval BIT,
	scoring BIT,
	comfortLetter BIT,
	prevoiousLoanReImbursement BIT,
	preparedBy BIGINT,
	firstInstallmentDate DATETIME,
	lastInstallmentDate DATETIME,
	remark2 VARCHAR(255),
	lastUpdated DATETIME,
	deleted BIT,
	deletedBy VARCHAR(100),
	deletedOn DATETIME,
	currentBalance DECIMAL(19,4),
	createdBy VARCHAR(100),
	currentTimeMillis BIGINT,
	palAccount VARCHAR(255),
	bookingMemoRemark VARCHAR(255),
	selfService BIT,
	timeOfChangeOfStatus BIGINT,
	refinancing VARCHAR(255),
	vat DECIMAL(19,4),
	promissoryNotes VARCHAR(255),
	refinancingPAL VARCHAR(255),
	facilityPAL VARCHAR(255),
	insurancePAL VARCHAR(255),
	faisDeDossier VARCHAR(255),
	savingFees DECIMAL(19,4),
	savingFeeAccount INT,
	reminderNumber INT,
	customerApplicationFileId INT,
	previousStatusId INT,
	amortaizationTebleFileId INT,
	idCardFileId INT,
	otherAttachementFileId1 VARCHAR(255),
	otherAttachementFileId2 VARCHAR(255),
	otherAttachementFileId3 VARCHAR(255),
	otherAttachementFileId4 VARCHAR(255),
	mdApprovalFile VARCHAR(255),
	rejecterRoleId INT,
	currentApprovingOfficerId INT,
	creditAnalystId INT,
	approvingOfficer12 INT,
	disbursementOfficer INT,
	controllingOfficer INT
);
CREATE TABLE loanApplicationStatusTracking (
	application_trackingId INT IDENTITY(1,1) PRIMARY KEY,
	approvingOfficer1 INT,
	approvingOfficer2 INT,
	approvingOfficer3 INT,
	approvingOfficer4 INT,
	approvingOfficer5 INT,
	approvingOfficer6 INT,
	approvingOfficer7 INT,
	approvingOfficer8 INT,
	approvingOfficer9 INT,
	approvingOfficer10 INT,
	approvingOfficer11 INT,
	ORGKEY VARCHAR(255),
	accountNumber VARCHAR(255),
	dateOfApplication DATETIME,
	sollId VARCHAR(255),
	currentBalance DECIMAL(19,4),
	amountRequested DECIMAL(19,4),
	obligatorSalary DECIMAL(19,4),
	obligatorSalaryPercentage INT,
	tenor INT,
	interest DECIMAL(19,4),
	statusId INT,
	affiliateId INT,
	LoanTypeId INT,
	createdBy VARCHAR(100),
	updatedBy VARCHAR(100),
	applicationId BIGINT,
	currentTimeMillis BIGINT,
	day INT,
	month INT,
	year INT,
	hour INT,
	minute INT,
	computerIPAddress VARCHAR(255),
	computerName VARCHAR(255),
	lastUpdated DATETIME,
	preparedBy BIGINT,
	currentUser INT,
	disbursementOfficer INT,
	controllingOfficer INT
);
CREATE TABLE Customer (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Sol_id VARCHAR(255),
	accountNumber VARCHAR(255),
	iDInfo VARCHAR(255),
	educationLevelId INT,
	firstName VARCHAR(255),
	lastName VARCHAR(255),
	pexpiryDate DATETIME,
	dob DATETIME,
	residenceOwnedOrRented VARCHAR(255),
	mobilPhone VARCHAR(255),
	placeOfBirth VARCHAR(255),
	address_ VARCHAR(255),
	email VARCHAR(255),
	residenceOwned BIT,
	residenceRented BIT,
	maritalStatusId INT,
	spouseLenthOfEmployment INT,
	dependents INT,
	spouse VARCHAR(255),
	anualIncome DECIMAL(19,4),
	postalAddress VARCHAR(255),
	monthlyPaymentToCreditors INT,
	cashDeposits BIT,
	shares BIT,
	property BIT,
	numberOfCars INT,
	AffiliateId INT,
	officeId INT,
	createdBy VARCHAR(100),
	bankId VARCHAR(255),
	orgkey VARCHAR(255),
	staffCategoryId INT,
	employmentStatusId INT,
	occupation VARCHAR(255),
	employerIndustry VARCHAR(255),
	personToContact VARCHAR(255),
	personToContactPhone VARCHAR(255),
	quarter VARCHAR(255),
	employerAddress VARCHAR(255),
	nextOfKinPhone VARCHAR(255),
	officePhone VARCHAR(255),
	monthlySalary DECIMAL(19,4),
	ageOfBusiness INT,
	expectedTerminalBenefits DECIMAL(19,4),
	yearsInPreviousEmployment INT,
	afterTaxAnnualIncome DECIMAL(19,4),
	previousEmployerName VARCHAR(255),
	functionalTitle VARCHAR(255),
	employerName VARCHAR(255),
	employmentDate DATETIME,
	isInternalCustomer BIT,
	civilServant BIT,
	employerId INT,
	enlistedEmployer BIT,
	currentTimeMillis BIGINT,
	lenghtOfSpouseEmployment VARCHAR(255),
	DateCreated DATETIME,
	LastUpdated DATETIME,
	LastUpdatedBy VARCHAR(100),
	numberOfYearsToRetirement VARCHAR(255),
	accessReferenceID INT,
	accessToken VARCHAR(255),
	pass VARCHAR(255)
);
CREATE TABLE viewTeg (
	AccountNumber VARCHAR(255),
	CODE_AGENCE VARCHAR(255),
	COMPTE_GESTION_CREDIT VARCHAR(255),
	Amount DECIMAL(19,4),
	DATE_ECHEANCE_EFFET DATETIME,
	Tenor INT,
	TAUX_NOMINAL DECIMAL(19,4),
	DisbursementDate DATETIME,
	CODE_NATURE_PRET VARCHAR(255),
	duree_mois INT,
	DUREE_PRET INT,
	MONTANT_HT DECIMAL(19,4),
	MONTANT_ECHEANCE DECIMAL(19,4),
	DATE_MISE_EN_PLACE DATETIME
);
CREATE TABLE tblAmortization (
	Principal INT,
	Installment_date VARCHAR(255),
	LoanRef VARCHAR(255),
	totalPaid INT,
	interests INT,
	balance INT,
	applicationId BIGINT,
	isActive INT
);
CREATE TABLE tblUsers (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Matricule VARCHAR(255),
	FirstName VARCHAR(255),
	LastName VARCHAR(255),
	Username VARCHAR(255),
	BankId VARCHAR(255),
	Email VARCHAR(255),
	AffiliateId INT,
	OfficeId INT,
	DepartmentId INT,
	FunctionalTitle VARCHAR(255),
	digitalSignatureId INT,
	Password VARCHAR(255),
	ForceChangePass VARCHAR(255),
	Enabled BIT,
	LastUpdatedOn DATETIME,
	LastUpdatedBy VARCHAR(100),
	status VARCHAR(255),
	Token VARCHAR(255)
);
CREATE TABLE tblRequestCategoryLookups (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255),
	amount DECIMAL(19,4),
	FacilityFees DECIMAL(19,4),
	Description VARCHAR(255),
	AffiliateId INT,
	LoanTypeId INT
);
CREATE TABLE tblRegion (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255),
	AffiliateId INT,
	DateCreated VARCHAR(10),
	CreatedBy VARCHAR(100),
	LastUpdated VARCHAR(10),
	LastUpdatedBy VARCHAR(100),
	RD_User_Id INT
);
CREATE TABLE BusinessOffice (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	AffiliateId INT,
	RegionId INT,
	Name VARCHAR(255),
	Sol_Id VARCHAR(255),
	BM_User_Id INT,
	CityId INT,
	Quarter VARCHAR(255),
	DateCreated VARCHAR(10),
	CreatedBy VARCHAR(100),
	LastUpdated VARCHAR(10),
	LastUpdatedBy VARCHAR(100)
);
CREATE TABLE tblUsers_log (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Matricule VARCHAR(255),
	FirstName VARCHAR(255),
	LastName VARCHAR(255),
	Username VARCHAR(255),
	BankId VARCHAR(255),
	Email VARCHAR(255),
	AffiliateId INT,
	OfficeId INT,
	dateOfActivity VARCHAR(255),
	hour_ INT,
	minute INT,
	activity VARCHAR(255),
	computerIPAddress VARCHAR(255),
	computerName VARCHAR(255),
	date DATETIME
);
CREATE TABLE Affiliate (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255),
	Bank_Id VARCHAR(255),
	regionId INT,
	currencyId INT,
	insuranceVat BIT,
	maxNationalAmount DECIMAL(19,4),
	maxRegionalAmount DECIMAL(19,4),
	HostCountryId INT,
	vatRate DECIMAL(19,4),
	insranceRate DECIMAL(19,4),
	refinancingRate DECIMAL(19,4),
	civilServantFeeRate DECIMAL(19,4),
	privateFeeRate DECIMAL(19,4),
	Create_On VARCHAR(10),
	CreatedBy VARCHAR(100),
	Updated_On DATETIME,
	UpdatedBy VARCHAR(100),
	MD_Id INT,
	DMD_Id INT,
	Description VARCHAR(255),
	Reg_FreeText2 VARCHAR(255),
	Reg_FreeText3 VARCHAR(255),
	Reg_FreeText1 VARCHAR(255),
	UpdatedOn DATETIME
);
CREATE TABLE tblAdminRegion (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255),
	RCEO_Id INT,
	Create_On VARCHAR(10),
	Description VARCHAR(255),
	CreatedBy VARCHAR(100),
	UpdatedBy VARCHAR(100),
	UpdatedOn VARCHAR(10)
);
CREATE TABLE Currencies (
	Id BIGINT,
	Name VARCHAR(255)
);
CREATE TABLE CountryLookups (
	Country VARCHAR(255),
	CountryId INT
);
CREATE TABLE AffiliateDepartments (
	DepartmentId INT,
	AffiliateId INT,
	Department_Head_Id INT
);
CREATE TABLE promo_1_million_acct (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	account_name VARCHAR(255),
	account_number VARCHAR(255),
	email VARCHAR(255),
	telephone_number VARCHAR(255),
	first_name VARCHAR(255),
	last_name VARCHAR(255),
	pregenAcct VARCHAR(255),
	sendDate DATETIME,
	status VARCHAR(255),
	sol_Id VARCHAR(255),
	PCM_Phone_No VARCHAR(255),
	URL VARCHAR(255)
);
CREATE TABLE loanFilesTracking (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	applicationId BIGINT,
	fileId INT,
	uploadLabel VARCHAR(255),
	deleted BIT
);
CREATE TABLE FileAttachments (
	FileAttachmentId INT IDENTITY(1,1) PRIMARY KEY,
	FileNameOnClient VARCHAR(255),
	FileNameOnServer VARCHAR(255),
	currentTimeMillis BIGINT,
	ContentLength VARCHAR(255),
	FileAttachmentContentTypeId INT
);
CREATE TABLE EmailApproval (
	Status VARCHAR(255),
	Ref VARCHAR(255),
	AffiliateId INT
);
CREATE TABLE loanRemarkTracking (
	applicationId BIGINT,
	currentTimeMillis BIGINT,
	remark VARCHAR(255),
	preparedBy BIGINT
);
CREATE TABLE tblTamor_new (
	AccountNumber VARCHAR(255),
	AMORTISSEMENT DECIMAL(19,4),
	INTEREST DECIMAL(19,4),
	MENSUALITE_HT DECIMAL(19,4),
	Installment_date_ VARCHAR(10),
	code_agence VARCHAR(255),
	compte_gestion_credit VARCHAR(255),
	MENSUALITE_TTC DECIMAL(19,4),
	TAXES DECIMAL(19,4)
);
CREATE TABLE loanRejectsTracking (
	applicationId BIGINT,
	currentTimeMillis BIGINT,
	message VARCHAR(255),
	preparedBy BIGINT
);
CREATE TABLE loanPreEvaluation (
	accountNumber VARCHAR(255),
	dateOfEvaluation DATETIME,
	monthlySalary DECIMAL(19,4),
	age VARCHAR(255),
	employer_Cagegory VARCHAR(255),
	designation VARCHAR(255),
	home_ownership VARCHAR(255),
	length_of_acct_rel_with_uba VARCHAR(255),
	level_of_education VARCHAR(255),
	max_Points VARCHAR(255),
	actual_Score DECIMAL(19,4),
	no_of_dependants VARCHAR(255),
	number_of_employers_last_yrs VARCHAR(255),
	time_at_current_address_in_yrs VARCHAR(255),
	time_with_current_employer_in_yrs VARCHAR(255),
	affiliateId INT,
	scoreMessage VARCHAR(255)
);
CREATE TABLE MenuAcess (
	StatusId INT,
	UserId BIGINT,
	MenuId INT,
	OfficeId INT,
	AffiliateId INT,
	StartDate DATETIME,
	EndDate DATETIME,
	ProcessStatusId INT,
	LastUpdatedBy VARCHAR(100)
);
CREATE TABLE SubMenuAcess (
	SubMenuStatusId INT,
	UserId BIGINT,
	SubMenuId INT,
	MenuId INT,
	OfficeId INT,
	AffiliateId INT,
	StartDate DATETIME,
	EndDate DATETIME,
	ProcessStatusId INT,
	LastUpdatedBy VARCHAR(100)
);
CREATE TABLE loanScmCodes (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	AffiliateId INT,
	Scheme VARCHAR(255),
	Glsh VARCHAR(255),
	Tenor_Less_Than_or_Equal VARCHAR(255),
	LoanTypeId INT,
	Tenor_LIM VARCHAR(255),
	Description VARCHAR(255)
);
CREATE TABLE DutyStationLookups (
	DutyStationLookupId INT,
	DutyStationLookupName VARCHAR(255),
	CountryLookupId INT,
	ExtensionPrefix VARCHAR(255)
);
CREATE TABLE PublicHoliday (
	day INT,
	month INT,
	year INT
);
CREATE TABLE EducationLevel (
	Id BIGINT,
	Name VARCHAR(255)
);
CREATE TABLE ProcessStatus (
	Name VARCHAR(255),
	i18nLabel VARCHAR(255),
	Id BIGINT,
	timeToProcess VARCHAR(255),
	UserRole VARCHAR(255)
);
CREATE TABLE tblTamor_ (
	AccountNumber VARCHAR(255)
);
CREATE TABLE tblLoanParams (
	CODE_AGENCE VARCHAR(255),
	NUMERO_COMPTE VARCHAR(255),
	COMPTE_GESTION_CREDIT VARCHAR(255),
	CODE_NATURE_PRET VARCHAR(255),
	DUREE_PRET INT,
	MONTANT_HT DECIMAL(19,4),
	TAUX_NOMINAL DECIMAL(19,4),
	DATE_ECHEANCE_EFFET DATETIME,
	DATE_MISE_EN_PLACE DATETIME,
	number INT
);
CREATE TABLE StaffCategory (
	Id BIGINT,
	Name VARCHAR(255)
);
CREATE TABLE EmploymentStatus (
	Id BIGINT,
	Name VARCHAR(255)
);
CREATE TABLE PalAccount (
	Name VARCHAR(255)
);
CREATE TABLE refinancingFeesPalAccounts (
	Name VARCHAR(255)
);
CREATE TABLE facilityFeesPalAccounts (
	Name VARCHAR(255)
);
CREATE TABLE InsuranceAccount (
	Name VARCHAR(255)
);
CREATE TABLE tblLoanUploadList (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255)
);
CREATE TABLE EnlistedCompanies (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255),
	AffiliateId INT
);
CREATE TABLE tblScoring (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	score INT,
	Criteria VARCHAR(255),
	criteriaCategory VARCHAR(255)
);
CREATE TABLE LoanType (
	TAT VARCHAR(255),
	Id BIGINT,
	Name VARCHAR(255),
	i18nLabel VARCHAR(255)
);
CREATE TABLE viewUsersToMigrate (
	Nom VARCHAR(255),
	Prenom VARCHAR(255),
	Matricule VARCHAR(255),
	Agence VARCHAR(255),
	TitreFonctionnel VARCHAR(255),
	Email VARCHAR(255),
	boId INT
);
CREATE TABLE FunctionalTitles (
	Name VARCHAR(255)
);
CREATE TABLE SubMenuLookup (
	Name VARCHAR(255),
	MenuId INT,
	Id INT,
	URL VARCHAR(255)
);
CREATE TABLE department (
	Id INT IDENTITY(1,1) PRIMARY KEY,
	Name VARCHAR(255)
);
