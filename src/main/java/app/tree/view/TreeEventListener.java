/*
 * Receives the changes of a group hierarchy.
 */
package app.tree.view;

public interface TreeEventListener
{
   void handleChange(final TreeEvent event);
}
