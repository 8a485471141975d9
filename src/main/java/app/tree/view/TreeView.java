/*
 * A Swing TreeModel over a group hierarchy: its root is the hierarchy's root parent, and a group
 * node's children are those of its content. It creates a TreeEventDispatcher and registers it with
 * the hierarchy, which turns each change into TreeModelEvents for the listeners added here.
 */
package app.tree.view;

import app.lookup.TreeNode;
import app.lookup.TreeParent;
import app.routing.EdgeRealizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TreeView implements TreeModel
{
   final GroupIndex mapper;
   final List listeners = new ArrayList();
   /**
    * The nodes the view has seen in the hierarchy.
    */
   final Set knownNodes = new HashSet();
   private boolean firing;
   
   public TreeView(final GroupIndex hierarchy)
   {
      this.mapper = hierarchy;
      this.refreshStructure();
      hierarchy.addTreeEventListener(new TreeEventDispatcher(this));
   }
   
   public Object getRoot()
   {
      return this.mapper.getRootParent();
   }
   
   private List childList(final Object parent)
   {
      final TreeParent content = parent instanceof TreeNode ? this.mapper.parentOf((TreeNode)parent) : (TreeParent)parent;
      return content == null ? Collections.EMPTY_LIST : ((EdgeRealizer)content).getChildList();
   }
   
   public Object getChild(final Object parent, final int index)
   {
      return this.childList(parent).get(index);
   }
   
   public int getChildCount(final Object parent)
   {
      return this.childList(parent).size();
   }
   
   public boolean isLeaf(final Object node)
   {
      return node instanceof TreeNode && !this.mapper.isGroupNode((TreeNode)node);
   }
   
   public int getIndexOfChild(final Object parent, final Object child)
   {
      return parent == null || child == null ? -1 : this.childList(parent).indexOf(child);
   }
   
   /**
    * The view is read-only, so edits from the tree leave the hierarchy as it is.
    */
   public void valueForPathChanged(final TreePath path, final Object newValue)
   {
   }
   
   public void addTreeModelListener(final TreeModelListener listener)
   {
      this.listeners.add(listener);
   }
   
   public void removeTreeModelListener(final TreeModelListener listener)
   {
      this.listeners.remove(listener);
   }
   
   /**
    * Takes the known nodes anew from the hierarchy; isFiring reports true meanwhile.
    */
   void refreshStructure()
   {
      this.firing = true;
      this.knownNodes.clear();
      for (final Object node : this.childList(this.getRoot()))
      {
         this.registerSubtree((TreeNode)node);
      }
      this.firing = false;
   }
   
   void registerSubtree(final TreeNode node)
   {
      this.knownNodes.add(node);
      for (final Object child : this.childList(node))
      {
         this.registerSubtree((TreeNode)child);
      }
   }
   
   static int indexAfter(final TreeView view, final TreeNode node)
   {
      return view.mapper.indexOf(node);
   }
   
   static int indexOf(final TreeView view, final TreeNode node)
   {
      return view.mapper.indexBefore(node);
   }
   
   static int indexBefore(final TreeView view, final TreeNode node)
   {
      return view.mapper.indexBefore(node);
   }
   
   static boolean isFiring(final TreeView view)
   {
      return view.firing;
   }
}
