/*
 * Declares lookups scoped by affiliate, admin region or local region id, plus single-record
 * fetches by id or name. Every insert and edit method takes the acting user's name and returns an
 * int.
 */
package com.rentafen.apps.dao;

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

/**
 * Data access for configuration data such as regions, affiliates, business offices and reference lists.
 */
public interface IConfigDAO {
    List<AdminRegion> getAdminRegions();

    BusinessOffice getBusinessOffice(int businessOfficeID);

    /**
     * Selects a scheme code from three inputs: an affiliate id, a loan type id, and a tenor passed
     * as a String.
     */
    LoanSchemeCode getLoanSchemeCode(int affiliateId, int loanTypeId, String Tenor_Less_Than_or_Equal);

    BusinessOffice getBusinessOffice(String businessOfficeName);

    AdminRegion getAdminRegion(int adminRegionID);

    LoanSchemeCode getLoanSchemeCodeById(int id);

    List<Currency> getCurrencies();

    List<LoanSchemeCode> getLoanSchemeCodes(int affiliateId);

    List<Country> getCountries();

    List<City> getCities(int id);

    List<Affiliate> getAllAffiliates();

    /**
     * Takes only an affiliate id and returns nothing. Callers get no count of the departments
     * inserted.
     */
    void insertAffiliateDepartments(int affiliateId);

    List<Department> getDepartments(int affiliateId);

    List<Affiliate> getAffiliates(int adminRegionId);

    List<Region> getLocalRegions(int affiliateId);

    Region getLocalRegion(int localRegionId);

    List<BusinessOffice> getBusinessOffices(int affiliateId);

    int insertAffiliate(Affiliate affiliate, String user);

    /**
     * Receives the affiliate id separately from the Affiliate object along with the user.
     */
    int editAffiliate(Affiliate affiliate, int affiliateId, String user);

    List<BusinessOffice> getBusinessOffices(int affiliateId, int regionId);

    int insertAdminRegion(AdminRegion adminRegion, String user);

    int editAdminRegion(AdminRegion adminRegion, int adminRegionId, String user);

    int insertLocalRegion(Region localRegion, String user);

    Affiliate getAffiliate(int affiliateId);

    /**
     * Its int parameter is named affiliateId, while editAdminRegion takes the admin region's own
     * id.
     */
    int editLocalRegion(Region localRegion, int affiliateId, String user);

    int insertBusinessOffice(BusinessOffice businessOffice, String user);

    int editBusinessOffice(BusinessOffice businessOffice, int affiliateId, String user);
}
