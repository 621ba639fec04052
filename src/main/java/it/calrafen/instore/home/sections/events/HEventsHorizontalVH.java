/*
 * Binds the item view once, in the constructor, and keeps the five card views as public fields, so
 * they can be filled on each bind without being looked up again.
 */
package it.calrafen.instore.home.sections.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import it.calrafen.databinding.HomeFragmentEventsAdapterBinding;

/**
 * Holds the views of one horizontal event card (layout home_fragment_events_adapter), through its
 * binding.
 */
public class HEventsHorizontalVH extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageView image;
    public TextView title;
    public TextView city;
    public TextView date;

    public HEventsHorizontalVH(View itemView) {
        super(itemView);

        // bind expects itemView to be the root of the events adapter layout; a view without those
        // ids makes it throw.
        HomeFragmentEventsAdapterBinding binding = HomeFragmentEventsAdapterBinding.bind(itemView);
        cardView = binding.cardView;
        image = binding.eventImageAdapter;
        title = binding.title;
        city = binding.city;
        date = binding.date;
    }
}
