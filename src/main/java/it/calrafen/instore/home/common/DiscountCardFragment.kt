/*
 * Shows one card-entry panel on the home screen, used for a teacher card with a second APP18
 * field, a gift card or a loyalty card, depending on the card type read from layout attributes in
 * onInflate. Tapping the card field opens a ScanningDialogFragment, and a confirmed code is passed
 * to onConfirmClickListener and, except for loyalty cards, added to the cart as a tender through
 * HomeViewModel. The cart, local tender and tender list LiveData then fill the fields, and
 * TextWatchers on the fields switch the visibility of the footer, header and per-card groups.
 * visibilityManager applies the cart's cartaDocente and app18 flags after most of these updates.
 */
package it.calrafen.instore.home.common

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.ScanningDialogFragment
import it.calrafen.instore.network.responses.Cart
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.responses.Tender
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.calrafen.lafeltrinelli.common.LocalTender

class DiscountCardFragment : BaseFragment<HomeViewModel>() {

    /**
     * Set from the cardShowTop attribute in onInflate. visibilityManager uses it to show or hide
     * cardHeaderGroup.
     */
    var showTop: Boolean = false
    /**
     * Card type compared against the TYPE_ constants. It starts at -1, and onInflate replaces it
     * with the cardType attribute, defaulting to 0.
     */
    var type: Int
    val TYPE_GIFT_CARD = 1
    val TYPE_LOYALTY_CARD = 2
    /**
     * Because this is 0 and 0 is the default in onInflate, an inflated fragment with no cardType
     * attribute behaves as a teacher card.
     */
    var TYPE_DOCENT_CARD_18 = 0
        private set
    /**
     * Called with the current type and the entered code whenever a scanning dialog is confirmed,
     * before any tender is added.
     */
    var onConfirmClickListener: ((type: Int, code: String) -> Unit)? = null
    var onRemoveClickListener: ((cardTypeURL: String, cardId: String) -> Unit)? = null

    init {

        type = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvCardTotal).text =
            getString(R.string.total_price, 0.0)

        // The dialog prompt follows the type. Loyalty cards (type 2, the only constant above 1)
        // get a numeric keyboard and the value 13; all other types get text input and 0.
        requireView().findViewById<TextView>(R.id.tvCard)?.setOnClickListener {
            val message = when (type) {
                TYPE_DOCENT_CARD_18 -> getString(R.string.teacher_18_card)
                TYPE_GIFT_CARD -> {
                    getString(R.string.gift_card)
                }
                else -> {
                    getString(R.string.have_you_card)
                }
            }

            val scanningDialogFragment = ScanningDialogFragment.getInstance(
                message,
                getString(R.string.confirm),
                null,
                if (type > 1) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT,
                if (type > 1) 13 else 0,
                true
            )
            scanningDialogFragment.setPositiveFunction(onConfirmClick())
            scanningDialogFragment.show(childFragmentManager, "ScanningDialogFragment")
        }

