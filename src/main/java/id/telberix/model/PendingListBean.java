package id.telberix.model;

/**
 * An entry of HomeFrag's live order list, which nothing fills.
 */
public class PendingListBean {
}
