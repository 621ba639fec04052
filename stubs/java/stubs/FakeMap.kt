// Stand-in for the Google Maps renderer, which the Google Play services app provides (tests only): a GoogleMap that
// keeps the camera, the markers and the listeners; tests hand it to StoresFragment.onMapReady.
package stubs

import android.graphics.Bitmap
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.log2
import kotlin.math.pow

/**
 * Test stand-in for the Google Maps renderer (the map drawn by the Google Play services app, which
 * SupportMapFragment.getMapAsync never delivers under Robolectric): a real [GoogleMap] over a
 * delegate keeping the camera (set by CameraUpdateFactory's updates; the camera-idle listener is
 * told on the main looper after each move), the markers added and not removed, and the listeners
 * set. The visible region is a fixed span around the camera target, as on a 512 x 768 px map
 * (newLatLngBounds fits its bounds and padding in that size). The library's obfuscated
 * members are found by type, or by which of them Marker's public methods call.
 */
class FakeMap {
    @Volatile var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    val markers = CopyOnWriteArrayList<FakeMarker>()
    private val listeners = ConcurrentHashMap<String, Pair<Class<*>, Any>>()
    val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, a -> onMap(m, a) } as IGoogleMapDelegate)

    @Suppress("UNCHECKED_CAST")
    private fun onMap(m: Method, a: Array<Any?>): Any? = when {
        m.name == "getCameraPosition" -> camera
        m.name == "getUiSettings" -> proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
        m.name == "getProjection" -> proxy(IProjectionDelegate::class.java) { pm, _ -> if (pm.name == "getVisibleRegion") visibleRegion() else null }
        m.name == "addMarker" -> FakeMarker(m.returnType, a[0] as MarkerOptions).also { markers += it }.delegate
        m.name == "moveCamera" || m.name.startsWith("animateCamera") -> {
            camera = (ObjectWrapper.unwrap(a[0] as IObjectWrapper) as (CameraPosition) -> CameraPosition)(camera)
            Handler(Looper.getMainLooper()).post { fire("setOnCameraIdleListener") }
        }
        m.name.startsWith("setOn") || m.name == "setInfoWindowAdapter" ->
            if (a[0] == null) listeners.remove(m.name) else listeners.put(m.name, m.parameterTypes[0] to a[0]!!)
        else -> null
    }

    private fun visibleRegion(): VisibleRegion {
        val half = 360 / 2.0.pow(camera.zoom.toDouble())
        val t = camera.target
        val sw = LatLng(t.latitude - 1.5 * half, t.longitude - half)
        val ne = LatLng(t.latitude + 1.5 * half, t.longitude + half)
        return VisibleRegion(sw, LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
    }

    /** Calls the listener the app set through GoogleMap's [setter], as the renderer does. */
    private fun fire(setter: String, vararg args: Any?): Any? = listeners[setter]?.let { (type, listener) ->
        type.declaredMethods.single { Modifier.isAbstract(it.modifiers) }.invoke(listener, *args)
    }

    /** A user's tap on [marker]. */
    fun tap(marker: FakeMarker) = fire("setOnMarkerClickListener", marker.delegate)

    /** A marker on the map, with what the app's Marker set on it. */
    inner class FakeMarker(type: Class<*>, options: MarkerOptions) {
        private val props = Collections.synchronizedMap(hashMapOf<String, Any?>("Position" to options.position,
            "Title" to options.title, "Snippet" to options.snippet, "Visible" to options.isVisible,
            "Icon" to options.icon?.let { icon -> BitmapDescriptor::class.java.methods.single { it.returnType == IObjectWrapper::class.java }.invoke(icon) }, "Id" to "m${markers.size}"))
        val delegate: Any = proxy(type) { m, a -> onMarker(markerCalls[m.name] ?: "", a) }
        val position get() = props["Position"] as LatLng
        val icon get() = (props["Icon"] as IObjectWrapper?)?.let { ObjectWrapper.unwrap(it) as Bitmap }

        private fun onMarker(call: String, a: Array<Any?>): Any? = when {
            call == "remove" -> markers.remove(this)
            call == "hashCode" -> System.identityHashCode(delegate)
            call == "equals" -> a[0] === delegate
            call.startsWith("set") -> props.put(call.removePrefix("set"), a[0])
            call.startsWith("is") -> props[call.removePrefix("is")]
            else -> props[call.removePrefix("get")]
        }
    }

    companion object {
        /** Proxy of [type]: [answer] for its own methods (null gives the type's default), identity for Object's. */
        private fun proxy(type: Class<*>, answer: (Method, Array<Any?>) -> Any?): Any =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a ->
                when {
                    m.declaringClass == Any::class.java -> when (m.name) {
                        "hashCode" -> System.identityHashCode(p); "equals" -> p === a!![0]; else -> type.simpleName }
                    else -> answer(m, a ?: emptyArray()) ?: when (m.returnType) {
                        java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Float.TYPE -> 0f; else -> null }
                }
            }

        /** Marker's public method behind each method of its (obfuscated) delegate, learnt by calling them on a recorder. */
        private val markerCalls: Map<String, String> by lazy {
            val type = IGoogleMapDelegate::class.java.getMethod("addMarker", MarkerOptions::class.java).returnType
            var called: String? = null
            val marker = Marker::class.java.getConstructor(type).newInstance(proxy(type) { m, _ -> called = m.name; null })
            Marker::class.java.declaredMethods.filter { Modifier.isPublic(it.modifiers) }.mapNotNull { pm ->
                called = null
                val args = pm.parameterTypes.map {
                    when (it) { java.lang.Float.TYPE -> 0f; java.lang.Boolean.TYPE -> false; LatLng::class.java -> LatLng(0.0, 0.0); Any::class.java -> marker; else -> null }
                }
                runCatching { pm.invoke(marker, *args.toTypedArray()) }
                called?.let { it to pm.name }
            }.toMap()
        }

        /** The camera showing [b] with [padding] px around it: the largest zoom whose span (256 * 2^zoom px a turn) holds it. */
        private fun fit(b: LatLngBounds, padding: Int): CameraPosition {
            val lng = (512 - 2 * padding) * 360 / (256 * (b.northeast.longitude - b.southwest.longitude))
            val lat = (768 - 2 * padding) * 360 / (256 * (b.northeast.latitude - b.southwest.latitude))
            return CameraPosition(b.center, log2(minOf(lng, lat)).toFloat(), 0f, 0f)
        }

        /** Sets the factory delegate [owner] keeps in its one static field of a delegate type. */
        private fun setFactory(owner: Class<*>, answer: (Method, Array<Any?>) -> Any?) {
            val field = owner.declaredFields.single { IInterface::class.java.isAssignableFrom(it.type) }
            field.isAccessible = true
            field.set(null, proxy(field.type, answer))
        }

        init {
            // a BitmapDescriptor holds its bitmap
            setFactory(BitmapDescriptorFactory::class.java) { _, a -> ObjectWrapper.wrap(a[0]!!) }
            // a CameraUpdate holds the change it makes to the camera
            setFactory(CameraUpdateFactory::class.java) { m, a ->
                ObjectWrapper.wrap(when (m.name) {
                    "newLatLngZoom" -> { _: CameraPosition -> CameraPosition(a[0] as LatLng, a[1] as Float, 0f, 0f) }
                    "newLatLngBounds" -> { _: CameraPosition -> fit(a[0] as LatLngBounds, a[1] as Int) }
                    else -> throw UnsupportedOperationException(m.name)
                })
            }
        }
    }
}
