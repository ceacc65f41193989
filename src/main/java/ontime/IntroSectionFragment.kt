/*
 * Shows one intro screen chosen by an IntroSections value. newInstance stores the value in the
 * arguments under "section". onViewCreated reads it back and picks a title, a message and an
 * animation, and bindSection writes them into the inflated binding.
 */
package ontime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieDrawable
import com.ellanix.easybus.R
import com.ellanix.easybus.databinding.FragmentIntroBinding

class IntroSectionFragment: BaseFragment<FragmentIntroBinding>() {
   companion object {
      fun newInstance(section: IntroSections) = IntroSectionFragment().apply {
         arguments = Bundle().apply {
            putSerializable("section", section)
         }
      }
   }


   override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntroBinding
      = FragmentIntroBinding.inflate(inflater, container, false)

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // requireArguments throws if the fragment was not built by newInstance, because then there
      // are no arguments.
      when(requireArguments().getSerializable("section") as IntroSections) {
         IntroSections.Favorites -> {
            // Favorites plays its animation once, while the other three sections loop.
            bindSection(R.string.favorites, R.string.intro_favorites_msg, "lottie_favorite", false)
         }

         IntroSections.Nearby -> {
            bindSection(R.string.nearby, R.string.intro_nearby_msg, "lottie_location", true)
         }

         IntroSections.Search -> {
            bindSection(R.string.search, R.string.intro_search_msg, "lottie_search", true)
         }

         IntroSections.Lines -> {
            bindSection(R.string.lines, R.string.intro_lines_msg, "lottie_moving_bus", true)
         }
      }
   }

   fun bindSection(title: Int, message: Int, animation: String, infinite: Boolean) {
      with(binding) {
         introTitle.text = requireContext().getString(title)
         introMessage.text = requireContext().getString(message)
         // Names are passed without a suffix; for example, lottie_search is loaded as
         // lottie_search.json.
         introAnimation.setAnimation("$animation.json")
         // A repeatCount of 0 plays the animation one time with no repeats.
         introAnimation.repeatCount = if (infinite) LottieDrawable.INFINITE else 0
      }
   }
}
