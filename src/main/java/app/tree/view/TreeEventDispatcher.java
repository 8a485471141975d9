/*
 * Turns tree change notifications into Swing TreeModelEvents for the view's TreeModelListeners,
 * resolving each node's path and index through the view and its mapper. Between a batch start and
 * the matching batch end, events are not sent but queued as PendingEvent entries in pendingEvents.
 * At the outermost batch end a lone queued event is replayed as is. Several queued events
 * collapse into one structure-changed event at their closest shared parent, or at the root past
 * 500 entries, and then the view refreshes its structure.
 */
package app.tree.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.lookup.NodeIterator;
import app.lookup.TreeGroup;
import app.lookup.TreeNode;
import app.lookup.TreeParent;

class TreeEventDispatcher implements TreeEventListener
{
   /**
    * Holds queued PendingEvent entries; the TreeModelListeners themselves live in view.listeners.
    */
   private List pendingEvents;
   /**
    * Count of batch starts not yet matched by an end; events are queued whenever it is nonzero.
    */
   private int batchDepth;
   
   private final TreeView view;
   
   /**
    * Package-private, so the TreeView it serves creates it.
    */
   TreeEventDispatcher(final TreeView view)
   {
      this.view = view;
      this.pendingEvents = new ArrayList();
   }
   
