/*
 * Exposes service-level-agreement lookups and updates for loan applications as JSON endpoints
 * under /rest. Each handler binds its request parameters and hands them straight to the injected
 * IServiceLevelAgreementDAO, then returns whatever the DAO returns, so all queries, timing rules
 * and persistence live behind that interface. The only state shared across requests is the DAO
 * reference. Parameters are required primitives, so Spring rejects a request with a missing or
 * non-numeric value before any DAO call is made.
 */
package com.rentafen.apps.controller;

import com.rentafen.apps.dao.IServiceLevelAgreementDAO;
import com.rentafen.apps.domain.ApproverSupervisor;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.LoanStatusTracking;
import com.rentafen.apps.security.ApprovingOfficer;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/rest")
public class SLAController {
	
	private String contextPath;
	
	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}
	
	/**
	 * Filled by Spring after construction; an instance created with new outside the container
	 * keeps this null, and every handler would then throw on first use.
	 */
	@Autowired
	private IServiceLevelAgreementDAO slaDao;

	@GetMapping("/approvalReminder")
	public void approvalReminder(){
	}
	
	/**
	 * All three parameters must be present and are passed to the DAO in the same order they are
	 * declared here.
	 */
	@RequestMapping(value = "/getUserPendingRequests", method=RequestMethod.GET, produces="application/json")
	public List<LoanApplication> getUserPendingRequests(@RequestParam("userId") int userId, 
				@RequestParam ("processStatusId") int processStatusId,
				@RequestParam ("affil") int affil){
		return slaDao.getUserPendingRequests(userId, processStatusId, affil);

	}
	
	/**
	 * Both bounds are bound as long and forwarded untouched; the controller does no arithmetic, so
	 * how hours are counted between them is decided entirely by the DAO.
	 */
	@RequestMapping(value = "/getHoursDelayedFromPreviousStatus", method=RequestMethod.GET, produces="application/json")
	public int getHoursDelayedFromPreviousStatus(@RequestParam("applicationId") int applicationId, 
			@RequestParam("slaStartTime") long slaStartTime,@RequestParam("slaEndTime") long slaEndTime	){
		return slaDao.getHoursDelayedFromPreviousStatus(applicationId, slaStartTime, slaEndTime);
	}
	
	@RequestMapping(value = "/getHoursDelayedFromInitiation", method=RequestMethod.GET, produces="application/json")
	public int getHoursDelayedFromInitiation(@RequestParam("applicationId") int applicationId){
		return slaDao.getHoursDelayedFromInitiation(applicationId);
	}
	
	/**
	 * The user parameter is spelled userID here but userId in getUserPendingRequests, and request
	 * parameter names must match exactly, so clients need the right case for each endpoint.
	 */
	@RequestMapping(value = "/getNumberOfReminders", method=RequestMethod.GET, produces="application/json")
	public int getNumberOfReminders(@RequestParam("applicationId") int applicationId, 
				@RequestParam ("slaStartTime") long slaStartTime,
				@RequestParam ("slaEndTime") long slaEndTime,
				@RequestParam ("userID") int userID){		
		return slaDao.getNumberOfReminders(applicationId, slaStartTime, slaEndTime, userID);
	}
	
	/**
	 * Returns nothing, so the response has no body; the four values go to the DAO in the order
	 * application, user, process status, reminder count.
	 */
	@RequestMapping(value = "/updateReminderStatus", method=RequestMethod.GET, produces="application/json")
	public void updateReminderStatus(@RequestParam("applicationId") int applicationId, 
				@RequestParam("user") int user,
				@RequestParam("processStatus") int processStatus,
				@RequestParam("numberOfeminders") int numberOfReminders){	
		slaDao.updateReminderStatus(applicationId,user,processStatus,numberOfReminders);	
	}
	/**
	 * The date arrives as three separate integers with no range check here, so a value such as
	 * month=13 reaches the DAO unchanged.
	 */
	@RequestMapping(value = "/isPublicHoliday", method=RequestMethod.GET, produces="application/json")
	public boolean isPublicHoliday(@RequestParam("day") int day, 
			@RequestParam("month") int month,@RequestParam("year") int year){	
		return slaDao.isPublicHoliday(day, month, year);
	}	
	
	/**
	 * The loan type id is forwarded as given and the DAO's int result becomes the JSON body.
	 */
	@RequestMapping(value = "/getLoanTAT", method=RequestMethod.GET, produces="application/json")
	public int getLoanTAT(@RequestParam("loanTypeId") int loanTypeId){
		return slaDao.getLoanTAT(loanTypeId);
	}
	
	public List<ApprovingOfficer> getApprovingOfficers(){
		return slaDao.getApprovingOfficers();
	}
	
	/**
	 * Unlike the hour-delay endpoints this returns a long; its unit is whatever the DAO supplies.
	 */
	@RequestMapping(value = "/getLastValidationHour", method=RequestMethod.GET, produces="application/json")
	public long getLastValidationHour(@RequestParam("applicationId") int applicationId){
		return slaDao.getLastValidationHour(applicationId);
	}
	
	@RequestMapping(value = "/getTimeToProcessRequest", method=RequestMethod.GET, produces="application/json")
	public int getTimeToProcessRequest(@RequestParam("processStatusId") int processStatusId){		
	   return slaDao.getTimeToProcessRequest(processStatusId);
	}
	
	public List<ApprovingOfficer> getApprovers(@RequestParam("processStatusId") int processStatusId,
		@RequestParam("affiliateId") int affiliateId){
		return slaDao.getApprovers(processStatusId, affiliateId);
	}
	
	/**
	 * Mapped to POST only, so Spring answers a GET with 405; the id is still read as a request
	 * parameter from the query string or form data, not from a JSON body.
	 */
	@RequestMapping(value = "/getApproverSupervisor", method=RequestMethod.POST, produces="application/json")
	public ApproverSupervisor getApproverSupervisor(@RequestParam("ApproverUserId") int ApproverUserId){
		return slaDao.getApproverSupervisor(ApproverUserId);
	}

	
	@RequestMapping(value = "/getCurrentStatus", method=RequestMethod.GET, produces="application/json")
	public int getCurrentStatus(@RequestParam("applicationId") int applicationId){
		return slaDao.getCurrentStatus(applicationId);
	}
	
	/**
	 * The delay and processing-time inputs are supplied by the caller rather than computed here,
	 * and all five values are forwarded in declaration order.
	 */
	@RequestMapping(value = "/getPendingStatus", method=RequestMethod.GET, produces="application/json")
	public LoanStatusTracking getPendingStatus(@RequestParam("applicationId") int applicationId, @RequestParam("currentStatus") int currentStatus, 
			@RequestParam("previousStatus") int previousStatus, @RequestParam("currentDelay") int currentDelay, 
			@RequestParam("timeToProcess") int timeToProcess){
		return slaDao.getPendingStatus(applicationId, currentStatus, previousStatus, currentDelay, timeToProcess);
	}
	
	@RequestMapping(value = "/getInitiationDate", method=RequestMethod.GET, produces="application/json")
	public Date getInitiationDate(@RequestParam("applicationId") int applicationId){
		return slaDao.getInitiationDate(applicationId);
	}
	
	@RequestMapping(value = "/getDisbursementDate", method=RequestMethod.GET, produces="application/json")
	public Date getDisbursementDate(@RequestParam("applicationId") int applicationId){
		return slaDao.getDisbursementDate(applicationId);
	}
}
