/*
 * Draws each GradientModel as a row whose background is a left-to-right gradient of its selected
 * colors, with the palette name shown after a fixed label. The showDeleteIcon flag, fixed at
 * construction, picks the mode. Outside that mode, each item's isSelected decides whether the
 * select icon or the delete and export icons show. Taps go to the context, which must implement
 * GradientPaletteClickListener, with the position read at tap time.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHarmoniesPaletteBinding
import com.privitra.colorpalette.datalayers.model.GradientModel
import com.privitra.colorpalette.interfaces.GradientPaletteClickListener
import com.module.R

class GradientAdapter(private val context: Context, private val gradients: ArrayList<GradientModel>,
                      private val showDeleteIcon: Boolean):
    RecyclerView.Adapter<GradientAdapter.GradientViewHolder>() {

    inner class GradientViewHolder(val binding: ItemHarmoniesPaletteBinding) : RecyclerView.ViewHolder(binding.root)
    private val listener: GradientPaletteClickListener = context as GradientPaletteClickListener
    override fun onBindViewHolder(holder: GradientViewHolder, position: Int) {
        val item = gradients[position]
        if (showDeleteIcon) {
            // In this mode only deleteIcon is hidden, and its space is kept.
            holder.binding.deleteIcon.visibility = View.INVISIBLE
        } else if (!item.isSelected) {
            // Not selected: the select icon is removed, and delete and export are shown.
            holder.binding.selectIcon.visibility = View.GONE
            holder.binding.deleteIcon.visibility = View.VISIBLE
            holder.binding.exportIcon.visibility = View.VISIBLE
        } else {
            // Selected: the select icon is shown, while delete and export are hidden but keep
            // their space.
            holder.binding.selectIcon.visibility = View.VISIBLE
            holder.binding.deleteIcon.visibility = View.INVISIBLE
            holder.binding.exportIcon.visibility = View.INVISIBLE
        }
        val colorList = item.lstSelectedColor
        // There is one int per color, kept in list order, so the first color sits on the left. For
        // "#FF0000" then "#0000FF", the gradient runs from red to blue.
        val colors = IntArray(colorList.size)
        for (colorIndex in colors.indices) {
            colors[colorIndex] = Color.parseColor(item.lstSelectedColor[colorIndex].colorCode)
        }
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors)
        gradient.cornerRadius = context.resources.getDimension(R.dimen.smallPadding)
        // The label string and the name are joined with a single space, so a name "2" shows as the
        // label followed by " 2".
        holder.binding.paletteName.text = context.getString(R.string.gradientPalette)+" "+item.paletteName
        holder.binding.paletteLayout.background = gradient
        // Tapping the row opens the gradient only when the adapter is not in delete-icon mode.
        if (!showDeleteIcon){
            holder.binding.container.setOnClickListener { listener.onGradientClick(holder.adapterPosition) }
        }
        holder.binding.deleteIcon.setOnClickListener { listener.onDeleteGradient(holder.adapterPosition) }
        holder.binding.exportIcon.setOnClickListener { listener.onExportRequest(holder.adapterPosition) }
    }

    override fun getItemCount() = gradients.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientViewHolder {
        return GradientViewHolder(
            ItemHarmoniesPaletteBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }
}
