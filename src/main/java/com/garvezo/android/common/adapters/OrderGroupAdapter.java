/*
 * Merges several list adapters into one flat list in which each section contributes a header row
 * followed by its own rows, in the order the sections were added. Every lookup walks the sections
 * in that order and subtracts each section's size (its count plus one for the header) from the
 * position until the position falls inside one. View types are renumbered so that headers share
 * type 0 and each section's types follow those of earlier sections.
 */
package com.garvezo.android.common.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.garvezo.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

// Each section takes one header row followed by the rows of its own adapter.
public class OrderGroupAdapter extends BaseAdapter {

    /**
     * Insertion order must match the order of names in headers, because getView uses a section's
     * rank as the index into headers.
     */
    public final Map<String, Adapter> sections = new LinkedHashMap<>();
    public final ArrayAdapter<String> headers;
    public final static int TYPE_SECTION_HEADER = 0;

    public OrderGroupAdapter( Context context ) {
        headers = new ArrayAdapter<>( context, R.layout.list_header_cart );
    }

    public void addSection( String section, Adapter adapter ) {
        headers.add( section );
        sections.put( section, adapter );
    }

    /**
     * Example with section A of 2 rows and section B of 3: position 4 is past A's size of 3,
     * becomes 1, and maps to B's row 0; position 3 returns the name B. A position past the end
     * returns null.
     */
    public Object getItem( int position ) {
        for( Object sectionName : sections.keySet() ) {
            Adapter adapter = sections.get(sectionName);
            int size = adapter.getCount() + 1;

            if( position == 0 )
                return sectionName;
            if( position < size )
                return adapter.getItem( position - 1 );

            position -= size;
        }
        return null;
    }


    @Override
    public long getItemId( int position ) {
        return position;
    }

    /**
     * Same walk and result as getItem.
     */
    public Object getSectionItem( int position ) {
        for( Object sectionName : sections.keySet() ) {
            Adapter adapter = sections.get(sectionName);
            int size = adapter.getCount() + 1;

            if( position == 0 )
                return sectionName;
            if( position < size )
                return adapter.getItem( position - 1 );

            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for( Adapter adapter : sections.values() )
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {
        int total = 1;
        for( Adapter adapter : sections.values() )
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType( int position ) {
        // Example with A having 1 view type and B having 2: A's rows get type 1, and B's rows get
        // 2 plus B's own type, so 2 or 3, never colliding with A's type.
        int type = 1;
        for( Object sectionName : sections.keySet() ) {
            Adapter adapter = sections.get(sectionName);
            int size = adapter.getCount() + 1;

            if( position == 0 )
                return TYPE_SECTION_HEADER;
            if( position < size )
                return type + adapter.getItemViewType( position - 1 );

            position -= size;
            type += adapter.getViewTypeCount();
        }
        // A result of -1 means the position is beyond the last row.
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return true;
    }

    @Override
    public boolean isEnabled( int position ) {
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        int sectionIndex = 0;
        for( Object sectionName : sections.keySet() ) {
            Adapter adapter = sections.get(sectionName);
            int size = adapter.getCount() + 1;

            if( position == 0 )
                return headers.getView( sectionIndex, convertView, parent );
            if( position < size )
                return adapter.getView( position - 1, convertView, parent );

            position -= size;
            sectionIndex++;
        }
        return null;
    }
}
