/*
 * Integration tests for AuditingFunc against the database named in auditing.properties. Setup runs
 * the auditing.sql script and inserts a small chain of linked rows keyed by a per-run suffix. Each
 * test checks that a lookup builds the expected dot-separated name path, or that auditingOperation
 * writes one complete row. All tests share AuditingConnection's single connection.
 */
package auditing.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Scanner;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

public class AuditingFuncTest
{
    /**
     * The suffix goes on every key and user id, so this run's rows and lookups stay apart from
     * those of earlier runs on the same database.
     */
    private static String id=UUID.randomUUID().toString();

    /**
     * Values bind positionally as strings in the table's column order; three values give "insert
     * into job values (?,?,?)".
     */
    private static void insert(String table,String... values) throws Exception
    {
        Connection conn=AuditingConnection.getConn();
        StringBuffer sql=new StringBuffer("insert into "+table+" values (?");
        for (int i=1;i<values.length;i++)
            sql.append(",?");
        PreparedStatement pstmt=conn.prepareStatement(sql.append(")").toString());
        for (int i=0;i<values.length;i++)
            pstmt.setString(i+1, values[i]);
        pstmt.executeUpdate();
        pstmt.close();
    }

    @BeforeClass
    public static void setUp() throws Exception
    {
        // The \A delimiter makes next() return the whole script as one token, run by a single
        // execute call.
        Scanner scanner=new Scanner(AuditingFuncTest.class.getResourceAsStream("/auditing.sql"),"UTF-8").useDelimiter("\\A");
        Statement stmt=AuditingConnection.getConn().createStatement();
        stmt.execute(scanner.next());
        stmt.close();
        scanner.close();
        // Later rows hold keys of earlier ones: the link row joins entity and category, and job,
        // flow, task, step and group refer back up the chain.
        insert("busentity", "be"+id, "busentity");
        insert("jobcategory", "cat"+id, "category");
        insert("busentitycategory", "be"+id, "cat"+id);
        insert("job", "job"+id, "job", "cat"+id);
        insert("jobflow", "flow"+id, "flow", "cat"+id);
        // Type F points the task at the flow and J at the job.
        insert("task", "ftask"+id, "F", "flow"+id, "20261211", "20261212", "0930");
        insert("task", "jtask"+id, "J", "job"+id, "20261211", "20261212", "0930");
        insert("jobstep", "step"+id, "step", "job"+id);
        insert("jcsagent", "agent"+id, "agent");
        insert("jobgroup", "group"+id, "jobgroup", "be"+id);
    }

    @Test
    public void auditingOperationRecordsEveryValue() throws Exception
    {
        AuditingModel model=new AuditingModel();
        model.setUserID("user"+id);
        model.setModule("module");
        model.setTargetType(AuditingContext.Job);
        model.setAction(AuditingContext.TruncateStream);
        model.setParameterUid("job"+id);
        model.setLevel(AuditingContext.High);
        model.setIp("127.0.0.1");
        model.setParameterDescription("busentity.category.job");
        // A single entry must report a count of 1.
        assertEquals(1, AuditingFunc.auditingOperation(model));

        PreparedStatement pstmt=AuditingConnection.getConn().prepareStatement("select * from auditing where userid=?");
        pstmt.setString(1, "user"+id);
        ResultSet rset=pstmt.executeQuery();
        assertTrue(rset.next());
        // Throws, failing the test, unless auditingid is a valid UUID string.
        UUID.fromString(rset.getString("auditingid"));
        assertEquals("module", rset.getString("module"));
        // Columns hold the constants' text, e.g. "Truncate Stream" for TruncateStream.
        assertEquals("Job", rset.getString("targettype"));
        assertEquals("Truncate Stream", rset.getString("action"));
        assertEquals("job"+id, rset.getString("parameteruid"));
        assertEquals("0", rset.getString("level"));
        assertEquals("127.0.0.1", rset.getString("ip"));
        assertEquals("busentity.category.job", rset.getString("parameterdescription"));
        assertNotNull(rset.getTimestamp("timestamp"));
        pstmt.close();
    }

    @Test
    public void jobUidInfo()
    {
        assertEquals("busentity.category.job", AuditingFunc.getJobUidInfo("job"+id));
    }

    @Test
    public void flowUidInfo()
    {
        assertEquals("busentity.category.flow", AuditingFunc.getFlowUidInfo("flow"+id));
    }

    @Test
    public void flowJobUidInfo()
    {
        Connection conn=AuditingConnection.getConn();
        assertEquals("busentity.category.flow.job", AuditingFunc.getFlowJobUidInfo(conn, "flow"+id, "job"+id));
        // A null job uid leaves the job segment off.
        assertEquals("busentity.category.flow", AuditingFunc.getFlowJobUidInfo(conn, "flow"+id, null));
    }

    @Test
    public void taskUidInfo()
    {
        // Flow or job path, a colon, the first date, a comma, then the second date joined to the
        // time.
        assertEquals("busentity.category.flow:20261211,202612120930", AuditingFunc.getTaskUidInfo("ftask"+id));
        assertEquals("busentity.category.job:20261211,202612120930", AuditingFunc.getTaskUidInfo("jtask"+id));
    }

    @Test
    public void stepUidInfo()
    {
        assertEquals("busentity.category.job.step", AuditingFunc.getStepUidInfo("step"+id));
    }

    @Test
    public void agentUidInfo()
    {
        assertEquals("agent", AuditingFunc.getAgentUidInfo("agent"+id));
    }

    @Test
    public void jobGroupUidInfo()
    {
        assertEquals("busentity.jobgroup", AuditingFunc.getJobGroupUidInfo("group"+id));
    }

    @Test
    public void closedConnectionIsOpenedAgain() throws Exception
    {
        // Closing the shared connection forces getConn to open a fresh one.
        AuditingConnection.getConn().close();
        assertEquals("agent", AuditingFunc.getAgentUidInfo("agent"+id));
    }

    @Test
    public void unknownUidGivesEmpty()
    {
        // An unknown uid yields an empty string, not null.
        assertEquals("", AuditingFunc.getJobUidInfo("unknown"+id));
    }
}
