/*
 * Tests TreeView, a Swing tree model over a GroupIndex: the root is the root realizer, and a
 * group's children are the nodes added to its content realizer. Changes made through the index
 * (add, move, remove, nodeChanged and batches) must reach registered listeners as TreeModelEvents.
 * The listener set up in view records each event as its type, its path below the root and its
 * child indices, and flags any path that does not start at the root, so each test can compare a
 * list of strings. The last test checks that a NodeContext reads its NodeData live.
 */
package app.tree.view;

import static org.junit.Assert.*;

import app.lookup.TreeNode;
import app.routing.EdgeRealizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeViewTest
{
   private final EdgeRealizer root = new EdgeRealizer(null, null, null);
   private final GroupIndex index = new GroupIndex(this.root);
   /**
    * JUnit creates a new instance for each test, so root, index and the event list start fresh
    * every time.
    */
   private final List events = new ArrayList();
   
   /**
    * Adds the node under parent and gives it its own empty content realizer, so other nodes can
    * later be placed inside it.
    */
   private TreeNode group(final String name, final EdgeRealizer parent)
   {
      final TreeNode node = new TreeNode(name);
      this.index.add(node, parent);
      this.index.setContent(node, new EdgeRealizer(null, null, null));
      return node;
   }
   
   private TreeView view()
   {
      final TreeView view = new TreeView(this.index);
      view.addTreeModelListener(new TreeModelListener()
      {
         public void treeNodesChanged(final TreeModelEvent e)
         {
            record("changed", e);
         }
         
         public void treeNodesInserted(final TreeModelEvent e)
         {
            record("inserted", e);
         }
         
         public void treeNodesRemoved(final TreeModelEvent e)
         {
            record("removed", e);
         }
         
         public void treeStructureChanged(final TreeModelEvent e)
         {
            record("structure", e);
         }
      });
      return view;
   }
   
   private void record(final String type, final TreeModelEvent e)
   {
      // subList(1, ...) drops the root from the path, so inserting at index 0 under b is recorded
      // as "inserted [b][0]".
      this.events.add(type + " " + Arrays.asList(e.getPath()).subList(1, e.getPath().length) + Arrays.toString(e.getChildIndices())
            + (e.getPath()[0] == this.root ? "" : " not at the root"));
   }
   
   private EdgeRealizer content(final TreeNode group)
   {
      // Returns the realizer the index reports for the group, which the tests use as the place to
      // add the group's children.
      return (EdgeRealizer)this.index.parentOf(group);
   }
   
   @Test
   public void viewFollowsTheHierarchy()
   {
      // a holds m and n, with n at index 1; b starts empty.
      final TreeNode a = this.group("a", this.root);
      final TreeNode b = this.group("b", this.root);
      final TreeNode n = new TreeNode("n");
      this.index.add(new TreeNode("m"), this.content(a));
      this.index.add(n, this.content(a));
      final TreeView view = this.view();
      
      assertSame(this.root, view.getRoot());
      assertEquals(2, view.getChildCount(view.getRoot()));
      assertSame(n, view.getChild(a, 1));
      assertEquals(1, view.getIndexOfChild(this.root, b));
      assertTrue(view.isLeaf(n));
      assertFalse(view.isLeaf(b));
      // With a and b expanded and the root shown, the rows are root, a, m, n and b, which makes 5.
      final JTree tree = new JTree(view);
      tree.expandPath(new TreePath(new Object[] {this.root, a}));
      tree.expandPath(new TreePath(new Object[] {this.root, b}));
      assertEquals(5, tree.getRowCount());
      
      // The move is reported as a removal at n's old index 1 under a and an insertion at index 0
      // under b; nodeChanged then reports n at its new place, and x goes to index 2 under root.
      // That makes six rows, with n in row 4.
      this.index.move(n, this.content(b));
      this.index.nodeChanged(n);
      this.index.add(new TreeNode("x"), this.root);
      assertEquals(Arrays.asList("removed [a][1]", "inserted [b][0]", "changed [b][0]", "inserted [][2]"), this.events);
      assertSame(n, view.getChild(b, 0));
      assertEquals(1, view.getChildCount(a));
      assertEquals(6, tree.getRowCount());
      assertSame(n, tree.getPathForRow(4).getLastPathComponent());
   }
   
   @Test
   public void movedGroupReportsItsDescendants()
   {
      final TreeNode a = this.group("a", this.root);
      final TreeNode s = this.group("s", this.content(a));
      this.index.add(new TreeNode("leaf"), this.content(s));
      final TreeNode b = this.group("b", this.root);
      this.view();
      // Moving a group also reports its content: beside the move events, the leaf inside s appears
      // as an insertion under the path [b, s].
      this.index.move(s, this.content(b));
      assertEquals(Arrays.asList("removed [a][0]", "inserted [b][0]", "inserted [b, s][0]"), this.events);
   }
   
   @Test
   public void batchReplaysOneEventAndCollapsesSeveral()
   {
      final TreeNode a = this.group("a", this.root);
      final TreeNode s = this.group("s", this.content(a));
      final TreeNode t = this.group("t", this.content(a));
      this.view();
      // A batch holding one event replays that event unchanged when it ends.
      this.index.beginBatch();
      this.index.nodeChanged(s);
      this.index.endBatch();
      assertEquals(Arrays.asList("changed [a][0]"), this.events);
      
      this.events.clear();
      // Batches nest: nothing is sent until the outer endBatch, and then the two insertions under
      // s and t come out as a single structure event on a, the group that holds both.
      this.index.beginBatch();
      this.index.beginBatch();
      this.index.add(new TreeNode("x"), this.content(s));
      this.index.endBatch();
      this.index.add(new TreeNode("y"), this.content(t));
      assertTrue(this.events.isEmpty());
      this.index.endBatch();
      assertEquals(Arrays.asList("structure [a][]"), this.events);
   }
   
   @Test
   public void removalIsReportedAtTheNodesOldIndex()
   {
      final TreeNode a = this.group("a", this.root);
      final TreeNode n = new TreeNode("n");
      this.index.add(n, this.content(a));
      final TreeView view = this.view();
      // The removal is reported at index 0, the place n held before it was removed.
      this.index.remove(n);
      assertEquals(Arrays.asList("removed [a][0]"), this.events);
      assertEquals(0, view.getChildCount(a));
   }
   
   @Test
   public void nodeContextReadsTheDataLive()
   {
      final NodeData data = new NodeData();
      final NodeContext context = data.getContext();
      final TreeNode node = new TreeNode("n");
      data.setCurrentNode(node);
      data.setSelectedNode(node);
      data.setProperty("color", "red");
      data.setAttribute("weight", 3);
      assertSame(node, context.getNode());
      assertSame(node, context.getSelectedNode());
      assertEquals("red", context.getProperty("color"));
      assertEquals(3, context.getAttribute("weight"));
      assertEquals("none", context.getOrDefault("shape", "none"));
      // A property set after the context was obtained is seen through the same context, so it
      // reads the data on each call.
      data.setProperty("shape", "box");
      assertEquals("box", context.getOrDefault("shape", "none"));
   }
}
