/*
 * Shows a screen for editing favorites, split by the bottom navigation into stops and lines. Each
 * navigation tap pushes an EditType into favoritesTypeProcessor. That stream is switch-mapped
 * through FavoritesByTypeFunction, debounced and handed with the adapter to FavoritesListConsumer.
 * The list supports vertical dragging through an ItemTouchHelper, and dialog callbacks send
 * deletions and edits to FavoritesViewModel. A separate subscription turns connectivity changes
 * into native ad loads, and both subscriptions are registered with addDisposable.
 */
package com.ellanix.easybus.favorites

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ellanix.easybus.R
import io.reactivex.processors.BehaviorProcessor
import ontime.ActivityEditFavoritesBinding
import ontime.BackPressHandler
import ontime.BaseActivity
import ontime.ConnectivityService
import ontime.EditFavoriteDialog
import ontime.EditFavoritesAdapter
import ontime.EditType
import ontime.Favorite
import ontime.FavoritesByTypeFunction
import ontime.FavoritesListConsumer
import ontime.FavoritesTouchCallback
import ontime.FavoritesViewModel
import ontime.ItemClickAction
import ontime.ItemClickListener
import ontime.ItemDeleteAction
import ontime.ItemDeleteListener
import ontime.ItemDragAction
import ontime.ItemDragListener
import ontime.LoadNativeAdFunction
import ontime.NativeAdConsumer
import ontime.applySchedulers
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class EditFavoritesActivity : BaseActivity<ActivityEditFavoritesBinding>(), EditFavoriteDialog.EditFavoriteListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val backPressHandler: BackPressHandler by inject()
    val connectivityService: ConnectivityService by inject()
    val favoritesViewModel: FavoritesViewModel by inject()
    val preferences: SharedPreferences by inject()

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * As a BehaviorProcessor with default STOPS, it gives the list subscription in onCreate a
     * value at once, so stops load before any navigation tap.
     */
    val favoritesTypeProcessor = BehaviorProcessor.createDefault(EditType.STOPS)

    /**
     * An item id other than stops or lines throws instead of falling back to a default type.
     * Returning true lets the tapped item show as selected.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        val type: EditType = when (item.itemId) {
            R.id.navigation_stops -> EditType.STOPS
            R.id.navigation_lines -> EditType.LINES
            else -> throw Throwable("Wrong navigation fragment id")
        }

        // Because the list stream uses switchMap, this type replaces the stream for the previous
        // type.
        favoritesTypeProcessor.onNext(type)

        true
    }

    override fun onFavoriteDeleted(favorite: Favorite) {
        // Only the favorite's code is passed to the view model.
        favoritesViewModel.updateFavorite(favorite.code)
    }

    override fun onFavoriteSaved(favorite: Favorite, isEditMode: Boolean) {
        // When isEditMode is false, nothing is saved from here.
        if (isEditMode) {
            favoritesViewModel.saveFavorites(listOf(favorite))
        }
    }

    override fun onBackPressed() {
        // The superclass runs first, then backPressHandler is told that the screen closed.
        super.onBackPressed()
        backPressHandler.onScreenClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tool bar and up button
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        // The up arrow goes through onBackPressed, so it also reaches backPressHandler.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // navigation setup
        val navigation = binding.navigation
        // A null tint list shows the menu icons in their own colors rather than a tint.
        navigation.itemIconTintList = null
        binding.navigation.setOnNavigationItemSelectedListener(navigationListener)

        addDisposable(
            connectivityService.observeConnected()
                .flatMap(LoadNativeAdFunction(this))
                .applySchedulers()
                .subscribe(NativeAdConsumer(this))
        )

        val clickAction = ItemClickAction(this)
        val deleteAction = ItemDeleteAction(this)
        val dragAction = ItemDragAction(this)
        // The adapter starts with an empty list and is filled later by FavoritesListConsumer.
        val adapter = EditFavoritesAdapter(this,
                emptyList(),
                ItemDragListener(dragAction),
                ItemDeleteListener(deleteAction),
                ItemClickListener(clickAction))
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // drag directions UP | DOWN, no swipe
        itemTouchHelper = ItemTouchHelper(FavoritesTouchCallback(this, adapter, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0))
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // The 250 ms debounce acts on the loaded lists. If lists arrive 100 ms apart, only the
        // later one reaches the adapter, once 250 ms pass with nothing newer.
        addDisposable(
            favoritesTypeProcessor
                .switchMap(
                    FavoritesByTypeFunction(
                        this
                    )
                )
                .debounce(250L, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .subscribe(
                    FavoritesListConsumer(
                        this,
                        adapter
                    )
                )
        )
    }

    override fun createBinding(inflater: LayoutInflater): ActivityEditFavoritesBinding {
        return ActivityEditFavoritesBinding.inflate(inflater)
    }
}
