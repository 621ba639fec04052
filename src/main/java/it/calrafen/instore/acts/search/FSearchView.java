/*
 * A toolbar search widget: a text field with back, clear and microphone buttons above a card that
 * holds a RecyclerView of suggestion rows. Showing the view, typing and pressing clear all lead to
 * configureAndSearch, which passes the text to the host activity's SearchViewInterface. When
 * product search is enabled, configureAndSearch also gives the request a new id and runs doSearch.
 * doSearch works on a background thread and posts back to the main thread to refresh the adapter,
 * which holds the same fSearchObjects list. The host must forward its onActivityResult here so
 * that voice results reach the field.
 */
package it.calrafen.instore.acts.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import it.calrafen.R;
import it.calrafen.base.network.api.FSearchManager;
import it.calrafen.instore.common.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FSearchView extends LinearLayout {
    /**
     * onActivityResult only acts on a result with this request code and RESULT_OK.
     */
    private static final int VOICE_INPUT_REQUEST_CODE = 529;
    private static final String TAG = "SearchView";
    private static final int VERTICAL_ITEM_SPACE = 48;
    private EditText mEditTextSearch;
    private ImageView mMicSearch;
    private ImageView mClearSearch;
    View mShadow;
    private FSearchAdapter mSearchAdapter;
    private RecyclerView mRecyclerView;
    private CardView mRecyclerViewContainer;
    private SearchViewInterface mListener;
    private SearchViewListener searchViewListener;
    /**
     * Maximum width in pixels, read from a dimension resource and applied in onMeasure.
     */
    private int mBoundedWidth;
    /**
     * Centre point passed to the reveal animations in Utils. The defaults of 23 and 56 stay until
     * setMenuItemPosition changes them.
     */
    private int mXMenuItemPosition = 23;
    private int mYMenuItemPosition = 56;

    // Id of the latest search request; results of older requests are dropped.
    private AtomicInteger maxPriority = new AtomicInteger();
    /**
     * Created on the first enabled configureAndSearch and given to the adapter as the same
     * instance, so a clear or add here changes what the adapter shows once it is notified.
     */
    private List<FSearchObject> fSearchObjects;

    /**
     * Off by default. While it is off, no list, adapter or background search is created, and
     * typing only reaches the listener callbacks.
     */
    private boolean isSearchProductEnable = false;

    /**
     * Set when the recognizer is launched and cleared by the next onActivityResult, whatever its
     * request code.
     */
    private boolean inVoiceRecognitionMode = false;
    private ImageView mImageSearchBack;
    private AppCompatActivity context;

    public FSearchView(Context context) {
        super(context);
        // The cast throws ClassCastException if the view is inflated with a context that is not an
        // AppCompatActivity.
        this.context = (AppCompatActivity) context;
        initView();
    }

    public FSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (AppCompatActivity) context;
        initView();
    }

    public FSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (AppCompatActivity) context;
        initView();
    }

    public void setSearchProductEnable(boolean searchProductEnable) {
        isSearchProductEnable = searchProductEnable;
    }


    /****************************** Public methods *****************************/


    public void showSearchView(boolean animate) {
        // Resets first so that old text and old rows do not appear during the reveal.
        // configureAndSearch then reports the empty text and, if enabled, starts a fresh search.
        reset();
        showCardView(View.VISIBLE, animate);
        showSearchKeyboard();
        mEditTextSearch.requestFocus();

        if (null != searchViewListener) {
            searchViewListener.onSearchVisible(true);
        }

        configureAndSearch();
    }

    public void hideSearchView(boolean animate) {
        // Hides before reset. reset's setText("") fires the text watcher, which sees empty text
        // and only updates the icons.
        showCardView(View.GONE, animate);
        reset();
        hideSearchKeyboard();

        if (null != searchViewListener) {
            searchViewListener.onSearchVisible(false);
        }
    }

    public boolean isSearchShown() {
        // True only while the field and all its ancestors are visible and attached, so this also
        // reflects the visibility of the whole widget.
        return mEditTextSearch.isShown();
    }

    public void reset() {
        if (mEditTextSearch != null) {
            showVoiceInput();
            // Setting empty text fires afterTextChanged, which takes the showVoiceInput branch
            // rather than searching.
            mEditTextSearch.setText("");

            if (null != mRecyclerViewContainer) {
                mShadow.setVisibility(View.INVISIBLE);
                mRecyclerViewContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_INPUT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() != 0) {
                // Uses the first recognizer candidate. Setting the text fires the watcher, so
                // non-blank speech runs configureAndSearch like typed text.
                mEditTextSearch.setText(results.get(0));
            }
            showSearchKeyboard();
            mEditTextSearch.requestFocus();
            // Posting delays the caret move until the new text and focus are applied. Selecting at
            // the text length puts the cursor after the last character.
            mEditTextSearch.post(new Runnable() {
                @Override
                public void run() {
                    mEditTextSearch.setSelection(mEditTextSearch.getText().length());
                }
            });
        }
        // Cleared for every request code, including results meant for other callers.
        inVoiceRecognitionMode = false;
    }

    public void setMenuItemPosition(int XMenuItemPosition, int YMenuItemPosition) {
        mXMenuItemPosition = XMenuItemPosition;
        mYMenuItemPosition = YMenuItemPosition;
    }

    public boolean isInVoiceRecognitionMode() {
        return inVoiceRecognitionMode;
    }


    /****************************** Private ui methods *****************************/

    private void initView() {
        mBoundedWidth = getResources().getDimensionPixelSize(R.dimen.search_box_width);
        // Both layouts are inflated without a root and added in this order: search bar first, then
        // the list card.
        View v = inflate(getContext(), R.layout.toolbar_search_inner_view, null);
        addView(v);
        View v1 = inflate(getContext(), R.layout.toolbar_search_inner_list_view, null);

        addView(v1);
        // Must run after both addView calls, because the findViewById lookups search these
        // children.
        initSearchView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Clamps only the width, keeping the mode. With a bound of 600 px, a 1080 px spec becomes
        // 600 and a 480 px spec is left alone. A bound of 0 turns clamping off.
        if ((mBoundedWidth > 0) && (mBoundedWidth < width)) {
            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, measureMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void showVoiceInput() {

        // The microphone appears only when some activity handles speech recognition. Otherwise the
        // clear icon shows even when the field is empty.
        if (isVoiceInputPresent()) {
            mClearSearch.setVisibility(View.INVISIBLE);
            mMicSearch.setVisibility(View.VISIBLE);
        } else {
            mClearSearch.setVisibility(View.VISIBLE);
            mMicSearch.setVisibility(View.INVISIBLE);
        }
    }

    private void showCancelTextIco() {
        mClearSearch.setVisibility(View.VISIBLE);
        mMicSearch.setVisibility(View.INVISIBLE);
    }

    private boolean setSearchList() {
        if (mRecyclerView != null && mRecyclerViewContainer != null) {
            // Builds a new adapter over the shared list and shows the card and shadow at once,
            // even while the list is still empty.
            mSearchAdapter = new FSearchAdapter(context, fSearchObjects);
            mRecyclerView.setAdapter(mSearchAdapter);
            mRecyclerViewContainer.setVisibility(View.VISIBLE);
            mShadow.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    private boolean notifyDataSetChanged() {
        // Does nothing and returns false while product search is off or no adapter exists.
        // Otherwise it refreshes and hides the card when there are no rows.
        if (isSearchProductEnable && mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
            if (mSearchAdapter.getItemCount() < 1) {
                mRecyclerViewContainer.setVisibility(View.INVISIBLE);
                mShadow.setVisibility(View.INVISIBLE);
            } else {
                mRecyclerViewContainer.setVisibility(View.VISIBLE);
                mShadow.setVisibility(View.VISIBLE);
            }
            return true;
        } else {
            return false;
        }
    }

    private void initSearchView() {

        mRecyclerViewContainer = (CardView) findViewById(R.id.search_list_view_container);
        mShadow = findViewById(R.id.shadow);
        mRecyclerView = (RecyclerView) findViewById(R.id.search_list_view);
        mRecyclerView.setHasFixedSize(true);
        // getActivity casts the context, so the host must be an Activity.
        mRecyclerView.setLayoutManager(new FLinearLayoutManager(getActivity()));

        mRecyclerView.addItemDecoration(
                new FDividerItemDecoration(getActivity(), R.drawable.search_divider));

        mImageSearchBack = (ImageView) findViewById(R.id.image_search_back);

        mClearSearch = (ImageView) findViewById(R.id.clear_search);
        mClearSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the listener first, then empties the field. The watcher shows the idle
                // icons, and configureAndSearch reports "" and switches back to the clear icon.
                getListener().onSearchCancelText();

                mEditTextSearch.setText("");
                configureAndSearch();
            }
        });

        mMicSearch = (ImageView) findViewById(R.id.clear_mic);
        mMicSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceRecognitionActivity();
            }
        });

        mEditTextSearch = (EditText) findViewById(R.id.edit_text_search);

        mImageSearchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchView(true);
            }
        });

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only text such as "   " counts as empty: no listener call and no
                // search, only the icon update.
                if (mEditTextSearch.getText().toString().trim().length() > 0) {
                    configureAndSearch();
                } else {
                    showVoiceInput();
                }
            }
        });

        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the search action is consumed. Blank text consumes it without
                    // submitting or hiding, and other actions return false so the default handling
                    // runs.
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (mEditTextSearch.getText().toString().trim().length() > 0) {
                            getListener().onSearchSubmitText(mEditTextSearch.getText().toString());
                            hideSearchView(true);
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    private void configureAndSearch() {
        // Runs on every call, whether or not product search is enabled.
        getListener().onSearchTypeText(mEditTextSearch.getText().toString());

        if (isSearchProductEnable) {
            // The first enabled call creates the list and the adapter. Later calls reuse both.
            if (fSearchObjects == null) {
                fSearchObjects = new ArrayList<FSearchObject>();
                setSearchList();
            }

            fSearchObjects.clear();

            // incrementAndGet makes this request the newest. Older threads then see maxPriority
            // above their own id and stop.
            doSearch(maxPriority.incrementAndGet(), mEditTextSearch.getText().toString());

        }
        // Always ends with the clear icon, even when the text is empty, as after the clear button.
        showCancelTextIco();
    }

    private void doSearch(final int priority, final String searchText) {
        if (isSearchProductEnable && mSearchAdapter != null && fSearchObjects != null) {
            // Queries under 3 characters skip the thread only while no searches are stored. For
            // example, "ab" with an empty history refreshes directly, but "abc", or "ab" with
            // stored history, goes to the background thread.
            if (searchText.length() < 3 && FSearchManager.get().getSearches().size() <= 0) {
                if (maxPriority.get() == priority) {
                    notifyDataSetChanged();
                }
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked before and after the clear, so a request overtaken by a
                            // newer one leaves without touching the UI.
                            if (maxPriority.get() > priority) {
                                return;
                            }
                            fSearchObjects.clear();

                            if (maxPriority.get() > priority) {
                                return;
                            }

                            // Adapter and visibility changes must happen on the main looper. The
                            // equality check runs again there, so only the newest request
                            // refreshes.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (maxPriority.get() == priority) {
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Fire an intent to start the voice recognition activity.
     */
    private void startVoiceRecognitionActivity() {
        // Set before launching so that the host can tell through isInVoiceRecognitionMode that the
        // view is waiting for speech.
        inVoiceRecognitionMode = true;
        hideSearchKeyboard();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice recognition...");
        // The result goes to the activity, not this view. Text appears only if the activity passes
        // it to onActivityResult here.
        getActivity().startActivityForResult(intent, VOICE_INPUT_REQUEST_CODE);
    }

    /**
     * Helper function to check if the device has an activity for voice recognition
     *
     * @return true if voice input is present, false if not
     */
    private boolean isVoiceInputPresent() {
        PackageManager pm = getContext().getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // An empty list means no installed activity can handle speech recognition.
        return activities.size() != 0;
    }

    public void showSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches state, so calling it while the keyboard is already up can hide
        // it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), 0);
    }

    /**
     * @param visibility if visibility equals GONE or INVISIBLE hide the card view.
     * @param animate    if true, the reveal animation is used on API 21 and later.
     */
    private void showCardView(int visibility, boolean animate) {
        // Acts only on a real change: hiding when shown, showing when not shown. Any other call
        // does nothing. Below API 21, or when animate is false, visibility is set directly.
        if ((visibility == View.INVISIBLE || visibility == View.GONE) && isShown()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && animate) {
                Utils.exitReveal(this, mXMenuItemPosition, mYMenuItemPosition);
            } else {
                setVisibility(GONE);
            }
        } else if (visibility == View.VISIBLE && !isShown()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && animate) {
                Utils.enterReveal(this, mXMenuItemPosition, mYMenuItemPosition, null);
                // The view is made visible right after the enter reveal is started on it.
                setVisibility(visibility);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    //interface listener
    private SearchViewInterface getListener() {
        // Looks up the listener lazily from the context. The cast throws ClassCastException if the
        // activity does not implement SearchViewInterface.
        if (mListener == null) {
            mListener = (SearchViewInterface) getContext();
        }
        if (mListener == null) {
            throw new RuntimeException("Activity must implements SearchViewInterface.");
        }
        return mListener;
    }

    private Activity getActivity() {
        return (Activity) getContext();
    }

    public void setSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    /**
     * Interface for watching typed, submitted and cancelled text.
     */
    public interface SearchViewInterface {
        /**
         * Called from configureAndSearch with the current text, including empty text.
         */
        void onSearchTypeText(String value);

        /**
         * Called only for non-blank text on the keyboard search action. The view then hides
         * itself, and the returned value is not read.
         */
        boolean onSearchSubmitText(String value);

        /**
         * Called by the clear button before the field is emptied.
         */
        void onSearchCancelText();
    }

    /**
     * Interface for watching if search view is showing or not.
     */
    public interface SearchViewListener {
        void onSearchVisible(final boolean visible);
    }

    /**
     * getItemViewType maps SEARCH_HISTORY to view type 0 and AUTOCOMPLETE to 1.
     */
    private enum FSearchEnum {
        SEARCH_HISTORY, AUTOCOMPLETE
    }

    /**
     * One row of the list: its kind, which selects layout and holder, and the text to bind.
     */
    private static class FSearchObject {
        private FSearchEnum fSearchEnum = FSearchEnum.SEARCH_HISTORY;
        private String suggestion = "";

        public FSearchObject(FSearchEnum fSearchEnum, String suggestion) {
            this.fSearchEnum = fSearchEnum;
            this.suggestion = suggestion;
        }
    }

    /**
     * Row for a stored search, with erase and expand buttons. It is an inner class, so it works
     * directly on the shared list and the outer notifyDataSetChanged.
     */
    private class FSearchViewHolderHistory extends RecyclerView.ViewHolder {

        TextView myTextView;
        ImageView erase;
        ImageView expand;

        FSearchViewHolderHistory(AppCompatActivity context, View itemView) {
            super(itemView);
            myTextView = (TextView) itemView.findViewById(R.id.text);
            erase = (ImageView) itemView.findViewById(R.id.erase);
            expand = (ImageView) itemView.findViewById(R.id.expand);


            erase.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the shown text from FSearchManager, then rebuilds the shared list
                    // from the remaining searches as history rows with capitalised words.
                    FSearchManager.get().removeSearch(myTextView.getText().toString());
                    fSearchObjects.clear();
                    for (String suggestion : FSearchManager.get().getSearches()) {
                        fSearchObjects.add(new FSearchObject(FSearchEnum.SEARCH_HISTORY, Utils.getAllCapWords(suggestion)));
                    }
                    // This is the outer view's method, so the refresh happens only while product
                    // search is enabled.
                    notifyDataSetChanged();
                }

            });

            expand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "";
                    if (myTextView != null && myTextView.getText() != null) {
                        title = myTextView.getText().toString();
                        if (!title.equals("")) {
                        }
                    }
                }
            });

        }
    }

    private class FSearchViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        /**
         * Kept from the constructor argument and not used elsewhere in this holder.
         */
        private AppCompatActivity context;

        private TextView searchAdapterText;

        public FSearchViewHolder(AppCompatActivity context, View itemView) {
            super(itemView);
            this.context = context;
            searchAdapterText = (TextView) itemView.findViewById(R.id.search_adapter_text);
            // The whole row is clickable, with this holder as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String title = "";
            if (searchAdapterText != null && searchAdapterText.getText() != null) {
                title = searchAdapterText.getText().toString();
                if (!title.equals("")) {
                }
            }
        }
    }

    /**
     * Holds the list reference it is given, so it shows whatever configureAndSearch, doSearch and
     * the erase button put into fSearchObjects.
     */
    private  class FSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private AppCompatActivity context;
        private List<FSearchObject> mList;

        public FSearchAdapter(AppCompatActivity context, List<FSearchObject> mList) {
            this.context = context;
            this.mList = mList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int layout;
            // View type 0 gets the history layout. Every other value gets the plain suggestion
            // row.
            switch (viewType) {
                case 0: {
                    layout = R.layout.search_history_adapter;
                    break;
                }
                default: {
                    layout = R.layout.toolbar_search_adapter_row;
                    break;
                }
            }

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layout, parent, false);
            // The holder class follows the same split, so binding can cast according to the item
            // kind.
            return viewType == 0 ? new FSearchViewHolderHistory(context, itemView) :
                    new FSearchViewHolder(context, itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int wordPosition) {
            final String entry = mList.get(wordPosition).suggestion;
            // The cast matches because getItemViewType gave this position the view type, and so
            // the holder, for its kind.
            switch (mList.get(wordPosition).fSearchEnum) {
                case SEARCH_HISTORY: {
                    FSearchViewHolderHistory historyHolder = ((FSearchViewHolderHistory) holder);
                    if (entry != null) {
                        historyHolder.myTextView.setText(entry);
                    }
                    break;
                }
                case AUTOCOMPLETE: {
                    FSearchViewHolder suggestionHolder = ((FSearchViewHolder) holder);
                    if (entry != null) {
                        suggestionHolder.searchAdapterText.setText(entry);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int wordPosition) {
            switch (mList.get(wordPosition).fSearchEnum) {
                case SEARCH_HISTORY: {
                    return 0;
                }
                case AUTOCOMPLETE: {
                    return 1;
                }
            }

            // Fallback for an item kind not matched above: treated as history.
            return 0;
        }

        @Override
        public int getItemCount() {
            // Size of the shared list, so clearing fSearchObjects empties the view at the next
            // notify.
            return mList.size();
        }

    }

}
