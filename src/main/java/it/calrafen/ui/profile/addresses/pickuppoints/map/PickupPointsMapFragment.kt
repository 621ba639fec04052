/*
 * Shows pickup points as clustered markers on a Google Map, reloads them for the visible area once
 * the camera settles, and centers the map once on the user's location. onCreate reads the filter
 * argument and builds the location client and callback. onViewCreated passes the filter to the
 * shared view model, requests the map asynchronously and observes the view model's pickup points,
 * redrawing the clusters on each emission. onMapReady stores the map, builds the cluster manager
 * and starts location updates when permission is granted. Camera-idle events query the view model
 * with the visible centre and radius, and the results come back through the same observer.
 */
package it.calrafen.ui.profile.addresses.pickuppoints.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import it.calrafen.R
import it.calrafen.base.model.PickupPoint
import it.calrafen.databinding.FragmentPickupPointsMapBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.PickupPointInfoBottomSheet
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsViewModel
import it.calrafen.ui.stores.StoresViewModel
import it.calrafen.utils.CustomClusterRenderer

class PickupPointsMapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener {

    private var _binding: FragmentPickupPointsMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, which sets _binding to null; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onMapReady; the cluster click handler, the location callback, onCameraIdle and
     * moveCamera all dereference it, so they depend on the map having been ready.
     */
    lateinit var mGoogleMap: GoogleMap
    /**
     * Null until onMapReady, so drawMarkerOnMap calls made earlier do nothing because of the safe
     * calls.
     */
    private var clusterManager: ClusterManager<PickupPoint>? = null
    private var filterType: String? = null
    private var defaultZoom = 14f
    /**
     * Equal to defaultZoom, so the user cannot zoom out beyond the starting level.
     */
    private var minZoom = 14f

    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var isMapMoving = false
    /**
     * Bound to the main looper, so the debounced reload in onCameraIdle runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis: Long = 1000 // 1 secondo

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; a denial leaves location updates off.
     */
    private val requestPermissionsContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            startLocationUpdates()
        }
    }

    val modelView: StoresViewModel by activityViewModels<StoresViewModel>()

    /**
     * Scoped to the activity, so the filter, user location and results are shared with any
     * fragment of that activity using the same view model type.
     */
    val ppModelView : PickupPointsViewModel by activityViewModels<PickupPointsViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(filterType: String) : PickupPointsMapFragment {
            val fragment = PickupPointsMapFragment()
            val args = Bundle()
            // Stored in the arguments bundle so the filter survives fragment recreation; onCreate
            // reads it back under the same key.
            args.putString("filterType", filterType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocationUpdate()
        arguments?.let {
            // "Default" is used only when the key is absent from the bundle.
            filterType = it.getString("filterType", "Default")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPickupPointsMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(ppModelView)
        filterType?.let { ppModelView.setFilter(it) }
        initInterface()
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        // Updates are restarted only from onMapReady or the permission callback, not from a
        // resume.
        stopLocationUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    fun filter(filter : String){
        this.filterType = filter
        // The filtered list returns through the pickupPoints observer, which redraws the markers.
        ppModelView.filterPickupPoints(filterType.toString())
    }



    private fun initInterface() {
        // The cast throws if the layout has no SupportMapFragment with this id.
        val mapFragment =  childFragmentManager.findFragmentById(R.id.mapGoogle) as SupportMapFragment
        mapFragment.getMapAsync(this)
        binding.googleMapsLayout.visibility = View.VISIBLE
    }

    private fun setListeners() {
        // Tied to the view lifecycle, so redraws stop once the view is destroyed.
        ppModelView.pickupPoints.observe(viewLifecycleOwner){
            drawMarkerOnMap(it)
        }
    }

    private fun drawMarkerOnMap(pickupPoints: ArrayList<PickupPoint>) {
        // Each emission replaces the whole set; an empty list just clears the map.
        clusterManager?.clearItems()
        for (point in pickupPoints) {
            clusterManager?.addItem(point)
            clusterManager?.renderer = clusterManager?.let {
                CustomClusterRenderer(requireContext(), mGoogleMap,
                    it
                )
            }
        }
        // Recomputes clusters after all items are added, so the map shows the new set in one pass.
        clusterManager?.cluster()
    }

    private fun clusterClickListener(cluster: Cluster<PickupPoint>?): Boolean {
        // Zooms one level in on the cluster centre, for example from 14 to 15. Returning true
        // consumes the click, so the map's default marker handling is skipped.
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    cluster?.position!!.latitude,
                    cluster.position.longitude
                ), mGoogleMap.cameraPosition.zoom + 1
            )
        )
        return true
    }

    private fun clusterItemClickListener(markerItem: PickupPoint?): Boolean {
        markerItem?.let {
            // userLocation stays null until the first location result arrives, so the sheet may
            // receive null.
            PickupPointInfoBottomSheet.newInstance(it, ppModelView.userLocation, true).show(parentFragmentManager, "pointMoreInfo")
        }
        return true
    }

    private fun setupLocationUpdate(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        try{
            // Handles only the first result: it shows the my-location layer without its button,
            // stores the fix in the view model, centres the camera and then unregisters itself. If
            // lastLocation is null, the camera targets 0.0, 0.0.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    mGoogleMap.isMyLocationEnabled = true
                    mGoogleMap.uiSettings.isMyLocationButtonEnabled = false
                    ppModelView.userLocation = locationResult.lastLocation
                    mGoogleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(locationResult.lastLocation?.latitude ?: 0.0,
                                locationResult.lastLocation?.longitude ?: 0.0), defaultZoom))
                    stopLocationUpdates()
                }
            }
        }catch (e: SecurityException) {
            e.localizedMessage?.let { Log.d("Location Exception", it) }
        }
    }

    private fun startLocationUpdates(){
        if(checkPermission()) {
            // Requests a high-accuracy fix every 3000 ms, but the callback stops after the first
            // one.
            val locationRequest = LocationRequest.create().apply {
                priority = Priority.PRIORITY_HIGH_ACCURACY
                interval = 3000
            }
            // Delivering on the main looper lets the callback touch the map directly.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    private fun stopLocationUpdates(){
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * When permission is missing, this launches the request and returns false; the grant callback
     * then starts the updates. It also returns false while detached.
     */
    private fun checkPermission(): Boolean {
        activity?.let {
            return if (it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionsContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                false
            }
            else{
                true
            }}
        return false
    }

    override fun onMapReady(map: GoogleMap) {
        mGoogleMap = map
        mGoogleMap.setMinZoomPreference(minZoom)
        mGoogleMap.setOnCameraIdleListener(this)
        // Fixed starting view used until a location fix moves the camera.
        mGoogleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    41.9590229689464, 12.557962604965308
                ), defaultZoom
            )
        )
        mGoogleMap.setOnMapClickListener(this)
        clusterManager = ClusterManager(requireContext(), mGoogleMap)
        // Replaces the manager created on the line above; only this instance has the item click
        // listener.
        clusterManager = ClusterManager<PickupPoint>(requireContext(), mGoogleMap).apply {
            setOnClusterItemClickListener { item ->
                this@PickupPointsMapFragment.clusterItemClickListener(item)
            }
        }
        clusterManager?.setOnClusterClickListener { cluster ->
            clusterClickListener(cluster)
        }
        // Routes marker taps to the cluster manager so its cluster and item listeners fire.
        mGoogleMap.setOnMarkerClickListener(clusterManager)
        // Also requests the permission when missing; startLocationUpdates checks it again before
        // registering.
        if (checkPermission()) {
            startLocationUpdates()
        }
    }

    // Reloads the pickup points for the visible area once the camera has stayed idle for delayMillis
    override fun onCameraIdle() {
        isMapMoving = false
        // Drops any pending reload, so idle events less than a second apart produce only one
        // query.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (!isMapMoving) {
                val visibleRegion: VisibleRegion = mGoogleMap.projection.visibleRegion
                val bounds = visibleRegion.latLngBounds
                val farLeft = visibleRegion.farLeft
                val nearRight = visibleRegion.nearRight
                // The diagonal from far-left to near-right corner, in metres; for example, 3000 m
                // is sent as "3.0" after division by 1000.
                val distance = calculateDistanceBetweenPoints(farLeft, nearRight)
                ppModelView.getPickupPoints(bounds.center.latitude.toString(), bounds.center.longitude.toString(), (distance / 1000).toString())
            }
        }, delayMillis)
    }

    override fun onMapClick(point: LatLng) {

    }

    private fun calculateDistanceBetweenPoints(point1: LatLng, point2: LatLng): Float {
        val results = FloatArray(1)
        // The distance in metres goes to results[0]; a one-element array is enough because no
        // bearings are needed.
        Location.distanceBetween(point1.latitude, point1.longitude, point2.latitude, point2.longitude, results)
        return results[0]
    }

    fun moveCamera(lat: Double, lon: Double) {
        // Posting to the UI thread lets callers on any thread move the camera; nothing happens
        // when the fragment is detached.
        activity?.runOnUiThread {
            mGoogleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(LatLng(lat, lon), defaultZoom))
        }
    }

}
