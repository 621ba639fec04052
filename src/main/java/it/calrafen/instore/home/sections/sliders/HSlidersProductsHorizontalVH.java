/*
 * Holds the child views of one horizontal product slider card, so that a RecyclerView adapter can
 * bind data to a reused row without searching its layout again. The constructor looks up each view
 * once by id and keeps it in a public field. It also sets the prize text to draw struck through.
 */
package it.calrafen.instore.home.sections.sliders;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import it.calrafen.R;

public class HSlidersProductsHorizontalVH extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageView image;
    public TextView title;
    public TextView author;
    public RatingBar ratingBar;
    public TextView finalPrize;
    public TextView prize;
    public ImageView ebook;
    public ImageView reminderIco;
    public ImageView btnScansiona;
    public Button btnLeadme;
    public View buttonSearch;
    public TextView tvDisponibile;
    public TextView tvNonDisponibile;

    /**
     * Each cast assumes the layout's view types match these fields. If an id is missing,
     * findViewById returns null, and the setPaintFlags call on prize would then throw.
     */
    public HSlidersProductsHorizontalVH(View itemView) {
        super(itemView);

        // buttonSearch is kept as a plain View, so any widget type can carry this id without a
        // cast.
        buttonSearch = itemView.findViewById(R.id.btnSearch);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        image = (ImageView) itemView.findViewById(it.geo.R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
        author = (TextView) itemView.findViewById(R.id.author);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
        finalPrize = (TextView) itemView.findViewById(R.id.final_prize);
        prize = (TextView) itemView.findViewById(R.id.prize);
        // OR-ing the flag onto the current flags keeps the ones already set, such as
        // anti-aliasing. Because the holder is recycled, the strike-through stays for every later
        // bind without being set again.
        prize.setPaintFlags(prize.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ebook = (ImageView) itemView.findViewById(R.id.ebook_ico);
        reminderIco = (ImageView) itemView.findViewById(R.id.reminder_ico);
        btnScansiona = (ImageView) itemView.findViewById(R.id.btnScansiona);
        btnLeadme = (Button) itemView.findViewById(R.id.btnLeadme);
        tvDisponibile = (TextView) itemView.findViewById(R.id.lblDisponibile);
        tvNonDisponibile = (TextView) itemView.findViewById(R.id.lblNonDisponibile);
    }
}
