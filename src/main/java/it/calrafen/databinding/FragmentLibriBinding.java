/*
 * Binds the fragment_libri layout by inflating it or taking a tree that is already inflated,
 * looking up each required child by resource id, and returning one object whose final fields point
 * straight at those views. Both inflate overloads hand the inflated root to bind. bind runs the
 * lookups in a fixed order and then passes the root and all 170 children to the private
 * constructor. Instances share no state and never change after construction. If a required child
 * is absent, bind stops at the first gap and throws, so no partly filled binding is ever returned.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Holds one typed reference per required child of fragment_libri, plus the root FrameLayout.
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field has been found in the tree before the object exists. The children form four
 * parallel sets: one without prefix and three prefixed bambini, narr and sagg. A few standalone
 * views sit beside them, such as cerca, icoCerca, iconNews, novita, the icona fields and four
 * horizontalScroll containers. Holding an instance keeps the whole tree reachable, since every
 * field points into it.
 */
public final class FragmentLibriBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts the given root to that class.
   * A root of any other class fails with ClassCastException at that cast, and only after every
   * child lookup has already succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * autore1 to autore4 are the unprefixed set's TextViews, filled from R.id.autore1 to
   * R.id.autore4. The same four-slot pattern repeats as bambiniAutore, narrAutore and saggAutore,
   * so each field kind in this set has three counterparts with matching suffixes.
   */
  @NonNull
  public final TextView autore1;

  @NonNull
  public final TextView autore2;

  @NonNull
  public final TextView autore3;

  @NonNull
  public final TextView autore4;

  /**
   * First field of the bambini set. A field name is its id with each underscore dropped and the
   * following letter upper-cased, so R.id.bambini_autore1 becomes bambiniAutore1 and
   * bambini_ico_cart1 becomes bambiniIcoCart1.
   */
  @NonNull
  public final TextView bambiniAutore1;

  @NonNull
  public final TextView bambiniAutore2;

  @NonNull
  public final TextView bambiniAutore3;

  @NonNull
  public final TextView bambiniAutore4;

  /**
   * bambiniBook1 to bambiniBook4 are ImageButtons. bind checks each view's class only through the
   * cast on assignment, so a layout that declared one of these ids as a plain ImageView would fail
   * with ClassCastException inside bind.
   */
  @NonNull
  public final ImageButton bambiniBook1;

  @NonNull
  public final ImageButton bambiniBook2;

  @NonNull
  public final ImageButton bambiniBook3;

  @NonNull
  public final ImageButton bambiniBook4;

  /**
   * Four ImageButtons from bambini_cartButton1 to bambini_cartButton4. The id already carries the
   * camel-case part cartButton, so only the letter after the underscore changes case in the field
   * name.
   */
  @NonNull
  public final ImageButton bambiniCartButton1;

  @NonNull
  public final ImageButton bambiniCartButton2;

  @NonNull
  public final ImageButton bambiniCartButton3;

  @NonNull
  public final ImageButton bambiniCartButton4;

  /**
   * ImageViews from bambini_ico_cart1 to bambini_ico_cart4. The two underscores in each id give
   * two upper-cased letters, Ico and Cart. These are plain ImageViews, unlike the ImageButton
   * fields whose names contain CartButton.
   */
  @NonNull
  public final ImageView bambiniIcoCart1;

  @NonNull
  public final ImageView bambiniIcoCart2;

  @NonNull
  public final ImageView bambiniIcoCart3;

  @NonNull
  public final ImageView bambiniIcoCart4;

  /**
   * ImageViews from bambini_ico_wish1 to bambini_ico_wish4, the wish counterparts of
   * bambiniIcoCart1 to bambiniIcoCart4.
   */
  @NonNull
  public final ImageView bambiniIcoWish1;

  @NonNull
  public final ImageView bambiniIcoWish2;

  @NonNull
  public final ImageView bambiniIcoWish3;

  @NonNull
  public final ImageView bambiniIcoWish4;

  /**
   * The only label TextView of the bambini set. narr and sagg each have one too, while the
   * unprefixed set has no label field.
   */
  @NonNull
  public final TextView bambiniLabel;

  /**
   * These four TextViews run bambiniPrezzo, bambiniPrezzo1, bambiniPrezzo2 and bambiniPrezzo3, so
   * their suffixes go from none to 3. The autore and titolo fields go from 1 to 4, so suffix
   * numbers alone do not line up across field kinds.
   */
  @NonNull
  public final TextView bambiniPrezzo;

  @NonNull
  public final TextView bambiniPrezzo1;

  @NonNull
  public final TextView bambiniPrezzo2;

  @NonNull
  public final TextView bambiniPrezzo3;

  /**
   * Same numbering as bambiniPrezzo: no suffix, then 1 to 3, four TextViews in all.
   */
  @NonNull
  public final TextView bambiniPrezzoScontato;

  @NonNull
  public final TextView bambiniPrezzoScontato1;

  @NonNull
  public final TextView bambiniPrezzoScontato2;

  @NonNull
  public final TextView bambiniPrezzoScontato3;

  /**
   * Each set has only three rating ImageViews: bambiniRating, bambiniRating1 and bambiniRating2.
   * The autore, book, titolo and button kinds have four each, so a loop over four slots needs its
   * own handling for ratings.
   */
  @NonNull
  public final ImageView bambiniRating;

  @NonNull
  public final ImageView bambiniRating1;

  @NonNull
  public final ImageView bambiniRating2;

  /**
   * TextViews numbered 1 to 4, like bambiniAutore1 to bambiniAutore4.
   */
  @NonNull
  public final TextView bambiniTitolo1;

  @NonNull
  public final TextView bambiniTitolo2;

  @NonNull
  public final TextView bambiniTitolo3;

  @NonNull
  public final TextView bambiniTitolo4;

  /**
   * These ImageButtons are bambiniWishButton, bambiniWishButton2, bambiniWishButton3 and
   * bambiniWishButton4. There is no bambiniWishButton1, so the suffixes are none, 2, 3 and 4, a
   * third scheme besides 1 to 4 and none to 3.
   */
  @NonNull
  public final ImageButton bambiniWishButton;

  @NonNull
  public final ImageButton bambiniWishButton2;

  @NonNull
  public final ImageButton bambiniWishButton3;

  @NonNull
  public final ImageButton bambiniWishButton4;

  /**
   * Unprefixed fields from here. book1 to book4 mirror bambiniBook1 to bambiniBook4, with ids that
   * have no prefix, such as R.id.book1.
   */
  @NonNull
  public final ImageButton book1;

  @NonNull
  public final ImageButton book2;

  @NonNull
  public final ImageButton book3;

  @NonNull
  public final ImageButton book4;

  /**
   * Unprefixed ImageButtons from ids cartButton1 to cartButton4, which have no underscore, so
   * field and id names are identical.
   */
  @NonNull
  public final ImageButton cartButton1;

  @NonNull
  public final ImageButton cartButton2;

  @NonNull
  public final ImageButton cartButton3;

  @NonNull
  public final ImageButton cartButton4;

  /**
   * A standalone ImageButton outside the four sets, with a single unnumbered id. icoCerca is the
   * ImageView that shares its name.
   */
  @NonNull
  public final ImageButton cerca;

  /**
   * Four HorizontalScrollView fields, the only containers bound here apart from the root. A
   * HorizontalScrollView may hold only one direct child, so anything added to one of these at run
   * time has to go inside that child.
   */
  @NonNull
  public final HorizontalScrollView horizontalScroll1;

  @NonNull
  public final HorizontalScrollView horizontalScroll2;

  @NonNull
  public final HorizontalScrollView horizontalScroll3;

  @NonNull
  public final HorizontalScrollView horizontalScroll4;

  /**
   * Unprefixed cart ImageViews from ico_cart1 to ico_cart4. They are distinct from the cartButton
   * ImageButtons above.
   */
  @NonNull
  public final ImageView icoCart1;

  @NonNull
  public final ImageView icoCart2;

  @NonNull
  public final ImageView icoCart3;

  @NonNull
  public final ImageView icoCart4;

  /**
   * The single ImageView bound from ico_cerca.
   */
  @NonNull
  public final ImageView icoCerca;

  /**
   * Unprefixed wish ImageViews from ico_wish1 to ico_wish4.
   */
  @NonNull
  public final ImageView icoWish1;

  @NonNull
  public final ImageView icoWish2;

  @NonNull
  public final ImageView icoWish3;

  @NonNull
  public final ImageView icoWish4;

  /**
   * iconNews and the three icona fields below are single ImageViews. iconNews uses an id without
   * an underscore, while icona_bambini, icona_narr and icona_sagg use underscores, which is why
   * the icona fields get an upper-case letter after icona.
   */
  @NonNull
  public final ImageView iconNews;

  @NonNull
  public final ImageView iconaBambini;

  @NonNull
  public final ImageView iconaNarr;

  @NonNull
  public final ImageView iconaSagg;

  /**
   * Start of the narr set: forty fields laid out exactly like the bambini set, from narrAutore1 to
   * narrWishButton4. It includes narrLabel and the same irregular prezzo, rating and wishButton
   * suffixes.
   */
  @NonNull
  public final TextView narrAutore1;

  @NonNull
  public final TextView narrAutore2;

  @NonNull
  public final TextView narrAutore3;

  @NonNull
  public final TextView narrAutore4;

  @NonNull
  public final ImageButton narrBook1;

  @NonNull
  public final ImageButton narrBook2;

  @NonNull
  public final ImageButton narrBook3;

  @NonNull
  public final ImageButton narrBook4;

  @NonNull
  public final ImageButton narrCartButton1;

  @NonNull
  public final ImageButton narrCartButton2;

  @NonNull
  public final ImageButton narrCartButton3;

  @NonNull
  public final ImageButton narrCartButton4;

  @NonNull
  public final ImageView narrIcoCart1;

  @NonNull
  public final ImageView narrIcoCart2;

  @NonNull
  public final ImageView narrIcoCart3;

  @NonNull
  public final ImageView narrIcoCart4;

  @NonNull
  public final ImageView narrIcoWish1;

  @NonNull
  public final ImageView narrIcoWish2;

  @NonNull
  public final ImageView narrIcoWish3;

  @NonNull
  public final ImageView narrIcoWish4;

  /**
   * The narr set's single label TextView, the counterpart of bambiniLabel and saggLabel.
   */
  @NonNull
  public final TextView narrLabel;

  @NonNull
  public final TextView narrPrezzo;

  @NonNull
  public final TextView narrPrezzo1;

  @NonNull
  public final TextView narrPrezzo2;

  @NonNull
  public final TextView narrPrezzo3;

  @NonNull
  public final TextView narrPrezzoScontato;

  @NonNull
  public final TextView narrPrezzoScontato1;

  @NonNull
  public final TextView narrPrezzoScontato2;

  @NonNull
  public final TextView narrPrezzoScontato3;

  /**
   * Three narr ratings, narrRating to narrRating2, with no fourth.
   */
  @NonNull
  public final ImageView narrRating;

  @NonNull
  public final ImageView narrRating1;

  @NonNull
  public final ImageView narrRating2;

  @NonNull
  public final TextView narrTitolo1;

  @NonNull
  public final TextView narrTitolo2;

  @NonNull
  public final TextView narrTitolo3;

  @NonNull
  public final TextView narrTitolo4;

  @NonNull
  public final ImageButton narrWishButton;

  @NonNull
  public final ImageButton narrWishButton2;

  @NonNull
  public final ImageButton narrWishButton3;

  @NonNull
  public final ImageButton narrWishButton4;

  /**
   * A standalone TextView with neither prefix nor number. Its place in the field list follows
   * ascending name order, not any grouping, so it sits between the narr fields and the unprefixed
   * prezzo fields.
   */
  @NonNull
  public final TextView novita;

  /**
   * Unprefixed price TextViews with the same none-to-3 suffixes as the prefixed sets: prezzo,
   * prezzo1, prezzo2 and prezzo3.
   */
  @NonNull
  public final TextView prezzo;

  @NonNull
  public final TextView prezzo1;

  @NonNull
  public final TextView prezzo2;

  @NonNull
  public final TextView prezzo3;

  @NonNull
  public final TextView prezzoScontato;

  @NonNull
  public final TextView prezzoScontato1;

  @NonNull
  public final TextView prezzoScontato2;

  @NonNull
  public final TextView prezzoScontato3;

  /**
   * Three unprefixed rating ImageViews: rating, rating1 and rating2.
   */
  @NonNull
  public final ImageView rating;

  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  /**
   * Start of the sagg set: again forty fields with the same kinds and suffixes as bambini and
   * narr, ending at saggWishButton4.
   */
  @NonNull
  public final TextView saggAutore1;

  @NonNull
  public final TextView saggAutore2;

  @NonNull
  public final TextView saggAutore3;

  @NonNull
  public final TextView saggAutore4;

  @NonNull
  public final ImageButton saggBook1;

  @NonNull
  public final ImageButton saggBook2;

  @NonNull
  public final ImageButton saggBook3;

  @NonNull
  public final ImageButton saggBook4;

  @NonNull
  public final ImageButton saggCartButton1;

  @NonNull
  public final ImageButton saggCartButton2;

  @NonNull
  public final ImageButton saggCartButton3;

  @NonNull
  public final ImageButton saggCartButton4;

  @NonNull
  public final ImageView saggIcoCart1;

  @NonNull
  public final ImageView saggIcoCart2;

  @NonNull
  public final ImageView saggIcoCart3;

  @NonNull
  public final ImageView saggIcoCart4;

  @NonNull
  public final ImageView saggIcoWish1;

  @NonNull
  public final ImageView saggIcoWish2;

  @NonNull
  public final ImageView saggIcoWish3;

  @NonNull
  public final ImageView saggIcoWish4;

  /**
   * The sagg set's single label TextView.
   */
  @NonNull
  public final TextView saggLabel;

  @NonNull
  public final TextView saggPrezzo;

  @NonNull
  public final TextView saggPrezzo1;

  @NonNull
  public final TextView saggPrezzo2;

  @NonNull
  public final TextView saggPrezzo3;

  @NonNull
  public final TextView saggPrezzoScontato;

  @NonNull
  public final TextView saggPrezzoScontato1;

  @NonNull
  public final TextView saggPrezzoScontato2;

  @NonNull
  public final TextView saggPrezzoScontato3;

  @NonNull
  public final ImageView saggRating;

  @NonNull
  public final ImageView saggRating1;

  @NonNull
  public final ImageView saggRating2;

  @NonNull
  public final TextView saggTitolo1;

  @NonNull
  public final TextView saggTitolo2;

  @NonNull
  public final TextView saggTitolo3;

  @NonNull
  public final TextView saggTitolo4;

  @NonNull
  public final ImageButton saggWishButton;

  @NonNull
  public final ImageButton saggWishButton2;

  @NonNull
  public final ImageButton saggWishButton3;

  @NonNull
  public final ImageButton saggWishButton4;

  /**
   * Unprefixed titolo TextViews numbered 1 to 4. Together with the wishButton fields below, they
   * end the field list, which keeps ascending field-name order throughout.
   */
  @NonNull
  public final TextView titolo1;

  @NonNull
  public final TextView titolo2;

  @NonNull
  public final TextView titolo3;

  @NonNull
  public final TextView titolo4;

  /**
   * Unprefixed wish ImageButtons with suffixes none, 2, 3 and 4, like bambiniWishButton.
   */
  @NonNull
  public final ImageButton wishButton;

  @NonNull
  public final ImageButton wishButton2;

  @NonNull
  public final ImageButton wishButton3;

  @NonNull
  public final ImageButton wishButton4;

  /**
   * Stores the root and the 170 children as given. Parameters come in the same order as the fields
   * and as the lookups in bind, which is the only caller. Many neighbouring parameters share a
   * type, so swapping two same-typed arguments would still compile and bind the wrong view. Any
   * added view must therefore go into the same position in the fields, the parameters, the
   * assignments and the call in bind.
   */
  private FragmentLibriBinding(@NonNull FrameLayout rootView, @NonNull TextView autore1,
      @NonNull TextView autore2, @NonNull TextView autore3, @NonNull TextView autore4,
      @NonNull TextView bambiniAutore1, @NonNull TextView bambiniAutore2,
      @NonNull TextView bambiniAutore3, @NonNull TextView bambiniAutore4,
      @NonNull ImageButton bambiniBook1, @NonNull ImageButton bambiniBook2,
      @NonNull ImageButton bambiniBook3, @NonNull ImageButton bambiniBook4,
      @NonNull ImageButton bambiniCartButton1, @NonNull ImageButton bambiniCartButton2,
      @NonNull ImageButton bambiniCartButton3, @NonNull ImageButton bambiniCartButton4,
      @NonNull ImageView bambiniIcoCart1, @NonNull ImageView bambiniIcoCart2,
      @NonNull ImageView bambiniIcoCart3, @NonNull ImageView bambiniIcoCart4,
      @NonNull ImageView bambiniIcoWish1, @NonNull ImageView bambiniIcoWish2,
      @NonNull ImageView bambiniIcoWish3, @NonNull ImageView bambiniIcoWish4,
      @NonNull TextView bambiniLabel, @NonNull TextView bambiniPrezzo,
      @NonNull TextView bambiniPrezzo1, @NonNull TextView bambiniPrezzo2,
      @NonNull TextView bambiniPrezzo3, @NonNull TextView bambiniPrezzoScontato,
      @NonNull TextView bambiniPrezzoScontato1, @NonNull TextView bambiniPrezzoScontato2,
      @NonNull TextView bambiniPrezzoScontato3, @NonNull ImageView bambiniRating,
      @NonNull ImageView bambiniRating1, @NonNull ImageView bambiniRating2,
      @NonNull TextView bambiniTitolo1, @NonNull TextView bambiniTitolo2,
      @NonNull TextView bambiniTitolo3, @NonNull TextView bambiniTitolo4,
      @NonNull ImageButton bambiniWishButton, @NonNull ImageButton bambiniWishButton2,
      @NonNull ImageButton bambiniWishButton3, @NonNull ImageButton bambiniWishButton4,
      @NonNull ImageButton book1, @NonNull ImageButton book2, @NonNull ImageButton book3,
      @NonNull ImageButton book4, @NonNull ImageButton cartButton1,
      @NonNull ImageButton cartButton2, @NonNull ImageButton cartButton3,
      @NonNull ImageButton cartButton4, @NonNull ImageButton cerca,
      @NonNull HorizontalScrollView horizontalScroll1,
      @NonNull HorizontalScrollView horizontalScroll2,
      @NonNull HorizontalScrollView horizontalScroll3,
      @NonNull HorizontalScrollView horizontalScroll4, @NonNull ImageView icoCart1,
      @NonNull ImageView icoCart2, @NonNull ImageView icoCart3, @NonNull ImageView icoCart4,
      @NonNull ImageView icoCerca, @NonNull ImageView icoWish1, @NonNull ImageView icoWish2,
      @NonNull ImageView icoWish3, @NonNull ImageView icoWish4, @NonNull ImageView iconNews,
      @NonNull ImageView iconaBambini, @NonNull ImageView iconaNarr,
      @NonNull ImageView iconaSagg, @NonNull TextView narrAutore1,
      @NonNull TextView narrAutore2, @NonNull TextView narrAutore3,
      @NonNull TextView narrAutore4, @NonNull ImageButton narrBook1,
      @NonNull ImageButton narrBook2, @NonNull ImageButton narrBook3,
      @NonNull ImageButton narrBook4, @NonNull ImageButton narrCartButton1,
      @NonNull ImageButton narrCartButton2, @NonNull ImageButton narrCartButton3,
      @NonNull ImageButton narrCartButton4, @NonNull ImageView narrIcoCart1,
      @NonNull ImageView narrIcoCart2, @NonNull ImageView narrIcoCart3,
      @NonNull ImageView narrIcoCart4, @NonNull ImageView narrIcoWish1,
      @NonNull ImageView narrIcoWish2, @NonNull ImageView narrIcoWish3,
      @NonNull ImageView narrIcoWish4, @NonNull TextView narrLabel,
      @NonNull TextView narrPrezzo, @NonNull TextView narrPrezzo1,
      @NonNull TextView narrPrezzo2, @NonNull TextView narrPrezzo3,
      @NonNull TextView narrPrezzoScontato, @NonNull TextView narrPrezzoScontato1,
      @NonNull TextView narrPrezzoScontato2, @NonNull TextView narrPrezzoScontato3,
      @NonNull ImageView narrRating, @NonNull ImageView narrRating1,
      @NonNull ImageView narrRating2, @NonNull TextView narrTitolo1,
      @NonNull TextView narrTitolo2, @NonNull TextView narrTitolo3,
      @NonNull TextView narrTitolo4, @NonNull ImageButton narrWishButton,
      @NonNull ImageButton narrWishButton2, @NonNull ImageButton narrWishButton3,
      @NonNull ImageButton narrWishButton4, @NonNull TextView novita, @NonNull TextView prezzo,
      @NonNull TextView prezzo1, @NonNull TextView prezzo2, @NonNull TextView prezzo3,
      @NonNull TextView prezzoScontato, @NonNull TextView prezzoScontato1,
      @NonNull TextView prezzoScontato2, @NonNull TextView prezzoScontato3,
      @NonNull ImageView rating, @NonNull ImageView rating1, @NonNull ImageView rating2,
      @NonNull TextView saggAutore1, @NonNull TextView saggAutore2,
      @NonNull TextView saggAutore3, @NonNull TextView saggAutore4,
      @NonNull ImageButton saggBook1, @NonNull ImageButton saggBook2,
      @NonNull ImageButton saggBook3, @NonNull ImageButton saggBook4,
      @NonNull ImageButton saggCartButton1, @NonNull ImageButton saggCartButton2,
      @NonNull ImageButton saggCartButton3, @NonNull ImageButton saggCartButton4,
      @NonNull ImageView saggIcoCart1, @NonNull ImageView saggIcoCart2,
      @NonNull ImageView saggIcoCart3, @NonNull ImageView saggIcoCart4,
      @NonNull ImageView saggIcoWish1, @NonNull ImageView saggIcoWish2,
      @NonNull ImageView saggIcoWish3, @NonNull ImageView saggIcoWish4,
      @NonNull TextView saggLabel, @NonNull TextView saggPrezzo, @NonNull TextView saggPrezzo1,
      @NonNull TextView saggPrezzo2, @NonNull TextView saggPrezzo3,
      @NonNull TextView saggPrezzoScontato, @NonNull TextView saggPrezzoScontato1,
      @NonNull TextView saggPrezzoScontato2, @NonNull TextView saggPrezzoScontato3,
      @NonNull ImageView saggRating, @NonNull ImageView saggRating1, @NonNull ImageView saggRating2,
      @NonNull TextView saggTitolo1, @NonNull TextView saggTitolo2, @NonNull TextView saggTitolo3,
      @NonNull TextView saggTitolo4, @NonNull ImageButton saggWishButton,
      @NonNull ImageButton saggWishButton2, @NonNull ImageButton saggWishButton3,
      @NonNull ImageButton saggWishButton4, @NonNull TextView titolo1, @NonNull TextView titolo2,
      @NonNull TextView titolo3, @NonNull TextView titolo4, @NonNull ImageButton wishButton,
      @NonNull ImageButton wishButton2, @NonNull ImageButton wishButton3,
      @NonNull ImageButton wishButton4) {
    // The @NonNull marks on the parameters are not checked at run time, so a null would be stored
    // as given. bind never passes one, because it leaves the labeled block before construction on
    // any null lookup.
    this.rootView = rootView;
    this.autore1 = autore1;
    this.autore2 = autore2;
    this.autore3 = autore3;
    this.autore4 = autore4;
    this.bambiniAutore1 = bambiniAutore1;
    this.bambiniAutore2 = bambiniAutore2;
    this.bambiniAutore3 = bambiniAutore3;
    this.bambiniAutore4 = bambiniAutore4;
    this.bambiniBook1 = bambiniBook1;
    this.bambiniBook2 = bambiniBook2;
    this.bambiniBook3 = bambiniBook3;
    this.bambiniBook4 = bambiniBook4;
    this.bambiniCartButton1 = bambiniCartButton1;
    this.bambiniCartButton2 = bambiniCartButton2;
    this.bambiniCartButton3 = bambiniCartButton3;
    this.bambiniCartButton4 = bambiniCartButton4;
    this.bambiniIcoCart1 = bambiniIcoCart1;
    this.bambiniIcoCart2 = bambiniIcoCart2;
    this.bambiniIcoCart3 = bambiniIcoCart3;
    this.bambiniIcoCart4 = bambiniIcoCart4;
    this.bambiniIcoWish1 = bambiniIcoWish1;
    this.bambiniIcoWish2 = bambiniIcoWish2;
    this.bambiniIcoWish3 = bambiniIcoWish3;
    this.bambiniIcoWish4 = bambiniIcoWish4;
    this.bambiniLabel = bambiniLabel;
    this.bambiniPrezzo = bambiniPrezzo;
    this.bambiniPrezzo1 = bambiniPrezzo1;
    this.bambiniPrezzo2 = bambiniPrezzo2;
    this.bambiniPrezzo3 = bambiniPrezzo3;
    this.bambiniPrezzoScontato = bambiniPrezzoScontato;
    this.bambiniPrezzoScontato1 = bambiniPrezzoScontato1;
    this.bambiniPrezzoScontato2 = bambiniPrezzoScontato2;
    this.bambiniPrezzoScontato3 = bambiniPrezzoScontato3;
    this.bambiniRating = bambiniRating;
    this.bambiniRating1 = bambiniRating1;
    this.bambiniRating2 = bambiniRating2;
    this.bambiniTitolo1 = bambiniTitolo1;
    this.bambiniTitolo2 = bambiniTitolo2;
    this.bambiniTitolo3 = bambiniTitolo3;
    this.bambiniTitolo4 = bambiniTitolo4;
    this.bambiniWishButton = bambiniWishButton;
    this.bambiniWishButton2 = bambiniWishButton2;
    this.bambiniWishButton3 = bambiniWishButton3;
    this.bambiniWishButton4 = bambiniWishButton4;
    this.book1 = book1;
    this.book2 = book2;
    this.book3 = book3;
    this.book4 = book4;
    this.cartButton1 = cartButton1;
    this.cartButton2 = cartButton2;
    this.cartButton3 = cartButton3;
    this.cartButton4 = cartButton4;
    this.cerca = cerca;
    this.horizontalScroll1 = horizontalScroll1;
    this.horizontalScroll2 = horizontalScroll2;
    this.horizontalScroll3 = horizontalScroll3;
    this.horizontalScroll4 = horizontalScroll4;
    this.icoCart1 = icoCart1;
    this.icoCart2 = icoCart2;
    this.icoCart3 = icoCart3;
    this.icoCart4 = icoCart4;
    this.icoCerca = icoCerca;
    this.icoWish1 = icoWish1;
    this.icoWish2 = icoWish2;
    this.icoWish3 = icoWish3;
    this.icoWish4 = icoWish4;
    this.iconNews = iconNews;
    this.iconaBambini = iconaBambini;
    this.iconaNarr = iconaNarr;
    this.iconaSagg = iconaSagg;
    this.narrAutore1 = narrAutore1;
    this.narrAutore2 = narrAutore2;
    this.narrAutore3 = narrAutore3;
    this.narrAutore4 = narrAutore4;
    this.narrBook1 = narrBook1;
    this.narrBook2 = narrBook2;
    this.narrBook3 = narrBook3;
    this.narrBook4 = narrBook4;
    this.narrCartButton1 = narrCartButton1;
    this.narrCartButton2 = narrCartButton2;
    this.narrCartButton3 = narrCartButton3;
    this.narrCartButton4 = narrCartButton4;
    this.narrIcoCart1 = narrIcoCart1;
    this.narrIcoCart2 = narrIcoCart2;
    this.narrIcoCart3 = narrIcoCart3;
    this.narrIcoCart4 = narrIcoCart4;
    this.narrIcoWish1 = narrIcoWish1;
    this.narrIcoWish2 = narrIcoWish2;
    this.narrIcoWish3 = narrIcoWish3;
    this.narrIcoWish4 = narrIcoWish4;
    this.narrLabel = narrLabel;
    this.narrPrezzo = narrPrezzo;
    this.narrPrezzo1 = narrPrezzo1;
    this.narrPrezzo2 = narrPrezzo2;
    this.narrPrezzo3 = narrPrezzo3;
    this.narrPrezzoScontato = narrPrezzoScontato;
    this.narrPrezzoScontato1 = narrPrezzoScontato1;
    this.narrPrezzoScontato2 = narrPrezzoScontato2;
    this.narrPrezzoScontato3 = narrPrezzoScontato3;
    this.narrRating = narrRating;
    this.narrRating1 = narrRating1;
    this.narrRating2 = narrRating2;
    this.narrTitolo1 = narrTitolo1;
    this.narrTitolo2 = narrTitolo2;
    this.narrTitolo3 = narrTitolo3;
    this.narrTitolo4 = narrTitolo4;
    this.narrWishButton = narrWishButton;
    this.narrWishButton2 = narrWishButton2;
    this.narrWishButton3 = narrWishButton3;
    this.narrWishButton4 = narrWishButton4;
    this.novita = novita;
    this.prezzo = prezzo;
    this.prezzo1 = prezzo1;
    this.prezzo2 = prezzo2;
    this.prezzo3 = prezzo3;
    this.prezzoScontato = prezzoScontato;
    this.prezzoScontato1 = prezzoScontato1;
    this.prezzoScontato2 = prezzoScontato2;
    this.prezzoScontato3 = prezzoScontato3;
    this.rating = rating;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.saggAutore1 = saggAutore1;
    this.saggAutore2 = saggAutore2;
    this.saggAutore3 = saggAutore3;
    this.saggAutore4 = saggAutore4;
    this.saggBook1 = saggBook1;
    this.saggBook2 = saggBook2;
    this.saggBook3 = saggBook3;
    this.saggBook4 = saggBook4;
    this.saggCartButton1 = saggCartButton1;
    this.saggCartButton2 = saggCartButton2;
    this.saggCartButton3 = saggCartButton3;
    this.saggCartButton4 = saggCartButton4;
    this.saggIcoCart1 = saggIcoCart1;
    this.saggIcoCart2 = saggIcoCart2;
    this.saggIcoCart3 = saggIcoCart3;
    this.saggIcoCart4 = saggIcoCart4;
    this.saggIcoWish1 = saggIcoWish1;
    this.saggIcoWish2 = saggIcoWish2;
    this.saggIcoWish3 = saggIcoWish3;
    this.saggIcoWish4 = saggIcoWish4;
    this.saggLabel = saggLabel;
    this.saggPrezzo = saggPrezzo;
    this.saggPrezzo1 = saggPrezzo1;
    this.saggPrezzo2 = saggPrezzo2;
    this.saggPrezzo3 = saggPrezzo3;
    this.saggPrezzoScontato = saggPrezzoScontato;
    this.saggPrezzoScontato1 = saggPrezzoScontato1;
    this.saggPrezzoScontato2 = saggPrezzoScontato2;
    this.saggPrezzoScontato3 = saggPrezzoScontato3;
    this.saggRating = saggRating;
    this.saggRating1 = saggRating1;
    this.saggRating2 = saggRating2;
    this.saggTitolo1 = saggTitolo1;
    this.saggTitolo2 = saggTitolo2;
    this.saggTitolo3 = saggTitolo3;
    this.saggTitolo4 = saggTitolo4;
    this.saggWishButton = saggWishButton;
    this.saggWishButton2 = saggWishButton2;
    this.saggWishButton3 = saggWishButton3;
    this.saggWishButton4 = saggWishButton4;
    this.titolo1 = titolo1;
    this.titolo2 = titolo2;
    this.titolo3 = titolo3;
    this.titolo4 = titolo4;
    this.wishButton = wishButton;
    this.wishButton2 = wishButton2;
    this.wishButton3 = wishButton3;
    // After this last assignment every field is set, and nothing in the class writes to them
    // again. The binding keeps pointing at the views found at bind time even if they are later
    // removed from the tree.
    this.wishButton4 = wishButton4;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * concrete class without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same reference bind received, whether it came from inflate or from a caller of bind.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes from the XML are not applied
   * until the view is added to some parent.
   */
  @NonNull
  public static FragmentLibriBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the null parent is never dereferenced by the addView
    // call in the overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_libri and binds it. When parent is non-null, the root receives layout params
   * generated by that parent even when attachToParent is false. attachToParent true requires a
   * non-null parent, because this method then calls parent.addView itself.
   */
  @NonNull
  public static FragmentLibriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns the parent
    // instead of the inflated root, and bind would search and cast the wrong view. Attaching is
    // done by hand below, so the layout's own root is always what reaches bind.
    View root = inflater.inflate(R.layout.fragment_libri, parent, false);
    // Example: attachToParent true with a non-null parent appends the new root as that parent's
    // last child and then binds. false leaves the root detached, so a caller can add it later.
    if (attachToParent) {
      // addView(View) keeps the layout params inflate already set from this parent. The root is
      // attached before bind runs, so if a required child is missing, bind throws after this call
      // and the root stays in the parent.
      parent.addView(root);
    }
    // The returned binding's getRoot is the inflated root, never parent, whatever attachToParent
    // was.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, checking presence and class of each required child
   * before building the binding. rootView must be a FrameLayout that contains every id. A missing
   * id ends in NullPointerException, a child of the wrong class in ClassCastException at its
   * assignment, and a root that is not a FrameLayout in ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentLibriBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block works as a forward jump: break missingId skips the return and lands on the
    // error path with id still holding the id that failed. The label shares its name with the
    // String local declared after the block, which compiles because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // id is written before each lookup, not after, so at any break it names the view that was
      // not found. Example: if autore1 and autore2 exist but autore3 does not, the third lookup
      // returns null, the break leaves id equal to R.id.autore3, and the message names autore3.
      id = R.id.autore1;
      // findChildViewById searches the subtrees of rootView's direct children, not rootView
      // itself, and returns null when nothing has the id. If two views share an id, the first
      // found in child order is bound. The generic result is cast to TextView on assignment, so a
      // view of another class with this id throws ClassCastException here instead of yielding
      // null.
      TextView autore1 = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only failure that reaches the error message. Every lookup below
      // repeats this check-and-break shape.
      if (autore1 == null) {
        break missingId;
      }

      id = R.id.autore2;
      TextView autore2 = ViewBindings.findChildViewById(rootView, id);
      if (autore2 == null) {
        break missingId;
      }

      id = R.id.autore3;
      TextView autore3 = ViewBindings.findChildViewById(rootView, id);
      if (autore3 == null) {
        break missingId;
      }

      id = R.id.autore4;
      TextView autore4 = ViewBindings.findChildViewById(rootView, id);
      if (autore4 == null) {
        break missingId;
      }

      // bambini lookups begin. Their ids use underscores, such as bambini_autore1, while each
      // local takes the camel-case field name.
      id = R.id.bambini_autore1;
      TextView bambiniAutore1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniAutore1 == null) {
        break missingId;
      }

      id = R.id.bambini_autore2;
      TextView bambiniAutore2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniAutore2 == null) {
        break missingId;
      }

      id = R.id.bambini_autore3;
      TextView bambiniAutore3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniAutore3 == null) {
        break missingId;
      }

      id = R.id.bambini_autore4;
      TextView bambiniAutore4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniAutore4 == null) {
        break missingId;
      }

      // A TextView or plain ImageView carrying this id would pass the search but fail the
      // ImageButton cast on assignment.
      id = R.id.bambini_book1;
      ImageButton bambiniBook1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniBook1 == null) {
        break missingId;
      }

      id = R.id.bambini_book2;
      ImageButton bambiniBook2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniBook2 == null) {
        break missingId;
      }

      id = R.id.bambini_book3;
      ImageButton bambiniBook3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniBook3 == null) {
        break missingId;
      }

      id = R.id.bambini_book4;
      ImageButton bambiniBook4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniBook4 == null) {
        break missingId;
      }

      id = R.id.bambini_cartButton1;
      ImageButton bambiniCartButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniCartButton1 == null) {
        break missingId;
      }

      id = R.id.bambini_cartButton2;
      ImageButton bambiniCartButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniCartButton2 == null) {
        break missingId;
      }

      id = R.id.bambini_cartButton3;
      ImageButton bambiniCartButton3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniCartButton3 == null) {
        break missingId;
      }

      id = R.id.bambini_cartButton4;
      ImageButton bambiniCartButton4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniCartButton4 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_cart1;
      ImageView bambiniIcoCart1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoCart1 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_cart2;
      ImageView bambiniIcoCart2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoCart2 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_cart3;
      ImageView bambiniIcoCart3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoCart3 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_cart4;
      ImageView bambiniIcoCart4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoCart4 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_wish1;
      ImageView bambiniIcoWish1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoWish1 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_wish2;
      ImageView bambiniIcoWish2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoWish2 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_wish3;
      ImageView bambiniIcoWish3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoWish3 == null) {
        break missingId;
      }

      id = R.id.bambini_ico_wish4;
      ImageView bambiniIcoWish4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniIcoWish4 == null) {
        break missingId;
      }

      id = R.id.bambini_label;
      TextView bambiniLabel = ViewBindings.findChildViewById(rootView, id);
      if (bambiniLabel == null) {
        break missingId;
      }

      // Within a kind, the lookup order follows name order: bambini_prezzo comes before
      // bambini_prezzo1, and the suffixed prezzo ids all come before bambini_prezzo_scontato.
      id = R.id.bambini_prezzo;
      TextView bambiniPrezzo = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzo == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo1;
      TextView bambiniPrezzo1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzo1 == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo2;
      TextView bambiniPrezzo2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzo2 == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo3;
      TextView bambiniPrezzo3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzo3 == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo_scontato;
      TextView bambiniPrezzoScontato = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzoScontato == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo_scontato1;
      TextView bambiniPrezzoScontato1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzoScontato1 == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo_scontato2;
      TextView bambiniPrezzoScontato2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzoScontato2 == null) {
        break missingId;
      }

      id = R.id.bambini_prezzo_scontato3;
      TextView bambiniPrezzoScontato3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniPrezzoScontato3 == null) {
        break missingId;
      }

      // Only three rating lookups per set; there is no bambini_rating3.
      id = R.id.bambini_rating;
      ImageView bambiniRating = ViewBindings.findChildViewById(rootView, id);
      if (bambiniRating == null) {
        break missingId;
      }

      id = R.id.bambini_rating1;
      ImageView bambiniRating1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniRating1 == null) {
        break missingId;
      }

      id = R.id.bambini_rating2;
      ImageView bambiniRating2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniRating2 == null) {
        break missingId;
      }

      id = R.id.bambini_titolo1;
      TextView bambiniTitolo1 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniTitolo1 == null) {
        break missingId;
      }

      id = R.id.bambini_titolo2;
      TextView bambiniTitolo2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniTitolo2 == null) {
        break missingId;
      }

      id = R.id.bambini_titolo3;
      TextView bambiniTitolo3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniTitolo3 == null) {
        break missingId;
      }

      id = R.id.bambini_titolo4;
      TextView bambiniTitolo4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniTitolo4 == null) {
        break missingId;
      }

      // bambini_wishButton is followed directly by bambini_wishButton2; there is no lookup for a 1
      // suffix.
      id = R.id.bambini_wishButton;
      ImageButton bambiniWishButton = ViewBindings.findChildViewById(rootView, id);
      if (bambiniWishButton == null) {
        break missingId;
      }

      id = R.id.bambini_wishButton2;
      ImageButton bambiniWishButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniWishButton2 == null) {
        break missingId;
      }

      id = R.id.bambini_wishButton3;
      ImageButton bambiniWishButton3 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniWishButton3 == null) {
        break missingId;
      }

      id = R.id.bambini_wishButton4;
      ImageButton bambiniWishButton4 = ViewBindings.findChildViewById(rootView, id);
      if (bambiniWishButton4 == null) {
        break missingId;
      }

      // The unprefixed book and cart lookups come here, not after the prefixed sets, because the
      // order is by field name: book sorts after bambini and before cartButton.
      id = R.id.book1;
      ImageButton book1 = ViewBindings.findChildViewById(rootView, id);
      if (book1 == null) {
        break missingId;
      }

      id = R.id.book2;
      ImageButton book2 = ViewBindings.findChildViewById(rootView, id);
      if (book2 == null) {
        break missingId;
      }

      id = R.id.book3;
      ImageButton book3 = ViewBindings.findChildViewById(rootView, id);
      if (book3 == null) {
        break missingId;
      }

      id = R.id.book4;
      ImageButton book4 = ViewBindings.findChildViewById(rootView, id);
      if (book4 == null) {
        break missingId;
      }

      id = R.id.cartButton1;
      ImageButton cartButton1 = ViewBindings.findChildViewById(rootView, id);
      if (cartButton1 == null) {
        break missingId;
      }

      id = R.id.cartButton2;
      ImageButton cartButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cartButton2 == null) {
        break missingId;
      }

      id = R.id.cartButton3;
      ImageButton cartButton3 = ViewBindings.findChildViewById(rootView, id);
      if (cartButton3 == null) {
        break missingId;
      }

      id = R.id.cartButton4;
      ImageButton cartButton4 = ViewBindings.findChildViewById(rootView, id);
      if (cartButton4 == null) {
        break missingId;
      }

      // cerca is standalone, yet its absence stops binding just as any other missing field does.
      id = R.id.cerca;
      ImageButton cerca = ViewBindings.findChildViewById(rootView, id);
      if (cerca == null) {
        break missingId;
      }

      // The scroll containers are required too. Views inside them are still found by the search
      // from rootView, which reaches any depth below the root's direct children.
      id = R.id.horizontalScroll1;
      HorizontalScrollView horizontalScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll1 == null) {
        break missingId;
      }

      id = R.id.horizontalScroll2;
      HorizontalScrollView horizontalScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll2 == null) {
        break missingId;
      }

      id = R.id.horizontalScroll3;
      HorizontalScrollView horizontalScroll3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll3 == null) {
        break missingId;
      }

      id = R.id.horizontalScroll4;
      HorizontalScrollView horizontalScroll4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll4 == null) {
        break missingId;
      }

      // Unprefixed cart ImageViews. In name order, icoCart sorts before icoCerca and icoWish
      // because a precedes e and W.
      id = R.id.ico_cart1;
      ImageView icoCart1 = ViewBindings.findChildViewById(rootView, id);
      if (icoCart1 == null) {
        break missingId;
      }

      id = R.id.ico_cart2;
      ImageView icoCart2 = ViewBindings.findChildViewById(rootView, id);
      if (icoCart2 == null) {
        break missingId;
      }

      id = R.id.ico_cart3;
      ImageView icoCart3 = ViewBindings.findChildViewById(rootView, id);
      if (icoCart3 == null) {
        break missingId;
      }

      id = R.id.ico_cart4;
      ImageView icoCart4 = ViewBindings.findChildViewById(rootView, id);
      if (icoCart4 == null) {
        break missingId;
      }

      // ico_cerca is looked up between ico_cart4 and ico_wish1, matching the field order icoCart4,
      // icoCerca, icoWish1.
      id = R.id.ico_cerca;
      ImageView icoCerca = ViewBindings.findChildViewById(rootView, id);
      if (icoCerca == null) {
        break missingId;
      }

      id = R.id.ico_wish1;
      ImageView icoWish1 = ViewBindings.findChildViewById(rootView, id);
      if (icoWish1 == null) {
        break missingId;
      }

      id = R.id.ico_wish2;
      ImageView icoWish2 = ViewBindings.findChildViewById(rootView, id);
      if (icoWish2 == null) {
        break missingId;
      }

      id = R.id.ico_wish3;
      ImageView icoWish3 = ViewBindings.findChildViewById(rootView, id);
      if (icoWish3 == null) {
        break missingId;
      }

      id = R.id.ico_wish4;
      ImageView icoWish4 = ViewBindings.findChildViewById(rootView, id);
      if (icoWish4 == null) {
        break missingId;
      }

      // iconNews is looked up before icona_bambini because, in ascending character order,
      // upper-case N precedes lower-case a.
      id = R.id.iconNews;
      ImageView iconNews = ViewBindings.findChildViewById(rootView, id);
      if (iconNews == null) {
        break missingId;
      }

      id = R.id.icona_bambini;
      ImageView iconaBambini = ViewBindings.findChildViewById(rootView, id);
      if (iconaBambini == null) {
        break missingId;
      }

      id = R.id.icona_narr;
      ImageView iconaNarr = ViewBindings.findChildViewById(rootView, id);
      if (iconaNarr == null) {
        break missingId;
      }

      id = R.id.icona_sagg;
      ImageView iconaSagg = ViewBindings.findChildViewById(rootView, id);
      if (iconaSagg == null) {
        break missingId;
      }

      // narr lookups, forty of them, mirror the bambini block one for one, including the irregular
      // suffixes.
      id = R.id.narr_autore1;
      TextView narrAutore1 = ViewBindings.findChildViewById(rootView, id);
      if (narrAutore1 == null) {
        break missingId;
      }

      id = R.id.narr_autore2;
      TextView narrAutore2 = ViewBindings.findChildViewById(rootView, id);
      if (narrAutore2 == null) {
        break missingId;
      }

      id = R.id.narr_autore3;
      TextView narrAutore3 = ViewBindings.findChildViewById(rootView, id);
      if (narrAutore3 == null) {
        break missingId;
      }

      id = R.id.narr_autore4;
      TextView narrAutore4 = ViewBindings.findChildViewById(rootView, id);
      if (narrAutore4 == null) {
        break missingId;
      }

      id = R.id.narr_book1;
      ImageButton narrBook1 = ViewBindings.findChildViewById(rootView, id);
      if (narrBook1 == null) {
        break missingId;
      }

      id = R.id.narr_book2;
      ImageButton narrBook2 = ViewBindings.findChildViewById(rootView, id);
      if (narrBook2 == null) {
        break missingId;
      }

      id = R.id.narr_book3;
      ImageButton narrBook3 = ViewBindings.findChildViewById(rootView, id);
      if (narrBook3 == null) {
        break missingId;
      }

      id = R.id.narr_book4;
      ImageButton narrBook4 = ViewBindings.findChildViewById(rootView, id);
      if (narrBook4 == null) {
        break missingId;
      }

      // A view with a narr_cartButton id that is not an ImageButton fails the cast here, after all
      // bambini and unprefixed cart lookups have already succeeded.
      id = R.id.narr_cartButton1;
      ImageButton narrCartButton1 = ViewBindings.findChildViewById(rootView, id);
      if (narrCartButton1 == null) {
        break missingId;
      }

      id = R.id.narr_cartButton2;
      ImageButton narrCartButton2 = ViewBindings.findChildViewById(rootView, id);
      if (narrCartButton2 == null) {
        break missingId;
      }

      id = R.id.narr_cartButton3;
      ImageButton narrCartButton3 = ViewBindings.findChildViewById(rootView, id);
      if (narrCartButton3 == null) {
        break missingId;
      }

      id = R.id.narr_cartButton4;
      ImageButton narrCartButton4 = ViewBindings.findChildViewById(rootView, id);
      if (narrCartButton4 == null) {
        break missingId;
      }

      id = R.id.narr_ico_cart1;
      ImageView narrIcoCart1 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoCart1 == null) {
        break missingId;
      }

      id = R.id.narr_ico_cart2;
      ImageView narrIcoCart2 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoCart2 == null) {
        break missingId;
      }

      id = R.id.narr_ico_cart3;
      ImageView narrIcoCart3 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoCart3 == null) {
        break missingId;
      }

      id = R.id.narr_ico_cart4;
      ImageView narrIcoCart4 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoCart4 == null) {
        break missingId;
      }

      id = R.id.narr_ico_wish1;
      ImageView narrIcoWish1 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoWish1 == null) {
        break missingId;
      }

      id = R.id.narr_ico_wish2;
      ImageView narrIcoWish2 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoWish2 == null) {
        break missingId;
      }

      id = R.id.narr_ico_wish3;
      ImageView narrIcoWish3 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoWish3 == null) {
        break missingId;
      }

      id = R.id.narr_ico_wish4;
      ImageView narrIcoWish4 = ViewBindings.findChildViewById(rootView, id);
      if (narrIcoWish4 == null) {
        break missingId;
      }

      // Each prefixed set has exactly one label lookup.
      id = R.id.narr_label;
      TextView narrLabel = ViewBindings.findChildViewById(rootView, id);
      if (narrLabel == null) {
        break missingId;
      }

      id = R.id.narr_prezzo;
      TextView narrPrezzo = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzo == null) {
        break missingId;
      }

      id = R.id.narr_prezzo1;
      TextView narrPrezzo1 = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzo1 == null) {
        break missingId;
      }

      id = R.id.narr_prezzo2;
      TextView narrPrezzo2 = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzo2 == null) {
        break missingId;
      }

      id = R.id.narr_prezzo3;
      TextView narrPrezzo3 = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzo3 == null) {
        break missingId;
      }

      id = R.id.narr_prezzo_scontato;
      TextView narrPrezzoScontato = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzoScontato == null) {
        break missingId;
      }

      id = R.id.narr_prezzo_scontato1;
      TextView narrPrezzoScontato1 = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzoScontato1 == null) {
        break missingId;
      }

      id = R.id.narr_prezzo_scontato2;
      TextView narrPrezzoScontato2 = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzoScontato2 == null) {
        break missingId;
      }

      id = R.id.narr_prezzo_scontato3;
      TextView narrPrezzoScontato3 = ViewBindings.findChildViewById(rootView, id);
      if (narrPrezzoScontato3 == null) {
        break missingId;
      }

      // narr ratings again stop at narr_rating2.
      id = R.id.narr_rating;
      ImageView narrRating = ViewBindings.findChildViewById(rootView, id);
      if (narrRating == null) {
        break missingId;
      }

      id = R.id.narr_rating1;
      ImageView narrRating1 = ViewBindings.findChildViewById(rootView, id);
      if (narrRating1 == null) {
        break missingId;
      }

      id = R.id.narr_rating2;
      ImageView narrRating2 = ViewBindings.findChildViewById(rootView, id);
      if (narrRating2 == null) {
        break missingId;
      }

      id = R.id.narr_titolo1;
      TextView narrTitolo1 = ViewBindings.findChildViewById(rootView, id);
      if (narrTitolo1 == null) {
        break missingId;
      }

      id = R.id.narr_titolo2;
      TextView narrTitolo2 = ViewBindings.findChildViewById(rootView, id);
      if (narrTitolo2 == null) {
        break missingId;
      }

      id = R.id.narr_titolo3;
      TextView narrTitolo3 = ViewBindings.findChildViewById(rootView, id);
      if (narrTitolo3 == null) {
        break missingId;
      }

      id = R.id.narr_titolo4;
      TextView narrTitolo4 = ViewBindings.findChildViewById(rootView, id);
      if (narrTitolo4 == null) {
        break missingId;
      }

      id = R.id.narr_wishButton;
      ImageButton narrWishButton = ViewBindings.findChildViewById(rootView, id);
      if (narrWishButton == null) {
        break missingId;
      }

      id = R.id.narr_wishButton2;
      ImageButton narrWishButton2 = ViewBindings.findChildViewById(rootView, id);
      if (narrWishButton2 == null) {
        break missingId;
      }

      id = R.id.narr_wishButton3;
      ImageButton narrWishButton3 = ViewBindings.findChildViewById(rootView, id);
      if (narrWishButton3 == null) {
        break missingId;
      }

      id = R.id.narr_wishButton4;
      ImageButton narrWishButton4 = ViewBindings.findChildViewById(rootView, id);
      if (narrWishButton4 == null) {
        break missingId;
      }

      // novita is looked up between the narr block and the unprefixed prezzo block, following name
      // order.
      id = R.id.novita;
      TextView novita = ViewBindings.findChildViewById(rootView, id);
      if (novita == null) {
        break missingId;
      }

      // Unprefixed price lookups, with the same none-to-3 suffixes as the prefixed sets.
      id = R.id.prezzo;
      TextView prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.prezzo1;
      TextView prezzo1 = ViewBindings.findChildViewById(rootView, id);
      if (prezzo1 == null) {
        break missingId;
      }

      id = R.id.prezzo2;
      TextView prezzo2 = ViewBindings.findChildViewById(rootView, id);
      if (prezzo2 == null) {
        break missingId;
      }

      id = R.id.prezzo3;
      TextView prezzo3 = ViewBindings.findChildViewById(rootView, id);
      if (prezzo3 == null) {
        break missingId;
      }

      id = R.id.prezzo_scontato;
      TextView prezzoScontato = ViewBindings.findChildViewById(rootView, id);
      if (prezzoScontato == null) {
        break missingId;
      }

      id = R.id.prezzo_scontato1;
      TextView prezzoScontato1 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoScontato1 == null) {
        break missingId;
      }

      id = R.id.prezzo_scontato2;
      TextView prezzoScontato2 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoScontato2 == null) {
        break missingId;
      }

      id = R.id.prezzo_scontato3;
      TextView prezzoScontato3 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoScontato3 == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating1;
      ImageView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      ImageView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      // sagg lookups, the last prefixed block: again forty ids in the bambini pattern.
      id = R.id.sagg_autore1;
      TextView saggAutore1 = ViewBindings.findChildViewById(rootView, id);
      if (saggAutore1 == null) {
        break missingId;
      }

      id = R.id.sagg_autore2;
      TextView saggAutore2 = ViewBindings.findChildViewById(rootView, id);
      if (saggAutore2 == null) {
        break missingId;
      }

      id = R.id.sagg_autore3;
      TextView saggAutore3 = ViewBindings.findChildViewById(rootView, id);
      if (saggAutore3 == null) {
        break missingId;
      }

      id = R.id.sagg_autore4;
      TextView saggAutore4 = ViewBindings.findChildViewById(rootView, id);
      if (saggAutore4 == null) {
        break missingId;
      }

      id = R.id.sagg_book1;
      ImageButton saggBook1 = ViewBindings.findChildViewById(rootView, id);
      if (saggBook1 == null) {
        break missingId;
      }

      id = R.id.sagg_book2;
      ImageButton saggBook2 = ViewBindings.findChildViewById(rootView, id);
      if (saggBook2 == null) {
        break missingId;
      }

      id = R.id.sagg_book3;
      ImageButton saggBook3 = ViewBindings.findChildViewById(rootView, id);
      if (saggBook3 == null) {
        break missingId;
      }

      id = R.id.sagg_book4;
      ImageButton saggBook4 = ViewBindings.findChildViewById(rootView, id);
      if (saggBook4 == null) {
        break missingId;
      }

      id = R.id.sagg_cartButton1;
      ImageButton saggCartButton1 = ViewBindings.findChildViewById(rootView, id);
      if (saggCartButton1 == null) {
        break missingId;
      }

      id = R.id.sagg_cartButton2;
      ImageButton saggCartButton2 = ViewBindings.findChildViewById(rootView, id);
      if (saggCartButton2 == null) {
        break missingId;
      }

      id = R.id.sagg_cartButton3;
      ImageButton saggCartButton3 = ViewBindings.findChildViewById(rootView, id);
      if (saggCartButton3 == null) {
        break missingId;
      }

      id = R.id.sagg_cartButton4;
      ImageButton saggCartButton4 = ViewBindings.findChildViewById(rootView, id);
      if (saggCartButton4 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_cart1;
      ImageView saggIcoCart1 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoCart1 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_cart2;
      ImageView saggIcoCart2 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoCart2 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_cart3;
      ImageView saggIcoCart3 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoCart3 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_cart4;
      ImageView saggIcoCart4 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoCart4 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_wish1;
      ImageView saggIcoWish1 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoWish1 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_wish2;
      ImageView saggIcoWish2 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoWish2 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_wish3;
      ImageView saggIcoWish3 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoWish3 == null) {
        break missingId;
      }

      id = R.id.sagg_ico_wish4;
      ImageView saggIcoWish4 = ViewBindings.findChildViewById(rootView, id);
      if (saggIcoWish4 == null) {
        break missingId;
      }

      id = R.id.sagg_label;
      TextView saggLabel = ViewBindings.findChildViewById(rootView, id);
      if (saggLabel == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo;
      TextView saggPrezzo = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzo == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo1;
      TextView saggPrezzo1 = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzo1 == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo2;
      TextView saggPrezzo2 = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzo2 == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo3;
      TextView saggPrezzo3 = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzo3 == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo_scontato;
      TextView saggPrezzoScontato = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzoScontato == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo_scontato1;
      TextView saggPrezzoScontato1 = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzoScontato1 == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo_scontato2;
      TextView saggPrezzoScontato2 = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzoScontato2 == null) {
        break missingId;
      }

      id = R.id.sagg_prezzo_scontato3;
      TextView saggPrezzoScontato3 = ViewBindings.findChildViewById(rootView, id);
      if (saggPrezzoScontato3 == null) {
        break missingId;
      }

      // sagg ratings: three lookups, sagg_rating to sagg_rating2.
      id = R.id.sagg_rating;
      ImageView saggRating = ViewBindings.findChildViewById(rootView, id);
      if (saggRating == null) {
        break missingId;
      }

      id = R.id.sagg_rating1;
      ImageView saggRating1 = ViewBindings.findChildViewById(rootView, id);
      if (saggRating1 == null) {
        break missingId;
      }

      id = R.id.sagg_rating2;
      ImageView saggRating2 = ViewBindings.findChildViewById(rootView, id);
      if (saggRating2 == null) {
        break missingId;
      }

      id = R.id.sagg_titolo1;
      TextView saggTitolo1 = ViewBindings.findChildViewById(rootView, id);
      if (saggTitolo1 == null) {
        break missingId;
      }

      id = R.id.sagg_titolo2;
      TextView saggTitolo2 = ViewBindings.findChildViewById(rootView, id);
      if (saggTitolo2 == null) {
        break missingId;
      }

      id = R.id.sagg_titolo3;
      TextView saggTitolo3 = ViewBindings.findChildViewById(rootView, id);
      if (saggTitolo3 == null) {
        break missingId;
      }

      id = R.id.sagg_titolo4;
      TextView saggTitolo4 = ViewBindings.findChildViewById(rootView, id);
      if (saggTitolo4 == null) {
        break missingId;
      }

      id = R.id.sagg_wishButton;
      ImageButton saggWishButton = ViewBindings.findChildViewById(rootView, id);
      if (saggWishButton == null) {
        break missingId;
      }

      id = R.id.sagg_wishButton2;
      ImageButton saggWishButton2 = ViewBindings.findChildViewById(rootView, id);
      if (saggWishButton2 == null) {
        break missingId;
      }

      id = R.id.sagg_wishButton3;
      ImageButton saggWishButton3 = ViewBindings.findChildViewById(rootView, id);
      if (saggWishButton3 == null) {
        break missingId;
      }

      id = R.id.sagg_wishButton4;
      ImageButton saggWishButton4 = ViewBindings.findChildViewById(rootView, id);
      if (saggWishButton4 == null) {
        break missingId;
      }

      // The final unprefixed ids: titolo1 to titolo4 and then the wishButton family. Control
      // reaches the constructor only after wishButton4 is found.
      id = R.id.titolo1;
      TextView titolo1 = ViewBindings.findChildViewById(rootView, id);
      if (titolo1 == null) {
        break missingId;
      }

      id = R.id.titolo2;
      TextView titolo2 = ViewBindings.findChildViewById(rootView, id);
      if (titolo2 == null) {
        break missingId;
      }

      id = R.id.titolo3;
      TextView titolo3 = ViewBindings.findChildViewById(rootView, id);
      if (titolo3 == null) {
        break missingId;
      }

      id = R.id.titolo4;
      TextView titolo4 = ViewBindings.findChildViewById(rootView, id);
      if (titolo4 == null) {
        break missingId;
      }

      id = R.id.wishButton;
      ImageButton wishButton = ViewBindings.findChildViewById(rootView, id);
      if (wishButton == null) {
        break missingId;
      }

      id = R.id.wishButton2;
      ImageButton wishButton2 = ViewBindings.findChildViewById(rootView, id);
      if (wishButton2 == null) {
        break missingId;
      }

      id = R.id.wishButton3;
      ImageButton wishButton3 = ViewBindings.findChildViewById(rootView, id);
      if (wishButton3 == null) {
        break missingId;
      }

      // Example: a layout that has every id except wishButton4 runs all 169 earlier lookups, then
      // fails here and reports wishButton4.
      id = R.id.wishButton4;
      ImageButton wishButton4 = ViewBindings.findChildViewById(rootView, id);
      if (wishButton4 == null) {
        break missingId;
      }

      // Reached only when all 170 lookups returned non-null. The FrameLayout cast is checked here,
      // after the lookups, so a root of another class that contains every id fails with
      // ClassCastException, not the missing-view message. Arguments must stay in the constructor's
      // parameter order.
      return new FragmentLibriBinding((FrameLayout) rootView, autore1, autore2, autore3, autore4,
          bambiniAutore1, bambiniAutore2, bambiniAutore3, bambiniAutore4, bambiniBook1,
          bambiniBook2, bambiniBook3, bambiniBook4, bambiniCartButton1, bambiniCartButton2,
          bambiniCartButton3, bambiniCartButton4, bambiniIcoCart1, bambiniIcoCart2,
          bambiniIcoCart3, bambiniIcoCart4, bambiniIcoWish1, bambiniIcoWish2, bambiniIcoWish3,
          bambiniIcoWish4, bambiniLabel, bambiniPrezzo, bambiniPrezzo1, bambiniPrezzo2,
          bambiniPrezzo3, bambiniPrezzoScontato, bambiniPrezzoScontato1, bambiniPrezzoScontato2,
          bambiniPrezzoScontato3, bambiniRating, bambiniRating1, bambiniRating2, bambiniTitolo1,
          bambiniTitolo2, bambiniTitolo3, bambiniTitolo4, bambiniWishButton, bambiniWishButton2,
          bambiniWishButton3, bambiniWishButton4, book1, book2, book3, book4, cartButton1,
          cartButton2, cartButton3, cartButton4, cerca, horizontalScroll1, horizontalScroll2,
          horizontalScroll3, horizontalScroll4, icoCart1, icoCart2, icoCart3, icoCart4, icoCerca,
          icoWish1, icoWish2, icoWish3, icoWish4, iconNews, iconaBambini, iconaNarr, iconaSagg,
          narrAutore1, narrAutore2, narrAutore3, narrAutore4, narrBook1, narrBook2, narrBook3,
          narrBook4, narrCartButton1, narrCartButton2, narrCartButton3, narrCartButton4,
          narrIcoCart1, narrIcoCart2, narrIcoCart3, narrIcoCart4, narrIcoWish1, narrIcoWish2,
          narrIcoWish3, narrIcoWish4, narrLabel, narrPrezzo, narrPrezzo1, narrPrezzo2,
          narrPrezzo3, narrPrezzoScontato, narrPrezzoScontato1, narrPrezzoScontato2,
          narrPrezzoScontato3, narrRating, narrRating1, narrRating2, narrTitolo1, narrTitolo2,
          narrTitolo3, narrTitolo4, narrWishButton, narrWishButton2, narrWishButton3,
          narrWishButton4, novita, prezzo, prezzo1, prezzo2, prezzo3, prezzoScontato,
          prezzoScontato1, prezzoScontato2, prezzoScontato3, rating, rating1, rating2, saggAutore1,
          saggAutore2, saggAutore3, saggAutore4, saggBook1, saggBook2, saggBook3, saggBook4,
          saggCartButton1, saggCartButton2, saggCartButton3, saggCartButton4, saggIcoCart1,
          saggIcoCart2, saggIcoCart3, saggIcoCart4, saggIcoWish1, saggIcoWish2, saggIcoWish3,
          saggIcoWish4, saggLabel, saggPrezzo, saggPrezzo1, saggPrezzo2, saggPrezzo3,
          saggPrezzoScontato, saggPrezzoScontato1, saggPrezzoScontato2, saggPrezzoScontato3,
          saggRating, saggRating1, saggRating2, saggTitolo1, saggTitolo2, saggTitolo3, saggTitolo4,
          saggWishButton, saggWishButton2, saggWishButton3, saggWishButton4, titolo1, titolo2,
          titolo3, titolo4, wishButton, wishButton2, wishButton3, wishButton4);
    }
    // Turns the numeric id into its resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without narr_label yields a message of the form Missing required view with
    // ID: package:id/narr_label. It names only that first gap, even if later ids are also missing.
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
