/*
 * Shows a four-page intro in a pager whose tab strip and pager are linked in both directions, and
 * switches the previous, next and confirm buttons to match the selected page. A page-selection
 * subscription, handed to addDisposable, hides previous on the first page and swaps next for
 * confirm on the last. Confirm stores the "intro" preference flag as true, starts HomeActivity and
 * finishes, so later launches skip the intro.
 */
package com.ellanix.easybus.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.viewpager.pageSelections
import com.ellanix.easybus.home.HomeActivity
import ontime.ActivityIntroBinding
import ontime.BaseActivity
import ontime.IntroSectionFragment
import ontime.IntroSections

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

	/**
	 * Called to create the related view.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityIntroBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Set up pager adapter.
		val tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager)
		with(binding) {
			viewPager.adapter = tabsPagerAdapter
			viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabsLayout))
			tabsLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
			tabsLayout.setupWithViewPager(viewPager)

			// Subscribe to top pager page selection.
			val subscription = viewPager.pageSelections().subscribe { position ->
				previous.visibility = if(position == FIRST_PAGE) View.INVISIBLE else View.VISIBLE
				// The last page is count - 1; with the four tabs, position 3 hides next and shows
				// confirm, while positions 0 to 2 do the reverse.
				val lastPage = position == tabsPagerAdapter.count - 1
				next.visibility = if(lastPage) View.GONE else View.VISIBLE
				confirm.visibility = if(lastPage) View.VISIBLE else View.GONE
			}
			addDisposable(subscription)

			// Click actions.
			previous.setOnClickListener { viewPager.currentItem = viewPager.currentItem - 1 }
			// Next is GONE on the last page, so this tap only appears while a later page exists.
			next.setOnClickListener { viewPager.currentItem = viewPager.currentItem + 1 }
			confirm.setOnClickListener {
				// SplashActivity reads this same "intro" key to decide whether to show the intro
				// or go straight home; apply writes it in the background.
				PreferenceManager.getDefaultSharedPreferences(this@IntroActivity).edit().putBoolean("intro", true).apply()
				startActivity(Intent(this@IntroActivity, HomeActivity::class.java))
				finish()
			}
		}
	}

	override fun createBinding(inflater: LayoutInflater): ActivityIntroBinding {
		return ActivityIntroBinding.inflate(inflater)
	}

	/**
	 * Intro pages adapter.
	 */
	inner class TabsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

		/** View pager data. */
		private val tabs = listOf(
			IntroSectionFragment.newInstance(IntroSections.Favorites),
			IntroSectionFragment.newInstance(IntroSections.Nearby),
			IntroSectionFragment.newInstance(IntroSections.Lines),
			IntroSectionFragment.newInstance(IntroSections.Search)
		)

		/**
		 * Return the fragment at the given position.
		 */
		override fun getItem(position: Int): Fragment {
			// Each position maps to one prebuilt fragment, and FragmentPagerAdapter asks for it
			// only when no fragment for that position is already attached.
			return tabs[position]
		}

		/**
		 * Return the number of views available.
		 */
		override fun getCount(): Int {
			// This size drives the last-page check, so adding a section to the list moves the
			// confirm button to the new final page.
			return tabs.size
		}
	}

	companion object {
		/** First page index. */
		const val FIRST_PAGE = 0
	}
}
