/*
 * Callback invoked with one TreeParent per visit.
 */
package app.tree.view;

import app.lookup.TreeParent;

interface NodeVisitor
{
   void visit(final TreeParent parent);
}
