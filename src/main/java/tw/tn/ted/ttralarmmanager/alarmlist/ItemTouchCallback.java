/*
 * Turns ItemTouchHelper gestures into ItemTouchHandler calls: a long-press drag up or down reports
 * onItemMove with adapter positions, and a swipe to either side reports onItemDismiss. Attach it
 * through an ItemTouchHelper to a RecyclerView whose adapter is the handler.
 */
package tw.tn.ted.ttralarmmanager.alarmlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHandler listener;

    public ItemTouchCallback(ItemTouchHandler listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is limited to the vertical axis. START and END follow the layout direction, so
        // swipes work the same in right-to-left layouts.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // The handler has already reordered the list and called notifyItemMoved. Returning true
        // tells ItemTouchHelper the row moved, so it calls onMoved.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so both swipe directions delete the row.
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
