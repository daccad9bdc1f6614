package id.telberix.fragment;

/**
 * The drawer's orders list (Dashboard's "Orders"). It is OrdersFragOld under its newer name: the
 * same views (rvOrders, txtEmpty, bound by OrdersFrag_ViewBinding) and the same history list.
 */
public class OrdersFrag extends OrdersFragOld {
}
