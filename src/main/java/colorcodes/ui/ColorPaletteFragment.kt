package colorcodes.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapter.PaletteAdapter
import app.dialog.showDeleteWarningDialog
import app.listener.PaletteItemListener
import app.ui.binding.FragmentColorPaletteBinding
import com.privitra.colorpalette.activities.ColorPaletteActivity
import com.privitra.colorpalette.activities.ColorPickerActivity
import com.privitra.colorpalette.datalayers.database.ColorDatabase
import com.privitra.colorpalette.datalayers.model.PaletteModel
import com.module.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ColorPaletteFragment displays a collection of color palettes either from embedded data
 * or user-saved data stored in a database. Supports selection, deletion, and shade viewing.
 */
class ColorPaletteFragment : Fragment(), PaletteItemListener, View.OnClickListener {

    /** Binding for the fragment's views */
    lateinit var binding: FragmentColorPaletteBinding

    /** Adapter for rendering palettes in RecyclerView */
    private lateinit var paletteAdapter: PaletteAdapter

    /** Reference to parent activity */
    private var activity: ColorPaletteActivity? = null

    /** List of palettes to be displayed */
    private val palettes = ArrayList<PaletteModel>()

    /** Database instance for palettes */
    private var database: ColorDatabase? = null

    /** Tracks select-all toggle state */
    var allSelected = false

    /** Tracks number of selected palettes */
    private var selectedCount: Int = 0

