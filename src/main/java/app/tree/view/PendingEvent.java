/*
 * A TreeModelEvent queued during a batch, with its tag: 0 removal, 1 insert, 2 change. dispatch
 * sends it to a copy of the listener list, which may be null or empty.
 */
package app.tree.view;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

class PendingEvent
{
   final TreeModelEvent event;
   private final byte tag;
   
   PendingEvent(final TreeModelEvent event, final byte tag)
   {
      this.event = event;
      this.tag = tag;
   }
   
   void dispatch(final List listeners)
   {
      if (listeners == null)
      {
         return;
      }
      final TreeModelListener[] l = (TreeModelListener[])listeners.toArray(new TreeModelListener[0]);
      for (int i = 0; i < l.length; ++i)
      {
         if (this.tag == 0)
         {
            l[i].treeNodesRemoved(this.event);
         }
         else if (this.tag == 1)
         {
            l[i].treeNodesInserted(this.event);
         }
         else
         {
            l[i].treeNodesChanged(this.event);
         }
      }
   }
}
