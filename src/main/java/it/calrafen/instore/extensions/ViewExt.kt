/*
 * View helpers: one adds strike-through to a TextView, the other adds a vertical divider built
 * from a drawable resource to a RecyclerView.
 */
package it.calrafen.instore.extensions

import android.app.Activity
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun TextView.deletedText(){
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun RecyclerView.setRecyclerViewVerticalDivider(activity: Activity?, resDividerDrawable: Int) {
    try {
        // A null activity fails the !! and is caught and logged. A resource that resolves to no
        // drawable adds no divider.
        ContextCompat.getDrawable(activity!!, resDividerDrawable)?.let {
            val decorator = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            decorator.setDrawable(it)
            this.addItemDecoration(decorator)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun TextView.strikeThrough(){
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
