package it.calrafen.instore.acts.search;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list layout of the search suggestions. */
public class FLinearLayoutManager extends LinearLayoutManager {

    public FLinearLayoutManager(Context context) {
        super(context);
    }
}
