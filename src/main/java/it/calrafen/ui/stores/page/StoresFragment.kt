/*
 * Shows stores on a Google map with clustered pins, or as a list, and shows a sliding detail panel
 * for the tapped store. Once the map is ready, every time the camera stops moving the visible
 * bounds go to the activity-scoped StoresViewModel. Its stores LiveData then redraws the clusters
 * and rebuilds the list adapter. A one-shot location request stores the user's fix in the same
 * view model, which the distance label, the list, the position button and the directions link all
 * read. Marker selection state lives in lastSelectedMarker and is reset whenever the panel closes.
 */
package it.calrafen.ui.stores.page

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import it.calrafen.R
import it.calrafen.base.model.OpeningTime
import it.calrafen.base.model.Store
import it.calrafen.databinding.FragmentStoresBinding
import it.calrafen.ui.adapters.StoreAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.stores.StoresViewModel
import it.calrafen.ui.stores.detail.StoreDetailActivity
import it.calrafen.utils.CustomClusterRenderer
import it.calrafen.utils.UIHelper

import java.io.IOException
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StoresFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMapClickListener {

    /**
     * instance is set in the constructor and cleared in onDestroy, so it refers to the most
     * recently constructed fragment that has not been destroyed, or null.
     */
    companion object {
        @JvmStatic
        fun newInstance(): StoresFragment = StoresFragment()
        var instance: StoresFragment? = null
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private val PERMISSION_REQUEST_CODE = 100

    lateinit var mGoogleMap: GoogleMap

    /**
     * userLat and userLong are copied from the view model's fix only while the panel opens, and
     * are then passed to the detail activity.
     */
    private var userLat: Double = 0.0
    private var userLong: Double = 0.0

    /**
     * Stays null until onMapReady, so drawMarkerOnMap draws nothing if stores arrive before the
     * map.
     */
    private var clusterManager: ClusterManager<Store>? = null
    private var lastSelectedMarker: Marker? = null
    val modelView: StoresViewModel by activityViewModels()

    /**
     * Both pin icons are built on first use, which needs an attached context; they are swapped to
     * mark the selected store.
     */
    private val originalIcon: BitmapDescriptor by lazy {
        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_pin_effe)
    }

    private val selectedIcon: BitmapDescriptor by lazy {
        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_pin_effe_selected)
    }

    /**
     * distance holds the last distance label text, and storeEndTimeDay is written by
     * checkStoreOpen just before openDetailStore reads it.
     */
    private var distance: String = ""
    private var storeEndTimeDay: String = ""

    val mapDefaultZoom: Float = 12.0f
    /**
     * Only "map" and "list" are used; switchViewMode flips between them.
     */
    private var viewMode: String = "map"
    private var _binding: FragmentStoresBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    init {
        instance = this
    }

    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * created. A grant goes back through startLocationUpdates, which checks the permission again
     * before requesting updates.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startLocationUpdates()
            } else {
                Log.d("Location permissions", "Denied")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the client and callback here so onPause, onResume and onMapReady can use them
        // without null checks.
        setupLocationUpdate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoresBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(modelView)
        activity?.also {
            UIHelper.changeStatusBar("red", it.window, requireContext())
        }

        binding.googleMapsLayout.visibility = View.VISIBLE

        val mapFragment = childFragmentManager.findFragmentById(R.id.mapGoogle) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setListener()
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the one-shot location request only when the map exists to receive it, no fix is
        // stored yet and permission is already granted, so resuming never prompts the user.
        if (::mGoogleMap.isInitialized && modelView.userLocation == null &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun setListener() {
        // Runs once after the first layout, then removes itself, to park the detail panel 1000 px
        // below its resting place until a store is tapped.
        binding.info.storeInfoDetail.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.info.storeInfoDetail.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                binding.info.storeInfoDetail.translationY = 1000f
            }
        })

        // The button's icon always shows the mode it switches to.
        binding.listButton.setOnClickListener { view -> switchViewMode(view as ImageView) }

        // Does nothing until a fix has been stored.
        binding.userPositionButton.setOnClickListener {
            val userLocation = modelView.userLocation
            if (userLocation != null) {
                val userLatLng = LatLng(userLocation.latitude, userLocation.longitude)
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, mapDefaultZoom))
            }
        }

        // Geocodes the trimmed text on the Done action and moves the map to the first match. The
        // resulting camera idle then loads the stores around it.
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && view.text.toString().trim().isNotEmpty()) {
                val geocoder = Geocoder(requireContext())
                try {
                    val addressList = geocoder.getFromLocationName(view.text.toString().trim(), 1)
                    if (addressList?.isNotEmpty() == true) {
                        val address = addressList[0]
                        val userLatLng = LatLng(address.latitude, address.longitude)
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, mapDefaultZoom))

                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Returning false leaves the editor action to its default handling as well.
            false
        }

        // Each emission rebuilds both views, and the list adapter gets the user location held at
        // that moment.
        modelView.stores.observe(viewLifecycleOwner) { stores ->
            drawMarkerOnMap(stores)
            binding.storeList.adapter = StoreAdapter(stores, requireContext(), modelView.userLocation)
            binding.storeList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun drawMarkerOnMap(stores: ArrayList<Store>) {
        // Clearing first makes the pins mirror only the latest result set; cluster() then
        // re-renders them.
        clusterManager?.clearItems()

        for (store in stores) {
            clusterManager?.addItem(store)
            clusterManager?.renderer = clusterManager?.let { CustomClusterRenderer(requireContext(), mGoogleMap, it) }
        }
        clusterManager?.cluster()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap
        mGoogleMap.uiSettings.isMyLocationButtonEnabled = false
        mGoogleMap.setOnCameraIdleListener(this)
        // Fixed starting view, used until the first location fix moves the camera.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.9590229689464, 12.557962604965308), mapDefaultZoom))
        mGoogleMap.setOnMapClickListener(this) // Imposta il listener per gestire i tocchi sulla mappa

        val localContext = requireContext()
        clusterManager = ClusterManager(localContext, googleMap)

        // The cluster manager handles marker taps, routing them to the cluster or single-store
        // handlers below.
        mGoogleMap.setOnMarkerClickListener(clusterManager)
        clusterManager?.setOnClusterItemClickListener { markerItem -> clusterItemClickListener(markerItem) }
        clusterManager?.setOnClusterClickListener { cluster -> clusterClickListener(cluster) }

        // When permission is missing, this launches the request, and the grant callback starts the
        // updates instead.
        if (checkPermission()) {
            startLocationUpdates()
        }
    }

    /**
     * Zooms to the smallest box holding every store in the tapped cluster, with 100 px padding.
     * Returning true marks the tap as handled.
     */
    private fun clusterClickListener(cluster: Cluster<Store>): Boolean {
        val builder = LatLngBounds.Builder()
        for (item in cluster.items) {
            item?.let { builder.include(it.position) }
        }
        val bounds = builder.build()
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                100
            )
        )
        return true
    }

    private fun clusterItemClickListener(markerItem: Store?): Boolean {
        // Restores the previous pin before highlighting the new one, so only one pin shows the
        // selected icon. A failure restoring it is only logged, so the new selection still goes
        // ahead.
        markerItem?.let {
            val clickedMarker = findMarkerByStore(markerItem)
            clickedMarker?.let { marker ->
                try {
                    lastSelectedMarker?.setIcon(originalIcon)
                } catch (e: Exception) {
                    Log.d("Failed to set marker icon", "")
                }
                marker.setIcon(selectedIcon)
                lastSelectedMarker = marker
            }
            // The panel opens even when no rendered marker matched, for example while the store is
            // inside a cluster.
            openDetailStore(markerItem)
        }
        return true
    }

    // Funzione per trovare il marker associato a uno store
    private fun findMarkerByStore(store: Store): Marker? {
        // Searches only markers drawn individually by the cluster manager, matching on exact
        // coordinate equality. When two stores share a position, the first match wins.
        val markers = clusterManager?.markerCollection?.markers
        return markers?.find {
            (it.position.latitude == store.position.latitude && it.position.longitude == store.position.longitude)
        }
    }



    override fun onCameraIdle() {
        // Any camera move, including the ones this fragment starts, closes the panel and reloads
        // stores for the new visible bounds.
        closeDetailStore()

        val bounds: LatLngBounds = mGoogleMap.projection.visibleRegion.latLngBounds
        modelView.getStores(
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            bounds.southwest.latitude,
            bounds.southwest.longitude
        )
    }

    override fun onMapClick(latLng: LatLng) {
        closeDetailStore()
    }

    private fun openDetailStore(store: Store) {
        binding.info.itemTitle.text = store.storeTitle
        binding.info.textViewPosition.text = store.storeCompleteAddress

        // checkStoreOpen must run before the "open" text is built, because it sets
        // storeEndTimeDay. Any other result leaves the previous text untouched.
        if (store.openingTimes != null && store.openingTimes.isNotEmpty()) {
            when(checkStoreOpen(store.openingTimes)){
                "open" -> {
                    binding.info.openingText.text = "Ora aperto! Chiude alle ore $storeEndTimeDay"

                    binding.info.openingText.setTextColor(requireContext().getColor(R.color.accessible_green))
                }
                "closed" -> {
                    binding.info.openingText.text = "Chiuso!"
                    binding.info.openingText.setTextColor(requireContext().getColor(R.color.Feltr_red))
                }
                else -> {}
            }
        } else {
            binding.info.openingText.text = ""
        }

        val userLocation = modelView.userLocation
        if(userLocation != null) {
            // The distance uses the stored fix, not a fresh reading.
            val storeLocation = Location("")
            storeLocation.latitude = store.lat!!
            storeLocation.longitude = store.lng!!

            userLat = userLocation.latitude
            userLong = userLocation.longitude
            val distanceInMeters = userLocation.distanceTo(storeLocation)
            // The metres are divided as a Float and rounded to two decimals with half-even. For
            // example, 1234.5 m gives 1.2345, shown as "1.23 Km".
            val distanceInKilometersDouble = (distanceInMeters / 1000).toBigDecimal()
            val distanceInKilometers = distanceInKilometersDouble.setScale(2, RoundingMode.HALF_EVEN)

            binding.info.dstance.text = distanceInKilometers.toString() + " Km"
            distance = binding.info.dstance.text.toString()
        }

        // Slides the panel back to its resting place over 300 ms after a 200 ms delay.
        val animation =  ObjectAnimator.ofFloat(binding.info.storeInfoDetail, "translationY", 0f)
        animation.interpolator = AccelerateInterpolator()

        animation.duration = 300
        animation.startDelay = 200
        animation.start()

        // Both listeners are replaced on every opening, so they always act on the store shown.
        binding.info.takeMeThereButton.setOnClickListener {
            openGoogleMaps(store)
        }

        binding.info.detailsButton.setOnClickListener {
            // Posts the store to the shared view model and also passes it, with the distance text
            // and coordinates, in the intent.
            modelView.store.postValue(store)
            startActivity(StoreDetailActivity.newIntent(requireContext(), store, distance, userLat, userLong))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    /**
     * Returns "open" or "closed" by comparing only times of day. Each Calendar is forced to 1
     * January 2000, so the parsed dates in the opening times are ignored. Both comparisons are
     * strict, so the exact start and end instants count as closed.
     */
    fun checkStoreOpen(openingTimes: List<OpeningTime>): String {
        val now = Calendar.getInstance()

        // Today's name is formatted in Italian with its first letter uppercased, for example
        // "lunedì" becomes "Lunedì", to match OpeningTime.day.
        var currentDay = SimpleDateFormat("EEEE", Locale("it")).format(now.time)
            if (currentDay.isNotEmpty()) {
                currentDay = currentDay[0].toString().uppercase() + currentDay.substring(1)
            }

        val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // A day with no entry counts as closed.
        val timings = openingTimes.firstOrNull { it.day == currentDay } ?: return "closed"

        try {
            // A null morning field leaves that Calendar at the current time. With both fields
            // null, the morning check can never pass, because now is not strictly after itself.
            val morningStart = Calendar.getInstance().apply {
                timings.morningStartDate?.let { dateFormat.parse(it) }?.let { time = it }
                set(2000, 0, 1)
            }

            val morningEnd = Calendar.getInstance().apply {
                timings.morningEndDate?.let { dateFormat.parse(it) }?.let { time = it }
                set(2000, 0, 1)
            }

            val currentCal = Calendar.getInstance().apply {
                set(2000, 0, 1)
            }


            when {
                // Worked case: with a morning of 09:00–13:00 and the time now 10:30, this returns
                // "open" and sets storeEndTimeDay to "13:00". At 15:00 it falls through to the
                // afternoon range.
                currentCal.time.after(morningStart.time) &&
                        currentCal.time.before(morningEnd.time) -> {
                    storeEndTimeDay = currentTime.format(morningEnd.time)
                    return "open"
                }
                // The afternoon is checked only when both ends are present and not blank;
                // otherwise the result is "closed".
                !timings.afternoonStartDate.isNullOrBlank() &&
                        !timings.afternoonEndDate.isNullOrBlank() -> {
                    val afternoonStart = Calendar.getInstance().apply {
                        time = dateFormat.parse(timings.afternoonStartDate ?: "00:00") ?: time
                        set(2000, 0, 1)
                    }

                    val afternoonEnd = Calendar.getInstance().apply {
                        time = dateFormat.parse(timings.afternoonEndDate ?: "23:59") ?: time
                        set(2000, 0, 1)
                    }

                    if (currentCal.time.after(afternoonStart.time) &&
                        currentCal.time.before(afternoonEnd.time)) {
                        storeEndTimeDay = currentTime.format(afternoonEnd.time)
                        return "open"
                    }
                }
            }

            return "closed"
        } catch (e: Exception) {
            Log.e("StoreHours", "Time parsing error: ${e.message}")
            return "closed"
        }
    }

    /**
     * The start point is the last fix stored in the view model, left out when there is none, and
     * the destination is the store's full address.
     */
    private fun openGoogleMaps(store: Store) {
        val userLocation = modelView.userLocation
        // The address is URL-encoded so that spaces and commas survive inside the query string.
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "http://maps.google.com/maps?" +
                            (if (userLocation != null) "saddr=${userLocation.latitude},${userLocation.longitude}&" else "") +
                            "daddr=${Uri.encode(store.storeCompleteAddress)}"
                )
            )
        )
    }

    private fun closeDetailStore() {
        try {
            // Restores the pin of the last selection. lastSelectedMarker keeps pointing at it, so
            // a later selection resets it again without harm.
            lastSelectedMarker?.setIcon(originalIcon)
        } catch (e: Exception) {
            Log.d("Failed to set icon for lastSelectedMarker", "${e.message}")
        }

        // Slides the panel down by its own height, using the same timing as opening it.
        val animation = ObjectAnimator.ofFloat(binding.info.storeInfoDetail, "translationY", binding.info.storeInfoDetail.height.toFloat())
        animation.interpolator = AccelerateInterpolator()

        animation.duration = 300
        animation.startDelay = 200
        animation.start()

    }

    /**
     * Draws the vector drawable at its intrinsic size into an ARGB_8888 bitmap, since map markers
     * take bitmaps and not drawables.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun checkPermission(): Boolean {
        // Not a pure check: when permission is missing it also launches the request and returns
        // false.
        return if (requireContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            }
        }
    }

    private fun setupLocationUpdate() {
        // requireActivity works here because onCreate runs after the fragment is attached.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                try {
                    // Stores the fix, turns on the map's own location layer and centres on the
                    // fix. Updates then stop, so at most one fix arrives per request. mGoogleMap
                    // is read here, so results must not arrive before onMapReady.
                    modelView.userLocation = locationResult.lastLocation
                    mGoogleMap.isMyLocationEnabled = true

                    mGoogleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(locationResult.lastLocation?.latitude ?: 0.0, locationResult.lastLocation?.longitude ?: 0.0), mapDefaultZoom
                        )
                    )

                    stopLocationUpdates()
                } catch (error: Exception) {
                    Log.d("Location error", error.message.toString())
                }
            }
        }
    }

    /**
     * Called from onMapReady, after a grant requested from there, or on resume once the map is set,
     * so mGoogleMap is set when results arrive. Results are delivered on the main looper, every
     * 3 s, until the first one.
     */
    private fun startLocationUpdates() {
        if (checkPermission()) {
            val locationRequest = LocationRequest.create()
            locationRequest.apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 3000
            }
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    private fun stopLocationUpdates() {
        // Safe to call when no request is active, as onPause does on every pause.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Each tap shows one layout and hides the other. The map keeps its state while hidden, because
     * it is set to GONE rather than removed.
     */
    private fun switchViewMode(button: ImageView) {
        if (isMapMode()) {
            viewMode = "list"
            button.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mappa_new))
            showList()
        } else {
            viewMode = "map"
            button.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_list_new))
            showMap()
        }
    }
    private fun isMapMode(): Boolean {
        return viewMode == "map"
    }

    private fun showMap() {
        binding.storeListLayout.visibility = View.GONE
        binding.mapLayout.visibility = View.VISIBLE
    }

    private fun showList() {
        binding.storeListLayout.visibility = View.VISIBLE
        binding.mapLayout.visibility = View.GONE
    }
}
