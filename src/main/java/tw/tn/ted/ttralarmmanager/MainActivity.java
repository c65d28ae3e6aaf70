/*
 * Lets the user create and edit timed tasks, each aimed at WiFi or Bluetooth with an ON or OFF
 * flag, schedules them as AlarmManager broadcasts to MyAlarm, and keeps a second page of log rows.
 * Both pages are the static alarmList of AlarmListFragment and AlarmListFragmentAlt, and adding,
 * editing or cancelling writes both lists back to SharedPreferences, which onCreate reads again
 * through loadSavedItems. One dialog serves both add and edit: its confirm handler turns the
 * fields into an underscore-joined task record, scheduleAlarm registers the alarm and builds the
 * row text, and the row is then appended or replaced by its 1-based position. Interstitial ads sit
 * in front of the add dialog and after an edit, and a banner ad is added to the main layout unless
 * one is already there.
 */
package tw.tn.ted.ttralarmmanager;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import tw.tn.ted.ttralarmmanager.alarmlist.AlarmItem;
import tw.tn.ted.ttralarmmanager.util.DebugLog;

/**
 * The task and log rows are not held here but in the fragments' static lists, so they outlive any
 * one instance of this activity; the confirm button of addTaskDialog carries the add or edit mode
 * in its text colour and the edited row's position in its tag.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Holds the "task" and "log" string sets and the two spinner indices that decide how many rows
     * each page keeps.
     */
    SharedPreferences prefs;
    /**
     * Both dialogs are created on first use and then reused, so their views keep whatever state
     * the last opening left in them.
     */
    Dialog addTaskDialog, settingsDialog;
    private AdView adView;
    /**
     * taskAd is shown before the add dialog opens and logAd after an edit is saved; each one
     * requests a new ad when it is closed.
     */
    private InterstitialAd taskAd, logAd;
    /**
     * Static handle to the running activity; it stays null until the first onCreate reaches its
     * last step.
     */
    public static MainActivity instance;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Page 0 of the pager is the task list and page 1 the log list, in the order setupTabs adds
     * them.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_main);

        // prefs must be set before loadSavedItems and before any settings or trim call reads the
        // stored spinner indices.
        prefs = getSharedPreferences("ttralarmmanagerConfig", Context.MODE_PRIVATE);

        // The order matters: bindViews finds the views that setupTabs and setupListeners use, and
        // setupListeners creates drawerToggle, which onOptionsItemSelected needs.
        bindViews();
        setupTabs();
        setupListeners();
        // Rows are restored through addItemToList, which touches only the static lists and not the
        // fragments' adapters, so this runs right after the pager is set up.
        loadSavedItems();

        // The three ad calls each catch their own exceptions, so an ad failure does not stop the
        // activity from starting.
        setupBannerAd();
        loadTaskAd();
        loadLogAd();

        // set instance
        instance = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        DebugLog.log("into onDestroy()");

        super.onDestroy();

        AlarmListFragment.alarmList.clear();
        AlarmListFragmentAlt.alarmList.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle gets the event first, so a tap on the home icon opens or closes the
        // drawer and is consumed before the help item is checked.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.help) {
            showHelp();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        DebugLog.log("onPause()");
        super.onPause();
    }

    @Override
    protected void onResume() {
        DebugLog.log("into onResume()");
        super.onResume();
    }


    // View initialization
    private void bindViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item handling is wired only when the layout contains a NavigationView.
        if (navigationView != null) {
            setupNavigationDrawer(navigationView);
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, and the menu icon set as its up indicator sends its
        // clicks through onOptionsItemSelected to drawerToggle.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Set up navigation
    private void setupNavigationDrawer(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // close drawer when item is tapped
                drawerLayout.closeDrawers();

                if (item.getItemId() == R.id.nav_setup) {
                    showSettingsDialog();
                } else if (item.getItemId() == R.id.nav_share) {
                    // Share sends a plain chooser with the app name as subject and the share_app
                    // text as body.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/html");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app));
                    startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                }

                // Returning true marks the tapped item as handled.
                return true;
            }
        });
    }

    private void setupTabs() {
        // Titles and fragments are added in the same order, so tab 0 is the task list and tab 1
        // the log list; the fab visibility check and the page numbers 0 and 1 used elsewhere
        // depend on this order.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.task_tag));
        tabTitles.add(getString(R.string.log_tag));

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AlarmListFragment());
        fragments.add(new AlarmListFragmentAlt());

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages and a limit of 2, neither page is destroyed when it goes off screen.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    private void setupListeners() {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLog.log("into fab 1");

                // The fab path goes through the ad first; the dialog opens either right away or
                // when the ad is closed.
                showAdThenAddTask();
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                DebugLog.log("onTabReselected");
                DebugLog.log("tab.getPosition() = " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                DebugLog.log("onTabUnselected");
                DebugLog.log("tab.getPosition() = " + tab.getPosition());
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DebugLog.log("onTabSelected");
                DebugLog.log("tab.getPosition() = " + tab.getPosition());

                // The pager follows the tab, and the fab shows only on the task page because new
                // rows are only ever added there by the user.
                viewPager.setCurrentItem(tab.getPosition());

                if (tab.getPosition() == 0) {
                    fab.setVisibility(View.VISIBLE);
                } else {
                    fab.setVisibility(View.GONE);
                }
            }
        });

        // Set up ActionBarDrawerToggle, you only need to do this once
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Tie DrawerLayout events to the ActionBarToggle
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Each page's row limit is not stored directly: the saved spinner index picks an entry from a
     * string array, and that entry is parsed as an integer. Rows are removed through the adapter
     * from index 0, so the oldest go first. A missing pref gives index 0. Both halves share one
     * try, so an exception in the task half also skips the log half.
     */
    public void trimOldItems() {

        try {
            String[] spinner_keepnewtask_list = getResources().getStringArray(R.array.spinner_keepnewtask);

            int spinner_keepnewtask_pos = prefs.getInt("spinner_tasks_number", 0);
            int number = Integer.valueOf(spinner_keepnewtask_list[spinner_keepnewtask_pos]);

            // This is zero or negative when the list is within its limit, and the loop then does
            // nothing. With 12 items and a limit of 10, trim_count is 2. Each pass removes the
            // oldest row, the first one.
            int trim_count = AlarmListFragment.alarmList.size() - number;
            for (int i = 0; i < trim_count; i++) {
                AlarmListFragment.adapter.removeItem(0);
            }

            String[] spinner_keepnewlog_list = getResources().getStringArray(R.array.spinner_keepnewlog);

            int spinner_keepnewlog_pos = prefs.getInt("spinner_logs_number", 0);
            // The log half repeats the task half with its own array and pref key.
            number = Integer.valueOf(spinner_keepnewlog_list[spinner_keepnewlog_pos]);
            trim_count = AlarmListFragmentAlt.alarmList.size() - number;
            for (int i = 0; i < trim_count; i++) {
                AlarmListFragmentAlt.adapter.removeItem(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are read back from the two string sets, which do not promise to keep the order they
     * were written in, so each set is sorted by its saved position before rows are added. A
     * missing key yields null and that page is skipped. Task rows get their text rebuilt without
     * any alarm being scheduled; log rows take their saved text as is.
     */
    public void loadSavedItems() {

        try {
            Set<String> set_task = prefs.getStringSet("task", null);

            DebugLog.log("set_task.size()  = " + (set_task == null ? 0 : set_task.size()));

            if (set_task != null && set_task.size() > 0) {
                List<String> entryList = new ArrayList<String>(set_task);
                // sort by the saved item id
                Collections.sort(entryList, new Comparator<String>() {
                    @Override
                    public int compare(String left, String right) {

                        String[] fields_left, fields_right;

                        String id_left, id_right;

                        fields_left = left.split(";");
                        fields_right = right.split(";");

                        id_left = fields_left[2];
                        id_right = fields_right[2];

                        if (Long.valueOf(id_left) > Long.valueOf(id_right))
                            return 1;
                        else if (Long.valueOf(id_left) == Long.valueOf(id_right))
                            return 0;
                        else
                            return -1;
                    }
                });


                // addItemToList numbers rows from the list's current size plus one, so with an
                // empty list saved positions 4, 5 and 6 come back as 1, 2 and 3.
                for (int i = 0; i < entryList.size(); i++) {

                    String task = entryList.get(i);
                    DebugLog.log("task  = " + task);
                    restoreTask(task);
                }
            }

            Set<String> set_log = prefs.getStringSet("log", null);

            DebugLog.log("set_log.size()  = " + (set_log == null ? 0 : set_log.size()));

            if (set_log != null && set_log.size() > 0) {
                List<String> entryList = new ArrayList<String>(set_log);

                // sort by the saved item id
                Collections.sort(entryList, new Comparator<String>() {
                    @Override
                    public int compare(String left, String right) {

                        String[] fields_left, fields_right;

                        String id_left, id_right;

                        fields_left = left.split(";");
                        fields_right = right.split(";");

                        id_left = fields_left[2];
                        id_right = fields_right[2];

                        if (Long.valueOf(id_left) > Long.valueOf(id_right))
                            return 1;
                        else if (Long.valueOf(id_left) == Long.valueOf(id_right))
                            return 0;
                        else
                            return -1;
                    }
                });

                for (int i = 0; i < entryList.size(); i++) {

                    String log = entryList.get(i);
                    DebugLog.log("log  = " + log);

                    // A log record is "fullId;cycle;position": fields[0] is the task record, used
                    // for the icon, and fields[1] is the log text, which goes into the cycle slot
                    // while time and status stay empty.
                    String[] fields = log.split(";");
                    addItemToList(1, fields[0], "", fields[1], "", false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the shared add or edit dialog once and wires its listeners, which capture the
     * dialog's views as finals; the confirm handler parses the fields and passes the result to
     * scheduleAlarm.
     */
    private void createAddTaskDialog() {

        try {
            DebugLog.log("into createAddTaskDialog 1");

            addTaskDialog = new Dialog(this);
            addTaskDialog.setCancelable(true);
            addTaskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addTaskDialog.setContentView(R.layout.add_task_dialog_fragment);
            addTaskDialog.getWindow().setGravity(Gravity.CENTER);

            final Spinner spinner = (Spinner) addTaskDialog.findViewById(R.id.spinner_type);
            // The type spinner starts at position 1, which decodeIcon and restoreTask treat as
            // Bluetooth since they read any value but 0 that way.
            spinner.setSelection(1);

            final Switch switchButton = (Switch) addTaskDialog.findViewById(R.id.switch_btn);
            final DatePicker datePicker = (DatePicker) addTaskDialog.findViewById(R.id.datePicker);
            final TimePicker timePicker = (TimePicker) addTaskDialog.findViewById(R.id.timePicker);
            final LinearLayout layout_isTimer = (LinearLayout) addTaskDialog.findViewById(R.id.layout_istimer);
            final EditText editText_delay_time = (EditText) addTaskDialog.findViewById(R.id.editText_delay_time);
            final Spinner spinner_hm_delay_unit = (Spinner) addTaskDialog.findViewById(R.id.spinner_hm_delay_unit);
            final LinearLayout layout_repeat = (LinearLayout) addTaskDialog.findViewById(R.id.layout_repeat);
            final CheckBox checkBox_repeat = (CheckBox) addTaskDialog.findViewById(R.id.checkBox_repeat);
            final EditText editText_how_often_repeat_time = (EditText) addTaskDialog.findViewById(R.id.editText_how_often_repeat_time);
            final Spinner spinner_hm = (Spinner) addTaskDialog.findViewById(R.id.spinner_hm);
            final Button confirm_button = (Button) addTaskDialog.findViewById(R.id.confirm_button);
            final Button cancel_button = (Button) addTaskDialog.findViewById(R.id.cancel_button);

            // Only the visibility of the repeat section follows the checkbox; the confirm handler
            // reads the checkbox state itself to decide whether to repeat.
            checkBox_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox_repeat.isChecked()) {
                        layout_repeat.setVisibility(View.VISIBLE);
                    } else {
                        layout_repeat.setVisibility(View.GONE);
                    }
                }
            });

            // When the switch is OFF the delay section is hidden, and the confirm handler then
            // treats the delay as 0 whatever the field holds.
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (switchButton.isChecked()) {
                        switchButton.setText("ON");
                        layout_isTimer.setVisibility(View.VISIBLE);
                    } else {
                        switchButton.setText("OFF");
                        layout_isTimer.setVisibility(View.GONE);
                    }
                }
            });

            confirm_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The permission request does not wait for an answer: if the settings screen
                    // opens, the alarm below is still scheduled.
                    requestWriteSettingsPermission();

                    int spinner_pos = spinner.getSelectedItemPosition();

                    // Spaces are stripped before the digits check, so " 1 5" becomes "15".
                    String editText_delay_time_str = editText_delay_time.getText().toString().replaceAll("[ ]", "");

                    long delay_time;

                    // A task switched OFF, or one with an empty delay field, gets no delay; any
                    // other text must be all digits, or a toast is shown and nothing is scheduled.
                    if (layout_isTimer.getVisibility() == View.GONE || editText_delay_time_str.equals("")) {
                        delay_time = 0;
                    } else {

                        if (!DebugLog.regexMatch(editText_delay_time_str, "^\\d{1,}$")) {
                            Toast.makeText(MainActivity.this, getString(R.string.running_toast), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            delay_time = Long.valueOf(editText_delay_time_str);
                        }
                    }

                    long unit = 0, delay_in_milli_seconds = 0;

                    // Unit position 0 means minutes, 1 hours and any other value days: 90 at
                    // position 0 gives 5,400,000 ms and 2 at position 2 gives 172,800,000 ms. With
                    // no delay, unit stays 0 and is stored that way.
                    if (delay_time > 0) {
                        unit = spinner_hm_delay_unit.getSelectedItemPosition();

                        // Change minutes, hours and days to milliseconds
                        switch ((int) unit) {
                            case 0:
                                delay_in_milli_seconds = delay_time * 60 * 1000;
                                break;
                            case 1:
                                delay_in_milli_seconds = delay_time * 60 * 60 * 1000;
                                break;
                            default:
                                delay_in_milli_seconds = delay_time * 24 * 60 * 60 * 1000;
                                break;
                        }
                    }

                    boolean isSwitchChecked = switchButton.isChecked();

                    long repeat_time = 0;
                    int spinner_hm_pos = 0;
                    long repeat_in_milli_seconds = 0;

                    String editText_how_often_repeat_time_str = editText_how_often_repeat_time.getText().toString();

                    // The repeat field must hold digits even when repeat is unchecked, or the
                    // toast is shown and nothing is scheduled. repeat_time is stored either way,
                    // but it becomes a millisecond interval only when the box is checked:
                    // unchecked with "5" stores 5 and schedules a one-shot alarm.
                    if (DebugLog.regexMatch(editText_how_often_repeat_time_str, "^\\d{1,}$")) {

                        repeat_time = Long.valueOf(editText_how_often_repeat_time.getText().toString());

                        // If Checkbox is checked.
                        if (checkBox_repeat.isChecked()) {

                            // Find which unit's position
                            spinner_hm_pos = spinner_hm.getSelectedItemPosition();

                            // Change minutes, hours and days to milliseconds
                            switch (spinner_hm_pos) {
                                case 0:
                                    repeat_in_milli_seconds = repeat_time * 60 * 1000;
                                    break;
                                case 1:
                                    repeat_in_milli_seconds = repeat_time * 60 * 60 * 1000;
                                    break;
                                default:
                                    repeat_in_milli_seconds = repeat_time * 24 * 60 * 60 * 1000;
                                    break;
                            }
                        }

                        // The start time is today's date at the picked hour and minute with
                        // seconds at zero; the date picker is never read.
                        Calendar calendar = Calendar.getInstance();

                        // Set the alarm to the time that you picked
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            calendar.set(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DATE),
                                    timePicker.getHour(),
                                    timePicker.getMinute(),
                                    0
                            );
                        } else {
                            calendar.set(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DATE),
                                    timePicker.getCurrentHour(),
                                    timePicker.getCurrentMinute(),
                                    0
                            );
                        }

                        // showAddTaskDialog makes the confirm text black and openEditTaskDialog
                        // makes it red. In add mode a new id comes from the current time cast to
                        // int and made positive; in edit mode it is the first '_' field of the
                        // hidden view, which holds either the bare id from openEditTaskDialog or
                        // the full record from scheduleAlarm, and both give the same first field.
                        int button_color = confirm_button.getCurrentTextColor();
                        int id;
                        if (button_color == Color.BLACK) {
                            id = Math.abs((int) System.currentTimeMillis());
                        } else {
                            View tv = addTaskDialog.findViewById(R.id.id_hidden);
                            String[] fields = ((TextView) tv).getText().toString().split("_");

                            id = Integer.valueOf(fields[0]);
                        }

                        // Record layout, split by '_': [0] id, [1] type position, [2] ON or OFF
                        // flag, [3] start time in ms, [4] repeat checked, [5] repeat count, [6]
                        // repeat unit, [7] delay count, [8] delay unit. Counts are kept in the
                        // user's units, and restoreAlarm and restoreTask turn them back into
                        // milliseconds.
                        String id_str = String.valueOf(id) + "_" +
                                String.valueOf(spinner_pos) + "_" +
                                String.valueOf(isSwitchChecked) + "_" +
                                String.valueOf(calendar.getTimeInMillis()) + "_" +
                                String.valueOf(checkBox_repeat.isChecked()) + "_" +
                                String.valueOf(repeat_time) + "_" +
                                String.valueOf(spinner_hm_pos) + "_" +
                                String.valueOf(delay_time) + "_" +
                                String.valueOf(unit);

                        // The last argument chooses between appending a new row and replacing the
                        // row whose position is in the confirm button's tag.
                        if (button_color == Color.BLACK) {
                            scheduleAlarm(id_str, calendar, repeat_in_milli_seconds, delay_in_milli_seconds, id, spinner_pos, isSwitchChecked, false);
                        } else {
                            scheduleAlarm(id_str, calendar, repeat_in_milli_seconds, delay_in_milli_seconds, id, spinner_pos, isSwitchChecked, true);
                        }
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.nonempty_repeat_time_toast), Toast.LENGTH_LONG).show();
                    }
                }
            });

            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addTaskDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the alarm and builds the row text. addTaskDialog must already exist, because the
     * type label, the hidden record view and the confirm button are all read from it. The hour and
     * minute are zero-padded, so 7:05 shows as "07:05".
     */
    private void scheduleAlarm(final String id_str, final Calendar calendar, final long repeat_in_milli_seconds, final long delay_in_milli_seconds,
                               final int id, int spinner_pos, final boolean isSwitchChecked, final boolean edit_flag) {

        try {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String hour_str, minute_str;
            if (hour < 10) {
                hour_str = "0" + hour;
            } else {
                hour_str = String.valueOf(hour);
            }
            if (minute < 10) {
                minute_str = "0" + minute;
            } else {
                minute_str = String.valueOf(minute);
            }

            String time, cycle;
            long time_in_seconds;

            // Repeat interval text
            if (repeat_in_milli_seconds > 0) {
                // A 2-day repeat is 172,800,000 ms, which is 172,800 s.
                // That gives 2 days, 0 hours and 0 minutes, so only the day part is shown.
                time_in_seconds = repeat_in_milli_seconds / 1000;
                long time_in_day = time_in_seconds / 86400;
                long time_in_hour = time_in_seconds % 86400 / 3600;
                long time_in_minute = (time_in_seconds % 3600) / 60;

                cycle = getString(R.string.cycle) + " ";

                if (time_in_day > 0) {
                    cycle += String.valueOf(time_in_day) + " " + getString(R.string.dayunit);
                }
                if (time_in_hour > 0) {
                    cycle += " " + String.valueOf(time_in_hour) + " " + getString(R.string.hrunit);
                }

                if (time_in_minute > 0) {
                    cycle += " " + String.valueOf(time_in_minute) + " " + getString(R.string.minunit);
                }

            } else {
                // Without a repeat interval the cycle text says the task runs once.
                cycle = getString(R.string.cycle) + " " + getString(R.string.run_once);
            }

            // Start time and delay text
            time = getString(R.string.running) + " " + hour_str + ":" + minute_str + "/" + getString(R.string.next_time) + " ";
            // The delay text is built the same way as the cycle text: 93,600,000 ms is 93,600 s,
            // which gives 1 day, 93,600 % 86,400 / 3600 = 2 hours and 0 minutes, so the minute
            // part is left out.
            if (delay_in_milli_seconds > 0) {
                time_in_seconds = delay_in_milli_seconds / 1000;
                long time_in_day = time_in_seconds / 86400;
                long time_in_hour = time_in_seconds % 86400 / 3600;
                long time_in_minute = (time_in_seconds % 3600) / 60;


                if (time_in_day > 0) {
                    time += String.valueOf(time_in_day) + " " + getString(R.string.dayunit);
                }
                if (time_in_hour > 0) {
                    time += " " + String.valueOf(time_in_hour) + " " + getString(R.string.hrunit);
                }

                if (time_in_minute > 0) {
                    time += " " + String.valueOf(time_in_minute) + " " + getString(R.string.minunit);
                }

            } else {
                // With no delay the text says the switch closes immediately.
                time += getString(R.string.close_immediately);
            }

            Spinner spinner = (Spinner) addTaskDialog.findViewById(R.id.spinner_type);

            // The label sent with the alarm is the spinner's own text at spinner_pos, while
            // restoreTask builds its label from the position alone.
            String spinner_type = spinner.getItemAtPosition(spinner_pos).toString();


            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            final Intent myIntent = new Intent(this, MyAlarm.class);
            // The extras carry the ON or OFF flag, the type label and the full record.
            myIntent.putExtra("isSwitchChecked", isSwitchChecked);
            myIntent.putExtra("spinner_type", spinner_type);
            myIntent.putExtra("id_hidden", id_str);

            if (delay_in_milli_seconds > 0) {
                // This extra is added only for a positive delay; with no delay the intent has no
                // such key.
                myIntent.putExtra("intervalTime_onhowmanytime", delay_in_milli_seconds);
            }

            // flag刷新：每次执行，重新生成一个新的PendingIntent
            @SuppressLint("WrongConstant")
            final PendingIntent pending_intent = PendingIntent.getBroadcast(MainActivity.this, id, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            // 初始化触发时间（开始alarm的时间）
            long trigger_at_time = calendar.getTimeInMillis();

            // A positive interval gives a repeating alarm starting at the trigger time, and
            // otherwise a one-shot alarm. RTC alarms follow wall-clock time and do not wake a
            // sleeping device.
            if (repeat_in_milli_seconds > 0)
                alarmManager.setRepeating(AlarmManager.RTC, trigger_at_time, repeat_in_milli_seconds, pending_intent);
            else
                alarmManager.set(AlarmManager.RTC, trigger_at_time, pending_intent);


            // Show a toast to user
            Toast.makeText(MainActivity.this, getString(R.string.alarm_toast), Toast.LENGTH_SHORT).show();

            // The hidden view keeps the full record, so a following edit-mode confirm reuses this
            // id.
            View tv = addTaskDialog.findViewById(R.id.id_hidden);
            ((TextView) tv).setText(id_str);

            String status;
            if (isSwitchChecked) {
                status = getString(R.string.switch_tag) + " " + spinner_type + " : ON";
            } else {
                status = getString(R.string.switch_tag) + " " + spinner_type + " : OFF";
            }

            Button button = (Button) addTaskDialog.findViewById(R.id.confirm_button);

            // Both branches save the lists and dismiss the dialog; an edit also shows the log ad.
            if (!edit_flag) {
                addItemAndSave(0, id_str, time, cycle, status, true);
            } else {
                updateAlarmTask(0, button.getTag().toString(), id_str, time, cycle, status, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a one-shot alarm at delay_in_milli_seconds + start_in_milli_seconds. With
     * RTC that sum must be an epoch time in ms. The intent always carries the OFF action.
     */
    public void scheduleOffAlarm(String id_str, String spinner_type, long delay_in_milli_seconds, long start_in_milli_seconds) {

        try {
            // Create a new Alarm
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            // The type label is passed in rather than read from the dialog, so this works without
            // addTaskDialog.
            Intent myIntent = new Intent(this, MyAlarm.class);

            myIntent.putExtra("isSwitchChecked", false);
            myIntent.putExtra("spinner_type", spinner_type);
            myIntent.putExtra("id_hidden", id_str);

            // The request code is the task id in field [0] plus one, as cancelAlarm expects.
            int idoff = Integer.valueOf(id_str.split("_")[0]) + 1;

            // The request code differs from the task's own id, so this off alarm and the task's
            // alarm are separate PendingIntents and neither cancels the other; id 1000 gets
            // request code 1001.
            final PendingIntent pending_intent = PendingIntent.getBroadcast(MainActivity.this, idoff, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // A start of T with a 30-minute delay of 1,800,000 ms fires at T + 1,800,000.
            long time_off = delay_in_milli_seconds + start_in_milli_seconds;

            alarmManager.set(AlarmManager.RTC, time_off, pending_intent);

            DebugLog.log("time_off = " + time_off);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites both pages in full. A task row is saved as "fullId;enabled;position" and a log row
     * as "fullId;cycle;position". Each key is removed and applied before the new set is put, and
     * the set drops identical strings, which the position field keeps apart for distinct rows.
     */
    public void saveAllItems() {

        try {
            SharedPreferences.Editor editor;

            editor = prefs.edit();
            editor.remove("task");
            editor.apply();

            List<String> l = new LinkedList<String>();

            for (int i = 0; i < AlarmListFragment.alarmList.size(); i++) {
                String content = AlarmListFragment.alarmList.get(i).getFullId() + ";" +
                        String.valueOf(AlarmListFragment.alarmList.get(i).isEnabled()) + ";" +
                        String.valueOf(AlarmListFragment.alarmList.get(i).getPosition());
                DebugLog.log("task " + i + " = " + content);
                l.add(content);
            }
            DebugLog.log("Page1 ll_task.size() = " + l.size());
            // The LinkedHashSet keeps list order only in memory; loadSavedItems sorts by position
            // because the stored set is not read back in order.
            Set<String> set_task = new LinkedHashSet<String>();
            set_task.addAll(l);

            editor.putStringSet("task", set_task);

            editor.apply();

            editor.remove("log");
            editor.apply();

            l = new LinkedList<String>();

            for (int i = 0; i < AlarmListFragmentAlt.alarmList.size(); i++) {
                String content = AlarmListFragmentAlt.alarmList.get(i).getFullId() + ";" +
                        AlarmListFragmentAlt.alarmList.get(i).getCycle() + ";" +
                        String.valueOf(AlarmListFragmentAlt.alarmList.get(i).getPosition());
                DebugLog.log("log " + i + " = " + content);

                l.add(content);
            }

            DebugLog.log("Page2 ll_log.size() = " + l.size());

            Set<String> set_log = new LinkedHashSet<String>();

            set_log.addAll(l);

            editor.putStringSet("log", set_log);

            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * id is the request code used when the alarm was set: the task id, or the id plus one for an
     * off alarm. Extras are not part of how PendingIntents and alarms are matched, so a bare
     * intent to MyAlarm with the same code finds the alarm, and AlarmManager cancels every alarm
     * whose intent matches it. The lists are then saved as they stand.
     */
    public void cancelAlarm(int id) {

        // Create a PendingIntent with the same request code as in scheduleAlarm()
        PendingIntent pending_intent = PendingIntent.getBroadcast(MainActivity.this, id, new Intent(this, MyAlarm.class),
                PendingIntent.FLAG_CANCEL_CURRENT);

        // Cancel alarm
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pending_intent);
        pending_intent.cancel();

        Toast.makeText(MainActivity.this, getString(R.string.cancel_toast), Toast.LENGTH_SHORT).show();

        saveAllItems();
    }

    /**
     * Reschedules a task from its id_str in edit mode. The confirm button's tag, which
     * updateAlarmTask reads, is set to this row's 1-based id first.
     */
    public void restoreAlarm(String value) {

        try {
            // value is a task record in the '_' layout built by the confirm handler.
            String[] fields = value.split("_");

            if (addTaskDialog == null) {
                createAddTaskDialog();
            }
            // Every matching row writes its position to the tag, so the last match wins; with no
            // match the tag keeps the value from an earlier edit.
            for (AlarmItem item : AlarmListFragment.alarmList) {
                if (item.getFullId().equals(value)) {
                    addTaskDialog.findViewById(R.id.confirm_button).setTag(String.valueOf(item.getPosition()));
                }
            }

            // The stored start time is used as it is, not moved to today.
            long time = Long.valueOf(fields[3]);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            long repeat_in_milli_seconds = Long.valueOf(fields[5]);

            // The repeat count turns into milliseconds only when field [4] is true: "2" with unit
            // 1 gives 7,200,000 ms; otherwise the alarm is one-shot.
            if (Boolean.valueOf(fields[4])) {
                int unit = Integer.valueOf(fields[6]);
                // Change minutes, hours and days to milliseconds
                switch (unit) {
                    case 0:
                        repeat_in_milli_seconds = repeat_in_milli_seconds * 60 * 1000;
                        break;
                    case 1:
                        repeat_in_milli_seconds = repeat_in_milli_seconds * 60 * 60 * 1000;
                        break;
                    default:
                        repeat_in_milli_seconds = repeat_in_milli_seconds * 24 * 60 * 60 * 1000;
                        break;
                }
            } else {
                repeat_in_milli_seconds = 0;
            }

            long delay_time = Long.valueOf(fields[7]);

            long delay_in_milli_seconds = 0;
            if (delay_time > 0) {
                int unit = Integer.valueOf(fields[8]);
                // Change minutes, hours and days to milliseconds
                switch (unit) {
                    case 0:
                        delay_in_milli_seconds = delay_time * 60 * 1000;
                        break;
                    case 1:
                        delay_in_milli_seconds = delay_time * 60 * 60 * 1000;
                        break;
                    default:
                        delay_in_milli_seconds = delay_time * 24 * 60 * 60 * 1000;
                        break;
                }
            }

            // Edit mode makes scheduleAlarm replace the row at the tag's position instead of
            // appending; updateAlarmTask saves once and the call below saves again.
            scheduleAlarm(value, calendar, repeat_in_milli_seconds, delay_in_milli_seconds, Integer.valueOf(fields[0]), Integer.valueOf(fields[1]), Boolean.valueOf(fields[2]), true);
            saveAllItems();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only page 0 rows are replaced. id_old is the 1-based position as text, so "3" replaces index
     * 2, and the new item keeps 3 as its id. A position past the end throws inside the try, and
     * then the notify, save, dismiss and ad steps are all skipped.
     */
    private void updateAlarmTask(int page, String id_old, String id_str, String time, String cycle, String status, boolean isSwitchChecked) {

        try {

            // Add values to item.
            if (page == 0) {
                AlarmListFragment.alarmList.set((Integer.valueOf(id_old) - 1), new AlarmItem(
                        id_str, Long.valueOf(id_old), time, cycle, status, isSwitchChecked,
                        decodeIcon(id_str)));
            }

            if (page == 0) {
                AlarmListFragment.adapter.notifyDataSetChanged();
            } else if (page == 1) {
                AlarmListFragmentAlt.adapter.notifyDataSetChanged();
            }

            // Save to prefs
            saveAllItems();
            // Dismiss the dialog on button click
            addTaskDialog.dismiss();
            // The log ad is shown only if one has finished loading.
            showLogAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds a task row from its saved record without scheduling anything.
     */
    private void restoreTask(String task) {

        try {
            String spinner_type, time, cycle, status, id_str;
            boolean isSwitchChecked;

            // The saved line is split by ';' into record, enabled flag and position, and then the
            // record by '_'.
            String[] fields = task.split(";");
            id_str = fields[0];
            isSwitchChecked = Boolean.valueOf(fields[1]);

            fields = id_str.split("_");

            long time_in_milliseconds = Long.valueOf(fields[3]);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time_in_milliseconds);

            long delay_in_milli_seconds = Long.valueOf(fields[7]);

            // The check is on the raw delay count before conversion: "45" with unit 0 gives
            // 2,700,000 ms, shown as 45 minutes.
            if (delay_in_milli_seconds > 0) {
                int unit = Integer.valueOf(fields[8]);
                // Change minutes, hours and days to milliseconds
                switch (unit) {
                    case 0:
                        delay_in_milli_seconds = delay_in_milli_seconds * 60 * 1000;
                        break;
                    case 1:
                        delay_in_milli_seconds = delay_in_milli_seconds * 60 * 60 * 1000;
                        break;
                    default:
                        delay_in_milli_seconds = delay_in_milli_seconds * 24 * 60 * 60 * 1000;
                        break;
                }
            } else {
                delay_in_milli_seconds = 0;
            }

            long repeat_in_milli_seconds = Long.valueOf(fields[5]);

            if (Boolean.valueOf(fields[4])) {
                int unit = Integer.valueOf(fields[6]);
                // Change minutes, hours and days to milliseconds
                switch (unit) {
                    case 0:
                        repeat_in_milli_seconds = repeat_in_milli_seconds * 60 * 1000;
                        break;
                    case 1:
                        repeat_in_milli_seconds = repeat_in_milli_seconds * 60 * 60 * 1000;
                        break;
                    default:
                        repeat_in_milli_seconds = repeat_in_milli_seconds * 24 * 60 * 60 * 1000;
                        break;
                }
            } else {
                repeat_in_milli_seconds = 0;
            }

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String hour_str, minute_str;
            if (hour < 10) {
                hour_str = "0" + hour;
            } else {
                hour_str = String.valueOf(hour);
            }
            if (minute < 10) {
                minute_str = "0" + minute;
            } else {
                minute_str = String.valueOf(minute);
            }

            time = getString(R.string.running) + " " + hour_str + ":" + minute_str;

            // get/translate the time
            long time_in_seconds, time_in_day, time_in_hour, time_in_minute;

            // Repeat interval text
            if (repeat_in_milli_seconds > 0) {
                // For 5,400,000 ms that is 5400 s: 0
                // days, 5400 % 86400 / 3600 = 1 hour and 5400 % 3600 / 60 = 30 minutes. Leftover
                // seconds are dropped, and a part that is zero is left out of the text.
                time_in_seconds = repeat_in_milli_seconds / 1000;
                time_in_day = time_in_seconds / 86400;
                time_in_hour = time_in_seconds % 86400 / 3600;
                time_in_minute = (time_in_seconds % 3600) / 60;

                cycle = getString(R.string.cycle) + " ";

                if (time_in_day > 0) {
                    cycle += String.valueOf(time_in_day) + " " + getString(R.string.dayunit);
                }
                if (time_in_hour > 0) {
                    cycle += " " + String.valueOf(time_in_hour) + " " + getString(R.string.hrunit);
                }

                if (time_in_minute > 0) {
                    cycle += " " + String.valueOf(time_in_minute) + " " + getString(R.string.minunit);
                }

            } else {
                cycle = getString(R.string.cycle) + " " + getString(R.string.run_once);
            }

            // Delay text
            time = time + "/" + getString(R.string.next_time) + " ";
            if (delay_in_milli_seconds > 0) {
                time_in_seconds = delay_in_milli_seconds / 1000;
                time_in_day = time_in_seconds / 86400;
                time_in_hour = time_in_seconds % 86400 / 3600;
                time_in_minute = (time_in_seconds % 3600) / 60;

                if (time_in_day > 0) {
                    time += String.valueOf(time_in_day) + " " + getString(R.string.dayunit);
                }
                if (time_in_hour > 0) {
                    time += " " + String.valueOf(time_in_hour) + " " + getString(R.string.hrunit);
                }

                if (time_in_minute > 0) {
                    time += " " + String.valueOf(time_in_minute) + " " + getString(R.string.minunit);
                }

            } else {
                time = time + getString(R.string.close_immediately);
            }

            // Position 0 is labelled WiFi and anything else Bluetooth, in place of the spinner
            // text that scheduleAlarm uses.
            switch (Integer.valueOf(fields[1])) {
                case 0:
                    spinner_type = "WiFi";
                    break;
                default:
                    spinner_type = getString(R.string.bluetooth_tag);
                    break;
            }

            // The ON or OFF text comes from the record's field [2], while the row's own switch
            // state comes from the saved enabled field.
            if (Boolean.valueOf(fields[2])) {
                status = getString(R.string.switch_tag) + " " + spinner_type + " : ON";
            } else {
                status = getString(R.string.switch_tag) + " " + spinner_type + " : OFF";
            }

            // The row is only added to the list: nothing is scheduled, trimmed or saved here.
            addItemToList(0, id_str, time, cycle, status, isSwitchChecked);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadTaskAd() {

        try {

            taskAd = new InterstitialAd(this);
            taskAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            AdRequest.Builder ad_request_builder = new AdRequest.Builder();

            // Closing the ad first asks for a new one and then opens the add dialog, so the ad
            // always leads into the dialog.
            taskAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reload an Ad
                    reloadTaskAd();
                    // Add a task
                    showAddTaskDialogSafely();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DebugLog.log("MainActivity interstitial is loaded");
                }
            });

            taskAd.loadAd(ad_request_builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLogAd() {

        try {

            logAd = new InterstitialAd(this);
            logAd.setAdUnitId("YOUR_INTERSTITIAL_2_AD_UNIT_ID");

            AdRequest.Builder ad_request_builder = new AdRequest.Builder();

            // This ad only reloads when closed; nothing else follows it.
            logAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reload an Ad
                    reloadLogAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DebugLog.log("MainActivity interstitial_2 is loaded");
                }
            });

            logAd.loadAd(ad_request_builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens the task dialog in add mode
    private void showAddTaskDialog() {

        try {

            DebugLog.log("into showAddTaskDialog 1");

            // Field values from the last opening stay in place; in add mode the hidden record and
            // the tag are ignored, since the id comes from the clock and no row is replaced.
            if (addTaskDialog == null) {
                createAddTaskDialog();
            }

            // Black confirm button marks add mode
            Button button = (Button) addTaskDialog.findViewById(R.id.confirm_button);
            button.setTextColor(Color.BLACK);
            button.setText(getString(R.string.add_btn_dialog));

            addTaskDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Used by both the ad-close callback and the fab path when no ad is ready.
     */
    private void showAddTaskDialogSafely() {
        try {
            showAddTaskDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Request a new ad if the previous one had been shown
    private void reloadTaskAd() {
        AdRequest.Builder ad_request_builder = new AdRequest.Builder();
        taskAd.loadAd(ad_request_builder.build());
    }

    // Request a new ad if the previous one had been shown
    private void reloadLogAd() {
        AdRequest.Builder ad_request_builder = new AdRequest.Builder();
        logAd.loadAd(ad_request_builder.build());
    }

    private void requestWriteSettingsPermission() {

        try {
            // On Android M and later, without permission to change system settings, the system
            // screen for this package is opened; earlier versions skip the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean settingsCanWrite = Settings.System.canWrite(MainActivity.this);

                if (!settingsCanWrite) {
                    // If do not have write settings permission then open the Can modify system settings panel.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * content is the row's record, which decodeIcon splits by "_". The list id is the 1-based
     * position at insertion.
     */
    private void addItemAndSave(int page, String content, String time, String cycle, String status, boolean isON) {

        try {
            // Add values to item
            if (page == 0) {
                // The new row's id is the list size plus one, so a page with 4 rows gives the new
                // one id 5.
                long id = Long.valueOf(AlarmListFragment.alarmList.size() + 1);

                AlarmListFragment.alarmList.add(new AlarmItem(
                        content, id, time, cycle, status, isON,
                        decodeIcon(content)));
            } else if (page == 1) {
                long id = Long.valueOf(AlarmListFragmentAlt.alarmList.size() + 1);

                AlarmListFragmentAlt.alarmList.add(new AlarmItem(
                        content, id, time, cycle, status, isON,
                        decodeIcon(content)));
            }

            // Trimming runs after the add, so the new row counts toward the limit and the oldest
            // rows are removed; the notify and the save come after it, so the view and prefs both
            // see the trimmed list.
            trimOldItems();


            if (page == 0) {
                AlarmListFragment.adapter.notifyDataSetChanged();
            } else if (page == 1) {
                AlarmListFragmentAlt.adapter.notifyDataSetChanged();
            }
            // Save to prefs
            saveAllItems();

            // The dialog is dismissed for log rows too, where addLogEntry is the caller.
            addTaskDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used while loading: it appends a row numbered from size plus one but does not trim, notify
     * an adapter or save.
     */
    private void addItemToList(int page, String content, String time, String cycle, String status, boolean isSwitchChecked) {

        try {
            DebugLog.log("addItemToList 1");

            long id;
            // Add values to item
            if (page == 0) {
                id = Long.valueOf(AlarmListFragment.alarmList.size() + 1);

                DebugLog.log("addItemToList id = " + id);

                AlarmListFragment.alarmList.add(new AlarmItem(
                        content, id, time, cycle, status, isSwitchChecked,
                        decodeIcon(content)));
            } else if (page == 1) {
                id = Long.valueOf(AlarmListFragmentAlt.alarmList.size() + 1);

                AlarmListFragmentAlt.alarmList.add(new AlarmItem(
                        content, id, time, cycle, status, isSwitchChecked,
                        decodeIcon(content)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Render the icon form item
    private Bitmap decodeIcon(String content) {

        Bitmap bitmap = null;

        try {
            // Decide which icon to render
            int icon;

            // Field [1] picks WiFi for 0 and Bluetooth for anything else, and field [2] picks the
            // on or off icon; if the record cannot be parsed, the method returns null.
            String[] fields = content.split("_");

            int index = Integer.valueOf(fields[1]);

            Boolean flag = Boolean.valueOf(fields[2]);

            switch (index) {
                case 0:
                    if (flag) {
                        icon = R.drawable.ic_wifi_black_24dp;
                    } else {
                        icon = R.drawable.ic_wifi_off_black_24dp;
                    }
                    break;
                default:
                    if (flag) {
                        icon = R.drawable.ic_bluetooth_black_24dp;
                    } else {
                        icon = R.drawable.ic_bluetooth_disabled_black_24dp;
                    }
                    break;
            }
            bitmap = BitmapFactory.decodeResource(getResources(), icon);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return bitmap;
    }

    private void showSettingsDialog() {
        DebugLog.log("into showSettingsDialog 1");

        // The dialog is built once and reused; each opening sets both spinners from prefs.
        if (settingsDialog == null) {
            settingsDialog = new Dialog(this);
            settingsDialog.setTitle(getString(R.string.settings));
            settingsDialog.setCancelable(true);

            settingsDialog.setCanceledOnTouchOutside(true);
            settingsDialog.setContentView(R.layout.settings_dialog);
            settingsDialog.getWindow().setGravity(Gravity.CENTER);
        }

        Spinner spinner = (Spinner) settingsDialog.findViewById(R.id.spinner_keepnewtask);

        // The selection is set before the listener is attached, and the listener only writes the
        // selected index back, so a callback for this restored selection stores the same value
        // again.
        spinner.setSelection(prefs.getInt("spinner_tasks_number", 0), false);

        spinner.setOnItemSelectedListener(taskSpinnerListener);


        spinner = (Spinner) settingsDialog.findViewById(R.id.spinner_keepnewlog);

        spinner.setSelection(prefs.getInt("spinner_logs_number", 0), false);

        spinner.setOnItemSelectedListener(logSpinnerListener);

        if (null != settingsDialog && !settingsDialog.isShowing()) {
            // The dialog is sized to 80% of the width and 50% of the height of this activity's
            // window, and shown only when it is not already showing.
            settingsDialog.getWindow().setLayout((int) (getWindow().peekDecorView().getWidth() * 0.8), (int) (getWindow().peekDecorView().getHeight() * 0.5));
            settingsDialog.show();
        }
    }

    /**
     * Fills the shared dialog from a task record and puts it in edit mode; pos is the row's
     * 1-based position, kept in the confirm button's tag for updateAlarmTask. The hidden view gets
     * only the id in field [0].
     */
    public void openEditTaskDialog(String id_hidden, int pos) {

        try {
            DebugLog.log("into openEditTaskDialog id_hidden 1");

            if (addTaskDialog == null) {
                createAddTaskDialog();
            }

            final String[] fields = id_hidden.split("_");

            View tv = addTaskDialog.findViewById(R.id.id_hidden);
            ((TextView) tv).setText(fields[0]);

            final Spinner spinner = (Spinner) addTaskDialog.findViewById(R.id.spinner_type);
            spinner.setSelection(Integer.valueOf(fields[1]));

            final Switch switchButton = (Switch) addTaskDialog.findViewById(R.id.switch_btn);

            boolean isChecked = Boolean.valueOf(fields[2]);

            switchButton.setChecked(isChecked);

            // A delay of "0" shows as an empty field, not as the last task's delay.
            final EditText editText_delay_time = (EditText) addTaskDialog.findViewById(R.id.editText_delay_time);

            editText_delay_time.setText(fields[7].equals("0") ? "" : fields[7]);

            // The switch text and the visibility of the delay section follow the saved flag just
            // as the switch's own listener would set them, since setChecked here does not run that
            // click listener.
            if (isChecked) {
                switchButton.setText("ON");
                addTaskDialog.findViewById(R.id.layout_istimer).setVisibility(View.VISIBLE);

            } else {
                switchButton.setText("OFF");
                addTaskDialog.findViewById(R.id.layout_istimer).setVisibility(View.GONE);
            }

            // Only the hour and minute of the saved start time are shown; the confirm handler puts
            // them on today's date again.
            final TimePicker timePicker = (TimePicker) addTaskDialog.findViewById(R.id.timePicker);

            Calendar calendar = Calendar.getInstance();
            long time = Long.valueOf(fields[3]);
            calendar.setTimeInMillis(time);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setHour(hour);
                timePicker.setMinute(minute);
            } else {
                timePicker.setCurrentHour(hour);
                timePicker.setCurrentMinute(minute);
            }


            final CheckBox checkBox_repeat = (CheckBox) addTaskDialog.findViewById(R.id.checkBox_repeat);
            isChecked = Boolean.valueOf(fields[4]);
            checkBox_repeat.setChecked(isChecked);

            final LinearLayout layout_repeat = (LinearLayout) addTaskDialog.findViewById(R.id.layout_repeat);

            // The repeat section follows the saved checkbox state in the same way.
            if (isChecked) {
                if (layout_repeat.getVisibility() != View.VISIBLE)
                    layout_repeat.setVisibility(View.VISIBLE);
            } else {
                if (layout_repeat.getVisibility() == View.VISIBLE)
                    layout_repeat.setVisibility(View.GONE);
            }

            final EditText editText_how_often_repeat_time = (EditText) addTaskDialog.findViewById(R.id.editText_how_often_repeat_time);

            editText_how_often_repeat_time.setText(fields[5]);

            final Spinner spinner_hm = (Spinner) addTaskDialog.findViewById(R.id.spinner_hm);

            // Both unit spinners take the stored positions, so the counts in fields [5] and [7]
            // read back in the units they were entered in.
            spinner_hm.setSelection(Integer.valueOf(fields[6]));
            ((Spinner) addTaskDialog.findViewById(R.id.spinner_hm_delay_unit)).setSelection(Integer.valueOf(fields[8]));


            // Red confirm button marks edit mode
            Button button = (Button) addTaskDialog.findViewById(R.id.confirm_button);
            // The confirm handler tells edit mode apart from add mode by this colour.
            button.setTextColor(Color.RED);
            button.setText(getString(R.string.edit_btn_dialog));

            button.setTag(String.valueOf(pos));

            addTaskDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen index under "spinner_tasks_number"; trimOldItems later uses it to pick the
     * row limit from the task string array.
     */
    private AdapterView.OnItemSelectedListener taskSpinnerListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)
            int i = parent.getSelectedItemPosition();
            prefs.edit().putInt("spinner_tasks_number", i).apply();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    /**
     * Same as the task listener, for "spinner_logs_number" and the log array.
     */
    private AdapterView.OnItemSelectedListener logSpinnerListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            int i = parent.getSelectedItemPosition();
            prefs.edit().putInt("spinner_logs_number", i).apply();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public void setupBannerAd() {

        try {
            DebugLog.log("MainActivity into setupBannerAd() begin");

            boolean isAdView = false;
            LinearLayout layout_parent = (LinearLayout) findViewById(R.id.layout_parent);

            // The layout's children are searched for an AdView, so a second call does not add a
            // second banner.
            for (int index = 0; index < layout_parent.getChildCount(); ++index) {
                if (layout_parent.getChildAt(index) instanceof AdView) {
                    DebugLog.log("MainActivity isAdView = true;");
                    isAdView = true;
                    break;
                }
            }

            // A new banner is created, added to the bottom of the parent layout and asked to load.
            if (!isAdView) {

                adView = new AdView(this);
                // 設置Admod廣告尺寸
                adView.setAdSize(AdSize.BANNER);
                // 需定義Ad unit ID
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                // 加入主框架layout中
                layout_parent.addView(adView);
                // 載入廣告
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);

            }
            DebugLog.log("MainActivity into setupBannerAd() end");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Display the help image
    private void showHelp() {
        // The help image is passed as a file URL to a bundled drawable under the "helpurl" key.
        Intent dialogIntent = new Intent(this, ViewFileActivity.class);
        dialogIntent.putExtra("helpurl", "file:///android_res/drawable/help.png");
        startActivity(dialogIntent);
    }

    /**
     * If an ad is ready it is shown, and its close callback opens the dialog; otherwise the dialog
     * opens at once.
     */
    public void showAdThenAddTask() {
        try {
            // Show an ad if it's ready.Otherwise open the dialog.
            if (taskAd.isLoaded()) {
                taskAd.show();
            } else {
                showAddTaskDialogSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLogAd() {
        try {
            // Show an ad if it's ready.
            if (logAd.isLoaded()) {
                logAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a log line from the current time, on or off, the remarks and whether the switch is
     * still set, and adds it to page 1 with the trim and the save; id_hidden is the task record,
     * which gives the row its icon.
     */
    public void addLogEntry(String id_hidden, boolean isSwitchChecked, boolean isOn, String remarks) {

        try {
            String time_string, status;

            // Change miliseconds to date format
            Calendar calendar_ori = Calendar.getInstance();
            calendar_ori.setTimeInMillis(System.currentTimeMillis());

            // The pattern gives local time to the second, with a 24-hour clock.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            time_string = sdf.format(calendar_ori.getTime());
            StringBuffer stringBuffer = new StringBuffer("");
            stringBuffer.append(time_string);
            stringBuffer.append(" ");
            stringBuffer.append(getString(R.string.run_tag) + " ");
            if (isOn) {
                stringBuffer.append(getString(R.string.im_on));
                stringBuffer.append(" ");

            } else {
                stringBuffer.append(getString(R.string.im_off));
                stringBuffer.append(" ");
            }
            stringBuffer.append(remarks);
            stringBuffer.append(" ");

            // isSwitchChecked picks the closing phrase: not_closed_yet when set, back_to_normal
            // when not.
            if (isSwitchChecked) {
                stringBuffer.append(getString(R.string.not_closed_yet));
                stringBuffer.append("!");
            } else {
                stringBuffer.append(getString(R.string.back_to_normal));
                stringBuffer.append("!");
            }

            status = stringBuffer.toString();

            // The log text goes into the cycle slot, which saveAllItems writes as the second ';'
            // field of a log record.
            addItemAndSave(1, id_hidden, "", status, "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
