// Stand-in for TreeView's pl.polidea.treeview.TreeBuilder (JitPack only): fills a tree from nodes given depth-first with levels.
package pl.polidea.treeview;

public class TreeBuilder<T> {

    private final TreeStateManager<T> manager;
    private T lastAdded;
    private int lastLevel = -1;

    public TreeBuilder(TreeStateManager<T> manager) {
        this.manager = manager;
    }

    /**
     * Adds the node after the last one added: at level 0 it is a top-level node, otherwise a child
     * of the nearest node added before it one level up. A level may go at most one deeper than the
     * last node's.
     */
    public synchronized void sequentiallyAddNextNode(T id, int level) {
        if (level < 0 || level > lastLevel + 1) {
            throw new IllegalArgumentException("Level " + level + " can't follow level " + lastLevel);
        }
        T parent = lastAdded;
        for (int l = lastLevel; l >= level && parent != null; l--) {
            parent = manager.getParent(parent);
        }
        manager.addChild(level == 0 ? null : parent, id);
        lastAdded = id;
        lastLevel = level;
    }
}
