/*
 * Runs a gift card purchase form: a swipeable carousel of card designs, preset and custom amount
 * choices, and receiver email, message, signature and delivery-date inputs. Each input's watcher
 * posts a validity flag to the activity-scoped view model, and observers of those four flags call
 * checkFilled, which enables or greys out the buy button. A buy tap turns the amount into a string
 * with "00" appended and the date into an ISO-style string, then hands everything to
 * addGiftCardToCart. When openCart emits, the collapsed cart opens and the form is cleared. The
 * carousel fields giftCard and giftCardList are first filled when the gift card list arrives, so
 * the buy, page and prev/next paths read them only after that.
 */
package it.calrafen.ui.home.search

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import it.calrafen.R
import it.calrafen.base.model.SearchGiftCard
import it.calrafen.databinding.FragmentGiftCardBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.cart.CartViewModel
import it.calrafen.ui.home.HomeActivity
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as the carousel adapter's callback target, so the adapter can push a new background
 * colour through onBackgroundChange.
 */
class GiftCardFragment : BaseFragment(), GiftCardViewPagerAdapter.AdapterCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentGiftCardBinding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the hosting activity, so their LiveData values outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: GiftCardViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    /**
     * The card whose design is bought: set in loadGiftCards, on every page selection and by the
     * prev/next buttons; reading it before the first list arrives throws.
     */
    private lateinit var giftCard: SearchGiftCard
    /**
     * Whole-euro amount of the checked preset radio button; the buy tap appends "00", so 50
     * becomes "5000".
     */
    private var giftCardValue: Int = 0
    /**
     * True while the "Altro" radio button is checked; it switches the amount source to the custom
     * field and makes checkFilled also require customAmountFilled.
     */
    private var isOtherGiftCardSelected = false
    /**
     * Assigned in the gift card observer right after loadGiftCards, and indexed by the page-scroll
     * colour blending and the prev/next buttons.
     */
    private lateinit var giftCardList: ArrayList<SearchGiftCard>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentGiftCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initInterface runs before setListeners, so resetFields and the initial disabled button
        // are in place before the flag observers attach and receive the current values.
        initInterface()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree; the flag observers and the
        // lifecycleScope coroutine are tied to viewLifecycleOwner and stop with it.
        _binding = null

    }

    /**
     * Starts the cart and gift card fetches, whose results come back through LiveData observed in
     * setListeners, wires the radio buttons and date picker, and leaves the buy button disabled.
     */
    private fun initInterface() {
        // get the cart
        cartViewModel.getCart(Constant.CART_TYPE_GIFT_CARD)
        // get the possible gift cards to be bought

        viewModel.getGiftCards()
        manageRadioButtons()
        setupDateEditTextWithPicker()
        viewModel.resetFields()
        disableAddButton()
    }

    private fun setListeners() {
        // setup email checks
        binding.emailReceiverGiftCard.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // postValue defers delivery to the main thread, so checkFilled runs after this
                    // watcher returns. A valid address hides the error; an invalid one only clears
                    // the flag, because the error text is shown on focus loss, not while typing.
                    if (s.isNullOrBlank()) viewModel.emailFilled.postValue(false)
                    else {
                        if (Patterns.EMAIL_ADDRESS.matcher(binding.emailReceiverGiftCard.text).matches()) {
                            viewModel.emailFilled.postValue(true)
                            manageInputErrors(binding.emailErrorText, false)
                        } else viewModel.emailFilled.postValue(false)
                    }
                }
            }
        )
        // On leaving the field, the error is shown only for non-blank text that is not a valid
        // address; an empty field shows nothing.
        binding.emailReceiverGiftCard.setOnFocusChangeListener(
            { view, gainFocus ->
                if (!gainFocus) {
                    (view as EditText).text?.let { text ->
                        if (!text.isNullOrBlank()) {
                            if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailReceiverGiftCard.text).matches()) {
                                Log.d("FocusListener", "Focus lost")
                                manageInputErrors(binding.emailErrorText, true)
                            }
                        }

                    }
                }
            }
        )
        // setup signature checks
        binding.signatureGiftCard.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Any non-blank signature counts as filled; there is no length or content
                    // rule.
                    if (s.isNullOrBlank()) viewModel.signatureFilled.postValue(false)
                    else viewModel.signatureFilled.postValue(true)

                }
            }
        )
        // setup date checks
        binding.dateGiftCard.addTextChangedListener(
            object : TextWatcher {
                // Strict (non-lenient) parsing rejects a month or day out of range, such as month
                // 13, instead of rolling it into the next month.
                override fun afterTextChanged(s: Editable?) {
                    // Blank text posts nothing, so clearing the field leaves dateFilled at its
                    // last value.
                    if (!s.isNullOrBlank()) {
                        val isValidDate = try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            sdf.isLenient = false // Strict parsing
                            sdf.parse(binding.dateGiftCard.text.toString())
                            true
                        } catch (e: Exception) {
                            false
                        }
                        viewModel.dateFilled.postValue(isValidDate)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
        )
        // handling a gift card custom amount
        // less than 1 not allowed
        // more than 500 not allowed
        // more than 3 digits not allowed

        binding.customAmountGiftCard.addTextChangedListener(
            object : TextWatcher {
                // setText inside afterTextChanged re-fires this watcher synchronously; while the
                // flag is set the nested call returns at once, which stops the reformatting from
                // recursing.
                private var isUpdating = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (isUpdating) return
                    isUpdating = true  // Blocca ulteriori modifiche automatiche

                    // The return@let on blank input leaves only the let block, so the flag is
                    // still cleared at the end of afterTextChanged.
                    s?.let {
                        val originalText = it.toString()

                        // Rimuove il simbolo dell'euro e gli spazi
                        val cleanText =
                            originalText.replace("€", "").replace(" ", "").trim()

                        if (cleanText.isBlank()) {
                            // Se la stringa è vuota
                            // cart disabled
                            viewModel.customAmountFilled.postValue(false)
                            return@let
                        }

                        // Example: the field shows "1 €" and the user types 2 before the sign,
                        // giving "12 €"; cleanText is "12", the text is rewritten as "12 €" and
                        // the cursor is placed at length minus 2, right after the digits.
                        if (cleanText.isNotEmpty()) {
                            // Aggiunge il simbolo dell'euro e sposta il cursore
                            val formattedText = cleanText
                                .replace("€", "")
                                .replace(" ", "") + " €"
                            binding.customAmountGiftCard.setText(formattedText)
                            binding.customAmountGiftCard.setSelection(binding.customAmountGiftCard.text.length - 2)  // Posiziona il cursore prima del simbolo di euro
                            val value = cleanText
                                .replace("€", "")
                                .replace(" ", "").toInt()
                            // All-zero input such as "000" parses to 0, whose string "0" matches,
                            // so the error is shown and the flag cleared.
                            if (Regex("^0+$").matches(value.toString())) {
                                manageInputErrors(binding.customAmountErrorText, true)
                                viewModel.customAmountFilled.postValue(false)
                            }
                            // Example: "501" fails the first test and "1000" fails both; each
                            // shows the error before the range check below repeats the verdict.
                            if (value > 500 || value.toString().length >= 4) {
                                manageInputErrors(binding.customAmountErrorText, true)
                                viewModel.customAmountFilled.postValue(false)
                            }
                            // The range is inclusive: 500 is accepted and 501 is not. When several
                            // postValue calls happen in one pass, LiveData delivers only the last,
                            // so this branch decides what the observers see.
                            val isValidAmount = value in 1..500
                            if (isValidAmount) {
                                manageInputErrors(binding.customAmountErrorText, false)
                                viewModel.customAmountFilled.postValue(true)
                            } else {
                                manageInputErrors(binding.customAmountErrorText, true)
                                viewModel.customAmountFilled.postValue(false)
                            }
                        }

                    }
                    isUpdating = false
                }
            }
        )

        // A change to any of the four flags re-runs checkFilled; the observers are bound to the
        // view lifecycle and go away with the view.
        viewModel.customAmountFilled.observe(viewLifecycleOwner) {
            checkFilled()
        }
        viewModel.emailFilled.observe(viewLifecycleOwner) {
            checkFilled()
        }
        viewModel.signatureFilled.observe(viewLifecycleOwner) {
            checkFilled()
        }
        viewModel.dateFilled.observe(viewLifecycleOwner) {
            checkFilled()
        }
        // handling back button
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // observing gift cards
        viewModel.giftCards.observe(viewLifecycleOwner) { gifts ->
            gifts?.let {
                if (it.isNotEmpty()) {
                    loadGiftCards(it)
                    giftCardList = it
                    giftCard.imageURL = it[0].imageURL
                }
            }
        }

        // adding gift card to the cart
        binding.buyGiftCardButton.setOnClickListener { view->
            if (checkGiftCard()) {
                // The keyboard is hidden before the form values are read and sent to the view
                // model.
                UIHelper.hideSoftKeyBoard(requireContext(), view)
                // The local names differ from the fields: signature holds the receiver's email,
                // greeting the message and senderMessage the signature.
                val signature = binding.emailReceiverGiftCard.text.toString()
                val greeting = binding.messageGiftCard.text.toString()
                val senderMessage = binding.signatureGiftCard.text.toString()
                // The date was already strictly validated by checkGiftCard, so it is in yyyy-MM-dd
                // form here.
                val date = formatDateToISO(binding.dateGiftCard.text.toString())
                // Amounts travel as strings with two zeros appended. A preset of 30 gives "3000";
                // custom text "120 €" becomes "120 " after removing the sign, then "120 00", then
                // "12000" once spaces are removed.
                val value = if (isOtherGiftCardSelected)
                    (binding.customAmountGiftCard.text.toString().replace("€", "") + "00").replace(
                        " ",
                        ""
                    )
                else (giftCardValue.toString() + "00")
                // giftCard tracks the page on screen through onPageSelected and the prev/next
                // buttons, so the template is that of the visible design.
                val template = giftCard.template.toString()
                val description = giftCard.description.toString()
                viewModel.addGiftCardToCart(
                    email = signature,
                    message = greeting,
                    date = date,
                    signature = senderMessage,
                    template = template,
                    templateDescription = description,
                    value = value
                )
            }
            // Runs after every tap, whether or not the form passed; the button stays grey until a
            // flag observer runs checkFilled again.
            disableAddButton()
        }

        // The cart event gets the current card's image before it is passed on. Posting null marks
        // the event as used: the activity-scoped LiveData keeps its last value, and a recreated
        // view's observer would otherwise reopen the cart; with null the let block does nothing.
        viewModel.openCart.observe(viewLifecycleOwner) {
            it?.let {
                val cartData = it.copy()
                cartData.imageURL = giftCard.imageURL
                // open the collapsed cart
                viewModel.openCart.postValue(null)
                HomeActivity.instance?.openCollapsedCartForGiftCard(cartData)
                // reset all fields
                resetForm()
                // The error texts are hidden explicitly because the watchers leave them untouched
                // on blank input.
                manageInputErrors(binding.emailErrorText, false)
                manageInputErrors(binding.customAmountErrorText, false)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the error row's space reserved, so showing an error does
     * not shift the views below it.
     */
    private fun manageInputErrors(view: View, state: Boolean) {
        if (state) view.visibility = View.VISIBLE
        else view.visibility = View.INVISIBLE
    }

    /**
     * resetFields runs after the setText calls, so it has the last word over the flags the
     * watchers post while the fields empty.
     */
    private fun resetForm() {
        binding.customAmountGiftCard.setText("")
        binding.emailReceiverGiftCard.setText("")
        binding.messageGiftCard.setText("")
        binding.signatureGiftCard.setText("")
        binding.dateGiftCard.setText("")
        viewModel.resetFields()
    }

    private fun disableAddButton() {
        binding.buyGiftCardButton.apply {
            isEnabled = false
            setBackgroundColor(requireActivity().getColor(R.color.disabled))
        }
    }

    /**
     * Outcomes: state true hides the cart text and enables the green button. State false shows the
     * text unless showCartMessage is true. A non-null message replaces the text and always shows
     * it. This fragment only calls setPurchase(true).
     */
    private fun setPurchase(
        state: Boolean,
        showCartMessage: Boolean? = null,
        message: String? = null
    ) {
        showCartMessage?.let {
            if (it)
                binding.checkCartText.isVisible = false
        }
        binding.checkCartText.isVisible = (!state) && (!(showCartMessage == true))
        message?.let {
            binding.checkCartText.apply {
                text = message
                isVisible = true
            }
        }

        binding.buyGiftCardButton.apply {
            isEnabled = state
            setBackgroundColor(
                requireActivity().getColor(
                    if (state)
                        R.color.Feltr_green
                    else
                        R.color.disabled
                )
            )
        }
    }

    /**
     * Builds the carousel from the fetched list: adapter, page transformer, scroll and selection
     * callbacks, tab indicator and prev/next buttons; it then selects the first card and colours
     * the background from it.
     */
    private fun loadGiftCards(giftCards: ArrayList<SearchGiftCard>) {
        val listSize = giftCards.size

        // set the viewpager with the list of gift cards
        val adapter = GiftCardViewPagerAdapter(giftCards)
        val viewPager = binding.giftCardsViewPager
        viewPager.adapter = adapter
        viewPager.setPageTransformer(GiftCardTransformer())

        // onPageScrolled blends the background colour continuously while swiping; onPageSelected
        // keeps giftCard in sync with the page that settles.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Update background color gradient during transition
                updateBackgroundWithTransition(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                giftCard = giftCards[position]
            }
        })


        // Link the tab layout to the view pager
        TabLayoutMediator(binding.giftCardsTabLayout, binding.giftCardsViewPager) { _, _ ->
            // Optional: Customize each tab if more interactivity is needed
        }.attach()
        // set the margins of the tabs
        binding.giftCardsTabLayout.fixGiftCardMargins()

        // set buttons
        binding.prevCardButton.setOnClickListener {
            prevCard(binding.giftCardsViewPager, listSize)
        }

        binding.nextCardButton.setOnClickListener {
            nextCard(binding.giftCardsViewPager, listSize)

        }

        // set default gift card
        giftCard = giftCards[0]
        // Preset amount used until one of the amount radio buttons is checked.
        giftCardValue = 20

        // Only the first card's colour is used here; later pages are coloured by
        // updateBackgroundWithTransition during swipes.
        updateBackground(giftCards)
    }

    /**
     * The tab views sit inside the TabLayout's first child, a strip container; each gets a 15
     * pixel right margin, in raw pixels rather than dp.
     */
    private fun TabLayout.fixGiftCardMargins() {
        // set the right margin of every tab
        val tabCount = this.tabCount
        for (i in 0 until tabCount) {
            val tab = (this.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tab.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 15, 0)
        }
        this.requestLayout()
    }

    /**
     * Wraps around: with 4 cards, a tap on page 0 targets page 3, and on page 2 targets page 1.
     * Taps are ignored while a slide or fake drag is running. giftCard is set to the target card
     * at once rather than waiting for onPageSelected.
     */
    private fun prevCard(viewPager: ViewPager2, listSize: Int) {
        if (!isSliding && !viewPager.isFakeDragging) {
            // slow scrolling
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            val customScroller = SlowScrollSpeedScroller(viewPager.context, scrollSpeedInMs = 1500)
            customScroller.setTargetPosition(if (viewPager.currentItem == 0) listSize - 1 else viewPager.currentItem - 1)
            recyclerView.layoutManager?.startSmoothScroll(customScroller)

            // Scroll to the previous page with smooth transition
            val targetPage = if (viewPager.currentItem == 0) listSize - 1 else viewPager.currentItem - 1
            // smoothScrollToItem sets isSliding itself; the wrapper keeps both arrow buttons
            // disabled for 400 ms.
            disableActionsWhileAnimating {
                smoothScrollToItem(viewPager, targetPage, 400L)
            }

            // Update the current card based on the target page
            if (viewPager.currentItem > 0) {
                giftCard = giftCardList[viewPager.currentItem - 1].apply {
                    imageURL = giftCardList[viewPager.currentItem - 1].imageURL
                }
            } else {
                giftCard = giftCardList.last().apply {
                    imageURL = giftCardList.last().imageURL
                }
            }
        }
    }

    /**
     * Mirror of prevCard: with 4 cards, page 3 wraps to 0, and any other page moves to the next
     * one.
     */
    private fun nextCard(viewPager: ViewPager2, listSize: Int) {
        if (!isSliding && !viewPager.isFakeDragging) {

            // slow scrolling
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            val customScroller = SlowScrollSpeedScroller(viewPager.context, scrollSpeedInMs = 1500) // Set speed here
            customScroller.setTargetPosition(if (viewPager.currentItem == listSize - 1) 0 else viewPager.currentItem + 1)
            recyclerView.layoutManager?.startSmoothScroll(customScroller)

            // Scroll to the next page with smooth transition
            val targetPage = if (viewPager.currentItem == listSize - 1) 0 else viewPager.currentItem + 1
            disableActionsWhileAnimating {
                smoothScrollToItem(viewPager, targetPage, 400L)
            }

            // Update the current card based on the target page
            if (viewPager.currentItem < listSize - 1) {
                giftCard = giftCardList[viewPager.currentItem + 1].apply {
                    imageURL = giftCardList[viewPager.currentItem + 1].imageURL
                }
            } else {
                giftCard = giftCardList.first().apply {
                    imageURL = giftCardList.first().imageURL
                }
            }
        }
    }
    /**
     * Runs in the view's lifecycleScope, so the coroutine is cancelled with the view before it can
     * touch a nulled binding. The 400 ms delay matches the fake-drag duration passed by prevCard
     * and nextCard, after which isSliding is cleared and the arrows are re-enabled.
     */
    private fun disableActionsWhileAnimating(setCurrentItem: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            //Disable button
            binding.nextCardButton.isClickable = false
            binding.nextCardButton.isEnabled = false
            binding.prevCardButton.isClickable = false
            binding.prevCardButton.isEnabled = false

            //Set target page
            setCurrentItem()
            // Add a small delay to ensure the scroll is completed
            delay(400L)

            isSliding = false

            //reenable button
            binding.nextCardButton.isClickable = true
            binding.nextCardButton.isEnabled = true
            binding.prevCardButton.isClickable = true
            binding.prevCardButton.isEnabled = true
        }
    }

    /**
     * Unchecked amount buttons are dimmed to 35% opacity and the checked one is fully opaque.
     * "Altro" reveals the custom amount field; any other button's label is parsed as the amount,
     * so "50€" gives 50 and hides the field.
     */
    private fun manageRadioButtons() {

        val giftCardsRadioGroup = binding.giftCardsRadioGroup
        val radioButtons = arrayListOf<RadioButton>(
            binding.giftCardTenRadioButton,
            binding.giftCardThirtyRadioButton,
            binding.giftCardFiftyRadioButton,
            binding.giftCardHundredRadioButton,
            binding.giftCardOtherRadioButton)

        for (giftCard in radioButtons) {
            if (!giftCard.isChecked) giftCard.alpha = 0.35f
            giftCard.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if ((giftCard.text) == "Altro") {
                        isOtherGiftCardSelected = true
                        binding.customAmountGiftCard.visibility = View.VISIBLE
                    }
                    else {
                        giftCardValue = giftCard.text.toString().replace("€", "").toInt()
                        isOtherGiftCardSelected = false
                        binding.customAmountGiftCard.visibility = View.GONE
                    }

                    // The group is cleared and this button re-checked so it ends as the only
                    // checked button; alpha is set last, so it ends fully opaque.
                    giftCardsRadioGroup.clearCheck()
                    giftCard.isChecked = true
                    // Switching between preset and custom changes whether customAmountFilled
                    // counts, so the button state is re-evaluated here.
                    checkFilled()
                    giftCard.alpha = 1.0F
                } else {
                    giftCard.alpha = 0.35f
                }
            }

        }
    }

    /**
     * Builds one dialog that opens on today's date and sets its minimum date to now, so past days
     * cannot be picked. A pick writes yyyy-MM-dd text, which also fires the date watcher, and
     * posts dateFilled directly.
     */
    private fun setupDateEditTextWithPicker() {
        // La data minima è quella attuale
        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)

        // Crea il DatePickerDialog
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val selectedDate = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth)
                }.time
                binding.dateGiftCard.setText(formatDateForDisplay(selectedDate))
                viewModel.dateFilled.postValue(true)
            },
            year, month, day
        )

        // Imposta la data minima sul DatePickerDialog
        datePickerDialog.datePicker.minDate = today.timeInMillis

        // Gestisci il click per aprire il DatePicker
        binding.dateGiftCard.setOnClickListener {
            datePickerDialog.show()
        }
    }

    /**
     * Uses the same pattern that the watcher and checkGiftCard parse strictly, so a picked date
     * always validates.
     */
    private fun formatDateForDisplay(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * The input is parsed as midnight in the device's zone, and the same instant is printed in
     * Rome time with a literal Z. A device on Rome time gives T00:00:00.000Z; a device one hour
     * behind Rome gives T01:00:00.000Z.
     */
    private fun formatDateToISO(dateString: String): String {
        // Parsing della data in input
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = inputFormat.parse(dateString) // Analizza la stringa in una data

        // Formattazione della data in formato ISO 8601
        val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        outputFormat.timeZone = TimeZone.getTimeZone("Europe/Rome") // Imposta il fuso orario
        return outputFormat.format(date)
    }

    /**
     * Reads as (custom amount valid, or no custom amount chosen) and date and email and signature.
     * A flag that was never posted is null and counts as false. With a preset amount and the other
     * three flags true, the button is enabled whatever customAmountFilled holds.
     */
    private fun checkFilled() {
        if ((viewModel.customAmountFilled.value == true && isOtherGiftCardSelected || !isOtherGiftCardSelected) && viewModel.dateFilled.value == true
            && viewModel.emailFilled.value == true && viewModel.signatureFilled.value == true
        ) {
            setPurchase(true)
        } else {
            disableAddButton()
        }
    }

    /**
     * The returned value comes from the signature and date checks at the end: true only when the
     * signature is non-blank and the date strictly parses as yyyy-MM-dd.
     */
    private fun checkGiftCard() : Boolean {
        val views = arrayListOf(
            binding.emailReceiverGiftCard,
            binding.signatureGiftCard,
            binding.dateGiftCard
        )
        if (isOtherGiftCardSelected) views.add(binding.customAmountGiftCard)
        for (view in views) {
            view.text.isNullOrBlank()
        }
        // email
        Patterns.EMAIL_ADDRESS.matcher(binding.emailReceiverGiftCard.text).matches()

        // Custom amount
        if (isOtherGiftCardSelected) {
            // A blank custom amount greys the button; the returned result is not affected by this
            // branch.
            if (binding.customAmountGiftCard.text.isNullOrBlank()) {
                disableAddButton()
            }
            val value = binding.customAmountGiftCard.text.toString().replace(" ", "").replace("€", "")
            if (value.isBlank() || value.length ==0 ) {
                disableAddButton()
            }
        }

        // Data
        val data = binding.dateGiftCard
        val dateOk = if (!data.text.isNullOrBlank()) {
            val isValidDate = try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.isLenient = false // Strict parsing
                sdf.parse(binding.dateGiftCard.text.toString())
                true
            } catch (e: Exception) {
                false
            }
            isValidDate
        } else false

        // Signature
        return if (binding.signatureGiftCard.text.isNullOrBlank()) false else dateOk
    }

    /**
     * The colour string gets a leading "#" if it lacks one ("FF8800" becomes "#FF8800"), and a
     * null colour means white. If the layout already has a GradientDrawable, its accent colour
     * animates to the target over 500 ms; otherwise a static white-to-accent radial gradient is
     * set.
     */
    private fun updateBackground(gifts: ArrayList<SearchGiftCard>) {
        // Get the background color from the model and convert it to an Int
        val hexColor = gifts[0].backgroundColor?.let { color ->
            if (color.startsWith("#")) {
                color
            } else {
                "#$color"
            }
        } ?: "#FFFFFF"  // Default value if backgroundColor is null

        // Create a radial GradientDrawable
        val radialGradient = GradientDrawable().apply {
            colors = intArrayOf(
                Color.WHITE, // Start Color
                Color.parseColor(hexColor)   // Accent color
            )
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 500f
            setGradientCenter(0.5f, 0.5f) // Center position
        }

        // Get the background to animate it
        val currentBackground = binding.viewPagerLayout.background
        if (currentBackground is GradientDrawable) {
            val gradientDrawable = currentBackground

            // Get the current and target color
            val currentColor = gradientDrawable.colors?.get(1) // Accent color (the second color)
            val targetColor = Color.parseColor(hexColor)

            // Create a ValueAnimator to animate the color transition
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), currentColor, targetColor)
            animator.duration = 500  // Duration of the transition in ms

            animator.addUpdateListener { animation ->
                val newColor = animation.animatedValue as Int
                val newColors = intArrayOf(Color.WHITE, newColor)
                gradientDrawable.colors = newColors

                // Update the layout's background with the new color
                binding.viewPagerLayout.background = gradientDrawable
            }

            animator.start()

        } else {
            // If there is no existing background, just set the new one
            binding.viewPagerLayout.background = radialGradient
        }
    }

    /**
     * position is the page on the left of the swipe and positionOffset the fraction moved toward
     * the next page. Example: offset 0.5 between a red and a blue card gives the colour halfway
     * between them. A missing colour or a missing next page uses white. A new drawable is built on
     * every scroll callback.
     */
    private fun updateBackgroundWithTransition(position: Int, positionOffset: Float) {
        val evaluator = ArgbEvaluator()

        // Get current and next gift card background colors
        val currentColor = giftCardList[position].backgroundColor?.let { color ->
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } ?: Color.WHITE

        // getOrNull keeps the last page from indexing past the end of the list; that page blends
        // toward white.
        val nextColor = giftCardList.getOrNull(position + 1)?.backgroundColor?.let { color ->
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } ?: Color.WHITE

        // Interpolate between the current and next colors
        val blendedColor = evaluator.evaluate(positionOffset, currentColor, nextColor) as Int

        // Create a gradient with the blended color
        val gradientDrawable = GradientDrawable().apply {
            colors = intArrayOf(Color.WHITE, blendedColor)
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 500f
            setGradientCenter(0.5f, 0.5f)
        }

        // Update the background with the blended color
        binding.viewPagerLayout.background = gradientDrawable
    }

    /**
     * Moves the pager with ViewPager2's fake drag by animating a pixel count and dragging by each
     * frame's difference. Example: width 1080, current 1, target 2 gives pxToDrag 1080; frame
     * values 0, 300, 700 and 1080 drag by -300, -400 and -380. From page 3 to 0 the drag is -3240,
     * crossing three pages backward.
     */
    private fun smoothScrollToItem(
        pager: ViewPager2,
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = pager.width
    ) {
        // A slide already in progress makes this a no-op; isSliding is cleared in onAnimationEnd
        // or onAnimationCancel, and also by the 400 ms coroutine.
        if (isSliding) return
        isSliding = true
        pager.isUserInputEnabled = false
        pager.isEnabled = false
        val pxToDrag: Int = pagePxWidth * (item - pager.currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0
        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // The negation is needed because fakeDragBy with a negative offset advances to later
            // pages, while pxToDrag is positive when moving forward.
            if (pager.isFakeDragging) pager.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // onAnimationStart fires before the first frame update, so the drag is already
                // active when deltas begin arriving.
                if (!pager.isFakeDragging) pager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (pager.isFakeDragging) pager.endFakeDrag()
                // User swipes and the pager are re-enabled only on normal completion.
                pager.isUserInputEnabled = true
                pager.isEnabled = true
                isSliding = false
            }

            override fun onAnimationCancel(animation: Animator) {
                if (pager.isFakeDragging) pager.endFakeDrag()
                isSliding = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    // adapter implementation
    override fun setGiftCard(giftCard: SearchGiftCard) {
        // not used here
    }

    /**
     * Called by the adapter with a resolved colour; it sets a static white-to-colour radial
     * gradient, the same shape that updateBackground builds.
     */
    override fun onBackgroundChange(newColor: Int) {
        val radialGradient = GradientDrawable().apply {
            colors = intArrayOf(
                Color.WHITE, // Start Color
                newColor   // Accent color
            )
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 500f
            setGradientCenter(0.5f, 0.5f) // Center position
        }
        binding.viewPagerLayout.background = radialGradient
    }
    /**
     * True from the start of a fake-drag slide until it ends or is cancelled, or until the 400 ms
     * coroutine clears it; prevCard, nextCard and smoothScrollToItem ignore new requests while it
     * is set.
     */
    var isSliding = false
}
