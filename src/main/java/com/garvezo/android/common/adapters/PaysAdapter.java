/*
 * Backs a list or spinner of Pays entries, answering count and item lookups directly from the list
 * it was built with and using each position as the item id.
 */
package com.garvezo.android.common.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garvezo.domain.model.apiv1.Pays;

import java.util.ArrayList;

public class PaysAdapter extends ArrayAdapter<Pays> {

    /**
     * Read by getCount and getItem instead of the superclass's own storage.
     */
    private ArrayList<Pays> values;

    public PaysAdapter(Context context, int textViewResourceId, ArrayList<Pays> values) {
        super(context, textViewResourceId, values);
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Pays getItem(int position) {
        return values.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
