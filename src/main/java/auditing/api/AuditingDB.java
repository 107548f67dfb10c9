/*
 * Reads and writes audit data over JDBC: one method inserts an audit row, and the others turn a
 * uid into a readable dotted name by joining job, flow, category, business-entity, step, group or
 * agent tables. Every method takes a caller's Connection and falls back to
 * AuditingConnection.getConn() when it is null, returning 0 or an empty string if that is also
 * null. Each call prepares one statement, binds its parameters, reads at most the first row,
 * prints any SQLException and closes the statement in finally. taskUidInfo calls flowUidInfo or
 * jobUidInfo on the same connection, so one task lookup runs two queries.
 */
package auditing.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class AuditingDB 
{
	/**
	 * Writes one audit row from the model, keyed by the caller's uuid, and returns the row count
	 * from executeUpdate; it returns 0 when no connection is available or the insert throws
	 * SQLException, so callers must read 0 as failure.
	 */
	public int insertAuditing(Connection conn,AuditingModel auditingModel,String uuid)
    {
        if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return 0;
        PreparedStatement pstmt=null;
        int return_int=0;
        // Placeholder order is fixed by this column list: indexes 1 to 10 below must stay aligned
        // with it, with the uuid first and the timestamp last.
        String sql="insert into auditing (auditingid, userid, module, targettype, action, parameteruid, level, ip, parameterdescription, timestamp) values (?,?,?,?,?,?,?,?,?,?)";
        try{
        	pstmt=conn.prepareStatement(sql);
        	pstmt.setString(1, uuid);
        	pstmt.setString(2,auditingModel.getUserID());
        	pstmt.setString(3,auditingModel.getModule());
        	pstmt.setString(4,auditingModel.getTargetType());
        	pstmt.setString(5,auditingModel.getAction());
        	pstmt.setString(6, auditingModel.getParameterUid());
        	pstmt.setString(7,auditingModel.getLevel());
        	pstmt.setString(8,auditingModel.getIp());
        	pstmt.setString(9, auditingModel.getParameterDescription());
        	// The timestamp comes from the JVM clock at insert time, not from the model, so it
        	// records when the row was written.
        	Date date=new Date();
        	pstmt.setTimestamp(10, new Timestamp(date.getTime()));
        	return_int=pstmt.executeUpdate();
        }catch(SQLException e)
        {
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return return_int;
    }
	/****************** execute select sql to get uid information ********************************************/
	public String jobUidInfo(Connection conn,String jobUID)
    {
        // Resolves a job uid to busentity.category.job by joining the job's category to its
        // business entity; an unknown uid, or a category with no business-entity link, yields an
        // empty string.
        if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        String returnStr="";
        String sql="select a.jobname,b.categoryname,d.busentityname from job a,jobcategory b,busentitycategory c,busentity d where a.categoryuid=b.categoryuid and a.categoryuid=c.categoryuid and c.busentityuid=d.busentityuid and a.jobuid=?";
        try{
            pstmt=conn.prepareStatement(sql);
            pstmt.setString(1, jobUID);
            rset=pstmt.executeQuery();
            // Only the first row is used; if a category maps to several business entities the join
            // returns several rows and the others are ignored.
            if (rset.next())
                returnStr=rset.getString("busentityname")+"."+rset.getString("categoryname")+"."+rset.getString("jobname");	            
        }catch(SQLException e)
        {
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return returnStr;
    }
    public String flowUidInfo(Connection conn,String flowUID)
    {
        // Same pattern as jobUidInfo but starting from the jobflow table, giving
        // busentity.category.flow.
        if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        String returnStr="";
        String sql="select a.flowname,b.categoryname,d.busentityname from jobflow a,jobcategory b,busentitycategory c,busentity d where a.categoryuid=b.categoryuid and a.categoryuid=c.categoryuid and c.busentityuid=d.busentityuid and a.jobflowuid=?";
        try{
            pstmt=conn.prepareStatement(sql);
            pstmt.setString(1, flowUID);
            rset=pstmt.executeQuery();
            if (rset.next())
                returnStr=rset.getString("busentityname")+"."+rset.getString("categoryname")+"."+rset.getString("flowname");
        }catch(SQLException e){
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return returnStr;

    }
	public String flowJobUidInfo(Connection conn,String flowUID,String jobUID)
    {
        // Builds the query piece by piece: with jobUID null it resolves the flow alone; with a
        // jobUID it adds the job table, a jobname column and a second placeholder, and the name
        // gains a fourth .jobname part.
        if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        StringBuffer returnStr = new StringBuffer();
        StringBuffer sql = new StringBuffer();
        
        sql.append("select a.flowname, b.categoryname, d.busentityname");
        if(jobUID!=null)
        	sql.append(", e.jobname");
        sql.append(" from jobflow a, jobcategory b, busentitycategory c, busentity d");
        // The job table is constrained only by jobuid, not joined to the flow, so the job need not
        // belong to the flow; an unknown job uid empties the whole result because no row survives
        // the join.
        if(jobUID!=null)
        	sql.append(", job e");
        sql.append(" where a.categoryuid = b.categoryuid");
        sql.append(" and a.categoryuid = c.categoryuid");
        sql.append(" and c.busentityuid = d.busentityuid");
        sql.append(" and a.jobflowuid = ?");
        if(jobUID!=null)
        	sql.append(" and e.jobuid = ?");
        try
        {
        	pstmt=conn.prepareStatement(sql.toString());
        	// Placeholder 1 is always the flow uid; placeholder 2 exists only when the jobUID
        	// clauses were appended, so this binding must mirror those same null checks.
        	pstmt.setString(1, flowUID);
        	if(jobUID!=null)
        		pstmt.setString(2, jobUID);
            rset=pstmt.executeQuery();
            if (rset.next()){
            	returnStr.append(rset.getString("busentityname")).append(".").append(rset.getString("categoryname")).append(".").append(rset.getString("flowname"));
            	if(jobUID!=null)
            		returnStr.append(".").append(rset.getString("jobname"));
            }
               
        }catch(SQLException e){
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e){
        		e.printStackTrace();
        	}
        }
        return returnStr.toString();
    }
    public String taskUidInfo(Connection conn,String taskUID)
    {
        // Resolves a task uid to the dotted name of the flow or job it ran, followed by its dates;
        // the nested lookup reuses conn.
        if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        String returnStr="";
        String sql="select tasktype,jobandflowuid,txdate,taskdate,tasktime from task where taskuid=?";
        try{
            pstmt=conn.prepareStatement(sql);
            pstmt.setString(1, taskUID);
            rset=pstmt.executeQuery();
            if (rset.next()){
            	// Task type F means jobandflowuid holds a flow uid; any other type is resolved as
            	// a job uid.
            	if (rset.getString("tasktype").equals("F"))
            		returnStr=flowUidInfo(conn,rset.getString("jobandflowuid"));
            	else
            		returnStr=jobUidInfo(conn,rset.getString("jobandflowuid"));
                // Appends colon, txdate, comma, then taskdate and tasktime with no separator, e.g.
                // BE.Cat.Job1:T,DH where T, D and H are the three column texts; if the nested
                // lookup found nothing, the result starts with the colon.
                returnStr+=":"+rset.getString("txdate")+","+rset.getString("taskdate")+rset.getString("tasktime");
            }
        }catch(SQLException e) {
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return returnStr;
    }
    public String stepUidInfo(Connection conn,String stepUID)
    {
        // Resolves a step uid to busentity.category.job.step by walking step to job to category to
        // business entity, one part more than jobUidInfo.
        if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        String returnStr="";
        String sql="select a.stepname,b.jobname,c.categoryname,e.busentityname from jobstep a, job b,jobcategory c,busentitycategory d,busentity e where a.jobuid=b.jobuid and b.categoryuid=c.categoryuid and c.categoryuid=d.categoryuid and d.busentityuid=e.busentityuid and a.stepuid=?";
        try{
            pstmt=conn.prepareStatement(sql);
            pstmt.setString(1, stepUID);
            rset=pstmt.executeQuery();
            if (rset.next())
                returnStr=rset.getString("busentityname")+"."+rset.getString("categoryname")+"."+rset.getString("jobname")+"."+rset.getString("stepname");
        }catch(SQLException e){
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return returnStr;
    }
	public String jobGroupUidInfo(Connection conn,String jobGroupUID) {
		// Job groups join straight to a business entity, so the name has two parts,
		// busentity.jobgroup, with no category.
		if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        String returnStr="";
        String sql="select a.jobgroupname,b.busentityname from jobgroup a,busentity b where a.busentityuid=b.busentityuid and a.jobgroupuid=?";
        try{
            pstmt=conn.prepareStatement(sql);
            pstmt.setString(1, jobGroupUID);
            rset=pstmt.executeQuery();
            if (rset.next())
                returnStr=rset.getString("busentityname")+"."+rset.getString("jobgroupname");	            
        }catch(SQLException e)
        {
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return returnStr;		
	}
	public String agentUidInfo(Connection conn,String agentuid) {
		// Agents are looked up alone, so the result is the bare agent name with no dotted prefix,
		// or empty when no row matches.
		if (conn == null)
            conn=AuditingConnection.getConn();
        if (conn==null)
            return "";
        PreparedStatement pstmt=null;
        ResultSet rset=null;
        String returnStr="";
        String sql="select agentname from jcsagent where agentuid=?";
        try{
            pstmt=conn.prepareStatement(sql);
            pstmt.setString(1, agentuid);
            rset=pstmt.executeQuery();
            if (rset.next())
                returnStr=rset.getString("agentname");	            
        }catch(SQLException e)
        {
        	e.printStackTrace();
        }
        finally{
        	try{
        		if (pstmt != null)
                    pstmt.close();
        	}catch(SQLException e)
        	{
        		e.printStackTrace();
        	}
        }
        return returnStr;		
	}
    /****************** execute select sql to get uid information ********************************************/
}
