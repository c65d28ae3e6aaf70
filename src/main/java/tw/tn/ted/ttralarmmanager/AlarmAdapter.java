/*
 * Binds alarm items to RecyclerView rows and applies drag-to-reorder and swipe-to-delete gestures
 * from ItemTouchCallback. The rows come from static lists chosen by mode. Mode 0 uses
 * AlarmListFragment.alarmList with full, clickable rows, and mode 1 uses
 * AlarmListFragmentAlt.alarmList with a reduced row. Removing or moving an item renumbers every
 * item's position from 1, notifies the RecyclerView and calls MainActivity.instance.saveAllItems.
 * Checkbox and text clicks call MainActivity.instance to restore or cancel alarms and to open the
 * edit dialog, so that instance must be set before rows are bound or touched.
 */
package tw.tn.ted.ttralarmmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import tw.tn.ted.ttralarmmanager.alarmlist.AlarmItem;
import tw.tn.ted.ttralarmmanager.alarmlist.ItemTouchHandler;
import tw.tn.ted.ttralarmmanager.util.DebugLog;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ItemViewHolder> implements ItemTouchHandler {

    private List<AlarmItem> items;
    /**
     * Layout inflated for every row; it must contain the view ids that ItemViewHolder looks up for
     * the current mode.
     */
    private int layoutRes;
    /**
     * Read both here and by each ItemViewHolder when it is created, so the layout and mode must
     * agree before any holder exists.
     */
    public int mode;

    public  AlarmAdapter(Context context, int layoutRes, int mode, List<AlarmItem> items){
        this.layoutRes = layoutRes;
        this.mode = mode;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Listeners are set again on every bind, and each setOnClickListener call replaces the
        // listener from the row's previous item.
        if(mode == 0) {
            final AlarmItem item = AlarmListFragment.alarmList.get(position);

            holder.nameText.setText(item.getFullId());
            holder.positionText.setText(Long.toString(item.getPosition()));
            holder.timeText.setText(item.getTime());
            holder.cycleText.setText(item.getCycle());
            holder.executeText.setText(item.getExecuteType());
            holder.checkBox.setChecked(item.isEnabled());
            holder.iconView.setImageBitmap(item.getIcon());

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's flag is updated before the alarm call, so the saved model matches
                    // the checkbox even if the call fails.
                    item.setEnabled(holder.checkBox.isChecked());
                    if (holder.checkBox.isChecked()) {
                        // 開啟鬧鈴
                        MainActivity.instance.restoreAlarm(item.getFullId());
                    } else {
                        // 關閉鬧鈴
                        String id = item.getFullId().split("_")[0];
                        // The id is the first "_"-separated field of fullId, and the eighth field
                        // decides whether a second alarm exists. For example, a first field of 12
                        // with an eighth field of 2 cancels alarms 12 and 13, while an eighth
                        // field of 0 cancels only 12. Both fields must be numeric and there must
                        // be at least eight of them, otherwise valueOf or the array index throws.
                        MainActivity.instance.cancelAlarm(Integer.valueOf(id));
                        if (Long.valueOf(item.getFullId().split("_")[7]) > 0) {   // 重複
                            MainActivity.instance.cancelAlarm(Integer.valueOf(id) + 1);
                        }
                    }
                }
            });

            // 設定提醒時間
            holder.timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.log("into time_text");
                    DebugLog.log("item.getFullId() = " + item.getFullId());
                    // position is the value captured at bind time; adding 1 gives the 1-based row
                    // number that matches the numbering written by setPosition.
                    MainActivity.instance.openEditTaskDialog(item.getFullId(), position + 1);
                }
            });

            // 設定循環週期
            holder.cycleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.log("into cycle_text");
                    DebugLog.log("item.getFullId() = " + item.getFullId());
                    MainActivity.instance.openEditTaskDialog(item.getFullId(), position + 1);
                }
            });

            // 設定鈴聲種類
            holder.executeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.log("into executetype_text");
                    DebugLog.log("item.getFullId() = " + item.getFullId());
                    MainActivity.instance.openEditTaskDialog(item.getFullId(), position + 1);
                }
            });

            // This only calls DebugLog.log, which discards the message, so a tap on the icon has
            // no visible effect.
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLog.log("into imageview 1");
                }
            });
        } else if(mode == 1){
            // Mode 1 rows show only id, position, cycle and icon, and they get no click listeners.
            final AlarmItem item = AlarmListFragmentAlt.alarmList.get(position);

            holder.nameText.setText(item.getFullId());
            holder.positionText.setText(Long.toString(item.getPosition()));
            holder.cycleText.setText(item.getCycle());
            holder.iconView.setImageBitmap(item.getIcon());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row correct layout params while leaving
        // it to RecyclerView to add the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * In mode 0 the alarm or alarms are cancelled before the item leaves the list, because the id
     * is read from the item. Mode 1 removes the item without cancelling anything.
     */
    public void removeItem(int position) {
        if(mode == 0) {
            AlarmItem item = AlarmListFragment.alarmList.get(position);
            String id = item.getFullId().split("_")[0];
            MainActivity.instance.cancelAlarm(Integer.valueOf(id));
            if(Long.valueOf(item.getFullId().split("_")[7]) > 0)    // 重複
                MainActivity.instance.cancelAlarm(Integer.valueOf(id) + 1);

            AlarmListFragment.alarmList.remove(position);

            // Renumbers from 1 in list order; removing index 1 from [A,B,C] leaves A at 1 and C at
            // 2.
            int i = 0;
            for (AlarmItem a : AlarmListFragment.alarmList)
                a.setPosition(++i);

            notifyItemRemoved(position);
            // Rebinds the rows after the removed one so their position text and captured positions
            // shift down by one.
            notifyItemRangeChanged(position, AlarmListFragment.alarmList.size());
        }else if(mode == 1){
            AlarmListFragmentAlt.alarmList.remove(position);

            int i = 0;
            for (AlarmItem a : AlarmListFragmentAlt.alarmList)
                a.setPosition(++i);

            notifyItemRemoved(position);
            notifyItemRangeChanged(position, AlarmListFragmentAlt.alarmList.size());
        }

        // Rebinds every row after the targeted notifications; the save below then runs on the
        // renumbered list.
        notifyDataSetChanged();

        // Save changes
        MainActivity.instance.saveAllItems();
    }

    @Override
    public void onItemDismiss(int position) {
        // A swipe in either direction deletes through the same path as removeItem.
        removeItem(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swapping neighbours one step at a time shifts the rows in between. Moving 1 to 3 in
        // [A,B,C,D] gives A,C,B,D and then A,C,D,B, so B lands at 3 and C and D move up.
        if(mode == 0){
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(AlarmListFragment.alarmList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(AlarmListFragment.alarmList, i, i - 1);
                }
            }

            // Positions are rewritten from 1 after each step of a drag, so the model order is
            // saved every time onMove fires.
            int i = 0;
            for(AlarmItem item : AlarmListFragment.alarmList)
                item.setPosition(++i);
        }else if(mode == 1){
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(AlarmListFragmentAlt.alarmList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(AlarmListFragmentAlt.alarmList, i, i - 1);
                }
            }

            int i = 0;
            for(AlarmItem item : AlarmListFragmentAlt.alarmList)
                item.setPosition(++i);
        }

        notifyItemMoved(fromPosition, toPosition);
        // The rows from fromPosition to toPosition are rebound so their position text and
        // captured positions match the new order.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1);

        // Save changes
        MainActivity.instance.saveAllItems();
    }

    @Override
    public int getItemCount() {
        // Any mode other than 0 counts the AlarmListFragmentAlt list.
        if(mode == 0)
            return AlarmListFragment.alarmList.size();
        else
            return AlarmListFragmentAlt.alarmList.size();
    }

    /**
     * Declared as an inner class so that it can read the adapter's mode. In mode 1 the time,
     * execute and checkbox fields stay null, and only mode 0 binding uses them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText;
        public TextView positionText;
        public TextView timeText;
        public TextView cycleText;
        public TextView executeText;
        public CheckBox checkBox;
        public ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            if(mode == 0) {
                rootView = itemView;
                nameText = (TextView) itemView.findViewById(R.id.id_text);
                positionText = (TextView) itemView.findViewById(R.id.position_text);
                timeText = (TextView) itemView.findViewById(R.id.time_text);
                cycleText = (TextView) itemView.findViewById(R.id.cycle_text);
                executeText = (TextView) itemView.findViewById(R.id.executetype_text);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);

                iconView = (ImageView) itemView.findViewById(R.id.imageView1);
            }else if(mode == 1){
                rootView = itemView;
                nameText = (TextView) itemView.findViewById(R.id.id_text2);
                positionText = (TextView) itemView.findViewById(R.id.position_text2);
                cycleText = (TextView) itemView.findViewById(R.id.cycle_text2);

                iconView = (ImageView) itemView.findViewById(R.id.imageView2);
            }
        }
    }
}
