/*
 * Reads loan data through the Spring JdbcTemplate inherited from JdbcDaoSupport, which must have a
 * DataSource or JdbcTemplate set on it before any method here runs. Three methods read the same
 * columns from loanApplicationTrackingView for one application and differ mainly in which statusId
 * values they accept. Each of them turns rows into LoanApplication objects with its own inline
 * ResultSetExtractor and returns them in application_trackingId order. The remaining methods run
 * fixed queries on viewApprovingOfficers, viewTeg, tblLoanParams and tblAmortization and hand each
 * row to a mapper class. No state is kept between calls, since every method builds a fresh list,
 * so the methods can be called in any order.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.teg.Amortization;
import com.rentafen.apps.domain.teg.AmortizationMapper;
import com.rentafen.apps.domain.teg.LoanParam;
import com.rentafen.apps.domain.teg.LoanParamMapper;
import com.rentafen.apps.security.ApprovingOfficer;
import com.rentafen.apps.security.ApprovingOfficerMapper;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Implements ILoanDao on top of JdbcDaoSupport and declares no fields of its own, so every query
 * goes through getJdbcTemplate().
 */
public class LoanDaoImpl extends JdbcDaoSupport implements ILoanDao 
{

    /**
     * Returns the tracking history of one application, with one LoanApplication per matching view
     * row, limited to the statusId values bound below. An application with no matching rows yields
     * an empty list, not null.
     */
    @Override
    public List<LoanApplication> getStatusStracking(long applicationId){
         // The isnull(...,-1) wrappers make an absent officer or user come back as -1, because
         // rs.getInt returns 0 for SQL NULL. Without them, an unset approvingOfficer3 would read
         // as 0 instead of -1. Agency, StatusStr and referenceId are constant literals rather than
         // view columns, so they carry no per-row data. Binding order is fixed: the first ? is
         // applicationId, then come 30 statusId placeholders matching the 30 values added below,
         // one for one.
         String sql = "SELECT '' as Agency,ORGKEY, applicationId,'' as StatusStr,dateOfApplication,LoanTypeId,statusId,"
                + "isnull([approvingOfficer1],-1) as approver1 "
                + ",isnull([approvingOfficer2],-1) as approver2 "
                + ", isnull([approvingOfficer3],-1) as approver3 "
                + ",isnull([approvingOfficer4],-1) as approver4 "
                + ",isnull([approvingOfficer5],-1) as approver5 "
                + ", isnull([approvingOfficer6],-1) as approver6 "
                + ", isnull([approvingOfficer7],-1) as approver7 "
                + ", isnull([approvingOfficer8],-1) as approver8 "
                + ",isnull([approvingOfficer9],-1) as approver9 "
                + ",isnull([approvingOfficer10],-1) as approver10 "
                + ",isnull([approvingOfficer11],-1) as approver11 "
                + ",day,month,year,hour,minute, "
                + " firstName, lastName, statusId,currentTimeMillis,dateOfApplication,"
                + "isnull(disbursementOfficer,-1) as disbursementOfficer, "
                + "isnull(controllingOfficer,-1) as controllingOfficer,"
                + "preparedBy,'' as referenceId, isInternalCustomer,"
                + "isnull(currentUser,-1) as currentUser, isnull(computerIPAddress,'') as computerIPAddress, isnull(computerName,'') as computerName,"
                + "selfService "
                + "from loanApplicationTrackingView "
                + "where  applicationId=?  "
                + "and   ("
                + "statusId = ?  or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or  "
                + "statusId = ? or statusId = ?  or statusId = ? or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or  "
                + "statusId = ? or statusId = ?  or statusId = ? or statusId = ?  or statusId = ?  or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId = ? or statusId=? or statusId = ? or statusId = ? or statusId=?"
                + ") order by application_trackingId";              
        
        // Declared final because the anonymous extractor below captures it and returns it. A new
        // list is built on each call, so results from separate calls never mix.
        final List<LoanApplication> loanApplications = new ArrayList<LoanApplication>() ;
        // Values are collected in a list first, so the order of the add calls is the order in
        // which they bind to the ? markers in the SQL.
        List<Object> item_List = new ArrayList<Object>();

        // Must be added first, because the applicationId marker comes before every statusId marker
        // in the SQL text.
        item_List.add(applicationId);
        
        // status ids, one per statusId placeholder
        item_List.add(1);
        // Each value here needs its own statusId = ? in the WHERE clause. Adding or removing one
        // without changing the SQL makes the number of bound values differ from the number of
        // markers, and the query then fails.
        item_List.add(7);
        item_List.add(2);
        item_List.add(3);
        item_List.add(4);
        item_List.add(5);
        item_List.add(6);
        item_List.add(1006);
        item_List.add(1003);
        item_List.add(1007);
        item_List.add(1008);
        item_List.add(1010);
        item_List.add(1013);
        item_List.add(1015);
        item_List.add(1016);
        item_List.add(1017);
        item_List.add(1009);
        item_List.add(1014);
        item_List.add(8);
        item_List.add(1019);
        item_List.add(4);
        item_List.add(1005);
        item_List.add(1030);
        item_List.add(1032);
        item_List.add(1031);
        item_List.add(1033);
        item_List.add(2031);
        item_List.add(2032);
        item_List.add(2034);
        item_List.add(2033);
   
        // This JdbcTemplate.query overload takes its bind values as an Object[]. Because the array
        // passed to toArray is already the right size, the list is copied into it and that same
        // array is returned.
        Object params[] = new Object[item_List.size()];
        params = (Object[]) item_List.toArray(params);

        // JdbcTemplate binds params by position, runs the query and hands the whole ResultSet to
        // the extractor once, so the extractor runs its own row loop. The ResultSetExtractor is
        // used as a raw type, which is why the result needs the cast to List<LoanApplication>.
        return (List<LoanApplication>)this.getJdbcTemplate().query( sql, params, new ResultSetExtractor() 
                {			 
                    // Spring calls this once with the open ResultSet and closes it afterwards, so
                    // this method only reads rows and never closes anything itself.
                    @Override
                    public List<LoanApplication> extractData(ResultSet rs) throws SQLException, DataAccessException                
                    {
                        // Each rs.next() step builds one LoanApplication. Columns are read by
                        // label, so their position in the SELECT list does not matter. JDBC label
                        // lookup also ignores case, which is how statusStr below finds the
                        // StatusStr alias.
                        while (rs.next()) 
                        {
                            LoanApplication loan= new LoanApplication();
                            loan.setStatus(rs.getInt("statusId"));
                            // The approverN values keep the -1 default from the SQL for any
                            // officer slot that is still NULL in the view.
                            loan.setApprovingOfficer1(rs.getInt("approver1"));
                            loan.setApprovingOfficer2(rs.getInt("approver2"));
                            loan.setORGKEY(rs.getString("ORGKEY"));
                            loan.setApprovingOfficer3(rs.getInt("approver3"));
                            loan.setApprovingOfficer4(rs.getInt("approver4"));
                            loan.setApprovingOfficer5(rs.getInt("approver5"));
                            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
                            loan.setApplicationId(rs.getLong("applicationId"));
                            loan.setApprovingOfficer6(rs.getInt("approver6"));
                            loan.setApprovingOfficer7(rs.getInt("approver7"));
                            loan.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
                            loan.setApprovingOfficer8(rs.getInt("approver8"));
                            loan.setApprovingOfficer9(rs.getInt("approver9"));
                            loan.setApprovingOfficer10(rs.getInt("approver10"));
                            loan.setApprovingOfficer11(rs.getInt("approver11"));
                            // Agency is the constant literal from the SELECT, so businessOffice
                            // receives no office data from this query.
                            loan.setBusinessOffice(rs.getString("Agency"));
                            loan.setDay(rs.getInt("day"));
                            loan.setMonth(rs.getInt("month"));
                            loan.setYear(rs.getInt("year"));
                            loan.setHour(rs.getInt("hour"));
                            loan.setMinute(rs.getInt("minute"));
                            loan.setFirstName(rs.getString("firstName"));
                            loan.setLastName(rs.getString("lastName"));
                            // preparedBy is read as a long and narrowed to int, so only the low 32
                            // bits are kept. A value within int range, such as 42, passes through
                            // unchanged.
                            loan.setPreparedBy((int)rs.getLong("preparedBy"));
                            loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                            loan.setReferenceId(rs.getString("referenceId"));
                            // getBoolean returns false for SQL NULL, so a NULL isInternalCustomer
                            // or selfService is read as false.
                            loan.setInternalCustomer(rs.getBoolean("isInternalCustomer"));
                            loan.setSelfService( rs.getBoolean("selfService"));
                            // Each row needs a non-null dateOfApplication, because formatting a
                            // null Date throws and aborts the whole query. A new SimpleDateFormat
                            // is made for each row, and it writes the day, month and year as two,
                            // two and four digits separated by slashes.
                            DateFormat format_ = new SimpleDateFormat("dd/MM/yyyy");
                            Date dt = rs.getDate("dateOfApplication");
                            String date = format_.format(dt);
                            loan.setDateStr(date);
                            // statusStr comes from the constant StatusStr column, so it does not
                            // follow statusId; the numeric status is stored by setStatus above.
                            loan.setStatusStr(rs.getString("statusStr"));
                            loan.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
                            loan.setControllingOfficer(rs.getInt("controllingOfficer"));
                            loan.setCurrentUser(rs.getInt("currentUser"));
                            loan.setUserIPAddress(rs.getString("computerIPAddress"));
                            loan.setUserMachineName(rs.getString("computerName"));
                            // Rows are appended in result order, which the ORDER BY fixes as
                            // ascending application_trackingId.
                            loanApplications.add(loan);
                        }	
                    return loanApplications;
                    }
                });
    }
    