   /**
    * Dispatches on the event type; each case returns on its own, and unknown types are ignored.
    */
   public void handleChange(final TreeEvent ev)
   {
      switch (ev.getType())
      {
         // batch start
         case 10:
            // Nested starts only deepen the count; nothing is delivered until the outermost end.
            ++this.batchDepth;
            return;
         // batch end: deliver the queued events
         case 11:
         {
            // Example: start, start, end leaves the depth at 1 and returns here; the second end
            // brings it to 0 and delivers the queue.
            if (--this.batchDepth != 0)
            {
               return;
            }
            // With exactly one entry it is replayed as is; with zero the loop below delivers
            // nothing, but the view is still refreshed.
            if (this.pendingEvents.size() > 1)
            {
               // Past 500 entries no ancestor search is done and the whole tree is reported
               // changed from the root.
               if (this.pendingEvents.size() > 500)
               {
                  this.fireStructureChanged(new TreeModelEvent(this, new Object[] {
                     this.view.getRoot(), 
                  }));
               }
               else
               {
                  // find the closest parent shared by all queued events
                  TreeParent ancestor = null;
                  // Folds each entry's group into a running common ancestor, so groups G1, G2, G3
                  // give commonAncestor(commonAncestor(G1, G2), G3). A null group leaves the
                  // running value as it is. A last path component that is not a TreeNode forces
                  // the mapper's root parent and ends the search.
                  for (int i = 0, n = this.pendingEvents.size(); i < n; ++i)
                  {
                     final Object last = ((PendingEvent)this.pendingEvents.get(i)).event.getTreePath().getLastPathComponent();
                     if (!(last instanceof TreeNode))
                     {
                        ancestor = this.view.mapper.getRootParent();
                        break;
                     }
                     final TreeParent group = ((TreeNode)last).getGroup();
                     if (ancestor == null)
                     {
                        ancestor = group;
                     }
                     else if (group != null)
                     {
                        ancestor = this.view.mapper.commonAncestor(ancestor, group);
                     }
                  }
                  // ancestor stays null only when every entry had a null group; the root is then
                  // reported instead.
                  if (ancestor != null)
                  {
                     final Object[] path = this.view.mapper.pathOf(ancestor);
                     final TreePath treePath = new TreePath(path);
                     this.fireStructureChanged(new TreeModelEvent(this, treePath));
                  }
                  else
                  {
                     this.fireStructureChanged(new TreeModelEvent(this, new Object[] {
                        this.view.getRoot(), 
                     }));
                  }
               }
            }
            else
            {
               // Replays each queued event in arrival order against the view's listener list.
               for (int i = 0, n = this.pendingEvents.size(); i < n; ++i)
               {
                  ((PendingEvent)this.pendingEvents.get(i)).dispatch(this.view.listeners);
               }
            }
            // The queue is emptied before the refresh whichever path delivered it, so the next
            // batch starts empty.
            this.pendingEvents.clear();
            this.view.refreshStructure();
            return;
         }
         // node inserted
         case 0:
         {
            // An insert is reported under the node's path at its index after the change, in
            // single-element arrays as TreeModelEvent expects.
            final TreeNode node = (TreeNode)ev.getNode();
            final Object[] path = this.view.mapper.pathOf(node);
            final int[] indices = {
               TreeView.indexAfter(this.view, node), 
            };
            final Object[] nodes = {
               node, 
            };
            final TreeModelEvent e = new TreeModelEvent(this, path, indices, nodes);
            if (this.batchDepth == 0)
            {
               this.fireNodesInserted(e);
            }
            else
            {
               // Tag 1 marks an insert, 0 a removal and 2 a change, matching the fire method each
               // case calls directly.
               this.pendingEvents.add(new PendingEvent(e, (byte)1));
            }
            return;
         }
         // node removed
         case 1:
         {
            final TreeNode node = (TreeNode)ev.getNode();
            final Object[] path = this.view.mapper.pathOf(node);
            final int[] indices = {
               TreeView.indexOf(this.view, node), 
            };
            final Object[] nodes = {
               node, 
            };
            // The node is dropped from knownNodes before the event is built or queued, so this
            // happens even inside a batch.
            this.view.knownNodes.remove(node);
            final TreeModelEvent e = new TreeModelEvent(this, path, indices, nodes);
            if (this.batchDepth == 0)
            {
               this.fireNodesRemoved(e);
            }
            else
            {
               this.pendingEvents.add(new PendingEvent(e, (byte)0));
            }
            return;
         }
         // children of a group replaced: remove the old ones, then insert the new ones
         case 3:
         case 8:
         {
            // The group's children are walked twice. First pass: each child is registered and
            // reported removed at its current index under the target's path. Second pass: each is
            // reported inserted under the owner's path at its index after the change.
            final TreeGroup group = (TreeGroup)ev.getNode();
            Object[] path = this.view.mapper.pathOf(ev.getTarget(), true);
            NodeIterator it = group.getChildIterator();
            while (it.hasNext())
            {
               final TreeNode oldChild = it.next();
               this.view.registerSubtree(oldChild);
               final int index = TreeView.indexOf(this.view, oldChild);
               final int[] indices = {
                  index, 
               };
               final Object[] nodes = {
                  oldChild, 
               };
               final TreeModelEvent e = new TreeModelEvent(this, path, indices, nodes);
               if (this.batchDepth == 0)
               {
                  this.fireNodesRemoved(e);
               }
               else
               {
                  this.pendingEvents.add(new PendingEvent(e, (byte)0));
               }
               it.advance();
            }
            path = this.view.mapper.pathOf(group.getOwner());
            it = group.getChildIterator();
            while (it.hasNext())
            {
               final TreeNode newChild = it.next();
               final TreeModelEvent e2 = new TreeModelEvent(this, path, new int[] {
                  TreeView.indexAfter(this.view, newChild), 
               }, new Object[] {
                  newChild, 
               });
               if (this.batchDepth == 0)
               {
                  this.fireNodesInserted(e2);
                  // Outside a batch the view is refreshed after every single insert; inside one,
                  // the refresh waits for the batch end.
                  this.view.refreshStructure();
               }
               else
               {
                  this.pendingEvents.add(new PendingEvent(e2, (byte)1));
               }
               // Descendants of an inserted child get their own insert events through
               // fireSubtreeChanges.
               if (this.view.mapper.hasChildren(newChild))
               {
                  this.fireSubtreeChanges(newChild);
               }
               it.advance();
            }
            return;
         }
         // Type 4 is handled only while the view reports it is firing, and then takes the
         // remove-and-reinsert path of case 2; otherwise it is dropped.
         case 4:
            if (!TreeView.isFiring(this.view))
            {
               return;
            }
            // falls through
         // node changed
         case 2:
         {
            final TreeNode oldNode = (TreeNode)ev.getNode();
            TreeModelEvent e = null;
            final Object[] path = this.view.mapper.pathOf(oldNode);
            final int[] indices = new int[1];
            final Object[] nodes = new Object[1];
            // When the view is not firing, a plain change event at the node's index before the
            // change is sent or queued.
            if (!TreeView.isFiring(this.view))
            {
               indices[0] = TreeView.indexBefore(this.view, oldNode);
               nodes[0] = oldNode;
               e = new TreeModelEvent(this, path, indices, nodes);
               if (this.batchDepth == 0)
               {
                  this.fireNodesChanged(e);
               }
               else
               {
                  this.pendingEvents.add(new PendingEvent(e, (byte)2));
               }
               return;
            }
            // While firing, the change is reported as a removal at the current index followed by
            // an insertion at the index after, both under the same path.
            this.view.registerSubtree(oldNode);
            indices[0] = TreeView.indexOf(this.view, oldNode);
            nodes[0] = oldNode;
            e = new TreeModelEvent(this, path, indices, nodes);
            if (this.batchDepth == 0)
            {
               this.fireNodesRemoved(e);
            }
            else
            {
               this.pendingEvents.add(new PendingEvent(e, (byte)0));
            }
            final int[] insertIndices = new int[1];
            final Object[] insertNodes = new Object[1];
            insertIndices[0] = TreeView.indexAfter(this.view, oldNode);
            insertNodes[0] = oldNode;
            e = new TreeModelEvent(this, path, insertIndices, insertNodes);
            if (this.batchDepth == 0)
            {
               this.fireNodesInserted(e);
               this.view.refreshStructure();
            }
            else
            {
               this.pendingEvents.add(new PendingEvent(e, (byte)1));
            }
            return;
         }
         default:
            return;
      }
   }
   
