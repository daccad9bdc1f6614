package id.telberix;

/**
 * Callback with one varargs method that hands back results when a task finishes.
 */
public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
