/*
 * Serves configuration and reference data under /rest: admin regions, local regions, affiliates,
 * business offices, loan scheme codes, departments, currencies, countries and cities. Each handler
 * passes its path variables, and for POST handlers the JSON request body, unchanged to the
 * injected IConfigDAO and returns the DAO result as the response body. The DAO is the only
 * collaborator the handlers use. Insert and edit handlers take the acting user's name as the last
 * path segment and return the DAO's int result.
 */
package com.rentafen.apps.controller;

import com.rentafen.apps.dao.IConfigDAO;
import com.rentafen.apps.domain.AdminRegion;
import com.rentafen.apps.domain.Affiliate;
import com.rentafen.apps.domain.BusinessOffice;
import com.rentafen.apps.domain.City;
import com.rentafen.apps.domain.Country;
import com.rentafen.apps.domain.Currency;
import com.rentafen.apps.domain.Department;
import com.rentafen.apps.domain.LoanSchemeCode;
import com.rentafen.apps.domain.Region;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping(value="/rest")
public class ConfigController {
	
	RestTemplate restTemplate = new RestTemplate();
	
	/**
	 * Spring injects this by type when the controller is built; every handler below calls it, so
	 * it must be non-null by the time a request arrives.
	 */
	@Autowired 
	private IConfigDAO dao;
	
	@GetMapping(value="/getAdminRegions")
	public List<AdminRegion> getAdminRegions(){
		return this.dao.getAdminRegions();
	}
	
	/**
	 * This overload and the String overload further down share a Java name but are mapped to
	 * different paths. Spring picks a handler by path, not by parameter type: GET
	 * /rest/getBusinessOffice/7 reaches this method with the int 7, and GET
	 * /rest/getBusinessOffice_/7 reaches the other with the string "7".
	 */
	@RequestMapping(value="/getBusinessOffice/{Id}", method=RequestMethod.GET, produces="application/json")
	public BusinessOffice getBusinessOffice(@PathVariable ("Id") int Id) {
		return this.dao.getBusinessOffice(Id);
	}
	
	/**
	 * The tenor segment is bound as a raw String and handed to the DAO without parsing. The two
	 * int segments are converted by Spring first, so a value such as "abc" fails binding and
	 * yields a 400 response without calling the DAO.
	 */
	@RequestMapping(value="/getLoanSchemeCode/{affiliateId}/{loanTypeId}/{Tenor_Less_Than_or_Equal}", method=RequestMethod.GET, produces="application/json")
	public LoanSchemeCode getLoanSchemeCode(@PathVariable ("affiliateId") int affiliateId, 
			@PathVariable ("loanTypeId") int loanTypeId,
			@PathVariable ("Tenor_Less_Than_or_Equal") String Tenor_Less_Than_or_Equal) {
		return this.dao.getLoanSchemeCode(affiliateId, loanTypeId, Tenor_Less_Than_or_Equal);
	}
	
	/**
	 * Looks up an office by the sol_id string, using the trailing-underscore path that keeps it
	 * apart from the int-Id lookup.
	 */
	@RequestMapping(value="/getBusinessOffice_/{sol_id}", method=RequestMethod.GET, produces="application/json")
	public BusinessOffice getBusinessOffice(@PathVariable ("sol_id") String sol_id) {
		return this.dao.getBusinessOffice(sol_id);
	}
	
	@RequestMapping(value="/getAdminRegion/{Id}", method=RequestMethod.GET, produces="application/json")
	public AdminRegion getAdminRegion(@PathVariable ("Id") int Id) {
		return this.dao.getAdminRegion(Id);
	}
	
	@RequestMapping(value="/getLoanSchemeCodeById/{Id}", method=RequestMethod.GET, produces="application/json")
	public LoanSchemeCode getLoanSchemeCodeById(@PathVariable ("Id") int Id) {
		return this.dao.getLoanSchemeCodeById(Id);
	}
	
	@GetMapping(value="/getCurrencies")
	public List<Currency> getCurrencies(){
		return this.dao.getCurrencies();
	}
	
	/**
	 * Returns every loan scheme code the DAO associates with the given affiliate; the DAO also
	 * decides what an unknown affiliate returns.
	 */
	@RequestMapping(value="/getLoanSchemeCodes/{affiliateId}", method=RequestMethod.GET, produces="application/json")
	public List<LoanSchemeCode> getLoanSchemeCodes(@PathVariable ("affiliateId") int affiliateId) {
		return this.dao.getLoanSchemeCodes(affiliateId);
	}
	
	@GetMapping(value="/getCountries")
	public List<Country> getCountries(){
		return this.dao.getCountries();
	}
	
	/**
	 * Cities are filtered by the numeric country id from the path.
	 */
	@GetMapping(value="/getCities/{countryId}")
	public List<City> getCities(@PathVariable("countryId") int countryId){
		return this.dao.getCities(countryId);
	}
	
	@GetMapping(value="/getAllAffiliates")
	public List<Affiliate> getAllAffiliates(){
		return this.dao.getAllAffiliates();
	}
	
