package tw.tn.ted.ttralarmmanager.alarmlist;

/**
 * Receives drag and swipe events from ItemTouchCallback. Positions are adapter positions at the
 * moment of the gesture.
 */
public interface  ItemTouchHandler {
    /**
     * Called when an item has been dragged to a new position.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition The new position of the moved item.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position The position of the item dismissed.
     */
    void onItemDismiss(int position);
}
