/*
 * Declares an empty data-binding class that has no members.
 */
package id.telberix;

public class DataBindingInfo {

}
