/*
 * Holds one alarm row: its id string, 1-based list position, display texts for time, cycle and
 * execute type, an enabled flag and an icon bitmap. Only position and enabled can change after
 * construction; the adapter rewrites them on reorder and checkbox clicks.
 */
package tw.tn.ted.ttralarmmanager.alarmlist;

import android.graphics.Bitmap;

public class AlarmItem {
    private String fullId = "";
    private long position = 0;
    private String time = "";
    private String cycle = "";
    private String executeType = "";
    private boolean enabled = false;
    private Bitmap icon;

    public AlarmItem(String fullId, long position, String time, String cycle, String executeType, boolean enabled, Bitmap icon){
        this.fullId = fullId;
        this.position = position;
        this.time = time;
        this.cycle = cycle;
        this.executeType = executeType;
        this.enabled = enabled;
        this.icon = icon;
    }

    public Bitmap getIcon(){
        return icon;
    }

    public String getCycle() {
        return cycle;
    }

    public String getExecuteType() {
        return executeType;
    }

    public long getPosition(){
        return position;
    }

    public String getFullId(){
        return fullId;
    }

    public String getTime(){
        return time;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void setPosition(long position){
        this.position = position;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // With position 3, time "t" and disabled, the result is "3, t, false"; cycle, type and
        // icon are left out.
        return String.format("%d, %s, %b", getPosition(), getTime(), isEnabled());
    }
}
