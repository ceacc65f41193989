/*
 * Shows a dialog for naming or removing a saved stop favorite, built from a Favorite and an
 * edit-mode flag carried in its arguments bundle. newInstance packs both values, onCreateView
 * inflates the layout into a binding, and onViewCreated reads the values back, fills the stop
 * fields and attaches the listeners. Every button reports to the EditFavoriteListener given
 * through setCallback and then dismisses the dialog. onDestroyView drops that listener, and any
 * result raised while none is set is silently skipped.
 */
package ontime

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.ellanix.easybus.R

class EditFavoriteDialog : BaseDialogFragment<DialogEditFavoriteBinding>() {

    private var callback: EditFavoriteListener? = null

    /**
     * The host gets a save with the edit flag echoed back, or a delete, each carrying a Favorite.
     */
    interface EditFavoriteListener {
        fun onFavoriteSaved(favorite: Favorite, editMode: Boolean)
        fun onFavoriteDeleted(favorite: Favorite)
    }

    companion object {
        /**
         * Favorite must be Serializable for putSerializable to accept it; the keys "favorite" and
         * "editMode" must match the ones read in onViewCreated.
         */
        fun newInstance(favorite: Favorite, editMode: Boolean): EditFavoriteDialog {
            val dialog = EditFavoriteDialog()
            val args = Bundle()
            args.putSerializable("favorite", favorite)
            args.putBoolean("editMode", editMode)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Returns the binding rather than a View; the cast to LinearLayout assumes the layout's root
     * is a LinearLayout and throws ClassCastException otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): DialogEditFavoriteBinding {
        val view = inflater.inflate(R.layout.dialog_edit_favorite, container, false)
        // Look up each required view; the first one missing is reported by its ID.
        var missingId = R.id.cancel_btn
        val cancelBtn = view.findViewById<MaterialButton>(R.id.cancel_btn)
        if (cancelBtn != null) {
            missingId = R.id.clear_text
            val clearText = view.findViewById<ImageView>(R.id.clear_text)
            if (clearText != null) {
                missingId = R.id.clear_text_container
                val clearTextContainer = view.findViewById<FrameLayout>(R.id.clear_text_container)
                if (clearTextContainer != null) {
                    missingId = R.id.delete_btn
                    val deleteBtn = view.findViewById<MaterialButton>(R.id.delete_btn)
                    if (deleteBtn != null) {
                        missingId = R.id.favorite_custom_name
                        val favoriteCustomName = view.findViewById<EditText>(R.id.favorite_custom_name)
                        if (favoriteCustomName != null) {
                            missingId = R.id.save_btn
                            val saveBtn = view.findViewById<MaterialButton>(R.id.save_btn)
                            if (saveBtn != null) {
                                missingId = R.id.stop_code
                                val stopCode = view.findViewById<TextView>(R.id.stop_code)
                                if (stopCode != null) {
                                    missingId = R.id.stop_name
                                    val stopName = view.findViewById<TextView>(R.id.stop_name)
                                    if (stopName != null) {
                                        missingId = R.id.title
                                        val title = view.findViewById<TextView>(R.id.title)
                                        if (title != null) {
                                            return DialogEditFavoriteBinding(
                                                view as LinearLayout, cancelBtn, clearText,
                                                clearTextContainer, deleteBtn, favoriteCustomName,
                                                saveBtn, stopCode, stopName, title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the first lookup that returned null, so the message
        // names that view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setCallback(callback: EditFavoriteListener) {
        this.callback = callback
    }

    /**
     * Clearing the listener after the view is gone means later clicks or dismissals cannot call
     * into the host through this dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editMode = requireArguments().getBoolean("editMode", false)
        // The cast throws if the argument is absent, so the dialog should be created only through
        // newInstance.
        val favorite = requireArguments().getSerializable("favorite") as Favorite

        binding.title.text = requireContext().getString(
            if (editMode) R.string.schedule_edit_favorite
            else R.string.schedule_new_favorite
        )
        binding.stopCode.text = favorite.code
        binding.stopName.text = favorite.name

        binding.clearTextContainer.setOnClickListener(ClearTextClickListener(binding))
        // The watcher is attached before setText so that filling in the saved name already shows
        // or hides the clear button.
        binding.favoriteCustomName.addTextChangedListener(FavoriteNameWatcher(binding))
        binding.favoriteCustomName.setText(favorite.customName)
        binding.favoriteCustomName.requestFocus()
        // Puts the cursor after the existing name; a null custom name gives position 0.
        binding.favoriteCustomName.setSelection(favorite.customName?.length ?: 0)
        // Edit mode shows delete and hides cancel; a new favorite shows cancel and hides delete.
        binding.deleteBtn.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.cancelBtn.visibility = if (editMode) View.GONE else View.VISIBLE

        binding.saveBtn.setOnClickListener(
            SaveClickListener(binding, this, editMode, favorite)
        )
        // Cancel reports the favorite unchanged through onFavoriteSaved, not as a delete.
        binding.cancelBtn.setOnClickListener(
            ActionClickListener(
                this,
                favorite,
                editMode,
                deleting = false
            )
        )
        binding.deleteBtn.setOnClickListener(
            ActionClickListener(
                this,
                favorite,
                editMode,
                deleting = true
            )
        )
    }

    /**
     * Shared by cancel and delete; deleting picks which callback runs.
     */
    private inner class ActionClickListener(
        val dialog: EditFavoriteDialog,
        val favorite: Favorite,
        val editMode: Boolean,
        val deleting: Boolean,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (deleting) {
                callback?.onFavoriteDeleted(favorite)
            } else {
                callback?.onFavoriteSaved(favorite, editMode)
            }
            // Dismisses even when no callback is set.
            dialog.dismiss()
        }
    }

    private inner class SaveClickListener(
        val binding: DialogEditFavoriteBinding,
        val dialog: EditFavoriteDialog,
        val editMode: Boolean,
        val favorite: Favorite,
    ) : View.OnClickListener {

        /**
         * Builds a new Favorite from the original code, name and order plus the typed name,
         * leaving the passed-in favorite untouched.
         */
        override fun onClick(view: View) {
            val favName = binding.favoriteCustomName.text.toString()
            // ifBlank turns empty or whitespace-only input into null, so "   " stores no custom
            // name while " Home" is kept as typed, untrimmed.
            val favoriteToSave = Favorite(
                favorite.code,
                favorite.name,
                favorite.order,
                favName.ifBlank { null },
            )
            callback?.onFavoriteSaved(favoriteToSave, editMode)
            dialog.dismiss()
        }
    }

    private inner class FavoriteNameWatcher(
        val binding: DialogEditFavoriteBinding,
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Runs on every edit, including the setText calls from onViewCreated and the clear button,
         * so the clear button is visible exactly when the field has text.
         */
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            binding.clearTextContainer.visibility = if (charSequence.isEmpty())
                View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(editable: Editable) {}

    }

    private inner class ClearTextClickListener(
        val binding: DialogEditFavoriteBinding,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Emptying the field fires the watcher, which hides the clear button.
            binding.favoriteCustomName.setText("")
        }

    }

}
