package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.factory2.DelegateAdapter
import app.factory2.CheckableDelegate
import app.presenter.ItemLabelPresenter
import app.res.Defaults
import app.ui.binding.RecyclerListBinding3
import app.util.orZero
import com.norrovex.quasar.exception.InvalidFragmentParentException

/**
 * A dialog fragment that displays a selectable list of items.
 *
 * The fragment configures the list, events, and structure of the popup.
 * It delegates the lifecycle to the [PresenterDialogFragment] class.
 */
class ListDialogFragment : PresenterDialogFragment(),
    CheckableDelegate.CheckableClickListener {

    /**
     * This must be assigned before getPresenter is first called; otherwise accessing the lateinit
     * property throws.
     */
    protected lateinit var presenter2: ItemLabelPresenter
    private val keyId by lazy { readKeyId() }
    private val keyTitle by lazy { readKeyTitle() }
    private lateinit var listener: SelectionListener
    private val keys by lazy { readKeys() }
    /**
     * Must be set before the dialog is shown; populateList assigns it to the RecyclerView.
     */
    lateinit var delegateAdapter: DelegateAdapter
    private lateinit var binding: RecyclerListBinding3
    /**
     * A missing key gives 0, so the first item counts as selected by default.
     */
    private val selectedIndex by lazy { readSelectedIndex() }

    /**
     * Callback interface for notifying when an item is selected.
     */
    interface SelectionListener {
        /**
         * Called when an item is selected in the list.
         *
         * @param position The index of the selected item.
         * @param value The string value of the selected item.
         * @param keyId The identifier associated with this selection.
         */
        fun onItemSelected(
            position: Int,
            value: String,
            keyId: Int
        )
    }

    // Function to read the String array from arguments, empty if missing
    private fun readKeys(): Array<String> {
        // Missing arguments or a missing key give an empty array, which submits an empty list
        // rather than failing.
        return arguments?.getStringArray("keyList") ?: emptyArray()
    }

    // Function to read the Int from arguments
    private fun readKeyId(): Int {
        return arguments?.getInt("keyID").orZero()
    }

    // Function to read the Int from arguments
    private fun readSelectedIndex(): Int {
        return arguments?.getInt("keySelectedIndex").orZero()
    }

    // Function to read the String from arguments
    private fun readKeyTitle(): String? {
        return arguments?.getString("keyTitle")
    }

    /**
     * Shows the title, sets up the RecyclerView as a vertical list and
     * passes the keys (strings) and the selected index to the presenter.
     *
     * @param di The dialog interface used to interact with the dialog instance.
     */
    private fun populateList(di: DialogInterface) {
        // keyTitle may be null when arguments are missing, which leaves the title text empty.
        binding.textView.text = keyTitle
        binding.recyclerView.apply {
            adapter = delegateAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // This override returns a non-null ItemLabelPresenter, so no null check is needed here,
        // unlike in the base class.
        getPresenter().submitItemLabels(keys, selectedIndex)
    }

    override fun onRowClick(i: Int, value: String) {
        listener.onItemSelected(i, value, keyId)
        // Dismisses only after the listener has been told, so the host receives the selection
        // before the dialog closes.
        dialog?.dismiss()
    }

    /**
     * Attaches the fragment's listener to notify when an item is selected.
     *
     * @param context The context of the hosting activity or fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener is preferred over the activity.
        val container = (parentFragment as? SelectionListener) ?: activity as? SelectionListener
        // Failing in onAttach makes a host without the listener fail at once instead of on the
        // first click.
        listener = container ?: throw InvalidFragmentParentException(
            javaClass,
            SelectionListener::class.java
        )
    }

    /**
     * Creates the dialog container for this fragment.
     * The dialog hosts the list layout and fills it when it is shown.
     *
     * @param savedInstanceState The saved instance state, if any.
     * @return A configured dialog instance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = RecyclerListBinding3.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireActivity(), Defaults.dialogTheme).apply {
            setView(binding.root)
        }.create().apply {
            // The list is filled on every show, so it is submitted to the presenter again each
            // time the dialog is shown.
            setOnShowListener { onShow(it) }
        }
    }

    /**
     * Handles the dialog's display event by populating the list.
     *
     * @param dialog The dialog interface of the shown dialog.
     */
    private fun onShow(dialog: DialogInterface) {
        populateList(dialog)
    }

    override fun getPresenter(): ItemLabelPresenter {
        return presenter2
    }

    companion object {
        /**
         * Creates a new instance of the [ListDialogFragment].
         *
         * @param title The title shown at the top of the list dialog.
         * @param keyId The integer identifier passed via callback when a selection is made.
         * @param items The array of selectable string values to display.
         * @param selectedIndex The index of the item to be initially selected.
         * @return A new [ListDialogFragment] instance.
         */
        fun newInstance(
            title: String,
            keyId: Int,
            items: Array<String>,
            selectedIndex: Int
        ): ListDialogFragment {
            val fragment = ListDialogFragment()
            val args = Bundle()
            args.putString("keyTitle", title)
            args.putInt("keyID", keyId)
            args.putStringArray("keyList", items)
            args.putInt("keySelectedIndex", selectedIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
