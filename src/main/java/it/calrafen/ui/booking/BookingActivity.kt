/*
 * Shows which stores have one item available and lets the user pick a store to book it in, opening
 * a booking request fragment for that store. onCreate copies the item code and title from the
 * launch intent into the view model, wires a fused location callback and starts updates if
 * location permission is held. The first fix is saved in the view model, updates stop, and a store
 * lookup runs. The view model's stores LiveData refills a list the adapter shares, and the
 * adapter's booking callback indexes that same list by position. setupLocationUpdate must run
 * before any start or stop call, because those use its lateinit fields.
 */
package it.calrafen.ui.booking

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import java.io.IOException
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.R
import it.calrafen.base.model.StoreAvailability
import it.calrafen.databinding.ActivityBookingBinding
import it.calrafen.ui.adapters.StoreAvailabiltyAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.booking.request.BookingRequestFragment
import it.calrafen.utils.UIHelper

class BookingActivity: BaseActivity(){
    companion object{
        /**
         * Set from the constructor, so it holds the most recently created instance until that
         * instance is destroyed.
         */
        var instance: BookingActivity? = null

        /**
         * The "ean" and "title" extra keys must match the ones onCreate reads back.
         */
        fun newIntent(context: Context, ean: String, title: String) : Intent {
            val i = Intent(context, BookingActivity::class.java)
            i.putExtra("ean", ean)
            i.putExtra("title", title)
            return i
        }
    }
    private lateinit var binding: ActivityBookingBinding
    val viewModel : BookingViewModel by viewModels()
    private var mAdapter: StoreAvailabiltyAdapter? = null
    /**
     * The adapter holds this same list object, so it is only ever mutated in place, never
     * reassigned.
     */
    private var stores: ArrayList<StoreAvailability> = ArrayList()
    private val PERMISSION_REQUEST_CODE = 100
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback


    init {
        instance = this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(viewModel)
        // If an extra is missing, getStringExtra returns null and toString() turns it into the
        // text "null", not a Kotlin null.
        viewModel.ean = intent.getStringExtra("ean").toString()
        viewModel.item_name = intent.getStringExtra("title").toString()
        // Must come before startLocationUpdates, which uses the client and callback this
        // initializes.
        setupLocationUpdate()
        // checkPermission also asks for the permission when it is missing; a grant then starts
        // updates through onRequestPermissionsResult.
        if(checkPermission()){
            startLocationUpdates()
        }
        initInterface()
        setListener()
        Firebase.analytics.logEvent("Prenota_e_ritira_in_2_ore_click"){
            param("custom_item_name", viewModel.item_name)
            param("custom_item_id", viewModel.ean)
            param("custom_quantity", 1L)
        }
    }


    override fun onPause() {
        super.onPause()
        // Updates are stopped on pause. They are started again on resume while no location has
        // been received yet.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Uses checkSelfPermission directly instead of checkPermission, so resuming never shows
        // the permission prompt again.
        if (viewModel.userLocation == null && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        }
    }

    override fun onDestroy() {
        // The identity check stops an older instance that is destroyed late from clearing a newer
        // one.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private fun initInterface() {
        mAdapter = StoreAvailabiltyAdapter(stores, this).apply {
            setOnCallback(object : StoreAvailabiltyAdapter.AdapterCallback {
                override fun booking(position: Int) {
                    // The store is stored before the fragment is added; a null store or id is
                    // passed on as an empty string.
                    viewModel.store = stores[position]
                    UIHelper.addFragment(supportFragmentManager, BookingRequestFragment.newInstance(viewModel.ean, stores[position].store?.id?:""), R.id.bookingLayout, false, true, true)
                    Firebase.analytics.logEvent("Prenota_e_ritira_in_2_ore_scelta_negozio"){
                        param("custom_item_name", viewModel.item_name)
                        param("custom_item_id", viewModel.ean)
                        param("custom_quantity", 1L)
                        param("store", stores[position].store?.id?:"")
                    }
                }

            })
        }.also {
            binding.storesList.adapter=it

            binding.storesList.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        }

    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        // Only the Done key starts a search, and true consumes it; any other action returns false
        // and keeps its default handling.
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    UIHelper.hideSoftKeyBoard(this, binding.searchEditText)
                    viewModel.getStores(binding.searchEditText.text.toString(), this)
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }

        binding.positionButton.setOnClickListener {
            // Nothing happens until a location fix exists, even when permission is granted.
            if(checkPermission()){
                viewModel.userLocation?.let {
                    // A geocoder IOException becomes null, so the search text is left unchanged.
                    val addresses = try {
                        Geocoder(this).getFromLocation(it.latitude, it.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                    // The elvis binds tighter than the comparison, so a null result counts as zero
                    // addresses.
                    if (addresses?.size ?: 0 > 0) {
                        val address = addresses?.get(0)
                        // Each field gets a leading space, so the text reads like " Via Roma
                        // Milano 20100 Italy"; a null field appears as "null".
                        var addressString = ""
                        address?.let { a ->
                            addressString += " ${a.getAddressLine(0)}"
                            addressString += " ${a.locality}"
                            addressString += " ${a.postalCode}"
                            addressString += " ${a.countryName}"
                        }
                        binding.searchEditText.setText(addressString)
                    }
                    // The lookup runs even when reverse geocoding found nothing.
                    viewModel.getStores(null, this)
                }
             }
        }
        viewModel.stores.observe(this){
            // Each emission replaces the whole list, and the adapter is told to redraw everything.
            stores.clear()
            stores.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
        viewModel.price.observe(this){
            // The price is only handed to the adapter here, with no redraw call.
            mAdapter?.price = it
        }
    }

    private fun checkPermission(): Boolean {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
            return false
        }
        return true
    }

    // Gestione del risultato della richiesta di permesso
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which matches the single permission requested.
        if (requestCode == PERMISSION_REQUEST_CODE && (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            startLocationUpdates()
        }
    }

    // Configurazione degli aggiornamenti di localizzazione
    private fun setupLocationUpdate() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Works as a one-shot fix: after the first result updates stop, and onResume only
                // restarts them while no location is stored.
                viewModel.userLocation = locationResult.lastLocation
                stopLocationUpdates()
                viewModel.getStores(null, this@BookingActivity)
            }
        }
    }

    // Inizia a ricevere aggiornamenti di posizione
    private fun startLocationUpdates() {
        if (checkPermission()) {
            val locationRequest = LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // 3 * 1000L gives a 3000 ms interval between updates.
                interval = 3*1000L
            }

            // The main looper means the callback runs on the UI thread and can call the view model
            // and views directly.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    // Ferma la ricezione degli aggiornamenti di posizione
    private fun stopLocationUpdates() {
        // Called both from onPause and after the first fix in the location callback.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

}
