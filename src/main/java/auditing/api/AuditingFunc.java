/*
 * Static facade over one shared AuditingDB instance: each method forwards to it, passing either
 * the caller's connection or null so that AuditingDB fetches its own. auditingOperation makes a
 * fresh random UUID as the audit row's key, so callers never supply ids.
 */
package auditing.api;

import java.sql.Connection;
import java.util.UUID;

public class AuditingFunc 
{
    /**
     * AuditingDB declares no fields, so this one shared instance carries no state from call to
     * call.
     */
    private static AuditingDB db=new AuditingDB();
    public static int auditingOperation(AuditingModel auditingModel)
    {
    	// UUID.randomUUID gives a random version 4 id in its 36-character text form; the insert's
    	// row count is returned, 0 meaning failure.
    	String uuid=UUID.randomUUID().toString();
    	return db.insertAuditing(null, auditingModel, uuid);
    }
    public static int auditingOperation(Connection conn,AuditingModel auditingModel)
    {
    	String uuid=UUID.randomUUID().toString();
    	return db.insertAuditing(conn, auditingModel, uuid);
    }
    /*****************get uid information*************************************************************************/
    public static String getJobUidInfo(String jobUID)
    {
    	return db.jobUidInfo(null, jobUID);
    }
    public static String getJobUidInfo(Connection conn,String jobUID)
    {
    	return db.jobUidInfo(conn, jobUID);
    }
    public static String getFlowUidInfo(String flowUID)
    {
    	return db.flowUidInfo(null, flowUID);
    }
    public static String getFlowUidInfo(Connection conn,String flowUID)
    {
    	return db.flowUidInfo(conn, flowUID);
    }
    /**
     * Unlike its neighbours it has no overload without a connection; passing null still works
     * because AuditingDB then opens its own.
     */
    public static String getFlowJobUidInfo(Connection conn,String flowUID,String jobUID)
    {
    	return db.flowJobUidInfo(conn, flowUID,jobUID);
    }
    public static String getTaskUidInfo(String taskUID)
    {
    	return db.taskUidInfo(null, taskUID);
    }
    public static String getTaskUidInfo(Connection conn,String taskUID)
    {
    	return db.taskUidInfo(conn, taskUID);
    }
    public static String getStepUidInfo(String stepUID)
    {
    	return db.stepUidInfo(null, stepUID);
    }
    public static String getStepUidInfo(Connection conn,String stepUID)
    {
        return db.stepUidInfo(conn, stepUID);
    }
     public static String getAgentUidInfo(String agentUID)
     {
     	return db.agentUidInfo(null, agentUID);
     }
    public static String getAgentUidInfo(Connection conn,String agentUID)
    {
        return db.agentUidInfo(conn, agentUID);
    }
	public static String getJobGroupUidInfo(String jobGroupUID) {
    	return db.jobGroupUidInfo(null, jobGroupUID);		
	}
    public static String getJobGroupUidInfo(Connection conn,String jobGroupUID)
    {
    	return db.jobGroupUidInfo(conn, jobGroupUID);
    }
    /*****************get uid information*************************************************************************/
}
