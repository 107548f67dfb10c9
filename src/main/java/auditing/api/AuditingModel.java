/*
 * Carries the values of one audit entry as plain strings. Callers fill it through the setters and
 * pass it to AuditingFunc.auditingOperation. The test shows each field landing in the auditing
 * table column of the same name.
 */
package auditing.api;

public class AuditingModel
{
    private String userID;
    private String module;
    private String targetType;
    private String action;
    private String parameterUid;
    /**
     * Takes an AuditingContext level constant; the test expects High to be stored in the level
     * column as "0".
     */
    private String level;
    private String ip;
    /**
     * A dot-joined path of names built by the AuditingFunc lookups for parameterUid, such as
     * "busentity.category.job" for a job uid.
     */
    private String parameterDescription;

    public String getUserID()
    {
        return userID;
    }
    public void setUserID(String userID)
    {
        this.userID = userID;
    }
    public String getModule()
    {
        return module;
    }
    public void setModule(String module)
    {
        this.module = module;
    }
    public String getTargetType()
    {
        return targetType;
    }
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }
    public String getAction()
    {
        return action;
    }
    public void setAction(String action)
    {
        this.action = action;
    }
    public String getParameterUid()
    {
        return parameterUid;
    }
    public void setParameterUid(String parameterUid)
    {
        this.parameterUid = parameterUid;
    }
    public String getLevel()
    {
        return level;
    }
    public void setLevel(String level)
    {
        this.level = level;
    }
    public String getIp()
    {
        return ip;
    }
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    public String getParameterDescription()
    {
        return parameterDescription;
    }
    public void setParameterDescription(String parameterDescription)
    {
        this.parameterDescription = parameterDescription;
    }
}
