/*
 * The state of a node context: the current node, the selected node, properties and attributes.
 * getContext hands out a read-only NodeContext that reads this state live.
 */
package app.tree.view;

import app.lookup.TreeNode;

import java.util.HashMap;
import java.util.Map;

public class NodeData
{
   private final Map properties = new HashMap();
   private final Map attributes = new HashMap();
   private TreeNode current;
   private TreeNode selected;
   
   public NodeContext getContext()
   {
      return new NodeAccessor(this);
   }
   
   TreeNode currentNode()
   {
      return this.current;
   }
   
   public void setCurrentNode(final TreeNode node)
   {
      this.current = node;
   }
   
   TreeNode selectedNode()
   {
      return this.selected;
   }
   
   public void setSelectedNode(final TreeNode node)
   {
      this.selected = node;
   }
   
   Object getProperty(final String name)
   {
      return this.properties.get(name);
   }
   
   public void setProperty(final String name, final Object value)
   {
      this.properties.put(name, value);
   }
   
   /**
    * The property of that name, or the default when there is none.
    */
   Object getOrDefault(final String name, final Object defaultValue)
   {
      return this.properties.getOrDefault(name, defaultValue);
   }
   
   Object getAttribute(final String name)
   {
      return this.attributes.get(name);
   }
   
   public void setAttribute(final String name, final Object value)
   {
      this.attributes.put(name, value);
   }
}