    /**
     * Returns the tracking rows of one application whose statusId is 1012, 10 or 1025. It uses the
     * same column set and mapping as getStatusStracking, except that firstName and lastName are
     * literals and selfService is neither selected nor set.
     */
    @Override
    public List<LoanApplication> getLoanClosureNotes(long applicationId){
              // Here applicationId is written into the SQL text as a number instead of being
              // bound, so all three ? markers are statusId values and params holds only those.
              String sql = "SELECT '' as Agency,ORGKEY, applicationId,'' as StatusStr,dateOfApplication,LoanTypeId,statusId,"
                + "isnull([approvingOfficer1],-1) as approver1 "
                + ",isnull([approvingOfficer2],-1) as approver2 "
                + ", isnull([approvingOfficer3],-1) as approver3 "
                + ",isnull([approvingOfficer4],-1) as approver4 "
                + ",isnull([approvingOfficer5],-1) as approver5 "                           
                + ", isnull([approvingOfficer6],-1) as approver6 "
                + ", isnull([approvingOfficer7],-1) as approver7 "
                + ", isnull([approvingOfficer8],-1) as approver8 "                           
                + ",isnull([approvingOfficer9],-1) as approver9 "
                + ",isnull([approvingOfficer10],-1) as approver10 "
                + ",isnull([approvingOfficer11],-1) as approver11 "
                + ",day,month,year,hour,minute, "
                + "'' as firstName, '' as lastName, statusId,currentTimeMillis,dateOfApplication,"
                + "isnull(disbursementOfficer,-1) as disbursementOfficer, "
                + "isnull(controllingOfficer,-1) as controllingOfficer,"
                + "preparedBy,'' as referenceId, isInternalCustomer,"
                + "isnull(currentUser,-1) as currentUser, isnull(computerIPAddress,'') as computerIPAddress, isnull(computerName,'') as computerName"           
                + " from loanApplicationTrackingView where applicationId="+applicationId +" and (statusId = ?  or "
                + "statusId =? or statusId=?) order by application_trackingId";
        
        final List<LoanApplication> loanApplications = new ArrayList<LoanApplication>() ;
        List<Object> item_List = new ArrayList<Object>();

        // These bind in order to the three statusId markers. Because the markers are joined by OR,
        // their order does not change which rows match.
        item_List.add(1012);
        item_List.add(10);
        item_List.add(1025);
        
        Object params[] = new Object[item_List.size()];
        params = (Object[]) item_List.toArray(params);

        // Uses the same extractor pattern as getStatusStracking, so an application with no
        // matching rows gives an empty list.
        return (List<LoanApplication>)this.getJdbcTemplate().query( sql, params, new ResultSetExtractor() 
                {	 
                    
                    
                    @Override
                    public List<LoanApplication> extractData(ResultSet rs) throws SQLException, DataAccessException                
                    {
                        while (rs.next()) 
                        {
                            LoanApplication loan= new LoanApplication();
                            loan.setStatus(rs.getInt("statusId"));
                            loan.setApprovingOfficer1(rs.getInt("approver1"));
                            loan.setApprovingOfficer2(rs.getInt("approver2"));
                            loan.setORGKEY(rs.getString("ORGKEY"));
                            loan.setApprovingOfficer3(rs.getInt("approver3"));
                            loan.setApprovingOfficer4(rs.getInt("approver4"));
                            loan.setApprovingOfficer5(rs.getInt("approver5"));
                            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
                            loan.setApplicationId(rs.getLong("applicationId"));
                            loan.setApprovingOfficer6(rs.getInt("approver6"));
                            loan.setApprovingOfficer7(rs.getInt("approver7"));
                            loan.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
                            loan.setApprovingOfficer8(rs.getInt("approver8"));
                            loan.setApprovingOfficer9(rs.getInt("approver9"));
                            loan.setApprovingOfficer10(rs.getInt("approver10"));
                            loan.setApprovingOfficer11(rs.getInt("approver11"));
                            loan.setBusinessOffice(rs.getString("Agency"));
                            loan.setDay(rs.getInt("day"));
                            loan.setMonth(rs.getInt("month"));
                            loan.setYear(rs.getInt("year"));
                            loan.setHour(rs.getInt("hour"));
                            loan.setMinute(rs.getInt("minute"));
                            // firstName and lastName are selected as literals in this query, so
                            // these names are not taken from the view.
                            loan.setFirstName(rs.getString("firstName"));
                            loan.setLastName(rs.getString("lastName"));
                            loan.setPreparedBy((int)rs.getLong("preparedBy"));
                            loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                            loan.setReferenceId(rs.getString("referenceId"));
                            loan.setInternalCustomer(rs.getBoolean("isInternalCustomer"));
                            // dateOfApplication must be non-null in every row here as well, or the
                            // format call throws and the whole call fails.
                            DateFormat format_ = new SimpleDateFormat("dd/MM/yyyy");
                            Date dt = rs.getDate("dateOfApplication");
                            String date = format_.format(dt);
                            loan.setDateStr(date);
                            loan.setStatusStr(rs.getString("statusStr"));
                            loan.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
                            loan.setControllingOfficer(rs.getInt("controllingOfficer"));
                            loan.setCurrentUser(rs.getInt("currentUser"));
                            loan.setUserIPAddress(rs.getString("computerIPAddress"));
                            loan.setUserMachineName(rs.getString("computerName"));
                            loanApplications.add(loan);
                        }	
                    return loanApplications;
                    }
                });
    }
    
    
    /**
     * Returns the tracking rows of one application whose statusId is 1023 or 1024, mapped the same
     * way as in getLoanClosureNotes.
     */
    @Override
    public List<LoanApplication> getBookingMemoStracking(long applicationId)
    {
       
        // applicationId is again part of the SQL text, which leaves exactly two ? markers for the
        // two status values bound below.
        String sql = "SELECT '' as Agency,ORGKEY, applicationId,'' as StatusStr,dateOfApplication,LoanTypeId,statusId,"
                + "isnull([approvingOfficer1],-1) as approver1 "
                + ",isnull([approvingOfficer2],-1) as approver2 "
                + ", isnull([approvingOfficer3],-1) as approver3 "
                + ",isnull([approvingOfficer4],-1) as approver4 "
                + ",isnull([approvingOfficer5],-1) as approver5 "                           
                + ", isnull([approvingOfficer6],-1) as approver6 "
                + ", isnull([approvingOfficer7],-1) as approver7 "
                + ", isnull([approvingOfficer8],-1) as approver8 "                           
                + ",isnull([approvingOfficer9],-1) as approver9 "
                + ",isnull([approvingOfficer10],-1) as approver10 "
                + ",isnull([approvingOfficer11],-1) as approver11 "
                + ",day,month,year,hour,minute, "
                + "'' as firstName, '' as lastName, statusId,currentTimeMillis,dateOfApplication,"
                + "isnull(disbursementOfficer,-1) as disbursementOfficer, "
                + "isnull(controllingOfficer,-1) as controllingOfficer,"
                + "preparedBy,'' as referenceId, isInternalCustomer,"
                + "isnull(currentUser,-1) as currentUser, isnull(computerIPAddress,'') as computerIPAddress, isnull(computerName,'') as computerName"            
                + " from loanApplicationTrackingView where applicationId="+applicationId +" and (statusId = ?  or "
                + "statusId = ?) order by application_trackingId";
        
        final List<LoanApplication> loanApplications = new ArrayList<LoanApplication>() ;
        List<Object> item_List = new ArrayList<Object>();

        // The order only decides which marker each value binds to; with OR between the markers,
        // the matching rows are the same either way.
        item_List.add(1023);
        item_List.add(1024);
        
        Object params[] = new Object[item_List.size()];
        params = (Object[]) item_List.toArray(params);

        // Same mapping as in getLoanClosureNotes, which also leaves selfService unset on every
        // returned LoanApplication.
        return (List<LoanApplication>)this.getJdbcTemplate().query( sql, params, new ResultSetExtractor() 
                {	 
                    
                    
                    @Override
                    public List<LoanApplication> extractData(ResultSet rs) throws SQLException, DataAccessException                
                    {
                        while (rs.next()) 
                        {
                            LoanApplication loan= new LoanApplication();
                            loan.setStatus(rs.getInt("statusId"));
                            loan.setApprovingOfficer1(rs.getInt("approver1"));
                            loan.setApprovingOfficer2(rs.getInt("approver2"));
                            loan.setORGKEY(rs.getString("ORGKEY"));
                            loan.setApprovingOfficer3(rs.getInt("approver3"));
                            loan.setApprovingOfficer4(rs.getInt("approver4"));
                            loan.setApprovingOfficer5(rs.getInt("approver5"));
                            loan.setLoanTypeId(rs.getInt("LoanTypeId"));
                            loan.setApplicationId(rs.getLong("applicationId"));
                            loan.setApprovingOfficer6(rs.getInt("approver6"));
                            loan.setApprovingOfficer7(rs.getInt("approver7"));
                            loan.setCurrentTimeMillis(rs.getLong("currentTimeMillis"));
                            loan.setApprovingOfficer8(rs.getInt("approver8"));
                            loan.setApprovingOfficer9(rs.getInt("approver9"));
                            loan.setApprovingOfficer10(rs.getInt("approver10"));
                            loan.setApprovingOfficer11(rs.getInt("approver11"));
                            loan.setBusinessOffice(rs.getString("Agency"));
                            loan.setDay(rs.getInt("day"));
                            loan.setMonth(rs.getInt("month"));
                            loan.setYear(rs.getInt("year"));
                            loan.setHour(rs.getInt("hour"));
                            loan.setMinute(rs.getInt("minute"));
                            loan.setFirstName(rs.getString("firstName"));
                            loan.setLastName(rs.getString("lastName"));
                            loan.setPreparedBy((int)rs.getLong("preparedBy"));
                            loan.setDateOfApplication(rs.getDate("dateOfApplication"));
                            loan.setReferenceId(rs.getString("referenceId"));
                            loan.setInternalCustomer(rs.getBoolean("isInternalCustomer"));
                            DateFormat format_ = new SimpleDateFormat("dd/MM/yyyy");
                            Date dt = rs.getDate("dateOfApplication");
                            String date = format_.format(dt);
                            loan.setDateStr(date);
                            loan.setStatusStr(rs.getString("statusStr"));
                            loan.setDisbursementOfficer(rs.getInt("disbursementOfficer"));
                            loan.setControllingOfficer(rs.getInt("controllingOfficer"));
                            loan.setCurrentUser(rs.getInt("currentUser"));
                            loan.setUserIPAddress(rs.getString("computerIPAddress"));
                            loan.setUserMachineName(rs.getString("computerName"));
                            loanApplications.add(loan);
                        }	
                    return loanApplications;
                    }
                });
    
    }
    
    
    /**
     * Returns every row of viewApprovingOfficers, each turned into an ApprovingOfficer by
     * ApprovingOfficerMapper. No filter or ORDER BY is applied, so the row order is whatever the
     * database returns.
     */
    @Override
    public List<ApprovingOfficer> getApprovingOfficers(){
        String sql = "select * FROM  viewApprovingOfficers";     
        List<ApprovingOfficer> approvingOfficers = this.getJdbcTemplate().query(sql, new ApprovingOfficerMapper());       
        return approvingOfficers;
    }

