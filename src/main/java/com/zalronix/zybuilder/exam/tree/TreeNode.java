/*
 * Holds one tree entry: a display name, a data payload of type T, its child nodes, and the state
 * TreeAdapter reads and rewrites while the tree is shown. Level, expanded and position change as
 * rows are toggled. hasChild and childCount are set independently and are not derived from the
 * children list.
 */
package com.zalronix.zybuilder.exam.tree;

import java.util.ArrayList;

public class TreeNode<T> {
    private String name;
    /**
     * Depth in the tree; TreeAdapter sets a child's level to its parent's level plus one when
     * inserting it, and compares levels to find a node's visible subtree.
     */
    private int level;
    /**
     * Index of this node in the adapter's flat list, rewritten after each expand or collapse.
     */
    private int position;
    private boolean expanded ;
    private String tag ;
    private int rank;
    private T data;
    private Boolean selectable ;
    /**
     * The list is raw-typed, so nothing checks that the children carry the same data type T as
     * this node.
     */
    private ArrayList<TreeNode> children;
    /**
     * toggle checks this flag, not the children list, to decide whether a node can expand.
     */
    private boolean hasChild;
    private int childCount;
    private String remark;
    public int getRank() {
        return rank;
    }

    public ArrayList<TreeNode> getChildren() {
        return children;
    }

    public String getRemark() {
        return remark;
    }

    public int getChildCount() {
        return childCount;
    }

    public TreeNode(int level,
                    String name,
                    ArrayList<TreeNode> children,
                    boolean expanded,
                    boolean hasChild,
                    int position,
                    T data, int childCount, int rank, String remark, boolean selectable) {
        this.level = level;
        this.name = name;
        this.children = children;
        this.expanded = expanded;
        this.hasChild = hasChild;
        this.position = position;
        this.data = data;
        this.childCount = childCount;
        this.rank = rank;
        this.remark = remark;
        this.selectable = selectable;
    }

    public String getTag() {
        return tag;
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public T getData() {
        return data;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setChildren(ArrayList<TreeNode> children) {
        this.children = children;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSelectable(Boolean selectable) {
    }

    @Override
    public String toString() {
        // Printing the child list includes each child's own text, so the output nests through the
        // whole subtree.
        return "Node{" +
                "parentLevel=" + level +
                ", nodeName='" + name + '\'' +
                ", dataList=" + children +
                ", isExpandAble=" + expanded +
                ", isHasChild=" + hasChild +
                ", position=" + position +
                ", t=" + data +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setData(T data) {
        this.data = data;
    }
}