	/**
	 * Returns void, so a successful call produces an empty response body; any exception from the
	 * DAO propagates to Spring's default error handling.
	 */
	@GetMapping(value="/insertAffiliateDepartments/{affiliateId}")
	public void insertAffiliateDepartments(@PathVariable("affiliateId") int affiliateId) {
		this.dao.insertAffiliateDepartments(affiliateId);
	}
	
	@GetMapping(value="/getDepartments/{affiliateId}")
	public List<Department> getDepartments(@PathVariable("affiliateId") int affiliateId){
		return this.dao.getDepartments(affiliateId);
	}
	
	@GetMapping(value="/getAffiliates/{regionId}")
	public List<Affiliate> getAffiliates(@PathVariable("regionId") int regionId){
		return this.dao.getAffiliates(regionId);
	}
	
	@RequestMapping(value="/getLocalRegions/{affiliateId}", method=RequestMethod.GET, produces="application/json")
	public List<Region> getLocalRegions(@PathVariable ("affiliateId") int affiliateId) {
		return this.dao.getLocalRegions(affiliateId);
	}
	
	@RequestMapping(value="/getLocalRegion/{Id}", method=RequestMethod.GET, produces="application/json")
	public Region getLocalRegion(@PathVariable ("Id") int Id) {
		return this.dao.getLocalRegion(Id);
	}
	
	@RequestMapping(value="/getBusinessOffices/{affiliateId}", method=RequestMethod.GET, produces="application/json")
	public List<BusinessOffice> getBusinessOffices(@PathVariable ("affiliateId") int affiliateId) {
		return this.dao.getBusinessOffices(affiliateId);
	}
	
	/**
	 * The Affiliate is deserialized from the JSON body; the int returned is written as the
	 * response body, and its meaning is defined by the DAO.
	 */
	@PostMapping("/insertAffiliate/{user}")
	public int insertAffiliate(@RequestBody Affiliate affiliate, @PathVariable("user") String user) {
		return this.dao.insertAffiliate(affiliate,user);
	}
	
	
	/**
	 * The affiliate id comes from the path, not from the body, and both are handed to the DAO,
	 * which decides which record is updated.
	 */
	@PostMapping("/editAffiliate/{affiliateId}/{user}")
	public int editAffiliate(@RequestBody Affiliate affiliate, @PathVariable("affiliateId") int affiliateId, @PathVariable("user") String user) {
		return this.dao.editAffiliate(affiliate,affiliateId, user);
	}
	
	/**
	 * Shares a name with the single-argument getBusinessOffices but is routed by its own path; it
	 * narrows offices by both affiliate and region.
	 */
	@RequestMapping(value="/getBusinessOffices_/{affiliateId}/{regionId}", method=RequestMethod.GET, produces="application/json")
	public List<BusinessOffice> getBusinessOffices(@PathVariable ("affiliateId") int affiliateId, @PathVariable("regionId") int regionId) {
		return this.dao.getBusinessOffices(affiliateId,regionId);
	}
	
	@PostMapping("/insertAdminRegion/{user}")
	public int insertAdminRegion(@RequestBody AdminRegion region,@PathVariable("user") String user) {
		return this.dao.insertAdminRegion(region, user);
	}
	
	
	/**
	 * The middle path segment, named affiliateId here, is passed as the DAO's second argument
	 * alongside the deserialized AdminRegion.
	 */
	@PostMapping("/editAdminRegion/{affiliateId}/{user}")
	public int editAdminRegion(@RequestBody AdminRegion region, @PathVariable("affiliateId") int affiliateId, @PathVariable("user") String user) {
		return this.dao.editAdminRegion(region, affiliateId, user);
	}
	
	/**
	 * Local regions use the Region type, unlike admin regions, which use AdminRegion.
	 */
	@PostMapping("/insertLocalRegion/{user}")
	public int insertLocalRegion(@RequestBody Region region,@PathVariable("user") String user) {
		return this.dao.insertLocalRegion(region, user);
	}
	
	@RequestMapping(value="/getAffiliate/{Id}", method=RequestMethod.GET, produces="application/json")
	public Affiliate getAffiliate(@PathVariable ("Id") int Id) {
		return this.dao.getAffiliate(Id);
	}
	
	/**
	 * Follows the same shape as the other edit handlers: body entity, path id, then user.
	 */
	@PostMapping("/editLocalRegion/{affiliateId}/{user}")
	public int editLocalRegion(@RequestBody Region region, @PathVariable("affiliateId") int affiliateId, @PathVariable("user") String user) {
		return this.dao.editLocalRegion(region, affiliateId, user);
	}
	
	@PostMapping("/insertBusinessOffice/{user}")
	public int insertBusinessOffice(@RequestBody BusinessOffice office,@PathVariable("user") String user) {
		return this.dao.insertBusinessOffice(office, user);
	}
	
	
	/**
	 * The office body, path id and user go to the DAO in that order, and its int result is
	 * returned unchanged.
	 */
	@PostMapping("/editBusinessOffice/{affiliateId}/{user}")
	public int editBusinessOffice(@RequestBody BusinessOffice office, @PathVariable("affiliateId") int affiliateId, @PathVariable("user") String user) {
		return this.dao.editBusinessOffice(office, affiliateId, user);
	}
}
