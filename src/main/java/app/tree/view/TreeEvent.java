/*
 * A change of a group hierarchy. Types: 0 node inserted, 1 node removed, 2 node changed, 3 and 8
 * nodes moved into a parent (the node is a TreeGroup of them, the target their former parent), 10
 * batch start, 11 batch end.
 */
package app.tree.view;

public class TreeEvent
{
   private final int type;
   private final Object node;
   private final Object target;
   
   public TreeEvent(final int type, final Object node, final Object target)
   {
      this.type = type;
      this.node = node;
      this.target = target;
   }
   
   public int getType()
   {
      return this.type;
   }
   
   public Object getNode()
   {
      return this.node;
   }
   
   public Object getTarget()
   {
      return this.target;
   }
}
