/*
 * Shows each PaletteModel as its name plus a strip of colored views built at bind time, with an
 * export icon and, when showDeleteButton is true, a delete icon. One shared isLongPressed flag
 * puts every row in selection mode at once. A long press can set it only when showDeleteButton is
 * true, and clearSelection turns it off. Callbacks go to the PaletteItemListener passed in, using
 * the position read at tap time, except the first long press, which reports the bind-time
 * position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHarmoniesPaletteBinding
import com.privitra.colorpalette.R
import com.privitra.colorpalette.datalayers.model.PaletteModel
import app.listener.PaletteItemListener

class PaletteAdapter(private var context: Context, private var palettes: ArrayList<PaletteModel>,
                     private var showDeleteButton: Boolean,
                     private var listener: PaletteItemListener) : RecyclerView.Adapter<PaletteAdapter.PaletteViewHolder>() {
    private var isLongPressed = false

    inner class PaletteViewHolder(val binding: ItemHarmoniesPaletteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = palettes.size

    override fun onBindViewHolder(holder: PaletteViewHolder, position: Int) {
        // Holders are recycled, so the strips added for the previous item must be removed first;
        // otherwise they would pile up next to the new ones.
        holder.binding.paletteLayout.removeAllViews()
        val item = palettes[position]
        val colors = item.lstColorShade
        holder.binding.paletteName.text = item.paletteName
        // lstColorShade holds color ints that are used as they are. Each view gets weight 1, so
        // the strips share the layout evenly: five colors give each strip a fifth.
        for (colorIndex in colors.indices) {
            val textView = TextView(context).apply {
                setBackgroundColor(colors[colorIndex])
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            }
            holder.binding.paletteLayout.addView(textView)
        }

        holder.binding.exportIcon.setOnClickListener { listener.showPaletteShades(holder.adapterPosition) }
        if (showDeleteButton){
            holder.binding.deleteIcon.visibility = View.VISIBLE
            holder.binding.deleteIcon.setOnClickListener{listener.confirmDelete(holder.adapterPosition)}
        }

        // In selection mode only the select icon is shown, chosen by item.isSelected. Otherwise
        // export is shown, and delete is shown only when showDeleteButton is true.
        if (isLongPressed) {
            holder.binding.selectIcon.visibility = View.VISIBLE
            holder.binding.deleteIcon.visibility = View.GONE
            holder.binding.exportIcon.visibility = View.GONE
            holder.binding.selectIcon.setImageResource(
                if (item.isSelected) R.drawable.ic_select else R.drawable.ic_unselect)
        } else {
            holder.binding.selectIcon.visibility = View.GONE
            if (showDeleteButton){
                holder.binding.deleteIcon.visibility = View.VISIBLE
            }
            holder.binding.exportIcon.visibility = View.VISIBLE

        }

        if (showDeleteButton){
            // The first long press turns on selection mode, rebinds every row and reports this
            // one; later long presses do nothing. Returning true keeps the click listener from
            // also firing.
            holder.binding.container.setOnLongClickListener {
                if (!isLongPressed) {
                    isLongPressed = true
                    notifyDataSetChanged() // Refresh UI
                    listener.onPaletteSelectionToggled(position)  // Select current item
                }
                return@setOnLongClickListener true
            }
        }

        // Outside selection mode, tapping the row itself does nothing.
        holder.binding.container.setOnClickListener {
            if (isLongPressed) {
                listener.onPaletteSelectionToggled(holder.adapterPosition)
            }
        }
        holder.binding.deleteIcon.setOnClickListener{listener.confirmDelete(holder.adapterPosition)}
        holder.binding.exportIcon.setOnClickListener{listener.showPaletteShades(holder.adapterPosition)}
    }

    /**
     * Leaves selection mode for all rows; each item's isSelected flag is left as it is.
     */
    fun clearSelection() {
        isLongPressed = false
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaletteViewHolder {
        return PaletteViewHolder(
            ItemHarmoniesPaletteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }


    /**
     * Replaces the list reference without copying it, and rebinds all rows without leaving
     * selection mode.
     */
    fun setPalettes(lstPalette: ArrayList<PaletteModel>) {
        this.palettes = lstPalette
        notifyDataSetChanged()
    }
}
