/*
 * Shows a tree as a flat list. nodes holds only the visible nodes in display order, and a node's
 * visible subtree is the run of following entries with a greater level. Clicking a row toggles it,
 * either inserting its direct children after it or removing its visible descendants. Each toggle
 * then renumbers every following node's stored position and rebinds all rows. Subclasses supply
 * view creation and must call super.onBindViewHolder to keep the click handling.
 */
package com.zalronix.zybuilder.exam.tree;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeAdapter<T extends RecyclerView.ViewHolder, H> extends RecyclerView.Adapter<T> {

    protected List<TreeNode<H>> nodes;
    protected Context context;
    public NodeClickListener listener;
    public int maxDepth;

    public TreeAdapter(Context context, List<TreeNode<H>> nodes) {
        this.context = context;
        this.nodes = nodes;
    }

    public List<TreeNode<H>> getNodes() {
        return nodes;
    }

    /**
     * A node whose hasChild flag is false is left alone, whatever its children list holds.
     */
    public void toggle(int pos) {

        if (!nodes.get(pos).isHasChild()) {
            return;
        }

        if (nodes.get(pos).isExpanded()) {
            //如果已经展开则收起
            nodes.get(pos).setExpanded(false);
            TreeNode<H> parentNode = nodes.get(pos);
            List<TreeNode<H>> delete = new ArrayList<>();
            int next = pos + 1;
            // With levels [0,1,2,0], collapsing position 0 removes the entries at 1 and 2 and
            // stops at the next level-0 node.
            while (next < nodes.size() && parentNode.getLevel() < nodes.get(next).getLevel()) {
                delete.add(nodes.get(next));
                next++;
            }
            // TreeNode does not override equals, so removeAll matches these exact node objects.
            nodes.removeAll(delete);
            next = pos + 1;
            while (next < nodes.size()) {
                nodes.get(next).setPosition(next);
                next++;
            }
            // notifyDataSetChanged rebinds every row, so each click listener is re-created with
            // its new position after the list shifts.
            notifyDataSetChanged();
        }else{
            //如果已经收起则展开
            TreeNode<H> parentNode = nodes.get(pos);
            parentNode.setExpanded(true);
            // Only direct children are inserted and reset to collapsed, so grandchildren reappear
            // only when each child is expanded in turn.
            int nextLevel = parentNode.getLevel() + 1;
            ArrayList<TreeNode> children = parentNode.getChildren();
            for (int i = 0; i < children.size();i++){
                TreeNode child = children.get(i);
                child.setLevel(nextLevel);
                child.setExpanded(false);
                nodes.add(pos + 1 + i,child);
            }
            int next = pos + 1;
            while (next < nodes.size()) {
                nodes.get(next).setPosition(next);
                next++;
            }
            notifyDataSetChanged();
        }
    }

    public void setOnNodeClickListener(NodeClickListener listener) {
        this.listener = listener;
    }

    public void setNodes(List<TreeNode<H>> nodes) {
        this.nodes = nodes;
    }

    @Override
    public int getItemCount() {
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public void onBindViewHolder(T holder, final int position) {
        final TreeNode<H> node = nodes.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(position);
                if(listener!=null){
                    listener.onNodeClick(node,position,0);
                }
            }
        });
    }
}
