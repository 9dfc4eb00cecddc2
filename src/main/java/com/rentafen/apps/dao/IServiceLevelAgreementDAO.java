/*
 * Declares the lookups used to track service-level turnaround on loan requests: pending requests
 * per user and role, hours elapsed, reminder counts, holidays, target processing times, approvers
 * and key dates. Time windows are passed as long values, while initiation and disbursement dates
 * come back as Date.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.security.ApprovingOfficer;

import java.util.Date;
import java.util.List;

public interface IServiceLevelAgreementDAO {

    public List<LoanApplication> getUserPendingRequests(int userId, int processStatusId, int affiliateId);

    /**
     * Elapsed time comes back as whole hours in an int, over a window given by two long bounds.
     */
    public int getHoursDelayedFromPreviousStatus(int loanId, long startDate, long endDate);

    public int getHoursDelayedFromInitiation(int loanId);

    public int getNumberOfReminders(int loanId, long slaStartTime, long slaEndTime, int userId);

    public void updateReminderStatus(int loanId, int userId, int processStatus, int numberOfReminders);

    /**
     * Same signature as ILoanDao.isPublicHoliday, taking the date as three ints.
     */
    public boolean isPublicHoliday(int day, int month, int year);

    public int getLoanTAT(int loanType);

    public List<ApprovingOfficer> getApprovingOfficers();

    public long getLastValidationHour(int loanId);

    public int getTimeToProcessRequest(int status);

    public List<ApprovingOfficer> getApprovers(int processStatusId, int affiliateId);

    public ApproverSupervisor getApproverSupervisor(int approverUserId);

    public int getCurrentStatus(int loanId);

    public LoanStatusTracking getPendingStatus(int loanId, int currentStatus, int previousStatus, int currentDelay, int timeToProcess);

    public Date getInitiationDate(int loanId);

    public Date getDisbursementDate(int loanId);
}
