/*
 * Keeps two counters and a flag in the app's private shared preferences, and adds two parsing
 * helpers for JSON arrays and server date strings. Every preference method reopens the same file
 * by name, so the values persist across sessions and are seen by all callers.
 */
package com.solvatro.bookbreaksmobile.dagger.utils

import android.content.Context
import android.content.SharedPreferences
import com.solvatro.bookbreaksmobile.usecases.BOOK_BREAKS_PREFS
import org.json.JSONArray
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utilities {
    private const val KEY_NEW_SESSION_COUNT = "newSessionCount"
    private const val KEY_READ_CHAPTER_COUNT = "readChapterCount"
    private const val KEY_CONTINUE_READING_BUGFIXED = "continueReadingBugFixed"

    private fun prefs(ctx: Context): SharedPreferences = ctx.getSharedPreferences(BOOK_BREAKS_PREFS, Context.MODE_PRIVATE)

    /**
     * Reads the current value, defaulting to 0, and writes back one more: 0 becomes 1, then 2;
     * apply saves asynchronously.
     */
    private fun increment(ctx: Context, key: String) {
        val pref = prefs(ctx)
        pref.edit().putInt(key, pref.getInt(key, 0) + 1).apply()
    }

    fun markNewSessionPref(ctx: Context) = increment(ctx, KEY_NEW_SESSION_COUNT)

    fun getNewSessCount(ctx: Context): Int = prefs(ctx).getInt(KEY_NEW_SESSION_COUNT, 0)

    fun markReadPref(ctx: Context) = increment(ctx, KEY_READ_CHAPTER_COUNT)

    fun getReadChapCount(ctx: Context): Int = prefs(ctx).getInt(KEY_READ_CHAPTER_COUNT, 0)

    /**
     * Resets both counters but leaves the continue-reading flag as it is.
     */
    fun clearIncCounts(ctx: Context) {
        prefs(ctx).edit().putInt(KEY_NEW_SESSION_COUNT, 0).putInt(KEY_READ_CHAPTER_COUNT, 0).apply()
    }

    /**
     * Reads 0 until markContinueReadingBugFixedPref runs and 1 afterwards; nothing here resets it.
     */
    fun getContinueReadingBugfixed(ctx: Context): Int = prefs(ctx).getInt(KEY_CONTINUE_READING_BUGFIXED, 0)

    fun markContinueReadingBugFixedPref(ctx: Context) {
        prefs(ctx).edit().putInt(KEY_CONTINUE_READING_BUGFIXED, 1).apply()
    }

    // Joins each object's value for key with ", ", e.g. the names of a book's authors.
    fun concatStringsFromArray(array: JSONArray, key: String): String =
        (0 until array.length()).joinToString(", ") { array.getJSONObject(it).optString(key) }

    fun parseDate(date: String?): Date? {
        if (date == null) return null
        return try {
            // Parses in the device's default time zone; parse reads from the start and ignores
            // trailing text, while a string that does not begin with the pattern throws
            // ParseException and yields null here.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }
}
