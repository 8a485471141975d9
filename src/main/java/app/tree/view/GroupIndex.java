/*
 * A group hierarchy of nodes under a root parent. A group node's children live in a parent of
 * their own, its content. Every change is sent as a TreeEvent to the TreeEventListeners, after it
 * is made; while it is sent, indexBefore still gives the index a removed or moved node had.
 */
package app.tree.view;

import app.lookup.NodeIterator;
import app.lookup.TreeGroup;
import app.lookup.TreeNode;
import app.lookup.TreeParent;
import app.routing.EdgeRealizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GroupIndex
{
   private static final Map INDEXES = new WeakHashMap();
   private final EdgeRealizer root;
   private final Map contents = new HashMap();
   private final Map owners = new HashMap();
   private final Map formerIndexes = new HashMap();
   private final List listeners = new ArrayList();
   
   public GroupIndex(final EdgeRealizer root)
   {
      this.root = root;
      INDEXES.put(root, this);
   }
   
   /**
    * The hierarchy that the parent belongs to, or null.
    */
   public static GroupIndex of(final TreeParent parent)
   {
      return (GroupIndex)INDEXES.get(parent);
   }
   
   public void addTreeEventListener(final TreeEventListener listener)
   {
      this.listeners.add(listener);
   }
   
   /**
    * Makes the node a group whose children live in content.
    */
   public void setContent(final TreeNode node, final EdgeRealizer content)
   {
      this.contents.put(node, content);
      this.owners.put(content, node);
      INDEXES.put(content, this);
   }
   
   public void add(final TreeNode node, final EdgeRealizer parent)
   {
      parent.getChildList().add(node);
      node.setGroup(parent);
      this.send(0, node, null);
   }
   
   /**
    * Takes the node out of its parent; the node keeps that parent as its group.
    */
   public void remove(final TreeNode node)
   {
      this.formerIndexes.put(node, this.indexOf(node));
      ((EdgeRealizer)node.getGroup()).getChildList().remove(node);
      this.send(1, node, null);
   }
   
   public void nodeChanged(final TreeNode node)
   {
      this.send(2, node, null);
   }
   
   public void move(final TreeNode node, final EdgeRealizer parent)
   {
      final EdgeRealizer former = (EdgeRealizer)node.getGroup();
      this.formerIndexes.put(node, this.indexOf(node));
      former.getChildList().remove(node);
      parent.getChildList().add(node);
      node.setGroup(parent);
      this.send(3, new TreeGroup(Collections.singletonList(node), parent), former);
   }
   
   public void beginBatch()
   {
      this.send(10, null, null);
   }
   
   public void endBatch()
   {
      this.send(11, null, null);
   }
   
   private void send(final int type, final Object node, final Object target)
   {
      final TreeEvent event = new TreeEvent(type, node, target);
      for (int i = 0; i < this.listeners.size(); ++i)
      {
         ((TreeEventListener)this.listeners.get(i)).handleChange(event);
      }
      this.formerIndexes.clear();
   }
   
   public TreeParent getRootParent()
   {
      return this.root;
   }
   
   public boolean isGroupNode(final TreeNode node)
   {
      return this.contents.containsKey(node);
   }
   
   /**
    * The parent that holds the children of a group node, or null for other nodes.
    */
   public TreeParent parentOf(final TreeNode node)
   {
      return (TreeParent)this.contents.get(node);
   }
   
   public NodeIterator getChildren(final TreeNode node)
   {
      return this.isGroupNode(node) ? this.parentOf(node).getChildren() : new NodeIterator(Collections.EMPTY_LIST);
   }
   
   public boolean hasChildren(final TreeNode node)
   {
      return this.getChildren(node).hasNext();
   }
   
   /**
    * The node's index in its parent now.
    */
   public int indexOf(final TreeNode node)
   {
      return ((EdgeRealizer)node.getGroup()).getChildList().indexOf(node);
   }
   
   /**
    * The index the node had before the change being sent.
    */
   public int indexBefore(final TreeNode node)
   {
      final Integer former = (Integer)this.formerIndexes.get(node);
      return former == null ? this.indexOf(node) : former.intValue();
   }
   
   /**
    * The parent holding the group node that owns the given parent; null for the root parent.
    */
   private TreeParent above(final TreeParent parent)
   {
      final TreeNode owner = (TreeNode)this.owners.get(parent);
      return owner == null ? null : owner.getGroup();
   }
   
   public TreeParent commonAncestor(final TreeParent a, final TreeParent b)
   {
      final List ancestors = new ArrayList();
      for (TreeParent p = a; p != null; p = this.above(p))
      {
         ancestors.add(p);
      }
      for (TreeParent p = b; p != null; p = this.above(p))
      {
         if (ancestors.contains(p))
         {
            return p;
         }
      }
      return this.root;
   }
   
   public Object[] pathOf(final Object target)
   {
      return this.pathOf(target, false);
   }
   
   /**
    * The view path from the root to a parent, through the group nodes that own the parents on the
    * way. For a node it is the path of the node's parent, ending with the node itself when
    * withNode is true.
    */
   public Object[] pathOf(final Object target, final boolean withNode)
   {
      final LinkedList path = new LinkedList();
      TreeParent parent = target instanceof TreeParent ? (TreeParent)target : ((TreeNode)target).getGroup();
      if (withNode && target instanceof TreeNode)
      {
         path.add(target);
      }
      for (; this.owners.containsKey(parent); parent = this.above(parent))
      {
         path.addFirst(this.owners.get(parent));
      }
      path.addFirst(this.root);
      return path.toArray();
   }
}
