/*
 * Drives image loads into a fixed ImageView while toggling an optional progress view. load shows
 * the progress view, builds a Glide request tied to the ImageView, and applies any options. It
 * then attaches a listener that hides the progress view on both success and failure.
 */
package com.solvatro.bookbreaksmobile.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Loads an image into imageView, showing progressBar (any view) until the load ends either way.
 */
class GlideImageLoader(private val imageView: ImageView?, private val progressBar: View?) {

    fun load(url: String?, options: RequestOptions? = null) {
        val view = imageView
        // With no URL or no target, nothing is loaded, and the progress view is hidden so it
        // cannot stay visible.
        if (url == null || view == null) {
            progressBar?.visibility = View.GONE
            return
        }
        progressBar?.visibility = View.VISIBLE
        var request = Glide.with(view).load(url)
        // apply returns a builder, so the result is reassigned.
        if (options != null) request = request.apply(options)
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide continue its own failure handling for the target.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide put the drawable into the view itself.
                return false
            }
        }).into(view)
    }
}
