/*
 * A node of a group hierarchy, named for display, that lives in one parent, its group.
 */
package app.lookup;

public class TreeNode {
    private final String name;
    private TreeParent group;

    public TreeNode(String name) {
        this.name = name;
    }

    public TreeParent getGroup() {
        return group;
    }

    public void setGroup(TreeParent group) {
        this.group = group;
    }

    public String toString() {
        return name;
    }
}
