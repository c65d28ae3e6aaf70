/*
 * Shows the static alarmList in a RecyclerView, with rows built from list_alarm. onCreateView
 * builds an AlarmAdapter subclass into the static adapter field. It then uses a background thread
 * to post a UI-thread step that sets that adapter and attaches an ItemTouchHelper driven by
 * ItemTouchCallback. onActivityCreated then sets a new layout manager and a separate AlarmAdapter
 * over the same list.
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

public class AlarmListFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    public static AlarmAdapter adapter;

    /**
     * One list per class, shared by every instance of this fragment and by any class that reaches
     * the public field; AlarmListFragmentAlt keeps its own.
     */
    public static LinkedList<AlarmItem> alarmList = new LinkedList<>();

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // onActivityCreated runs after onCreateView, so recyclerView is already assigned here.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new AlarmAdapter(getActivity(), R.layout.list_alarm, 0, alarmList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // The inflated root is cast to RecyclerView; the view returned below is the one found by
        // the card_recycler_view id.
        RecyclerView layout = (RecyclerView) inflater.inflate(R.layout.fragment_alarm, container, false);

        recyclerView = layout.findViewById(R.id.card_recycler_view);

        final FragmentActivity activity = getActivity();

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AlarmAdapter(activity, R.layout.list_alarm, 0, alarmList) {
            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read by the position captured when this row was bound, not
                        // by the holder's current position.
                        final AlarmItem item = AlarmListFragment.alarmList.get(position);
                    }
                });


            }};

        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The drag helper is bound to this static adapter instance, not to the one
                        // set in onActivityCreated.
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
