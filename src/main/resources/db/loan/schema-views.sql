-- Views of the loan database, over the tables that the program writes.
CREATE SCHEMA IF NOT EXISTS TBAADM;
-- Core-banking accounts (Finacle) as the loan database sees them.
CREATE TABLE TBAADM.GAM (ACID VARCHAR(255), CIF_ID VARCHAR(255), schm_code VARCHAR(255), clr_bal_amt DECIMAL(19,4));
CREATE TABLE TBAADM.LAM (ACID VARCHAR(255), dis_amt DECIMAL(19,4), op_acid VARCHAR(255));

CREATE VIEW viewDepartments AS
SELECT ad.DepartmentId, d.Name, ad.AffiliateId, ad.Department_Head_Id
FROM AffiliateDepartments ad LEFT JOIN department d ON d.Id = ad.DepartmentId;

CREATE VIEW viewAllUsers AS
SELECT u.Id AS id, u.FirstName, u.LastName, u.Username, u.BankId, u.Email, u.digitalSignatureId,
	f.FileNameOnServer AS digitalSignatureURL, u.AffiliateId, u.OfficeId, u.DepartmentId, d.Name AS Department,
	b.Name AS BusinessOffice, r.Name AS Region, b.RegionId, u.FunctionalTitle, u.Matricule, u.Enabled, u.Password, u.Token
FROM tblUsers u LEFT JOIN department d ON d.Id = u.DepartmentId
	LEFT JOIN BusinessOffice b ON b.Id = u.OfficeId LEFT JOIN tblRegion r ON r.Id = b.RegionId
	LEFT JOIN FileAttachments f ON f.FileAttachmentId = u.digitalSignatureId;

-- Granted access only: StatusId 1 is granted, 2 revoked.
CREATE VIEW View_Menu_Access AS
SELECT u.FirstName, u.LastName, u.Username, u.BankId, u.Email, m.UserId, m.AffiliateId, m.ProcessStatusId,
	u.FunctionalTitle, m.OfficeId, p.Name, m.MenuId AS ModuleId, m.StatusId
FROM MenuAcess m JOIN tblUsers u ON u.Id = m.UserId LEFT JOIN ProcessStatus p ON p.Id = m.ProcessStatusId
WHERE m.StatusId = 1;

CREATE VIEW viewApprovingOfficers AS
SELECT FirstName, LastName, Username, BankId, Email, UserId, AffiliateId, ProcessStatusId, FunctionalTitle
FROM View_Menu_Access;

CREATE VIEW View_BM_List AS
SELECT u.FirstName, u.LastName, u.Username, u.BankId, u.Email, u.Id AS UserId, u.AffiliateId,
	(SELECT MAX(m.ProcessStatusId) FROM MenuAcess m WHERE m.UserId = u.Id) AS ProcessStatusId, u.FunctionalTitle
FROM tblUsers u JOIN BusinessOffice b ON b.BM_User_Id = u.Id;

CREATE VIEW View_RD_List AS
SELECT u.FirstName, u.LastName, u.Username, u.BankId, u.Email, u.Id AS UserId, u.AffiliateId,
	(SELECT MAX(m.ProcessStatusId) FROM MenuAcess m WHERE m.UserId = u.Id) AS ProcessStatusId, u.FunctionalTitle
FROM tblUsers u JOIN tblRegion r ON r.RD_User_Id = u.Id;

CREATE VIEW users_view1 AS
SELECT u.Id, u.Email, u.DepartmentId, u.Username, m.ProcessStatusId, u.Password, u.AffiliateId,
	CASE WHEN u.Token IS NULL THEN 1 ELSE 0 END AS TokenExpired, u.Enabled, u.Matricule, u.OfficeId, u.BankId,
	u.FirstName, u.LastName, u.FunctionalTitle
FROM tblUsers u LEFT JOIN MenuAcess m ON m.UserId = u.Id AND m.StatusId = 1;

CREATE VIEW viewUserAssignedRoles AS
SELECT m.ProcessStatusId, m.UserId, p.UserRole, m.StatusId
FROM MenuAcess m JOIN ProcessStatus p ON p.Id = m.ProcessStatusId;

CREATE VIEW View_Sub_Menu_Access AS
SELECT l.Name, l.URL, s.MenuId AS ModuleId, s.SubMenuId, s.UserId, s.SubMenuStatusId
FROM SubMenuAcess s JOIN SubMenuLookup l ON l.Id = s.SubMenuId;

CREATE VIEW viewSupervisorEmails_1 AS
SELECT u.Id AS userId, bm.Email AS FirstApproverSuperVisorEmail, rd.Email AS SecondApproverSuperVisorEmail,
	md.Email AS MDEmail, dmd.Email AS DMDEmail
FROM tblUsers u LEFT JOIN BusinessOffice b ON b.Id = u.OfficeId LEFT JOIN tblUsers bm ON bm.Id = b.BM_User_Id
	LEFT JOIN tblRegion r ON r.Id = b.RegionId LEFT JOIN tblUsers rd ON rd.Id = r.RD_User_Id
	LEFT JOIN Affiliate a ON a.Id = u.AffiliateId LEFT JOIN tblUsers md ON md.Id = a.MD_Id
	LEFT JOIN tblUsers dmd ON dmd.Id = a.DMD_Id;

