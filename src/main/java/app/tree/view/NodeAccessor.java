/*
 * Read-only NodeContext that forwards every call to the wrapped NodeData, so each call reflects
 * that data's current state rather than a snapshot taken at construction.
 */
package app.tree.view;

import app.lookup.TreeNode;

final class NodeAccessor implements NodeContext
{
   private final NodeData source;

   NodeAccessor(final NodeData data)
   {
      this.source = data;
   }
   
   public TreeNode getNode()
   {
      return this.source.currentNode();
   }
   
   public TreeNode getSelectedNode()
   {
      return this.source.selectedNode();
   }
   
   public Object getProperty(final String name)
   {
      return this.source.getProperty(name);
   }
   
   public Object getAttribute(final String name)
   {
      return this.source.getAttribute(name);
   }
   
   public Object getOrDefault(final String name, final Object defaultValue)
   {
      return this.source.getOrDefault(name, defaultValue);
   }
}
