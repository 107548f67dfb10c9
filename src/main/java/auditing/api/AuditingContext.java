/*
 * Holds only string constants: audit target types, audit actions, and a few level and status
 * words, so callers share one spelling for each label. As interface fields they are implicitly
 * public, static and final. Any class that implements the interface can use them without the
 * AuditingContext prefix. Most values are short readable phrases, some with spaces or punctuation
 * that are part of the text.
 */
package auditing.api;

public interface AuditingContext
{
    /*
     * for auditing targetType
     */
    public static final String Job="Job";
    public static final String Flow="Flow";
    public static final String Task="Task";
    /**
     * The value differs from the field name: Agent holds JCSAgent and Server below holds
     * JCSServer, so any comparison by text must use the value, not the name.
     */
    public static final String Agent="JCSAgent";
    public static final String Server="JCSServer";
    /**
     * The space is part of the value, so the stored text is two words.
     */
    public static final String AllDevice="All Device";
    public static final String Option="Option";
    public static final String Log="Log";
    public static final String TaskTable="Task Table View";
    public static final String TaskStatus="Task Status";
    public static final String JobDependency="Job Dependency";
    /**
     * The parentheses belong to the value text, so a match must include them.
     */
    public static final String StepProcess="Step(Process)";
    public static final String JobGroup="Job Group";
    public static final String FlowMask="Flow Mask";

    /*
     * for auditing action
     */
    //for login
    public static final String Login="Login";
    public static final String LoginFail="Login Fail";
    public static final String Logout="Logout";
    //for task
    public static final String Run="Run";
    public static final String Rerun="Rerun";
    public static final String BatchRun="Batch Run";
    public static final String ResetTxDate="Reset TxDate";
    public static final String StopRun="Stop Running";
    public static final String ClearStatus="Clear Status";
    public static final String ChangeToSuccess="Change To Success";
    public static final String ChangePriority="Change Priority";
    public static final String ChangeTimeWindow="Change Time Window";
    public static final String ChangeTXDate="Change TX Date";
    public static final String ShowDependency="Show Dependency";
    public static final String Suspend="Suspend";
    public static final String Resume="Resume";
    public static final String Cancel="Cancel";
    //for signal stream
    public static final String SignalStream="Signal Stream";
    public static final String SyncStream="Sync Stream";
    public static final String NonSyncStream="Non Sync Stream";
    public static final String TruncateStream="Truncate Stream";
    //for operate job(enable or disable)
    public static final String Enable="Enable";
    public static final String Disable="Disable";
    //for view
    public static final String ViewAgentChart = "View Job Chart";
    public static final String ViewProperty = "View Property";
    public static final String ViewStatus = "View Status";
    public static final String View="View";
    public static final String MonitorResource="Monitor Resource";
    public static final String MonitorProcess="Monitor Process";
    //for edit
    public static final String Edit="Edit";
    //for common
    public static final String Clean="Clean";
    public static final String ChangeProperties="Change Properties";
    /**
     * Lower-case, unlike the capitalised values around it, so a case-sensitive comparison with
     * Retrieve would not match.
     */
    public static final String retrieve="retrieve";
    public static final String Report="Report";
    //for operate agent
    public static final String Kill="Kill";
    //for run group
    public static final String RunGroup="Run Group";
    public static final String RevertTxDate="Revert TxDate";
    //Job流程的开始日志
    public static final String StartLevel="Start Level";
    public static final String None="None";
    public static final String Skip="Skip";
    public static final String Endpoint="Endpoint";
    /**
     * High, Middle and Low hold the digit strings 0, 1 and 2, so the higher name carries the
     * smaller digit and an ascending string sort puts High first.
     */
    public static final String High="0";
    public static final String Middle="1";
    public static final String Low="2";
    /**
     * The constants from here on sit under no group heading; the four DSS values share the prefix
     * Data Safety Service- and differ only after the hyphen.
     */
    public static final String ServiceModuleStatus = "Service Module Status";
    public static final String SystemConfig = "System Configuration";
    public static final String WebService = "Web Service";
    public static final String DSSPermission = "Data Safety Service-Permission";
    public static final String DSSMask = "Data Safety Service-Mask";
    public static final String DSSEncrypt = "Data Safety Service-Encrypt";
    public static final String DSSToken = "Data Safety Service-Token";
    /**
     * Start and Stop are short values, distinct from StopRun, whose text is Stop Running.
     */
    public static final String Start = "Start";
    public static final String Stop = "Stop";
    public static final String Refresh = "Refresh";
    public static final String Update = "Update";
    public static final String Publish = "Publish";
}
