/*
 * Shows the profile tab of the host activity. A signed-in user sees a name, loyalty level and
 * points, the latest order and links to profile sections; anyone else sees a login panel. The
 * lifecycle drives it: onCreate reads the status-bar flag from the arguments, onCreateView
 * inflates the binding, and onViewCreated wires the scroll header, observers and click listeners.
 * The first onResume then runs init(), which picks the signed-in or signed-out layout and asks the
 * shared view model for fidelity data and recent orders. Both view models are scoped to the
 * activity, and a companion reference exposes the newest instance so its public init() and
 * updateUsername() can be reached.
 */
package it.calrafen.ui.home.profile

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.Fidelity
import it.calrafen.base.model.OrderV2
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentHomeProfileBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.ui.legalnotices.LegalNoticesFragment
import it.calrafen.ui.profile.ProfileActivity
import it.calrafen.ui.profile.addresses.AddressesActivity
import it.calrafen.ui.profile.card.CardActivity
import it.calrafen.ui.profile.consents.ConsentsActivity
import it.calrafen.ui.profile.editprofile.EditProfileActivity
import it.calrafen.ui.profile.loyalty.LoyaltyActivity
import it.calrafen.ui.profile.orders.OrdersViewModel
import it.calrafen.ui.profile.orders.neworders.MyOrdersActivity
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import it.calrafen.ui.profile.preferences.PreferencesActivity
import it.calrafen.utils.UIHelper

class HomeProfileFragment : BaseFragment() {

    /**
     * Shared with the hosting activity; supplies fidelity data, recent orders and the view model
     * handed to the unverified-email alert.
     */
    private val viewModel: HomeProfileViewModel by activityViewModels()
    private val ordersViewModel: OrdersViewModel by activityViewModels()
    /**
     * Defaults to true; onCreate overwrites it from the arguments, and init() switches it back to
     * true after applying a white bar once.
     */
    private var redStatusBar = true
    /**
     * Tracks whether the compact header is showing, so the scroll listener animates only when the
     * threshold is crossed, not on every scroll event.
     */
    private var showProfileHeader = false
    /**
     * Set on the first onResume so init() runs from there once per instance; it is never reset.
     */
    private var isAlreadyInit = false
    private var isAuthChecked = false

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentHomeProfileBinding

