package app.tree.view;

import app.lookup.TreeModel;
import app.lookup.TreeNode;

/**
 * Callback for a node change, given the tree, a compact flag, source and target.
 */
public interface NodeChangeListener
{
   void onNodeChanged(final TreeModel tree, final boolean compact, final TreeNode source, final TreeNode target);
}