    /**
     * Returns every row of viewTeg as LoanParam objects built by LoanParamMapper, one per row, in
     * database order.
     */
    @Override
    public List<LoanParam> getTeg() {
        String sql = "Select * FROM viewTeg ";
        List<LoanParam> params = this.getJdbcTemplate().query(sql, new LoanParamMapper());       
        return params;
    }
    
    /**
     * Returns the tblLoanParams rows whose CODE_NATURE_PRET equals the bound value "A" and whose
     * number column is NULL, each mapped by LoanParamMapper.
     */
    @Override
    public List<LoanParam> getLoanAccounts() 
    {
        String sql =" SELECT CODE_AGENCE, AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, duree_mois AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, DATE_ECHEANCE_EFFET, MONTANT_ECHEANCE,  "
                + "                 duree_mois, DATE_MISE_EN_PLACE as DisbursementDate  FROM viewTeg WHERE  (DATE_MISE_EN_PLACE >= ?) AND (DATE_MISE_EN_PLACE < ?) and CODE_NATURE_PRET=?";
        // DUREE_PRET is returned under three labels, Tenor, num_REIMB and duree_mois, and
        // NUMERO_COMPTE is returned as AccountNumber. A mapper reading any of these labels
        // therefore gets the matching table value. The number is null test keeps only rows where
        // that column has no value.
        sql = "SELECT CODE_AGENCE, NUMERO_COMPTE as AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, DUREE_PRET AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, DATE_ECHEANCE_EFFET  , "
                + "                                                DUREE_PRET AS duree_mois, DATE_MISE_EN_PLACE as DisbursementDate "
                + "                                 FROM tblLoanParams WHERE  CODE_NATURE_PRET=? and number is null";
        // The single ? marker takes "A". The mapper builds one LoanParam per row, and no matching
        // rows gives an empty list.
        List<LoanParam> params = this.getJdbcTemplate().query(sql, new Object[]{ "A"}, new LoanParamMapper());       
        return params;
    }
    
