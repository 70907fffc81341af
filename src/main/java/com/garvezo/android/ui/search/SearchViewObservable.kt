/*
 * Turns a SearchView's text listener into an Observable. Each keystroke and each submit is pushed
 * into a PublishSubject, and a submit also logs a screen name from the breadcrumb and the query,
 * then clears focus.
 */
package com.garvezo.android.ui.search

import androidx.appcompat.widget.SearchView

import com.garvezo.android.utils.SolraRen

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

class SearchViewObservable {
    // Emits (text, true) when a query is submitted and (text, false) on every text change.
    companion object {
        fun fromView(searchView: SearchView, breadcrumbFunction: () -> String): Observable<Pair<String, Boolean>> {
            // A PublishSubject does not replay, so subscribers only get events sent after they
            // subscribe. Setting the listener replaces any earlier one on this SearchView.
            val subject = PublishSubject.create<Pair<String, Boolean>>()
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String): Boolean {
                    subject.onNext(Pair(newText, false))
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    // For example, a breadcrumb of "Home" and a query of "shoes" log "Home shoes",
                    // and this happens before the pair is emitted.
                    SolraRen.screenName("${breadcrumbFunction()} $query")
                    subject.onNext(Pair(query, true))
                    searchView.clearFocus()
                    // Returning false leaves the SearchView free to run its default handling as
                    // well.
                    return false
                }
            })
            return subject
        }
    }
}
