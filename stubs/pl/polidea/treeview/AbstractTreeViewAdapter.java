// Stand-in for TreeView's pl.polidea.treeview.AbstractTreeViewAdapter (JitPack only): lists the visible nodes of a tree.
package pl.polidea.treeview;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One row per visible node; clicking a node with children expands or collapses it.
 */
public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter {

    private final Activity activity;
    private final TreeStateManager<T> manager;
    private final int numberOfLevels;

    public AbstractTreeViewAdapter(Activity activity, TreeStateManager<T> manager, int numberOfLevels) {
        if (numberOfLevels < 1) throw new IllegalArgumentException("The number of levels must be at least 1");
        this.activity = activity;
        this.manager = manager;
        this.numberOfLevels = numberOfLevels;
        manager.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public abstract View getNewChildView(TreeNodeInfo<T> treeNodeInfo);

    public abstract View updateView(View view, TreeNodeInfo<T> treeNodeInfo);

    public Activity getActivity() {
        return activity;
    }

    public TreeStateManager<T> getManager() {
        return manager;
    }

    /** Expands a collapsed node with children, collapses an expanded one. */
    public void handleItemClick(View view, Object id) {
        @SuppressWarnings("unchecked") T node = (T) id;
        TreeNodeInfo<T> info = manager.getNodeInfo(node);
        if (!info.isWithChildren()) return;
        if (info.isExpanded()) manager.collapseChildren(node);
        else manager.expandDirectChildren(node);
    }

    @Override
    public int getCount() {
        return manager.getVisibleList().size();
    }

    @Override
    public Object getItem(int position) {
        return manager.getVisibleList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        @SuppressWarnings("unchecked") TreeNodeInfo<T> info = manager.getNodeInfo((T) getItem(position));
        if (info.getLevel() >= numberOfLevels) {
            throw new IllegalStateException("Node level " + info.getLevel() + " beyond " + numberOfLevels + " levels");
        }
        // The subclass's view is returned as the row itself, whereas the library wraps it in a row
        // layout indented by node level with an expand or collapse indicator.
        return convertView == null ? getNewChildView(info) : updateView(convertView, info);
    }
}
