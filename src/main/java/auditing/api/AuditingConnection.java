/*
 * Hands every caller one shared JDBC connection, opened lazily from the url, user and password in
 * the auditing.properties classpath resource and opened again whenever it is found closed.
 */
package auditing.api;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class AuditingConnection
{
    private static Connection conn=null;
    public static synchronized Connection getConn()
    {
        try{
            if (conn == null || conn.isClosed())
            {
                Properties props=new Properties();
                InputStream in=AuditingConnection.class.getResourceAsStream("/auditing.properties");
                props.load(in);
                in.close();
                conn=DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
            }
        }catch(Exception e)
        {
            // Any failure leaves the cached connection null and returns null, so the next call
            // tries again.
            e.printStackTrace();
            conn=null;
        }
        return conn;
    }
}
