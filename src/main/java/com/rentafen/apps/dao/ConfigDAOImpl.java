/*
 * Reads and writes the configuration tables for affiliates, admin and local regions, business
 * offices, loan scheme codes and departments, plus the country, currency and city lookups. All of
 * it goes through the JdbcTemplate inherited from JdbcDaoSupport, so a DataSource must be set
 * before any call. Each data method builds a fixed SQL string with ? placeholders and binds an
 * Object[] whose order must match them. It then either maps rows through the matching domain
 * Mapper or returns the update row count. Single-row getters use queryForObject and list getters
 * use query. The affiliate, region and office writes stamp audit columns with the given user and a
 * date; all but editAffiliate take that date from getDateFormat.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.AdminRegion;
import com.rentafen.apps.domain.AdminRegionMapper;
import com.rentafen.apps.domain.Affiliate;
import com.rentafen.apps.domain.AffiliateMapper;
import com.rentafen.apps.domain.BusinessOffice;
import com.rentafen.apps.domain.BusinessOfficeMapper;
import com.rentafen.apps.domain.City;
import com.rentafen.apps.domain.CityMapper;
import com.rentafen.apps.domain.Country;
import com.rentafen.apps.domain.CountryMapper;
import com.rentafen.apps.domain.Currency;
import com.rentafen.apps.domain.CurrencyMapper;
import com.rentafen.apps.domain.Department;
import com.rentafen.apps.domain.DepartmentMapper;
import com.rentafen.apps.domain.LoanSchemeCode;
import com.rentafen.apps.domain.LoanSchemeCodeMapper;
import com.rentafen.apps.domain.Region;
import com.rentafen.apps.domain.RegionMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class ConfigDAOImpl  extends JdbcDaoSupport implements IConfigDAO
{
	
	@Override
	public int insertAffiliate(Affiliate affiliate, String user) {
		// Fourteen columns and fourteen placeholders. The Object[] below must list its values in
		// exactly this column order, so adding a column means adding a ? here and a value at the
		// same position there.
		String sql = "INSERT INTO Affiliate"
				+"           ([Name]"
				+"          ,[Create_On] "
				+"          ,[CreatedBy]"
				+"          ,[Bank_Id]"
				+"          ,[maxNationalAmount]"
				+" ,[currencyId]"
				+"          ,[HostCountryId]"
				+"          ,[regionId]"
				+"          ,[vatRate] "
				+"          ,[insranceRate]"
				+",[refinancingRate] "
				+"          ,[civilServantFeeRate]"
				+"          ,[privateFeeRate]"
				+",[insuranceVat])"
				+"     VALUES "
				+"  (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// maxNationalAmount takes getMaxMDAmount, HostCountryId takes getCountryId and regionId
		// takes getAdminRegionId. Create_On gets the getDateFormat string, so no time of day is
		// stored. The returned count is the number of rows inserted, 1 on success.
		int returnVal = getJdbcTemplate().update(sql, new Object[]{affiliate.getName(),
				getDateFormat(new Date(System.currentTimeMillis())),user,affiliate.getBankId(),affiliate.getMaxMDAmount(),
				affiliate.getCurrencyId(),affiliate.getCountryId(),affiliate.getAdminRegionId(),affiliate.getVatRate(),affiliate.getInsuranceRate(),affiliate.getRefinancingRate(),
				affiliate.getCivilServantFeeRate(),affiliate.getPrivateFeeRate(),affiliate.isInsuranceVatApplicable()});
		return returnVal;
	}

	
	/**
	 * Returns true when viewDepartments already has at least one row pairing this affiliate with
	 * this department. count(*) always yields exactly one row, so queryForObject never meets the
	 * empty-result case here. Values are bound affiliateId first, then departmentId, to match the
	 * WHERE clause, which is the reverse of the parameter order.
	 */
	private boolean departmentExists(int departmentId, int affiliateId ) {
		boolean value=false;
		int rowcount= getJdbcTemplate().queryForObject(
				"SELECT count(*) as NumOfDepartments FROM viewDepartments WHERE AffiliateId=? AND DepartmentId=?", 
				new Object[]{affiliateId,departmentId} , Integer.class);
		if(rowcount>=1){
			value = true;
		}
		else{
			value=false;
		}
		return value;
	}
	
	/**
	 * Links the affiliate to the fixed department ids 1 to 4 and 6 to 15, fourteen in all. Any
	 * pair that departmentExists already finds is skipped, so repeating the call adds nothing new.
	 * For example, if only department 3 is already linked, thirteen rows are inserted. Each check
	 * and each insert runs as its own statement.
	 */
	@Override
	public void insertAffiliateDepartments(int affiliateId) {
		String sql="INSERT INTO AffiliateDepartments (DepartmentId,AffiliateId) VALUES (?,?)";
		if (!this.departmentExists(1, affiliateId))
			getJdbcTemplate().update(sql, new Object[]{1,affiliateId});
		if (!this.departmentExists(2, affiliateId))
		    getJdbcTemplate().update(sql, new Object[]{2,affiliateId});
		if (!this.departmentExists(3, affiliateId))
		     getJdbcTemplate().update(sql, new Object[]{3,affiliateId});
		if (!this.departmentExists(4, affiliateId))
		      getJdbcTemplate().update(sql, new Object[]{4,affiliateId});
		if (!this.departmentExists(6, affiliateId))
		      getJdbcTemplate().update(sql, new Object[]{6,affiliateId});
		if (!this.departmentExists(7, affiliateId))
		      getJdbcTemplate().update(sql, new Object[]{7,affiliateId});
		if (!this.departmentExists(8, affiliateId))
		      getJdbcTemplate().update(sql, new Object[]{8,affiliateId});
		if (!this.departmentExists(9, affiliateId))
		     getJdbcTemplate().update(sql, new Object[]{9,affiliateId});
		if (!this.departmentExists(10, affiliateId))
		     getJdbcTemplate().update(sql, new Object[]{10,affiliateId});
		if (!this.departmentExists(11, affiliateId))
		     getJdbcTemplate().update(sql, new Object[]{11,affiliateId});
		if (!this.departmentExists(12, affiliateId))
		    getJdbcTemplate().update(sql, new Object[]{12,affiliateId});
		if (!this.departmentExists(13, affiliateId))
		    getJdbcTemplate().update(sql, new Object[]{13,affiliateId});
		if (!this.departmentExists(14, affiliateId))
		   getJdbcTemplate().update(sql, new Object[]{14,affiliateId});
		if (!this.departmentExists(15, affiliateId))
			  getJdbcTemplate().update(sql, new Object[]{15,affiliateId});
	}
	
	@Override
	public List<Department> getDepartments(int affiliateId) {
		// Filters viewDepartments by affiliate; an affiliate with no linked departments yields an
		// empty list, not an error.
		String sql = "SELECT *  FROM viewDepartments where AffiliateId=?";
		List<Department> departments = getJdbcTemplate().query(sql,new Object[]{affiliateId},new DepartmentMapper());
		return departments;
	}
	

	/**
	 * Updates the Affiliate row chosen by the affiliateId argument, not by any id held in the
	 * affiliate object. HostCountryId, Create_On and CreatedBy are left as they were inserted.
	 */
	@Override
	public int editAffiliate(Affiliate affiliate, int affiliateId, String user) {
		// Bound directly as a Date instead of going through getDateFormat, so Updated_On keeps the
		// time of day that the other writers drop.
		java.util.Date now= new java.util.Date();
		
		String sql="Update [dbo].[Affiliate]"
				+"           set [Name]=?"
				+"           ,[Updated_On]=?"
				+"           ,[UpdatedBy]=?"
				+"           ,[Bank_Id]=?"
				+"           ,[maxNationalAmount]=?"
				+"           ,[currencyId]=?"
				+"           ,[regionId]=?"
				+",vatRate=?"
				+",insranceRate=?"
				+",refinancingRate=?"
				+",civilServantFeeRate=?" 
                +", privateFeeRate=?"
                +",insuranceVat=? "
				+" where Id=?";
		
		
		// Thirteen SET values come first, then the Id for the WHERE clause. A return of 0 means no
		// Affiliate row had that Id, and no exception is raised.
		int returnVal = getJdbcTemplate().update(sql, new Object[]{affiliate.getName(),
			now,user,affiliate.getBankId(),affiliate.getMaxMDAmount(),
			affiliate.getCurrencyId(), affiliate.getAdminRegionId(),
			affiliate.getVatRate(),affiliate.getInsuranceRate(),affiliate.getRefinancingRate(),
			affiliate.getCivilServantFeeRate(),affiliate.getPrivateFeeRate(),affiliate.isInsuranceVatApplicable(),
			affiliateId});
		
		return returnVal;
	}

	@Override
	public List<AdminRegion> getAdminRegions() {
		String sql = "SELECT * FROM tblAdminRegion";
		List<AdminRegion> regions = getJdbcTemplate().query(sql,new AdminRegionMapper());
		
		return regions;
	}

	@Override
	public List<Currency> getCurrencies() {
		String sql = "SELECT * FROM Currencies";
		List<Currency> currencies = getJdbcTemplate().query(sql,new CurrencyMapper());
		
		return currencies;
	}

	@Override
	public List<Country> getCountries() {
		// Rows come back sorted ascending by the Country column; the other lookup lists here have
		// no ORDER BY and follow whatever order the database returns.
		String sql = "SELECT * FROM CountryLookups order by Country";
		List<Country> countries = getJdbcTemplate().query(sql,new CountryMapper());
		
		return countries;
	}

	@Override
	public List<Affiliate> getAllAffiliates() {
		String sql="SELECT Id, Name, HostCountryId, Create_On, Description, Reg_FreeText2, Reg_FreeText3, Reg_FreeText1, CreatedBy, UpdatedBy, UpdatedOn, Bank_Id, MD_Id, DMD_Id, maxNationalAmount, maxRegionalAmount, currencyId, regionId, "
                   +"                        Updated_On, ISNULL(vatRate, 0) AS vatRate, ISNULL(insranceRate, 0) AS insranceRate, ISNULL(refinancingRate, 0) AS refinancingRate, ISNULL(civilServantFeeRate, 0) AS civilServantFeeRate, ISNULL(privateFeeRate, 0)  "
                   +"                        AS privateFeeRate, isnull(insuranceVat,'FALSE') as insuranceVat   FROM            Affiliate ";
		List<Affiliate> affiliates = getJdbcTemplate().query(sql, new AffiliateMapper());
		
		return affiliates;
	}

	@Override
	public List<Affiliate> getAffiliates(int regionId) {
		// Uses the same column list as getAffiliate. ISNULL turns missing rates into 0 and a
		// missing insuranceVat into FALSE, so those columns never come back NULL.
		String sql="SELECT Id, Name, HostCountryId, Create_On, Description, Reg_FreeText2, Reg_FreeText3, Reg_FreeText1, CreatedBy, UpdatedBy, UpdatedOn, Bank_Id, MD_Id, DMD_Id, maxNationalAmount, maxRegionalAmount, currencyId, regionId, "
                +"                        Updated_On, ISNULL(vatRate, 0) AS vatRate, ISNULL(insranceRate, 0) AS insranceRate, ISNULL(refinancingRate, 0) AS refinancingRate, ISNULL(civilServantFeeRate, 0) AS civilServantFeeRate, ISNULL(privateFeeRate, 0)  "
                +"                        AS privateFeeRate, isnull(insuranceVat,'FALSE') as insuranceVat   FROM Affiliate where regionId=? ";
		List<Affiliate> affiliates = getJdbcTemplate().query(sql, new Object[]{regionId},new AffiliateMapper());
		
		return affiliates;
	}

	@Override
	public Affiliate getAffiliate(int Id) {
		String sql="SELECT  Id, Name, HostCountryId, Create_On, Description, Reg_FreeText2, Reg_FreeText3, Reg_FreeText1, CreatedBy, UpdatedBy, UpdatedOn, Bank_Id, MD_Id, DMD_Id, maxNationalAmount, maxRegionalAmount, currencyId, regionId, "
                +"                        Updated_On, ISNULL(vatRate, 0) AS vatRate, ISNULL(insranceRate, 0) AS insranceRate, ISNULL(refinancingRate, 0) AS refinancingRate, ISNULL(civilServantFeeRate, 0) AS civilServantFeeRate, ISNULL(privateFeeRate, 0)  "
                +"                        AS privateFeeRate, isnull(insuranceVat,'FALSE') as insuranceVat  FROM   Affiliate where Id=? ";
		// queryForObject needs exactly one matching row; an Id with no row makes Spring throw
		// EmptyResultDataAccessException rather than return null.
		Affiliate affiliate = getJdbcTemplate().queryForObject(sql, new Object[]{Id},new AffiliateMapper());
		
		return affiliate;
	}

	@Override
	public LoanSchemeCode getLoanSchemeCode(int affiliateId,int loanTypeId,String Tenor_Less_Than_or_Equal) {
		// Tenor_Less_Than_or_Equal is compared with = against the given string, so the caller must
		// pass the exact stored value; no range search happens here.
		String sql ="SELECT [Id]"
				+"      ,[AffiliateId]"
				+"      ,[Scheme]"
				+"      ,[Glsh]"
				+"      ,[Tenor_Less_Than_or_Equal]"
				+"      ,[LoanTypeId]"
				+"      ,[Tenor_LIM]"
				+"      ,[Description] "
				+ " FROM [dbo].[loanScmCodes] where AffiliateId = ? and LoanTypeId = ? and Tenor_Less_Than_or_Equal = ? ";
		
		// Zero matches throw EmptyResultDataAccessException and more than one throws
		// IncorrectResultSizeDataAccessException, so the three keys together must pick a single
		// scheme code.
		LoanSchemeCode code = getJdbcTemplate().queryForObject(sql, new Object[]{affiliateId,loanTypeId, Tenor_Less_Than_or_Equal},new LoanSchemeCodeMapper());
		
		return code;
	}

	@Override
	public LoanSchemeCode getLoanSchemeCodeById(int Id) {
		String sql ="SELECT [Id]"
				+"      ,[AffiliateId]"
				+"      ,[Scheme]"
				+"      ,[Glsh]"
				+"      ,[Tenor_Less_Than_or_Equal]"
				+"      ,[LoanTypeId]"
				+"      ,[Tenor_LIM]"
				+"      ,[Description] "
				+ " FROM [dbo].[loanScmCodes] where Id = ? ";
		
		// Same columns as getLoanSchemeCode, keyed only by Id; a missing Id throws instead of
		// returning null.
		LoanSchemeCode code = getJdbcTemplate().queryForObject(sql, new Object[]{Id},new LoanSchemeCodeMapper());
		
		return code;
	}

	@Override
	public List<LoanSchemeCode> getLoanSchemeCodes(int affiliateId) {
		// Returns every scheme code of one affiliate, across all loan types and tenors; none gives
		// an empty list.
		String sql="SELECT  Id, AffiliateId, Scheme, Glsh, Tenor_Less_Than_or_Equal, LoanTypeId, Tenor_LIM, Description FROM     loanScmCodes where AffiliateId = ? ";
		List<LoanSchemeCode> loanSchemeCodes = getJdbcTemplate().query(sql, new Object[]{affiliateId},new LoanSchemeCodeMapper());
		
		return loanSchemeCodes;
	}

	@Override
	public List<Region> getLocalRegions(int affiliateId) {
		String sql = "SELECT * FROM tblRegion where AffiliateId=?";
		List<Region> regions = getJdbcTemplate().query(sql, new Object[]{affiliateId},new RegionMapper());
		
		return regions;
	}
	
	@Override
	public Region getLocalRegion(int Id) {
		String sql = "SELECT * FROM tblRegion where Id=?";
		// Fetches one region by Id regardless of affiliate; a missing Id throws
		// EmptyResultDataAccessException.
		Region region = getJdbcTemplate().queryForObject(sql, new Object[]{Id},new RegionMapper());
		
		return region;
	}

	@Override
	public List<BusinessOffice> getBusinessOffices(int affiliateId) {
		String sql="SELECT * FROM BusinessOffice where AffiliateId=?";
		List<BusinessOffice> offices = getJdbcTemplate().query(sql, new Object[]{affiliateId},new BusinessOfficeMapper());
		
		return offices;
	}
	
	@Override
	public List<BusinessOffice> getBusinessOffices(int affiliateId,int regionId) {
		// Narrows the affiliate's offices to one local region; both values must match.
		String sql="SELECT * FROM BusinessOffice where AffiliateId=? and RegionId=?";
		List<BusinessOffice> offices = getJdbcTemplate().query(sql, new Object[]{affiliateId,regionId},new BusinessOfficeMapper());
		
		return offices;
	}
	

	@Override
	public BusinessOffice getBusinessOffice(int Id) {
		String sql="SELECT * FROM BusinessOffice where Id=?";
		// Single row by Id; a missing Id throws rather than returning null.
		BusinessOffice office = getJdbcTemplate().queryForObject(sql, new Object[]{Id},new BusinessOfficeMapper());
		
		return office;
	}

	@Override
	public BusinessOffice getBusinessOffice(String sol_id) {
		String sql="SELECT * FROM BusinessOffice where Sol_Id=?";
		// Looks up by the Sol_Id string. No match throws EmptyResultDataAccessException, and
		// several offices sharing one Sol_Id throw IncorrectResultSizeDataAccessException rather
		// than returning one of them.
		BusinessOffice office = getJdbcTemplate().queryForObject(sql, new Object[]{sol_id},new BusinessOfficeMapper());
		
		return office;
	}

	@Override
	public List<City> getCities(int countryId) {
		// The INNER JOIN drops any duty station whose CountryLookupId has no CountryLookups row,
		// so the country must exist in both tables for its cities to appear.
		String sql=" SELECT        DutyStationLookups.DutyStationLookupId, DutyStationLookups.DutyStationLookupName, DutyStationLookups.CountryLookupId, DutyStationLookups.ExtensionPrefix"
				+" FROM            DutyStationLookups INNER JOIN"
                +"                          CountryLookups ON DutyStationLookups.CountryLookupId = CountryLookups.CountryId"
				+" WHERE        DutyStationLookups.CountryLookupId = ? ";
		List<City> cities = getJdbcTemplate().query(sql, new Object[]{countryId},new CityMapper());
		
		return cities;
	}

	@Override
	public int insertAdminRegion(AdminRegion region, String user) {
		String sql="INSERT INTO tblAdminRegion"
				 +"             ([Name]"
				 +"          ,[Create_On]"
				 +"         ,[Description] "
				 +"          ,[CreatedBy]"
				 +"          ,[UpdatedBy]"
				 +"          ,[UpdatedOn]"
				 +"         ,[RCEO_Id]  "
		         +"         )"
		         +"    VALUES  "
		         +" (?,?,?,?,?,?,?)";
		
		// Description is stored as an empty string, and both CreatedBy and UpdatedBy get the same
		// user. Create_On and UpdatedOn both get the current day string from getDateFormat.
		int returnVal = getJdbcTemplate().update(sql, new Object[]{region.getName(),
				getDateFormat(new Date(System.currentTimeMillis())),"",user,user,
				getDateFormat(new Date(System.currentTimeMillis())),region.getRceo_Id()});
		
		return returnVal;
	}

	@Override
	public AdminRegion getAdminRegion(int Id) {
		String sql="SELECT * FROM tblAdminRegion where Id=?";
		// Exactly one row must carry the Id, or queryForObject throws.
		AdminRegion region = getJdbcTemplate().queryForObject(sql, new Object[]{Id},new AdminRegionMapper());
		
		return region;
	}

	@Override
	public int editAdminRegion(AdminRegion region, int regionId, String user) {
		// Only Name, UpdatedBy and UpdatedOn change; RCEO_Id, Description, Create_On and CreatedBy
		// keep their inserted values. The row is chosen by the regionId argument.
		String sql="Update tblAdminRegion"
				+"  set Name=?"
				+"           ,UpdatedBy=?"
				+"           ,UpdatedOn=?"
				+"  where Id=?";
		
		
		int returnVal = getJdbcTemplate().update(sql, new Object[]{region.getName(),
				user,
				getDateFormat(new Date(System.currentTimeMillis())),
				regionId});
		
		return returnVal;
		
	}

	@Override
	public int insertLocalRegion(Region region, String user) {
		String sql="INSERT INTO tblRegion "
				 +"([Name]"
				 +"         ,[AffiliateId] "
		         +" ,[DateCreated]"
				 +","
		         +"[CreatedBy])"
		         +"     VALUES "
		         +"   (?,?,?,?)";
		
		// Name is filled from region.getRegion(), and DateCreated is the day-only string from
		// getDateFormat.
		int returnVal = getJdbcTemplate().update(sql, new Object[]{region.getRegion(),
				region.getAffiliateId(),
				getDateFormat(new Date(System.currentTimeMillis())), user});
		
		return returnVal;
	}

	@Override
	public int editLocalRegion(Region region, int affiliateId,String user) {
		String sql="Update tblRegion set Name=?"
		           +",AffiliateId=? "
		           +",LastUpdated=?"
		           +",LastUpdatedBy=?   where Id=?";
		
		
		// The row is chosen by region.getId(), and AffiliateId is rewritten from the region
		// object, so that field decides which affiliate the region belongs to after the edit.
		int returnVal = getJdbcTemplate().update(sql, new Object[]{region.getRegion(),
		region.getAffiliateId(),
		getDateFormat(new Date(System.currentTimeMillis())),
		user,
		region.getId()});
		
		return returnVal;
	}

	@Override
	public int insertBusinessOffice(BusinessOffice office, String user) {
		String sql="INSERT INTO [BusinessOffice]"
				+"           ([Name]"
				+"           ,[AffiliateId]"
				+"           ,[Sol_Id]"
				+"           ,[Quarter]" 
				+"           ,[DateCreated]"
				+"           ,[CreatedBy]"
		        +"           ,[RegionId])"
		        +"    VALUES "
		        +"   (?,?,?,?,?,?,?)";
		
		// Quarter is always stored as an empty string, and Sol_Id comes from office.getSolId().
		int returnVal = getJdbcTemplate().update(sql, new Object[]{office.getName(),office.getAffiliateId(),
				office.getSolId(),"",getDateFormat(new Date(System.currentTimeMillis())),
				user,office.getRegionId()});
		
		return returnVal;
	}

	@Override
	public int editBusinessOffice(BusinessOffice office, int affiliateId, String user) {
		String sql="Update BusinessOffice set Name=?"
				+"           ,AffiliateId=? "
				+"           ,Sol_Id=?"
				+"           ,LastUpdated=?"
				+"           ,LastUpdatedBy=?"
				+",RegionId=?    where Id=?";
		
		
		// The row is chosen by office.getId(); AffiliateId and RegionId are both rewritten from
		// the office object, so an office can be moved by changing those fields.
		int returnVal = getJdbcTemplate().update(sql, new Object[]{office.getName(),office.getAffiliateId(),
				office.getSolId(),getDateFormat(new Date(System.currentTimeMillis())),
				user,office.getRegionId(),office.getId()});
		
		return returnVal;
	}

	
	/**
	 * Formats the date as a two-digit month, two-digit day and four-digit year separated by
	 * slashes, dropping the time of day. Callers bind that string into date columns, so the
	 * database must accept this month-first form.
	 */
	protected String getDateFormat(Date datVal)
	{
		// A new SimpleDateFormat is built on each call because the class is not thread-safe;
		// sharing one instance across concurrent callers could mix up their output.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String currentData = sdf.format(datVal);
     // replace - with nothing
        String dateValue = currentData.replace( "-", "" );
        return dateValue;
	}

}
