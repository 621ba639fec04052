/*
 * Builds a Snackbar on the given coordinator layout, shows it at once and returns it so the caller
 * can dismiss or adjust it.
 */
package it.calrafen.instore.utils

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class SnackBarHelper {

     companion object {

         fun  showGenericError(context : Activity,
                               coordinatorLayout : CoordinatorLayout,
                               message : String, duration : Int ) : Snackbar {

             val snackbar = Snackbar.make(coordinatorLayout, message, duration)
             .setAction("UNDO") {
                 // responds to click on the action
                 val restoredSnackbar = Snackbar.make(coordinatorLayout, "Message is restored!", Snackbar.LENGTH_SHORT)
                 restoredSnackbar.show()
             }
             snackbar.show()

             return snackbar
         }
     }
}
