// Stand-in for TreeView's pl.polidea.treeview.InMemoryTreeStateManager (JitPack only): the tree held in memory.
package pl.polidea.treeview;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InMemoryTreeStateManager<T> implements TreeStateManager<T> {

    private static class Node<T> {
        final T id;
        final Node<T> parent;
        final int level;
        final List<Node<T>> children = new ArrayList<>();
        boolean expanded = true;

        Node(T id, Node<T> parent, int level) {
            this.id = id;
            this.parent = parent;
            this.level = level;
        }
    }

    private final Node<T> root = new Node<>(null, null, -1);
    private final Map<T, Node<T>> nodes = new HashMap<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    public InMemoryTreeStateManager() {
    }

    @Override
    public TreeNodeInfo<T> getNodeInfo(T id) {
        Node<T> node = node(id);
        return new TreeNodeInfo<>(id, node.level, !node.children.isEmpty(), node.expanded);
    }

    @Override
    public T getNextSibling(T id) {
        Node<T> node = node(id);
        List<Node<T>> siblings = node.parent.children;
        int index = siblings.indexOf(node);
        return index + 1 < siblings.size() ? siblings.get(index + 1).id : null;
    }

    @Override
    public T getParent(T id) {
        return node(id).parent.id;
    }

    @Override
    public void addChild(T parent, T id) {
        // A repeated id throws IllegalArgumentException in this stub, where the library's manager
        // throws its NodeAlreadyInTreeException.
        if (nodes.containsKey(id)) throw new IllegalArgumentException("The node is already in the tree: " + id);
        Node<T> parentNode = parent == null ? root : node(parent);
        Node<T> child = new Node<>(id, parentNode, parentNode.level + 1);
        parentNode.children.add(child);
        nodes.put(id, child);
        changed();
    }

    @Override
    public void collapseChildren(T id) {
        collapse(node(id));
        changed();
    }

    @Override
    public void expandDirectChildren(T id) {
        node(id).expanded = true;
        changed();
    }

    @Override
    public List<T> getVisibleList() {
        List<T> visible = new ArrayList<>();
        addVisible(root, visible);
        return visible;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    private void collapse(Node<T> node) {
        node.expanded = false;
        for (Node<T> child : node.children) collapse(child);
    }

    private void addVisible(Node<T> node, List<T> visible) {
        for (Node<T> child : node.children) {
            visible.add(child.id);
            if (child.expanded) addVisible(child, visible);
        }
    }

    private Node<T> node(T id) {
        Node<T> node = nodes.get(id);
        // An id not in the tree throws IllegalArgumentException in this stub, where the library's
        // manager throws its NodeNotInTreeException.
        if (node == null) throw new IllegalArgumentException("The node is not in the tree: " + id);
        return node;
    }

    private void changed() {
        for (DataSetObserver observer : observers) observer.onChanged();
    }
}
