/*
 * Shows this class's own static alarmList in a RecyclerView built from fragment_alarm_alt, with
 * rows from list_alarm_alt. onCreateView builds an AlarmAdapter subclass into the static adapter
 * field. It then posts, from a background thread, a UI-thread step that sets that adapter and
 * attaches an ItemTouchHelper using ItemTouchCallback. onActivityCreated sets a fresh layout
 * manager and another AlarmAdapter over the same list.
 */
package tw.tn.ted.ttralarmmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tw.tn.ted.ttralarmmanager.alarmlist.AlarmItem;
import tw.tn.ted.ttralarmmanager.alarmlist.ItemTouchCallback;

import java.util.LinkedList;

public class AlarmListFragmentAlt extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    public static AlarmAdapter adapter;

    /**
     * Separate from AlarmListFragment.alarmList; shared across all instances of this class and
     * open to any caller through the public field.
     */
    public static LinkedList<AlarmItem> alarmList = new LinkedList<>();

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Called after onCreateView has assigned recyclerView, so the field is set here; the
        // adapter created here is passed 1, as in onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new AlarmAdapter(getActivity(), R.layout.list_alarm_alt, 1, alarmList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        RecyclerView layout = (RecyclerView) inflater.inflate(R.layout.fragment_alarm_alt, container, false);

        // The root is cast to RecyclerView, but the view used and returned is the one found by
        // card_recycler_view_alt.
        recyclerView = layout.findViewById(R.id.card_recycler_view_alt);

        final FragmentActivity activity = getActivity();

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AlarmAdapter(activity, R.layout.list_alarm_alt, 1, alarmList) {
            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lookup uses the position captured at bind time; if the list shrinks
                        // after that bind, get throws IndexOutOfBoundsException.
                        final AlarmItem item = AlarmListFragmentAlt.alarmList.get(position);
                    }
                });


            }};

        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The touch helper works on this static adapter instance, while
                        // onActivityCreated installs a separate AlarmAdapter.
                        recyclerView.setAdapter(adapter);

                        //送醒拖移事件
                        ItemTouchCallback callback = new ItemTouchCallback(adapter);

                        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                        touchHelper.attachToRecyclerView(recyclerView);
                    }
                });
            }
        }).start();

        return recyclerView;
    }






}
