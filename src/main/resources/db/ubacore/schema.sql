-- Tables of the uba core database (H2 stand-in, MSSQLServer mode, schema dbo), with the columns
-- that EmployeeLocalDaoImpl, PerformanceDaoImpl and FileUploadUtility use.
CREATE SCHEMA IF NOT EXISTS TBAADM;
CREATE SCHEMA IF NOT EXISTS CRMUSER;
CREATE TABLE TBAADM.GAM (ACID VARCHAR(255), CIF_ID VARCHAR(255), BANK_ID VARCHAR(255), SOL_ID VARCHAR(255), FORACID VARCHAR(255), schm_type VARCHAR(255), ACCT_NAME VARCHAR(255));
CREATE TABLE CRMUSER.ACCOUNTS (ORGKEY VARCHAR(255), COUNTRY VARCHAR(255), CUST_LAST_NAME VARCHAR(255), CUST_FIRST_NAME VARCHAR(255), GENDER VARCHAR(255), CUST_DOB DATETIME, IBAN_NUMBER VARCHAR(255));
CREATE TABLE tblCivilServants (Id INT IDENTITY(1,1) PRIMARY KEY, Matricule VARCHAR(255), FullName VARCHAR(255), AcctName VARCHAR(255), AcctNumber VARCHAR(255), Employer VARCHAR(255), OtherDetails1 VARCHAR(255), OtherDetails2 VARCHAR(255), OtherDetails3 VARCHAR(255));
CREATE TABLE tblCivilServants_ (Id INT IDENTITY(1,1) PRIMARY KEY, Matricule VARCHAR(255), FullName VARCHAR(255), AcctName VARCHAR(255), AcctNumber VARCHAR(255), affiliateId INT, Employer VARCHAR(255));
CREATE TABLE tblPayroll (Id INT IDENTITY(1,1) PRIMARY KEY, DateCreated DATETIME, CreatedBy VARCHAR(100), Remark VARCHAR(255), AffiliateId INT, TotalAmountToDebit DECIMAL(19,4), Initiator VARCHAR(100));
CREATE TABLE tblPayrollLine (Id INT IDENTITY(1,1) PRIMARY KEY, PersonnelId INT, PayrollId INT, Amount DECIMAL(19,4), CreatedBy VARCHAR(100), DateCreated DATETIME, Matricule VARCHAR(255));
CREATE TABLE tblResults (Id INT IDENTITY(1,1) PRIMARY KEY, IntroducerId INT, AffiliateId INT, BusinessOfficeId INT, CategoryId INT, UserId INT, ProcuctId INT, Realisaton DECIMAL(19,4), currentTimeMillis BIGINT, DateOfCreation DATETIME);
CREATE TABLE tblBusinessProduct (Id INT IDENTITY(1,1) PRIMARY KEY, AffiliateId INT, EligibilityApplicable VARCHAR(10));
CREATE TABLE viewIntroducerCategories (BusinessProductId INT, IntroducerId INT, Target DECIMAL(19,4), Weight DECIMAL(19,4));
CREATE VIEW viewEligibilityResultsLines AS
SELECT r.ProcuctId, p.EligibilityApplicable, r.IntroducerId, r.DateOfCreation
FROM tblResults r JOIN tblBusinessProduct p ON p.Id = r.ProcuctId;
CREATE TABLE FileAttachments (FileAttachmentId INT IDENTITY(1,1) PRIMARY KEY, FileNameOnClient VARCHAR(255), FileNameOnServer VARCHAR(255), currentTimeMillis BIGINT, ContentLength BIGINT, FileAttachmentContentTypeId INT);
CREATE TABLE loanFilesTracking (Id INT IDENTITY(1,1) PRIMARY KEY, applicationId BIGINT, fileId INT, uploadLabel VARCHAR(255), deleted BIT);
CREATE TABLE tblUsers (Id INT IDENTITY(1,1) PRIMARY KEY, digitalSignatureId INT);
