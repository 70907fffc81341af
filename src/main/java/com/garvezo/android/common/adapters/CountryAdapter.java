package com.garvezo.android.common.adapters;

import android.content.Context;

import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;

import com.garvezo.domain.Country;

import java.util.List;

/**
 * Spinner adapter of countries; each row shows the country's text.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context, @LayoutRes int resource, List<Country> countries) {
        super(context, resource, countries);
    }
}