CREATE VIEW viewSupervisorEmails2 AS
SELECT u.Id AS userId, head.Email AS FirstApproverSuperVisorEmail, rd.Email AS SecondApproverSuperVisorEmail,
	md.Email AS MDEmail, dmd.Email AS DMDEmail
FROM tblUsers u LEFT JOIN AffiliateDepartments ad ON ad.AffiliateId = u.AffiliateId AND ad.DepartmentId = u.DepartmentId
	LEFT JOIN tblUsers head ON head.Id = ad.Department_Head_Id
	LEFT JOIN BusinessOffice b ON b.Id = u.OfficeId LEFT JOIN tblRegion r ON r.Id = b.RegionId
	LEFT JOIN tblUsers rd ON rd.Id = r.RD_User_Id
	LEFT JOIN Affiliate a ON a.Id = u.AffiliateId LEFT JOIN tblUsers md ON md.Id = a.MD_Id
	LEFT JOIN tblUsers dmd ON dmd.Id = a.DMD_Id;

CREATE VIEW viewBranchSalesOfficers AS
SELECT u.Email, b.Sol_Id, u.FunctionalTitle FROM tblUsers u JOIN BusinessOffice b ON b.Id = u.OfficeId;

CREATE VIEW viewLoanType AS SELECT Id, Name, i18nLabel FROM LoanType;

CREATE VIEW viewBOs AS
SELECT d.DutyStationLookupName AS CityName, b.Sol_Id
FROM BusinessOffice b LEFT JOIN DutyStationLookups d ON d.DutyStationLookupId = b.CityId;

-- The reference that saveLoanRequest assigns to a new loan: LN and its number.
CREATE VIEW viewLnRefIds AS SELECT CONCAT('LN ', LPAD(CAST(applicationId AS VARCHAR), 4, '0')) AS Ref, applicationId FROM loanApplication;

CREATE VIEW view_promo_1_million_acct AS SELECT p.*, p.Id AS formValidationId FROM promo_1_million_acct p;

CREATE VIEW viewLoanApplication_v2 AS
SELECT l.* EXCEPT (businessOffice), c.firstName, c.lastName, c.Sol_Id, l.businessOfficeId AS OfficeId, t.Name AS LoanType, t.i18nLabel AS LoanTypeI18lized,
	b.Name AS Agency, b.Name AS BusinessOffice, s.Name AS statusStr, -1 AS currentUser,
	DAY(l.dateOfApplication) AS day, MONTH(l.dateOfApplication) AS month, YEAR(l.dateOfApplication) AS year,
	HOUR(l.dateOfApplication) AS hour, MINUTE(l.dateOfApplication) AS minute,
	ISNULL(l.approvingOfficer1, -1) AS approver1, ISNULL(l.approvingOfficer2, -1) AS approver2,
	ISNULL(l.approvingOfficer3, -1) AS approver3, ISNULL(l.approvingOfficer4, -1) AS approver4,
	ISNULL(l.approvingOfficer5, -1) AS approver5, ISNULL(l.approvingOfficer6, -1) AS approver6,
	ISNULL(l.approvingOfficer7, -1) AS approver7, ISNULL(l.approvingOfficer8, -1) AS approver8,
	ISNULL(l.approvingOfficer9, -1) AS approver9, ISNULL(l.approvingOfficer10, -1) AS approver10,
	ISNULL(l.approvingOfficer11, -1) AS approver11
FROM loanApplication l LEFT JOIN Customer c ON c.orgkey = l.ORGKEY
	LEFT JOIN BusinessOffice b ON b.Id = l.businessOfficeId LEFT JOIN LoanType t ON t.Id = l.LoanTypeId
	LEFT JOIN ProcessStatus s ON s.Id = l.statusId;

CREATE VIEW viewLoanApplication AS SELECT * FROM viewLoanApplication_v2;

CREATE VIEW view_Loan_search AS SELECT v.*, v.statusStr AS StatusName FROM viewLoanApplication_v2 v;

CREATE VIEW loanApplicationTrackingView AS
SELECT t.*, c.firstName, c.lastName, l.isInternalCustomer, l.selfService
FROM loanApplicationStatusTracking t LEFT JOIN Customer c ON c.orgkey = t.ORGKEY
	LEFT JOIN loanApplication l ON l.applicationId = t.applicationId;

CREATE VIEW viewRequestTracking AS
SELECT t.applicationId, t.statusId, t.day, t.month, t.year, t.hour, t.minute, t.currentUser, u.FirstName, u.LastName,
	s.i18nLabel, s.Name, c.firstName AS cFirstName, c.lastName AS cLastName, l.selfService, t.application_trackingId
FROM loanApplicationStatusTracking t LEFT JOIN tblUsers u ON u.Id = t.currentUser
	LEFT JOIN ProcessStatus s ON s.Id = t.statusId LEFT JOIN Customer c ON c.orgkey = t.ORGKEY
	LEFT JOIN loanApplication l ON l.applicationId = t.applicationId;

CREATE VIEW viewLoanRemarkTracking AS
SELECT u.FirstName, u.LastName, r.remark, r.applicationId FROM loanRemarkTracking r LEFT JOIN tblUsers u ON u.Id = r.preparedBy;

CREATE VIEW viewLoanRejectsTracking AS
SELECT u.FirstName, u.LastName, r.message, r.applicationId FROM loanRejectsTracking r LEFT JOIN tblUsers u ON u.Id = r.preparedBy;
