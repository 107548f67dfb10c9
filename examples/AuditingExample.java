/*
 * Records one audit entry for running the job whose uid is the first argument, then prints the
 * stored description and the count that AuditingFunc.auditingOperation returns.
 */
import auditing.api.AuditingContext;
import auditing.api.AuditingFunc;
import auditing.api.AuditingModel;

public class AuditingExample
{
    public static void main(String[] args)
    {
        String jobUID=args[0];
        AuditingModel model=new AuditingModel();
        model.setUserID("admin");
        model.setModule("Job Scheduler");
        model.setTargetType(AuditingContext.Job);
        model.setAction(AuditingContext.Run);
        model.setLevel(AuditingContext.High);
        model.setIp("127.0.0.1");
        model.setParameterUid(jobUID);
        // The description is filled in before auditingOperation, which stores it in the same audit
        // row.
        model.setParameterDescription(AuditingFunc.getJobUidInfo(jobUID));
        int count=AuditingFunc.auditingOperation(model);
        System.out.println(model.getParameterDescription());
        System.out.println(count);
    }
}
