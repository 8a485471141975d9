/*
 * Read-only view of a node context: the node, the selected node, properties and attributes.
 */
package app.tree.view;

import app.lookup.TreeNode;

public interface NodeContext
{
   TreeNode getNode();
   
   TreeNode getSelectedNode();
   
   Object getProperty(final String name);
   
   Object getAttribute(final String name);
   
   Object getOrDefault(final String name, final Object defaultValue);
}
