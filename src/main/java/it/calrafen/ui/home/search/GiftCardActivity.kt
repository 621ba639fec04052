/*
 * Shows a swipeable carousel of gift card templates, collects an amount, recipient email, message,
 * signature and date, and sends them to GiftCardViewModel to add a gift card to the cart.
 * initInterface asks both view models for data, and the observers set up in setListeners react
 * when it arrives: the gift card list fills the pager, and the cart contents enable or disable the
 * buy button. The fields giftCard, giftCardList, giftCardValue and isOtherGiftCardSelected are
 * shared between the carousel, the radio buttons and the buy handler. giftCardList is assigned
 * only after the first non-empty list arrives, and the carousel callbacks and arrow buttons read
 * it.
 */
package it.calrafen.ui.home.search

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import it.calrafen.R
import it.calrafen.base.model.SearchGiftCard
import it.calrafen.databinding.ActivityGiftCardBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.cart.CartViewModel
import it.calrafen.ui.home.HomeActivity
import it.calrafen.utils.Constant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GiftCardActivity : BaseActivity(), GiftCardViewPagerAdapter.AdapterCallback {
    private val viewModel: GiftCardViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()
    private lateinit var binding: ActivityGiftCardBinding
    /**
     * The card whose template and description are sent on purchase; only loadGiftCards and the
     * arrow buttons assign it.
     */
    private lateinit var giftCard: SearchGiftCard
    private lateinit var giftCardList: ArrayList<SearchGiftCard>
    /**
     * Whole amount taken from the checked radio button's label, or set to 20 by loadGiftCards
     * until a button is checked.
     */
    private var giftCardValue: Int = 0
    private var isOtherGiftCardSelected: Boolean = false
    private var hasUserJustAddedGiftCard: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initInterface()
        setListeners()
    }

    override fun onDestroy() {
        // Refreshes the home screen's cart badge, because a gift card may have been added here;
        // nothing happens if no HomeActivity instance is set.
        HomeActivity.instance?.forceCartBadgeUpdate()
        super.onDestroy()
    }

    private fun initInterface() {
        cartViewModel.getCart(Constant.CART_TYPE_GIFT_CARD)
        viewModel.getGiftCards()
        manageRadioButtons()
        setupDateEditTextWithPicker()
    }

    private fun setListeners() {
        // A non-empty gift card cart disables the buy button. With hasUserJustAddedGiftCard false,
        // confirmed=false also makes checkCartText visible; with it true, the text's visibility is
        // left unchanged. An empty cart re-enables the button.
        cartViewModel.cartGiftCard.observe(this) { cart ->
            if (!cart.itemLines.isNullOrEmpty()) {
                if (hasUserJustAddedGiftCard) {
                    setPurchase(false)
                } else {
                    setPurchase(false, false)
                }
            } else {
                setPurchase(true)
            }
        }

        viewModel.openCart.observe(this) {
            it?.let { openCollapsedCartForGiftCard(it) }
        }

        binding.backButton.setOnClickListener { finish() }

        viewModel.giftCards.observe(this) {
            if (!it.isNullOrEmpty()) {
                loadGiftCards(it)
                giftCardList = it
            }
        }

        binding.buyGiftCardButton.setOnClickListener {
            if (checkGiftCard()) {
                val email = binding.emailReceiverGiftCard.text.toString()
                val message = binding.messageGiftCard.text.toString()
                val firma = binding.signatureGiftCard.text.toString()
                // The picker fills this field as yyyy-MM-dd, and it is converted here to an ISO
                // timestamp string for the request.
                val birthday = formatDateToISO(binding.dateGiftCard.text.toString())
                val value = if (isOtherGiftCardSelected) {
                    // Two zeros are appended to the amount string, so a preset of 30 becomes
                    // "3000" and a custom "25€" becomes "2500".
                    binding.customAmountGiftCard.text.toString().replace("€", "") + "00"
                } else {
                    giftCardValue.toString() + "00"
                }
                val idCard = giftCard.template.toString()
                val nameCard = giftCard.description.toString()

                viewModel.addGiftCardToCart(email, message, birthday, firma, idCard, nameCard, value)
                // Disables the button right away and shows checkCartText (enabled=false,
                // confirmed=true) before the cart observer fires.
                setPurchase(false, true)
            } else {
                // The button stays enabled so the user can retry; the message replaces
                // checkCartText's text and forces it visible.
                setPurchase(true, false, "Completa tutti i campi richiesti per continuare.")
            }
        }
    }

    /**
     * A null confirmed leaves checkCartText's visibility alone. Otherwise the text is hidden only
     * when enabled is true and confirmed is false. A non-null errorMessage is applied after that,
     * so it always wins and shows the text. The button colour always follows enabled.
     */
    private fun setPurchase(enabled: Boolean, confirmed: Boolean? = null, errorMessage: String? = null) {
        confirmed?.let {
            binding.checkCartText.apply {
                visibility = if (enabled && !it) View.GONE else View.VISIBLE
            }
        }

        errorMessage?.let {
            binding.checkCartText.text = it
            binding.checkCartText.visibility = View.VISIBLE
        }

        binding.buyGiftCardButton.apply {
            isEnabled = enabled
            val colorRes = if (enabled) R.color.Feltr_green else R.color.disabled
            setBackgroundColor(getColor(colorRes))
        }
    }

    private fun loadGiftCards(list: ArrayList<SearchGiftCard>) {
        val size = list.size
        binding.giftCardsViewPager.apply {
            adapter = GiftCardViewPagerAdapter(list)
            setPageTransformer(GiftCardTransformer())

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Repaints the background on every scroll frame so the colour blends between
                    // adjacent cards while swiping.
                    updateBackgroundWithTransition(position, positionOffset)
                }
            })
        }

        // The empty tab configuration just creates one tab per page, so the TabLayout works as a
        // page indicator.
        TabLayoutMediator(binding.giftCardsTabLayout, binding.giftCardsViewPager) { _, _ -> }.attach()
        fixGiftCardMargins(binding.giftCardsTabLayout)

        // Both arrows wrap around the list and scroll with a 700 ms timing passed to
        // SlowScrollSpeedScroller.
        binding.prevCardButton.setOnClickListener { prevCard(binding.giftCardsViewPager, size, 700) }
        binding.nextCardButton.setOnClickListener { nextCard(binding.giftCardsViewPager, size, 700) }

        giftCard = list[0]
        giftCardValue = 20
        updateBackground(list)
    }

    private fun fixGiftCardMargins(tabLayout: TabLayout) {
        repeat(tabLayout.tabCount) { i ->
            val child = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 15, 0)
        }
        tabLayout.requestLayout()
    }

    private fun prevCard(pager: ViewPager2, size: Int, time: Int) {
        val recycler = pager.getChildAt(0) as RecyclerView
        val scroller = SlowScrollSpeedScroller(pager.context, time)

        // Wraps around: with 4 cards, going back from index 0 targets 3.
        val target = if (pager.currentItem == 0) size - 1 else pager.currentItem - 1
        scroller.targetPosition = target

        // The smooth scroll uses the slowed scroller, then currentItem is set to the same target
        // so the pager's state matches, and giftCard follows the new page.
        recycler.layoutManager?.startSmoothScroll(scroller)
        pager.currentItem = target
        giftCard = giftCardList[pager.currentItem]
    }

    private fun nextCard(pager: ViewPager2, size: Int, time: Int) {
        val recycler = pager.getChildAt(0) as RecyclerView
        val scroller = SlowScrollSpeedScroller(pager.context, time)

        // Wraps forward: with 4 cards, index 3 goes to 0.
        val target = if (pager.currentItem == size - 1) 0 else pager.currentItem + 1
        scroller.targetPosition = target

        recycler.layoutManager?.startSmoothScroll(scroller)
        pager.currentItem = target
        giftCard = giftCardList[pager.currentItem]
    }

    private fun manageRadioButtons() {
        val radioGroup = binding.giftCardsRadioGroup
        val buttons = listOf(
            binding.giftCardTenRadioButton,
            binding.giftCardThirtyRadioButton,
            binding.giftCardFiftyRadioButton,
            binding.giftCardHundredRadioButton,
            binding.giftCardOtherRadioButton
        )

        for (button in buttons) {
            // Unchecked buttons are dimmed to 35% opacity; the checked one is drawn at full
            // opacity.
            if (!button.isChecked) button.alpha = 0.35f
            button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The button labelled "Altro" switches to a custom amount: the custom field is
                    // shown and later becomes required by checkGiftCard.
                    if (button.text == "Altro") {
                        isOtherGiftCardSelected = true
                        binding.customAmountGiftCard.visibility = View.VISIBLE
                    } else {
                        // Strips the euro sign and parses the label, so "50€" gives 50; a label
                        // with any other non-digit text would throw NumberFormatException.
                        giftCardValue = button.text.toString().replace("€", "").toInt()
                        isOtherGiftCardSelected = false
                        binding.customAmountGiftCard.visibility = View.GONE
                    }
                    // clearCheck unchecks every button in the group so the others dim through
                    // their own listeners, then this one is checked again and shown at full
                    // opacity.
                    radioGroup.clearCheck()
                    button.isChecked = true
                    button.alpha = 1f
                } else button.alpha = 0.35f
            }
        }
    }

    private fun setupDateEditTextWithPicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The dialog opens on today's date. The chosen date is shown as yyyy-MM-dd, the same
        // pattern formatDateToISO parses.
        val datePickerDialog = DatePickerDialog(this, { _, y, m, d ->
            val selectedCal = Calendar.getInstance().apply { set(y, m, d) }
            binding.dateGiftCard.setText(formatDateForDisplay(selectedCal.time))
        }, year, month, day)

        binding.dateGiftCard.setOnClickListener { datePickerDialog.show() }
    }

    private fun formatDateForDisplay(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    private fun formatDateToISO(dateString: String): String {
        // Parses in the default time zone and throws ParseException if the text does not match
        // yyyy-MM-dd.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)
        // The parsed local midnight is printed in UTC with a literal Z, so in zones east of UTC
        // the date part is the previous day.
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return isoFormat.format(date)
    }

    private fun checkGiftCard(): Boolean {
        val fields = mutableListOf(
            binding.emailReceiverGiftCard,
            binding.signatureGiftCard,
            binding.dateGiftCard
        )
        if (isOtherGiftCardSelected) fields.add(binding.customAmountGiftCard)

        // Every required field must be non-blank, and the recipient email must also match
        // Android's EMAIL_ADDRESS pattern.
        var allFieldsFilled = fields.all { !it.text.isNullOrBlank() }
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(binding.emailReceiverGiftCard.text).matches()
        allFieldsFilled = allFieldsFilled && isEmailValid

        return if (isOtherGiftCardSelected) {
            allFieldsFilled && !binding.customAmountGiftCard.text.isNullOrBlank()
        } else allFieldsFilled
    }

    /**
     * Draws a radial gradient with white at the centre fading to the given colour, with a 500 px
     * radius.
     */
    override fun onBackgroundChange(gradientColor: Int) {
        val background = GradientDrawable().apply {
            colors = intArrayOf(Color.WHITE, gradientColor)
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 500f
            setGradientCenter(0.5f, 0.5f)
        }
        binding.viewPagerLayout.background = background
    }

    override fun setGiftCard(giftCard: SearchGiftCard) {

    }

    private fun updateBackground(list: ArrayList<SearchGiftCard>) {
        // Uses the first card's colour, adding a leading '#' if it is missing, or white if it is
        // null; Color.parseColor throws IllegalArgumentException for a malformed value.
        val backgroundColor = list[0].backgroundColor
            ?.let { if (it.startsWith("#")) it else "#$it" } ?: "#FFFFFF"

        val newGradientDrawable = GradientDrawable().apply {
            setColors(intArrayOf(Color.WHITE, Color.parseColor(backgroundColor)))
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 500f
            setGradientCenter(0.5f, 0.5f)
        }

        (binding.viewPagerLayout.background as? GradientDrawable)?.let { gradientDrawable ->
            val startColor = gradientDrawable.colors?.get(1)
            val endColor = Color.parseColor(backgroundColor)

            ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
                duration = 500
                addUpdateListener { animator ->
                    gradientDrawable.setColors(
                        intArrayOf(Color.WHITE, animator.animatedValue as Int)
                    )
                    binding.viewPagerLayout.background = gradientDrawable
                }
                start()
            }
        } ?: run {
            binding.viewPagerLayout.background = newGradientDrawable
        }
    }

    private fun updateBackgroundWithTransition(position: Int, positionOffset: Float) {
        val argbEvaluator = ArgbEvaluator()

        val currentColor = giftCardList[position].backgroundColor
            ?.let { if (it.startsWith("#")) it else "#$it" }
            ?.let { Color.parseColor(it) }
            ?: Color.WHITE

        // The last page has no next card, so it blends toward white.
        val nextColor = giftCardList.getOrNull(position + 1)?.backgroundColor
            ?.let { if (it.startsWith("#")) it else "#$it" }
            ?.let { Color.parseColor(it) }
            ?: Color.WHITE

        // positionOffset is the fraction of the swipe toward the next page, so 0.5 gives a colour
        // halfway between the two cards.
        val gradientColor = argbEvaluator.evaluate(positionOffset, currentColor, nextColor) as Int

        // A new drawable is built on every scroll frame and replaces the current background.
        val myGradientDrawable = GradientDrawable().apply {
            setColors(intArrayOf(Color.WHITE, gradientColor))
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 500f
            setGradientCenter(0.5f, 0.5f)
        }
        binding.viewPagerLayout.background = myGradientDrawable
    }
}
