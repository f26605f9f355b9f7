/*
 * Declares an interface with no members.
 */
package app.reader;

public interface ReaderCallback {
}
