/*
 * Drives the checkout payment step. The user picks a payment mode, enters or chooses a credit
 * card, or adds gift cards, and the choice is written into the activity-scoped CheckoutViewModel
 * and mirrored to SummaryFragment.instance through setPaymentMode. View-model LiveData (cards,
 * gift cards, disabled payments, gift-card-only flag) feeds observers that redraw radios, dim
 * blocked modes and refresh the summary. onViewCreated must first copy the mode, cart and card
 * from the summary's view model, because initInterface and the observers read those values. The
 * host later calls save, which validates the choice and either adds a card, asks for a voucher
 * code or moves on to the summary.
 */
package it.calrafen.ui.checkout.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.redmadrobot.inputmask.MaskedTextChangedListener
import it.calrafen.R
import it.calrafen.base.model.Card
import it.calrafen.base.model.GiftCard
import it.calrafen.base.network.responses.DisabledPayment
import it.calrafen.databinding.FragmentPaymentBinding
import it.calrafen.ui.adapters.CheckoutCardAdapter
import it.calrafen.ui.adapters.GiftCardAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.profile.card.addcard.AddCardActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.CardType
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper

class PaymentFragment : BaseFragment() {

    private var _binding: FragmentPaymentBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; any earlier access throws
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Set true when the 18app option is tapped and reset to false just before the code dialog
     * opens in save.
     */
    private var app18Check = false
    private var cartaDocenteCheck = false
    /**
     * Cart type from the arguments; Bundle.getInt yields 0 when the "cartType" key is absent.
     */
    private var mCartType = 0
    /**
     * Read only in the cards observer here: when true and at least one card arrives, the first
     * card is selected and PaymentActivity.instance is told to apply instead of redrawing the
     * list.
     */
    var saveCreditCard = false
    val viewModel: CheckoutViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCartType = it.getInt("cartType")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        viewModel.paymentMode = SummaryFragment.instance?.viewModel?.paymentMode
        SummaryFragment.instance?.viewModel?.cart?.let { viewModel.cart = it }
        SummaryFragment.instance?.viewModel?.card?.let { viewModel.card = it }
        // Must follow the copies above: initInterface reads cart and paymentMode to hide options
        // and check the right radio.
        initInterface()
        setListener()
        viewModel.updateStep = false
        viewModel.loadCards()
        val paymentMode = viewModel.paymentMode
        // The elvis operator binds tighter than ==, so a null mode becomes 0 and fails the test.
        // Mode 4 is the value drawPayamentMode pairs with the gift card radio.
        if (paymentMode?:0 == 4){
            viewModel.getGiftCardDisabledPayments()
        }
    }

    override fun checkErrors(modelView: BaseViewModel) {
        // Observes with the fragment as owner rather than viewLifecycleOwner. The dialog text is
        // the uppercased title, a newline, then the errors value's string form.
        modelView.errors.observe(this) { errors ->
            if (errors.isNotEmpty()) {
                InfoBottomSheetDialog.newInstance(null,"${getString(R.string.checkout_dialog_error_title).uppercase()}\n$errors").show(parentFragmentManager,"error")
            }
        }
    }

    private fun setListener() {
        // Any edit in the card form fields also selects the credit card mode, so typing a new card
        // is enough to choose it.
        binding.creditCardOption.setOnClickListener{ selectCreditCardOption()}
        binding.creditcard.nameEditText.doAfterTextChanged { selectCreditCardOption() }
        binding.creditcard.numberEditText.doAfterTextChanged { selectCreditCardOption() }
        binding.creditcard.expiredEditText.doAfterTextChanged { selectCreditCardOption() }
        binding.creditcard.cvvEditText.doAfterTextChanged { selectCreditCardOption() }

        binding.contrassegnoOption.setOnClickListener{
            // A null disabled list or one without this id both pass, because only a literal true
            // from any blocks the click.
            if (viewModel.paymentsDisabled.value?.any { it.id == Constant.PAYMENT_MODES_CONTRASSEGNO } != true) {
                setOptionSelected(binding.cashRadioButton)
                viewModel.paymentMode = Constant.PAYMENT_MODES_CONTRASSEGNO
                viewModel.card.value = null
                SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_CONTRASSEGNO, null)
            }
        }

        binding.paypalOption.setOnClickListener{
            if (viewModel.paymentsDisabled.value?.any { it.id == Constant.PAYMENT_MODES_PAYPAL } != true) {
                setOptionSelected(binding.paypalRadioButton)
                viewModel.paymentMode = Constant.PAYMENT_MODES_PAYPAL
                viewModel.card.value = null
                SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_PAYPAL, null)
            }
        }


        binding.app18Option.setOnClickListener{
            set18AppOption()
            app18Check = true
        }

        binding.cartaDocenteOption.setOnClickListener{
            setCartaDocenteOption()
            cartaDocenteCheck = true
        }

        //GiftCard option
        binding.giftCardOption.setOnClickListener{
            // Any tag other than the exact string "unchecked", including null, takes the removal
            // branch.
            if (binding.radioGiftcard.tag == "unchecked") {
                setGiftCardOption()
            } else {
                // Clearing the list first fires the paymentsDisabled observer, which restores
                // every option to full opacity before the gift cards are removed.
                viewModel.paymentsDisabled.value = arrayListOf()
                viewModel.removeAllGiftCards()
                removeGiftCardOption()
            }
        }

        // Add gift card
        binding.addGiftCardButton.setOnClickListener{
            UIHelper.hideSoftKeyBoard(requireContext(),it)
            addGiftCard()
        }

        viewModel.cards.observe(viewLifecycleOwner){
            if (saveCreditCard && it.size > 0) {
                viewModel.card.value = it[0]
                SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_CREDITCARD,it[0])
                PaymentActivity.instance?.apply()
            } else {
                drawCards(it)
            }
        }

        viewModel.giftCardAdded.observe(viewLifecycleOwner){
            binding.giftCardEditText.setText("")
            setGiftCardOption()
        }

        viewModel.giftCardRemoved.observe(viewLifecycleOwner) {
            SummaryFragment.instance?.viewModel?.initCheckout()
        }

        viewModel.giftCards.observe(viewLifecycleOwner){
            drawCardList(it)
        }

        viewModel.orderGiftCardCreditUsable.observe(viewLifecycleOwner){
            if (it > 0){
                // The value is divided by 100 before formatting, so 1250 is shown as 12.5 in the
                // credit string.
                binding.giftCardAmoutText.text = String.format(getString(R.string.checkout_giftcard_credit),it.toFloat()/100)
            } else {
                binding.giftCardAmoutText.text = ""
            }
        }

        viewModel.onlyGiftCardMethod.observe(viewLifecycleOwner){
            // removeGiftCardOption sets this flag to false while the mode is still 4, so that path
            // reaches initCheckout. A true flag, or false with no mode, forces mode 4, clears both
            // voucher codes and unchecks the five standard radios.
            if (!it && viewModel.paymentMode != null) {
                SummaryFragment.instance?.viewModel?.initCheckout()
            } else {
                viewModel.paymentMode = 4
                removeCartaDocenteCode()
                remove18AppCode()
                setOptionSelected(null)
                SummaryFragment.instance?.setPaymentMode(4, null)
            }
        }

        viewModel.paymentsDisabled.observe(viewLifecycleOwner){
            disablePaymentMode(it)
        }

        binding.creditcard.changeCardButton.setOnClickListener {
            startActivity(AddCardActivity.newIntent(requireContext(), null))
            activity?.overridePendingTransition(R.anim.slide_in_right,R.anim.nothing)
        }
    }

    private fun disablePaymentMode(paymentDisabled: ArrayList<DisabledPayment>){
        disableSinglePaymentMode(binding.creditCardOption, Constant.PAYMENT_MODES_CREDITCARD, paymentDisabled)
        disableSinglePaymentMode(binding.contrassegnoOption, Constant.PAYMENT_MODES_CONTRASSEGNO, paymentDisabled)
        disableSinglePaymentMode(binding.paypalOption, Constant.PAYMENT_MODES_PAYPAL, paymentDisabled)
        disableSinglePaymentMode(binding.app18Option, Constant.PAYMENT_MODES_APP18, paymentDisabled)
        disableSinglePaymentMode(binding.cartaDocenteOption, Constant.PAYMENT_MODES_CARTADOCENTE, paymentDisabled)
    }

    /**
     * Only the opacity changes; the views stay clickable, and each click handler checks the
     * disabled list on its own. Example: ids [mode X] dims the option for mode X to 0.5 and sets
     * every other option to 1.0.
     */
    private fun disableSinglePaymentMode(view: View, mode: Int, paymentDisabled: ArrayList<DisabledPayment>){
        for (payment in paymentDisabled) {
            if (payment.id == mode) {
                view.alpha = 0.5f
                return
            }
        }
        view.alpha = 1.0f
    }

    private fun selectCreditCardOption() {
        if (viewModel.paymentsDisabled.value?.any { it.id == Constant.PAYMENT_MODES_CREDITCARD } != true) {
            setOptionSelected(binding.radioCreditCard)
            viewModel.paymentMode = Constant.PAYMENT_MODES_CREDITCARD
            //Posto manualmente la carta selezionata, o la prima carta se nessuna è selezionata
            val card = if (viewModel.cards.value?.isNotEmpty() == true) {
                val firstCard = if (viewModel.card.value == null) viewModel.cards.value?.get(0) else null
                viewModel.card.postValue(viewModel.card.value ?: viewModel.cards.value?.get(0))
                viewModel.card.value?.let {
                    SummaryFragment.instance?.drawCard(it)
                }
                firstCard
            } else {
                null
            }
            SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_CREDITCARD,card)
        }
    }

    /**
     * Resets only the five standard radios; the gift card radio is toggled separately through its
     * tag in setGiftCardOption and removeGiftCardOption.
     */
    private fun setOptionSelected(optionToSelect: ImageView?) {
        val unCkeck = ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_check_off)
        val ckeck = ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_check_on)
        binding.radioCreditCard.setImageDrawable(unCkeck)
        binding.cashRadioButton.setImageDrawable(unCkeck)
        binding.paypalRadioButton.setImageDrawable(unCkeck)
        binding.radio18app.setImageDrawable(unCkeck)
        binding.radioCartadocente.setImageDrawable(unCkeck)
        optionToSelect?.setImageDrawable(ckeck)
    }

    private fun initInterface() {
        if (viewModel.cart?.cartType?.type == Constant.CART_TYPE_DIGITAL) {
            hideContrassegno()
        }
        if (mCartType == Constant.CART_TYPE_GIFT_CARD) {
            hideAllForGiftCard()
        }

        //Set mask for number input type
        val listener = MaskedTextChangedListener(
                "[0000]-[0000]-[0000]-[0000]",
                binding.creditcard.numberEditText)
        binding.creditcard.numberEditText.addTextChangedListener(listener)
        // The same listener is registered both as text watcher and focus listener so the mask is
        // applied on edit and on focus.
        binding.creditcard.numberEditText.onFocusChangeListener = listener

        //Set mask for gift card number input type
        val listenerGiftCard = MaskedTextChangedListener(
                "[____]-[____]-[____]-[____]",
                binding.giftCardEditText)
        binding.giftCardEditText.addTextChangedListener(listenerGiftCard)
        binding.giftCardEditText.onFocusChangeListener = listenerGiftCard

        drawPayamentMode()
        drawGiftCard()
    }

    private fun drawPayamentMode() {
        when (viewModel.paymentMode) {
            Constant.PAYMENT_MODES_CREDITCARD -> { setOptionSelected(binding.radioCreditCard) }
            Constant.PAYMENT_MODES_PAYPAL -> { setOptionSelected(binding.paypalRadioButton) }
            Constant.PAYMENT_MODES_CONTRASSEGNO -> { setOptionSelected(binding.cashRadioButton) }
            Constant.PAYMENT_MODES_APP18 -> { setOptionSelected(binding.radio18app) }
            Constant.PAYMENT_MODES_CARTADOCENTE -> { setOptionSelected(binding.radioCartadocente) }
            4 -> { setOptionSelected(binding.radioGiftcard) }
        }
    }

    /**
     * Publishing the list here is still drawn, because the giftCards observer registered later in
     * setListener receives the latest value when it starts observing.
     */
    private fun drawGiftCard() {
        SummaryFragment.instance?.viewModel?.cart?.giftCardsUsed?.let {giftCardUsed ->
            if (giftCardUsed.size > 0){
                // A non-empty list checks the gift card radio, which also requests the disabled
                // payments for gift cards.
                setGiftCardOption()
            }
            viewModel.giftCards.value = giftCardUsed
        }
    }

    fun hideContrassegno() {
        binding.contrassegnoLayout.visibility = View.GONE
    }
    /**
     * Leaves only the credit card option visible and then selects it, since it is the only mode
     * left.
     */
    fun hideAllForGiftCard() {
        binding.paypalOption.visibility = View.GONE
        binding.paypalDescription.visibility = View.GONE
        binding.cartaDocenteOption.visibility = View.GONE
        binding.cartaDocenteDescription.visibility = View.GONE
        binding.app18Option.visibility = View.GONE
        binding.app18Description.visibility = View.GONE
        hideContrassegno()
        binding.giftCardOption.visibility = View.GONE
        binding.giftCardList.visibility = View.GONE
        binding.giftCardCodLayout.visibility = View.GONE
        binding.divider.visibility = View.GONE
        selectCreditCardOption()
    }
    /**
     * Restores every option hidden above but selects no mode.
     */
    fun showAllPaymentsMethods() {
        binding.paypalOption.visibility = View.VISIBLE
        binding.paypalDescription.visibility = View.VISIBLE
        binding.cartaDocenteOption.visibility = View.VISIBLE
        binding.cartaDocenteDescription.visibility = View.VISIBLE
        binding.app18Option.visibility = View.VISIBLE
        binding.app18Description.visibility = View.VISIBLE
        binding.contrassegnoLayout.visibility = View.VISIBLE
        binding.giftCardOption.visibility = View.VISIBLE
        binding.giftCardList.visibility = View.VISIBLE
        binding.giftCardCodLayout.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    /**
     * An empty list shows the new-card form; otherwise the form is hidden and each card gets its
     * own adapter, whose root view becomes a carousel slide.
     */
    private fun drawCards(cards:ArrayList<Card>){
        if (cards.isEmpty()){
            binding.creditcard.creditCardForm.visibility = View.VISIBLE
            binding.creditcard.cardListLayout.visibility = View.GONE
        } else {
            binding.creditcard.creditCardForm.visibility = View.GONE
            binding.creditcard.cardListLayout.visibility = View.VISIBLE

            val cardCarouselAdapter = mutableListOf<ViewGroup>()
            val cardAppAdapter = mutableListOf<CheckoutCardAdapter>()
            for (card in cards) {
                val cardAppAd = CheckoutCardAdapter(requireContext(),card)
                cardAppAdapter.add(cardAppAd)
                cardCarouselAdapter.add(cardAppAd.getRootView())
            }

            // The slider passes the index of the shown slide. The adapter whose card id matches
            // cards[index] is selected and becomes the chosen card and mode; all others are
            // unselected.
            binding.creditcard.cardCarousel.setSliderListener {
                for (adapter in cardAppAdapter){
                    if (adapter.card.id == cards[it].id) {
                        adapter.setSelected()
                        viewModel.paymentMode = Constant.PAYMENT_MODES_CREDITCARD
                        viewModel.card.value = adapter.card
                        SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_CREDITCARD,adapter.card)
                    } else {
                        adapter.setUnseelected()
                    }
                }
            }
            binding.creditcard.cardCarousel.setSlideList(cardCarouselAdapter)
            binding.creditcard.cardCarousel.launch()

        }
    }

    fun updateCardsList(){
        viewModel.loadCards()
    }

    /**
     * A null mode stops here with an analytics error and a dialog; every other mode is dispatched
     * below.
     */
    fun save() {
        if (viewModel.paymentMode == null) {
            AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER,getString(R.string.checkout_paymentMode_empty))
            InfoBottomSheetDialog.newInstance(null,"${getString(R.string.checkout_dialog_error_title).uppercase()}\n${getString(R.string.checkout_paymentMode_empty)}").show(parentFragmentManager,"error")
            return
        }
        when (viewModel.paymentMode) {
            Constant.PAYMENT_MODES_CREDITCARD  -> {
                UIHelper.hideSoftKeyBoard(requireContext(),binding.creditcard.nameEditText)
                val name = binding.creditcard.nameEditText.text.toString()
                // Dashes from the mask are removed, so "4111-1111-1111-1111" becomes
                // "4111111111111111".
                val number = binding.creditcard.numberEditText.text.toString().replace("-","")
                val expire = binding.creditcard.expiredEditText.text.toString()
                val cvv = binding.creditcard.cvvEditText.text.toString()
                val mainCard = binding.creditcard.defaultCheck.isChecked
                // Every field must be filled, and the expiry must contain "/" and no "-".
                if (name.isNotEmpty() && number.isNotEmpty() && expire.isNotEmpty() &&
                        cvv.isNotEmpty() && !expire.contains("-") && expire.contains("/")) {
                    val creditCardType: String
                    val type: Int
                    // CardType.detect is called again for each branch; a number matching none of
                    // the four types is sent with type 0 and an empty type name.
                    if (CardType.detect(number) == CardType.AMERICAN_EXPRESS) {
                        type = Constant.AmericanExpress
                        creditCardType = "AmericanExpress"
                    } else if (CardType.detect(number) == CardType.VISA) {
                        type = Constant.Visa
                        creditCardType = "Visa"
                    } else if (CardType.detect(number) == CardType.MASTERCARD) {
                        type = Constant.Mastercard
                        creditCardType = "Mastercard"
                    } else if (CardType.detect(number) == CardType.DINERS_CLUB) {
                        type = Constant.DinersClub
                        creditCardType = "DinersClub"
                    } else {
                        type = 0
                        creditCardType = ""
                    }
                    // The check above ensures a "/" is present, so split gives at least two parts:
                    // "12/27" gives "12" and "27", and "12/" gives "12" and "".
                    val expireDate: List<String> = expire.split("/")
                    viewModel.addCard("actionInsertCreditCard", name, number, cvv, expireDate[0], expireDate[1],
                        type, creditCardType,mainCard)
                } else {
                    AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER,getString(R.string.addresses_empyt_error))
                    InfoBottomSheetDialog.newInstance(null,"${getString(R.string.checkout_dialog_error_title).uppercase()}\n${getString(R.string.addresses_empyt_error)}").show(parentFragmentManager,"error")
                }
            }
            Constant.PAYMENT_MODES_PAYPAL,Constant.PAYMENT_MODES_CONTRASSEGNO  -> {
                CheckoutActivity.instance?.showSummary()
            }
            // Without a stored voucher the code dialog opens, and codeDialogCallback later stores
            // the code and mode.
            Constant.PAYMENT_MODES_APP18 -> {
                if (viewModel.voucher != null) {
                    CheckoutActivity.instance?.showSummary()
                } else {
                    app18Check = false
                    PaymentCodeDialogFragment.newInstance(Constant.PAYMENT_MODES_APP18,viewModel,codeDialogCallback).show(parentFragmentManager,"codemethod")
                }
            }
            Constant.PAYMENT_MODES_CARTADOCENTE -> {
                if (viewModel.voucher != null) {
                    CheckoutActivity.instance?.showSummary()
                } else {
                    cartaDocenteCheck = false
                    PaymentCodeDialogFragment.newInstance(Constant.PAYMENT_MODES_CARTADOCENTE,viewModel,codeDialogCallback).show(parentFragmentManager,"codemethod")
                }
            }
            else -> {
                CheckoutActivity.instance?.showSummary()
            }
        }
    }

    /**
     * Choosing 18app clears the displayed carta docente code, and setCartaDocenteOption does the
     * reverse, so at most one code is shown.
     */
    fun set18AppOption(){
        if (viewModel.paymentsDisabled.value?.any { it.id == Constant.PAYMENT_MODES_APP18 } != true) {
            app18Check = true
            setOptionSelected(binding.radio18app)
            viewModel.paymentMode = Constant.PAYMENT_MODES_APP18
            removeCartaDocenteCode()
        }
    }

    fun setPayment18AppCode(code:String) {
        binding.app18CodeText.setText(code)
        binding.app18CodeText.visibility = View.VISIBLE
        // The code is written to CheckoutActivity's view model, while the dialog callback writes
        // to this fragment's viewModel.
        CheckoutActivity.instance?.viewModel?.voucher = code
    }

    private fun remove18AppCode() {
        binding.app18CodeText.setText("")
        binding.app18CodeText.visibility = View.GONE
    }

    fun setCartaDocenteOption() {
        if (viewModel.paymentsDisabled.value?.any { it.id == Constant.PAYMENT_MODES_CARTADOCENTE } != true) {
            cartaDocenteCheck = true
            setOptionSelected(binding.radioCartadocente)
            viewModel.paymentMode = Constant.PAYMENT_MODES_CARTADOCENTE
            remove18AppCode()
        }
    }

    fun setPaymentCartaDocenteCode(code:String) {
        binding.cartadocenteCodeText.setText(code)
        binding.cartadocenteCodeText.visibility = View.VISIBLE
        CheckoutActivity.instance?.viewModel?.voucher = code
    }

    private fun removeCartaDocenteCode() {
        binding.cartadocenteCodeText.setText("")
        binding.cartadocenteCodeText.visibility = View.GONE
    }

    /**
     * The tag drives the toggle in the gift card click handler, so it must change together with
     * the drawable.
     */
    private fun setGiftCardOption() {
        val ckeck = ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_check_on)
        binding.radioGiftcard.setImageDrawable(ckeck)
        binding.radioGiftcard.tag = "checked"
        viewModel.getGiftCardDisabledPayments()
    }

    private fun removeGiftCardOption() {
        binding.radioGiftcard.tag = "unchecked"
        val unCkeck = ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_check_off)
        binding.radioGiftcard.setImageDrawable(unCkeck)
        viewModel.onlyGiftCardMethod.value = false // la ginftcard è rimossa per ordini con solo ginftcard
        // The mode is cleared only when it was 4, so removing gift cards keeps another chosen mode
        // in place.
        if (viewModel.paymentMode == 4) {
            viewModel.paymentMode = null
            SummaryFragment.instance?.setPaymentMode(null, null)
        }
    }

    private fun addGiftCard() {
        val number = binding.giftCardEditText.text.toString()
        // The raw masked text goes to the view model with the cart type, which may be null when no
        // cart is loaded.
        val cartType = viewModel.cart?.cartType?.type
        viewModel.addGiftCard(number,cartType)
    }

    /**
     * A new adapter replaces the old one on every giftCards emission. deleteCard uses the adapter
     * position to look up the card in the list captured here.
     */
    private fun drawCardList(giftCards:ArrayList<GiftCard>){
        binding.giftCardList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        val cAdapter = GiftCardAdapter(giftCards,requireContext())
        cAdapter.setOnCallback(object : GiftCardAdapter.AdapterCallback{
            override fun deleteCard(position: Int) {
                val giftAddCard = giftCards[position]
                val cardNumber = giftAddCard.giftCardNumber
                val cartType = viewModel.cart?.cartType?.type
                viewModel.removeGiftCard(cardNumber,cartType,position,false)
            }
        })
        binding.giftCardList.adapter = cAdapter
    }

    /**
     * Receives the codes entered in PaymentCodeDialogFragment; each stores the voucher, sets the
     * matching mode and tells the summary with no card.
     */
    private val codeDialogCallback = object : PaymentCodeDialogFragment.DialogCallback {

        override fun set18AppCode(code: String) {
            viewModel.voucher = code
            viewModel.paymentMode = Constant.PAYMENT_MODES_APP18
            SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_APP18, null)
        }

        override fun setCartaDocenteCode(code: String) {
            viewModel.voucher = code
            viewModel.paymentMode = Constant.PAYMENT_MODES_CARTADOCENTE
            SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_CARTADOCENTE, null)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clears the shared reference so other screens stop reaching this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    companion object {
        @JvmStatic
        fun newInstance(cartType: Int) =
            PaymentFragment().apply {
                arguments = Bundle().apply {
                    putInt("cartType", cartType)
                }
            }

        /**
         * Points at the most recently constructed fragment, set in the init block below and
         * cleared in onDestroy.
         */
        var instance:PaymentFragment? = null
    }

    init {
        instance = this
    }
}
