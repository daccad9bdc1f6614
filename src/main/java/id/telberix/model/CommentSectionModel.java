/*
 * Declares an empty public class with no fields or methods of its own.
 */
package id.telberix.model;

public class CommentSectionModel {
}
