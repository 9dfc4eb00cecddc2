/*
 * Records introducer results in tblResults and scores them over a JdbcTemplate. An insert stamps
 * the row with the current millisecond time and today's date, then reads the new Id back using the
 * affiliate and that time. An update rewrites one row by Id and stamps it again. getPoints and
 * getPercentageForEligibility add up Realisaton for an introducer and product over an inclusive
 * date range and divide it by the target from viewIntroducerCategories. The eligibility-line
 * methods count product lines instead. All queries share jdbcTemplateObject.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Introducer;
import com.rentafen.apps.domain.Product;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class PerformanceDaoImpl implements IPerformanceDao {
	
	private DataSource ubaCoreDataSource;

	/**
	 * Every query runs through this template. Both setUbaCoreDataSource and setJdbcTemplateObject
	 * replace it, so whichever runs last decides which database is used.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplateObject;

	public DataSource getUbaCoreDataSource() {
		return this.ubaCoreDataSource;
	}
	public void setUbaCoreDataSource(DataSource ubaCoreDataSource) {
		this.ubaCoreDataSource = ubaCoreDataSource;
		// A new template is built so that queries go to this data source, which overrides any
		// injected template.
		this.jdbcTemplateObject=new JdbcTemplate(ubaCoreDataSource);		
	}
	
	public JdbcTemplate getJdbcTemplateObject() {
		return jdbcTemplateObject;
	}
	public void setJdbcTemplateObject(JdbcTemplate jdbcTemplateObject) {
		this.jdbcTemplateObject = jdbcTemplateObject;
	}
	@Override
	public int insertPerformanceEntry(int affiliateId, int BusinessOfficeId,
			int categoryId, int productId, double realized,
			int introducerId, Date valueDate, int userId) {
		// The time stamp is also the key that getLastPerformanceRecordId uses to find the new row.
		// That read expects exactly one row for each affiliate and millisecond.
		long currentTimeMillis=System.currentTimeMillis();
		Date todayDate= Calendar.getInstance().getTime();
		// The string form of java.sql.Date is yyyy-mm-dd, so DateOfCreation receives today's date
		// with no time of day.
		java.sql.Date sql=new java.sql.Date(todayDate.getTime());
		String insertStatement="INSERT INTO tblResults([IntroducerId],"
        +"[AffiliateId],"
        +"[BusinessOfficeId],"
        +"[CategoryId],"
        +"[UserId],"
        +"[ProcuctId],"
        +"[Realisaton],"
        +"[currentTimeMillis] "
        +",[DateOfCreation]) "
        +" VALUES ("
        +introducerId + ","
        +affiliateId + ","
        +BusinessOfficeId + "," 
        +categoryId + "," 
        +userId + ","
        +productId +","
        +realized +","+""
        +currentTimeMillis+" "
        +",'"+sql+"') ";
		jdbcTemplateObject.update(insertStatement);
		// This must run after the update because it reads back the row just inserted.
		return getLastPerformanceRecordId(affiliateId, currentTimeMillis);
	}
	@Override
	public int updatePerformanceEntry(int productId, double realized,
			int introducerId, int resultId, int userId) {
		long currentTimeMillis=System.currentTimeMillis();
		Date todayDate= Calendar.getInstance().getTime();
		java.sql.Date sql=new java.sql.Date(todayDate.getTime());
		String insertStatement="Update tblResults set " 
							   +"[IntroducerId]=" + introducerId + ""
							   +",[UserId]=" + userId + "" 
							   +",[ProcuctId]=" + productId + ""
							   +",[Realisaton]=" + realized + ""
							   +",DateOfCreation='"+sql+"',"
							   +"[currentTimeMillis] =" + currentTimeMillis + ""
							   +" Where Id=" + resultId +"";
		jdbcTemplateObject.update(insertStatement);			
		// It returns 1 however many rows the update changed, including none when no row has
		// resultId.
		return 1;
	}
	@Override
	public double eligibilityPercentage(int introducerId, String start, String end) {
		return 0;
	}
	@Override
	public boolean isIntroducerEligible(int introducerId, String start,
			String end) {
		return false;
	}
	@Override
	public List<Introducer> getIntroducers(int affiliateId, String start,
			String end) {
		return null;
	}
	@Override
	public List<Introducer> getAllIntroducers(int affiliateId) {
		return null;
	}
	@Override
	public List<Product> getProducts(int introducerId) {
		return null;
	}
	@Override
	public List<Product> getAllProducts(int affiliateId) {
		return null;
	}
	@Override
	public double getNumberOfProducts(int affiliateId) {
		return 0;
	}
	// The insert's timestamp identifies the row that was just written
	private int getLastPerformanceRecordId(int affiliateId, long currentTimeMillis)
	{
	
		String sql = "SELECT Id FROM [tblResults]  where AffiliateId=? and currentTimeMillis=?";
		Integer Id=jdbcTemplateObject.queryForObject(sql,new Object [] {affiliateId,currentTimeMillis} , Integer.class);
		return Id;
		
	}
	@Override
	public double getPoints(int productId, int introducerId, String start,
			String end) {
		
		// The sum covers the introducer's rows for productId in the range, 0 when there are none;
		// productId also picks the target and weight. Start and end are bound as strings, and both
		// bounds are inclusive.
		String query="SELECT  COALESCE(Sum(Realisaton), 0) AS Realized  FROM  tblResults WHERE IntroducerId=" +introducerId + ""
				+ " and ((DateOfCreation >= ?) AND (DateOfCreation <= ?)) and ProcuctId=?";
		
		double points=0.0;
		Double realized=jdbcTemplateObject.queryForObject(query, new Object [] {start,end,productId}, Double.class);
		double ratio=0.0;
		double weight=getWeight(introducerId, productId);
		double target=getTarget(introducerId,productId);
		
		// A zero target leaves points at 0.0. For example, a realized total of 500 against a
		// target of 1000 gives a ratio of 50.0, and a weight of 0.2 turns that into 10.0 points.
		if (target !=0)
		{
			ratio=((realized/target) * 100.0);
			points=ratio * weight;
		}
		return points;
	}
	/**
	 * Spring's queryForObject expects exactly one row for this product and introducer, and it
	 * throws an exception when there are none or several. getWeight follows the same rule.
	 */
	private double getTarget(int introducerId, int productId)
	{
		String sql = "SELECT [Target] FROM [viewIntroducerCategories] where BusinessProductId=? and IntroducerId=?";
		Double target=jdbcTemplateObject.queryForObject(sql,new Object [] {productId,introducerId} , Double.class);
		return target;
		
	}
    private double getWeight(int introducerId, int productId)
    {
    	String sql = "SELECT [Weight] FROM [viewIntroducerCategories] where BusinessProductId=? and IntroducerId=?";
		Double weight=jdbcTemplateObject.queryForObject(sql,new Object [] {productId,introducerId} , Double.class);
		return weight;
		
    }
    /**
     * The date is formatted as a two-digit month, a two-digit day and a four-digit year, joined by
     * slashes.
     */
    protected String getDateFormat(Date datVal) {
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");  
        String currentData=sdf.format(datVal);
     
        String dateValue=currentData.replace("-", "");
        return dateValue;

    }
	@Override
	public double getPercentageForEligibility(int productId, int introducerId,
			String start, String end) {
		String query="SELECT  COALESCE(Sum(Realisaton), 0) AS Realized  FROM  tblResults WHERE IntroducerId=" +introducerId + ""
				+ " and ((DateOfCreation >= ?) AND (DateOfCreation <= ?)) and ProcuctId=?";
		
		double ratio=0.0;
		
		Double realized=jdbcTemplateObject.queryForObject(query, new Object [] {start,end,productId}, Double.class);
		
        double target=getTarget(introducerId,productId);
		
		// This is the same ratio as getPoints, without the weight: 750 realized against a target
		// of 1000 gives 75.0, and a zero target gives 0.0.
		if (target !=0)
		{
			ratio=((realized/target) * 100.0);
		}
		return ratio;
	}
	@Override
	public int getEligibilityLines(int AffiliateId) {
		// Counts the affiliate's product lines whose EligibilityApplicable is 'True'.
		String sql = "SELECT Count(*) as EligibilityLines FROM [dbo].[tblBusinessProduct] where [EligibilityApplicable]='True' and AffiliateId="+AffiliateId+"";
		Integer lines=jdbcTemplateObject.queryForObject(sql, Integer.class);
		return lines;
	}
	@Override
	public int getEligibilityLinesAchieved(int IntroducerId, int AffiliateId,
			String start, String end) {
		// This counts distinct products, so a product with several result rows in the range is
		// counted once.
		String sql = "SELECT count(DISTINCT [ProcuctId]) FROM [dbo].[viewEligibilityResultsLines] where EligibilityApplicable='True' and IntroducerId="+IntroducerId+" and  ((DateOfCreation >= ?) AND (DateOfCreation <= ?)) ";
		Integer lines=jdbcTemplateObject.queryForObject(sql, new Object [] {start,end}, Integer.class);
		return lines;
	}
	

}
