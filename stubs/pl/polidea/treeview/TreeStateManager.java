// Stand-in for TreeView's pl.polidea.treeview.TreeStateManager (JitPack only): a tree of ids with expanded/collapsed nodes.
package pl.polidea.treeview;

import android.database.DataSetObserver;

import java.util.List;

public interface TreeStateManager<T> {

    TreeNodeInfo<T> getNodeInfo(T id);

    /** Null when the node is the last child of its parent. */
    T getNextSibling(T id);

    /** Null for a top-level node. */
    T getParent(T id);

    /** Adds a node as the last child of parent; a null parent makes it a top-level node. */
    void addChild(T parent, T id);

    /** Hides the node's children, collapsing its whole subtree. */
    void collapseChildren(T id);

    /** Shows the node's direct children. */
    void expandDirectChildren(T id);

    /** The ids shown, in display order: top-level nodes, and the children of expanded nodes. */
    List<T> getVisibleList();

    void registerDataSetObserver(DataSetObserver observer);
}