    companion object {
        /** Toggle between predefined palettes or database-driven ones */
        private var useDefaultPalettes = true

        /**
         * Creates a new instance of the fragment with a mode flag.
         * @param default Whether to use predefined (static) palettes
         */
        fun newInstance(default: Boolean): ColorPaletteFragment {
            // Each fragment reads its own mode from its arguments, which also survive recreation.
            useDefaultPalettes = default
            return ColorPaletteFragment().apply { arguments = Bundle().apply { putBoolean("default", default) } }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentColorPaletteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not ColorPaletteActivity.
        activity = getActivity() as ColorPaletteActivity
        // The third argument is true only in database mode.
        paletteAdapter = PaletteAdapter(activity!!, palettes, !requireArguments().getBoolean("default"), this)
        binding.recyclerView.adapter = paletteAdapter

        if (!requireArguments().getBoolean("default")) {
            // The database is set only in database mode, so the DAO calls in the delete paths are
            // skipped through ?. when it is null.
            activity?.let { database = ColorDatabase.getInstance(it) }
        }

        bindClickListeners()
        initPalettes()
    }

    /**
     * Binds UI interaction listeners to the add button.
     */
    private fun bindClickListeners() {
        binding.addButton.setOnClickListener(this)
    }

    /**
     * Loads palettes either from static resources or the database.
     */
    private fun initPalettes() {
        if (requireArguments().getBoolean("default")) {
            val predefined = context?.resources?.getStringArray(R.array.predefinedPalette)
            if (predefined != null) {
                predefined.forEach {
                    val palette = it.split(",")
                    val colors = ArrayList<Int>()
                    // Each entry is split on commas: fields 0 to 5 are parsed as colors and field
                    // 6 is the name, e.g. "#112233,...,#AABBCC,Sunset". An entry with fewer than
                    // seven fields, or a code that Color.parseColor rejects, throws.
                    palette.subList(0, 6).forEach { code -> colors.add(Color.parseColor(code)) }
                    palettes.add(PaletteModel(0, palette[6], colors, false))
                }
                paletteAdapter.setPalettes(palettes)
            }
        } else {
            binding.addButton.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
            loadPalettesFromDb()
        }
    }

    /**
     * Loads saved palettes from the database and displays them.
     */
    private fun loadPalettesFromDb() {
        binding.progressBar.visibility = View.VISIBLE
        activity?.let { owner ->
            ColorDatabase.getInstance(owner)?.colorDao()?.getColorPalette()
                ?.observe(viewLifecycleOwner) {
                    binding.progressBar.visibility = View.VISIBLE
                    // Parsing runs on the IO dispatcher, and every view change is switched back to
                    // Main at the withContext below.
                    CoroutineScope(Dispatchers.IO).launch {
                        // The observer fires on every data change, so a new list is built each
                        // time and swapped in on Main, where the adapter reads it.
                        val loaded = ArrayList<PaletteModel>()
                        // Rows are shown in the reverse of the order the DAO returns them.
                        it.reversed().forEach { savedPalette ->
                            val colors = ArrayList<Int>()
                            savedPalette.paletteColor.split(",")
                                .forEach { code -> colors.add(Color.parseColor(code)) }
                            loaded.add(
                                PaletteModel(
                                    savedPalette.colorPaletteId, savedPalette.paletteName, colors, false
                                )
                            )
                        }
                        withContext(Dispatchers.Main) {
                            palettes.clear()
                            palettes.addAll(loaded)
                            binding.progressBar.visibility = View.GONE
                            // The empty view and the footer are shown only when no palettes were
                            // loaded, and are hidden otherwise.
                            val visibility = if (palettes.isEmpty()) View.VISIBLE else View.GONE
                            binding.emptyView.visibility = visibility
                            binding.footerView.visibility = visibility
                            paletteAdapter.setPalettes(palettes)
                        }
                    }
                }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.addButton -> openColorPicker()
        }
    }

    /**
     * Opens the ColorPickerActivity from this fragment.
     */
    private fun openColorPicker() {
        val intent = Intent(getActivity(), ColorPickerActivity::class.java)
        intent.putExtra("COME_FROM", true)
        startActivity(intent)
    }

    /**
     * Sends palette shades to activity for visual representation.
     */
    override fun showPaletteShades(position: Int) {
        val shades = ArrayList<String>()
        palettes[position].lstColorShade.forEach {
            // Masking with 0xFFFFFF drops the alpha byte before formatting six hex digits, e.g.
            // 0xFF3366CC becomes "#3366CC".
            val hex = String.format("#%06X", (0xFFFFFF and it))
            shades.add(hex)
        }
        activity?.setColors(shades)
    }

    /**
     * Shows confirmation dialog before deleting a palette.
     */
    override fun confirmDelete(position: Int) {
        context?.let {
            it.showDeleteWarningDialog(
                getString(R.string.deletePalette), getString(R.string.deletePaletteDescription)
            ) {
                binding.progressBar.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.IO).launch {
                    // The position is read when the coroutine runs, after confirmation. The
                    // palettes list is not edited here, because loadPalettesFromDb's observer is
                    // the only place that rebuilds it.
                    database?.colorDao()?.deleteColorPalette(palettes[position].paletteId)
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.addButton.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Confirms deletion of all selected palettes.
     */
    fun confirmDeleteSelected() {
        activity?.let {
            it.showDeleteWarningDialog(
                getString(R.string.deletePalette), getString(R.string.deletePaletteDescription)
            ) {
                binding.progressBar.visibility = View.VISIBLE
                // Selected ids are collected at confirmation time, on Main, where the list changes.
                val selected = palettes.filter { palette -> palette.isSelected }
                    .map { palette -> palette.paletteId }
                CoroutineScope(Dispatchers.IO).launch {
                    database?.colorDao()?.deleteMultiplePalette(selected)
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        // The counter and the select-all flag are reset together with the adapter,
                        // so the next toggle starts from zero.
                        selectedCount = 0
                        allSelected = false
                        binding.addButton.visibility = View.VISIBLE
                        paletteAdapter.clearSelection()
                        activity?.hideSelectionButtons()
                    }
                }
            }
        }
    }

    /**
     * Toggles selection for a palette and updates UI accordingly.
     */
    override fun onPaletteSelectionToggled(position: Int) {
        binding.addButton.visibility = View.GONE
        val palette = palettes[position]

        if (palette.isSelected) {
            allSelected = false
            // selectedCount must equal the number of palettes whose isSelected is true. Every path
            // that changes isSelected also adjusts it.
            selectedCount--
            palette.isSelected = false
            activity?.updateSelectAllIcon(false)

            // Deselecting the last palette leaves selection mode and restores the add button.
            if (selectedCount == 0) {
                binding.addButton.visibility = View.VISIBLE
                activity?.hideSelectionButtons()
                paletteAdapter.clearSelection()
            } else {
                binding.addButton.visibility = View.GONE
                activity?.showSelectionButtons()
            }
        } else {
            selectedCount++
            binding.addButton.visibility = View.GONE
            activity?.showSelectionButtons()
            palette.isSelected = true

            // All palettes count as selected only when the counter reaches the list size.
            if (selectedCount == palettes.size) {
                activity?.updateSelectAllIcon(true)
                allSelected = true
            } else {
                allSelected = false
                activity?.updateSelectAllIcon(false)
            }
        }

        // A full refresh is used because a single toggle can also clear the whole selection.
        paletteAdapter.notifyDataSetChanged()
    }

    /**
     * Selects or deselects all palettes in the list.
     */
    fun toggleSelectAll() {
        if (allSelected) {
            palettes.forEach {
                if (it.isSelected) {
                    it.isSelected = false
                }
            }
            activity?.updateSelectAllIcon(false)
            allSelected = false
            binding.addButton.visibility = View.VISIBLE
            activity?.hideSelectionButtons()
            selectedCount = 0
            paletteAdapter.clearSelection()
        } else {
            palettes.forEach {
                if (!it.isSelected) {
                    it.isSelected = true
                }
            }
            activity?.updateSelectAllIcon(true)
            allSelected = true
            binding.addButton.visibility = View.GONE
            // After select-all, every palette is selected, so the counter equals the list size.
            selectedCount = palettes.size
        }
        paletteAdapter.notifyDataSetChanged()
    }
}
