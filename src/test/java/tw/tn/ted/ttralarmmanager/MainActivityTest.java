/*
 * Drives MainActivity under Robolectric through the app's main flows: loading saved rows, adding,
 * editing, enabling, swiping and dragging tasks, firing their alarms, settings, share, help and
 * recreation. Tests seed SharedPreferences with save, call start, act through the views or
 * dialogs, and then check the alarms in the shadow AlarmManager (looked up by request code), the
 * static lists of both fragments, and the string sets saved back. Saved task entries have the form
 * fullId;enabled;position and log entries the form fullId;text;position, and the position sets the
 * row order.
 */
package tw.tn.ted.ttralarmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.tn.ted.ttralarmmanager.alarmlist.AlarmItem;
import tw.tn.ted.ttralarmmanager.alarmlist.ItemTouchCallback;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both values are in milliseconds: MINUTE is 60,000 and HOUR is 3,600,000, matching the alarm
     * intervals and extras.
     */
    private static final long MINUTE = 60 * 1000, HOUR = 60 * MINUTE;

    /**
     * Kept so tearDown and the recreate test can drive the same activity's lifecycle; start() must
     * set it before tearDown runs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        // onDestroy clears the static lists for the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTabsAddButtonBannerAndSavedRowsInOrder() {
        // The entries are saved as a set, so order comes from the trailing position: id 10 with
        // position 1 becomes row 0, ahead of id 11. Its type 1, switched off, shows as the Hotspot
        // OFF text below.
        save("task", record(11, 0, true, 0) + ";true;2", record(10, 1, false, 0) + ";false;1");
        // In the same way, the log entry with position 1, "first", ends up at index 0.
        save("log", "10_1_false_0_false_1_0_0_0;second;2", "10_1_false_0_false_1_0_0_0;first;1");
        start();

        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tasks", tabs.getTabAt(0).getText().toString());
        assertEquals("Log", tabs.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        LinearLayout parent = activity.findViewById(R.id.layout_parent);
        // The banner is the last child of the parent layout.
        assertTrue(parent.getChildAt(parent.getChildCount() - 1) instanceof AdView);
        assertEquals(Arrays.asList("10", "11"), taskIds());
        assertEquals("Switch Hotspot : OFF", rowText(0, R.id.executetype_text));
        assertEquals("first", AlarmListFragmentAlt.alarmList.get(0).getCycle());
        assertNotNull(AlarmListFragment.alarmList.get(0).getIcon());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Advances the main looper clock by one second so the drawer's posted steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.computeScroll(); // what the next drawn frame does: the drawer slides in
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void addTaskSchedulesItsAlarmAndSavesItsRow() {
        start();
        Dialog dialog = openAddDialog();
        // Fills in WiFi, 07:05 and a delay of 30 in unit 0, which the extra below shows to be
        // minutes.
        fill(dialog, 0, 7, 5, "30", 0);
        dialog.findViewById(R.id.checkBox_repeat).performClick();
        ((EditText) dialog.findViewById(R.id.editText_how_often_repeat_time)).setText("2");
        ((Spinner) dialog.findViewById(R.id.spinner_hm)).setSelection(1);
        // Repeats every 2 with unit position 1, which is hours, so the interval below is 2 *
        // 3,600,000 = 7,200,000 ms.
        dialog.findViewById(R.id.confirm_button).performClick();

        AlarmItem item = AlarmListFragment.alarmList.get(0);
        // The alarm's request code is the numeric id at the head of the new item's fullId.
        ScheduledAlarm alarm = alarm(taskId(0));
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, trigger.get(Calendar.MINUTE));
        assertEquals(2 * HOUR, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // The delay is in its own unit (minutes), not in the repeat's (hours).
        assertEquals(30 * MINUTE, intent.getLongExtra("intervalTime_onhowmanytime", 0));
        assertEquals("WiFi", intent.getStringExtra("spinner_type"));
        assertEquals(item.getFullId(), intent.getStringExtra("id_hidden"));
        assertEquals("Run 07:05/Then after  30 min", rowText(0, R.id.time_text));
        assertEquals("Cycle  2 hr", item.getCycle());
        assertEquals("Switch WiFi : ON", item.getExecuteType());
        // The saved set now holds only the new entry: its fullId, enabled, position 1.
        assertEquals(Set.of(item.getFullId() + ";true;1"), prefs().getStringSet("task", null));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addTaskRefusesCountsThatAreNotPlainDigits() {
        start();
        Dialog dialog = openAddDialog();
        // A delay of "1.5" is refused with the running toast instead of being parsed.
        fill(dialog, 0, 7, 5, "1.5", 0);
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(activity.getString(R.string.running_toast), ShadowToast.getTextOfLatestToast());

        // The same dialog is reused, so both the delay and the repeat count must be emptied to
        // reach the second check.
        fill(dialog, 0, 7, 5, "", 0);
        ((EditText) dialog.findViewById(R.id.editText_how_often_repeat_time)).setText("");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(activity.getString(R.string.nonempty_repeat_time_toast), ShadowToast.getTextOfLatestToast());
        // Neither refusal scheduled an alarm or added a row.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertTrue(AlarmListFragment.alarmList.isEmpty());
    }

    @Test
    public void editTaskReschedulesUnderItsIdAndReplacesItsRow() {
        // Row 1 is id 20, type 1, with a 45 hour delay, so its edit dialog opens with the delay
        // unit set to hours.
        save("task", record(10, 0, true, 0) + ";true;1", record(20, 1, true, 45) + ";true;2");
        start();
        row(1).findViewById(R.id.time_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Save", ((TextView) dialog.findViewById(R.id.confirm_button)).getText().toString());
        assertEquals(1, ((Spinner) dialog.findViewById(R.id.spinner_hm_delay_unit)).getSelectedItemPosition());
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(22);
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(0);
        dialog.findViewById(R.id.confirm_button).performClick();

        assertEquals(Arrays.asList("10", "20"), taskIds());
        // 45 hours shows as 1 days 21 hr, that is 24 + 21.
        assertEquals("Run 22:00/Then after 1 days 21 hr", rowText(1, R.id.time_text));
        assertEquals(45 * HOUR, shadowOf(alarm(20).operation).getSavedIntent().getLongExtra("intervalTime_onhowmanytime", 0));
        // The edit leaves exactly one alarm, under id 20; rescheduling does not add a second one.
        assertEquals(1, alarms().getScheduledAlarms().size());

        // A task with no delay shows an empty delay field, not the last task's 45.
        row(0).findViewById(R.id.time_text).performClick();
        assertEquals("", ((EditText) dialog.findViewById(R.id.editText_delay_time)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        // Saving with the empty delay puts no delay extra on id 10's intent.
        assertFalse(shadowOf(alarm(10).operation).getSavedIntent().hasExtra("intervalTime_onhowmanytime"));
    }

    @Test
    public void alarmGoingOffSwitchesWifiSetsSwitchBackAndLogs() {
        start();
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off so the test can see the alarm turn it on.
        wifi.setWifiEnabled(false);
        addTask(0, "30");
        int id = taskId(0);

        // Firing runs the alarm's PendingIntent, and idle then runs what that posted to the main
        // thread.
        alarms().fireAlarm(alarm(id));
        idle();

        assertTrue(wifi.isWifiEnabled());
        // The switch-back alarm uses the task id plus one, so both alarms can be found and
        // cancelled separately.
        ScheduledAlarm back = alarm(id + 1);
        // The switch-back alarm is due 30 minutes from now, within a one second tolerance for the
        // time the test takes.
        assertEquals(System.currentTimeMillis() + 30 * MINUTE, back.getTriggerAtMs(), 1000);
        // isSwitchChecked false marks this as the alarm that switches back off.
        assertFalse(shadowOf(back.operation).getSavedIntent().getBooleanExtra("isSwitchChecked", true));
        String log = AlarmListFragmentAlt.alarmList.get(0).getCycle();
        assertTrue(log, log.endsWith("Task: turn on WiFi succeeded!"));
        // The saved log entry pairs the task's fullId with the log text and position 1.
        assertEquals(Set.of(AlarmListFragment.alarmList.get(0).getFullId() + ";" + log + ";1"), prefs().getStringSet("log", null));

        // Without the location permission a hotspot cannot start: Wi-Fi stays on and it is logged as failed.
        addTask(1, "30");
        alarms().fireAlarm(alarm(taskId(1)));
        idle();
        assertTrue(wifi.isWifiEnabled());
        // A failed switch schedules no switch-back alarm.
        assertNull(alarm(taskId(1) + 1));
        log = AlarmListFragmentAlt.alarmList.get(1).getCycle();
        assertTrue(log, log.endsWith("failed!"));
    }

    @Test
    public void checkboxOffCancelsBothAlarmsAndOnSchedulesAgain() {
        start();
        // With the location permission granted, the hotspot task succeeds and gets its switch-back
        // alarm.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        addTask(1, "30");
        int id = taskId(0);
        String record = AlarmListFragment.alarmList.get(0).getFullId();
        alarms().fireAlarm(alarm(id));
        idle();
        assertNotNull(alarm(id + 1));

        CheckBox box = row(0).findViewById(R.id.checkbox);
        // Unchecking cancels both the task's alarm and its switch-back alarm, and saves the row as
        // disabled.
        box.performClick();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(record + ";false;1", saved("task").get(0));

        // Checking again schedules the task's alarm under the same id and saves the row as
        // enabled.
        row(0).findViewById(R.id.checkbox).performClick();
        assertEquals(activity.getString(R.string.bluetooth_tag),
                shadowOf(alarm(id).operation).getSavedIntent().getStringExtra("spinner_type"));
        assertEquals(record + ";true;1", saved("task").get(0));
    }

    @Test
    public void checkingTaskAfterRestartUsesItsOwnTypeAndRow() {
        // Both saved rows are off: id 10 is WiFi and id 20 is type 1.
        save("task", record(10, 0, true, 0) + ";false;1", record(20, 1, true, 0) + ";false;2");
        start();
        // Enabling row 0 right after start must use that row's own type and keep the row order.
        row(0).findViewById(R.id.checkbox).performClick();

        assertEquals("WiFi", shadowOf(alarm(10).operation).getSavedIntent().getStringExtra("spinner_type"));
        assertEquals(Arrays.asList("10", "20"), taskIds());
        assertFalse(AlarmListFragment.alarmList.get(1).isEnabled());
    }

    @Test
    public void swipeDeletesRowAndItsAlarmsAndRenumbers() {
        start();
        // Adds three tasks with no delay; the middle one is swiped away.
        addTask(0, "");
        addTask(1, "");
        addTask(0, "");
        int id = taskId(1);
        List<String> kept = Arrays.asList(AlarmListFragment.alarmList.get(0).getFullId(), AlarmListFragment.alarmList.get(2).getFullId());

        // Calls the swipe callback directly on the view holder at position 1, without a touch
        // gesture.
        new ItemTouchCallback(AlarmListFragment.adapter).onSwiped(holder(R.id.card_recycler_view, 1), ItemTouchHelper.START);

        assertNull(alarm(id));
        assertEquals(kept, Arrays.asList(AlarmListFragment.alarmList.get(0).getFullId(), AlarmListFragment.alarmList.get(1).getFullId()));
        // The two kept rows are saved renumbered as 1 and 2.
        assertEquals(Arrays.asList(kept.get(0) + ";true;1", kept.get(1) + ";true;2"), saved("task"));
    }

    @Test
    public void dragReordersRowsAndRenumbers() {
        save("log", "1_0_true_0_false_1_0_0_0;A;1", "1_0_true_0_false_1_0_0_0;B;2", "1_0_true_0_false_1_0_0_0;C;3");
        start();
        RecyclerView list = activity.findViewById(R.id.card_recycler_view_alt);

        // Moving position 0 onto position 2 puts A last, and all three log entries are saved with
        // new positions.
        new ItemTouchCallback(AlarmListFragmentAlt.adapter).onMove(list,
                holder(R.id.card_recycler_view_alt, 0), holder(R.id.card_recycler_view_alt, 2));

        assertEquals(Arrays.asList("1_0_true_0_false_1_0_0_0;B;1", "1_0_true_0_false_1_0_0_0;C;2",
                "1_0_true_0_false_1_0_0_0;A;3"), saved("log"));
    }

    @Test
    public void logTabHidesAddButtonUntilTaskTabIsBack() {
        start();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        View fab = activity.findViewById(R.id.fab);
        // Only the Tasks tab shows the add button.
        tabs.getTabAt(1).select();
        assertEquals(View.GONE, fab.getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void settingsChoiceIsSavedAndKeepsTheNewestRows() {
        List<String> tasks = new ArrayList<>(), logs = new ArrayList<>();
        // Builds 21 tasks and 21 log rows, with ids and positions 1 to 21.
        for (int i = 1; i <= 21; i++) {
            tasks.add(record(i, 0, true, 0) + ";true;" + i);
            logs.add("1_0_true_0_false_1_0_0_0;" + i + ";" + i);
        }
        save("task", tasks.toArray(new String[0]));
        save("log", logs.toArray(new String[0]));
        start();
        navigate(R.id.nav_setup);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_keepnewtask)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.spinner_keepnewlog)).setSelection(2);
        // Idling lets the spinners' selection listeners run and save the choice.
        idle();
        assertEquals(1, prefs().getInt("spinner_tasks_number", -1));
        assertEquals(2, prefs().getInt("spinner_logs_number", -1));

        // Adding a 22nd task with position 1 chosen keeps 20 rows, so the two oldest, ids 1 and 2,
        // go and id 3 comes first. The log list gets no new entry and stays at 21.
        addTask(0, "");
        assertEquals(20, AlarmListFragment.alarmList.size());
        assertEquals("3", taskIds().get(0));
        assertEquals(21, AlarmListFragmentAlt.alarmList.size());
    }

    @Test
    public void shareSendsTheAppsText() {
        start();
        navigate(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/html", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_app), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpShowsTheHelpImage() {
        start();
        shadowOf(activity).clickMenuItem(R.id.help);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Starts the viewer with the intent the help item launched, to see what it loads.
        ViewFileActivity view = Robolectric.buildActivity(ViewFileActivity.class, intent).setup().get();
        WebView web = view.findViewById(R.id.webView);
        assertEquals("file:///android_res/drawable/help.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void restartBringsEachListBackOnceInOrder() {
        start();
        addTask(0, "");
        addTask(1, "");
        // Adds one log entry so both lists have content to compare.
        activity.addLogEntry(AlarmListFragment.alarmList.get(0).getFullId(), true, true, "WiFi");
        // Takes a snapshot of each list as position, id and text per row.
        String tasks = rows(AlarmListFragment.alarmList), logs = rows(AlarmListFragmentAlt.alarmList);

        // Recreation must reload each list once; the adapter count of 2 shows the task rows were
        // not duplicated.
        controller.recreate();
        activity = controller.get();
        idleUntilAdapters();

        assertEquals(tasks, rows(AlarmListFragment.alarmList));
        assertEquals(logs, rows(AlarmListFragmentAlt.alarmList));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
    }

    private void start() {
        // setup runs create, start and resume before the adapters are checked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idleUntilAdapters();
    }

    /** The fragments attach their adapters from a background thread through runOnUiThread. */
    private void idleUntilAdapters() {
        RecyclerView tasks = activity.findViewById(R.id.card_recycler_view);
        RecyclerView logs = activity.findViewById(R.id.card_recycler_view_alt);
        // Tries at most 500 rounds of 10 ms, about five seconds, before the assertion below fails.
        for (int i = 0; i < 500 && (tasks.getAdapter() != AlarmListFragment.adapter
                || logs.getAdapter() != AlarmListFragmentAlt.adapter); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs the runOnUiThread calls the background thread has posted.
            idle();
        }
        assertEquals(AlarmListFragment.adapter, tasks.getAdapter());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog openAddDialog() {
        activity.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Type, switched on, at hour:minute, with this delay. */
    private static void fill(Dialog dialog, int type, int hour, int minute, String delay, int delayUnit) {
        ((Spinner) dialog.findViewById(R.id.spinner_type)).setSelection(type);
        Switch on = dialog.findViewById(R.id.switch_btn);
        // Clicks only when the switch is off, so it ends up on whatever state the reused dialog
        // had.
        if (!on.isChecked()) {
            on.performClick();
        }
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(hour);
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(minute);
        ((EditText) dialog.findViewById(R.id.editText_delay_time)).setText(delay);
        ((Spinner) dialog.findViewById(R.id.spinner_hm_delay_unit)).setSelection(delayUnit);
    }

    private void addTask(int type, String delayMinutes) {
        Dialog dialog = openAddDialog();
        // Always uses 07:05 with the delay in unit 0, minutes.
        fill(dialog, type, 7, 5, delayMinutes, 0);
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
    }

    private void navigate(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private View row(int position) {
        return holder(R.id.card_recycler_view, position).itemView;
    }

    private String rowText(int position, int textId) {
        return ((TextView) row(position).findViewById(textId)).getText().toString();
    }

    private RecyclerView.ViewHolder holder(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Measures and lays out the list at 720x1280 so it creates view holders; before a layout
        // pass, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int taskId(int position) {
        // The id is the first underscore field: "10_0_true_..." gives 10.
        return Integer.parseInt(AlarmListFragment.alarmList.get(position).getFullId().split("_")[0]);
    }

    private static List<String> taskIds() {
        List<String> ids = new ArrayList<>();
        for (AlarmItem item : AlarmListFragment.alarmList) {
            ids.add(item.getFullId().split("_")[0]);
        }
        return ids;
    }

    private static String rows(List<AlarmItem> items) {
        StringBuilder rows = new StringBuilder();
        for (AlarmItem item : items) {
            // Joins position, fullId and text per row, so any change in order, content or count
            // changes the string.
            rows.append(item.getPosition()).append(item.getFullId()).append(item.getCycle()).append('\n');
        }
        return rows.toString();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Matches the PendingIntent's request code, which is the task id or the id plus one;
            // null means no such alarm is scheduled.
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        return null;
    }

    /** A task record: id, type, ON, time, repeat off, count 1, minutes, delay in hours. */
    private static String record(int id, int type, boolean on, int delayHours) {
        // For example, record(20, 1, true, 45) gives "20_1_true_0_false_1_0_45_1".
        return id + "_" + type + "_" + on + "_0_false_1_0_" + delayHours + "_1";
    }

    private static SharedPreferences prefs() {
        // The preference file the app itself reads and writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ttralarmmanagerConfig", Context.MODE_PRIVATE);
    }

    private static void save(String key, String... entries) {
        // Stored as a string set, so entry order is lost and only each entry's position field
        // orders the rows.
        prefs().edit().putStringSet(key, new HashSet<>(Arrays.asList(entries))).apply();
    }

    /** The saved entries in the order of their list ids. */
    private static List<String> saved(String key) {
        List<String> entries = new ArrayList<>(prefs().getStringSet(key, Set.of()));
        // Sorts by the third field as a number, so position 10 follows 9 rather than 1.
        entries.sort((a, b) -> Long.compare(Long.parseLong(a.split(";")[2]), Long.parseLong(b.split(";")[2])));
        return entries;
    }
}
