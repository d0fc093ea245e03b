/*
 * Result callback for one push event report. It logs success or error with the message's push id
 * and the report type, which PushManager passes as 2 for a receipt and 3 for a click.
 */
package app.push3;

import app.push.AppMessage;
import app.net.callback.ResultCallback;
import app.log.AppLog;

public class PushReportCallback extends ResultCallback<Void> {
    public final AppMessage message;
    public final int reportType;

    public PushReportCallback(PushManager manager, AppMessage message, int reportType) {
        this.message = message;
        this.reportType = reportType;
    }

    @Override
    public void deliver(Void result) {
        AppLog.logWarningTagged("Push", "Report success for message id " + message.pushId + " and report type " + reportType);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Void data) {
        // The message parameter shadows the field here, so this.message is needed to reach the
        // push id.
        AppLog.logWarningTagged("Push", "Report error for message id " + this.message.pushId + " and report type " + reportType);
        return true;
    }
}