    init {
        // Each construction overwrites the companion reference, so it points at the most recently
        // created instance until that one is destroyed.
        _instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If arguments exist but lack the key, getBoolean gives false; with no arguments at
            // all the default true stays.
            redStatusBar = it.getBoolean(ARG_RED_STATUS_BAR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer instance registered when this older one is destroyed
        // after it.
        if (_instance === this) _instance = null
        // Restores a white status bar on the way out; skipped when already detached from the
        // activity.
        activity?.let {
            UIHelper.changeStatusBar(
                "white",
                it.window,
                it,
                "HomeProfileFragment onDestroy"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Single-argument init inherited from the base type, distinct from the no-argument init()
        // below.
        init(viewModel)
        initInterface()
        setObservable()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as coming back from a launched activity, return here, so layout and
        // data refresh only on the first resume.
        if (isAlreadyInit) return
        isAlreadyInit = true
        Log.d("FIRED ONRESUME", "FIREDONRESUME")
        init()
        checkForEmailVerification()
    }

    /**
     * Picks the layout from the auth state. Signed in shows the profile, extended header and
     * logout button and loads fidelity and recent orders. Signed out shows only the login
     * container and hides both headers and the order card.
     */
    fun init() {
        val headerRightButton = binding.headerRightButton
        if (checkIsAuth()) {
            binding.loginContainer.visibility = View.GONE
            binding.profileContainer.root.visibility = View.VISIBLE

            headerRightButton.visibility = View.VISIBLE
            binding.profileHeaderExtended.root.visibility = View.VISIBLE
            if (activity != null) {
                if (redStatusBar) {
                    UIHelper.changeStatusBar(
                        "red",
                        requireActivity().window,
                        requireActivity(),
                        "HomeProfileFragment red: $redStatusBar"
                    )
                } else {
                    // A false flag means the caller asked for a white bar; it is applied once and
                    // the flag flips, so a later init() call paints the bar red.
                    redStatusBar = true
                    UIHelper.changeStatusBar(
                        "white",
                        requireActivity().window,
                        requireActivity(),
                        "HomeProfileFragment red: $redStatusBar"
                    )
                }
            }
            headerRightButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
            updateUsername()

            // Each signed-in init() call adds another observer on the same view lifecycle; every
            // fidelity value fills both the compact and the extended header.
            viewModel.fidelity.observe(viewLifecycleOwner) {
                val loyaltyInfoView = binding.profileHeaderCollapse.loyaltyInfoView
                val loyaltyInfoText = binding.profileHeaderCollapse.loyaltText
                setUserLoyalty(it, loyaltyInfoView, loyaltyInfoText)

                val extendedLoyaltyInfoView = binding.profileHeaderExtended.loyaltyInfoView
                val extendedLoyaltyInfoText = binding.profileHeaderExtended.loyaltText
                setUserLoyalty(it, extendedLoyaltyInfoView, extendedLoyaltyInfoText)
            }

            // Only triggers the loads; results arrive through the fidelity observer above and the
            // recentOrders observer registered in setObservable.
            viewModel.getFidelity()
            viewModel.getOrders(orderStatus = "recente")
        } else {
            binding.loginContainer.visibility = View.VISIBLE
            binding.profileContainer.root.visibility = View.GONE

            headerRightButton.visibility = View.GONE
            binding.profileHeaderExtended.root.visibility = View.GONE
            binding.profileHeaderCollapse.root.visibility = View.GONE

            binding.profileContainer.viewProfileOrder.root.visibility = View.GONE

            headerRightButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black), PorterDuff.Mode.SRC_IN)
        }

        checkForEmailVerification()
    }

    private fun initInterface() {
        binding.appVersion.text = getString(R.string.profile_version) + " 8.0.32 (800039)"

        // The header swap works only for signed-in users, with a 190-pixel threshold. Example:
        // scrolling from the top to 250 fades the compact header in over 200 ms, then hides the
        // extended one. Further scrolls above 190 do nothing because the flag is already set.
        // Scrolling back to 100 shows the extended header at once and fades the compact one out.
        binding.profileScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (checkIsAuth()) {
                isAuthChecked = true
                if (scrollY > 190) {
                    if (showProfileHeader == false) {
                        binding.profileHeaderCollapse.root.visibility = View.VISIBLE

                        val animation = AlphaAnimation(0f, 1f)
                        animation.duration = 200
                        animation.setAnimationListener(object: Animation.AnimationListener {
                            override fun onAnimationEnd(animation: Animation?) {
                                // INVISIBLE rather than GONE keeps the extended header's layout
                                // space.
                                binding.profileHeaderExtended.root.visibility = View.INVISIBLE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationStart(animation: Animation?) {}

                        })
                        binding.profileHeaderCollapse.root.startAnimation(animation)
                    }
                    showProfileHeader = true
                } else {
                    // Made visible immediately, before the compact header's fade-out ends, so both
                    // are briefly on screen.
                    binding.profileHeaderExtended.root.visibility = View.VISIBLE

                    if (showProfileHeader == true) {
                        val animation = AlphaAnimation(1f, 0f)
                        animation.duration = 200
                        animation.setAnimationListener(object: Animation.AnimationListener {
                            override fun onAnimationEnd(animation: Animation?) {
                                binding.profileHeaderCollapse.root.visibility = View.INVISIBLE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationStart(animation: Animation?) {}

                        })
                        binding.profileHeaderCollapse.root.startAnimation(animation)
                    }
                    showProfileHeader = false
                }
            }
        }

        checkForEmailVerification()
    }

    /**
     * Returns false when the application object or its preferences are null, or when isAuth()
     * throws; the exception is logged and swallowed.
     */
    private fun checkIsAuth(): Boolean {
        LaCalrafenApplication.app?.userPreferences
        try {
            LaCalrafenApplication.app?.userPreferences?.let {
                return it.isAuth()
            }
        } catch (e: Exception) {
            Log.e("FAILED GETTING isAuth", "Something went wrong while trying to get isAuth from UserPreferences")
        }

        return false
    }

    /**
     * The alert appears only for an authenticated user whose email is unverified; every other case
     * hides it. It is called from init(), initInterface() and onResume, so it follows the latest
     * state.
     */
    private fun checkForEmailVerification() {
        if (!UnverifiedEmailManager.isEmailVerified()) {
            if (LaCalrafenApplication.app?.userPreferences?.isAuth() == true) {
                UnverifiedEmailManager.setupAlert(binding.unverifiedEmailLayoutHomeprofile.root,
                    parentFragmentManager,
                    viewModel
                )
                binding.unverifiedEmailLayoutHomeprofile.root.visibility = View.VISIBLE
            } else {
                binding.unverifiedEmailLayoutHomeprofile.root.visibility = View.GONE
            }
        } else {
            binding.unverifiedEmailLayoutHomeprofile.root.visibility = View.GONE
        }
    }

    private fun setListener() {

        binding.profileContainer.viewProfileOrder.orderLayout.setOnClickListener {
            val orderNumber = binding.profileContainer.viewProfileOrder.orderNumberText.text.toString()
            val orders = viewModel.recentOrders

            orders.observe(viewLifecycleOwner) {
            }
        }

        // Tapping the card anywhere opens the orders list; the inner order widget has its own
        // listener, set in showOrder, that opens that order's detail.
        binding.profileContainer.viewProfileOrder.root.setOnClickListener {
            openMyOrders()
        }

        binding.profileContainer.viewEvidence.ordersButton.setOnClickListener {
            openMyOrders()
        }

        binding.profileContainer.viewEvidence.wishlistButton.setOnClickListener {
            openSection(
                2
            )
        }

        binding.profileContainer.viewEvidence.cardButton.setOnClickListener {
            openCartaEffe()
        }

        binding.profileContainer.viewMyProfile.cardButton.setOnClickListener {
            openCartaEffe()
        }

        binding.profileContainer.viewMyProfile.apply {
            myDataButton.setOnClickListener {
                openSection(EditProfileActivity.newIntent(requireContext()))
            }

            ebookButton.setOnClickListener {
                openSection(
                    5
                )
            }

            myCardsButton.setOnClickListener {
                openSection(CardActivity.newIntent(requireContext()))
            }

            paymentMethosButton.setOnClickListener {
                openSection(PreferencesActivity.newIntent(requireContext()))
            }

            myAddressesButton.setOnClickListener {
                openSection(AddressesActivity.newIntent(requireContext(), null, "profile"))
            }

            reviewsButton.setOnClickListener {
                openSection(
                    4
                )
            }

            myConsentsButton.setOnClickListener {
                openSection(ConsentsActivity.newIntent(requireContext()))
            }
        }

        binding.assistanceView.apply {
            faqButton.setOnClickListener {
                var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bookstore.example/faq/aiuto-faq"))
                startActivity(browserIntent)
            }

            assistanceButton.setOnClickListener {
                var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bookstore.example/assistenza"))
                startActivity(browserIntent)
            }

            flyerButton.setOnClickListener {
                var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bookstore.example/volantino"))
                startActivity(browserIntent)
            }

            legalNoticesButton.setOnClickListener {
                // Adds the legal notices as a bottom fragment over the activity's content root
                // through the parent fragment manager.
                UIHelper.addBottomFragment(parentFragmentManager, LegalNoticesFragment.newInstance(), android.R.id.content, false, true)
            }
        }

        binding.headerRightButton.setOnClickListener {
            // This header button is visible only when signed in; init() tints it white then, and
            // black otherwise.
            logout()
        }
    }

    private fun setUserText(userText: TextView) {
        try {
            userText.text = if (AppRepository.user?.firstName != null) {
                AppRepository.user?.firstName
            } else if (AppRepository.user?.username != null) {
                AppRepository.user?.username?.replaceAfter("@", "")?.replace("@", "")
            } else {
                ""
            }
        } catch (e: Exception) {
            Log.d("HomeProfileFragment", "Failed .setUserText() - something was null")
        }
    }

    /**
     * Maps the current-year level code to a label: "ARG"/"Argento" to Argento, "PLA"/"Platino" to
     * Platino, "RDM"/"Bronzo" to Bronzo, "ORO"/"Oro" to Oro; any other code or null gives Zero.
     * The view is made visible in every case. Example: code "ARG" with 120 points shows "Argento -
     * 120 " followed by the points string.
     */
    private fun setUserLoyalty(fidelity: Fidelity, loyaltyInfoView: View, loyaltText: TextView) {
            loyaltyInfoView.visibility = View.VISIBLE
            var userLevel = "Bronzo"
            var userLevelCap = "Platino"
            if (fidelity.livelloAnnoCorrente != null) {
                when (fidelity.livelloAnnoCorrente) {
                    "Argento" -> {
                        userLevel = "Argento"
                        userLevelCap = "Argento"
                    }
                    "ARG" -> {
                        userLevel = "Argento"
                        userLevelCap = "Argento"
                    }
                    "PLA" -> {
                        userLevel = "Platino"
                        userLevelCap = "Platino"
                    }
                    "Platino" -> {
                        userLevel = "Platino"
                        userLevelCap = "Platino"
                    }
                    "Bronzo" ->  {
                        userLevel = "Bronzo"
                        userLevelCap = "Bronzo"
                    }
                    "RDM" -> {
                        userLevel = "Bronzo"
                        userLevelCap = "Bronzo"
                    }
                    "ORO", "Oro" -> {
                        userLevel = "Oro"
                        userLevelCap = "Oro"
                    }
                    else -> {
                        loyaltyInfoView.visibility = View.VISIBLE
                        userLevel = "Zero"
                        userLevelCap = "Zero"
                    }
                }
            } else {
                userLevel = "Zero"
                userLevelCap = "Zero"
                loyaltyInfoView.visibility = View.VISIBLE
            }

            loyaltText.text = "$userLevel - ${fidelity.totalePuntiCumulati} ${getString(R.string.cart_search_point)}"

            // The same label becomes the "premiumStatus" Firebase Analytics user property,
            // overwritten on every fidelity update.
            Firebase.analytics.setUserProperty("premiumStatus", userLevelCap)
    }

    /**
     * Opens ProfileActivity at the given menu index with a slide-in-from-right transition; does
     * nothing if the fragment is detached.
     */
    private fun openSection(itemMenu: Int) {
        if (activity != null) {
            requireActivity().startActivity(ProfileActivity.newIntent(requireActivity(), itemMenu))
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * Same transition and detach guard for a prepared intent; the edit-profile, cards,
     * preferences, addresses and consents buttons use this overload.
     */
    private fun openSection(intent: Intent) {
        if (activity != null) {
            requireActivity().startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * Reached from both the order card and the orders button in the evidence section.
     */
    private fun openMyOrders() {
        if (activity != null) {
            requireActivity().startActivity(Intent(requireActivity(), MyOrdersActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * Reached from the card buttons in both the evidence and the my-profile sections.
     */
    private fun openCartaEffe() {
        if (activity != null) {
            requireActivity().startActivity(Intent(requireActivity(), LoyaltyActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * Only the first order counts. An empty list, or a first order whose orderDetailAvailable is
     * not true (null included), hides the card.
     */
    private fun setObservable() {
        val recentOrder = viewModel.recentOrders

        recentOrder.observe(viewLifecycleOwner) {
            when {
                it.isEmpty() -> binding.profileContainer.viewProfileOrder.root.visibility = View.GONE
                (it[0].orderDetailAvailable == true) -> showOrder(it[0])
                else -> binding.profileContainer.viewProfileOrder.root.visibility = View.GONE
            }
        }
    }

    private fun showOrder(order: OrderV2) {

        val context = requireContext()
        // This local binding shadows the fragment's field and refers only to the order card.
        val binding = binding.profileContainer.viewProfileOrder

        binding.root.visibility = View.VISIBLE
        binding.orderNumber.text = String.format(context.getString(R.string.shop_order_n), order.orderNumber)
        binding.orderStatus.text = order.orderStatusDescription

        binding.orderWidget.apply {
            visibility = View.VISIBLE
            // Order number and status color go to the detail screen through toString(), so a
            // nullable field would arrive as the text null. The context is cast to Activity for
            // the transition, so it must be one.
            setOnClickListener { _ ->
                context.startActivity(MyOrdersDetailActivity.newIntent(context, order.orderNumber.toString(), order.statusColor.toString()))
                (context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
        }
    }

    /**
     * Refreshes both header name labels from AppRepository.user; public so it can be reached
     * through the companion instance.
     */
    fun updateUsername() {
        setUserText(binding.profileHeaderCollapse.userNameText)
        setUserText(binding.profileHeaderExtended.userNameText)
    }

    companion object {
        /**
         * Set by every constructor and cleared in onDestroy only by the matching instance; null
         * when none is alive.
         */
        var _instance: HomeProfileFragment? = null

        /**
         * Stores the flag in the arguments so it survives fragment recreation; onCreate reads it
         * back.
         */
        @JvmStatic fun newInstance(redStatusBar: Boolean) =
            HomeProfileFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_RED_STATUS_BAR, redStatusBar)
                }
            }

        private const val ARG_RED_STATUS_BAR = "redStatusBar"
    }
}