    /**
     * Runs the same tblLoanParams query as getLoanAccounts, with "A" as its only bound value, and
     * maps the rows with LoanParamMapper.
     */
    @Override
    public List<LoanParam> getLoanAccountsByDisbursementDate(Date from, Date to, String accountNumber) 
    {
        String sql =" SELECT CODE_AGENCE, AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, duree_mois AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, DATE_ECHEANCE_EFFET, MONTANT_ECHEANCE,  "
                + "                 duree_mois, DATE_MISE_EN_PLACE as DisbursementDate  FROM viewTeg WHERE  (DATE_MISE_EN_PLACE >= ?) AND (DATE_MISE_EN_PLACE < ?) and CODE_NATURE_PRET=?";
        // As in getLoanAccounts, DATE_MISE_EN_PLACE comes back as DisbursementDate and DUREE_PRET
        // under the Tenor, num_REIMB and duree_mois labels.
        sql = "SELECT CODE_AGENCE, NUMERO_COMPTE as AccountNumber, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, DUREE_PRET AS Tenor, DUREE_PRET AS num_REIMB, MONTANT_HT AS Amount, TAUX_NOMINAL, "
                + " DATE_ECHEANCE_EFFET  , "
                + "                                                DUREE_PRET AS duree_mois, DATE_MISE_EN_PLACE as DisbursementDate "
                + "                                 FROM tblLoanParams WHERE  CODE_NATURE_PRET=? and number is null";
        List<LoanParam> params = this.getJdbcTemplate().query(sql, new Object[]{ "A"} , new LoanParamMapper());       
        return params;
    }
    
    /**
     * Returns the amortization rows stored for one application, limited to rows flagged active and
     * each built by AmortizationMapper. No ORDER BY is given, so the row order is left to the
     * database.
     */
    @Override
    public List<Amortization> getAmortization(int applicationId){
        // Bound as the isActive value, so rows with any other isActive value, including NULL, are
        // left out, because NULL = 1 is not true in SQL.
        int active = 1;
        String sql = "Select * FROM tblAmortization where applicationId=? and isActive=?";     
        // Values bind in array order: applicationId goes to the first ? and active to the second.
        List<Amortization> amortizations = this.getJdbcTemplate().query(sql, new Object[]{applicationId,active}, new AmortizationMapper());       
        return amortizations;
    }


}
