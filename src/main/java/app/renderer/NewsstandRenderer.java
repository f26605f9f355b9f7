/*
 * Declares an interface with no members.
 */
package app.renderer;

public interface NewsstandRenderer {
}