        // Fires both for typing and for programmatic writes, such as the cart observer,
        // setTenderValue and clearing the field. Both footer groups are hidden first and then
        // re-shown per case.
        requireView().findViewById<TextView>(R.id.tvCard)?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                    val viewCardFooter  = requireView().findViewById<Group>(R.id.cardFooterGroup)
                    viewCardFooter.visibility = View.GONE
                    val viewCartaPiu  = requireView().findViewById<Group>(R.id.cardFooterGroupCartaPiu)
                    viewCartaPiu.visibility = View.GONE
                 // A loyalty card only shows the loyalty footer when a code is present. The
                 // generic footer stays hidden.
                 if(type == TYPE_LOYALTY_CARD){
                     if(!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvCard).text)){

                         viewCartaPiu.visibility = View.VISIBLE
                     }
                 }else if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvCard).text)) {
                    val view18  = requireView().findViewById<Group>(R.id.app18Group)
                    view18.visibility = View.GONE
                    viewCartaPiu.visibility = View.VISIBLE
                    viewCardFooter.visibility = View.VISIBLE
                } else {
                    // An emptied field brings the APP18 group back and reapplies the cart flags.
                    // This requires the cart to be loaded already, because of the non-null
                    // assertion.
                    requireView().findViewById<Group>(R.id.app18Group).visibility = View.VISIBLE
                    visibilityManager(viewModel.cart.value?.cart!!)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NON SERVE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NON SERVE
            }

        })

        requireView().findViewById<TextView>(R.id.tvCard18Insert)?.addTextChangedListener(object :
            TextWatcher {
            // Same pattern for the APP18 field: a code hides the teacher-card group and shows the
            // footer, and an empty field restores it and reapplies the cart flags.
            override fun afterTextChanged(s: Editable?) {

                requireView().findViewById<Group>(R.id.cardFooterGroup).visibility = View.GONE

                if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvCard18Insert).text)) {
                    requireView().findViewById<Group>(R.id.cartaDocentiGroup).visibility =
                        View.GONE
                    requireView().findViewById<Group>(R.id.cardFooterGroup).visibility =
                        View.VISIBLE

                } else {
                    requireView().findViewById<Group>(R.id.cartaDocentiGroup).visibility =
                        View.VISIBLE
                    visibilityManager(viewModel.cart.value?.cart!!)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NON SERVE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NON SERVE
            }

        })

        // Cart responses with a null cart are ignored. For loyalty cards, a customer whose show
        // flag is true has the loyalty code written into tvCard, which also runs its TextWatcher.
        // show must not be null.
        viewModel.cart
            .observe(viewLifecycleOwner, Observer<CartResponse> { cartResponse ->
                if (cartResponse.cart != null) {
                    if(type == TYPE_LOYALTY_CARD){
                        cartResponse.cart?.let{ cart->
                            cart.customer?.let{ customer->
                                if(customer.show!!){
                                    requireView().findViewById<TextView>(R.id.tvCard).text = customer.loyalty
                                }
                            }
                        }
                    }
                    visibilityManager(cartResponse.cart!!)
                }

            })

        // Loyalty cards do not take part in local tenders or in the tender list, so these
        // observers are registered only for the other types.
        if (type != TYPE_LOYALTY_CARD) {
            viewModel.localPaymentTender
                .observe(viewLifecycleOwner, Observer<LocalTender> { t ->
                    t?.let { setTenderValue(t) }
                })
        }

        if (type != TYPE_LOYALTY_CARD) {
            // An empty or null list clears both fields, which runs their watchers, and hides the
            // footer. Otherwise only the first tender is read: its availableAmount fills the
            // total, and the tender is stored as the remove button's tag for later removal.
            viewModel.tenders.observe(viewLifecycleOwner, Observer<List<Tender>?> { list ->
                if (list.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvCard).text = ""
                    requireView().findViewById<TextView>(R.id.tvCard18Insert).text = ""
                    requireView().findViewById<Group>(R.id.cardFooterGroup).visibility = View.GONE
                } else {
                    list?.let {
                        val tender = it[0]
                        if (tender != null) {
                            requireView().findViewById<TextView>(R.id.tvCardTotal).text = getString(
                                R.string.total_price,
                                tender.availableAmount?.toDouble()
                            )
                            requireView().findViewById<Button>(R.id.btnRemoveCard).tag = tender
                        }
                    }
                }
            })
        }

        // Loyalty removal clears the field and removes the card from the cart by cart id and store
        // id. Other types remove the Tender stored in the button tag by its tenderPan. Nothing
        // happens while the tag is null.
        requireView().findViewById<Button>(R.id.btnRemoveCard).setOnClickListener {

            if (type == TYPE_LOYALTY_CARD) {
                requireView().findViewById<TextView>(R.id.tvCard).text = ""
                val viewCardFooter  = requireView().findViewById<Group>(R.id.cardFooterGroup)
                viewCardFooter.visibility = View.GONE
                viewModel.removeCardFromCart(
                    viewModel.cart.value?.cart?.id!!, LaCalrafenPreferences.getStoreId(
                        activity!!
                    )
                )
            } else if (it.tag != null) {

                val tag = it.tag

                if (tag is Tender) {
                    viewModel.removeTenderFromCustomer(
                        viewModel.cart.value?.cart?.id!!, LaCalrafenPreferences.getStoreId(
                            activity!!
                        ), tag.tenderPan!!
                    )
                }
            }
        }
        // The APP18 group is hidden here and shown again only for teacher cards. LiveData delivers
        // values only once the view lifecycle is started, so observer updates arrive after this
        // initial state.
        val app18Group = requireView().findViewById<Group>(R.id.app18Group)
        app18Group.visibility = View.GONE
        if (type == TYPE_DOCENT_CARD_18) {
            requireView().findViewById<TextView>(R.id.lblCard).text = getString(R.string.teacher_card)
            app18Group.visibility = View.VISIBLE
            // The APP18 field gets its own dialog with text input, and its confirmation adds an
            // APP18 tender instead of CARTA_DOCENTE.
            requireView().findViewById<TextView>(R.id.tvCard18Insert)?.setOnClickListener {

                val scanningDialogFragment = ScanningDialogFragment.getInstance(
                    getString(R.string.card_18),
                    getString(R.string.confirm),
                    null,
                    InputType.TYPE_CLASS_TEXT,
                    null,
                    true
                )
                scanningDialogFragment.setPositiveFunction(onConfirmCard18Click())
                scanningDialogFragment.show(childFragmentManager, "ScanningDialogFragment")
            }

        } else if (type == TYPE_GIFT_CARD) {
            requireView().findViewById<TextView>(R.id.lblCard).text = getString(R.string.gift_card)

        } else if (type == TYPE_LOYALTY_CARD) {
            requireView().findViewById<TextView>(R.id.lblCard).text = getString(R.string.have_you_card)


        } else {
            requireView().findViewById<TextView>(R.id.lblCard).text =
                getString(R.string.have_you_card)
        }

    }


    /**
     * Builds the positive callback for the main card dialog. The listener always receives the
     * code, but a tender is added only for a non-empty code and a non-loyalty type. Every such
     * type sends CARTA_DOCENTE.
     */
    private fun onConfirmClick(): (string: String) -> Unit {
        return { code ->

            onConfirmClickListener?.invoke(type, code)
            if (!TextUtils.isEmpty(code) && type!=TYPE_LOYALTY_CARD) {
                viewModel.addTenderToCustomer(
                    viewModel.cart.value?.cart?.id!!, LaCalrafenPreferences.getStoreId(
                        activity!!
                    ), code, CartWorkFlow.EnumTender.CARTA_DOCENTE
                )
            }

        }
    }

    /**
     * Same as onConfirmClick, but the tender is sent as APP18.
     */
    private fun onConfirmCard18Click(): (string: String) -> Unit {
        return { code ->

            onConfirmClickListener?.invoke(type, code)
            if (!TextUtils.isEmpty(code) && type!=TYPE_LOYALTY_CARD) {

                viewModel.addTenderToCustomer(
                    viewModel.cart.value?.cart?.id!!, LaCalrafenPreferences.getStoreId(
                        activity!!
                    ), code, CartWorkFlow.EnumTender.APP18
                )
            }

        }
    }

    /**
     * Writes a locally held tender code into the field that matches its tender type. An APP18 code
     * also hides the teacher-card group. Other tender types and loyalty cards are ignored.
     */
    fun setTenderValue(tender: LocalTender) {
        if (type != TYPE_LOYALTY_CARD) {
            when (tender.type) {
                CartWorkFlow.EnumTender.CARTA_DOCENTE -> {
                    requireView().findViewById<TextView>(R.id.tvCard).text = tender.code
                }
                CartWorkFlow.EnumTender.APP18 -> {
                    requireView().findViewById<TextView>(R.id.tvCard18Insert).text =
                        tender.code
                    requireView().findViewById<Group>(R.id.cartaDocentiGroup).visibility =
                        View.GONE
                }
                else -> {}
            }
        }

    }

    /**
     * Applies cart flags to the groups. With both cartaDocente and app18 false, the disabled
     * overlay is shown. With only one false, just that group is hidden. For example, cartaDocente
     * true and app18 false hides app18Group. Only an explicit false matches each check.
     */
    private fun visibilityManager(cart: Cart) {
        // showTop is a non-null Boolean, so this block always runs and chooses between showing and
        // hiding the header.
        showTop?.let { if(it) requireView().findViewById<Group>(R.id.cardHeaderGroup).visibility = View.VISIBLE else requireView().findViewById<Group>(R.id.cardHeaderGroup).visibility = View.GONE }

        if (type != TYPE_LOYALTY_CARD) {
            if (cart.cartaDocente == false && cart.app18 == false) {
                requireView().findViewById<View>(R.id.viewDisabledStatus).visibility = View.VISIBLE
            } else if (cart.cartaDocente == false) {
                requireView().findViewById<Group>(R.id.cartaDocentiGroup).visibility = View.GONE
            } else if (cart.app18 == false) {
                requireView().findViewById<Group>(R.id.app18Group).visibility = View.GONE
            }
        }

    }

    /**
     * Layout inflated by BaseFragment, and it must contain every view id looked up above.
     */
    override fun getLayoutToInflate(): Int {
        return R.layout.fragment_discount_card
    }


    override fun getToolbarTitle(): String {
        return ""
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java


    /**
     * Runs before onViewCreated when the fragment is declared in XML, so type and showTop are set
     * before the views are configured. It needs an attached activity to read the styled
     * attributes.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val typedArray = activity!!.obtainStyledAttributes(attrs, R.styleable.DiscountCardFragment)
        // index 0: show headers flag, index 1: card type
        showTop = typedArray!!.getBoolean(R.styleable.DiscountCardFragment_cardShowTop, false)
        type = typedArray.getInt(R.styleable.DiscountCardFragment_cardType, 0)
        // Returns the TypedArray for reuse once both values are read.
        typedArray.recycle()

    }

}
