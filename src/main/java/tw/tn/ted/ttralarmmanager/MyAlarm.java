/*
 * Alarm receiver that applies one scheduled Wi-Fi or hotspot change from the intent's extras. It
 * records the attempt through MainActivity.instance and, on success, asks it to schedule a later
 * alarm.
 */
package tw.tn.ted.ttralarmmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tw.tn.ted.ttralarmmanager.util.DebugLog;

public class MyAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        boolean success = false;
        try {
            // Missing extras fall back to false and 0, so a bare intent is a disable request with
            // no follow-up alarm.
            boolean isSwitchChecked = intent.getBooleanExtra("isSwitchChecked", false);
            String hsType = intent.getStringExtra("spinner_type");
            String rowid = intent.getStringExtra("id_hidden");
            long delay_in_milli_seconds = intent.getLongExtra("intervalTime_onhowmanytime", 0);
            DebugLog.log("delay_in_milli_seconds = "+delay_in_milli_seconds);


            success = HotspotController.applyWifiState(context, isSwitchChecked, hsType);
            if(success){
                // Only a successful change with a positive delay schedules the follow-up. For
                // example, a delay of 60000 passes 60000 and the current time in milliseconds to
                // scheduleOffAlarm.
                if(delay_in_milli_seconds>0){
                    MainActivity.instance.scheduleOffAlarm(rowid, hsType, delay_in_milli_seconds, System.currentTimeMillis());
                }
             }
            // The log entry is written for both success and failure, but is skipped if
            // scheduleOffAlarm throws.
            MainActivity.instance.addLogEntry(rowid, success, isSwitchChecked, hsType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
