package com.solvatro.bookbreaksmobile.extensions

import android.text.Spanned
import android.util.Patterns
import android.webkit.WebView
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.isURL(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/**
 * Shows html with the asset font at fontSizePx. The base URL lets the style load the font from
 * the app's assets.
 */
fun WebView.loadWithCustomFontForWebView(fontAssetName: String, fontSizePx: Int, html: String) {
    val styled = "<html><head><style>@font-face { font-family: 'CustomFont'; src: url('file:///android_asset/$fontAssetName'); } " +
            "body { font-family: 'CustomFont'; font-size: ${fontSizePx}px; }</style></head><body>$html</body></html>"
    loadDataWithBaseURL("file:///android_asset/", styled, "text/html", "UTF-8", null)
}