   /**
    * Walks the children of owner's parent as the mapper resolves it. Each child is reported
    * inserted at its index before the change, or queued while a batch is open. The method recurses
    * into any child that has children, one call per tree level.
    */
   private void fireSubtreeChanges(final TreeNode owner)
   {
      final TreeParent parent = this.view.mapper.parentOf(owner);
      final Object[] path = this.view.mapper.pathOf(parent);
      final int[] indices = new int[1];
      final Object[] nodes = new Object[1];
      for (NodeIterator it = parent.getChildren(); it.hasNext(); it.advance())
      {
         final TreeNode node = it.next();
         indices[0] = TreeView.indexBefore(this.view, node);
         nodes[0] = node;
         final TreeModelEvent e = new TreeModelEvent(this, path, indices, nodes);
         if (this.batchDepth == 0)
         {
            this.fireNodesInserted(e);
         }
         else
         {
            this.pendingEvents.add(new PendingEvent(e, (byte)1));
         }
         if (this.view.mapper.hasChildren(node))
         {
            this.fireSubtreeChanges(node);
         }
      }
   }
   
   /**
    * Returns early when the view has no listener list or it is empty. Otherwise it copies the list
    * into an array first, so a listener that adds or removes listeners during its callback does
    * not alter this loop. The other three fire methods follow the same pattern with a different
    * callback.
    */
   private void fireNodesInserted(final TreeModelEvent e)
   {
      if (this.view.listeners == null)
      {
         return;
      }
      if (this.view.listeners.isEmpty())
      {
         return;
      }
      final TreeModelListener[] l = new TreeModelListener[this.view.listeners.size()];
      this.view.listeners.toArray(l);
      for (int i = 0; i < l.length; ++i)
      {
         l[i].treeNodesInserted(e);
      }
   }
   
   private void fireNodesChanged(final TreeModelEvent e)
   {
      if (this.view.listeners == null)
      {
         return;
      }
      if (this.view.listeners.isEmpty())
      {
         return;
      }
      final TreeModelListener[] l = new TreeModelListener[this.view.listeners.size()];
      this.view.listeners.toArray(l);
      for (int i = 0; i < l.length; ++i)
      {
         l[i].treeNodesChanged(e);
      }
   }
   
   private void fireStructureChanged(final TreeModelEvent e)
   {
      if (this.view.listeners == null)
      {
         return;
      }
      if (this.view.listeners.isEmpty())
      {
         return;
      }
      final TreeModelListener[] l = new TreeModelListener[this.view.listeners.size()];
      this.view.listeners.toArray(l);
      for (int i = 0; i < l.length; ++i)
      {
         l[i].treeStructureChanged(e);
      }
   }
   
   private void fireNodesRemoved(final TreeModelEvent e)
   {
      if (this.view.listeners == null)
      {
         return;
      }
      if (this.view.listeners.isEmpty())
      {
         return;
      }
      final TreeModelListener[] l = new TreeModelListener[this.view.listeners.size()];
      this.view.listeners.toArray(l);
      for (int i = 0; i < l.length; ++i)
      {
         l[i].treeNodesRemoved(e);
      }
   }
}
