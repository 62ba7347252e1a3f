/*
 * A RecyclerView view holder that finds child views of its item by id, caching each one so repeat
 * lookups skip findViewById. Its setters return the holder, so calls can be chained.
 */
package com.zalronix.zybuilder.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Child views already looked up, keyed by view id
    private var viewCache: SparseArray<View>? = SparseArray()
    fun <T : View> findView(viewId: Int): T {
        // If the lookup found nothing, null is cached and the search runs again on the next call.
        var view = viewCache?.get(viewId)
        if (null == view) {
            view = itemView.findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        return view as T
    }

    /**
     * Uses the same cache as findView, so one id gives the same view object from either method.
     */
    fun <T : ViewGroup> findViewGroup(viewId: Int): T {
        var view = viewCache?.get(viewId)
        if (null == view) {
            view = itemView.findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view as T
    }

    fun setTextHint(viewId: Int, text: CharSequence): ItemViewHolder{
        // Concatenating with an empty string turns the text into a plain String, which drops any
        // spans.
        findView<TextView>(viewId).setHint(""+text)
        return this
    }
    // Loads the image at path into the given view
    abstract class ImageLoader2(val path: String) {
        abstract fun load(imageView: ImageView, path: String)
    }

    fun loadImage(viewId: Int, imageLoader: ImageLoader2): ItemViewHolder{
        // The loader gets its own stored path as the second argument.
        imageLoader.load(findView<ImageView>(viewId), imageLoader.path)
        return this
    }


    fun setImageResource2(viewId: Int, resId: Int): ItemViewHolder{
        findView<ImageView>(viewId).setImageResource(resId)
        return this
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }

    fun setOnItemLongClickListener(listener: View.OnLongClickListener) {
        itemView.setOnLongClickListener(listener)
    }

    @SuppressLint("SetTextI18n")
    fun setText2(viewId: Int, text: CharSequence): ItemViewHolder{
        findView<TextView>(viewId).setText(text)
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setTextColor2(viewId: Int, color: String): ItemViewHolder {
        // parseColor throws IllegalArgumentException for a string it cannot parse, such as "red1".
        findView<TextView>(viewId).setTextColor(Color.parseColor(color))
        return this
    }
    fun setVisibility2(viewId: Int,  visibility: Int): ItemViewHolder{
        findView<View>(viewId).visibility = visibility
        return this
    }

    fun setVisible(viewId: Int,  visible: Boolean): ItemViewHolder {
        // False gives GONE rather than INVISIBLE, so the view also stops taking layout space.
        findView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

}
