/*
 * Callback for a tree row click, given the node, its list position and a level.
 */
package com.zalronix.zybuilder.exam.tree;

public interface NodeClickListener<T> {
    void onNodeClick(TreeNode<T> treeNode, int pos, int level);
}
