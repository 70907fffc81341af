// Stand-in for TreeView's pl.polidea.treeview.TreeViewList (JitPack only): a ListView that hands item clicks to its tree adapter.
package pl.polidea.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class TreeViewList extends ListView {

    private boolean collapsible = true;

    public TreeViewList(Context context) {
        this(context, null);
    }

    public TreeViewList(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public TreeViewList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AbstractTreeViewAdapter) {
            AbstractTreeViewAdapter<?> treeAdapter = (AbstractTreeViewAdapter<?>) adapter;
            setOnItemClickListener((parent, view, position, id) ->
                    treeAdapter.handleItemClick(view, parent.getItemAtPosition(position)));
        }
    }

    /** Whether the tree shows its nodes as collapsible; it keeps the setting only. */
    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }
}
