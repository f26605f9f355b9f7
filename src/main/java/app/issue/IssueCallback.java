/*
 * Declares an interface with no members.
 */
package app.issue;

public interface IssueCallback {
}
